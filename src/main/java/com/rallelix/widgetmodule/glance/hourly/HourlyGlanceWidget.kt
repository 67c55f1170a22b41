/*
 * Renders an hourly-forecast home-screen widget with Jetpack Glance in two responsive sizes.
 * HourlyGlanceWidget.Content reads per-widget weather data and the widget's error string from the
 * shared GenericWeatherStateDefinition store, plus per-widget display settings from default
 * SharedPreferences. It then picks a layout: HourlyWide or HourlyLarge when data is available, an
 * error panel with a refresh button when it is unavailable, and an empty themed frame while
 * loading. Both layouts draw a nowcast header through WideLocationNowcast and then one weighted
 * column per hourly entry, using CurrentTemperature for the per-hour temperature text.
 */
package com.rallelix.widgetmodule.glance.hourly

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.glance.Button
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.LocalSize
import androidx.glance.action.Action
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Alignment
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import android.preference.PreferenceManager
import com.rallelix.widgetmodule.glance.AppWidgetColumn
import com.rallelix.widgetmodule.glance.BaseWeatherInfo
import com.rallelix.widgetmodule.glance.GenericWeatherStateDefinition
import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly
import com.rallelix.widgetmodule.glance.toJson
import com.rallelix.widgetmodule.glance.weatherInfoHourlyFromJson
import kotlinx.coroutines.launch
import androidx.compose.ui.unit.TextUnit
import androidx.glance.action.clickable
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.semantics.contentDescription
import androidx.glance.semantics.semantics
import com.rallelix.widgetmodule.glance.AqiValue
import com.rallelix.widgetmodule.glance.UvValue
import com.rallelix.widgetmodule.glance.VerticalDivider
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
 * Glance widget whose stored state is keyed by the platform appWidgetId, so several instances of
 * the widget each keep separate data, errors and settings.
 */
class HourlyGlanceWidget : GlanceAppWidget() {

    /**
     * Responsive mode makes Glance compose the content once for each of the two declared sizes,
     * and LocalSize then reports exactly one of them; that is what allows the equality test in
     * Content.
     */
    override val sizeMode = SizeMode.Responsive(setOf(wideMode, largeMode))

