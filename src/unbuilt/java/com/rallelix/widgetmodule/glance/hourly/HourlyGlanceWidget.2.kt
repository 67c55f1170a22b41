package com.rallelix.widgetmodule.glance.hourly

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.glance.semantics.contentDescription
import androidx.glance.semantics.semantics
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.rallelix.widgetmodule.glance.AppWidgetColumn
import com.rallelix.widgetmodule.glance.AqiValue
import com.rallelix.widgetmodule.glance.UvValue
import com.rallelix.widgetmodule.glance.VerticalDivider
import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly
import com.rallelix.widgetmodule.glance.WeatherSymbol
import com.rallelix.widgetmodule.glance.WideLocationNowcast
import com.rallelix.widgetmodule.glance.WindIconValue
import com.rallelix.widgetmodule.glance.adjustedFontSize
import com.rallelix.widgetmodule.glance.getNonScaledSp
import com.rallelix.widgetmodule.glance.symbolToTheme
import com.rallelix.widgetmodule.glance.themeToRainColor
import com.rallelix.widgetmodule.util.RainType
import com.rallelix.widgetmodule.util.getLocalizedHour

/**
 * Draws a single-line, medium-weight temperature text, vertically centred in its own column. When
 * autoScale is true, the size is fitted to tempString starting from size; otherwise size is used
 * as given.
 */
@Composable
fun CurrentTemperature(
    tempString: String,
    modifier: GlanceModifier = GlanceModifier,
    horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    size: TextUnit = 30.sp,
    autoScale: Boolean = false,
    color: ColorProvider
) {
    Column(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = horizontalAlignment
    ) {
        // The auto-scaled size is derived from the string first, then passed through
        // getNonScaledSp. Both paths go through the same final conversion.
        val adjustedSize = if (autoScale) {
            adjustedFontSize(tempString, size)
        } else size
        val nonScaledSize = getNonScaledSp(adjustedSize)
        Text(
            text = tempString,
            style = TextStyle(
                color = color,
                fontSize = nonScaledSize,
                fontWeight = FontWeight.Medium
            ),
            maxLines = 1
        )
    }
}

/**
 * Large 290x170dp hourly layout. A location/nowcast header sits above one equal-weight cell per
 * entry in weatherInfo.hourly. Each cell shows the hour, symbol and temperature, then the two
 * optional rows chosen by additional1Setting and additional2Setting: "aqi", "prec", "uvi" or
 * "wind". themeSetting "weather" derives the background and rain colour from the nowcast symbol.
 */
