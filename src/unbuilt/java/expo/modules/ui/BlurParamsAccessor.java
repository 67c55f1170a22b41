/*
 * Builds a static f_2 object for BlurParams with one property, radius, and acts as that property's
 * accessor. The h_2 entry carries index 0 and this class's instance. The methods a and b map index
 * 0 to writing the radius field and to reading getRadius().
 */
package expo.modules.ui;

public final class BlurParamsAccessor implements io.github.expo.pika.i_2 {
    public static final io.github.expo.pika.f_2 blurParamsDescriptor;

    static {
        BlurParamsAccessor other = new BlurParamsAccessor();
        io.github.expo.pika.h_2[] fields = new io.github.expo.pika.h_2[1];
        // The 0 passed here is the index that a and b switch on for radius, so changing it means
        // changing both methods too.
        fields[0] = new io.github.expo.pika.h_2(
                "radius",
                io.github.expo.pika.q.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[] {
                        new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.records.Field.class)
                },
                io.github.expo.pika.p_2.a_3,
                0,
                other);

        com.google.android.play.core.integrity.f_2[] annotations = {
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2()
        };
        blurParamsDescriptor = new io.github.expo.pika.f_2(
                BlurParams.class,
                new com.google.android.exoplayer2.source.dash.f_2[] {
                        new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.types.l0.class)
                },
                fields,
                annotations
        );
    }

    @Override
    public final void a(Object obj, int i, Object obj2) {
        // A value that is not an Integer throws ClassCastException. Any index other than 0 assigns
        // nothing and only passes the index, as a decimal string, to a.i.
        if (i == 0) {
            ((BlurParams) obj).radius = (Integer) obj2;
        } else {
            com.swmansion.gesturehandler.a.i(String.valueOf(i));
        }
    }

    @Override
    public final Object b(int i, Object obj) {
        if (i == 0) {
            // getClass() throws NullPointerException on a null target before the cast and getter
            // are reached.
            obj.getClass();
            return ((BlurParams) obj).getRadius();
        } else {
            com.swmansion.gesturehandler.a.i(String.valueOf(i));
            return null;
        }
    }
}
