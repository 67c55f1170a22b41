/*
 * Describes the four PaddingValuesRecord fields start, top, end and bottom at indices 0 to 3 and
 * reads or writes them by index. Each h_2 entry carries its own Field.class marker and the shared
 * p_2.f type description. All four entries point at the single accessor created first in the
 * static block. The write method a and the read method b must follow the same numbering as the
 * entries.
 */
package expo.modules.ui;

import expo.modules.kotlin.records.Field;
import expo.modules.kotlin.types.l0;
import io.github.expo.pika.f_2;
import io.github.expo.pika.h_2;
import io.github.expo.pika.i_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

public final class PaddingValuesDescriptor implements i_2 {
    public static final f_2 descriptor;
    static {
        PaddingValuesDescriptor accessor = new PaddingValuesDescriptor();
        q visibility = q.PUBLIC;
        descriptor = new f_2(PaddingValuesRecord.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, l0.class)}, new h_2[]{new h_2("start", visibility, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.f, 0, accessor), new h_2("top", visibility, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.f, 1, accessor), new h_2("end", visibility, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.f, 2, accessor), new h_2("bottom", visibility, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.f, 3, accessor)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2()});
    }

    @Override
    public final void a(Object target, int index, Object value) {
        // Unlike HostPropsDescriptor, no getClass check runs on value here. A null is cast to
        // Float and stored as is, while a value of another type fails the cast with
        // ClassCastException.
        if (index == 0) {
            ((PaddingValuesRecord) target).start = (Float) value;
        } else if (index == 1) {
            ((PaddingValuesRecord) target).top = (Float) value;
        } else if (index == 2) {
            ((PaddingValuesRecord) target).end = (Float) value;
        } else if (index == 3) {
            ((PaddingValuesRecord) target).bottom = (Float) value;
        } else {
            // Any index other than 0 to 3 leaves the record unchanged and passes the index to a.i
            // as text.
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
        }
    }

    @Override
    public final Object b(int index, Object target) {
        // Reads go through the getters; getClass on target makes a null record fail with
        // NullPointerException before the cast.
        switch (index) {
            case 0:
                target.getClass();
                return ((PaddingValuesRecord) target).getStart();
            case 1:
                target.getClass();
                return ((PaddingValuesRecord) target).getTop();
            case 2:
                target.getClass();
                return ((PaddingValuesRecord) target).getEnd();
            case 3:
                target.getClass();
                return ((PaddingValuesRecord) target).getBottom();
            default:
                com.swmansion.gesturehandler.a.i(String.valueOf(index));
                // For an unknown index, null is returned only if a.i returns.
                return null;
        }
    }
}
