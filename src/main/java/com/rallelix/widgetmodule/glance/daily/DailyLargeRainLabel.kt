/*
 * Shows a day's precipitation amount as a single-line label in the large daily widget layout. The
 * day's RainType picks the text format, the color and the size.
 */
package com.rallelix.widgetmodule.glance.daily

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.layout.ColumnScope
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.rallelix.widgetmodule.glance.Day
import com.rallelix.widgetmodule.glance.getNonScaledSp
import com.rallelix.widgetmodule.util.RainType

@Composable
internal fun ColumnScope.DailyLargeRainLabel(
    day: Day,
    foregroundColor: ColorProvider,
    context: Context,
    rainColor: Int
) {
    // Snow only turns " in" into a quote mark, so "2 cm" stays as it is. Other types drop " mm"
    // and also convert inches: "3 mm" becomes "3" and "0.2 in" becomes "0.2\"".
    Text(
        modifier = GlanceModifier,
        text = if (day.rainType == RainType.SNOW) day.rain.replace(
            " in",
            "\""
        ) else day.rain.replace(
            " mm",
            ""
        ).replace(
            " in",
            "\""
        ),
        style = TextStyle(
            color = if (day.rainType == RainType.NONE) {
                // With no precipitation, the foreground color is resolved through context and
                // dimmed to 40% alpha.
                ColorProvider(
                    foregroundColor.getColor(context).copy(alpha = 0.4f)
                )
            } else if (day.rainType == RainType.SNOW) {
                // Snow uses the plain foreground color, not rainColor.
                foregroundColor
            } else {
                // The rainColor int is wrapped as a fixed color and is not dimmed.
                ColorProvider(
                    rainColor
                )
            },
            fontSize = (if (day.rainType == RainType.SNOW) {
                // Snow text is 12sp and all other types are 14sp; both sizes pass through
                // getNonScaledSp.
                12.sp
            } else {
                14.sp
            }).let { getNonScaledSp(it) },
            fontWeight = FontWeight.Normal
        ),
        maxLines = 1
    )
}