    @Composable
    fun Content() {
        val context = LocalContext.current
        val glanceId = LocalGlanceId.current

        // The numeric appWidgetId is the suffix of every storage and preference key below, so all
        // lookups must use this id and not the GlanceId.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        val size = LocalSize.current
        val coroutineScope = rememberCoroutineScope()
        // The refresh callback runs the fetch on the composition's coroutine scope rather than
        // blocking; any new data reaches the UI only through the flows collected below.
        val onClick: () -> Unit = { coroutineScope.launch { WidgetUpdateHelper.fetchWeatherForAppWidgetId(context, appWidgetId) } }

        val weatherInfoFlow = weatherStateDefinition.getWeatherInfo(context, "weather_data_$appWidgetId")
        // Until the data flow emits, the state starts as Loading, which falls into the empty
        // branch of the when at the end.
        val weatherInfo by weatherInfoFlow.collectAsState(BaseWeatherInfo.Loading)
        val errorFlow = weatherStateDefinition.getWidgetError(context, "widget_error_$appWidgetId")
        // Null while nothing has been emitted; it is mapped to the generic message in Error and
        // passed on as extraSetting to the layouts.
        val error by errorFlow.collectAsState(null)

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // The ?: fallbacks cover a key that is stored with a null value, so each setting is never
        // null; for example, with no stored settings the result is wind, weather, prec and wind.
        val widgetPreferenceWind = sharedPreferences.getString("widgetPreferenceWind$appWidgetId", "wind") ?: "wind"
        val widgetPreferenceTheme = sharedPreferences.getString("widgetPreferenceTheme$appWidgetId", "weather") ?: "weather"
        val widgetPreferenceAdditional1 = sharedPreferences.getString("widgetPreferenceAdditional1$appWidgetId", "prec") ?: "prec"
        val widgetPreferenceAdditional2 = sharedPreferences.getString("widgetPreferenceAdditional2$appWidgetId", "wind") ?: "wind"
        // Only the light theme gets black text; weather, and every other theme value, gets white.
        val textColor = if(widgetPreferenceTheme == "light") ColorProvider(Color.Black) else ColorProvider(Color.White)

        val mainActivityIntent = Intent()
        // The activity is named by a class-name string, so this module compiles without depending
        // on the app module that declares it.
        mainActivityIntent.component = ComponentName(context, "com.rallelix.android.weather.MainActivity")
        // setAction returns the same Intent, so this assigns its flags and replaces any set
        // earlier; NEW_TASK is the flag Android expects when an activity is launched from outside
        // an existing task.
        mainActivityIntent.setAction(Intent.ACTION_VIEW).flags = Intent.FLAG_ACTIVITY_NEW_TASK

        val action: Action = if (weatherInfo is WeatherInfoExtHourly.Available) {
            val locationName = (weatherInfo as WeatherInfoExtHourly.Available).name
            val locationId = (weatherInfo as WeatherInfoExtHourly.Available).locationId
            // In a Kotlin string the first $ of each pair is literal, so for id 42 and name Oslo
            // the URI becomes the scheme followed by $42$Oslo.
            mainActivityIntent.data = Uri.parse("rallelix://$$locationId$$locationName")
            actionStartActivity(mainActivityIntent)
        } else {
            // Without available data the tap still opens the main activity, just with no location
            // URI.
            actionStartActivity(mainActivityIntent)
        }

        // Local composable so it can read error, size and onClick from Content without passing
        // them as parameters.
        @Composable
        fun Error() {
            AppWidgetColumn(
                modifier = GlanceModifier
                    .width(290.dp)
                    .height(if (size.height >= 170.dp) 170.dp else 92.dp),
                verticalAlignment = Alignment.CenterVertically,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Text(
                    //provide an error text based on the stored widget error
                    text = when (error) {
                        "permissionError" -> {
                            "Location permission missing"
                        }
                        "locationError" -> {
                            "Location not available"
                        }
                        else -> {
                            "Data not available"
                        }
                    },
                    style = TextStyle(
                        color = ColorProvider(Color.White),
                        fontSize = 14.sp,
                        fontWeight = FontWeight.Normal
                    ),
                    modifier = GlanceModifier.padding(5.dp)
                )

                // The refresh button is the only recovery action offered from the error state; the
                // panel itself has no click action.
                Button(
                    text = "Refresh",
                    onClick = onClick,
                )
            }
        }

        when (weatherInfo) {
            is WeatherInfoExtHourly.Available -> {
                //need to check for glanceApp current size
                GlanceTheme {
                    // Exact DpSize equality works only because Responsive mode supplies one of the
                    // declared sizes; every size other than wideMode, which is largeMode here,
                    // gets the large layout.
                    if (size == wideMode) {
                        HourlyWide(
                            weatherInfo = weatherInfo as WeatherInfoExtHourly.Available,
                            windSetting = widgetPreferenceWind,
                            themeSetting = widgetPreferenceTheme,
                            onClick = action,
                            foregroundColor = textColor,
                            extraSetting = error
                        )
                    } else {
                        HourlyLarge(
                            weatherInfo = weatherInfo as WeatherInfoExtHourly.Available,
                            windSetting = widgetPreferenceWind,
                            themeSetting = widgetPreferenceTheme,
                            additional1Setting = widgetPreferenceAdditional1,
                            additional2Setting = widgetPreferenceAdditional2,
                            onClick = action,
                            foregroundColor = textColor,
                            extraSetting = error
                        )
                    }
                }
            }
            is BaseWeatherInfo.Unavailable -> {
                GlanceTheme {
                    Error()
                }
            }
            else -> {
                // Loading state: an empty theme, so nothing is drawn until data or an error
                // arrives.
                GlanceTheme { }
            }
        }
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            // This is recomposed whenever any of the state changes
            Content()
        }
    }

    companion object {
        /**
         * Width is the same for both modes and the height alone tells them apart; wideMode is
         * internal so other code in the module can compare against it.
         */
        internal val wideMode = DpSize(290.dp, 92.dp)
        private val largeMode = DpSize(290.dp, 170.dp)
        /**
         * Serialises state to JSON for the HourlyWeatherDataStore; stored JSON that
         * weatherInfoHourlyFromJson cannot parse (it returns null) is read back as Unavailable,
         * which shows the error panel instead of throwing.
         */
        val weatherStateDefinition: GenericWeatherStateDefinition<WeatherInfoExtHourly> =
            GenericWeatherStateDefinition.getInstance(
                dataStoreName = "HourlyWeatherDataStore",
                { weatherInfo -> weatherInfo.toJson() },
                { json -> json.weatherInfoHourlyFromJson() ?: BaseWeatherInfo.Unavailable("Weather data not available") }
            )
    }
}

