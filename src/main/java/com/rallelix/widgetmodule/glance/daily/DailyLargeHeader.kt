/*
 * Wraps DailyLargeDayLabel for the top of a large daily day column, passing the day and foreground
 * colour unchanged.
 */
package com.rallelix.widgetmodule.glance.daily

import androidx.compose.runtime.Composable
import androidx.glance.layout.ColumnScope
import androidx.glance.unit.ColorProvider
import com.rallelix.widgetmodule.glance.Day

@Composable
internal fun ColumnScope.DailyLargeHeader(
    day: Day,
    foregroundColor: ColorProvider
) {
    DailyLargeDayLabel(day, foregroundColor)
}
