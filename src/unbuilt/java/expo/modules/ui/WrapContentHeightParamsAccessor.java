/*
 * Exposes the single alignment field of WrapContentHeightParams through index 0, pairing it in the
 * static descriptor with this accessor. Writes cast the value to AlignmentType, and reads go
 * through getAlignment.
 */
package expo.modules.ui;

import expo.modules.kotlin.records.Field;
import expo.modules.ui.convertibles.AlignmentType;

public final class WrapContentHeightParamsAccessor implements io.github.expo.pika.i_2 {
    public static final io.github.expo.pika.f_2 wrapContentHeightDescriptor;

    static {
        WrapContentHeightParamsAccessor accessor = new WrapContentHeightParamsAccessor();
        // The alignment entry carries its own array holding Field.class in place of the shared e.a
        // value that the view props entries use.
        wrapContentHeightDescriptor = new io.github.expo.pika.f_2(WrapContentHeightParams.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.types.l0.class)}, new io.github.expo.pika.h_2[]{new io.github.expo.pika.h_2("alignment", io.github.expo.pika.q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, io.github.expo.pika.p_2.a(AlignmentType.class, true, null), 0, accessor)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }

    @Override
    public final void a(Object obj, int index, Object value) {
        // Only index 0 is valid. A null value is stored as is, because no getClass check comes
        // before the cast.
        if (index == 0) {
            ((WrapContentHeightParams) obj).alignment = (AlignmentType) value;
        } else {
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
        }
    }

    @Override
    public final Object b(int index, Object obj) {
        if (index == 0) {
            obj.getClass();
            return ((WrapContentHeightParams) obj).getAlignment();
        }
        // Every index other than 0 reaches this call; the method returns null only if the call
        // returns.
        com.swmansion.gesturehandler.a.i(String.valueOf(index));
        return null;
    }
}
