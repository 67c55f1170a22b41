/*
 * Draws a home-screen weather widget in one of three states, chosen by the latest values of two
 * per-widget data-store flows. Glance calls provideGlance, and its content looks up the numeric
 * widget id, collects the stored weather and error for that id, and reads the widget's wind, theme
 * and location preferences under keys that end with that id. Available data shows a forecast
 * layout and gets a launch action for the main activity. Unavailable data shows an error with a
 * retry that reschedules the fetch. Any other value, including the null held before the first
 * emission, shows a progress spinner.
 */
package com.rallelix.widgetmodule.glance.current

import android.annotation.SuppressLint
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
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
import androidx.glance.appwidget.appWidgetBackground
import androidx.glance.appwidget.provideContent
import androidx.glance.background
import androidx.glance.layout.Alignment
import androidx.glance.layout.Box
import androidx.glance.layout.Column
import androidx.glance.layout.Row
import androidx.glance.layout.Spacer
import androidx.glance.layout.fillMaxSize
import androidx.glance.layout.fillMaxWidth
import androidx.glance.layout.height
import androidx.glance.layout.padding
import androidx.glance.layout.wrapContentHeight
import androidx.glance.unit.ColorProvider
import com.rallelix.widgetmodule.glance.BaseWeatherInfo.Unavailable
import com.rallelix.widgetmodule.glance.DataStoreStateDefinition
import com.rallelix.widgetmodule.glance.WeatherInfo.Available
import ui.RallelixWidgetWrapper

class CurrentWeatherWidget : GlanceAppWidget() {
    companion object {
        /**
         * These are the responsive size buckets. Content compares LocalSize exactly to SIZE_WIDE,
         * and only SIZE_WIDE and SIZE_MEDIUM fall under the 82dp threshold for the error layout.
         */
        @JvmStatic @get:JvmName("getSIZE_MINI") val SIZE_MINI = DpSize(57.dp, 90.dp)
        @JvmStatic @get:JvmName("getSIZE_WIDE") val SIZE_WIDE = DpSize(110.dp, 51.dp)
        @JvmStatic @get:JvmName("getSIZE_TALL") val SIZE_TALL = DpSize(60.dp, 130.dp)
        @JvmStatic @get:JvmName("getSIZE_MEDIUM") val SIZE_MEDIUM = DpSize(150.dp, 70.dp)
        @JvmStatic @get:JvmName("getSIZE_LARGE") val SIZE_LARGE = DpSize(150.dp, 150.dp)
        /**
         * It is created once in the companion, so every instance of this widget shares it. Content
         * passes flow keys that embed the widget id.
         */
        private val dataStore = DataStoreStateDefinition.getOrCreate(
            name = "CurrentWeatherDataStore",
            keyToFileName = { "weather_data_$it" },
            keyToErrorFileName = { "widget_error_$it" }
        )
    }

