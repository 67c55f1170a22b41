/*
 * Renders a home-screen app widget with Glance that shows the current weather for one widget
 * instance and picks one of five fixed layouts by the size the host gives it. CurrentGlanceWidget
 * reads that instance's stored weather and error state through a shared state definition, plus its
 * wind and theme preferences from default SharedPreferences. Available data goes to one of the
 * layout composables below, each wrapped in a click action that opens the app's main activity with
 * a location deep link. Unavailable data gets a status message and a refresh button. The layouts
 * share CurrentTemperature and resolve their background theme the same way.
 */
package com.rallelix.widgetmodule.glance.current

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.Button
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.Image
import androidx.glance.ImageProvider
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.LocalSize
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.padding
import androidx.glance.layout.size
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import android.preference.PreferenceManager
import com.rallelix.widgetmodule.R
import com.rallelix.widgetmodule.glance.AppWidgetColumn
import com.rallelix.widgetmodule.glance.BaseWeatherInfo
import com.rallelix.widgetmodule.glance.GenericWeatherStateDefinition
import com.rallelix.widgetmodule.glance.WeatherInfo
import com.rallelix.widgetmodule.glance.toJson
import com.rallelix.widgetmodule.glance.weatherInfoFromJson
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.TextUnit
import androidx.glance.ColorFilter
import androidx.glance.action.Action
import androidx.glance.action.clickable
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.width
import androidx.glance.semantics.contentDescription
import androidx.glance.semantics.semantics
import com.rallelix.widgetmodule.glance.WeatherSymbol
import com.rallelix.widgetmodule.glance.WindIconValue
import com.rallelix.widgetmodule.glance.adjustedFontSize
import com.rallelix.widgetmodule.glance.getNonScaledSp
import com.rallelix.widgetmodule.glance.symbolToTheme
import com.rallelix.widgetmodule.glance.themeToRainColor
import com.rallelix.widgetmodule.util.RainType

/**
 * Glance widget whose composition is rebuilt by provideGlance; all per-instance state is keyed by
 * the platform appWidgetId, so several placed copies keep separate data and settings.
 */
class CurrentGlanceWidget : GlanceAppWidget() {

    companion object {
        /**
         * Breakpoints for SizeMode.Responsive. The layout composables below hard-code these same
         * width and height pairs, so a breakpoint change needs the matching layout changed too.
         */
        private val smallMode = DpSize(57.dp, 90.dp)
        private val smallMode2 = DpSize(110.dp, 51.dp)
        private val thinMode = DpSize(60.dp, 130.dp)
        private val wideMode = DpSize(150.dp, 70.dp)
        private val mediumMode = DpSize(150.dp, 150.dp)

        /**
         * One shared store definition for every instance, serializing WeatherInfo as JSON. When
         * the stored JSON cannot be parsed, weatherInfoFromJson yields null and the reader
         * substitutes an Unavailable value, so Content falls into its error branch instead of
         * failing.
         */
        val weatherStateDefinition = GenericWeatherStateDefinition.getInstance<WeatherInfo>(
            "CurrentWeatherDataStore", {
                it.toJson()
            }) { json: String ->
            json.weatherInfoFromJson() ?: BaseWeatherInfo.Unavailable("Weather data not available")
        }
    }

    /**
     * In Responsive mode Glance composes the content once for each listed size and sets LocalSize
     * to that exact DpSize, which is why Content can match the size with equality in a when.
     */
    override val sizeMode: SizeMode = SizeMode.Responsive(setOf(
        smallMode, smallMode2, thinMode, wideMode, mediumMode
    ))

