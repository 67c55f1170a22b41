/*
 * Draws an hourly weather home-screen widget with Glance, picking a layout from state kept in one
 * shared data store. provideGlance hands all drawing to renderContent, which turns the Glance id
 * into the platform widget id. That id keys the weather state, the error state and every
 * per-widget preference read here. Loaded hourly data shows the hourly card, whose image opens the
 * app by deep link. An unavailable result shows the current-weather card with a refresh action,
 * and anything else shows loading content.
 */
package com.rallelix.widgetmodule.glance.hourly

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.core.net.toUri
import androidx.glance.GlanceId
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.LocalSize
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.appwidget.updateAll
import androidx.glance.unit.ColorProvider
import androidx.preference.PreferenceManager
import com.rallelix.widgetmodule.glance.BaseWeatherInfo
import com.rallelix.widgetmodule.glance.DataStoreStateDefinition
import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly
import com.rallelix.widgetmodule.glance.current.CurrentWeatherCard
import kotlinx.coroutines.launch
import widget.WidgetContainer

class HourlyWeatherWidget : GlanceAppWidget() {

    companion object {
        /**
         * Exposed to Java callers as getSmallSize. It is also the smaller of the two responsive
         * sizes: both are 290dp wide and differ only in height, 92dp against 170dp.
         */
        @JvmStatic @get:JvmName("getSmallSize") val smallSize = DpSize(290f.dp, 92f.dp)
        private val largeSize = DpSize(290f.dp, 170f.dp)
        /**
         * A single store definition serves every placed widget, so each instance's entries are
         * kept apart only by the widget id appended to their keys.
         */
        private val weatherDataStore = DataStoreStateDefinition.dataStore(
            "HourlyWeatherDataStore",
            androidx.work.impl.model.i_2(21),
            androidx.work.impl.model.i_2(22)
        )
    }

    /**
     * Responsive mode lays out for each listed size, and LocalSize reports the size being drawn.
     */
    override val sizeMode = SizeMode.Responsive(
        setOf(
            smallSize,
            largeSize
        )
    )

    // Provides our glance content based on the current data in the DataStore.
    override suspend fun provideGlance(context: Context, id: GlanceId) {

        provideContent {
            renderContent()
        }
    }

    @Composable
    private fun renderContent() {
        val context = LocalContext.current
        // The integer id is needed because each store key and preference key ends with it. For id
        // 7 this reads "weather_data_7", "widget_error_7" and "widgetPreferenceTheme7".
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(LocalGlanceId.current)
        val size = LocalSize.current
        val scope = rememberCoroutineScope()

        // Refresh fetches fresh data for this widget, then redraws every instance.
        val action: () -> Unit = {
            scope.launch {
                HourlyWidgetUpdater.updateWidget(context, appWidgetId)
                // A fresh instance exists only to call updateAll, which redraws every placed
                // instance of this widget class and not just the tapped one. It runs only after
                // updateWidget returns, inside the same coroutine.
                HourlyWeatherWidget().run {
                    updateAll(context)
                }
            }
        }

        // Starts as Loading, so the loading content shows until the store emits.
        val weatherInfo =
            weatherDataStore.getState(context, "weather_data_${appWidgetId}")
                .collectAsState(initial = BaseWeatherInfo.Loading).value

        // The null initial value means no error is passed to the cards until the store emits one.
        val error = weatherDataStore.getErrorState(context, "widget_error_${appWidgetId}")
            .collectAsState(initial = null).value

        val sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        // Each setting is stored per widget id, and the default is used when it is missing or
        // null.
        val unitWind = sharedPreferences.getString("widgetPreferenceWind$appWidgetId", "wind") ?: "wind"
        val theme = sharedPreferences.getString("widgetPreferenceTheme$appWidgetId", "weather") ?: "weather"
        val unitPrec = sharedPreferences.getString("widgetPreferenceAdditional1$appWidgetId", "prec") ?: "prec"
        val unitPress = sharedPreferences.getString("widgetPreferenceAdditional2$appWidgetId", "wind") ?: "wind"
        val isLocationPref = sharedPreferences.getString("widgetPreferenceLocation$appWidgetId", "105128581") ?: "105128581"
        // Only the exact string "GPS" gives "true"; an unset preference falls back to the default
        // id, which gives "false".
        val isGPS = if (isLocationPref == "GPS") "true" else "false"
        // Only "light" and "transparent_dark" get black text; every other theme, including unknown
        // values, gets white.
        val textColor = when(theme){
            "light", "transparent_dark" -> ColorProvider(Color.Black)
            else -> ColorProvider(androidx.compose.ui.graphics.Color.White)
        }

        // Available is tested before Unavailable. Every other value, including the initial
        // Loading, falls through to the loading content.
        when (weatherInfo) {
            is WeatherInfoExtHourly.Available -> {
                val deeplink = Intent().apply {
                    // The activity is named by a class-name string, so the intent targets that
                    // class inside the package of the given context.
                    component = ComponentName(context, "com.rallelix.android.weather.MainActivity")
                    this.action = Intent.ACTION_VIEW
                    // NEW_TASK is set because the launch comes from a widget, outside any activity
                    // task.
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    data = "rallelix://\$${weatherInfo.locationId}\$${weatherInfo.locationName}\$$isGPS".toUri()
                }.let { actionStartActivity(it) }

                WidgetContainer(null) {
                    HourlyWeatherCard(
                        size = size,
                        weatherInfo = weatherInfo,
                        unitWind = unitWind,
                        theme = theme,
                        imageAction = deeplink,
                        textColor = textColor,
                        error = error,
                        unitPrec = unitPrec,
                        unitPress = unitPress,
                    )
                }
            }
            is BaseWeatherInfo.Unavailable -> {
                // An unavailable result shows the current-weather card with a refresh action in
                // place of hourly data.
                WidgetContainer(null) {
                    CurrentWeatherCard(
                        size = size,
                        error = error,
                        refreshAction = action)
                }
            }
            else -> {
                WidgetContainer(null) {
                    // Also shown for any store value that is neither hourly data nor Unavailable,
                    // not only while loading.
                    HourlyComposables.LoadingContent()
                }
            }
        }
    }
}
