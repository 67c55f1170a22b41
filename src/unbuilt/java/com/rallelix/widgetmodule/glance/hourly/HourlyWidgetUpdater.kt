/*
 * Refreshes one hourly weather widget. updateWidget reads the widget's stored location key and
 * turns "GPS" into the device's last known coordinates. It then fetches an hourly forecast and
 * stores either the weather or an error string in a shared Gson-backed store keyed by widget id.
 * getCurrentLocation turns the location Task into a suspending call. Every exit of updateWidget
 * ends with sendUpdateBroadcast, so the receiver redraws from whatever was just stored.
 */
package com.rallelix.widgetmodule.glance.hourly

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.app.ActivityCompat
import com.rallelix.widgetmodule.glance.BaseWeatherInfo
import com.rallelix.widgetmodule.glance.CurrentWeather
import com.rallelix.widgetmodule.glance.DataStoreStateDefinition
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.gson.Gson
import java.util.Objects
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.suspendCancellableCoroutine

object HourlyWidgetUpdater {

    /**
     * All widgets share this one store, and each entry is told apart by a per-widget key such as
     * "weather_data_7" or "widget_error_7"; values are written as UTF-8 JSON and read back as
     * BaseWeatherInfo.
     */
    private val dataStore = DataStoreStateDefinition.getOrCreate(
        "HourlyWeatherDataStore",
        serializer = { state -> Gson().toJson(state).toByteArray() },
        deserializer = { byte: ByteArray ->
            Gson().fromJson(byte.toString(Charsets.UTF_8), BaseWeatherInfo::class.java)
        }
    )

    /**
     * Returns null without touching the client when neither fine nor coarse location permission is
     * granted (0 is PERMISSION_GRANTED).
     */
    private suspend fun getCurrentLocation(
        fusedLocationProviderClient: FusedLocationProviderClient,
        context: Context
    ): Location? {
        // Check for location permission
        if (
            ActivityCompat.checkSelfPermission(
                context,
                "android.permission.ACCESS_FINE_LOCATION"
            ) != 0 &&
            ActivityCompat.checkSelfPermission(
                context,
                "android.permission.ACCESS_COARSE_LOCATION"
            ) != 0
        ) {
            return null
        }

        // Suspends until the lastLocation Task completes; if no location is cached it resumes with
        // null, while a Task failure is rethrown to the caller.
        return suspendCancellableCoroutine { cancellableContinuation ->
            val task = fusedLocationProviderClient.lastLocation
            task.addOnSuccessListener { location: Location? ->
                cancellableContinuation.resume(location)
            }
            task.addOnFailureListener { exception: Exception ->
                cancellableContinuation.resumeWithException(exception)
            }
        }
    }

    /**
     * Names HourlyGlanceWidgetReceiver explicitly with the standard update action, so only that
     * receiver is asked to redraw.
     */
    private fun sendUpdateBroadcast(context: Context) {
        val intent = Intent(context, HourlyGlanceWidgetReceiver::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        }
        context.sendBroadcast(intent)
    }


    /**
     * Each error branch writes its message and returns early, so the stored weather entry is
     * replaced only when a CurrentWeather arrives.
     */
    suspend fun updateWidget(context: Context, widgetId: Int) {
        // Load preferences
        val preferences =
            com.android.installreferrer.api.a.r(context)
        // A missing or null preference falls back to the fixed key "105128581", which is then
        // passed through unchanged like any other non-GPS key.
        val key =
            preferences.getString("widgetPreferenceLocation$widgetId", "105128581") ?: "105128581"

        val locationKey = if (key == "GPS") {
            val hasLocationPermission =
                ActivityCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission(
                    context,
                    android.Manifest.permission.ACCESS_COARSE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED
            if (hasLocationPermission) {
                val fusedLocationProviderClient =
                    LocationServices.getFusedLocationProviderClient(
                        context
                    )
                try {
                    // Coordinates are formatted longitude first, so lon 13.4 and lat 52.5 give
                    // "13.4,52.5".
                    getCurrentLocation(fusedLocationProviderClient, context)?.let { location ->
                        "${location.longitude},${location.latitude}"
                    } ?: run {
                        dataStore.writeState(
                            context.applicationContext,
                            "widget_error_$widgetId",
                            "locationError"
                        )
                        sendUpdateBroadcast(
                            context.applicationContext
                        )
                        return
                    }
                } catch (e: Exception) {
                    // An exception thrown while getting the location is recorded the same way as a
                    // missing fix, as "locationError".
                    dataStore.writeState(
                        context.applicationContext,
                        "widget_error_$widgetId",
                        "locationError"
                    )
                    sendUpdateBroadcast(context.applicationContext)
                    return
                }
            } else {
                // Without either permission the widget gets "permissionError" and no location
                // lookup is attempted.
                dataStore.writeState(
                    context.applicationContext,
                    "widget_error_$widgetId",
                    "permissionError"
                )
                sendUpdateBroadcast(context.applicationContext)
                return
            }
        } else {
            key
        }

        // Create the weather source for the application context
        val app = Objects.requireNonNull(context.applicationContext)
        val rallelix = com.facebook.drawee.components.a(app)

        // Get hourly forecast
        val hourlyDeferred = rallelix.k(
            locationKey,
            "hourly"
        )
        // Only the first emitted value is used, and an empty flow yields null.
        val weather = hourlyDeferred.firstOrNull()

        // Save weather data
        if (weather == null) {
            // With no forecast, the stored weather and any earlier error stay as they were, and
            // the widget only redraws.
            sendUpdateBroadcast(context.applicationContext)
            return
        }

        // Any BaseWeatherInfo that is not a CurrentWeather counts as unusable and is stored as an
        // error message.
        if(weather !is CurrentWeather){
            dataStore.writeState(
                context.applicationContext,
                "widget_error_$widgetId",
                "Weather data not available"
            )
            sendUpdateBroadcast(context.applicationContext)
            return
        }

        // Update weather data
        dataStore.updateState(
            context.applicationContext,
            "weather_data_$widgetId",
            weather
        )

        // Writing null clears an earlier error, so the widget stops showing it after a successful
        // fetch.
        dataStore.writeState(
            context.applicationContext,
            "widget_error_$widgetId",
            null
        )

        // Always send broadcast to update widgets
        sendUpdateBroadcast(context.applicationContext)
    }
}
