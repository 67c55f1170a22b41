/*
 * Stored lambda for the compact hourly renderers, carrying six values. Kind 0 calls
 * HourlyComposables.HourlyCompactCard, and any other kind calls
 * HourlyResponsiveKt.drawCompactHourlyCell. Both use the composer from invoke and h_2.J(1) as
 * flags, and the incoming changed object is only cast and null-checked. HourlyCompactCard stores a
 * kind-0 instance on its w1, so each time that lambda runs the compact card is composed again with
 * these values.
 */
package com.rallelix.widgetmodule.glance.hourly;

import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly$Available;
import com.rallelix.widgetmodule.glance.hourlyresponsive.HourlyResponsiveKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HourlyRowLambda implements Function2 {
    public final int kind;
    public final WeatherInfoExtHourly$Available available;
    public final String title;
    public final String subtitle;
    public final androidx.glance.appwidget.action.g_2 action;
    public final androidx.glance.unit.h_2 dimensions;
    public final String label;

    public HourlyRowLambda(WeatherInfoExtHourly$Available available,
                           String title,
                           String subtitle,
                           androidx.glance.appwidget.action.g_2 action,
                           androidx.glance.unit.h_2 dimensions,
                           String label, int changed, int kind)
    {
        this.kind = kind;
        this.available = available;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        this.dimensions = dimensions;
        this.label = label;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.kind) {
            case 0: {
                androidx.compose.runtime.m_2 infoFromCache = (androidx.compose.runtime.m_2) composer;
                ((Integer) changed).getClass();
                // J(1) is used regardless of the flags passed to invoke.
                int changeFlag = androidx.compose.runtime.h_2.J(1);
                // Argument order matches HourlyCompactCard's parameters, with label last before
                // the composer.
                HourlyComposables.HourlyCompactCard(
                        this.available,
                        this.title,
                        this.subtitle,
                        this.action,
                        this.dimensions,
                        this.label,
                        infoFromCache,
                        changeFlag
                );
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.m_2 infoFromCache = (androidx.compose.runtime.m_2) composer;
                ((Integer) changed).getClass();
                int changeFlag = androidx.compose.runtime.h_2.J(1);
                // The same six values in the same order go to drawCompactHourlyCell.
                HourlyResponsiveKt.drawCompactHourlyCell(
                        this.available,
                        this.title,
                        this.subtitle,
                        this.action,
                        this.dimensions,
                        this.label,
                        infoFromCache,
                        changeFlag
                );
                return Unit.INSTANCE;
            }
        }
    }
}
