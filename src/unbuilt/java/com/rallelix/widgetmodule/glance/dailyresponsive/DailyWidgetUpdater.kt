/*
 * Refreshes the daily responsive widget for one id. It reads that widget's location preference,
 * resolves "GPS" to the device's last known coordinates, fetches daily data, and stores either the
 * data or an error string in one data store keyed by widget id. updateWidget is the entry point.
 * Each branch that completes normally ends by calling sendUpdateBroadcast, so the receiver redraws
 * after the state for that id has been written.
 */
package com.rallelix.widgetmodule.glance.dailyresponsive

import android.Manifest
import android.appwidget.AppWidgetManager.ACTION_APPWIDGET_UPDATE
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.app.ActivityCompat
import androidx.preference.PreferenceManager
import com.rallelix.widgetmodule.glance.BaseWeatherInfo
import com.rallelix.widgetmodule.glance.DataStoreStateDefinition
import com.rallelix.widgetmodule.glance.LocationList
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object DailyWidgetUpdater {

    /**
     * One store is shared by every call, and entries are keyed per widget as weather_data_<id> and
     * widget_error_<id>.
     */
    private val weatherDataStore =
        DataStoreStateDefinition.dataStore(
            "DailyWeatherDataStore",
            androidx.work.impl.model.i_2(19),
            androidx.work.impl.model.i_2(20)
        )

    suspend fun updateWidget(context: Context, appWidgetId: Int) {
        val pm = PreferenceManager.getDefaultSharedPreferences(context)
        // With no saved preference for this id, the fixed default location string is used; the
        // elvis repeats it so location is a non-null String.
        val location = pm.getString("widgetPreferenceLocation$appWidgetId", "105128581") ?: "105128581"

        // Only the literal "GPS" triggers a device lookup; any other string is passed unchanged to
        // fetchAndRender as the location parameter.
        if (location == "GPS") {
            // Either fine or coarse permission is enough to try the lookup.
            val hasPermission = ActivityCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(
                context, Manifest.permission.ACCESS_COARSE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED

            if (hasPermission) {
                val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
                val locParam = try {
                    val currentLocation = requestLocation(fusedLocationClient, context)
                    // The parameter is built longitude first, then latitude: longitude 13.4 and
                    // latitude 52.5 give "13.4,52.5".
                    if (currentLocation != null) {
                        "${currentLocation.longitude},${currentLocation.latitude}"
                    } else {
                        // With no last known location, a locationError is recorded for this widget
                        // and it is redrawn without fetching.
                        val errorKey = "widget_error_${appWidgetId}"
                        weatherDataStore.writeState(context.applicationContext, errorKey, "locationError")
                        sendUpdateBroadcast(context.applicationContext)
                        return
                    }
                } catch (e: Exception) {
                    // An exception during the lookup is handled the same way as a missing
                    // location.
                    val errorKey = "widget_error_${appWidgetId}"
                    weatherDataStore.writeState(context.applicationContext, errorKey, "locationError")
                    sendUpdateBroadcast(context.applicationContext)
                    return
                }
                fetchAndRender(context, appWidgetId, locParam)
                return
            } else {
                // Without either permission, the widget gets permissionError and no fetch happens.
                val errorKey = "widget_error_${appWidgetId}"
                weatherDataStore.writeState(context.applicationContext, errorKey, "permissionError")
                sendUpdateBroadcast(context.applicationContext)
                return
            }
        }

        fetchAndRender(context, appWidgetId, location)
    }

    private suspend fun fetchAndRender(context: Context, appWidgetId: Int, locParam: String) {
        val componentHelper = com.facebook.drawee.components.a(context.applicationContext)

        // first() waits for the first emission of the returned flow and throws if the flow
        // completes without one.
        val result = componentHelper
            .k(locParam, "daily")
            .first()

        // A null result skips every store write, so the previous data and error entries for this
        // id stay as they were when the broadcast goes out.
        if (result == null) {
            sendUpdateBroadcast(context.applicationContext)
            return
        }

        // If the result is not a BaseWeatherInfo, the cast throws and no broadcast is sent.
        val apiResponse = result as BaseWeatherInfo

        // Only a LocationList counts as usable data: it is stored and the error entry is cleared
        // by writing null. Any other result keeps the old weather data and sets the error message.
        if(apiResponse is LocationList){
            val weatherKey = "weather_data_${appWidgetId}"
            weatherDataStore.updateState(context.applicationContext, weatherKey, apiResponse)

            val errorKey = "widget_error_${appWidgetId}"
            weatherDataStore.writeState(context.applicationContext, errorKey, null)
        } else {
            val errorKey = "widget_error_${appWidgetId}"
            weatherDataStore.writeState(context.applicationContext, errorKey, "Weather data not available")
        }

        sendUpdateBroadcast(context.applicationContext)
    }

    private fun sendUpdateBroadcast(context: Context) {
        // The intent names the receiver class explicitly, so only that receiver gets the update
        // action.
        val intent = Intent(context, DailyResponsiveGlanceWidgetReceiver::class.java)
        intent.action = ACTION_APPWIDGET_UPDATE
        context.sendBroadcast(intent)
    }

    private suspend fun requestLocation(
        client: FusedLocationProviderClient,
        context: Context
    ): Location? {
        val hasPermission = ActivityCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
                || ActivityCompat.checkSelfPermission(
            context, Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED

        // The permission is checked again here. Without it the caller gets null and records
        // locationError.
        if (!hasPermission) return null

        // Turns the lastLocation task into a suspend call: success resumes with the location,
        // which may itself be null, and failure resumes with null instead of throwing.
        return suspendCancellableCoroutine { continuation ->
            client.lastLocation.apply {
                addOnSuccessListener { location ->
                    continuation.resume(location)
                }

                addOnFailureListener {
                    continuation.resume(null)
                }
            }
        }
    }
}
