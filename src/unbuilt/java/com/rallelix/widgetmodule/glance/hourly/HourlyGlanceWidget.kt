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
import androidx.preference.PreferenceManager
import com.rallelix.widgetmodule.glance.AppWidgetColumn
import com.rallelix.widgetmodule.glance.BaseWeatherInfo
import com.rallelix.widgetmodule.glance.GenericWeatherStateDefinition
import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly
import com.rallelix.widgetmodule.glance.toJson
import com.rallelix.widgetmodule.glance.weatherInfoHourlyFromJson
import kotlinx.coroutines.launch

class HourlyGlanceWidget : GlanceAppWidget() {

    /**
     * Glance composes Content once for each listed size and sets LocalSize to exactly that size,
     * which is what lets the equality check below pick a layout.
     */
    override val sizeMode = SizeMode.Responsive(setOf(wideMode, largeMode))

    @Composable
    override fun Content() {
        val context = LocalContext.current
        val glanceId = LocalGlanceId.current

        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(glanceId)
        val size = LocalSize.current
        val coroutineScope = rememberCoroutineScope()
        // The refresh runs in the composition's scope and targets only this widget's id.
        val onClick: () -> Unit = { coroutineScope.launch { WidgetUpdateHelper.fetchWeatherForAppWidgetId(context, appWidgetId) } }

        // Data and error keys carry the appWidgetId so each placed widget keeps its own stored
        // weather and error.
        val weatherInfoFlow = weatherStateDefinition.getWeatherInfo(context, "weather_data_$appWidgetId")
        // Loading is shown until the store emits, and it falls into the empty branch at the end.
        val weatherInfo by weatherInfoFlow.collectAsState(BaseWeatherInfo.Loading)
        val errorFlow = weatherStateDefinition.getWidgetError(context, "widget_error_$appWidgetId")
        val error by errorFlow.collectAsState(null)

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // The null checks are needed because getString is declared nullable even when a default is
        // passed.
        val widgetPreferenceWind = sharedPreferences.getString("widgetPreferenceWind$appWidgetId", "wind") ?: "wind"
        val widgetPreferenceTheme = sharedPreferences.getString("widgetPreferenceTheme$appWidgetId", "weather") ?: "weather"
        val widgetPreferenceAdditional1 = sharedPreferences.getString("widgetPreferenceAdditional1$appWidgetId", "prec") ?: "prec"
        val widgetPreferenceAdditional2 = sharedPreferences.getString("widgetPreferenceAdditional2$appWidgetId", "wind") ?: "wind"
        // Only the "light" theme gets black text; every other value, including unknown ones, gets
        // white.
        val textColor = if(widgetPreferenceTheme == "light") ColorProvider(Color.Black) else ColorProvider(Color.White)

        val mainActivityIntent = Intent()
        mainActivityIntent.component = ComponentName(context, "com.rallelix.android.weather.MainActivity")
        // setAction returns the same intent, so the flag lands on it; starting an activity from a
        // non-activity context requires FLAG_ACTIVITY_NEW_TASK.
        mainActivityIntent.setAction(Intent.ACTION_VIEW).flags = Intent.FLAG_ACTIVITY_NEW_TASK

        val action: Action = if (weatherInfo is WeatherInfoExtHourly.Available) {
            // weatherInfo is a delegated property, so it cannot be smart-cast and has to be cast
            // explicitly.
            val locationName = (weatherInfo as WeatherInfoExtHourly.Available).name
            val locationId = (weatherInfo as WeatherInfoExtHourly.Available).locationId
            mainActivityIntent.data = Uri.parse("rallelix://$$locationId$$locationName")
            actionStartActivity(mainActivityIntent)
        } else {
            actionStartActivity(mainActivityIntent)
        }

        @Composable
        fun Error() {
            AppWidgetColumn(
                modifier = GlanceModifier
                    .width(290.dp)
                    .height(if (size.height > 170.dp) 170.dp else 92.dp),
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
                    // LocalSize is always one of the two declared sizes here, so anything other
                    // than wideMode is largeMode and gets the large layout.
                    if (size == wideMode) {
                        HourlyWide(
                            weatherInfo = weatherInfo as WeatherInfoExtHourly.Available,
                            textState = widgetPreferenceWind,
                            textTheme = widgetPreferenceTheme,
                            action = action,
                            textColor = textColor,
                            error = error
                        )
                    } else {
                        HourlyLarge(
                            weatherInfo = weatherInfo as WeatherInfoExtHourly.Available,
                            textState = widgetPreferenceWind,
                            textTheme = widgetPreferenceTheme,
                            widgetPreferenceAdditional1 = widgetPreferenceAdditional1,
                            widgetPreferenceAdditional2 = widgetPreferenceAdditional2,
                            action = action,
                            textColor = textColor,
                            error = error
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
                // Loading and any other state draw an empty themed area rather than the error
                // view.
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
         * Both sizes share the 290dp width, so only the height tells them apart.
         */
        internal val wideMode = DpSize(290.dp, 92.dp)
        private val largeMode = DpSize(290.dp, 170.dp)
        /**
         * One shared definition stores hourly weather as JSON under the named data store.
         */
        val weatherStateDefinition: GenericWeatherStateDefinition<WeatherInfoExtHourly> =
            GenericWeatherStateDefinition.getInstance(
                dataStoreName = "HourlyWeatherDataStore",
                { weatherInfo -> weatherInfo.toJson() },
                { json -> weatherInfoHourlyFromJson(json) }
            )
    }
}
