/*
 * Draws a wide Glance widget strip for one location, with one row or two. CurrentTemperature draws
 * the temperature text at a fixed or adjusted size. WideLocationNowcast places it in a left group
 * with the weather symbol, a wind or gust value, and a slot for a warning triangle. A right column
 * holds the location name and, when twoRow is true, today's high/low and rain. The rain color
 * comes from themeSetting, or from the nowcast symbol when the setting is "weather", and colors
 * both the rain text and some rain icons.
 */
package com.rallelix.widgetmodule.glance

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.layout.width
import androidx.glance.semantics.contentDescription
import androidx.glance.semantics.semantics
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.rallelix.widgetmodule.R
import com.rallelix.widgetmodule.util.RainType

/**
 * Shows one temperature string inside a Column that centers it vertically, while the caller picks
 * the horizontal alignment; the color has no default and must always be passed.
 */
@Composable
fun CurrentTemperature(tempString: String,
          modifier: GlanceModifier = GlanceModifier,
                       horizontalAlignment: Alignment.Horizontal = Alignment.CenterHorizontally,
          size: TextUnit = 30.sp,
          autoScale: Boolean = false,
          color: ColorProvider) {

    Column(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = horizontalAlignment
    ) {

        // With autoScale false, the given size is used as is; otherwise adjustedFontSize works out
        // the size from the string and the base size.
        val fontSize = if (autoScale) adjustedFontSize(tempString, size) else size

        // The chosen size goes through getNonScaledSp before use, and maxLines = 1 keeps the
        // temperature on a single line.
        Text(text = tempString, style = TextStyle(fontSize = getNonScaledSp(fontSize), fontWeight = FontWeight.Medium, color = color), maxLines = 1)
    }
}

/**
 * displays the following information for a single location:
 *  - current temperature
 *  - current weather state
 *  - current wind or gust speed and direction
 *
 *  a second row contains both the daily high/low temperature and the daily rain prediction
 */
