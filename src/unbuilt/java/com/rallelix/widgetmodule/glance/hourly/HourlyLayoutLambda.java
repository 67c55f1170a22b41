/*
 * Chooses which hourly card to compose for a widget size packed into a long. Kind 0 tests the size
 * against HourlyWeatherWidget.getSmallSize() with h_2.b, calling HourlyCompactCard on a match and
 * HourlyForecastCard otherwise. Any other kind takes the width from h_2.c, compares it with 140f
 * through f_2.a, and calls drawCompactHourlyCell or drawHourlyCell. Each branch sits between X
 * with its own key and p(false), and Q replaces the whole body when N returns false.
 */
package com.rallelix.widgetmodule.glance.hourly;

import androidx.compose.runtime.i0;

import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly$Available;
import com.rallelix.widgetmodule.glance.hourlyresponsive.HourlyResponsiveKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HourlyLayoutLambda implements Function2 {
    public final int kind;
    /**
     * Packed size, read only through h_2.b and h_2.c and never unpacked directly in this class.
     */
    public final long size;
    public final WeatherInfoExtHourly$Available available;
    public final String title;
    public final String subtitle;
    public final androidx.glance.appwidget.action.g_2 action;
    public final androidx.glance.unit.h_2 dimensions;
    public final String label;
    /**
     * detail and suffix reach only the full-size renderers; the compact ones take label instead.
     */
    public final String detail;
    public final String suffix;

    public HourlyLayoutLambda(long size,
                              WeatherInfoExtHourly$Available available,
                              String title,
                              String subtitle,
                              androidx.glance.appwidget.action.g_2 action,
                              androidx.glance.unit.h_2 dimensions,
                              String label,
                              String detail,
                              String suffix,
                              int kind)
    {
        this.kind = kind;
        this.size = size;
        this.available = available;
        this.title = title;
        this.subtitle = subtitle;
        this.action = action;
        this.dimensions = dimensions;
        this.label = label;
        this.detail = detail;
        this.suffix = suffix;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        long packedValue = this.size;

        switch (this.kind)
        {
            case 0: {
                androidx.compose.runtime.m_2 mEmpty = (androidx.compose.runtime.m_2) composer;
                int changedFlags = (Integer) changed;
                i0 composerImpl = (i0) mEmpty;
                // Same changed-flag gate as HourlyContentLambda kind 0: flags with bit 1 set and
                // bit 0 clear make the second argument false.
                if (composerImpl.N(changedFlags & 1, (changedFlags & 3) != 2)) {
                    if (androidx.compose.ui.unit.h_2.b(packedValue, HourlyWeatherWidget.getSmallSize())) {
                        // The two branches use different keys, 1373908064 and 1373918049, and each
                        // X is matched by p(false) before its branch ends.
                        composerImpl.X(1373908064);
                        HourlyComposables.HourlyCompactCard(
                            this.available, this.title, this.subtitle, this.action, this.dimensions,
                            this.label, composerImpl, 0
                        );
                        composerImpl.p(false);
                    } else {
                        composerImpl.X(1373918049);
                        // Parameters line up by position, so detail becomes HourlyForecastCard's
                        // label, suffix its suffix, and this.label its cacheKey.
                        HourlyComposables.HourlyForecastCard(
                            this.available, this.title, this.subtitle, this.detail, this.suffix,
                            this.action, this.dimensions, this.label, composerImpl, 0
                        );
                        composerImpl.p(false);
                    }
                } else {
                    composerImpl.Q();
                }
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.m_2 mEmpty = (androidx.compose.runtime.m_2) composer;
                int changedFlags = (Integer) changed;
                i0 composerImpl = (i0) mEmpty;
                if (composerImpl.N(changedFlags & 1, (changedFlags & 3) != 2)) {
                    // Narrower than 140 dp gets the compact layout
                    int widthComparison = androidx.compose.ui.unit.f_2.a(androidx.compose.ui.unit.h_2.c(packedValue), 140.0f);
                    // Only a negative f_2.a result picks the compact cell; zero or positive goes
                    // to drawHourlyCell.
                    if (widthComparison < 0) {
                        composerImpl.X(1242266628);
                        HourlyResponsiveKt.drawCompactHourlyCell(
                            this.available, this.title, this.subtitle, this.action, this.dimensions, this.label, composerImpl, 0
                        );
                        composerImpl.p(false);
                    } else {
                        // Keys 1242266628 and 1242606915 separate the two width branches, each
                        // paired with p(false) as in kind 0.
                        composerImpl.X(1242606915);
                        HourlyResponsiveKt.drawHourlyCell(
                            this.available, this.title, this.subtitle, this.detail, this.suffix, this.action, this.dimensions, this.label, composerImpl, 0
                        );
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
