/*
 * Fetches daily weather for one app widget, stores the result, then asks the widget receiver to
 * redraw. The widget's location code comes from default shared preferences. A "GPS" code is
 * replaced by "longitude,latitude" from the fused provider's last known location, but only when
 * fine-location permission is granted. WeatherRepo's last emitted value goes to the shared state
 * definition under a per-widget data key, and errors go under a separate per-widget error key.
 * Both the permission-error return and the normal end call requestWidgetUpdate.
 */
package com.rallelix.widgetmodule.glance.daily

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
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.flow.lastOrNull

object WidgetUpdateHelper {

    val PERMISSION_ERROR = "permissionError"
    val LOCATION_ERROR = "locationError"

    /**
     * Stored JSON that fails to parse reads back as an Unavailable value instead of null.
     */
    val weatherStateDefinition: GenericWeatherStateDefinition<WeatherInfo> =
        GenericWeatherStateDefinition.getInstance(
            "DailyWeatherDataStore",
            { it.toJson() },
            { it.weatherInfoFromJson() ?: BaseWeatherInfo.Unavailable("Weather data not available") }
        )

    private fun checkLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * The permission check inside makes the suppression hold. The Task callbacks are bridged into
     * a coroutine, and a successful Task can still deliver a null location.
     */
    @Suppress("MissingPermission")
    private suspend fun getLastLocation(
        fusedLocationClient: FusedLocationProviderClient,
        context: Context
    ): Location? {
        if (!checkLocationPermission(context)) return null
        return suspendCancellableCoroutine { continuation ->
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location ->
                    continuation.resume(location)
                }
                .addOnFailureListener { exception ->
                    continuation.resumeWithException(exception)
                }
        }
    }

    suspend fun fetchWeatherForAppWidgetId(context: Context, appWidgetId: Int) {
        val prefs = PreferenceManager.getDefaultSharedPreferences(context)
        // This default code is used when the widget has no saved location.
        var locationCode = prefs.getString("widgetPreferenceLocation$appWidgetId", "105128581") ?: "105128581"

        if (locationCode == "GPS") {
            // Without permission the widget shows the permission error; nothing is fetched.
            if (!checkLocationPermission(context)) {
                weatherStateDefinition.updateWidgetError(context.applicationContext, "widget_error_$appWidgetId", PERMISSION_ERROR)
                requestWidgetUpdate(context.applicationContext)
                return
            }
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            try {
                val location = getLastLocation(fusedLocationClient, context)
                // Longitude comes first, so a fix at latitude 52.5, longitude 13.4 becomes
                // "13.4,52.5". With no fix or a thrown exception, locationCode stays "GPS", and
                // the fetch below still runs with it after LOCATION_ERROR is recorded.
                locationCode = location?.let { "${it.longitude},${it.latitude}" } ?: locationCode
                if (location == null) {
                    weatherStateDefinition.updateWidgetError(context.applicationContext, "widget_error_$appWidgetId", LOCATION_ERROR)
                }
            } catch (e: Exception) {
                weatherStateDefinition.updateWidgetError(context.applicationContext, "widget_error_$appWidgetId", LOCATION_ERROR)
            }
        }
        val widgetRepo = WeatherRepo(appWidgetId, context.applicationContext)
        // Only the flow's final emission is kept. An empty flow gives null, so neither key is
        // written, though the update is still requested.
        val weatherInfo = widgetRepo.fetchWeatherData(locationCode, "daily").lastOrNull()
        weatherInfo?.let {
            // Any non-WeatherInfo result stores a fixed message rather than one of the error codes
            // above.
            if (it is WeatherInfo) {
                weatherStateDefinition.updateWeatherInfo(context.applicationContext, "weather_data_$appWidgetId", it)
            } else {
                weatherStateDefinition.updateWidgetError(context.applicationContext, "widget_error_$appWidgetId", "Weather data not available")
            }
        }
        requestWidgetUpdate(context.applicationContext)
    }

    fun requestWidgetUpdate(context: Context) {
        // The explicit component limits the broadcast to DailyGlanceWidgetReceiver.
        val updateIntent = Intent(context, DailyGlanceWidgetReceiver::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        }

        // Broadcast an update request to the widget receiver
        context.sendBroadcast(updateIntent)
    }
}
