/*
 * Renders one instance of a home-screen weather widget as an error, forecast or loading view,
 * driven by per-widget state in a DataStore. Each composition maps its Glance id to the platform
 * widget id. It then observes the weather and error entries keyed by that id and reads display
 * preferences from default SharedPreferences under keys that end with the same id. The forecast
 * view gets a tap action that opens the app's main activity through a deep link built from the
 * location. Retry in the error view calls DailyWidgetUpdater.updateWidget for this widget id in
 * the composition's coroutine scope.
 */
package com.rallelix.widgetmodule.glance.dailyresponsive

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.net.Uri
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.glance.GlanceId
import androidx.glance.appwidget.GlanceAppWidget
import androidx.glance.appwidget.GlanceAppWidgetManager
import androidx.glance.appwidget.SizeMode
import androidx.glance.appwidget.provideContent
import androidx.preference.PreferenceManager
import com.rallelix.widgetmodule.glance.BaseWeatherInfo
import com.rallelix.widgetmodule.glance.WeatherInfo
import com.rallelix.widgetmodule.glance.DataStoreStateDefinition
import com.rallelix.widgetmodule.glance.daily.DailyItemLambda
import androidx.glance.LocalContext
import androidx.glance.LocalSize
import androidx.glance.LocalGlanceId
import androidx.glance.appwidget.action.actionStartActivity
import androidx.glance.unit.ColorProvider
import kotlinx.coroutines.launch
import ui.WidgetContainer

class DailyResponsiveGlanceWidget : GlanceAppWidget() {

    /**
     * Exact mode composes at the widget's real size, so LocalSize.current carries the exact
     * dimensions handed to DailyItemLambda.
     */
    override val sizeMode: SizeMode = SizeMode.Exact

    companion object {
        /**
         * One store is shared by every instance of the widget; entries are told apart only by key
         * suffixes holding the app widget id, and values go through BaseWeatherInfo toJson and
         * fromJson.
         */
        val dataStore = DataStoreStateDefinition<BaseWeatherInfo>(
            context = "DailyWeatherDataStore",
            serializeToString = BaseWeatherInfo::toJson,
            deserializeFromString = BaseWeatherInfo::fromJson
        )
    }

    override suspend fun provideGlance(context: Context, id: GlanceId) {
        provideContent {
            RenderContent()
        }
    }

    @Composable
    private fun RenderContent() {

        val context = LocalContext.current
        // The integer id is needed because the DataStore keys, preference keys and updater calls
        // all use it rather than the GlanceId.
        val appWidgetId = GlanceAppWidgetManager(context).getAppWidgetId(LocalGlanceId.current)
        val size = LocalSize.current
        val coroutineScope = rememberCoroutineScope()
        // Keyed on scope, context and id, so the same retry lambda survives recompositions until
        // one of those changes.
        val onRetry: () -> Unit = remember(coroutineScope, context, appWidgetId) {
            {
                coroutineScope.launch {
                    DailyWidgetUpdater.updateWidget(context, appWidgetId)
                }
            }
        }
        // Starts as Loading, which falls into the else branch below and shows LoadingItem until
        // the first stored value arrives.
        val weatherInfoState = dataStore.observe(
            context,
            "weather_data_$appWidgetId"
        ).collectAsState(BaseWeatherInfo.Loading)
        // A null initial value means no error is shown until the flow emits one.
        val errorState = dataStore.observeString(
            context,
            "widget_error_$appWidgetId"
        ).collectAsState(null)

        // Each preference has its default written twice: getString returns it for a missing key,
        // and the elvis covers a stored null.
        val sharedPreferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(context)
        val wind = sharedPreferences.getString("widgetPreferenceWind$appWidgetId", "wind") ?: "wind"
        val theme = sharedPreferences.getString("widgetPreferenceTheme$appWidgetId", "weather") ?: "weather"
        val additional1 = sharedPreferences.getString("widgetPreferenceAdditional1$appWidgetId", "prec") ?: "prec"
        val additional2 = sharedPreferences.getString("widgetPreferenceAdditional2$appWidgetId", "wind") ?: "wind"
        val location = sharedPreferences.getString("widgetPreferenceLocation$appWidgetId", "105128581") ?: "105128581"
        // Only the literal location "GPS" gives 1 for the deep link's last segment; any other
        // value, including the default, gives 0.
        val isGpsPinned = if (location == "GPS") 1 else 0

        // The themes "light" and "transparent_dark" share one font color; every other theme value,
        // including the default "weather", gets the other.
        val fontColor = when(theme) {
            "light", "transparent_dark" -> ColorProvider(androidx.compose.ui.graphics.t.b)
            else -> ColorProvider(androidx.compose.ui.graphics.t.d)
        }

        val weatherInfo = weatherInfoState.value
        val error = errorState.value

        // Unavailable shows the error view with retry, Available shows the forecast, and any other
        // state, such as the initial Loading, shows the loading view.
        when(weatherInfo) {
            is BaseWeatherInfo.Unavailable -> {
                WidgetContainer {
                    ErrorItem(error, onRetry)
                }
            }

            is WeatherInfo.Available -> {

                // The activity is addressed by class name, and FLAG_ACTIVITY_NEW_TASK is required
                // when starting an activity from outside an activity context.
                val intent = Intent()
                intent.component =
                    ComponentName(context, "com.rallelix.android.weather.MainActivity")
                intent.action = Intent.ACTION_VIEW
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                // Deep link: rallelix://$<location id>$<location name>$<1 when pinned to GPS, else 0>
                val uri = Uri.parse(
                    "rallelix://\$${weatherInfo.locationId}\$${weatherInfo.locationName}\$$isGpsPinned"
                )
                intent.data = uri

                val action = actionStartActivity(intent)

                WidgetContainer {
                    // The error value is passed along with the forecast, so this view receives it
                    // even while data is available.
                    DailyItemLambda(size, weatherInfo, wind, theme, action, fontColor, error, additional1, additional2)
                }
            }

            else -> {
                WidgetContainer {
                    LoadingItem()
                }
            }
        }
    }
}