    /**
     * Builds the UI for the current instance: it resolves ids and settings, then branches on the
     * loaded weather value (Available, Unavailable, or not yet loaded) and, for Available data, on
     * the responsive size.
     */
    @Composable
    fun Content() {
        val context = LocalContext.current
        val id = LocalGlanceId.current
        // The Glance id is converted to the integer appWidgetId because every storage key and
        // preference key below is built from that integer.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        val size = LocalSize.current
        val scope = rememberCoroutineScope()
        // Launches in the composition's coroutine scope so the Refresh button's click lambda does
        // not block; it only hands context and appWidgetId to
        // WidgetUpdateHelper.fetchWeatherForAppWidgetId.
        fun updateWeather() {
            scope.launch {
                WidgetUpdateHelper.fetchWeatherForAppWidgetId(context, appWidgetId)
            }
        }
        // Per-instance keys, e.g. appWidgetId 42 reads "weather_data_42" and "widget_error_42".
        val weatherDataKey = "weather_data_$appWidgetId"
        // Starts as null until the flow emits, so the first composition can see no data at all;
        // that case lands in the final else branch and draws an empty theme.
        val weatherData = weatherStateDefinition.getWeatherInfo(context, weatherDataKey).collectAsState(null)
        val widgetErrorKey = "widget_error_$appWidgetId"
        val widgetError = weatherStateDefinition.getWidgetError(context, widgetErrorKey).collectAsState(null)

        val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // getString can return null even with a default, so the elvis operator guarantees a
        // non-null setting. A value of "wind" shows sustained wind, and any other value shows
        // gusts in the layouts below.
        val windSetting = sharedPreferences.getString("widgetPreferenceWind$appWidgetId", "wind") ?: "wind"
        val appWidgetTheme = sharedPreferences.getString("widgetPreferenceTheme$appWidgetId", "weather") ?: "weather"
        // Only the "light" theme gets black text; "weather" and every other theme get white text.
        val textColorProvider = if(appWidgetTheme == "light") {ColorProvider(Color.Black)} else {ColorProvider(Color.White)}

        // The smart-cast value is what the layout composables receive, typed as
        // WeatherInfo.Available.
        when (val value = weatherData.value) {
            is WeatherInfo.Available -> {
                    // Explicit component plus NEW_TASK, since the activity is started from the
                    // widget host outside any activity task.
                    val locationDeepLinkIntent = Intent()
                    locationDeepLinkIntent.component = ComponentName(
                        context, "com.rallelix.android.weather.MainActivity"
                    )
                    locationDeepLinkIntent
                        .setAction(Intent.ACTION_VIEW)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .data = Uri.parse(
                        "rallelix://$${value.locationId}$${value.name}"
                    )

                // One action shared by every layout, each of which makes its whole root column
                // clickable with it.
                val actionStart = androidx.glance.appwidget.action.actionStartActivity(
                    locationDeepLinkIntent
                )
                GlanceTheme {
                    // Exact match against the responsive breakpoints. A size outside the set falls
                    // to the empty else branch and draws nothing.
                    when (size) {
                        smallMode -> WeatherSmall(
                            value,
                            appWidgetTheme,
                            actionStart,
                            textColorProvider,
                            widgetError.value
                        )

                        smallMode2 -> WeatherSmall2(
                            value,
                            appWidgetTheme,
                            actionStart,
                            textColorProvider,
                            widgetError.value,
                        )

                        thinMode -> WeatherThin(
                            value,
                            windSetting,
                            appWidgetTheme,
                            actionStart,
                            textColorProvider,
                            widgetError.value
                        )

                        wideMode -> WeatherWide(
                            value,
                            windSetting,
                            appWidgetTheme,
                            actionStart,
                            textColorProvider,
                            widgetError.value
                        )

                        mediumMode -> WeatherMedium(
                            value,
                            windSetting,
                            appWidgetTheme,
                            actionStart,
                            textColorProvider,
                            widgetError.value
                        )

                        else -> {

                        }
                    }
                }
            }

            is BaseWeatherInfo.Unavailable -> {
                GlanceTheme {
                    AppWidgetColumn(
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Tall enough layouts also show a message. Of the breakpoints, thinMode
                        // (130) and mediumMode (150) reach 100 dp, while smallMode (90),
                        // smallMode2 (51) and wideMode (70) show only the button.
                        if (size.height >= 100.dp) {
                            // Maps the stored error code to a message; a null or unrecognized code
                            // falls back to the generic text.
                            val textToShow = when (widgetError.value) {
                                "permissionError" -> {
                                    "Location permission missing"
                                }

                                "locationError" -> {
                                    "Location not available"
                                }

                                else -> {
                                    "Data not available"
                                }
                            }
                            Text(
                                modifier = GlanceModifier.padding(5.dp),
                                text = textToShow,
                                style = TextStyle(
                                    color = ColorProvider(Color.White),
                                    fontSize = 14.sp,
                                    fontWeight = FontWeight.Normal
                                )
                            )
                        }
                        // A labeled button needs at least 70 dp of width. smallMode (57) and
                        // thinMode (60) get the icon variant, and the other three breakpoints get
                        // the text button.
                        if (size.width >= 70.dp) {
                            Button(
                                text = "Refresh",
                                onClick = { updateWeather() },
                            )
                        } else {
                            // Narrow variant: a blank-text button fills the weighted box so the
                            // whole area stays tappable, and the refresh icon is drawn on top of
                            // it in the centered Box.
                            Box(
                                modifier = GlanceModifier.defaultWeight(),
                                contentAlignment = Alignment.Center
                            ) {
                                Button(
                                    text = " ",
                                    onClick = { updateWeather() },
                                    modifier = GlanceModifier.fillMaxSize(),
                                )
                                Image(
                                    provider = ImageProvider(R.drawable.ic_refresh_white),
                                    contentDescription = "Refresh",
                                    modifier = GlanceModifier.size(30.dp),
                                )
                            }
                        }
                    }
                }
            }

            else -> GlanceTheme {}
        }
    }

