/*
 * Spreads weatherInfo.daily across the caller's row, with one top-aligned, full-height column per
 * day, each drawn by DailyWideDayColumn.
 */
package com.rallelix.widgetmodule.glance.daily

import androidx.compose.runtime.Composable
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxHeight
import androidx.glance.unit.ColorProvider
import com.rallelix.widgetmodule.glance.WeatherInfo

internal class DailyWideDayRow(
    private val weatherInfo: WeatherInfo.Available,
    private val foregroundColor: ColorProvider
) {
    @Composable
    operator fun invoke(scope: RowScope) = with(scope) {
        // Every column gets defaultWeight, so the width is split evenly. With five days each
        // column takes a fifth, and an empty list draws nothing.
        weatherInfo.daily.forEach { day ->
            val dayModifier = GlanceModifier.fillMaxHeight().defaultWeight()
            Column(
                modifier = dayModifier,
                verticalAlignment = Alignment.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                DailyWideDayColumn(
                    day = day,
                    foregroundColor = foregroundColor
                ).invoke(this@Column)
            }
        }
    }
}
