/*
 * Builds a static f_2 object for SemanticsParams with two properties: contentType at index 0 and
 * contentDescription at index 1. It also implements the setter a and getter b, through which both
 * entries reach the object using one shared accessor instance. Both properties use the same p_2.j
 * type and Field annotation array, so only the index tells them apart.
 */
package expo.modules.ui;

public final class SemanticsParamsAccessor implements io.github.expo.pika.i_2 {
    public static final io.github.expo.pika.f_2 semanticsParamsDescriptor;

    static {
        SemanticsParamsAccessor other = new SemanticsParamsAccessor();
        io.github.expo.pika.h_2[] fields = new io.github.expo.pika.h_2[2];
        // contentType has index 0, which a and b handle after their if block, so it is reached
        // only when neither the index-1 branch nor the fallback branch applies.
        fields[0] = new io.github.expo.pika.h_2(
                "contentType",
                io.github.expo.pika.q.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[] {
                        new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.records.Field.class)
                },
                io.github.expo.pika.p_2.j,
                0,
                other);
        fields[1] = new io.github.expo.pika.h_2(
                "contentDescription",
                io.github.expo.pika.q.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[] {
                        new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.records.Field.class)
                },
                io.github.expo.pika.p_2.j,
                1,
                other);

        com.google.android.play.core.integrity.f_2[] annotations = {
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2()
        };
        semanticsParamsDescriptor = new io.github.expo.pika.f_2(
                SemanticsParams.class,
                new com.google.android.exoplayer2.source.dash.f_2[] {
                        new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.types.l0.class)
                },
                fields,
                annotations
        );
    }

    // Writes the field with the given index.
    @Override
    public final void a(Object obj, int i, Object obj2) {
        // Index 1 writes contentDescription. Any index other than 0 or 1 writes nothing and passes
        // its decimal string to a.i. Index 0 falls through to the contentType assignment. Both
        // casts are to String, so a non-String value throws ClassCastException.
        if (i != 0) {
            if (i == 1) {
                ((SemanticsParams) obj).contentDescription = (String) obj2;
                return;
            } else {
                com.swmansion.gesturehandler.a.i(String.valueOf(i));
                return;
            }
        }
        ((SemanticsParams) obj).contentType = (String) obj2;
    }

    // Reads the field with the given index.
    @Override
    public final Object b(int i, Object obj) {
        // Mirrors a: index 1 returns getContentDescription(), unknown indices return null after
        // a.i, and index 0 falls through to getContentType().
        if (i != 0) {
            if (i == 1) {
                obj.getClass();
                return ((SemanticsParams) obj).getContentDescription();
            } else {
                com.swmansion.gesturehandler.a.i(String.valueOf(i));
                return null;
            }
        }
        // getClass() throws NullPointerException on a null target before the getter is reached.
        obj.getClass();
        return ((SemanticsParams) obj).getContentType();
    }
}
