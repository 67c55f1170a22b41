/*
 * Fetches hourly weather for one app widget, stores either the data or an error in a shared data
 * store, and then asks the hourly widget receiver to redraw. fetchWeatherForAppWidgetId reads the
 * widget's saved location. A value of "GPS" is turned into coordinates through the fused location
 * client, but only after a fine-location permission check. Results and errors are stored under
 * keys that end in the widget id, so several widgets never overwrite each other's state.
 */
package com.rallelix.widgetmodule.glance.hourly

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import android.preference.PreferenceManager
import com.rallelix.widgetmodule.glance.BaseWeatherInfo
import com.rallelix.widgetmodule.glance.GenericWeatherStateDefinition
import com.rallelix.widgetmodule.glance.WeatherInfoExtHourly
import com.rallelix.widgetmodule.glance.WeatherRepo
import com.rallelix.widgetmodule.glance.toJson
import com.rallelix.widgetmodule.glance.weatherInfoHourlyFromJson
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.lastOrNull
import kotlin.coroutines.resumeWithException

object WidgetUpdateHelper {
    val PERMISSION_ERROR = "permissionError"
    val LOCATION_ERROR = "locationError"

    /**
     * On read, stored text that weatherInfoHourlyFromJson cannot turn into data becomes an
     * Unavailable placeholder, so readers get a value instead of null.
     */
    val weatherStateDefinition = GenericWeatherStateDefinition.getInstance<WeatherInfoExtHourly>(
        "HourlyWeatherDataStore",
        { it.toJson() },
        { it.weatherInfoHourlyFromJson() ?: BaseWeatherInfo.Unavailable("Weather data not available") }
    )

    private fun checkLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Returns null when permission is missing. Otherwise it suspends until the last-known-location
     * task finishes: success resumes with the location, which may itself be null, and failure
     * rethrows the exception to the caller.
     */
    private suspend fun getLastLocation(fusedLocationClient: FusedLocationProviderClient, context: Context): Location? {
        if (!checkLocationPermission(context)) {
            return null
        }
        return suspendCancellableCoroutine { continuation ->
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    continuation.resumeWith(Result.success(location))
                }
                .addOnFailureListener { exception ->
                    continuation.resumeWithException(exception)
                }
        }
    }

    suspend fun fetchWeatherForAppWidgetId(context: Context, appWidgetId: Int) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // When no location is saved for this widget, a fixed default is used; the elvis also
        // covers a stored null.
        var location = prefs.getString("widgetPreferenceLocation$appWidgetId", "105128581") ?: "105128581"

        if (location == "GPS") {
            // Without permission the method records the error, requests a redraw and returns
            // before any fetch.
            if (!checkLocationPermission(context)) {
                weatherStateDefinition.updateWidgetError(context.applicationContext, "widget_error_$appWidgetId", PERMISSION_ERROR)
                requestWidgetUpdate(context.applicationContext)
                return
            }

            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            try {
                val loc = getLastLocation(fusedLocationClient, context)
                if (loc != null) {
                    // Coordinates are passed as "longitude,latitude"
                    location = "${loc.longitude},${loc.latitude}"
                } else {
                    // Only the error is recorded here; location stays "GPS" and the fetch below
                    // still runs with that string.
                    weatherStateDefinition.updateWidgetError(context.applicationContext, "widget_error_$appWidgetId", LOCATION_ERROR)
                }
            } catch (e: Exception) {
                // Failures from the location task are caught here, so they never stop the redraw
                // request below.
                weatherStateDefinition.updateWidgetError(context.applicationContext, "widget_error_$appWidgetId", LOCATION_ERROR)
            }
        }

        val applicationContext = context.applicationContext

        val weatherRepo = WeatherRepo(appWidgetId, applicationContext)

        // Only the final value emitted by the flow is kept. An empty flow stores nothing, but the
        // redraw is still requested.
        weatherRepo.fetchWeatherData(location, "hourly")
            .lastOrNull()
            ?.let { weatherInfo ->
                if (weatherInfo is WeatherInfoExtHourly) {
                    weatherStateDefinition.updateWeatherInfo(applicationContext, "weather_data_$appWidgetId", weatherInfo)
                } else {
                    weatherStateDefinition.updateWidgetError(applicationContext, "widget_error_$appWidgetId", "Weather data not available")
                }
            }

        requestWidgetUpdate(applicationContext)
    }

    /**
     * The explicit intent reaches only HourlyGlanceWidgetReceiver, and it carries no widget-id
     * extras.
     */
    fun requestWidgetUpdate(context: Context) {
        val intent = Intent(context, HourlyGlanceWidgetReceiver::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        }
        context.sendBroadcast(intent)
    }
}
