/*
 * Holds the captured values for one of five behaviours and runs the chosen one when invoked with
 * three arguments. Kind 0 adds an item outline to a path, using the rect cached in the item's d_2.
 * Kind 1 emits one HourContent child per Hour in a list. Kinds 2 and 3 compose picker content for
 * a g5 or x5 state, and any other kind composes either a slot view or a slider. The constructor
 * order of first, second and third must match the casts in the chosen case, or invoke throws
 * ClassCastException.
 */
package androidx.compose.material3.carousel;

import android.content.Context;

import androidx.compose.foundation.gestures.i3;
import androidx.compose.foundation.layout.a0;
import androidx.compose.material3.b6;
import androidx.compose.material3.ce;
import androidx.compose.material3.g5;
import androidx.compose.material3.j3;
import androidx.compose.material3.le;
import androidx.compose.material3.we;
import androidx.compose.material3.x5;
import androidx.compose.material3.y2;
import androidx.compose.runtime.i0;
import androidx.compose.ui.graphics.c0;
import androidx.compose.ui.graphics.q0;

import com.rallelix.widgetmodule.glance.Hour;
import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly$Available;
import com.rallelix.widgetmodule.glance.hourly.HourContent;

import expo.modules.kotlin.views.ExpoComposeView;
import expo.modules.ui.DatePickerDialogProps;
import expo.modules.ui.DateRangePickerDialogProps;
import expo.modules.ui.SliderProps;
import expo.modules.ui.SlotView;
import expo.modules.ui.n0;
import expo.modules.ui.q8;

import java.util.List;

import kotlin.Unit;

// Several three-argument lambdas merged into one class; the field a_3 selects which one runs.
public final class e implements kotlin.jvm.functions.Function3 {
    public final int a_3;
    public final Object b;
    public final Object c;
    public final Object d;

    public e(int kind, Object first, Object second, Object third) {
        a_3 = kind;
        b = first;
        c = second;
        d = third;
    }

