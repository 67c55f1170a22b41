/*
 * Fetches current weather for one home-screen widget and stores it, then asks the widget receiver
 * to redraw. The location query comes from a per-widget preference, or for the value "GPS" from
 * the device's last known position. Location problems are written as per-widget error codes
 * through the shared state definition, while weather data goes under a separate per-widget key.
 * Only the last value the repository flow emits is saved, and a redraw broadcast is sent on every
 * completed path.
 */
package com.rallelix.widgetmodule.glance.current

import android.Manifest
import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import android.preference.PreferenceManager
import com.rallelix.widgetmodule.glance.BaseWeatherInfo
import com.rallelix.widgetmodule.glance.GenericWeatherStateDefinition
import com.rallelix.widgetmodule.glance.WeatherInfo
import com.rallelix.widgetmodule.glance.WeatherRepo
import com.rallelix.widgetmodule.glance.toJson
import com.rallelix.widgetmodule.glance.weatherInfoFromJson
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.lastOrNull
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object WidgetUpdateHelper {

    /**
     * Error codes are stored under the "widget_error_<id>" key and are distinct from the weather
     * data key.
     */
    val PERMISSION_ERROR = "permissionError"
    val LOCATION_ERROR = "locationError"

    /**
     * One state definition serves every widget; entries are told apart only by the key strings
     * built from the widget id, and WeatherInfo is stored as JSON and read back through
     * weatherInfoFromJson.
     */
    val weatherStateDefinition: GenericWeatherStateDefinition<WeatherInfo> =
        GenericWeatherStateDefinition.getInstance(
            "CurrentWeatherDataStore",
            WeatherInfo::toJson,
            { json -> json.weatherInfoFromJson() as BaseWeatherInfo }
        )

    /**
     * Only fine location counts, so a grant of coarse location alone yields false.
     */
    private fun checkLocationPermission(context: Context): Boolean {
        val fineLoc = ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
        return fineLoc == PackageManager.PERMISSION_GRANTED
    }

    @SuppressLint("MissingPermission")
    private suspend fun getLastLocation(fusedLocationClient: FusedLocationProviderClient, context: Context): Location? {
        if (!checkLocationPermission(context)) return null
        return suspendCancellableCoroutine { cont ->
            val lastLocation = fusedLocationClient.lastLocation
            lastLocation.addOnSuccessListener { location ->
                cont.resume(location)
            }.addOnFailureListener { exception ->
                cont.resumeWithException(exception)
            }
        }
    }

    /**
     * Fetches weather for the given appWidgetId and saves it to DataStore.
     * Location problems are stored as widget errors; a widget update is always requested at the end.
     */
    suspend fun fetchWeatherForAppWidgetId(context: Context, appWidgetId: Int) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // A fixed default query is used when nothing is stored; the elvis operator covers a null
        // result from getString.
        val locationString = prefs.getString("widgetPreferenceLocation$appWidgetId", "105128581") ?: "105128581"

        val locationQuery: String = when(locationString) {
            "GPS" -> {
                // Recording the permission error does not stop the branch; getLastLocation then
                // returns null.
                if (!checkLocationPermission(context)) {
                    weatherStateDefinition.updateWidgetError(context.applicationContext, "widget_error_$appWidgetId", PERMISSION_ERROR)
                }

                val fusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)
                try {
                    val location = getLastLocation(fusedLocationProviderClient, context)
                    // Longitude comes first, so lon 13.4 and lat 52.5 give "13.4,52.5".
                    if (location != null) "${location.longitude},${location.latitude}"
                    else {
                        // The permission recheck keeps a missing permission from overwriting
                        // PERMISSION_ERROR with LOCATION_ERROR; the query then stays the literal
                        // "GPS".
                        if (checkLocationPermission(context)) weatherStateDefinition.updateWidgetError(context.applicationContext, "widget_error_$appWidgetId", LOCATION_ERROR)
                        locationString // fallback
                    }
                } catch (e: Exception) {
                    // This catch receives failures of the location task rethrown by
                    // getLastLocation.
                    weatherStateDefinition.updateWidgetError(context.applicationContext, "widget_error_$appWidgetId", LOCATION_ERROR)
                    locationString // fallback
                }
            }
            else -> locationString
        }

        val repo = WeatherRepo(appWidgetId, context.applicationContext)
        // Only the last value emitted by the flow is stored
        val weatherInfo = repo.fetchWeatherData(locationQuery, null).lastOrNull()
        // If the flow emits nothing, the stored weather data is left unchanged.
        // An Unavailable answer is not stored (it is no WeatherInfo); the widget keeps what it has.
        (weatherInfo as? WeatherInfo)?.let {
            weatherStateDefinition.updateWeatherInfo(context.applicationContext, "weather_data_$appWidgetId", it)
        }
        // Runs after a successful fetch as well as after an empty or Unavailable one, so the
        // widget redraws from whatever state is stored.
        requestWidgetUpdate(context.applicationContext)
    }

    fun requestWidgetUpdate(context: Context) {
        // The explicit intent reaches only CurrentGlanceWidgetReceiver and carries no widget ids.
        val intent = Intent(context, CurrentGlanceWidgetReceiver::class.java)
        intent.action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        context.sendBroadcast(intent)
    }
}
