/*
 * Reads and writes the single minimumInteractiveComponentSize property of
 * CompositionLocalProviderProps under index 0, and publishes a descriptor that lists that property
 * with the same index and this accessor. Any other index is handed to gesturehandler.a.i as a
 * decimal string.
 */
package expo.modules.ui;

import io.github.expo.pika.f_2;
import io.github.expo.pika.h_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

public final class MinimumSizePropsAccessor implements io.github.expo.pika.i_2 {
    public static final f_2 typeDescriptor;

    static {
        MinimumSizePropsAccessor accessor = new MinimumSizePropsAccessor();
        // The descriptor's target type is CompositionLocalProviderProps; the index 0 in its only
        // entry must match the checks in a and b.
        typeDescriptor = new f_2(CompositionLocalProviderProps.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.views.u.class)}, new h_2[]{new h_2("minimumInteractiveComponentSize", q.PUBLIC, io.github.expo.pika.e.a, p_2.f, 0, accessor)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }

    @Override
    public final void a(Object obj, int i, Object value) {
        if (i == 0) {
            CompositionLocalProviderProps compositionLocalProviderProps = (CompositionLocalProviderProps) obj;
            // The Float cast lets a null value through, so this method does not reject null before
            // the assignment.
            compositionLocalProviderProps.minimumInteractiveComponentSize = (Float) value;
            return;
        }
        // Unknown property index
        com.swmansion.gesturehandler.a.i(String.valueOf(i));
    }

    @Override
    public final Object b(int index, Object obj) {
        if (index != 0) {
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
            return null;
        }
        // getClass() makes a null obj fail with NullPointerException before the cast; index 1 or
        // any other value has already returned null above.
        obj.getClass();
        return ((CompositionLocalProviderProps) obj).getMinimumInteractiveComponentSize();
    }
}
