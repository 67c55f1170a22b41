/*
 * Forwards the day, text colour, context and rain colour to DailyLargeRainLabel, giving the large
 * daily column's precipitation row a ColumnScope entry point.
 */
package com.rallelix.widgetmodule.glance.daily

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import androidx.glance.unit.ColorProvider
import com.rallelix.widgetmodule.glance.Day

@Composable
internal fun ColumnScope.DailyLargePrecipitation(
    day: Day,
    provider: ColorProvider,
    context: Context,
    rainColor: Int
) {
    DailyLargeRainLabel(day, provider, context, rainColor)
}
