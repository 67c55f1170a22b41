/*
 * Lays out one forecast-day cell as two children: a details part built from WeatherDetailsContent
 * and a second part built from ConditionalSectionContent. The constructor captures all data and
 * styling up front. invoke hands part of it to each child, and both children get the same
 * weatherInfo and textColor. Only the Composer argument is read; the first and third arguments are
 * ignored.
 */
package com.rallelix.widgetmodule.glance;

import android.content.Context;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

public final class ForecastDayContent implements Function3 {
    public final WeatherInfo weatherInfo;
    public final long textSize;
    public final androidx.glance.unit.a textColor;
    public final float iconSize;
    public final String label;
    public final float firstSpacing;
    public final float secondSpacing;
    /**
     * Passed through to ConditionalSectionContent unchanged; this class does not branch on it.
     */
    public final boolean showExtra;
    public final long secondaryTextSize;
    public final Context context;
    public final int colorRes;
    public final float scale;

    public ForecastDayContent(WeatherInfo weatherInfo, long j, androidx.glance.unit.a textColor, float f, String str, float f2, float f3, boolean z, long j2, Context context, int i, float f4) {
        this.weatherInfo = weatherInfo;
        this.textSize = j;
        this.textColor = textColor;
        this.iconSize = f;
        this.label = str;
        this.firstSpacing = f2;
        this.secondSpacing = f3;
        this.showExtra = z;
        this.secondaryTextSize = j2;
        this.context = context;
        this.colorRes = i;
        this.scale = f4;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        Composer composer = (Composer) obj2;
        androidx.glance.s modifierCompanion = androidx.glance.s.a;

        androidx.glance.u u = androidx.glance.layout.s.a(modifierCompanion);
        WeatherInfo weatherInfo = this.weatherInfo;
        androidx.glance.unit.a color = this.textColor;

        // The details child is emitted first, ahead of the conditional section; the integer given
        // to d_2.f is a fixed key for the wrapped content.
        expo.modules.filesystem.fsops.k_2.b(u, 0, 0, androidx.compose.runtime.internal.d_2.f(-1370841458,
                new WeatherDetailsContent(weatherInfo, this.textSize, color, this.iconSize, this.label, this.firstSpacing, this.secondSpacing), composer), composer, 3072, 0);

        // This child's modifier first goes through formatters.a.i and then layout.s.a. The first
        // child uses layout.s.a alone.
        com.th3rdwave.safeareacontext.g_2.b(androidx.glance.layout.s.a(expo.modules.kotlin.records.formatters.a.i(modifierCompanion)), 1, 2,
                androidx.compose.runtime.internal.d_2.f(2089188668,
                        new ConditionalSectionContent(this.showExtra, weatherInfo, color, this.secondaryTextSize, this.context, this.colorRes, this.scale), composer),
                composer, 3072, 0);

        return unit;
    }
}
