/*
 * Function2 adapter that calls HourlyWeatherWidget.Content with the composer it receives. The
 * one-argument constructor sets kind 0, which goes through N and Q first. The two-argument
 * constructor sets kind 1, which always calls Content with h_2.J(1) in place of the incoming
 * flags.
 */
package com.rallelix.widgetmodule.glance.hourly;

import androidx.compose.runtime.i0;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HourlyContentLambda implements Function2 {
    public final int kind;
    public final HourlyWeatherWidget widget;

    public HourlyContentLambda(HourlyWeatherWidget widget) {
        this.kind = 0;
        this.widget = widget;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        androidx.compose.runtime.m_2 composerArg = (androidx.compose.runtime.m_2) composer;
        Integer changedFlags = (Integer) changed;

        switch (this.kind)
        {
            case 0: {
                int intValue = changedFlags;
                i0 composerImpl = (i0) composerArg;
                // (intValue & 3) != 2 is false only when bit 1 is set and bit 0 is clear: flags 2
                // or 6 give false, and flags 3 give true.
                if (composerImpl.N(intValue & 1, (intValue & 3) != 2)) {
                    this.widget.Content(composerImpl, 0);
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            default:
                changedFlags.getClass();
                this.widget.Content(composerArg, androidx.compose.runtime.h_2.J(1));
                return Unit.INSTANCE;
        }
    }

    public HourlyContentLambda(HourlyWeatherWidget widget, int variant) {
        this.kind = 1;
        this.widget = widget;
    }
}
