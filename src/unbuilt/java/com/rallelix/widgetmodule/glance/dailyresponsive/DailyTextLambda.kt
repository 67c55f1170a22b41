/*
 * Draws one precipitation text cell for a forecast row. When kind is 0 the item and info are read
 * as Day and WeatherInfo.Available; any other kind reads them as Hour and
 * WeatherInfoExtHourly.Available. Both branches apply identical text, color and size rules.
 */
package com.rallelix.widgetmodule.glance.dailyresponsive

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.glance.GlanceModifier
import androidx.glance.layout.RowScope
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import androidx.glance.unit.FixedColorProvider
import com.rallelix.widgetmodule.glance.Day
import com.rallelix.widgetmodule.glance.Hour
import com.rallelix.widgetmodule.glance.WeatherInfo
import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly
import com.rallelix.widgetmodule.util.PrecipitationType

/**
 * item and info are typed Any and cast in invoke, so a pair that does not match kind throws
 * ClassCastException during composition.
 */
internal class DailyTextLambda(
    private val item: Any,
    private val info: Any,
    private val snowFontSize: TextUnit,
    private val fontSize: TextUnit,
    private val color: FixedColorProvider,
    context: Context?,
    private val colorRes: Int,
    private val kind: Int
) {
    @Composable
    operator fun invoke(scope: RowScope) {
        when (kind) {
            0 -> {
                val item = item as Day
                val info = info as WeatherInfo.Available
                // Snow keeps " mm" and turns " in" into ″, so "5 mm" stays "5 mm". Other types
                // strip " mm", so "5 mm" becomes "5", while "0.2 in" becomes "0.2″". NONE uses the
                // base color at 40% alpha, SNOW the base color, and anything else colorRes.
                // snowFontSize applies only to snow with the unit "mm", where the suffix is kept.
                Text(
                    text = if (item.precipitationType == PrecipitationType.SNOW) {
                        item.precipitation.replace(" in", "″")
                    } else item.precipitation.replace(" mm", "")
                        .replace(" in", "″"),
                    modifier = GlanceModifier,
                    style = TextStyle(
                        color = if (item.precipitationType == PrecipitationType.NONE) ColorProvider(
                            color.color.copy(alpha = .4f)
                        ) else if (item.precipitationType == PrecipitationType.SNOW) color else ColorProvider(
                            colorRes
                        ),
                        fontSize = if (item.precipitationType == PrecipitationType.SNOW && (info.precipitationUnit) == "mm") snowFontSize else fontSize,
                        fontWeight = FontWeight.Normal
                    ), maxLines = 1
                )
            }

            else -> {
                val item = item as Hour
                val info = info as WeatherInfoExtHourly.Available
                // Same rules as the daily branch, with the unit read from the hourly info.
                Text(
                    text = if (item.precipitationType == PrecipitationType.SNOW) {
                        item.precipitation.replace(" in", "″")
                    } else item.precipitation.replace(" mm", "")
                        .replace(" in", "″"),
                    modifier = GlanceModifier,
                    style = TextStyle(
                        color = if (item.precipitationType == PrecipitationType.NONE) ColorProvider(
                            color.color.copy(alpha = .4f)
                        ) else if (item.precipitationType == PrecipitationType.SNOW) color else ColorProvider(
                            colorRes
                        ),
                        fontSize = if (item.precipitationType == PrecipitationType.SNOW && (info.precipitationUnit) == "mm") snowFontSize else fontSize,
                        fontWeight = FontWeight.Normal
                    ), maxLines = 1
                )
            }
        }
    }

}
