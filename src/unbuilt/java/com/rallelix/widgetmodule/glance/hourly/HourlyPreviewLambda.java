/*
 * Stored lambda that runs one of the two full-size hourly renderers again with the values captured
 * at construction. Kind 0 calls HourlyComposables.HourlyForecastCard, and every other kind calls
 * HourlyResponsiveKt.drawHourlyCell. Both use the composer given to invoke and h_2.J(1) as flags,
 * so the incoming changed value only passes a cast and null check. HourlyForecastCard stores a
 * kind-0 instance on its w1.
 */
package com.rallelix.widgetmodule.glance.hourly;

import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly$Available;
import com.rallelix.widgetmodule.glance.hourlyresponsive.HourlyResponsiveKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HourlyPreviewLambda implements Function2 {
    public final int kind;
    public final WeatherInfoExtHourly$Available available;
    public final String title;
    public final String subtitle;
    public final String detail;
    public final String suffix;
    public final androidx.glance.appwidget.action.g_2 action;
    public final androidx.glance.unit.h_2 dimensions;
    public final String label;

    public HourlyPreviewLambda(WeatherInfoExtHourly$Available available,
                               String title,
                               String subtitle,
                               String detail,
                               String suffix,
                               androidx.glance.appwidget.action.g_2 action,
                               androidx.glance.unit.h_2 dimensions,
                               String label,
                               int changed, int kind)
    {
        this.kind = kind;
        this.available = available;
        this.title = title;
        this.subtitle = subtitle;
        this.detail = detail;
        this.suffix = suffix;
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
                // J(1) replaces the caller's flags whatever they were; a changed value that is not
                // an Integer has already thrown ClassCastException one line earlier.
                int newChanged = androidx.compose.runtime.h_2.J(1);
                // By position, detail fills HourlyForecastCard's label and label fills its
                // cacheKey, matching the order in which HourlyForecastCard stored them.
                HourlyComposables.HourlyForecastCard(
                        this.available,
                        this.title,
                        this.subtitle,
                        this.detail,
                        this.suffix,
                        this.action,
                        this.dimensions,
                        this.label,
                        infoFromCache,
                        newChanged
                );
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.m_2 infoFromCache = (androidx.compose.runtime.m_2) composer;
                ((Integer) changed).getClass();
                int newChanged = androidx.compose.runtime.h_2.J(1);
                // The same eight values in the same order as the kind-0 call, sent to
                // drawHourlyCell instead.
                HourlyResponsiveKt.drawHourlyCell(
                        this.available,
                        this.title,
                        this.subtitle,
                        this.detail,
                        this.suffix,
                        this.action,
                        this.dimensions,
                        this.label,
                        infoFromCache,
                        newChanged
                );
                return Unit.INSTANCE;
            }
        }
    }
}
