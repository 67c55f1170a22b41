/*
 * A composable body that forwards to CurrentWeatherWidget.Content in two variants. Kind 0 calls
 * Content with mask 0 only when N accepts the incoming change mask, and otherwise calls Q(). Kind
 * 1 always calls Content, passing h_2.J(1) instead of the incoming mask.
 */
package com.rallelix.widgetmodule.glance.current;

import androidx.compose.runtime.i0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CurrentWeatherSlot implements Function2 {
    public final int kind;
    public final CurrentWeatherWidget content;

    public CurrentWeatherSlot(CurrentWeatherWidget currentWeatherWidget) {
        this.kind = 0;
        this.content = currentWeatherWidget;
    }

    // The int only selects this overload; it always builds the recompose variant.
    public CurrentWeatherSlot(CurrentWeatherWidget currentWeatherWidget, int marker) {
        this.kind = 1;
        this.content = currentWeatherWidget;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
                int changed = (Integer) changedArg;
                i0 composerImpl = (i0) composer;
                if (composerImpl.N(changed & 1, (changed & 3) != 2)) {
                    // Content receives 0 here, not the incoming changed value.
                    this.content.Content(composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            default:
                ((Integer) changedArg).getClass();
                // Whatever changed holds, 0 or 3 for example, the call is the same: Content with
                // h_2.J(1), since the incoming value is only null-checked on the line above.
                this.content.Content((androidx.compose.runtime.m_2) composerArg, androidx.compose.runtime.h_2.J(1));
                return Unit.INSTANCE;
        }
    }
}
