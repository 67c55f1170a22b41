/*
 * Builds a static f_2 object for OnVisibilityChangedParams with two properties: minDurationMs at
 * index 0 and minFractionVisible at index 1. It also implements the index-based setter a and
 * getter b, which both entries reach through one shared accessor instance. Both methods test the
 * non-zero indices first and let index 0 fall through to the code after the if block.
 */
package expo.modules.ui;

public final class OnVisibilityChangedParamsAccessor implements io.github.expo.pika.i_2 {
    public static final io.github.expo.pika.f_2 onVisibilityChangedParamsDescriptor;

    static {
        OnVisibilityChangedParamsAccessor other = new OnVisibilityChangedParamsAccessor();
        io.github.expo.pika.h_2[] fields = new io.github.expo.pika.h_2[2];
        // minDurationMs uses p_2.c and is stored by a as a Long. minFractionVisible, at index 1,
        // uses p_2.e and is stored as a Float.
        fields[0] = new io.github.expo.pika.h_2(
                "minDurationMs",
                io.github.expo.pika.q.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[] {
                        new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.records.Field.class)
                },
                io.github.expo.pika.p_2.c,
                0,
                other);
        fields[1] = new io.github.expo.pika.h_2(
                "minFractionVisible",
                io.github.expo.pika.q.PUBLIC,
                new com.google.android.exoplayer2.source.dash.f_2[] {
                        new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.records.Field.class)
                },
                io.github.expo.pika.p_2.e,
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
        onVisibilityChangedParamsDescriptor = new io.github.expo.pika.f_2(
                OnVisibilityChangedParams.class,
                new com.google.android.exoplayer2.source.dash.f_2[] {
                        new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.types.l0.class)
                },
                fields,
                annotations
        );
    }

    @Override
    public final void a(Object obj, int i, Object obj2) {
        // For i = 1, obj2 is cast to Float and the method returns. For i = 2, "2" is passed to a.i
        // and nothing is written. For i = 0 the block is skipped and the Long assignment below
        // runs, which throws ClassCastException if obj2 is, for example, an Integer.
        if (i != 0) {
            if (i == 1) {
                ((OnVisibilityChangedParams) obj).minFractionVisible = (Float) obj2;
                return;
            } else {
                com.swmansion.gesturehandler.a.i(String.valueOf(i));
                return;
            }
        }
        ((OnVisibilityChangedParams) obj).minDurationMs = (Long) obj2;
    }

    @Override
    public final Object b(int i, Object obj) {
        // Same layout as a: index 1 and unknown indices are handled inside the block, and index 0
        // falls through to getMinDurationMs().
        if (i != 0) {
            if (i == 1) {
                obj.getClass();
                return ((OnVisibilityChangedParams) obj).getMinFractionVisible();
            } else {
                com.swmansion.gesturehandler.a.i(String.valueOf(i));
                return null;
            }
        }
        // A null target throws NullPointerException here before the getter is called.
        obj.getClass();
        return ((OnVisibilityChangedParams) obj).getMinDurationMs();
    }
}
