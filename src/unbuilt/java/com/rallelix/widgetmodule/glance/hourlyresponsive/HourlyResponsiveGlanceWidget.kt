/*
 * Renders a home-screen widget of hourly weather that shows forecast content, an error view with a
 * retry action, or a progress spinner, depending on the per-widget state streamed from a shared
 * store. Each render turns the Glance id into the platform widget id. That id picks out the stored
 * weather and error entries and the per-widget display preferences. Retry launches
 * HourlyWidgetUpdater for the same id, and the view follows whatever the store flows emit next.
 */
package com.rallelix.widgetmodule.glance.hourlyresponsive

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.graphics.Color
import androidx.glance.GlanceId
import androidx.glance.GlanceTheme
import androidx.glance.LocalContext
import androidx.glance.LocalGlanceId
import androidx.glance.LocalSize
import androidx.glance.appwidget.CircularProgressIndicator
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.appwidget.provideContent
import androidx.glance.unit.ColorProvider
import androidx.preference.PreferenceManager
import com.rallelix.widgetmodule.glance.BaseWeatherInfo
import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly
import com.rallelix.widgetmodule.glance.WidgetDataStore
import com.rallelix.widgetmodule.glance.WidgetErrorContent
import com.rallelix.widgetmodule.glance.hourly.HourlyWeatherContent
import kotlinx.coroutines.launch
import kotlinx.serialization.json.Json

class HourlyResponsiveGlanceWidget : GlanceAppWidget() {

    /**
     * Exact mode renders for the widget's current size, and LocalSize reports that size.
     */
    override val sizeMode = SizeMode.Exact

    companion object {
        /**
         * One store on the companion is shared by every HourlyResponsiveGlanceWidget instance,
         * including the fresh instances the receiver and worker create for updateAll. Entries are
         * written as JSON through the BaseWeatherInfo serializer and decoded back with the same
         * serializer.
         */
        val weatherStore = WidgetDataStore.create(
            "HourlyWeatherDataStore",
            { info: BaseWeatherInfo -> Json.encodeToString(BaseWeatherInfo.serializer(), info) },
            { raw: String -> Json.decodeFromString(BaseWeatherInfo.serializer(), raw) }
        )
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            renderContent()
        }
    }

    @Composable
    fun renderContent() {
        val context = LocalContext.current
        // The integer widget id keys the store entries, the preference names and the retry update,
        // so all of them refer to the same placed widget.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(LocalGlanceId.current)
        val size = LocalSize.current
        val scope = rememberCoroutineScope()
        // The lambda is keyed on scope, context and id, so it is rebuilt only when one of them
        // changes. Each call launches a new update of this widget.
        val onRetry = remember<() -> Unit>(scope, context, appWidgetId) {
            {
                scope.launch {
                    HourlyWidgetUpdater.updateHourlyWidget(context, appWidgetId)
                }
            }
        }
        // The state starts as Loading until the store emits, so the first frame shows the spinner.
        // For widget id 7 the key is "weather_data_7".
        val weatherInfo by weatherStore.weatherInfoFlow(context, "weather_data_$appWidgetId")
            .collectAsState(BaseWeatherInfo.Loading)
        // This stays null until an error is stored. It is passed to the forecast content as well
        // as to the error view.
        val errorMessage by weatherStore.errorFlow(context, "widget_error_$appWidgetId")
            .collectAsState(null)

        // Each preference key is a setting name with the widget id appended. The elvis fallbacks
        // repeat the defaults because getString returns a nullable String.
        val preferences = PreferenceManager.getDefaultSharedPreferences(context)
        val primaryRaw =
            preferences.getString("widgetPreferenceWind$appWidgetId", "wind") ?: "wind"
        val stringTheme =
            preferences.getString("widgetPreferenceTheme$appWidgetId", "weather") ?: "weather"
        val additional1Raw =
            preferences.getString("widgetPreferenceAdditional1$appWidgetId", "prec")
                ?: "prec"
        val additional2Raw =
            preferences.getString("widgetPreferenceAdditional2$appWidgetId", "wind")
                ?: "wind"

        val locationRaw = preferences.getString(
            "widgetPreferenceLocation$appWidgetId", "105128581"
        ) ?: "105128581"
        // Only the exact string "GPS" counts as device location; any other value is passed on as a
        // fixed location.
        val isGps = locationRaw == "GPS"

        // Text is black for the "light" and "transparent_dark" themes and white for every other
        // value, including the default "weather".
        val suffixColor =
            ColorProvider(if (((stringTheme == "light") || (stringTheme == "transparent_dark"))) Color.Black else Color.White)

        // Available is matched from WeatherInfoExtHourly and Unavailable from BaseWeatherInfo.
        // Every other state, Loading among them, falls through to the spinner.
        when (val currentInfo = weatherInfo) {
            is WeatherInfoExtHourly.Available -> {
                // The activity is named by class string rather than by class reference. NEW_TASK
                // is set because the launch does not come from an activity.
                val intent = Intent()
                    .setComponent(ComponentName(context, "com.rallelix.android.weather.MainActivity"))
                    .setAction(Intent.ACTION_VIEW)
                    .setFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

                val uri =
                    Uri.parse("rallelix://\$${currentInfo.locationId}\$${currentInfo.locationName}\$${if (isGps) 1 else 0}")
                intent.data = uri

                val clickAction = actionStartActivity(intent)
                GlanceTheme {
                    HourlyWeatherContent(
                        size,
                        currentInfo,
                        primaryRaw,
                        stringTheme,
                        clickAction,
                        suffixColor,
                        errorMessage,
                        additional1Raw,
                        additional2Raw
                    )
                }
            }
            is BaseWeatherInfo.Unavailable -> {
                GlanceTheme {
                    // The retry button re-runs the updater for this widget only.
                    WidgetErrorContent(errorMessage, onRetry)
                }
            }
            else -> {
                GlanceTheme {
                    CircularProgressIndicator()
                }
            }
        }
    }
}
