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
import androidx.preference.PreferenceManager
import com.rallelix.widgetmodule.R
import com.rallelix.widgetmodule.glance.AppWidgetColumn
import com.rallelix.widgetmodule.glance.BaseWeatherInfo
import com.rallelix.widgetmodule.glance.GenericWeatherStateDefinition
import com.rallelix.widgetmodule.glance.WeatherInfo
import com.rallelix.widgetmodule.glance.toJson
import com.rallelix.widgetmodule.glance.weatherInfoFromJson
import kotlinx.coroutines.launch

class CurrentGlanceWidget : GlanceAppWidget() {

    companion object {
        private val smallMode = DpSize(57.dp, 90.dp)
        private val smallMode2 = DpSize(110.dp, 51.dp)
        private val thinMode = DpSize(60.dp, 130.dp)
        private val wideMode = DpSize(150.dp, 70.dp)
        private val mediumMode = DpSize(150.dp, 150.dp)

        /**
         * One shared store named "CurrentWeatherDataStore" holds every widget's data. The two
         * lambdas are its JSON encoder and decoder, so both must stay in step.
         */
        val weatherStateDefinition = GenericWeatherStateDefinition.getInstance(
            "CurrentWeatherDataStore", {
                it.toJson()
            }) { json: String ->
            weatherInfoFromJson(json)
        }
    }

    /**
     * Responsive mode renders once per size listed here, and LocalSize is then exactly one of
     * them. That is why the `when (size)` below can match by equality. Any size added here needs
     * its own branch there.
     */
    override val sizeMode: SizeMode = SizeMode.Responsive(setOf(
        smallMode, smallMode2, thinMode, wideMode, mediumMode
    ))

    @Composable
    fun Content() {
        val context = LocalContext.current
        val id = LocalGlanceId.current
        // The platform app widget id keys this instance's stored weather, error and preferences.
        // Instances never share these entries.
        val itemId = GlanceAppWidgetManager(context).getAppWidgetId(id)
        val size = LocalSize.current
        val scope = rememberCoroutineScope()
        // This runs in the composition's coroutine scope, so a click handler only launches the
        // fetch and does not wait for it.
        fun updateWeather() {
            scope.launch {
                WidgetUpdateHelper.fetchWeatherForAppWidgetId(context, itemId)
            }
        }
        val weatherDataKey = "weather_data_$itemId"
        // The initial value is null until the store emits. Null falls to the final `else`, which
        // renders an empty theme.
        val weatherData = weatherStateDefinition.getWeatherInfo(context, weatherDataKey).collectAsState(null)
        val widgetErrorKey = "widget_error_$itemId"
        val widgetError = weatherStateDefinition.getWidgetError(context, widgetErrorKey).collectAsState(null)

        val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // The `?:` also covers a null stored under the key, not only a missing key.
        val windUnit = sharedPreferences.getString("widgetPreferenceWind$itemId", "wind") ?: "wind"
        val appWidgetTheme = sharedPreferences.getString("widgetPreferenceTheme$itemId", "weather") ?: "weather"
        // Only "light" selects black text. Every other value, including the default "weather",
        // selects white.
        val textColorProvider = if(appWidgetTheme == "light") {ColorProvider(Color.Black)} else {ColorProvider(Color.White)}

        when (val value = weatherData.value) {
            is WeatherInfo.Available -> {
                    // ComponentName(context, name) takes the package from this context. The
                    // activity class must therefore exist in the same app.
                    val locationDeepLinkIntent = Intent()
                    locationDeepLinkIntent.component = ComponentName(
                        context, "com.rallelix.android.weather.MainActivity"
                    )
                    // setAction and setFlags return the same Intent, so `.data` sets the URI on
                    // locationDeepLinkIntent. NEW_TASK is needed to start an activity from outside
                    // an activity context.
                    locationDeepLinkIntent
                        .setAction(Intent.ACTION_VIEW)
                        .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        .data = Uri.parse(
                        "rallelix://$${value.locationId}$${value.name}"
                    )

                val actionStart = androidx.glance.appwidget.action.actionStartActivity(
                    locationDeepLinkIntent
                )
                GlanceTheme {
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
                            windUnit,
                            appWidgetTheme,
                            actionStart,
                            textColorProvider,
                            widgetError.value
                        )

                        wideMode -> WeatherWide(
                            value,
                            windUnit,
                            appWidgetTheme,
                            actionStart,
                            textColorProvider,
                            widgetError.value
                        )

                        mediumMode -> WeatherMedium(
                            value,
                            windUnit,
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
                        // Only thinMode (130dp) and mediumMode (150dp) are tall enough to show the
                        // message.
                        if (size.height >= 100.dp) {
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
                            // This text is always white, whatever theme is set.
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
                        // smallMode (57dp) and thinMode (60dp) fall below this width and get the
                        // icon-only refresh.
                        if (size.width >= 70.dp) {
                            Button(
                                text = "Refresh",
                                onClick = { updateWeather() },
                            )
                        } else {
                            Box(
                                modifier = GlanceModifier.defaultWeight(),
                                contentAlignment = Alignment.Center
                            ) {
                                // The blank-text button fills the box as the click target. The
                                // Image comes later in the Box, so it is drawn on top of it.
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

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            Content()
        }
    }
}