    /**
     * Called by Glance for each instance; provideContent keeps the composition live, so Content
     * recomposes when the collected flows emit new values.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            Content()
        }
    }
}

/**
 * Shows nowcast.tempFormatted on a single line inside a vertically centered column with the given
 * horizontal alignment. When autoScale is true, adjustedFontSize derives the size from the text
 * and the base size; otherwise the base size is used unchanged.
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
    // The chosen size is then passed through getNonScaledSp, as the other texts in this file are.
    val adjustedFontSize =
        if (autoScale) adjustedFontSize(weatherInfo.nowcast.tempFormatted, fontSize) else fontSize

    Column(
        modifier = modifier,
        verticalAlignment = Alignment.CenterVertically,
        horizontalAlignment = alignment

    ) {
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
 * Largest layout, matching mediumMode at 150 by 150 dp. It shows the location name, a row with the
 * temperature, symbol and wind, a reserved warning slot, and today's rain icon, high and low
 * temperatures and rain amount. Every daily value is read from daily[0], so daily must not be
 * empty.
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

    // Resolves the theme the same way as theme below ("weather" means the theme derived from the
    // nowcast symbol) and maps it to the color used for the rain icon tint and the rain amount
    // text.
    val rainColor =
        if (themeSetting == "weather") themeToRainColor(symbolToTheme(weatherInfo.nowcast.symb)) else
            themeToRainColor(themeSetting)

    val tomorrow = context.getString(R.string.tomorrow)
    // "weather" follows the current conditions through symbolToTheme; any other setting string is
    // passed to AppWidgetColumn unchanged.
    val theme: String = when {
        themeSetting == "weather" -> todaysTheme
        else -> themeSetting
    }

    // Explicit width and height equal to the mediumMode breakpoint, so the layout fills exactly
    // the size it was chosen for.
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
                GlanceModifier.defaultWeight(), size = 25.dp
            )

            val windValue = if (windSetting == "wind")weatherInfo.nowcast.windSpeedFormatted
            else weatherInfo.nowcast.gustSpeedFormatted

            val windIcon = if (windSetting == "wind") weatherInfo.nowcast.windImage
            else weatherInfo.nowcast.gustImage

            WindIconValue(
                windValue, windIcon,
                GlanceModifier.defaultWeight(), 30.dp, foregroundColor, Alignment.End,
                type = windSetting, unit = weatherInfo.windUnit
            )
        }

        Row(
            modifier = GlanceModifier.fillMaxWidth().height(24.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalAlignment = Alignment.Start,
        ) {

            // The 18 dp box stays in the layout even when there is no warning, so the rows below
            // do not shift when the triangle appears or disappears.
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

            Spacer(GlanceModifier.defaultWeight())

            Box(
                modifier = GlanceModifier,
                contentAlignment = Alignment.Center
            ) {

                // The tint is applied only when today's rain type is RAIN or NONE. Any other
                // RainType keeps the drawable's own colors, since colorFilter is then null.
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

        // Gives the row one content description built from R.string.highLowTemplate with the max
        // and min values, so accessibility services read the pair together.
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

            // getColor resolves the provider in this context, and the min temperature uses that
            // color at 80% alpha so it reads as secondary to the max.
            Text(
                text = weatherInfo.daily[0].tempMinFormatted,
                style = TextStyle(
                    color = ColorProvider(foregroundColor.getColor(context).copy(alpha = 0.80f)),
                    fontSize = getNonScaledSp(12.sp),
                    fontWeight = FontWeight.Normal
                ), maxLines = 1
            )
            Spacer(GlanceModifier.defaultWeight())

            // Rain text uses the same rainColor as the icon tint, so the amount matches the icon
            // whenever the icon is tinted.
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
 * Layout for smallMode at 57 by 90 dp: weather symbol above the auto-scaled temperature, each
 * taking an equal weighted share of a centered column. Its theme follows the same "weather" rule
 * as WeatherMedium.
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
                GlanceModifier.fillMaxWidth().defaultWeight(), size = 30.dp
            )

            CurrentTemperature(
                modifier = GlanceModifier.fillMaxWidth().defaultWeight(), weatherInfo = weatherInfo,
                fontSize = 21.sp, autoScale = true, color = foregroundColor
            )
        }
    }
}

/**
 * Layout for smallMode2 at 110 by 51 dp: the same symbol and temperature as WeatherSmall, placed
 * side by side in a Row with equal weights.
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
                GlanceModifier.fillMaxWidth().defaultWeight(), size = 30.dp
            )

            CurrentTemperature(
                modifier = GlanceModifier.fillMaxWidth().defaultWeight(), weatherInfo = weatherInfo,
                fontSize = 21.sp, autoScale = true, color = foregroundColor
            )
        }
    }
}

/**
 * Layout for thinMode at 60 by 130 dp: symbol, temperature and wind stacked in three equally
 * weighted slots of a centered column.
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
                GlanceModifier.fillMaxWidth().defaultWeight(), size = 30.dp
            )

            // The 5 dp start padding shifts the temperature slightly right within the narrow
            // column.
            CurrentTemperature(
                modifier = GlanceModifier.padding(start = 5.dp).fillMaxWidth().defaultWeight(),
                weatherInfo = weatherInfo,
                fontSize = 21.sp, autoScale = true, color = foregroundColor
            )

            // The value and the icon below are both chosen by the same windSetting test, so they
            // always refer to the same quantity. Any setting other than "wind" selects the gust
            // figures.
            val windValue = if (windSetting == "wind")weatherInfo.nowcast.windSpeedFormatted
                else weatherInfo.nowcast.gustSpeedFormatted

            val windIcon = if (windSetting == "wind") weatherInfo.nowcast.windImage
            else weatherInfo.nowcast.gustImage

            // No alignment argument is passed here, unlike the Medium and Wide layouts, so
            // WindIconValue uses its own default alignment.
            WindIconValue(
                windValue, windIcon,
                GlanceModifier.fillMaxWidth().defaultWeight(), 35.dp, foregroundColor,
                type = windSetting, unit = weatherInfo.windUnit
            )

        }
    }
}

/**
 * Layout for wideMode at 150 by 70 dp: location name on top, then a 40 dp row with the
 * temperature, symbol and wind in equal weights. It matches WeatherMedium's top section without
 * the daily rows and uses slightly smaller sizes and padding.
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
                GlanceModifier.defaultWeight(), size = 27.dp
            )

            val windValue = if (windSetting == "wind")weatherInfo.nowcast.windSpeedFormatted
            else weatherInfo.nowcast.gustSpeedFormatted

            val windIcon = if (windSetting == "wind") weatherInfo.nowcast.windImage
            else weatherInfo.nowcast.gustImage

            WindIconValue(
                windValue, windIcon,
                GlanceModifier.defaultWeight(), 36.dp, foregroundColor, Alignment.End,
                type = windSetting, unit = weatherInfo.windUnit
            )
        }
    }
}
