package com.rallelix.widgetmodule.glance.current

import androidx.compose.runtime.Composable
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.ColorFilter
import androidx.glance.GlanceModifier
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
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
import com.rallelix.widgetmodule.glance.AppWidgetColumn
import com.rallelix.widgetmodule.glance.WeatherInfo
import com.rallelix.widgetmodule.glance.WeatherSymbol
import com.rallelix.widgetmodule.glance.WindIconValue
import com.rallelix.widgetmodule.glance.adjustedFontSize
import com.rallelix.widgetmodule.glance.getNonScaledSp
import com.rallelix.widgetmodule.glance.symbolToTheme
import com.rallelix.widgetmodule.glance.themeToRainColor
import com.rallelix.widgetmodule.util.RainType

/**
 * Draws the current temperature on a single line. With autoScale, the size is derived from the
 * formatted text and fontSize by adjustedFontSize. Otherwise fontSize is used unchanged.
 */
@Composable
fun CurrentTemperature(
    weatherInfo: WeatherInfo.Available,
    modifier: GlanceModifier = GlanceModifier,
    alignment: Alignment.Horizontal = Alignment.CenterHorizontally,
    fontSize: TextUnit = 30.sp,
    autoScale: Boolean = false,
    color: ColorProvider
) {
    val adjustedFontSize =
        if (autoScale) adjustedFontSize(weatherInfo.nowcast.tempFormatted, fontSize) else fontSize

    Column(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = alignment

    ) {
        // maxLines = 1 keeps the value on one line. With autoScale, the derived size is what keeps
        // it fitting the width.
        Text(
        weatherInfo.nowcast.tempFormatted, style = TextStyle(
            color = color,
            fontSize = getNonScaledSp(adjustedFontSize),
            fontWeight = FontWeight.Medium
        ), maxLines = 1
        )
    }
}

/**
 * Medium layout on a fixed 150 x 150 dp card: place name, current conditions, a warning slot, then
 * today's rain icon, high/low and rain amount. The whole card triggers onClick.
 */
