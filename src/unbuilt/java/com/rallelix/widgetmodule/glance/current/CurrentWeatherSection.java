/*
 * A composable body that picks one of the five CurrentWeatherKt layouts. It compares the stored
 * size value with CurrentWeatherWidget's SIZE_MINI, SIZE_WIDE, SIZE_TALL, SIZE_MEDIUM and
 * SIZE_LARGE, in that order. When none match, it only opens and closes an empty group, so nothing
 * is drawn. The fields are passed straight through, and only the tall, medium and large layouts
 * also receive heading.
 */
package com.rallelix.widgetmodule.glance.current;

import androidx.compose.runtime.i0;

import com.rallelix.widgetmodule.glance.WeatherInfo$Available;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CurrentWeatherSection implements Function2 {
    /**
     * Despite its name, this value is what gets compared with the SIZE_ constants, so it acts as
     * the widget size.
     */
    public final long themeColor;
    public final WeatherInfo$Available info;
    /**
     * Passed as each layout's background argument, so the string "weather" here selects the
     * background derived from the symbol.
     */
    public final String label;
    public final androidx.glance.appwidget.action.g_2 action;
    /**
     * Passed into the layouts' textColor parameter.
     */
    public final androidx.glance.unit.h_2 size;
    public final String detail;
    public final String heading;

    public CurrentWeatherSection(long themeColor, WeatherInfo$Available info, String label, androidx.glance.appwidget.action.g_2 action, androidx.glance.unit.h_2 size, String detail, String heading) {
        this.themeColor = themeColor;
        this.info = info;
        this.label = label;
        this.action = action;
        this.size = size;
        this.detail = detail;
        this.heading = heading;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) composerArg;
        int changed = (Integer) changedArg;
        i0 composerImpl = (i0) composer;
        if (composerImpl.N(changed & 1, (changed & 3) != 2)) {
            // Picks the layout matching the widget's current size.
            long widgetSize = this.themeColor;
            // The branches are tested in order, and the first SIZE_ constant that h_2.b matches
            // decides the layout.
            if (androidx.compose.ui.unit.h_2.b(widgetSize, CurrentWeatherWidget.getSIZE_MINI())) {
                // Each branch pairs X with its own key and p(false); keep that pairing when adding
                // or reordering sizes.
                composerImpl.X(421998000);
                CurrentWeatherKt.MiniCurrentWeather(this.info, this.label, this.action, this.size, this.detail, composerImpl, 0);
                composerImpl.p(false);
            } else if (androidx.compose.ui.unit.h_2.b(widgetSize, CurrentWeatherWidget.getSIZE_WIDE())) {
                composerImpl.X(422001297);
                CurrentWeatherKt.WideCurrentWeather(this.info, this.label, this.action, this.size, this.detail, composerImpl, 0);
                composerImpl.p(false);
            } else if (androidx.compose.ui.unit.h_2.b(widgetSize, CurrentWeatherWidget.getSIZE_TALL())) {
                composerImpl.X(422004572);
                CurrentWeatherKt.TallCurrentWeather(this.info, this.heading, this.label, this.action, this.size, this.detail, composerImpl, 0);
                composerImpl.p(false);
            } else if (androidx.compose.ui.unit.h_2.b(widgetSize, CurrentWeatherWidget.getSIZE_MEDIUM())) {
                composerImpl.X(422008188);
                CurrentWeatherKt.MediumCurrentWeather(this.info, this.heading, this.label, this.action, this.size, this.detail, composerImpl, 0);
                composerImpl.p(false);
            } else if (androidx.compose.ui.unit.h_2.b(widgetSize, CurrentWeatherWidget.getSIZE_LARGE())) {
                composerImpl.X(422011870);
                CurrentWeatherKt.LargeCurrentWeather(this.info, this.heading, this.label, this.action, this.size, this.detail, composerImpl, 0);
                composerImpl.p(false);
            } else {
                // Fallback for a size matching no constant: an empty group under key 190354994,
                // with no layout call.
                composerImpl.X(190354994);
                composerImpl.p(false);
            }
        } else {
            composerImpl.Q();
        }
        return Unit.INSTANCE;
    }
}
