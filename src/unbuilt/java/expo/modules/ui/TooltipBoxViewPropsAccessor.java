/*
 * Gives index-based read and write access to the five TooltipBoxViewProps fields: isPersistent,
 * hasAction, enableUserInput, focusable and modifiers. The static descriptor gives each name an
 * index from 0 to 4 and points it at this accessor. The a and b methods map the same indices to
 * field stores and getter calls, so all three must stay aligned.
 */
package expo.modules.ui;

import com.facebook.react.bridge.Dynamic;

import java.util.List;
import java.util.Map;

public final class TooltipBoxViewPropsAccessor implements io.github.expo.pika.i_2 {
    public static final io.github.expo.pika.f_2 tooltipBoxDescriptor;

    static {
        // One accessor instance serves all five descriptor entries.
        TooltipBoxViewPropsAccessor accessor = new TooltipBoxViewPropsAccessor();
        tooltipBoxDescriptor = new io.github.expo.pika.f_2(TooltipBoxViewProps.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.views.u.class)}, new io.github.expo.pika.h_2[]{new io.github.expo.pika.h_2("isPersistent", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.k, 0, accessor), new io.github.expo.pika.h_2("hasAction", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.l, 1, accessor), new io.github.expo.pika.h_2("enableUserInput", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.k, 2, accessor), new io.github.expo.pika.h_2("focusable", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.k, 3, accessor), new io.github.expo.pika.h_2("modifiers", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.b(List.class, false, expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.b(Map.class, false, expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.i, io.github.expo.pika.p_2.a(Dynamic.class, false, null)}))})), 4, accessor)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }

    /**
     * Casts the value to Boolean or List by index. Indices 0, 2, 3 and 4 dereference the value
     * first, so null throws NullPointerException there, while index 1 stores null into hasAction.
     */
    @Override
    public final void a(Object obj, int index, Object value) {
        if (index == 0) {
            TooltipBoxViewProps instance = (TooltipBoxViewProps) obj;
            value.getClass();
            instance.isPersistent = (Boolean) value;
        } else if (index == 1) {
            ((TooltipBoxViewProps) obj).hasAction = (Boolean) value;
        } else if (index == 2) {
            TooltipBoxViewProps instance2 = (TooltipBoxViewProps) obj;
            value.getClass();
            instance2.enableUserInput = (Boolean) value;
        } else if (index == 3) {
            TooltipBoxViewProps instance3 = (TooltipBoxViewProps) obj;
            value.getClass();
            instance3.focusable = (Boolean) value;
        } else if (index == 4) {
            TooltipBoxViewProps instance4 = (TooltipBoxViewProps) obj;
            value.getClass();
            instance4.modifiers = (List) value;
        } else {
            // Any index other than 0 to 4 leaves the props untouched and passes the index as a
            // string to this call.
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
        }
    }

    /**
     * Checks the target for null before each cast, then returns the getter result; index 0 calls
     * isPersistent while the others call get-prefixed getters.
     */
    @Override
    public final Object b(int index, Object obj) {
        if (index == 0) {
            obj.getClass();
            return ((TooltipBoxViewProps) obj).isPersistent();
        } else if (index == 1) {
            obj.getClass();
            return ((TooltipBoxViewProps) obj).getHasAction();
        } else if (index == 2) {
            obj.getClass();
            return ((TooltipBoxViewProps) obj).getEnableUserInput();
        } else if (index == 3) {
            obj.getClass();
            return ((TooltipBoxViewProps) obj).getFocusable();
        } else if (index == 4) {
            obj.getClass();
            return ((TooltipBoxViewProps) obj).getModifiers();
        } else {
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
            // Reached only for unknown indices, and only if the preceding call returns.
            return null;
        }
    }
}
