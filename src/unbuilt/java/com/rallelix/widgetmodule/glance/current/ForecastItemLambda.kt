/*
 * Holds one forecast cell's data and draws it when invoked inside a composable. The first
 * constructor fixes the title kind. The second takes any kind with a value that must match it: a
 * String for 0, a Day for 1 and an Hour otherwise. invoke casts value, weatherInfo and, for kind
 * 0, the scope to the types its branch expects, so a mismatched pairing throws ClassCastException
 * during composition rather than at construction.
 */
package com.rallelix.widgetmodule.glance.current

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Box
import androidx.glance.layout.Spacer
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.glance.unit.FixedColorProvider
import com.rallelix.widgetmodule.glance.AvailableWeatherInfo
import com.rallelix.widgetmodule.glance.Day
import com.rallelix.widgetmodule.glance.Hour
import com.rallelix.widgetmodule.glance.WeatherInfo
import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly
import com.rallelix.widgetmodule.glance.scaledFontSize
import com.rallelix.widgetmodule.util.PrecipitationType
import java.util.Locale

/**
 * Content of a forecast cell: kind 0 shows a title, kind 1 a day's precipitation,
 * any other kind an hour's precipitation.
 */
class ForecastItemLambda {
    private val kind: Int
    /**
     * Typed Any; invoke casts it according to kind.
     */
    private val value: Any
    private val colorProvider: FixedColorProvider
    /**
     * Declared as the broad AvailableWeatherInfo. Kinds 0 and 1 need WeatherInfo.Available, and
     * every other kind needs WeatherInfoExtHourly.Available.
     */
    private val weatherInfo: AvailableWeatherInfo
    /**
     * A color resource id, used for the text of non-snow precipitation and passed to
     * CurrentWeatherDetails for titles.
     */
    private val colorRes: Int

    /**
     * This constructor accepts only WeatherInfo.Available, which guarantees the kind 0 cast in
     * invoke succeeds.
     */
    constructor(
        colorRes: Int,
        colorProvider: FixedColorProvider,
        weatherInfo: WeatherInfo.Available,
        title: String
    ) {
        kind = 0
        value = title
        this.colorProvider = colorProvider
        this.weatherInfo = weatherInfo
        this.colorRes = colorRes
    }

    /**
     * The caller must choose weatherInfo to fit kind, because this signature accepts any
     * AvailableWeatherInfo while invoke casts to a narrower type.
     */
    constructor(
        value: Any,
        weatherInfo: AvailableWeatherInfo,
        colorProvider: FixedColorProvider,
        context: Context,
        colorRes: Int,
        kind: Int
    ) {
        this.kind = kind
        this.value = value
        this.weatherInfo = weatherInfo
        this.colorProvider = colorProvider
        this.colorRes = colorRes
    }

    @Composable
    operator fun invoke(scope: Any) {
        when (kind) {
            0 -> with(scope as androidx.glance.layout.s) {
                val title = value as String
                val available = weatherInfo as WeatherInfo.Available
                // Locale.ROOT gives the same uppercasing on every device, whatever the user's
                // language.
                Text(
                    text = title.uppercase(Locale.ROOT),
                    style = TextStyle(
                        color = colorProvider,
                        fontSize = scaledFontSize(12.sp),
                        fontWeight = FontWeight.Medium
                    ),
                    maxLines = 1
                )
                // The spacer takes all leftover space in the scope, pushing the details box to the
                // far end of the cell.
                Spacer(GlanceModifier.defaultWeight())
                Box(
                    modifier = GlanceModifier,
                    contentAlignment = androidx.glance.layout.c_2.d
                ) {
                    CurrentWeatherDetails(available, colorRes)
                }
            }

            1 -> {
                val day = value as Day
                val available = weatherInfo as WeatherInfo.Available
                val precipitationType = day.precipitationType
                val precipitation = day.precipitation
                // Snow keeps a " mm" suffix and only turns " in" into a double prime, so "4 mm"
                // stays "4 mm" and "1 in" becomes "1″". Other types drop " mm", so "4 mm" becomes
                // "4" and "0.2 in" becomes "0.2″".
                val snowValue = if (precipitationType == PrecipitationType.SNOW) {
                    precipitation.replace(" in", "\u2033")
                } else {
                    precipitation.replace(" mm", "").replace(" in", "\u2033")
                }

                // Only snow with precipitationUnit "mm", the case that keeps its suffix, gets
                // 12sp. Everything else gets 14sp.
                val rainFontSize =
                    if (precipitationType == PrecipitationType.SNOW && available.precipitationUnit == "mm") {
                        scaledFontSize(12.sp)
                    } else {
                        scaledFontSize(14.sp)
                    }

                // NONE is checked first because it also differs from SNOW. It gets the base color
                // at 40% alpha. Other non-snow types use the colorRes resource, and snow keeps the
                // base color unchanged.
                val textColor: ColorProvider = when {
                    precipitationType == PrecipitationType.NONE ->
                        ColorProvider(colorProvider.color.copy(alpha = 0.4f))

                    precipitationType != PrecipitationType.SNOW -> ColorProvider(colorRes)
                    else -> colorProvider
                }

                Text(
                    text = snowValue,
                    modifier = GlanceModifier,
                    style = TextStyle(
                        color = textColor,
                        fontSize = rainFontSize,
                        fontWeight = FontWeight.Normal
                    ),
                    maxLines = 1
                )
            }

            else -> {
                // The formatting rules match kind 1 but read from an Hour.
                val hour = value as Hour
                // This cast throws if the second constructor was given any other
                // AvailableWeatherInfo. Its precipitationUnit drives the 12sp snow case.
                val available = weatherInfo as WeatherInfoExtHourly.Available
                val precipitationType = hour.precipitationType
                val precipitation = hour.precipitation
                val snowValue = if (precipitationType == PrecipitationType.SNOW) {
                    precipitation.replace(" in", "\u2033")
                } else {
                    precipitation.replace(" mm", "").replace(" in", "\u2033")
                }

                val rainFontSize =
                    if (precipitationType == PrecipitationType.SNOW && available.precipitationUnit == "mm") {
                        scaledFontSize(12.sp)
                    } else {
                        scaledFontSize(14.sp)
                    }

                // The order matters here as in kind 1: NONE must be tested before the non-snow
                // case, or it would get the colorRes color.
                val textColor: ColorProvider = when {
                    precipitationType == PrecipitationType.NONE ->
                        ColorProvider(colorProvider.color.copy(alpha = 0.4f))

                    precipitationType != PrecipitationType.SNOW -> ColorProvider(colorRes)
                    else -> colorProvider
                }

                Text(
                    text = snowValue,
                    modifier = GlanceModifier,
                    style = TextStyle(
                        color = textColor,
                        fontSize = rainFontSize,
                        fontWeight = FontWeight.Normal
                    ),
                    maxLines = 1
                )
            }
        }
    }
}
