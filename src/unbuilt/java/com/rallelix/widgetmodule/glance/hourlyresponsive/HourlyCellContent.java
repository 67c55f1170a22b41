/*
 * Builds the nested layout of a compact hourly widget cell as a three-argument composable lambda
 * whose second argument is the composer. Variant 0 lays out an outer container and registers a
 * copy of this object with variant 1 under a fixed key as that container's content. Variant 1
 * draws ForecastDay and then a row filled by ForecastRowContent. The caller computes every display
 * value and this class only carries it, so both levels read the same data.
 */
package com.rallelix.widgetmodule.glance.hourlyresponsive;

import android.content.Context;

import androidx.glance.s;

import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly$Available;
import com.rallelix.widgetmodule.glance.WidgetComposablesKt;
import com.rallelix.widgetmodule.glance.dailyresponsive.ForecastRowContent;

import kotlin.Unit;
import kotlin.jvm.functions.o_2;

public final class HourlyCellContent implements o_2 {
    // 0: outer container, 1: cell content
    public final int variant;
    public final WeatherInfoExtHourly$Available dailyWeather;
    public final String symbolType;
    public final String cellType;
    public final androidx.glance.unit.h_2 size;
    public final float widgetScale;
    public final Context context;
    public final long timeFontSize;
    public final float cellWidth;
    public final float horizontalPadding;
    public final long iconFontSize;

    public HourlyCellContent(WeatherInfoExtHourly$Available weatherInfoExtHourly$Available, String symbolType, String cellType, androidx.glance.unit.h_2 size, float widgetScale, Context context, long timeFontSize, float cellWidth, float horizontalPadding, long iconFontSize, int i) {
        this.variant = i;
        this.dailyWeather = weatherInfoExtHourly$Available;
        this.symbolType = symbolType;
        this.cellType = cellType;
        this.size = size;
        this.widgetScale = widgetScale;
        this.context = context;
        this.timeFontSize = timeFontSize;
        this.cellWidth = cellWidth;
        this.horizontalPadding = horizontalPadding;
        this.iconFontSize = iconFontSize;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (variant) {
            case 0: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
                // The nested instance copies every field and fixes variant 1, so the container's
                // content runs the default branch with the same values.
                com.th3rdwave.safeareacontext.g_2.b(expo.modules.kotlin.records.formatters.a.i(expo.modules.kotlin.records.formatters.a.k(s.a)), 0, 0, androidx.compose.runtime.internal.d_2.f(-83878840, new HourlyCellContent(dailyWeather, symbolType, cellType, size, widgetScale, context, timeFontSize, cellWidth, horizontalPadding, iconFontSize, 1), composer), composer, 3072, 6);
                return Unit.INSTANCE;
            }
            default: {
                androidx.compose.runtime.m_2 composer = (androidx.compose.runtime.m_2) obj2;
                // ForecastDay gets symbolType, cellType, size and widgetScale plus the constants
                // 10.0f and false. The context, font sizes, cellWidth and horizontalPadding go
                // only to the row below.
                WidgetComposablesKt.ForecastDay(dailyWeather, symbolType, cellType, size, 10.0f, false, widgetScale, composer, 221184, 0);
                expo.modules.filesystem.fsops.k_2.b(expo.modules.kotlin.records.formatters.a.i(expo.modules.kotlin.records.formatters.a.k(s.a)), 1, 1, androidx.compose.runtime.internal.d_2.f(821181356, new ForecastRowContent(dailyWeather, context, size, timeFontSize, cellWidth, horizontalPadding, iconFontSize), composer), composer, 3072, 0);
                return Unit.INSTANCE;
            }
        }
    }
}