@Composable
fun HourlyLarge(
    weatherInfo: WeatherInfoExtHourly.Available,
    windSetting: String,
    themeSetting: String,
    additional1Setting: String,
    additional2Setting: String,
    onClick: Action,
    foregroundColor: ColorProvider,
    extraSetting: String? = null
) {
    val context = LocalContext.current
    val weatherTheme = symbolToTheme(weatherInfo.nowcast.symb)
    // With "weather" the rain colour follows the nowcast symbol's theme. Otherwise it follows the
    // chosen theme, matching effWeatherTheme.
    var rainColor: Int
    if (themeSetting == "weather")
        rainColor = themeToRainColor(symbolToTheme(weatherInfo.nowcast.symb))
    else
        rainColor = themeToRainColor(themeSetting)
    val size = LocalSize.current
    val additional = listOf(additional1Setting,additional2Setting)
    val effWeatherTheme = if (themeSetting == "weather") weatherTheme else themeSetting
    AppWidgetColumn(
        modifier = GlanceModifier.clickable(onClick).width(290.dp).height(170.dp),
        backgroundThemeColor = effWeatherTheme,
        vericalDefaultPadding = 8.dp
    ) {
        WideLocationNowcast(
            weatherInfo,
            windSetting,
            themeSetting,
            foregroundColor,
            7.dp,
            true
        )
        Row(
            modifier = GlanceModifier.fillMaxWidth().fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Every hour cell gets the same weight, so the cell width shrinks as the hourly list
            // grows. An empty list leaves the row blank.
            weatherInfo.hourly.forEachIndexed() { hourIndex, hour ->
                Row(
                    modifier =
                        GlanceModifier
                            .fillMaxHeight()
                            .defaultWeight(),
                    horizontalAlignment = Alignment.CenterHorizontally,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Column(
                        modifier = GlanceModifier.fillMaxHeight().defaultWeight(),
                        verticalAlignment = Alignment.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The same 18dp is used for the hour label's height and passed to
                        // WeatherSymbol, keeping the label and symbol rows aligned across cells.
                        val columnHeight = 18.dp
                        Column(
                            modifier = GlanceModifier.height(columnHeight),
                            verticalAlignment = Alignment.CenterVertically,
                            horizontalAlignment = Alignment.CenterHorizontally
                        ) {
                            Text(
                                text = getLocalizedHour(context, hour.time),
                                style = TextStyle(
                                    color = foregroundColor,
                                    fontSize = getNonScaledSp(12.sp),
                                    fontWeight = FontWeight.Normal
                                ),
                                maxLines = 1
                            )
                        }
                        WeatherSymbol(hour.symbolImage, hour.description, GlanceModifier.defaultWeight(), columnHeight)
                        CurrentTemperature(
                            " " + hour.tempFormatted,
                            GlanceModifier.defaultWeight().fillMaxWidth(),
                            Alignment.CenterHorizontally,
                            16.sp,
                            false,
                            foregroundColor
                        )
                        // The slots render in order, first then second. A value matching no branch
                        // renders nothing in that slot. The same value in both slots renders
                        // twice.
                        additional.forEach { item ->
                            when (item) {
                                "aqi" ->
                                    AqiValue(
                                        aqi = hour.aqi,
                                        iconSize = 25.dp,
                                        frontgroundColor = foregroundColor
                                    )

                                "prec" ->
                                    Column(
                                        modifier = GlanceModifier
                                            .fillMaxHeight()
                                            .defaultWeight()
                                            .semantics {
                                                // The accessibility label uses the unshortened
                                                // hour.rain, so the unit is spoken even when the
                                                // visible text drops it.
                                                contentDescription = context.getString(
                                                    com.rallelix.widgetmodule.R.string.precipitation
                                                ) + " " + hour.rain
                                            },
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // Snow keeps its unit suffix apart from inches, while
                                        // other types drop " mm". So "2.5 mm" rain shows "2.5",
                                        // and any " in" value becomes a trailing double quote,
                                        // e.g. "0.1 in" shows 0.1".
                                        val buildRainText = if (hour.rainType == RainType.SNOW)
                                            hour.rain.replace(" in", "\"")
                                        else
                                            hour.rain.replace(" mm", "").replace(" in", "\"")
                                        // Snow text still carries its unit, so it gets the smaller
                                        // 12sp instead of 14sp to fit in the one-line cell.
                                        val fontSize = if (hour.rainType == RainType.SNOW)
                                            12.sp
                                        else
                                            14.sp
                                        val nonScaledSize = getNonScaledSp(fontSize)
                                        // Hours with no precipitation are dimmed to 40% of the
                                        // foreground alpha. Snow uses the plain foreground colour.
                                        // Every other type uses the theme's rain colour.
                                        val rainTextColor = if (hour.rainType == RainType.NONE)
                                            ColorProvider(foregroundColor.getColor(context).copy(alpha = 0.4f))
                                        else if (hour.rainType == RainType.SNOW)
                                            foregroundColor
                                        else
                                            ColorProvider(rainColor)
                                        val precitationText = buildRainText
                                        Text(
                                            text = precitationText,
                                            style = TextStyle(
                                                color = rainTextColor,
                                                fontSize = nonScaledSize,
                                                fontWeight = FontWeight.Normal
                                            ),
                                            maxLines = 1
                                        )
                                    }

                                "uvi" ->
                                    UvValue(
                                        value = hour.uvi,
                                        iconSize = 25.dp,
                                        frontgroundColor = foregroundColor
                                    )

                                "wind" ->
                                    WindIconValue(
                                        value = if (windSetting == "wind") hour.windSpeedFormatted else hour.gustSpeedFormatted,
                                        windImage = if (windSetting == "wind") hour.windImage else hour.gustImage,
                                        iconModifier = GlanceModifier.defaultWeight(),
                                        iconSize = 25.dp,
                                        foregroundColor = foregroundColor,
                                        windSetting = windSetting,
                                        windUnit = weatherInfo.windUnit
                                    )
                            }
                        }
                    }
                    // A divider follows only the hour cells with index 0 to 4. No divider is drawn
                    // after index 5 or any later cell.
                    if (hourIndex < 5)
                        VerticalDivider(
                            GlanceModifier,
                            ColorProvider(foregroundColor.getColor(context).copy(alpha = 0.2f)),
                            0.5.dp,
                            8.dp
                        )
                }
            }
        }
    }
}
/**
 * Compact 290x92dp variant. It shows the same header, then per-hour time, symbol and temperature
 * only, with no optional rows and no dividers.
 */
@Composable
fun HourlyWide(
    weatherInfo: WeatherInfoExtHourly.Available,
    windSetting: String,
    themeSetting: String,
    onClick: Action,
    foregroundColor: ColorProvider,
    extraSetting: String? = null
) {
    val context = LocalContext.current
    val weatherTheme = symbolToTheme(weatherInfo.nowcast.symb)
    val size = LocalSize.current
    val effWeatherTheme = if (themeSetting == "weather") weatherTheme else themeSetting
    AppWidgetColumn(
        modifier = GlanceModifier.clickable(onClick).width(290.dp).height(92.dp),
        backgroundThemeColor = effWeatherTheme,
        vericalDefaultPadding = 5.dp
    ) {
        Column(
            modifier = GlanceModifier.fillMaxWidth().fillMaxHeight(),
            verticalAlignment = Alignment.Top,
            horizontalAlignment = Alignment.Start
        ) {
            WideLocationNowcast(
                weatherInfo,
                windSetting,
                themeSetting,
                foregroundColor,
                10.dp,
                false
            )
            Row(
                modifier = GlanceModifier.fillMaxWidth().fillMaxHeight(),
                horizontalAlignment = Alignment.CenterHorizontally,
                verticalAlignment = Alignment.CenterVertically
            ) {
                // Each hour column shares the row width equally. Nothing is drawn under the header
                // when hourly is empty.
                weatherInfo.hourly.forEach { hour ->
                    Column(
                        modifier = GlanceModifier.fillMaxHeight().defaultWeight(),
                        verticalAlignment = Alignment.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = getLocalizedHour(context,hour.time),
                            style = TextStyle(
                                color = foregroundColor,
                                fontSize = getNonScaledSp(12.sp),
                                fontWeight = FontWeight.Normal
                            ),
                            maxLines = 1
                        )
                        WeatherSymbol(hour.symbolImage, hour.description, GlanceModifier.defaultWeight(), 18.dp)
                        CurrentTemperature(
                            " " + hour.tempFormatted,
                            GlanceModifier.defaultWeight().fillMaxWidth(),
                            Alignment.CenterHorizontally,
                            16.sp,
                            false,
                            foregroundColor
                        )
                    }
                }
            }
        }
    }
}
