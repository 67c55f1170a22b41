/*
 * Draws the daily widget from the store named DailyWeatherDataStore, observed per app widget id
 * for the forecast and for a raw error string. Content reads the widget's settings with getString
 * inside a with block, including the saved location, which decides the type segment of the launch
 * URI. It then picks one of three states: an available forecast becomes a CurrentWeatherCard that
 * opens the main activity for that location, an unavailable one becomes UnavailableContent whose
 * retry runs DailyWeatherUpdater.updateWidget, and anything else, such as the initial Loading
 * value, shows a progress indicator. Each state is wrapped in WidgetContainer.
 */
package com.rallelix.widgetmodule.glance.daily

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.glance.GlanceId
import androidx.glance.GlanceModifier
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.LocalSize
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.width
import androidx.glance.unit.ColorProvider
import com.rallelix.widgetmodule.glance.BaseWeatherInfo
import com.rallelix.widgetmodule.glance.CurrentWeatherDataStore
import com.rallelix.widgetmodule.glance.LocationList
import com.rallelix.widgetmodule.glance.WeatherInfo
import com.rallelix.widgetmodule.glance.current.CurrentWeatherCard
import com.rallelix.widgetmodule.glance.current.UnavailableContent
import com.rallelix.widgetmodule.glance.fromJsonString
import com.rallelix.widgetmodule.glance.toJsonString
import kotlinx.coroutines.launch
import widget.WidgetContainer

class DailyGlanceWidget : GlanceAppWidget() {
    companion object {

        /**
         * JvmStatic with the getter named getSMALL_SIZE lets Java code call the size as a static
         * method under that name; both sizes are 290dp wide and differ only in height.
         */
        @JvmStatic @get:JvmName("getSMALL_SIZE") val SMALL_SIZE = DpSize(290.dp, 92.dp)
        val LARGE_SIZE = DpSize(290.dp, 170.dp)

        /**
         * Created with the same name, serializer and deserializer as in DailyWeatherUpdater, so
         * the keys the updater writes are the ones observed here; values pass through toJsonString
         * and fromJsonString as a nullable LocationList.
         */
        private val dataStore = CurrentWeatherDataStore.getOrCreate(
            "DailyWeatherDataStore",
            serializer = { it.toJsonString() },
            deserializer = { it.fromJsonString<LocationList?>() }
        )
    }

    /**
     * Glance composes for each listed size, so LocalSize equals one of them and is handed on to
     * the card and to the unavailable content.
     */
    override val sizeMode = SizeMode.Responsive(setOf(SMALL_SIZE, LARGE_SIZE))

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            Content()
        }
    }

    @Composable
    private fun Content() {
        val context = LocalContext.current
        val size = LocalSize.current
        val widgetId = GlanceAppWidgetManager(context).getAppWidgetId(LocalGlanceId.current)
        // remember keeps one retry lambda across recompositions and builds a new one only when the
        // scope, context or widget id changes.
        val viewScope = androidx.compose.runtime.rememberCoroutineScope()
        // Reloads the widget data when the unavailable state asks for a retry
        val onRetry: () -> Unit = remember(viewScope, context, widgetId) {
            { viewScope.launch { DailyWeatherUpdater.updateWidget(context, widgetId) } }
        }
        // Starts as Loading until the store emits for this widget's key, which shows the progress
        // indicator in the meantime.
        val weatherInfo by dataStore.observe(context, "weather_data_$widgetId")
            .collectAsState(initial = BaseWeatherInfo.Loading)
        // Read raw as a string and null until written; the updater writes null again after each
        // forecast it stores.
        val errorMessage by dataStore.observeRaw(context, "widget_error_$widgetId")
            .collectAsState(initial = null)


        // Each setting is read per widget id with a default, and the elvis repeats that default
        // because the read can give null.
        with(com.android.installreferrer.api.a.r(context)) {
            val temperatureUnit =
                getString("widgetPreferenceWind$widgetId", "wind") ?: "wind"
            val theme = getString("widgetPreferenceTheme$widgetId", "weather") ?: "weather"
            val rightTop = getString("widgetPreferenceAdditional1$widgetId", "prec") ?: "prec"
            val rightBottom = getString("widgetPreferenceAdditional2$widgetId", "wind") ?: "wind"
            // With nothing stored, a fixed default id is used; the value GPS marks a widget that
            // follows the device location.
            val locationSaved = getString(
                "widgetPreferenceLocation$widgetId",
                "105128581"
            ) ?: "105128581"
            // type is 1 for a GPS widget and 0 for a fixed location, and becomes the last segment
            // of the launch URI.
            val type = if (locationSaved.equals(
                    "GPS"
                )
            ) "1" else "0"

            // Black for the light and transparent_dark themes, white for all others; passed to the
            // card as paddingValue.
            val paddingValue =
                if (theme == "light" || theme == "transparent_dark") ColorProvider(Color.Black) else ColorProvider(
                    Color.White
                )

            when (val state = weatherInfo) {
                is WeatherInfo.Available -> {
                    val intent = android.content.Intent().apply {
                        component = android.content.ComponentName(
                            context,
                            "com.rallelix.android.weather.MainActivity"
                        )
                        action = Intent.ACTION_VIEW
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    // Three segments, each after a literal dollar sign: location id, location name
                    // and type; a GPS widget with id 42 and name Oslo ends in $42$Oslo$1.
                    intent.data =
                        "rallelix://$${state.locationId}$${state.locationName}$${type}".toUri()
                    val onClick = actionStartActivity(intent)
                    WidgetContainer {
                        // The Box takes exactly the current responsive size, so the card is laid
                        // out at that size.
                        Box(modifier = GlanceModifier.height(size.height).width(size.width)) {
                            CurrentWeatherCard(
                                weatherInfo = state,
                                temperatureUnit = temperatureUnit,
                                theme = theme,
                                paddingValue = paddingValue,
                                errorMessage = errorMessage,
                                additionalInfo1 = rightTop,
                                additionalInfo2 = rightBottom,
                                size = size,
                                onClick = onClick
                            )
                        }
                    }
                }

                is BaseWeatherInfo.Unavailable -> {
                    WidgetContainer {
                        // Retry goes through the remembered onRetry, which reruns the updater for
                        // this widget id.
                        UnavailableContent(
                            size = size,
                            errorMessage = errorMessage,
                            onRetry = onRetry
                        )
                    }
                }


                else -> {
                    WidgetContainer {
                        Box(
                            modifier = GlanceModifier
                                .fillMaxSize()
                                .padding(16.dp),
                            contentAlignment = Alignment.Center
                        ) {
                            // Shown whenever the state is neither available nor unavailable, which
                            // includes the initial Loading value.
                            CircularProgressIndicator()
                        }
                    }
                }
            }
        }
    }
}
