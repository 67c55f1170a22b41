/*
 * Reads and writes the x and y Integer properties of OffsetParams by index (x is 0, y is 1), and
 * builds a descriptor that lists both with those indices and this accessor. Unlike the other two
 * accessors, each property entry carries its own array built from Field.class, and the type-level
 * array refers to types.l0. Writes reject a null value and reads reject a null target, both with
 * NullPointerException.
 */
package expo.modules.ui;

import expo.modules.kotlin.records.Field;

import io.github.expo.pika.f_2;
import io.github.expo.pika.h_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

public final class OffsetParamsAccessor implements io.github.expo.pika.i_2 {
    public static final f_2 typeDescriptor;

    static {
        OffsetParamsAccessor accessor = new OffsetParamsAccessor();
        // Both entries use p_2.a_3 as their type argument; the indices 0 and 1 are exactly what a
        // and b test for.
        typeDescriptor = new f_2(OffsetParams.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.types.l0.class)}, new h_2[]{new h_2("x", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.a_3, 0, accessor), new h_2("y", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.a_3, 1, accessor)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }

    @Override
    public final void a(Object obj, int index, Object value) {
        if (index == 0) {
            OffsetParams offsetParams = (OffsetParams) obj;
            ((Integer) value).getClass();
            offsetParams.x = (Integer) value;
            return;
        }
        if (index == 1) {
            OffsetParams offsetParams2 = (OffsetParams) obj;
            ((Integer) value).getClass();
            offsetParams2.y = (Integer) value;
            return;
        }
        // Unknown property index
        com.swmansion.gesturehandler.a.i(String.valueOf(index));
    }

    @Override
    public final Object b(int index, Object obj) {
        if (index == 0) {
            obj.getClass();
            return ((OffsetParams) obj).getX();
        }
        // Index 0 was handled above, so any value other than 1 lands here; for example -1 reports
        // "-1" to gesturehandler.a.i and returns null.
        if (index != 1) {
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
            return null;
        }
        obj.getClass();
        return ((OffsetParams) obj).getY();
    }
}
