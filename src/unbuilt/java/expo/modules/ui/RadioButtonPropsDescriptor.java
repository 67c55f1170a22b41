/*
 * Describes the five RadioButtonProps properties and writes or reads each one by index through a
 * and b. The static block registers these methods on every property entry through a single shared
 * instance. The colors entry carries RadioButtonColorsDescriptor.descriptor as its third argument,
 * so its nested value is described by that other descriptor. Indices 0 to 4 must stay aligned
 * across the entries, the property array and both methods.
 */
package expo.modules.ui;

import com.facebook.react.bridge.Dynamic;

import io.github.expo.pika.e;
import io.github.expo.pika.f_2;
import io.github.expo.pika.h_2;
import io.github.expo.pika.i_2;
import io.github.expo.pika.k_2;
import io.github.expo.pika.m_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

import java.util.List;
import java.util.Map;

public final class RadioButtonPropsDescriptor implements i_2 {
    public static final f_2 descriptor;

    static {
        k_2 dynamicType;
        RadioButtonPropsDescriptor radioButtonPropsDescriptor = new RadioButtonPropsDescriptor();
        h_2 selectedProperty = new h_2("selected", q.PUBLIC, e.a, p_2.k, 0, radioButtonPropsDescriptor);
        h_2 enabledProperty = new h_2("enabled", q.PUBLIC, e.a, p_2.k, 1, radioButtonPropsDescriptor);
        h_2 clickableProperty = new h_2("clickable", q.PUBLIC, e.a, p_2.k, 2, radioButtonPropsDescriptor);
        // Reading RadioButtonColorsDescriptor.descriptor here starts that class's static
        // initialization first if it has not already run.
        h_2 colorsProperty = new h_2("colors", q.PUBLIC, e.a, p_2.a(RadioButtonColors.class, false, RadioButtonColorsDescriptor.descriptor), 3, radioButtonPropsDescriptor);
        dynamicType = p_2.a(Dynamic.class, false, null);
        h_2 modifiersProperty = new h_2("modifiers", q.PUBLIC, e.a, p_2.b(List.class, false, expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.b(Map.class, false, expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.i, dynamicType}))})), 4, radioButtonPropsDescriptor);
        descriptor = new f_2(RadioButtonProps.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.views.u.class)}, new h_2[]{selectedProperty, enabledProperty, clickableProperty, colorsProperty, modifiersProperty}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }

    @Override  // io.github.expo.pika.i_2
    public final void a(Object obj, int i, Object obj2) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        obj2.getClass();
                        ((RadioButtonProps) obj).colors = (RadioButtonColors) obj2;
                        return;
                    } else if (i == 4) {
                        obj2.getClass();
                        ((RadioButtonProps) obj).modifiers = (List) obj2;
                        return;
                    } else {
                        // Any other index, including a negative one, is passed as text to this
                        // call, and nothing is stored.
                        com.swmansion.gesturehandler.a.i(String.valueOf(i));
                        return;
                    }
                }
                obj2.getClass();
                ((RadioButtonProps) obj).clickable = (Boolean) obj2;
                return;
            }
            obj2.getClass();
            ((RadioButtonProps) obj).enabled = (Boolean) obj2;
            return;
        }
        obj2.getClass();
        ((RadioButtonProps) obj).selected = (Boolean) obj2;
    }

    @Override  // io.github.expo.pika.i_2
    public final Object b(int i, Object obj) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        obj.getClass();
                        return ((RadioButtonProps) obj).getColors();
                    } else if (i == 4) {
                        obj.getClass();
                        return ((RadioButtonProps) obj).getModifiers();
                    } else {
                        com.swmansion.gesturehandler.a.i(String.valueOf(i));
                        // Returned only when the index is outside 0 to 4 and the call above
                        // returns normally.
                        return null;
                    }
                }
                obj.getClass();
                return ((RadioButtonProps) obj).getClickable();
            }
            obj.getClass();
            return ((RadioButtonProps) obj).getEnabled();
        }
        obj.getClass();
        return ((RadioButtonProps) obj).getSelected();
    }
}
