/*
 * Renders the daily forecast app widget with Glance: provideGlance hands composition to Content,
 * which looks up the app widget id and builds per-widget keys from it for the stored forecast, the
 * stored error code and the widget's shared-preference settings. Both flows start from a
 * placeholder (Loading for the forecast, null for the error) until the store emits. An available
 * forecast is drawn by DailyWide at the wide size and by DailyLarge otherwise, with a tap opening
 * the main activity for that location. An unavailable forecast shows an error text with a Refresh
 * button that refetches for this widget, and any other state draws an empty theme.
 */
package com.rallelix.widgetmodule.glance.daily

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.preference.PreferenceManager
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
import androidx.glance.action.clickable
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Alignment
import androidx.glance.layout.Row
import androidx.glance.layout.fillMaxHeight
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.text.FontWeight
import androidx.glance.text.Text
import androidx.glance.text.TextStyle
import androidx.glance.unit.ColorProvider
import com.rallelix.widgetmodule.glance.AppWidgetColumn
import com.rallelix.widgetmodule.glance.BaseWeatherInfo
import com.rallelix.widgetmodule.glance.WeatherInfo
import com.rallelix.widgetmodule.glance.WideLocationNowcast
import com.rallelix.widgetmodule.glance.symbolToTheme
import com.rallelix.widgetmodule.glance.themeToRainColor
import kotlinx.coroutines.launch

/**
 * The daily forecast widget, in the style of HourlyGlanceWidget: the nowcast header over one column
 * per day (up to the days the service sends). Its data is what WidgetUpdateHelper stores in
 * "DailyWeatherDataStore" under weather_data_<appWidgetId>.
 */
class DailyGlanceWidget : GlanceAppWidget() {

    /**
     * Glance composes the content for each listed size, so LocalSize inside Content equals one of
     * these two values, which is what lets Content test it against wideMode by equality.
     */
    override val sizeMode = SizeMode.Responsive(setOf(wideMode, largeMode))

    @Composable
    fun Content() {
        val context = LocalContext.current
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(LocalGlanceId.current)
        val size = LocalSize.current
        val coroutineScope = rememberCoroutineScope()
        // Launched in the composition's coroutine scope, so the suspend fetch never blocks
        // composition and is cancelled if that scope leaves the composition.
        val onClick: () -> Unit = { coroutineScope.launch { WidgetUpdateHelper.fetchWeatherForAppWidgetId(context, appWidgetId) } }

        // The key carries the app widget id so several placed widgets keep separate data; until
        // the store emits, the value is Loading, which falls to the empty else branch below.
        val weatherInfo by WidgetUpdateHelper.weatherStateDefinition.getWeatherInfo(context, "weather_data_$appWidgetId")
            .collectAsState(BaseWeatherInfo.Loading)
        // Stays null until an error code is stored; null and any code other than the two handled
        // below both show Data not available.
        val error by WidgetUpdateHelper.weatherStateDefinition.getWidgetError(context, "widget_error_$appWidgetId")
            .collectAsState(null)

        // Each setting is read per widget id with a default, and the elvis repeats that default
        // because getString is typed as nullable.
        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val widgetPreferenceWind = sharedPreferences.getString("widgetPreferenceWind$appWidgetId", "wind") ?: "wind"
        val widgetPreferenceTheme = sharedPreferences.getString("widgetPreferenceTheme$appWidgetId", "weather") ?: "weather"
        val widgetPreferenceAdditional1 = sharedPreferences.getString("widgetPreferenceAdditional1$appWidgetId", "prec") ?: "prec"
        val widgetPreferenceAdditional2 = sharedPreferences.getString("widgetPreferenceAdditional2$appWidgetId", "wind") ?: "wind"
        // Only the light theme gets black text; every other value, including the default weather,
        // gets white.
        val textColor = if (widgetPreferenceTheme == "light") ColorProvider(Color.Black) else ColorProvider(Color.White)

        val mainActivityIntent = Intent()
        mainActivityIntent.component = ComponentName(context, "com.rallelix.android.weather.MainActivity")
        // setAction returns the same Intent, so this one statement sets both the view action and
        // the new-task flag the launch needs when it comes from a widget rather than an activity.
        mainActivityIntent.setAction(Intent.ACTION_VIEW).flags = Intent.FLAG_ACTIVITY_NEW_TASK

        when (val info = weatherInfo) {
            is WeatherInfo.Available -> {
                // A dollar not followed by a name or brace stays literal, so the id and the name
                // are each preceded by a dollar sign: id 42 and name Oslo give $42$Oslo after the
                // scheme.
                mainActivityIntent.data = Uri.parse("rallelix://$${info.locationId}$${info.name}")
                val action = actionStartActivity(mainActivityIntent)
                GlanceTheme {
                    // Any size other than the wide one, which here can only be largeMode, gets the
                    // large layout.
                    if (size == wideMode) {
                        DailyWide(info, widgetPreferenceWind, widgetPreferenceTheme, action, textColor)
                    } else {
                        DailyLarge(
                            info, widgetPreferenceWind, widgetPreferenceTheme,
                            widgetPreferenceAdditional1, widgetPreferenceAdditional2, action, textColor
                        )
                    }
                }
            }
            is BaseWeatherInfo.Unavailable -> {
                GlanceTheme {
                    // Width stays 290dp; height is 170dp when the large size is being laid out and
                    // the 92dp wide height otherwise.
                    AppWidgetColumn(
                        modifier = GlanceModifier.width(290.dp).height(if (size.height >= 170.dp) 170.dp else 92.dp),
                        verticalAlignment = Alignment.CenterVertically,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        Text(
                            text = when (error) {
                                "permissionError" -> "Location permission missing"
                                "locationError" -> "Location not available"
                                else -> "Data not available"
                            },
                            style = TextStyle(color = ColorProvider(Color.White), fontSize = 14.sp, fontWeight = FontWeight.Normal),
                            modifier = GlanceModifier.padding(5.dp)
                        )
                        // Refresh reruns the fetch for this widget id; anything it stores under
                        // these keys reaches the screen through the flows collected above.
                        Button(text = "Refresh", onClick = onClick)
                    }
                }
            }
            else -> GlanceTheme { }
        }
    }

