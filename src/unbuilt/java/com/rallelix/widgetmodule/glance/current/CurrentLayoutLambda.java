/*
 * Stores the arguments of one CurrentWeatherLayout call and replays it on each invoke, using the
 * composer from the first argument. There is no variant: the target is fixed, the changed value is
 * built from the constant 27649, and the stored flags go through unchanged as the final argument.
 */
package com.rallelix.widgetmodule.glance.current;

import com.rallelix.widgetmodule.glance.WeatherInfo;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

// Restarts CurrentWeatherLayout on recomposition.
public final class CurrentLayoutLambda implements Function2 {
    public final androidx.glance.unit.a colorProvider;
    public final int flags;
    public final androidx.glance.u modifier;
    /**
     * Fills the fourth argument of CurrentWeatherLayout, the same slot that CurrentWidgetContent
     * and CurrentWidgetRows fill with a text size value.
     */
    public final long padding;
    public final int rowIndex;
    public final WeatherInfo.Available weatherInfo;
    public final boolean visible;

    public CurrentLayoutLambda(WeatherInfo.Available available, androidx.glance.u modifier, int rowIndex, long padding, boolean visible, androidx.glance.unit.a colorProvider, int i, int flags) {
        this.weatherInfo = available;
        this.modifier = modifier;
        this.rowIndex = rowIndex;
        this.padding = padding;
        this.visible = visible;
        this.colorProvider = colorProvider;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj;
        int changed = androidx.compose.runtime.h_2.J(27649);
        CurrentWeatherKt.CurrentWeatherLayout(this.weatherInfo, this.modifier, this.rowIndex, this.padding, this.visible, this.colorProvider, composer, changed, this.flags);
        return Unit.INSTANCE;
    }
}
