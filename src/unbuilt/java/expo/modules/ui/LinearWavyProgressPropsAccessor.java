/*
 * Reads and writes the eight properties of LinearWavyProgressIndicatorProps by numeric index, and
 * publishes a descriptor that lists those properties with the same indices. The static block
 * builds one accessor and hands it to every property entry. A caller holding the descriptor can
 * reach a for writes and b for reads, and the entry's index picks the switch case. Indices run
 * from 0 (progress) to 7 (modifiers); any other index is passed to gesturehandler.a.i instead.
 * Adding a property means adding a descriptor entry plus matching cases in both a and b under the
 * same index.
 */
package expo.modules.ui;

import android.graphics.Color;

import com.facebook.react.bridge.Dynamic;

import io.github.expo.pika.f_2;
import io.github.expo.pika.h_2;
import io.github.expo.pika.m_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

import java.util.List;
import java.util.Map;

public final class LinearWavyProgressPropsAccessor implements io.github.expo.pika.i_2 {
    /**
     * Built once when the class initializes and never reassigned, since it is static final; the
     * accessor created beside it exists only inside the descriptor's entries.
     */
    public static final f_2 typeDescriptor;

    static {
        LinearWavyProgressPropsAccessor accessor = new LinearWavyProgressPropsAccessor();
        // The number just before accessor in each entry is the index that a and b switch on, so
        // names and cases must stay in step: progress 0, color 1, trackColor 2, stopSize 3,
        // amplitude 4, wavelength 5, waveSpeed 6, modifiers 7. The two colour entries are built
        // from Color.class and the five numeric ones share p_2.f. The modifiers entry nests a List
        // descriptor around a Map descriptor whose arguments are p_2.i and one built from
        // Dynamic.class.
        typeDescriptor = new f_2(LinearWavyProgressIndicatorProps.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.views.u.class)}, new h_2[]{new h_2("progress", q.PUBLIC, io.github.expo.pika.e.a, p_2.f, 0, accessor), new h_2("color", q.PUBLIC, io.github.expo.pika.e.a, p_2.a(Color.class, true, null), 1, accessor), new h_2("trackColor", q.PUBLIC, io.github.expo.pika.e.a, p_2.a(Color.class, true, null), 2, accessor), new h_2("stopSize", q.PUBLIC, io.github.expo.pika.e.a, p_2.f, 3, accessor), new h_2("amplitude", q.PUBLIC, io.github.expo.pika.e.a, p_2.f, 4, accessor), new h_2("wavelength", q.PUBLIC, io.github.expo.pika.e.a, p_2.f, 5, accessor), new h_2("waveSpeed", q.PUBLIC, io.github.expo.pika.e.a, p_2.f, 6, accessor), new h_2("modifiers", q.PUBLIC, io.github.expo.pika.e.a, p_2.b(List.class, false, expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.b(Map.class, false, expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.i, p_2.a(Dynamic.class, false, null)}))})), 7, accessor)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }

    @Override
    public final void a(Object obj, int index, Object value) {
        switch (index) {
            case 0:
                LinearWavyProgressIndicatorProps linearWavyProgressIndicatorProps = (LinearWavyProgressIndicatorProps) obj;
                linearWavyProgressIndicatorProps.progress = (Float) value;
                return;
            case 1:
                LinearWavyProgressIndicatorProps linearWavyProgressIndicatorProps2 = (LinearWavyProgressIndicatorProps) obj;
                linearWavyProgressIndicatorProps2.color = (Color) ((Color) value);
                return;
            case 2:
                LinearWavyProgressIndicatorProps linearWavyProgressIndicatorProps3 = (LinearWavyProgressIndicatorProps) obj;
                linearWavyProgressIndicatorProps3.trackColor = (Color) ((Color) value);
                return;
            case 3:
                LinearWavyProgressIndicatorProps linearWavyProgressIndicatorProps4 = (LinearWavyProgressIndicatorProps) obj;
                linearWavyProgressIndicatorProps4.stopSize = (Float) value;
                return;
            case 4:
                LinearWavyProgressIndicatorProps linearWavyProgressIndicatorProps5 = (LinearWavyProgressIndicatorProps) obj;
                linearWavyProgressIndicatorProps5.amplitude = (Float) value;
                return;
            case 5:
                LinearWavyProgressIndicatorProps linearWavyProgressIndicatorProps6 = (LinearWavyProgressIndicatorProps) obj;
                linearWavyProgressIndicatorProps6.wavelength = (Float) value;
                return;
            case 6:
                LinearWavyProgressIndicatorProps linearWavyProgressIndicatorProps7 = (LinearWavyProgressIndicatorProps) obj;
                linearWavyProgressIndicatorProps7.waveSpeed = (Float) value;
                return;
            case 7:
                LinearWavyProgressIndicatorProps linearWavyProgressIndicatorProps8 = (LinearWavyProgressIndicatorProps) obj;
                ((List) value).getClass();
                linearWavyProgressIndicatorProps8.modifiers = (List) value;
                return;
            default:
                // Unknown property index
                com.swmansion.gesturehandler.a.i(String.valueOf(index));
                return;
        }
    }

    @Override
    public final Object b(int index, Object obj) {
        switch (index) {
            case 0:
                obj.getClass();
                return ((LinearWavyProgressIndicatorProps) obj).getProgress();
            case 1:
                obj.getClass();
                return ((LinearWavyProgressIndicatorProps) obj).getColor();
            case 2:
                obj.getClass();
                return ((LinearWavyProgressIndicatorProps) obj).getTrackColor();
            case 3:
                obj.getClass();
                return ((LinearWavyProgressIndicatorProps) obj).getStopSize();
            case 4:
                obj.getClass();
                return ((LinearWavyProgressIndicatorProps) obj).getAmplitude();
            case 5:
                obj.getClass();
                return ((LinearWavyProgressIndicatorProps) obj).getWavelength();
            case 6:
                obj.getClass();
                return ((LinearWavyProgressIndicatorProps) obj).getWaveSpeed();
            case 7:
                obj.getClass();
                return ((LinearWavyProgressIndicatorProps) obj).getModifiers();
            default:
                // An unknown index is reported as its decimal string, and if that call returns
                // normally the caller receives null.
                com.swmansion.gesturehandler.a.i(String.valueOf(index));
                return null;
        }
    }
}