@Composable
fun WideLocationNowcast(weatherInfo: BaseWeatherInfo.Available,
                        windSetting: String,
                        themeSetting: String,
                        foregroundColor: ColorProvider,
                        horizontalPadding: Dp = 0.dp,
                        twoRow: Boolean = true) {

    val context = LocalContext.current

    val today = context.getString(R.string.today)
    val tomorrow = context.getString(R.string.tomorrow)

    // if the theme is set to take the rain color from the weather information, get it
    val rainColor = if(themeSetting == "weather") {
        // With "weather", the theme name comes from symbolToTheme applied to the nowcast symbol;
        // any other setting is passed straight to themeToRainColor as the theme name.
        themeToRainColor(symbolToTheme(weatherInfo.nowcast.symb))
    } else {
        themeToRainColor(themeSetting)
    }

    // The strip is 38dp tall with the daily row and 25dp without it. The padding is added on both
    // the left and right sides.
    Row(modifier = GlanceModifier.fillMaxWidth().height(if(twoRow) 38.dp else 25.dp).padding(horizontal = horizontalPadding),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalAlignment = Alignment.CenterVertically) {

        // This group and the right column at 111 both use defaultWeight, so they share the free
        // width equally.
        Row(modifier = GlanceModifier.defaultWeight(), horizontalAlignment = Alignment.Start, verticalAlignment = Alignment.Top) {
            // The temperature is fixed at 20sp here; autoScale keeps its default of false.
            CurrentTemperature(weatherInfo.nowcast.tempFormatted, horizontalAlignment = Alignment.Start, modifier = GlanceModifier.fillMaxHeight().padding(end = 8.dp), size = 20.sp, color = foregroundColor)
            WeatherSymbol(weatherInfo.nowcast.symbolImage, weatherInfo.nowcast.description, modifier = GlanceModifier.fillMaxHeight(), size = 20.dp)
            var wind = weatherInfo.nowcast.windSpeedFormatted
            var windSymb = weatherInfo.nowcast.windImage

            // Only the exact value "wind" shows sustained wind. Any other value, such as "gust",
            // swaps in both the gust speed and the gust image, so the text and the icon always
            // match.
            if(windSetting != "wind") {
                wind = weatherInfo.nowcast.gustSpeedFormatted
                windSymb = weatherInfo.nowcast.gustImage
            }

            // The raw windSetting and weatherInfo.windUnit are passed along with the chosen value,
            // so WindIconValue gets the setting as well as the number.
            WindIconValue(wind, windSymb, GlanceModifier.padding(start = 8.dp), 25.dp, foregroundColor, Alignment.End, windSetting, weatherInfo.windUnit)
            Spacer(GlanceModifier.width(5.dp))
            // The Box is always placed, with or without a warning; only the triangle inside it
            // depends on weatherInfo.warnings.
            Box(modifier = GlanceModifier.fillMaxHeight(), contentAlignment = Alignment.Center) {
                // The triangle is drawn at 18dp and tinted with the widget_warning color resource,
                // not the foreground color.
                if (weatherInfo.warnings) {
                    Image(
                        provider = ImageProvider(R.drawable.warning_triangle),
                        contentDescription = "weather warning",
                        modifier = GlanceModifier.size(18.dp),
                        colorFilter = ColorFilter.tint(ColorProvider(R.color.widget_warning))
                    )
                }
            }
        }

        // The location name is always shown; the daily details below it appear only in the two-row
        // layout.
        Column(modifier = GlanceModifier.fillMaxHeight().defaultWeight(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.End) {

            Row(modifier = GlanceModifier, horizontalAlignment = Alignment.End, verticalAlignment = Alignment.CenterVertically) {
                Text(text = weatherInfo.name, style = TextStyle(color = foregroundColor, fontWeight = FontWeight.Medium, fontSize = getNonScaledSp(14.sp)), maxLines = 1)
            }

            // daily is read only in this branch, so with twoRow set, weatherInfo.daily needs at
            // least one entry for today at index 0.
            if (twoRow) {
                Row(
                    modifier = GlanceModifier.defaultWeight(),
                    horizontalAlignment = Alignment.End,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // The high/low pair gets a single content description from highLowTemplate
                    // (max first, then min), so the three texts below are announced as one item.
                    Row(modifier = GlanceModifier.defaultWeight().semantics {
                            contentDescription = context.getString(R.string.highLowTemplate, weatherInfo.daily[0].tempMaxFormatted, weatherInfo.daily[0].tempMinFormatted)
                        }, horizontalAlignment = Alignment.Start, verticalAlignment = Alignment.CenterVertically) {
                        Text(
                            text = weatherInfo.daily[0].tempMaxFormatted,
                            style = TextStyle(
                                color = foregroundColor,
                                fontSize = getNonScaledSp(14.sp),
                                fontWeight = FontWeight.Normal
                            ), maxLines = 1
                        )
                        // The separator and the minimum reuse the foreground color, resolved for
                        // this context, at 40% and 80% alpha. The maximum stays at full strength,
                        // so the high reads strongest.
                        Text(
                            text = " | ",
                            style = TextStyle(
                                color = ColorProvider(foregroundColor.getColor(context).copy(alpha = 0.4f)),
                                fontSize = getNonScaledSp(14.sp),
                                fontWeight = FontWeight.Normal
                            ), maxLines = 1
                        )
                        Text(
                            text = weatherInfo.daily[0].tempMinFormatted,
                            style = TextStyle(
                                color = ColorProvider(foregroundColor.getColor(context).copy(alpha = 0.8f)),
                                fontSize = getNonScaledSp(14.sp),
                                fontWeight = FontWeight.Normal
                            ), maxLines = 1
                        )

                    }

                    // The announced text is the precipitation label, a space, then the rain
                    // string. The icon's content description is null, so it adds nothing more.
                    Row(modifier = GlanceModifier.padding(start = 8.dp).semantics {
                        contentDescription =
                            context.getString(R.string.precipitation) + " " + weatherInfo.daily[0].rain
                    }, horizontalAlignment = Alignment.End, verticalAlignment = Alignment.CenterVertically) {
                        // The 1dp top padding shifts the 11dp icon down slightly beside the 14sp
                        // text.
                        Box(modifier = GlanceModifier.padding(top = 1.dp), contentAlignment = Alignment.Center) {
                            Image(
                                provider = ImageProvider(weatherInfo.daily[0].rainImage),
                                contentDescription = null,
                                modifier = GlanceModifier.size(11.dp),
                                // rain and no rain are tinted with the rain color, other types keep the icon's own colors
                                colorFilter = if (weatherInfo.daily[0].rainType == RainType.RAIN || weatherInfo.daily[0].rainType == RainType.NONE)
                                    ColorFilter.tint(ColorProvider(rainColor))
                                else {
                                    null
                                }
                            )
                        }

                        Spacer(GlanceModifier.width(4.dp))
                        // The rain amount uses rainColor, the same color used to tint rain and
                        // no-rain icons above.
                        Text(
                            text = weatherInfo.daily[0].rain,
                            style = TextStyle(
                                color = ColorProvider(rainColor),
                                fontSize = getNonScaledSp(14.sp),
                                fontWeight = FontWeight.Normal
                            ),
                            maxLines = 1
                        )

                    }
                }
            }
        }
    }
}