    @Override
    public final Object invoke(Object arg1, Object arg2, Object arg3) {
        int kind = this.a_3;
        boolean fallback = true;
        Object captured3 = d;
        Object captured2 = this.c;
        Object captured1 = this.b;
        switch (kind) {
            case 0:
                {
                    f_2 itemScope = (f_2) captured1;
                    q0 shape = (q0) captured2;
                    androidx.compose.ui.unit.c_2 density = (androidx.compose.ui.unit.c_2) captured3;
                    androidx.compose.ui.graphics.h_2 path = (androidx.compose.ui.graphics.h_2) arg1;
                    androidx.compose.ui.geometry.e size = (androidx.compose.ui.geometry.e) arg2;
                    androidx.compose.ui.unit.m_2 layoutDirection = (androidx.compose.ui.unit.m_2) arg3;
                    // The cached rect is passed through g with a value built by o_2.c from zero
                    // and the size's a_3; the shape outline is then built from that rect's e()
                    // size.
                    androidx.compose.ui.geometry.c_2 rect = itemScope.a.a().g(androidx.transition.o_2.c(0L, size.a_3));
                    c0.l(path, shape.a(rect.e(), layoutDirection, density));
                    float left = rect.a_3;
                    float top = rect.b;
                    // Packs left into the high 32 bits and top into the low 32; masking top stops
                    // a negative float's sign bits, such as those of -1f, from overwriting left.
                    path.l((long) Float.floatToRawIntBits(left) << 32 | Float.floatToRawIntBits(top) & 0xffffffffL);
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    WeatherInfoExtHourly$Available available = (WeatherInfoExtHourly$Available) captured1;
                    Context context = (Context) captured2;
                    androidx.glance.unit.h_2 color = (androidx.glance.unit.h_2) captured3;
                    androidx.glance.layout.s scope = (androidx.glance.layout.s) arg1;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) arg2;
                    ((Integer) arg3).getClass();
                    scope.getClass();
                    // The composer flags are not checked, so every Hour in available.n is emitted
                    // on each call, and an empty list emits nothing.
                    for (Hour hour : (List<Hour>) available.n) {
                        com.th3rdwave.safeareacontext.g_2.b(androidx.glance.layout.s.a(expo.modules.kotlin.records.formatters.a.i(androidx.glance.s.a)),
                                0, 1,
                                androidx.compose.runtime.internal.d_2.f(1347621197,
                                new HourContent(context, hour, color, 1), composer), composer, 3072, 0);
                    }
                    return Unit.INSTANCE;
                }
            case 2:
                {
                    g5 pickerState = (g5) captured1;
                    j3 colors = (j3) captured2;
                    DatePickerDialogProps props = (DatePickerDialogProps) captured3;
                    a0 column = (a0) arg1;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) arg2;
                    int flags = (Integer) arg3;
                    column.getClass();
                    // Worked case: flags 16 gives 0x10, equal to 16, so shouldCompose is false;
                    // flags 17 gives 0x11 and it is true. The body runs only when N returns true
                    // for these, otherwise Q is called.
                    boolean shouldCompose = (flags & 0x11) != 16;
                    int forceFlag = flags & 1;
                    i0 composerImpl = (i0) composer;
                    if (composerImpl.N(forceFlag, shouldCompose)) {
                        // The mode is read once so n0.c and the nested lambda both get the same
                        // value within this pass.
                        int mode = ((b6) pickerState.g.getValue()).a;
                        n0.c(mode, composerImpl, 0);
                        androidx.compose.runtime.v local = y2.a;
                        // h_2.a receives a value built from colors.f and y2.a together with the
                        // content lambda, which captures the mode, state, props and colors.
                        androidx.compose.runtime.h_2.a(androidx.compose.foundation.y.i(colors.f, local),
                                androidx.compose.runtime.internal.d_2.f(744053147,
                                new androidx.compose.foundation.contextmenu.i_2(mode, pickerState, props, colors), composerImpl),
                                composerImpl, 56);
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.INSTANCE;
                }
            case 3:
                {
                    x5 pickerState = (x5) captured1;
                    j3 colors = (j3) captured2;
                    DateRangePickerDialogProps props = (DateRangePickerDialogProps) captured3;
                    a0 column = (a0) arg1;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) arg2;
                    int flags = (Integer) arg3;
                    column.getClass();
                    boolean shouldCompose = (flags & 0x11) != 16;
                    int forceFlag = flags & 1;
                    i0 composerImpl = (i0) composer;
                    if (composerImpl.N(forceFlag, shouldCompose)) {
                        // Same shape as kind 2, except the mode comes from pickerState.h and the
                        // content lambda is an i3 of kind 22.
                        n0.c(((b6) pickerState.h.getValue()).a, composerImpl, 0);
                        androidx.compose.runtime.v local = y2.a;
                        androidx.compose.runtime.h_2.a(androidx.compose.foundation.y.i(colors.f, local),
                                androidx.compose.runtime.internal.d_2.f(-1501706518, new i3(22, pickerState, props, colors),
                                composerImpl), composerImpl,
                                56);
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    SlotView view = (SlotView) captured1;
                    SliderProps props = (SliderProps) captured2;
                    ce colors = (ce) captured3;
                    we sliderState = (we) arg1;
                    androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) arg2;
                    int flags = (Integer) arg3;
                    sliderState.getClass();
                    // When neither bit 2 nor bit 4 is set, the composer is asked about
                    // sliderState, by f or by h if bit 8 is set, and bit 4 is recorded for true or
                    // bit 2 for false; flags 0 with f true becomes 4.
                    if ((flags & 6) == 0) {
                        flags |= ((flags & 8) == 0 ? ((i0) composer).f(sliderState) : ((i0) composer).h(sliderState)) ? 4 : 2;
                    }
                    // A value of 18 after masking with 0x13 makes shouldCompose false; for example
                    // flags 2 gives 2 and composes, while flags 18 does not.
                    boolean shouldCompose = (flags & 0x13) == 18 ? false : fallback;
                    int forceFlag = flags & 1;
                    i0 composerImpl = (i0) composer;
                    if (composerImpl.N(forceFlag, shouldCompose)) {
                        if (view != null) {
                            // Each X here is matched by one p(false): this branch opens two and
                            // closes two, the slider branch opens one and closes one; keep the
                            // counts equal when editing.
                            composerImpl.X(-111750087);
                            q8 scope = new q8(null, null, null, 15);
                            composerImpl.X(-1527624327);
                            view.Content(scope, composerImpl, (ExpoComposeView.$stable | 8) << 3);
                            composerImpl.p(false);
                            composerImpl.p(false);
                        } else {
                            composerImpl.X(-111661551);
                            // Only bits 2, 4 and 8 of flags, those set or read above for
                            // sliderState, pass the mask 0xe and are merged with the fixed
                            // 0x6000008.
                            le.a.c(sliderState, null, props.getEnabled(), colors, null, null, 0.0F, 0.0F, composerImpl,
                                    0x6000008 | flags & 0xe);
                            composerImpl.p(false);
                        }
                    } else {
                        composerImpl.Q();
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
