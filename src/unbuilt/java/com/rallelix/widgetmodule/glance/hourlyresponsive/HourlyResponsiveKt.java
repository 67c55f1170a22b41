/*
 * Renders two sizes of hourly weather cell in Glance and holds two prebuilt composable instances.
 * Each draw function reads a Context and a size through composer.j and derives a scale from the
 * size. It turns that scale into font sizes, spacing and a per-hour cell width, then passes
 * everything to WidgetComposablesKt.TextLine with a content lambda: DailyResponsiveContent2 for
 * the full cell, HourlyCellContent for the compact one. When r returns a w1, each function
 * attaches a lambda holding its original arguments.
 */
package com.rallelix.widgetmodule.glance.hourlyresponsive;

import android.content.Context;

import androidx.compose.runtime.i0;
import androidx.compose.runtime.w1;
import androidx.glance.s;

import com.rallelix.widgetmodule.glance.Nowcast;
import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly$Available;
import com.rallelix.widgetmodule.glance.WidgetComposablesKt;
import com.rallelix.widgetmodule.glance.current.ComposeLambdaDispatcher;
import com.rallelix.widgetmodule.glance.dailyresponsive.DailyResponsiveContent2;
import com.rallelix.widgetmodule.glance.hourly.HourlyPreviewLambda;
import com.rallelix.widgetmodule.glance.hourly.HourlyRowLambda;

import java.util.List;

public abstract class HourlyResponsiveKt {
    /**
     * Both are created once when the class loads and differ only in their key and in the selector,
     * 7 or 8, given to ComposeLambdaDispatcher.
     */
    public static final androidx.compose.runtime.internal.c_2 ComposableSmall = new androidx.compose.runtime.internal.c_2(891872452, false, new ComposeLambdaDispatcher(7));
    public static final androidx.compose.runtime.internal.c_2 ComposableLarge = new androidx.compose.runtime.internal.c_2(-2035904391, false, new ComposeLambdaDispatcher(8));

    public static final void drawHourlyCell(WeatherInfoExtHourly$Available dailyWeather, String symbolType, String cellType, String locale, String temperatureUnit, androidx.glance.appwidget.action.g_2 onClickAction, androidx.glance.unit.h_2 size, String languageIsoCode, androidx.compose.runtime.m_2 parentComposer, int i) {
        Nowcast current = dailyWeather.nowcast;
        i0 composer = (i0) parentComposer;
        composer.Z(-1227857073);
        // Each parameter adds one bit of a pair: the higher bit when h or f returns true, the
        // lower otherwise. These bits are OR-ed with the caller's i; for example, dailyWeather
        // contributes 4 or 2 and size contributes 1048576 or 524288.
        int changedInstance = (composer.h(dailyWeather) ? 4 : 2) | i | (composer.f(symbolType) ? 32 : 16) | (composer.f(cellType) ? 256 : 128) | (composer.f(locale) ? 2048 : 1024) | (composer.f(temperatureUnit) ? 16384 : 8192) | (composer.h(onClickAction) ? 131072 : 65536) | (composer.h(size) ? 1048576 : 524288);
        // Skips the body when none of the parameters changed
        if (!composer.N(changedInstance & 1, (599187 & changedInstance) != 599186)) {
            composer.Q();
        } else {
            Context context = (Context) composer.j(androidx.glance.m_2.b);
            long widgetSize = ((androidx.compose.ui.unit.h_2) composer.j(androidx.glance.m_2.a)).a;
            // Scale is the widget's c dimension divided by 170, passed to j with 1.0 and 1.2. All
            // font sizes and spacing below grow from it.
            float scale = com.android.installreferrer.api.a.j(androidx.compose.ui.unit.h_2.c(widgetSize) / 170.0f, 1.0f, 1.2f);
            float iconSizeIncreased = androidx.privacysandbox.ads.adservices.java.internal.a.b(scale, 1.0f, 0.5f, 1.0f);
            float min = (float) Math.min(iconSizeIncreased, 1.1f);
            String weatherIconName = WidgetComposablesKt.weatherIconName(current.symbol);
            // A cellType of "weather" picks the icon for the current nowcast symbol; any other
            // value is used directly as the icon name.
            int iconResource = cellType.equals("weather")
                    ? WidgetComposablesKt.iconResource(WidgetComposablesKt.weatherIconName(current.symbol))
                    : WidgetComposablesKt.iconResource(cellType);
            List formatArgs = expo.modules.filesystem.fsops.k_2.P(new String[]{locale, temperatureUnit});
            float smallTextSize = scale * 12.0f;
            // With scale 1.2, the date and hour text start from 14.4, the temperature from 16.8
            // and the detail text from 14.4, and each passes through toDensityScaled.
            long dateFontSize = WidgetComposablesKt.toDensityScaled(com.google.android.gms.common.wrappers.b.G(4294967296L, smallTextSize), composer);
            float largeTextSize = scale * 14.0f;
            // Unlike its neighbours, the label size (1.05 times the large size) is not passed
            // through toDensityScaled.
            long labelFontSize = com.google.android.gms.common.wrappers.b.G(4294967296L, 1.05f * largeTextSize);
            long tempFontSize = WidgetComposablesKt.toDensityScaled(com.google.android.gms.common.wrappers.b.G(4294967296L, largeTextSize), composer);
            long hourFontSize = WidgetComposablesKt.toDensityScaled(com.google.android.gms.common.wrappers.b.G(4294967296L, smallTextSize), composer);
            long detailFontSize = WidgetComposablesKt.toDensityScaled(com.google.android.gms.common.wrappers.b.G(4294967296L, 10.0f * scale * 1.2f), composer);
            float hourSpacing = min * 1.0f;
            // Width is split evenly per hour, minus spacing on both sides. A d value of 300 with 6
            // hours and spacing 1.1 gives 50 - 2.2 = 47.8, which the cap cuts to 38. With no
            // hours, the float division gives infinity for a positive width, which the cap also
            // turns into 38.
            float cellWidth = (androidx.compose.ui.unit.h_2.d(widgetSize) / ((float) dailyWeather.hours.size())) - (2 * hourSpacing);
            if (cellWidth > 38.0f) {
                cellWidth = 38.0f;
            }
            // The text passed to TextLine follows the same weather-or-cellType rule as the icon.
            // The content also receives 1.2 times cellWidth as a separate argument.
            WidgetComposablesKt.TextLine(expo.modules.kotlin.records.formatters.a.i(expo.modules.kotlin.records.formatters.a.k(android.support.v4.media.session.g_2.j(s.a, onClickAction))), 0, 0, 8.0f, cellType.equals("weather") ? weatherIconName : cellType, androidx.compose.runtime.internal.d_2.f(838201194, new DailyResponsiveContent2(dailyWeather, symbolType, cellType, size, scale, context, dateFontSize, cellWidth, hourSpacing, labelFontSize, formatArgs, hourFontSize, tempFontSize, iconResource, cellWidth * 1.2f, detailFontSize, 2), composer), composer, 199680, 6);
        }
        w1 endRestartGroup = composer.r();
        if (endRestartGroup == null) {
            return;
        }
        // The lambda keeps every argument, including the caller's original i rather than
        // changedInstance.
        endRestartGroup.d = new HourlyPreviewLambda(dailyWeather, symbolType, cellType, locale, temperatureUnit, onClickAction, size, languageIsoCode, i, 1);
    }