@Composable
fun WeatherMedium(
    weatherInfo: WeatherInfo.Available,
    windSetting: String,
    themeSetting: String,
    onClick: Action,
    foregroundColor: ColorProvider,
    extra: String? = null
) {
    val context = LocalContext.current
    val today = context.getString(R.string.today)
    val todaysTheme = symbolToTheme(weatherInfo.nowcast.symb)

    // Follows the same rule as theme below: "weather" takes the colour from the current symbol's
    // theme, and any other setting uses its own theme. If one rule changes, change the other too,
    // or the rain colour and background disagree.
    val rainColor =
        if (themeSetting == "weather") themeToRainColor(symbolToTheme(weatherInfo.nowcast.symb)) else
            themeToRainColor(themeSetting)

    val tomorrow = context.getString(R.string.tomorrow)
    // "weather" is the only special value. Any other string is passed to AppWidgetColumn as a
    // theme name unchanged.
    val theme: String = when {
        themeSetting == "weather" -> todaysTheme
        else -> themeSetting
    }

    return AppWidgetColumn(
        modifier = GlanceModifier.clickable(onClick)
            .width(150.dp).height(150.dp),
        theme = theme,
        padding = 10.dp
    ) {
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = weatherInfo.name,
                style = TextStyle(
                    color = foregroundColor,
                    fontSize = getNonScaledSp(13.sp),
                    fontWeight = FontWeight.Medium
                ),
                maxLines = 1,
            )
        }

        Spacer(GlanceModifier.height(8.dp))

        Row(
            modifier = GlanceModifier.fillMaxWidth().height(40.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Temperature, symbol and wind each take defaultWeight, so they split the 40dp row's
            // width into equal thirds.
            CurrentTemperature(
                modifier = GlanceModifier.defaultWeight(),
                weatherInfo = weatherInfo,
                fontSize = 25.sp,
                alignment = Alignment.Start,
                autoScale = true,
                color = foregroundColor
            )

            WeatherSymbol(
                weatherInfo.nowcast.symbolImage, weatherInfo.nowcast.description,
                GlanceModifier.defaultWeight(), height = 25.dp
            )

            // Any windSetting other than "wind" shows gusts. The value and icon must use the same
            // test, or a gust icon could sit beside a wind speed.
            val windValue = if (windSetting == "wind")weatherInfo.nowcast.windSpeedFormatted
            else weatherInfo.nowcast.gustSpeedFormatted

            val windIcon = if (windSetting == "wind") weatherInfo.nowcast.windImage
            else weatherInfo.nowcast.gustImage

            WindIconValue(
                windValue, windIcon,
                GlanceModifier.defaultWeight(), 30.dp, foregroundColor, Alignment.End,
                setting = windSetting, windUnit = weatherInfo.windUnit
            )
        }

        Row(
            modifier = GlanceModifier.fillMaxWidth().height(24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.Start,
        ) {

            // The row above keeps its 24dp height whether or not a warning is shown. The rows
            // below therefore do not move when warnings toggle.
            Box(
                modifier = GlanceModifier.height(18.dp),
                contentAlignment = Alignment.Center
            ) {

                if (weatherInfo.warnings) {
                    Image(
                        ImageProvider(R.drawable.warning_triangle),
                        contentDescription = "weather warning",
                        modifier = GlanceModifier.size(18.dp),
                        colorFilter = ColorFilter.tint(ColorProvider(R.color.widget_warning))
                    )
                }
            }

        }

        Row(
            modifier = GlanceModifier.defaultWeight().fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {


            Text(
                modifier = GlanceModifier,
                text = today.uppercase(),
                style = TextStyle(
                    color = foregroundColor,
                    fontSize = getNonScaledSp(12.sp),
                    fontWeight = FontWeight.Medium
                ), maxLines = 1
            )

            // The weighted spacer pushes the rain icon to the right edge, in line with the rain
            // amount in the next row.
            Spacer(GlanceModifier.defaultWeight())

            Box(
                modifier = GlanceModifier,
                contentAlignment = Alignment.Center
            ) {

                // daily[0] is read here and in the rows below. An empty daily list makes this
                // throw, so Available data must hold at least one day.
                Image(
                    provider = ImageProvider(resId = weatherInfo.daily[0].rainImage),
                    contentDescription = null,
                    modifier = GlanceModifier.size(13.dp),
                    colorFilter = if (weatherInfo.daily[0].rainType == RainType.RAIN || weatherInfo.daily[0].rainType == RainType.NONE) {
                        ColorFilter.tint(ColorProvider(rainColor))
                    } else null
                )
            }

        }

        // One description is given for the whole row, built from the high/low template. A screen
        // reader then announces a single phrase instead of two bare numbers.
        Row(
            modifier = GlanceModifier.defaultWeight().fillMaxWidth().semantics {
               this.contentDescription = context.getString(R.string.highLowTemplate,
                   weatherInfo.daily[0].tempMaxFormatted, weatherInfo.daily[0].tempMinFormatted)
            },
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = weatherInfo.daily[0].tempMaxFormatted,
                style = TextStyle(
                    color = foregroundColor,
                    fontSize = getNonScaledSp(12.sp),
                    fontWeight = FontWeight.Normal
                ), maxLines = 1
            )

            Spacer(GlanceModifier.width(8.dp))

            // The foreground colour is resolved once against the current context, and its alpha is
            // set to 0.80. This dims the low temperature against the high.
            Text(
                text = weatherInfo.daily[0].tempMinFormatted,
                style = TextStyle(
                    color = ColorProvider(foregroundColor.getColor(context).copy(alpha = 0.80f)),
                    fontSize = getNonScaledSp(12.sp),
                    fontWeight = FontWeight.Normal
                ), maxLines = 1
            )
            // Pushes the rain amount to the right edge, under the rain icon.
            Spacer(GlanceModifier.defaultWeight())

            Text(
                text = weatherInfo.daily[0].rain,
                style = TextStyle(
                    color = ColorProvider(rainColor),
                    fontSize = getNonScaledSp(12.sp),
                    fontWeight = FontWeight.Normal
                ), maxLines = 1
            )
        }

    }
}

/**
 * Small layout on a fixed 57 x 90 dp card. The symbol sits above the temperature, each weighted to
 * half the height, with no wind shown.
 */
@Composable
fun WeatherSmall(
    weatherInfo: WeatherInfo.Available,
    themeSetting: String,
    onClick: Action,
    foregroundColor: ColorProvider,
    extra: String? = null
) {
    return AppWidgetColumn(
        modifier = GlanceModifier.clickable(onClick)
            .width(57.dp).height(90.dp),
        theme = if (themeSetting == "weather") symbolToTheme(weatherInfo.nowcast.symb) else themeSetting,
        padding = 8.dp
    ) {
        Column(
            modifier = GlanceModifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            WeatherSymbol(
                weatherInfo.nowcast.symbolImage, weatherInfo.nowcast.description,
                GlanceModifier.fillMaxWidth().defaultWeight(), height = 30.dp
            )

            CurrentTemperature(
                modifier = GlanceModifier.fillMaxWidth().defaultWeight(), weatherInfo = weatherInfo,
                fontSize = 21.sp, autoScale = true, color = foregroundColor
            )
        }
    }
}

/**
 * Same content as WeatherSmall, but side by side in a 110 x 51 dp card. Each item is weighted to
 * half the width.
 */