    /**
     * provideContent keeps Content composed, so each new value from the collected flows redraws
     * the widget.
     */
    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            Content()
        }
    }

    companion object {
        /**
         * Internal so other code in the module can compare against the wide size; the two sizes
         * share the 290dp width and differ only in height, 92dp against 170dp.
         */
        internal val wideMode = DpSize(290.dp, 92.dp)
        private val largeMode = DpSize(290.dp, 170.dp)
    }
}

/**
 * 290x92dp: the one-row nowcast header, then weekday, symbol and maximum temperature per day.
 */
@Composable
fun DailyWide(
    weatherInfo: WeatherInfo.Available,
    windSetting: String,
    themeSetting: String,
    onClick: Action,
    foregroundColor: ColorProvider
) {
    // With the weather setting the theme follows the nowcast symbol through symbolToTheme; any
    // other setting is used directly as the theme name.
    val effWeatherTheme = if (themeSetting == "weather") symbolToTheme(weatherInfo.nowcast.symb) else themeSetting
    // The clickable sits on the whole column, so a tap anywhere on the widget opens the main
    // activity.
    AppWidgetColumn(
        modifier = GlanceModifier.clickable(onClick).width(290.dp).height(92.dp),
        verticalAlignment = Alignment.Top,
        theme = effWeatherTheme,
        padding = 5.dp
    ) {
        // The content from DailyWideContent is run with this column as its receiver, so it is laid
        // out inside the 290x92dp column.
        DailyWideContent(weatherInfo, windSetting, themeSetting, foregroundColor).invoke(this)
    }
}

/**
 * 290x170dp: the two-row nowcast header, then one column per day with the two rows chosen in the
 * configuration ("prec", "wind", "uvi", "min").
 */
@Composable
fun DailyLarge(
    weatherInfo: WeatherInfo.Available,
    windSetting: String,
    themeSetting: String,
    additional1Setting: String,
    additional2Setting: String,
    onClick: Action,
    foregroundColor: ColorProvider
) {
    val context = LocalContext.current
    // Derived from the same effective theme as the column below, so the rain colour matches the
    // background the widget is drawn on.
    val rainColor = if (themeSetting == "weather") themeToRainColor(symbolToTheme(weatherInfo.nowcast.symb))
    else themeToRainColor(themeSetting)
    val effWeatherTheme = if (themeSetting == "weather") symbolToTheme(weatherInfo.nowcast.symb) else themeSetting
    AppWidgetColumn(
        modifier = GlanceModifier.clickable(onClick).width(290.dp).height(170.dp),
        theme = effWeatherTheme,
        padding = 8.dp
    ) {
        WideLocationNowcast(weatherInfo, windSetting, themeSetting, foregroundColor, 7.dp, true)
        // Fills the height left under the nowcast header and centres the day columns in both
        // directions.
        Row(
            modifier = GlanceModifier.fillMaxWidth().fillMaxHeight(),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The two additional settings go in as a list in configuration order, together with
            // the wind setting and the rain colour.
            DailyLargeDayRow(
                weatherInfo, foregroundColor, context, listOf(additional1Setting, additional2Setting), windSetting, rainColor
            ).invoke(this)
        }
    }
}
