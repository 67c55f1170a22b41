/*
 * Describes the eight HostProps properties, from colorScheme to matchContentsVertical, and reads
 * or writes them by index. The static descriptor lists one h_2 entry per property holding its
 * name, public visibility, a nested type description and an index from 0 to 7. Every entry shares
 * the single accessor instance built first. The write method a and the read method b switch on
 * that same index, so an entry's index, its switch case and the HostProps field must stay in step
 * when a property is added or reordered.
 */
package expo.modules.ui;

import android.graphics.Color;

import androidx.compose.runtime.c1;
import expo.modules.filesystem.fsops.k_2;
import expo.modules.kotlin.views.u;
import io.github.expo.pika.e;
import io.github.expo.pika.f_2;
import io.github.expo.pika.h_2;
import io.github.expo.pika.i_2;
import io.github.expo.pika.m_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

import java.util.Map;

public final class HostPropsDescriptor implements i_2 {
    /**
     * Built once when the class loads. Each property's type description wraps c1 around a value
     * type: ExpoColorScheme for colorScheme, a Map with Color values for colorOverrides, p_2.k for
     * the two entries at indices 4 and 5, and p_2.l for the two at 6 and 7.
     */
    public static final f_2 descriptor;
    static {
        // Created before the descriptor so that each h_2 entry can hold it; since the static block
        // runs once, all eight entries point at this one instance.
        HostPropsDescriptor accessor = new HostPropsDescriptor();
        q visibility = q.PUBLIC;

        // The trailing number in each h_2 entry (colorScheme 0 through matchContentsVertical 7) is
        // the same number as the case label that handles that property in a and b.
        descriptor = new f_2(HostProps.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, u.class)}, new h_2[]{new h_2("colorScheme", visibility, e.a, p_2.b(c1.class, false, k_2.P(new m_2[]{p_2.a(ExpoColorScheme.class, true, null)})), 0, accessor), new h_2("seedColor", visibility, e.a, p_2.b(c1.class, false, k_2.P(new m_2[]{p_2.a(Color.class, true, null)})), 1, accessor), new h_2("colorOverrides", visibility, e.a, p_2.b(c1.class, false, k_2.P(new m_2[]{p_2.b(Map.class, true, k_2.P(new m_2[]{p_2.i, p_2.a(Color.class, false, null)}))})), 2, accessor), new h_2("layoutDirection", visibility, e.a, p_2.b(c1.class, false, k_2.P(new m_2[]{p_2.a(ExpoLayoutDirection.class, false, null)})), 3, accessor), new h_2("useViewportSizeMeasurement", visibility, e.a, p_2.b(c1.class, false, k_2.P(new m_2[]{p_2.k})), 4, accessor), new h_2("ignoreSafeAreaKeyboardInsets", visibility, e.a, p_2.b(c1.class, false, k_2.P(new m_2[]{p_2.k})), 5, accessor), new h_2("matchContentsHorizontal", visibility, e.a, p_2.b(c1.class, false, k_2.P(new m_2[]{p_2.l})), 6, accessor), new h_2("matchContentsVertical", visibility, e.a, p_2.b(c1.class, false, k_2.P(new m_2[]{p_2.l})), 7, accessor)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }

    @Override
    public final void a(Object target, int index, Object value) {
        // Each case casts target to HostProps and replaces the whole c1 value held in the field
        // with the given one.
        switch (index) {
            case 0:
                HostProps hostProps = (HostProps) target;
                // This getClass call, repeated in every case, makes a null value fail with
                // NullPointerException before anything is stored.
                value.getClass();
                hostProps.colorScheme = (c1) value;
                return;
            case 1:
                HostProps hostProps2 = (HostProps) target;
                value.getClass();
                hostProps2.seedColor = (c1) value;
                return;
            case 2:
                HostProps hostProps3 = (HostProps) target;
                value.getClass();
                hostProps3.colorOverrides = (c1) value;
                return;
            case 3:
                HostProps hostProps4 = (HostProps) target;
                value.getClass();
                hostProps4.layoutDirection = (c1) value;
                return;
            case 4:
                HostProps hostProps5 = (HostProps) target;
                value.getClass();
                hostProps5.useViewportSizeMeasurement = (c1) value;
                return;
            case 5:
                HostProps hostProps6 = (HostProps) target;
                value.getClass();
                hostProps6.ignoreSafeAreaKeyboardInsets = (c1) value;
                return;
            case 6:
                HostProps hostProps7 = (HostProps) target;
                value.getClass();
                hostProps7.matchContentsHorizontal = (c1) value;
                return;
            case 7:
                HostProps hostProps8 = (HostProps) target;
                value.getClass();
                hostProps8.matchContentsVertical = (c1) value;
                return;
            default:
                // An index outside 0 to 7 stores nothing and is passed to a.i as text; for
                // example, index 8 passes the string "8".
                com.swmansion.gesturehandler.a.i(String.valueOf(index));
                return;
        }
    }

    /**
     * Reads a property through the HostProps getter rather than the field, using the same index
     * numbering as a; getClass makes a null target fail with NullPointerException before the cast.
     */
    @Override
    public final Object b(int index, Object target) {
        switch (index) {
            case 0:
                target.getClass();
                return ((HostProps) target).getColorScheme();
            case 1:
                target.getClass();
                return ((HostProps) target).getSeedColor();
            case 2:
                target.getClass();
                return ((HostProps) target).getColorOverrides();
            case 3:
                target.getClass();
                return ((HostProps) target).getLayoutDirection();
            case 4:
                target.getClass();
                return ((HostProps) target).getUseViewportSizeMeasurement();
            case 5:
                target.getClass();
                return ((HostProps) target).getIgnoreSafeAreaKeyboardInsets();
            case 6:
                target.getClass();
                return ((HostProps) target).getMatchContentsHorizontal();
            case 7:
                target.getClass();
                return ((HostProps) target).getMatchContentsVertical();
            default:
                // For an unknown index, null is returned only if the call to a.i comes back.
                com.swmansion.gesturehandler.a.i(String.valueOf(index));
                return null;
        }
    }
}