@Composable
fun WeatherSmall2(
    weatherInfo: WeatherInfo.Available,
    themeSetting: String,
    onClick: Action,
    foregroundColor: ColorProvider,
    extra: String? = null
) {
    return AppWidgetColumn(
        modifier = GlanceModifier.clickable(onClick)
            .width(110.dp).height(51.dp),
        theme = if (themeSetting == "weather") symbolToTheme(weatherInfo.nowcast.symb) else themeSetting,
        padding = 8.dp
    ) {
        Row(
            modifier = GlanceModifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            WeatherSymbol(
                weatherInfo.nowcast.symbolImage, weatherInfo.nowcast.description,
                GlanceModifier.fillMaxWidth().defaultWeight(), height = 30.dp
            )

            CurrentTemperature(
                modifier = GlanceModifier.fillMaxWidth().defaultWeight(), weatherInfo = weatherInfo,
                fontSize = 21.sp, autoScale = true, color = foregroundColor
            )
        }
    }
}

/**
 * Thin layout on a fixed 60 x 130 dp card. Symbol, temperature and wind are stacked, each weighted
 * to a third of the height.
 */
@Composable
fun WeatherThin(
    weatherInfo: WeatherInfo.Available,
    windSetting: String,
    themeSetting: String,
    onClick: Action,
    foregroundColor: ColorProvider,
    extra: String? = null
) {
    val context = LocalContext.current

    val todaysTheme = symbolToTheme(weatherInfo.nowcast.symb)
    val theme: String = when {
        themeSetting == "weather" -> todaysTheme
        else -> themeSetting
    }

    return AppWidgetColumn(
        modifier = GlanceModifier.clickable(onClick)
            .width(60.dp).height(130.dp),
        theme = theme,
        padding = 8.dp
    ) {
        Column(
            modifier = GlanceModifier.fillMaxSize(),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            WeatherSymbol(
                weatherInfo.nowcast.symbolImage, weatherInfo.nowcast.description,
                GlanceModifier.fillMaxWidth().defaultWeight(), height = 30.dp
            )

            // The 5dp start padding is applied before fillMaxWidth, so it is taken out of the
            // temperature's width.
            CurrentTemperature(
                modifier = GlanceModifier.padding(start = 5.dp).fillMaxWidth().defaultWeight(),
                weatherInfo = weatherInfo,
                fontSize = 21.sp, autoScale = true, color = foregroundColor
            )

            val windValue = if (windSetting == "wind")weatherInfo.nowcast.windSpeedFormatted
                else weatherInfo.nowcast.gustSpeedFormatted

            val windIcon = if (windSetting == "wind") weatherInfo.nowcast.windImage
            else weatherInfo.nowcast.gustImage

            WindIconValue(
                windValue, windIcon,
                GlanceModifier.fillMaxWidth().defaultWeight(), 35.dp, foregroundColor,
                setting = windSetting, windUnit = weatherInfo.windUnit
            )

        }
    }
}

/**
 * Wide layout on a fixed 150 x 70 dp card: place name over the same temperature, symbol and wind
 * row as WeatherMedium, without the daily rows.
 */
@Composable
fun WeatherWide(
    weatherInfo: WeatherInfo.Available,
    windSetting: String,
    themeSetting: String,
    onClick: Action,
    foregroundColor: ColorProvider,
    extra: String? = null
) {

    val todaysTheme = symbolToTheme(weatherInfo.nowcast.symb)
    val theme: String = when {
        themeSetting == "weather" -> todaysTheme
        else -> themeSetting
    }

    return AppWidgetColumn(
        modifier = GlanceModifier.clickable(onClick)
            .width(150.dp).height(70.dp),
        theme = theme,
        padding = 6.dp
    ) {
        Row(
            modifier = GlanceModifier.fillMaxWidth(),
            horizontalAlignment = Alignment.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = weatherInfo.name,
                style = TextStyle(
                    color = foregroundColor,
                    fontSize = getNonScaledSp(14.sp),
                    fontWeight = FontWeight.Medium
                ), maxLines = 1
            )
        }

        Row(
            modifier = GlanceModifier.fillMaxWidth().height(40.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // Here the start-aligned temperature uses 24sp, one step below WeatherMedium's 25sp.
            CurrentTemperature(
                modifier = GlanceModifier.defaultWeight(),
                weatherInfo = weatherInfo,
                alignment = Alignment.Start,
                fontSize = 24.sp,
                autoScale = true,
                color = foregroundColor
            )

            WeatherSymbol(
                weatherInfo.nowcast.symbolImage, weatherInfo.nowcast.description,
                GlanceModifier.defaultWeight(), height = 27.dp
            )

            val windValue = if (windSetting == "wind")weatherInfo.nowcast.windSpeedFormatted
            else weatherInfo.nowcast.gustSpeedFormatted

            val windIcon = if (windSetting == "wind") weatherInfo.nowcast.windImage
            else weatherInfo.nowcast.gustImage

            WindIconValue(
                windValue, windIcon,
                GlanceModifier.defaultWeight(), 36.dp, foregroundColor, Alignment.End,
                setting = windSetting, windUnit = weatherInfo.windUnit
            )
        }
    }
}
