/*
 * Draws one day of the wide daily strip as a compact column: a one-line short weekday, the weather
 * symbol and the maximum temperature. Unlike the large layout, it has no optional rows, no divider
 * and no minimum temperature.
 */
package com.rallelix.widgetmodule.glance.daily

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.fillMaxWidth
import androidx.glance.semantics.contentDescription
import androidx.glance.semantics.semantics
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.rallelix.widgetmodule.glance.CurrentTemperature
import com.rallelix.widgetmodule.glance.Day
import com.rallelix.widgetmodule.glance.WeatherSymbol
import com.rallelix.widgetmodule.glance.getNonScaledSp
import com.rallelix.widgetmodule.util.getWeekday
import com.rallelix.widgetmodule.util.getWeekdayLong

internal class DailyWideDayColumn(
    private val day: Day,
    private val foregroundColor: ColorProvider
) {
    @Composable
    operator fun invoke(scope: ColumnScope) = with(scope) {
        // The visible text is the short weekday from getWeekday, while the semantics description
        // uses getWeekdayLong so accessibility services read the long form. maxLines = 1 keeps the
        // label to one line, and the font size is getNonScaledSp applied to 12.sp.
        Text(
            getWeekday(day.time),
            GlanceModifier.semantics {
                contentDescription = getWeekdayLong(day.time)
            },
            style = TextStyle(
                color = foregroundColor,
                fontSize = getNonScaledSp(12.sp),
                fontWeight = FontWeight.Normal,
            ),
            maxLines = 1
        )
        // The symbol and the temperature below it each take one weight share of the height left
        // under the weekday label.
        WeatherSymbol(
            symbol = day.symbolImage,
            description = day.description,
            modifier = GlanceModifier.defaultWeight(),
            size = 18.dp
        )
        // The temperature is the formatted maximum with a leading space, drawn at a fixed 16.sp
        // because autoScale is false.
        CurrentTemperature(
            tempString = " ${day.tempMaxFormatted}",
            modifier = GlanceModifier.defaultWeight().fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally,
            size = 16.sp,
            autoScale = false,
            color = foregroundColor
        )
    }
}
