/*
 * Maps numbered property slots of CircularWavyProgressIndicatorProps to its fields, so generic
 * code can read and write the props by index instead of by name. The static block builds one
 * descriptor that pairs each property name with an index from 0 to 6 and with this accessor. The a
 * and b methods switch on that same index to store or fetch the matching field. Adding or
 * reordering a property means keeping the descriptor index, the setter case and the getter case in
 * step.
 */
package expo.modules.ui;

import android.graphics.Color;

import com.facebook.react.bridge.Dynamic;

import java.util.List;
import java.util.Map;

public final class CircularWavyProgressIndicatorPropsAccessor implements io.github.expo.pika.i_2 {
    /**
     * Built once when the class is initialised; each entry's index (progress 0, color 1,
     * trackColor 2, amplitude 3, wavelength 4, waveSpeed 5, modifiers 6) is the number the a and b
     * switches expect.
     */
    public static final io.github.expo.pika.f_2 circularWavyProgressDescriptor;

    static {
        // A single accessor instance is shared by all seven property entries, so every slot routes
        // back to the same a and b methods.
        CircularWavyProgressIndicatorPropsAccessor accessor = new CircularWavyProgressIndicatorPropsAccessor();
        circularWavyProgressDescriptor = new io.github.expo.pika.f_2(CircularWavyProgressIndicatorProps.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.views.u.class)}, new io.github.expo.pika.h_2[]{new io.github.expo.pika.h_2("progress", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.f, 0, accessor), new io.github.expo.pika.h_2("color", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.a(Color.class, true, null), 1, accessor), new io.github.expo.pika.h_2("trackColor", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.a(Color.class, true, null), 2, accessor), new io.github.expo.pika.h_2("amplitude", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.f, 3, accessor), new io.github.expo.pika.h_2("wavelength", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.f, 4, accessor), new io.github.expo.pika.h_2("waveSpeed", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.f, 5, accessor), new io.github.expo.pika.h_2("modifiers", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.b(List.class, false, expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.b(Map.class, false, expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.i, io.github.expo.pika.p_2.a(Dynamic.class, false, null)}))})), 6, accessor)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }

    /**
     * Stores value into the field picked by index, casting both the target and the value, so a
     * wrong type fails with ClassCastException. Cases 0 to 5 accept null because casting null
     * succeeds; for example a(props, 3, null) clears amplitude.
     */
    @Override
    public final void a(Object obj, int index, Object value) {
        switch (index) {
            case 0:
                ((CircularWavyProgressIndicatorProps) obj).progress = (Float) value;
                break;
            case 1:
                ((CircularWavyProgressIndicatorProps) obj).color = (Color) value;
                break;
            case 2:
                ((CircularWavyProgressIndicatorProps) obj).trackColor = (Color) value;
                break;
            case 3:
                ((CircularWavyProgressIndicatorProps) obj).amplitude = (Float) value;
                break;
            case 4:
                ((CircularWavyProgressIndicatorProps) obj).wavelength = (Float) value;
                break;
            case 5:
                ((CircularWavyProgressIndicatorProps) obj).waveSpeed = (Float) value;
                break;
            case 6:
                CircularWavyProgressIndicatorProps instance = (CircularWavyProgressIndicatorProps) obj;
                // Dereferences the value so that a null modifiers list throws NullPointerException
                // before assignment; this slot can never be set to null here.
                value.getClass();
                instance.modifiers = (List) value;
                break;
            default:
                // Indices outside 0 to 6 reach this call with the index as a decimal string, so 7
                // becomes "7"; no field is stored.
                com.swmansion.gesturehandler.a.i(String.valueOf(index));
                break;
        }
    }

    /**
     * Returns the field value for index i by calling the props getter. The getClass call in each
     * case makes a null target throw NullPointerException before the cast.
     */
    @Override
    public final Object b(int i, Object obj) {
        switch (i) {
            case 0:
                obj.getClass();
                return ((CircularWavyProgressIndicatorProps) obj).getProgress();
            case 1:
                obj.getClass();
                return ((CircularWavyProgressIndicatorProps) obj).getColor();
            case 2:
                obj.getClass();
                return ((CircularWavyProgressIndicatorProps) obj).getTrackColor();
            case 3:
                obj.getClass();
                return ((CircularWavyProgressIndicatorProps) obj).getAmplitude();
            case 4:
                obj.getClass();
                return ((CircularWavyProgressIndicatorProps) obj).getWavelength();
            case 5:
                obj.getClass();
                return ((CircularWavyProgressIndicatorProps) obj).getWaveSpeed();
            case 6:
                obj.getClass();
                return ((CircularWavyProgressIndicatorProps) obj).getModifiers();
            default:
                // Unknown indices pass their text to the same call the setter uses; if that call
                // returns, the getter yields null.
                com.swmansion.gesturehandler.a.i(String.valueOf(i));
                return null;
        }
    }
}
