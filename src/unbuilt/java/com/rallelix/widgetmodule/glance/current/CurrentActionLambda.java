/*
 * Keeps the arguments of one compact or wide current-weather layout call so it can be replayed
 * against whatever composer invoke receives. The constructor only stores values. invoke casts its
 * first argument to the composer type and ignores the second. It then forwards the five stored
 * values, plus a flags value built from the constant 1, to the CurrentWeatherKt function that
 * variant selects.
 */
package com.rallelix.widgetmodule.glance.current;

import com.rallelix.widgetmodule.glance.WeatherInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Recomposition entry for the compact widget layouts; the variant selects which layout is restarted.
public final class CurrentActionLambda implements Function2 {
    public final androidx.glance.appwidget.action.g_2 action;
    public final int variant;
    public final androidx.glance.unit.h_2 modifier;
    public final String subtitle;
    public final String title;
    public final WeatherInfo.Available weatherInfo;

    /**
     * Arguments come in the order the target layouts take them, with variant last. Every field is
     * final, so the layout chosen at construction stays fixed for the life of the object.
     */
    public CurrentActionLambda(WeatherInfo.Available available, String title, androidx.glance.appwidget.action.g_2 action, androidx.glance.unit.h_2 modifier, String subtitle, int i, int variant) {
        this.variant = variant;
        this.weatherInfo = available;
        this.title = title;
        this.action = action;
        this.modifier = modifier;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        int changed = androidx.compose.runtime.h_2.J(1);
        switch (this.variant) {
            case 0:
                CurrentWeatherKt.CurrentWidgetCompact(this.weatherInfo, this.title, this.action, this.modifier, this.subtitle, composer, changed);
                return Unit.INSTANCE;
            // Every variant other than 0, negative values included, renders the wide layout.
            default:
                CurrentWeatherKt.CurrentWidgetWide(this.weatherInfo, this.title, this.action, this.modifier, this.subtitle, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
