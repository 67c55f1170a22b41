/*
 * Stores the arguments of one full widget layout call and replays it against the composer passed
 * to invoke. Variants 0, 1 and 2 reach the medium, small and large layouts of CurrentWeatherKt.
 * Variant 3 reaches DailyComposables.DailyWidget, and any other value reaches
 * DailyResponsiveContent.DailyResponsiveWidget. All five targets receive the same six stored
 * values in the same order.
 */
package com.rallelix.widgetmodule.glance.current;

import com.rallelix.widgetmodule.glance.WeatherInfo;
import com.rallelix.widgetmodule.glance.daily.DailyComposables;
import com.rallelix.widgetmodule.glance.dailyresponsive.DailyResponsiveContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition entry for the widget layouts; the variant selects which layout is restarted.
public final class CurrentSectionContent implements Function2 {
    public final androidx.glance.appwidget.action.g_2 action;
    public final int variant;
    public final String label;
    public final androidx.glance.unit.h_2 modifier;
    public final String primaryText;
    public final String secondaryText;
    public final WeatherInfo.Available weatherInfo;

    /**
     * Callers pass the two texts before action and modifier and the label after them, which is the
     * order every target takes. Variant comes last and cannot change once stored.
     */
    public CurrentSectionContent(WeatherInfo.Available available, String primaryText, String secondaryText, androidx.glance.appwidget.action.g_2 action, androidx.glance.unit.h_2 modifier, String label, int i, int variant) {
        this.variant = variant;
        this.weatherInfo = available;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.action = action;
        this.modifier = modifier;
        this.label = label;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        // The same flags value, built from the constant 1, goes to every target whatever the
        // variant.
        int changed = androidx.compose.runtime.h_2.J(1);
        switch (this.variant) {
            case 0:
                CurrentWeatherKt.CurrentWidgetMedium(this.weatherInfo, this.primaryText, this.secondaryText, this.action, this.modifier, this.label, composer, changed);
                return Unit.INSTANCE;
            case 1:
                CurrentWeatherKt.CurrentWidgetSmall(this.weatherInfo, this.primaryText, this.secondaryText, this.action, this.modifier, this.label, composer, changed);
                return Unit.INSTANCE;
            case 2:
                CurrentWeatherKt.CurrentWidgetLarge(this.weatherInfo, this.primaryText, this.secondaryText, this.action, this.modifier, this.label, composer, changed);
                return Unit.INSTANCE;
            case 3:
                DailyComposables.DailyWidget(this.weatherInfo, this.primaryText, this.secondaryText, this.action, this.modifier, this.label, composer, changed);
                return Unit.INSTANCE;
            // Covers 4 and every value outside 0 to 3, so a wrong variant renders the responsive
            // daily widget without any error.
            default:
                DailyResponsiveContent.DailyResponsiveWidget(this.weatherInfo, this.primaryText, this.secondaryText, this.action, this.modifier, this.label, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
