/*
 * Draws the whole strip of days for the large daily widget. It walks weatherInfo.daily and places
 * one equally weighted cell per day in the caller's RowScope. Each cell receives its list index,
 * so DailyLargeDayCell can decide whether a divider follows it.
 */
package com.rallelix.widgetmodule.glance.daily

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxHeight
import androidx.glance.unit.ColorProvider
import com.rallelix.widgetmodule.glance.WeatherInfo

internal class DailyLargeDayRow(
    private val weatherInfo: WeatherInfo.Available,
    private val foregroundColor: ColorProvider,
    private val context: Context,
    private val additional: List<String>,
    private val windSetting: String,
    private val rainColor: Int
) {
    @Composable
    operator fun invoke(scope: RowScope) = with(scope) {
        // An empty daily list draws nothing. With six days, each wrapper row gets the same default
        // weight and so a sixth of the width.
        weatherInfo.daily.forEachIndexed { i, day ->
            val dayModifier = GlanceModifier.fillMaxHeight().defaultWeight()
            Row(
                modifier = dayModifier,
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The index i passed here is what limits the dividers to the early cells.
                DailyLargeDayCell(
                    index = i,
                    foregroundColor = foregroundColor,
                    context = context,
                    day = day,
                    additional = additional,
                    windSetting = windSetting,
                    weatherInfo = weatherInfo,
                    rainColor = rainColor
                ).invoke(this@Row)
            }
        }
    }
}
