/*
 * Builds the vertical stack for one day of the large daily layout: a fixed-height header, the
 * weather symbol, the maximum temperature, then one extra row for each entry of the additional
 * list. Everything draws into the ColumnScope handed in by DailyLargeDayCell. The weighted rows
 * split whatever height is left after the header.
 */
package com.rallelix.widgetmodule.glance.daily

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.semantics.contentDescription
import androidx.glance.semantics.semantics
import androidx.glance.unit.ColorProvider
import com.rallelix.widgetmodule.R
import com.rallelix.widgetmodule.glance.CurrentTemperature
import com.rallelix.widgetmodule.glance.Day
import com.rallelix.widgetmodule.glance.UvValue
import com.rallelix.widgetmodule.glance.WeatherInfo
import com.rallelix.widgetmodule.glance.WeatherSymbol
import com.rallelix.widgetmodule.glance.WindIconValue

/**
 * Holds everything needed to draw one day. windSetting picks sustained or gust wind values, and
 * rainColor is passed unchanged to the precipitation row.
 */
internal class DailyLargeDayColumn(
    private val day: Day,
    private val foregroundColor: ColorProvider,
    private val additional: List<String>,
    private val windSetting: String,
    private val weatherInfo: WeatherInfo.Available,
    private val context: Context,
    private val rainColor: Int
) {
    @Composable
    operator fun invoke(scope: ColumnScope) = with(scope) {
        // The header column has a fixed 18.dp height, so it takes no part in the weight split
        // shared by the symbol, the temperature and the optional rows.
        Column(
            modifier = GlanceModifier.height(18.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DailyLargeHeader(day, foregroundColor)
        }
        // The symbol and its description come straight from the day, and defaultWeight gives the
        // symbol one share of the leftover height.
        WeatherSymbol(
            symbol = day.symbolImage,
            description = day.description,
            modifier = GlanceModifier.defaultWeight(),
            size = 18.dp
        )
        // The text is the formatted maximum with a leading space. autoScale is false, so a fixed
        // 16.sp size is requested.
        CurrentTemperature(
            tempString = " ${day.tempMaxFormatted}",
            modifier = GlanceModifier.defaultWeight().fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            size = 16.sp,
            autoScale = false,
            color = foregroundColor
        )
        // Optional rows chosen by the widget configuration
        additional.forEach {
            // Rows appear in list order. A key other than "min", "prec", "wind" or "uvi" matches
            // no branch and draws nothing, and a repeated key draws its row again. "min" uses the
            // foreground colour at 70% alpha. For "wind", a windSetting of exactly "wind" selects
            // the sustained speed and image, and any other value selects the gust speed and image.
            // windSetting itself is also passed on as the type.
            when(it) {
                "min" -> CurrentTemperature(
                    tempString = " ${day.tempMinFormatted}",
                    modifier = GlanceModifier.defaultWeight().fillMaxWidth(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    size = 16.sp,
                    autoScale = false,
                    color = ColorProvider(foregroundColor.getColor(context).copy(alpha = 0.7f))
                )
                "prec" -> Column(
                    modifier = GlanceModifier.fillMaxHeight().defaultWeight()
                        .semantics {
                            // The accessibility description joins the precipitation string, a
                            // space and day.rain. For example, a string "Precipitation" and a rain
                            // value "2 mm" give "Precipitation 2 mm".
                            contentDescription = context.getString(R.string.precipitation) + " ${day.rain}"
                        },
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // rainColor is a colour resource id, unlike the ColorProvider used for the text.
                    DailyLargePrecipitation(day, foregroundColor, context, rainColor)
                }
                "wind" -> WindIconValue(
                    value = when (windSetting) {
                        "wind" -> day.windSpeedFormatted
                        else -> day.gustSpeedFormatted
                    },
                    windImage = when (windSetting) {
                        "wind" -> day.windImage
                        else -> day.gustImage
                    },
                    modifier = GlanceModifier.defaultWeight(),
                    size = 25.dp,
                    color = foregroundColor,
                    type = windSetting,
                    unit = weatherInfo.windUnit
                )
                "uvi" -> UvValue(
                    value = day.uvi,
                    size = 25.dp,
                    textColor = foregroundColor
                )
            }
        }
    }
}
