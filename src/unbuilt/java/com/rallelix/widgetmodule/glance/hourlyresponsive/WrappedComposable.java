/*
 * Adapts a HourlyResponsiveGlanceWidget's renderContent into a two-argument composable lambda. The
 * constructor used decides which of two call paths runs.
 */
package com.rallelix.widgetmodule.glance.hourlyresponsive;

import androidx.compose.runtime.i0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class WrappedComposable implements Function2 {
    // 0: content with skip check, 1: restart of the content
    public final int variant;
    public final HourlyResponsiveGlanceWidget widget;

    public WrappedComposable(HourlyResponsiveGlanceWidget hourlyResponsiveGlanceWidget) {
        this.variant = 0;
        this.widget = hourlyResponsiveGlanceWidget;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (variant) {
            case 0: {
                int changed = (Integer) obj2;
                i0 composer = (i0) obj;
                // renderContent runs with 0 only when N returns true for the low bit of changed
                // and (changed & 3) != 2; otherwise Q is called.
                if (composer.N(changed & 1, (changed & 3) != 2)) {
                    this.widget.renderContent(composer, 0);
                } else {
                    composer.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                // This path calls renderContent every time and passes the result of h_2.J(1)
                // instead of 0.
                this.widget.renderContent((androidx.compose.runtime.m_2) obj, androidx.compose.runtime.h_2.J(1));
                return Unit.INSTANCE;
            }
        }
    }

    public WrappedComposable(HourlyResponsiveGlanceWidget hourlyResponsiveGlanceWidget, int i) {
        // This overload always selects variant 1.
        this.variant = 1;
        this.widget = hourlyResponsiveGlanceWidget;
    }
}
