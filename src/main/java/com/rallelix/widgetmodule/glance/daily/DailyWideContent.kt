/*
 * Renders the body of the wide daily widget: a single-row location and nowcast header on top, then
 * a row of per-day columns beneath it. Both parts read the same weatherInfo. Only the header
 * receives the wind and theme settings; the day columns get just the data and the foreground
 * colour.
 */
package com.rallelix.widgetmodule.glance.daily

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.dp
import androidx.glance.GlanceModifier
import androidx.glance.layout.Alignment
import androidx.glance.layout.ColumnScope
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.unit.ColorProvider
import com.rallelix.widgetmodule.glance.BaseWeatherInfo
import com.rallelix.widgetmodule.glance.WeatherInfo
import com.rallelix.widgetmodule.glance.WideLocationNowcast

internal class DailyWideContent(
    private val weatherInfo: WeatherInfo.Available,
    private val windSetting: String,
    private val themeSetting: String,
    private val foregroundColor: ColorProvider
) {
    @Composable
    operator fun invoke(scope: ColumnScope) = with(scope) {
        // weatherInfo is cast to BaseWeatherInfo.Available for the header. twoRow = false and
        // 10.dp of horizontal padding are passed to WideLocationNowcast.
        WideLocationNowcast(
            weatherInfo = weatherInfo as BaseWeatherInfo.Available,
            windSetting = windSetting,
            themeSetting = themeSetting,
            foregroundColor = foregroundColor,
            horizontalPadding = 10.dp,
            twoRow = false
        )
        // The day row asks for the full width and remaining height and centres its children both
        // ways.
        Row(
            modifier = GlanceModifier.fillMaxWidth().fillMaxHeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            DailyWideDayRow(
                weatherInfo = weatherInfo,
                foregroundColor = foregroundColor
            ).invoke(this@Row)
        }
    }
}