/**
 * Single-line temperature label centred vertically in its own Column; the caller supplies layout,
 * alignment, base size and colour.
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
        // With autoScale the base size goes through adjustedFontSize, which also receives the
        // text; otherwise the given size is used unchanged.
        val adjustedSize = if (autoScale) {
            adjustedFontSize(tempString, size)
        } else size
        // Every size, scaled or not, goes through getNonScaledSp before use; the hourly layouts do
        // the same for their other text.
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
 * Larger 290 by 170 dp layout: nowcast header, then per hour the time, symbol, temperature and up
 * to two extra rows chosen by the additional settings.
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
    var rainColor: Int
    // A weather theme takes its rain colour from the nowcast symbol's theme, while an explicit
    // theme uses its own rain colour; this colour applies to every hour's non-snow precipitation.
    if (themeSetting == "weather")
        rainColor = themeToRainColor(symbolToTheme(weatherInfo.nowcast.symb))
    else
        rainColor = themeToRainColor(themeSetting)
    val size = LocalSize.current
    // The order is kept: the first setting renders above the second, and the same key given twice
    // renders twice.
    val additional = listOf(additional1Setting,additional2Setting)
    // Same choice as rainColor: weather means the theme follows the current symbol, otherwise the
    // stored theme name is passed through as is.
    val effWeatherTheme = if (themeSetting == "weather") weatherTheme else themeSetting
    AppWidgetColumn(
        modifier = GlanceModifier.clickable(onClick).width(290.dp).height(170.dp),
        theme = effWeatherTheme,
        padding = 8.dp
    ) {
        // Positional arguments; 7.dp and true are passed where HourlyWide passes 10.dp and false.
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
            // Each hour gets an equal defaultWeight share of the row width; the index is needed
            // only for the divider test.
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
                        // Shared by the time label box and the symbol call so both use the same 18
                        // dp value.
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
                        // Keys other than aqi, prec, uvi and wind match no branch and add nothing
                        // for that slot.
                        additional.forEach { item ->
                            when (item) {
                                "aqi" ->
                                    AqiValue(
                                        value = hour.aqi,
                                        size = 25.dp,
                                        textColor = foregroundColor
                                    )

                                "prec" ->
                                    Column(
                                        modifier = GlanceModifier
                                            .fillMaxHeight()
                                            .defaultWeight()
                                            .semantics {
                                                // The spoken description uses the full rain string,
                                                // while the visible text below is shortened.
                                                contentDescription = context.getString(
                                                    com.rallelix.widgetmodule.R.string.precipitation
                                                ) + " " + hour.rain
                                            },
                                        verticalAlignment = Alignment.CenterVertically,
                                        horizontalAlignment = Alignment.CenterHorizontally
                                    ) {
                                        // Snow keeps its unit text apart from inches: 3 mm stays 3
                                        // mm, while rain 2.5 mm becomes 2.5 and 0.1 in becomes 0.1
                                        // followed by a double quote.
                                        val buildRainText = if (hour.rainType == RainType.SNOW)
                                            hour.rain.replace(" in", "\"")
                                        else
                                            hour.rain.replace(" mm", "").replace(" in", "\"")
                                        // Snow uses 12 sp and other types 14 sp.
                                        val fontSize = if (hour.rainType == RainType.SNOW)
                                            12.sp
                                        else
                                            14.sp
                                        val nonScaledSize = getNonScaledSp(fontSize)
                                        // No precipitation is drawn in the foreground colour at 40
                                        // percent alpha, snow in the full foreground colour, and
                                        // every other type in the theme's rain colour.
                                        val rainTextColor = if (hour.rainType == RainType.NONE)
                                            ColorProvider(foregroundColor.getColor(context).copy(alpha = 0.4f))
                                        else if (hour.rainType == RainType.SNOW)
                                            foregroundColor
                                        else
                                            ColorProvider(rainColor)
                                        Text(
                                            text = buildRainText,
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
                                        size = 25.dp,
                                        textColor = foregroundColor
                                    )

                                "wind" ->
                                    WindIconValue(
                                        value = if (windSetting == "wind") hour.windSpeedFormatted else hour.gustSpeedFormatted,
                                        windImage = if (windSetting == "wind") hour.windImage else hour.gustImage,
                                        modifier = GlanceModifier.defaultWeight(),
                                        size = 25.dp,
                                        color = foregroundColor,
                                        type = windSetting,
                                        unit = weatherInfo.windUnit
                                    )
                            }
                        }
                    }
                    // Dividers go after the first five hours only, so with six hours the last
                    // column has no trailing divider, and with more hours, columns after the fifth
                    // have none either.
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
 * Compact 290 by 92 dp layout: nowcast header, then per hour only the time, symbol and
 * temperature; it takes no additional settings and computes no rain colour.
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
    // The theme is resolved as in HourlyLarge, so the frame colour follows the current symbol
    // unless a fixed theme is stored.
    val effWeatherTheme = if (themeSetting == "weather") weatherTheme else themeSetting
    AppWidgetColumn(
        modifier = GlanceModifier.clickable(onClick).width(290.dp).height(92.dp),
        theme = effWeatherTheme,
        padding = 5.dp
    ) {
        Column(
            modifier = GlanceModifier.fillMaxWidth().fillMaxHeight(),
            verticalAlignment = Alignment.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Positional arguments; 10.dp and false are passed where HourlyLarge passes 7.dp and
            // true.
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
                // Unlike HourlyLarge, there are no per-hour dividers and no extra value rows;
                // every hourly entry gets an equal-weight column.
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
                        // Uses 18 dp, the same value as HourlyLarge's columnHeight, though here
                        // the time label above it has no fixed-height box.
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
