/*
 * A two-argument composable body with three variants chosen by kind. Kind 0 places an f2, built
 * from title, padding and onClick, in a TextLine with a null first argument. Kind 1 and every
 * other kind place an ErrorMessageContent, variant 0 or 2, in a TextLine whose modifier is built
 * from 290 and a height picked from padding. In every variant, the body runs only when N accepts
 * the change mask; otherwise Q() is called.
 */
package com.rallelix.widgetmodule.glance.current;

import androidx.compose.material3.f2;
import androidx.compose.runtime.i0;

import com.rallelix.widgetmodule.glance.WidgetComposablesKt;
import com.rallelix.widgetmodule.glance.daily.ErrorMessageContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class CurrentWeatherCard implements Function2 {
    public final int kind;
    /**
     * In kinds 1 and up this value goes through h_2.c and is compared with 170, so it behaves as a
     * size, not a spacing.
     */
    public final long padding;
    public final String title;
    public final Function0 onClick;

    public CurrentWeatherCard(long padding, String title, Function0 onClick, int kind) {
        this.kind = kind;
        this.padding = padding;
        this.title = title;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.glance.s modifier = androidx.glance.s.a;
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int changed = (Integer) changedArg;
                i0 composerImpl = (i0) composer;
                // The second argument to N is false only when the low two bits of changed equal 2:
                // changed = 2 gives false, while changed = 0 or 3 gives true.
                if (composerImpl.N(changed & 1, (changed & 3) != 2)) {
                    // Unlike the other variants, this one passes null as the modifier argument, so
                    // TextLine gets no fixed size here.
                    WidgetComposablesKt.TextLine(null, 1, 1, 0.0f, null, androidx.compose.runtime.internal.d_2.f(720171234, new f2(this.title, this.padding, this.onClick), composerImpl), composerImpl, 196608, 25);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int changed = (Integer) changedArg;
                i0 composerImpl = (i0) composer;
                if (composerImpl.N(changed & 1, (changed & 3) != 2)) {
                    // 170 high when the widget is taller than 170, else 92.
                    WidgetComposablesKt.TextLine(expo.modules.kotlin.records.formatters.a.t(expo.modules.kotlin.records.formatters.a.E(modifier, 290.0f),
                            androidx.compose.ui.unit.f_2.a(androidx.compose.ui.unit.h_2.c(this.padding), 170.0f) > 0 ? 170.0f : 92.0f), 1, 1, 0.0f, null,
                            androidx.compose.runtime.internal.d_2.f(1260556482, new ErrorMessageContent(this.title, this.onClick, 0), composerImpl), composerImpl, 196608, 24);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            // Reached for kind 2 or any kind other than 0 and 1; it matches kind 1 except for
            // ErrorMessageContent variant 2 and its own d_2.f key.
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int changed = (Integer) changedArg;
                i0 composerImpl = (i0) composer;
                if (composerImpl.N(changed & 1, (changed & 3) != 2)) {
                    // The test is strictly greater than 170: a compared value of 200 picks 170.0f,
                    // while exactly 170 falls to 92.0f.
                    WidgetComposablesKt.TextLine(expo.modules.kotlin.records.formatters.a.t(expo.modules.kotlin.records.formatters.a.E(modifier, 290.0f),
                            androidx.compose.ui.unit.f_2.a(androidx.compose.ui.unit.h_2.c(this.padding), 170.0f) > 0 ? 170.0f : 92.0f), 1, 1, 0.0f, null,
                            androidx.compose.runtime.internal.d_2.f(-1982700038, new ErrorMessageContent(this.title, this.onClick, 2), composerImpl), composerImpl, 196608, 24);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
        }
    }
}
