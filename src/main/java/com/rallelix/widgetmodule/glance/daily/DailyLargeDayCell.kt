/*
 * Lays out one day of the large daily forecast inside a row: a weighted, full-height column that
 * holds the day's content, followed by a thin vertical divider for early indices. The caller
 * supplies the RowScope and the day's position in the list. All of the day's content is delegated
 * to DailyLargeDayColumn.
 */
package com.rallelix.widgetmodule.glance.daily

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.RowScope
import androidx.glance.layout.fillMaxHeight
import androidx.glance.unit.ColorProvider
import com.rallelix.widgetmodule.glance.Day
import com.rallelix.widgetmodule.glance.VerticalDivider
import com.rallelix.widgetmodule.glance.WeatherInfo

internal class DailyLargeDayCell(
    private val index: Int,
    private val foregroundColor: ColorProvider,
    private val context: Context,
    private val day: Day,
    private val additional: List<String>,
    private val windSetting: String,
    private val weatherInfo: WeatherInfo.Available,
    private val rainColor: Int
) {
    @Composable
    operator fun invoke(scope: RowScope) = with(scope) {
        // defaultWeight lets the content column take whatever width the divider leaves, so the
        // divider keeps its fixed thickness while the column stretches.
        val dayModifier = GlanceModifier.fillMaxHeight().defaultWeight()
        Column(
            modifier = dayModifier,
            verticalAlignment = Alignment.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DailyLargeDayColumn(
                day = day,
                foregroundColor = foregroundColor,
                additional = additional,
                windSetting = windSetting,
                weatherInfo = weatherInfo,
                context = context,
                rainColor = rainColor
            ).invoke(this@Column)
        }
        // Divider after each of the first five days
        if (index < 5) {
            // Indices 0 through 4 get a divider and index 5 and above get none. Its colour is the
            // foreground colour, resolved with the context, at 20% alpha, so it is fainter than
            // the text.
            VerticalDivider(
                modifier = GlanceModifier,
                provider = ColorProvider(foregroundColor.getColor(context).copy(alpha = 0.2f)),
                thickness = 0.5.dp,
                verticalPadding = 8.dp
            )
        }
    }
}