    public static final void drawCompactHourlyCell(WeatherInfoExtHourly$Available dailyWeather, String symbolType, String cellType, androidx.glance.appwidget.action.g_2 onClickAction, androidx.glance.unit.h_2 size, String languageIsoCode, androidx.compose.runtime.m_2 parentComposer, int i) {
        i0 composer = (i0) parentComposer;
        composer.Z(72587277);
        int changedInstance = (composer.h(dailyWeather) ? 4 : 2) | i | (composer.f(symbolType) ? 32 : 16) | (composer.f(cellType) ? 256 : 128) | (composer.h(onClickAction) ? 2048 : 1024) | (composer.h(size) ? 16384 : 8192);
        // Skips the body when none of the parameters changed
        if (!composer.N(changedInstance & 1, (changedInstance & 9363) != 9362)) {
            composer.Q();
        } else {
            Context context = (Context) composer.j(androidx.glance.m_2.b);
            long widgetSize = ((androidx.compose.ui.unit.h_2) composer.j(androidx.glance.m_2.a)).a;
            // The divisor here is 92 instead of 170, so the same widget gets a larger value before
            // j is applied: a c value of 138 gives 1.5 here, against about 0.81 in drawHourlyCell.
            float scale = com.android.installreferrer.api.a.j(androidx.compose.ui.unit.h_2.c(widgetSize) / 92.0f, 1.0f, 1.3f);
            String weatherIconName = WidgetComposablesKt.weatherIconName(dailyWeather.nowcast.symbol);
            float iconSizeIncreased = androidx.privacysandbox.ads.adservices.java.internal.a.b(scale, 1.0f, 0.5f, 1.0f);
            float scale2 = (float) Math.min(iconSizeIncreased, 1.1f);
            long timeFontSize = WidgetComposablesKt.toDensityScaled(com.google.android.gms.common.wrappers.b.G(4294967296L, 12.0f * scale), composer);
            // iconFontSize is 12.8 at scale 1 and is not passed through toDensityScaled, while
            // timeFontSize is.
            long iconFontSize = com.google.android.gms.common.wrappers.b.G(4294967296L, 16.0f * scale * 0.8f);
            float horizontalPadding = 3.0f * scale2;
            // With a d value of 200, 8 hours and scale2 of 1.1, the padding is 3.3 and the width
            // is 25 - 6.6 = 18.4, below the cap of 30.
            float cellWidth = (androidx.compose.ui.unit.h_2.d(widgetSize) / ((float) dailyWeather.hours.size())) - (2 * horizontalPadding);
            if (cellWidth > 30.0f) {
                cellWidth = 30.0f;
            }
            // HourlyCellContent with variant 0 supplies the outer container, which then nests the
            // variant 1 cell content.
            WidgetComposablesKt.TextLine(expo.modules.kotlin.records.formatters.a.i(expo.modules.kotlin.records.formatters.a.k(android.support.v4.media.session.g_2.j(s.a, onClickAction))), 0, 0, 5.0f, cellType.equals("weather") ? weatherIconName : cellType, androidx.compose.runtime.internal.d_2.f(880326994, new HourlyCellContent(dailyWeather, symbolType, cellType, size, scale, context, timeFontSize, cellWidth, horizontalPadding, iconFontSize, 0), composer), composer, 199680, 6);
        }
        w1 endRestartGroup = composer.r();
        if (endRestartGroup == null) {
            return;
        }
        endRestartGroup.d = new HourlyRowLambda(dailyWeather, symbolType, cellType, onClickAction, size, languageIsoCode, i, 1);
    }
}
