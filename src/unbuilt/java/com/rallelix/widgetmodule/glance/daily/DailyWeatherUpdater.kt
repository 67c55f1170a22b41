/*
 * Refreshes one daily widget: updateWidget reads the widget's saved location, swaps the GPS marker
 * for the device's last known coordinates, passes the location and the text daily to k and stores
 * the first value it emits under weather_data_ plus the widget id. Problems are written as error
 * strings under widget_error_ plus the id, and storing a forecast clears that key to null. Each
 * path that returns normally ends with sendUpdateBroadcast so the widget is redrawn from the new
 * state. awaitLastLocation wraps the fused location task in a suspend call.
 */
package com.rallelix.widgetmodule.glance.daily

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.app.ActivityCompat
import com.rallelix.widgetmodule.glance.CurrentWeatherDataStore
import com.rallelix.widgetmodule.glance.LocationList
import com.rallelix.widgetmodule.glance.fromJsonString
import com.rallelix.widgetmodule.glance.toJsonString
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object DailyWeatherUpdater {
    private val dataStore = CurrentWeatherDataStore.getOrCreate(
        "DailyWeatherDataStore",
        serializer = { it.toJsonString() },
        deserializer = { it.fromJsonString<LocationList?>() }
    )
    /**
     * Explicit broadcast to DailyGlanceWidgetReceiver with the standard app widget update action,
     * so only this app's receiver gets it.
     */
    private fun sendUpdateBroadcast(context: Context) {
        val intent = Intent(context, DailyGlanceWidgetReceiver::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        }
        context.sendBroadcast(intent)
    }

    suspend fun updateWidget(context: Context, widgetId: Int) {
        val appWidgetManager = com.android.installreferrer.api.a.r(context)
        // Read per widget id; with nothing stored, a fixed default id is used, and only the exact
        // value GPS takes the device-location path.
        var location =
            appWidgetManager.getString(
                "widgetPreferenceLocation$widgetId",
                "105128581"
            ) ?: "105128581"

        // If GPS is selected, use the last known location
        if (location == "GPS") {
            // Either fine or coarse permission is enough, and this check runs before any call to
            // the location client.
            val hasLocationPermission = ActivityCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
                    ActivityCompat.checkSelfPermission(
                        context, Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED

            // Only the error code is written, so any forecast stored earlier for this widget stays
            // in place behind the message.
            if (!hasLocationPermission) {
                dataStore.writeState(
                    context.applicationContext,
                    "widget_error_$widgetId",
                    "permissionError"
                )
                sendUpdateBroadcast(context.applicationContext)
                return  // Exit early if no location permission
            }

            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)

            try {
                val awaitedLocation = awaitLastLocation(fusedLocationClient, context)
                if (awaitedLocation != null) {
                    // Stored as longitude then latitude: longitude 10.5 and latitude 59.9 become
                    // 10.5,59.9, which replaces GPS as the location passed on below.
                    location = "${awaitedLocation.longitude},${awaitedLocation.latitude}"
                } else {
                    dataStore.writeState(
                        context.applicationContext,
                        "widget_error_$widgetId",
                        "locationError"
                    )
                    sendUpdateBroadcast(context.applicationContext)
                    return  // Exit early if location is null
                }
            } catch (exception: Exception) {
                // A failed location task is rethrown by awaitLastLocation and lands here, recorded
                // the same way as a missing location.
                dataStore.writeState(
                    context.applicationContext,
                    "widget_error_$widgetId",
                    "locationError"
                )
                sendUpdateBroadcast(context.applicationContext)
                return  // Exit early on exception
            }
        }

        val componentHelper = com.facebook.drawee.components.a(context.applicationContext)
        // Only the first value from the flow is used; if the flow ends without emitting, first
        // throws and updateWidget ends with that exception before any broadcast.
        val updatedData = componentHelper.k(location, "daily").first()

        when (updatedData) {
            null -> {
                // A null result only triggers a redraw, and the stored forecast and error both
                // keep their previous values.
                sendUpdateBroadcast(context.applicationContext)
                return
            }

            is LocationList -> {
                // Update the weather data store with the latest forecast
                dataStore.updateState(
                    context.applicationContext,
                    "weather_data_$widgetId",
                    updatedData
                )
            }

            else -> {
                // Handle unexpected data type.
                dataStore.writeState(
                    context.applicationContext,
                    "widget_error_$widgetId",
                    "Weather data not available"
                )
                sendUpdateBroadcast(context.applicationContext)
                return
            }
        }

        // Clear any previous error state.
        dataStore.writeState(context.applicationContext, "widget_error_$widgetId", null)
        // Sent after the forecast and the cleared error have both been written, so the redraw
        // shows the new forecast without an old message.
        sendUpdateBroadcast(context.applicationContext)

    }
    /**
     * Repeats the permission check itself and yields null without permission, which updateWidget
     * records as locationError.
     */
    suspend fun awaitLastLocation(
        fusedLocationClient: FusedLocationProviderClient,
        context: Context
    ) =
        if (ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED &&
            ActivityCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            null
        } else suspendCancellableCoroutine<Location?> { cont ->
            val task = fusedLocationClient.lastLocation
            // The task can succeed with a null location when none is known; that null is passed on
            // and becomes locationError in updateWidget.
            task.addOnSuccessListener { location -> cont.resume(location) }
            // A failed task resumes the caller with its exception, which updateWidget catches.
            task.addOnFailureListener { exception -> cont.resumeWithException(exception) }
        }
}
