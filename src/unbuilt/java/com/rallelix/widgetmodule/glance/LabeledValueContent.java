/*
 * Holds the arguments of WidgetComposablesKt.ForecastDay and replays that call as a two-argument
 * function. The m_2 comes from invoke, and the Integer argument is only type-checked.
 */
package com.rallelix.widgetmodule.glance;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LabeledValueContent implements Function2 {
    public final WeatherInfo weatherInfo;
    public final String label;
    public final String value;
    public final androidx.glance.unit.a colorProvider;
    public final float textScale;
    public final boolean enabled;
    public final float itemSize;
    /**
     * Passed to ForecastDay as its final argument, unchanged on every replay.
     */
    public final int defaults;

    public LabeledValueContent(WeatherInfo weatherInfo, String str, String str2, androidx.glance.unit.a aVar, float f, boolean z, float f2, int i, int i2) {
        this.weatherInfo = weatherInfo;
        this.label = str;
        this.value = str2;
        this.colorProvider = aVar;
        this.textScale = f;
        this.enabled = z;
        this.itemSize = f2;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        androidx.compose.runtime.m_2 composable = (androidx.compose.runtime.m_2) obj;
        ((Integer) obj2).getClass();
        // The flags always go through J as the constant 221185, whatever was given to the
        // constructor, while defaults is passed as stored.
        WidgetComposablesKt.ForecastDay(this.weatherInfo, this.label, this.value, this.colorProvider, this.textScale, this.enabled, this.itemSize, composable, androidx.compose.runtime.h_2.J(221185), this.defaults);
        return Unit.INSTANCE;
    }
}