    /**
     * In Responsive mode Glance composes Content once for each listed size, and LocalSize then
     * equals that bucket exactly, which the SIZE_WIDE equality test relies on.
     */
    override val sizeMode = SizeMode.Responsive(
        setOf(SIZE_MINI, SIZE_WIDE, SIZE_TALL, SIZE_MEDIUM, SIZE_LARGE)
    )

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent { Content() }
    }

    @SuppressLint("RestrictedApi")
    @Composable
    fun Content() {
        val context = LocalContext.current
        // The provideGlance id is not passed down, so the widget is resolved here from
        // LocalGlanceId and mapped to its numeric app-widget id.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(LocalGlanceId.current)
        val size = LocalSize.current
        val coroutineScope = rememberCoroutineScope()
        // The lambda is keyed on scope, context and widget id, so the same one is reused across
        // recompositions. Each click reruns fetchCurrentForecastWorker with retry = true in this
        // composition's scope.
        val onRetryClick = remember(coroutineScope, context, appWidgetId) {
            {
                fetchCurrentForecastWorker(coroutineScope, context, appWidgetId, retry = true)
            }
        }

        // Both flows start at null through collectAsState, so the first frame lands in the loading
        // branch until the store emits.
        val weatherData = dataStore.weatherDataFlow(
            context, "weather_data_$appWidgetId"
        ).collectAsState(null)
        val error = dataStore.errorFlow(
            context, "widget_error_$appWidgetId"
        ).collectAsState(null)
        val preferences = com.android.installreferrer.api.a.r(context)
        // Each preference key ends with the widget id, so every widget keeps separate settings. A
        // missing value or a null result falls back to the given default.
        val mode = preferences.getString("widgetPreferenceWind$appWidgetId", "wind") ?: "wind"
        val theme =
            preferences.getString("widgetPreferenceTheme$appWidgetId", "weather") ?: "weather"
        // This is true only when the stored location is exactly "GPS". With nothing stored, the
        // default is used, which is not "GPS", so the result is false.
        val locationSet =
            (preferences.getString("widgetPreferenceLocation$appWidgetId", "105128581")
                ?: "105128581") == "GPS"
        // The "light" and "transparent_dark" themes get black tint. Every other theme, including
        // the "weather" default, gets white.
        val tint = when (theme) {
            "light",
            "transparent_dark" -> ColorProvider(Color.Black)

            else -> {
                ColorProvider(Color.White)
            }
        }
        val w = weatherData.value
        val errorMessage = error.value
        // A smart cast on the local copy w lets the Available branch read locationId and
        // locationName without an explicit cast.
        when (w) {
            is Available -> {
                val base = Intent().apply {
                    setComponent(ComponentName(context, "com.rallelix.android.weather.MainActivity"))
                    action = Intent.ACTION_VIEW
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = Uri.parse(
                        "rallelix://\$" +
                                "${w.locationId}\$${w.locationName}\$" +
                                "${if (locationSet) 1 else 0}"
                    )
                }
                val appUri = actionStartActivity(base)

                RallelixWidgetWrapper(null) {
                    // This makes the current error message readable through
                    // providedWidgetErrorTypeMessage by nested composables, without passing it as
                    // a parameter.
                    CompositionLocalProvider(providedWidgetErrorTypeMessage provides errorMessage) {
                        // Only the exact 110x51dp bucket takes this path. Every other bucket goes
                        // to AdaptiveBig with its own size.
                        if ((size.width == SIZE_WIDE.width) && (size.height == SIZE_WIDE.height)) {
                            val width = size.width
                            val height = size.height
                            // For 110x51 the sizes work out to small 110x33, middle 142x61 and big
                            // 136x61. Only small is also handed to AdaptiveSmall as its size.
                            val small = DpSize(width = width, height = height - 18.dp)
                            val middle = DpSize(width = width + 32.dp, height = height + 10.dp)
                            val big = DpSize(width = width + 26.dp, height = height + 10.dp)
                            Adaptive(
                                small = small,
                                middle = middle,
                                big = big
                            ) {
                                AdaptiveSmall(
                                    w = w,
                                    theme = theme,
                                    tint = tint,
                                    size = small,
                                    appUri = appUri,
                                    mode = mode
                                )
                            }
                        } else AdaptiveBig(
                            w = w,
                            theme = theme,
                            tint = tint,
                            size = size,
                            mode = mode,
                            appUri = appUri
                        )
                    }
                }
            }

            is Unavailable -> {
                RallelixWidgetWrapper(null) {
                    CompositionLocalProvider(providedWidgetErrorTypeMessage provides errorMessage) {
                        // Of the buckets, SIZE_WIDE (51dp) and SIZE_MEDIUM (70dp) are under 82dp
                        // and get the single-row layout. MINI, TALL and LARGE get the centered
                        // column.
                        if (size.height < 82.dp) {
                            Row(
                                modifier = GlanceModifier.fillMaxSize(),
                                verticalAlignment = Alignment.Top
                            ) {

                                Row(
                                    verticalAlignment = Alignment.CenterVertically,
                                    modifier = GlanceModifier.fillMaxWidth()
                                ) {
                                    // In the short layout the retry is handed to the message
                                    // itself, which fills the remaining row width and wraps to at
                                    // most two lines.
                                    WidgetErrorMessage(
                                        onRetryCallBack = onRetryClick,
                                        modifier = GlanceModifier.defaultWeight(),
                                        maxLines = 2
                                    )
                                }
                            }
                        } else {
                            Box(
                                modifier = GlanceModifier.fillMaxSize(),
                                contentAlignment = Alignment.Center,
                            ) {
                                Column(
                                    verticalAlignment = Alignment.CenterVertically,
                                    horizontalAlignment = Alignment.CenterHorizontally,
                                    modifier = GlanceModifier.wrapContentHeight()
                                ) {
                                    // The tall layout shows the message without a retry callback
                                    // and puts a separate RetryButton 4dp below it.
                                    WidgetErrorMessage()
                                    Spacer(GlanceModifier.height(4.dp))
                                    RetryButton(
                                        onRetryClick = onRetryClick
                                    )
                                }
                            }
                        }
                    }
                }
            }

            else -> {
                // This branch is reached while the weather flow has not emitted (w is null), even
                // if an error has already arrived, or when w is neither Available nor Unavailable.
                RallelixWidgetWrapper(null) {
                    val rallelixTheme = rallelixScaffoldTheme
                    Box(
                        modifier = GlanceModifier.fillMaxSize()
                            .background(rallelixTheme.colors.surface)
                            .appWidgetBackground()
                    ) {
                        // The spinner uses the theme's primary color on a surface-colored,
                        // full-size background and is inset by 12dp.
                        CircularProgressIndicator(
                            color = rallelixTheme.colors.primary,
                            modifier = GlanceModifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .padding(12.dp)
                        )
                    }
                }
            }
        }
    }
}
