/*
 * Shows one day's short weekday name as a single-line label in the large daily widget layout.
 * Screen readers announce the long weekday name instead, and the 12sp size is passed through
 * getNonScaledSp.
 */
package com.rallelix.widgetmodule.glance.daily

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope
import androidx.glance.semantics.contentDescription
import androidx.glance.semantics.semantics
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.rallelix.widgetmodule.glance.Day
import com.rallelix.widgetmodule.glance.getNonScaledSp
import com.rallelix.widgetmodule.util.getWeekday
import com.rallelix.widgetmodule.util.getWeekdayLong

@Composable
internal fun ColumnScope.DailyLargeDayLabel(day: Day, foregroundColor: ColorProvider) {
    // Both the visible text and the content description come from the same day.time, so the short
    // and long names always refer to the same day.
    Text(
        modifier = GlanceModifier.semantics { contentDescription = getWeekdayLong(day.time) },
        text = getWeekday(day.time),
        style = TextStyle(
            color = foregroundColor,
            fontSize = getNonScaledSp(12.sp),
            fontWeight = FontWeight.Normal
        ),
        maxLines = 1
    )
}
