/*
 * Describes the six SnackbarViewProps properties and writes or reads each one by index through a
 * and b, with one shared instance registered on every property entry in the static block. Every
 * property type is wrapped in c1. The four color properties wrap a Color type built with true,
 * actionOnNewLine wraps p_2.k, and modifiers wraps a List of Maps. Because of that wrapping, a and
 * b only move c1 objects and never touch the Color or list inside.
 */
package expo.modules.ui;

import android.graphics.Color;

import androidx.compose.runtime.c1;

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

public final class SnackbarViewPropsDescriptor implements i_2 {
    public static final f_2 descriptor;

    static {
        k_2 dynamicType;
        SnackbarViewPropsDescriptor snackbarViewPropsDescriptor = new SnackbarViewPropsDescriptor();
        // true is passed only when building the inner Color type; the c1 wrapper around it is
        // built with false.
        h_2 containerColorProperty = new h_2("containerColor", q.PUBLIC, e.a, p_2.b(c1.class, false, expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.a(Color.class, true, null)})), 0, snackbarViewPropsDescriptor);
        h_2 contentColorProperty = new h_2("contentColor", q.PUBLIC, e.a, p_2.b(c1.class, false, expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.a(Color.class, true, null)})), 1, snackbarViewPropsDescriptor);
        h_2 actionContentColorProperty = new h_2("actionContentColor", q.PUBLIC, e.a, p_2.b(c1.class, false, expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.a(Color.class, true, null)})), 2, snackbarViewPropsDescriptor);
        h_2 dismissActionContentColorProperty = new h_2("dismissActionContentColor", q.PUBLIC, e.a, p_2.b(c1.class, false, expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.a(Color.class, true, null)})), 3, snackbarViewPropsDescriptor);
        h_2 actionOnNewLineProperty = new h_2("actionOnNewLine", q.PUBLIC, e.a, p_2.b(c1.class, false, expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.k})), 4, snackbarViewPropsDescriptor);
        dynamicType = p_2.a(Dynamic.class, false, null);
        // Three levels of nesting: c1 around a List around Maps typed by p_2.i and Dynamic.
        h_2 modifiersProperty = new h_2("modifiers", q.PUBLIC, e.a, p_2.b(c1.class, false, expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.b(List.class, false, expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.b(Map.class, false, expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.i, dynamicType}))}))})), 5, snackbarViewPropsDescriptor);
        // Entry order in this array follows indices 0 to 5, which a and b rely on.
        descriptor = new f_2(SnackbarViewProps.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.views.u.class)}, new h_2[]{containerColorProperty, contentColorProperty, actionContentColorProperty, dismissActionContentColorProperty, actionOnNewLineProperty, modifiersProperty}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }

    @Override  // io.github.expo.pika.i_2
    public final void a(Object obj, int i, Object obj2) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i == 5) {
                                // Every branch rejects a null wrapper with NullPointerException,
                                // even though the inner Color type was built with true.
                                obj2.getClass();
                                ((SnackbarViewProps) obj).modifiers = (c1) obj2;
                                return;
                            }
                            // An index outside 0 to 5 is passed as text to this call, and no field
                            // changes.
                            com.swmansion.gesturehandler.a.i(String.valueOf(i));
                            return;
                        }
                        obj2.getClass();
                        ((SnackbarViewProps) obj).actionOnNewLine = (c1) obj2;
                        return;
                    }
                    obj2.getClass();
                    ((SnackbarViewProps) obj).dismissActionContentColor = (c1) obj2;
                    return;
                }
                obj2.getClass();
                ((SnackbarViewProps) obj).actionContentColor = (c1) obj2;
                return;
            }
            obj2.getClass();
            ((SnackbarViewProps) obj).contentColor = (c1) obj2;
            return;
        }
        obj2.getClass();
        ((SnackbarViewProps) obj).containerColor = (c1) obj2;
    }

    @Override  // io.github.expo.pika.i_2
    public final Object b(int i, Object obj) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i != 3) {
                        if (i != 4) {
                            if (i == 5) {
                                obj.getClass();
                                return ((SnackbarViewProps) obj).getModifiers();
                            }
                            com.swmansion.gesturehandler.a.i(String.valueOf(i));
                            // Reached only for an unknown index, once the call above returns.
                            return null;
                        }
                        obj.getClass();
                        return ((SnackbarViewProps) obj).getActionOnNewLine();
                    }
                    obj.getClass();
                    return ((SnackbarViewProps) obj).getDismissActionContentColor();
                }
                obj.getClass();
                return ((SnackbarViewProps) obj).getActionContentColor();
            }
            obj.getClass();
            return ((SnackbarViewProps) obj).getContentColor();
        }
        obj.getClass();
        return ((SnackbarViewProps) obj).getContainerColor();
    }
}
