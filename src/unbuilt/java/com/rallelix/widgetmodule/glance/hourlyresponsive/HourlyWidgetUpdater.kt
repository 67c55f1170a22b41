/*
 * Fetches hourly weather for one widget, stores the result or an error string in a DataStore under
 * keys built per widget ID, and then broadcasts an update to the widget receiver. If the widget's
 * saved location is "GPS", it first checks location permission and waits for the last known
 * location. Each path that returns normally ends with requestWidgetUpdate, so the widget redraws
 * from whatever was just stored. An exception thrown by the weather flow or by the DataStore skips
 * that broadcast.
 */
package com.rallelix.widgetmodule.glance.hourlyresponsive

import android.Manifest
import android.annotation.SuppressLint
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import com.caverock.androidsvg.r2
import com.rallelix.widgetmodule.glance.CurrentWeather
import com.rallelix.widgetmodule.glance.DataStoreStateDefinition
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object HourlyWidgetUpdater {

    /**
     * One store holds data for all widgets, and keys derived from appWidgetId keep their entries
     * apart.
     */
    private val dataStore = DataStoreStateDefinition.getOrCreate(
        fileName = "HourlyWeatherDataStore",
        serializer = currentWeatherSerializer,
        defaultValue = ::currentFallbackWeather
    )

    fun requestWidgetUpdate(context: Context) {
        // The intent carries no widget IDs and only addresses the hourly receiver class.
        val refreshIntent = Intent(context, HourlyResponsiveGlanceWidgetReceiver::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        }
        context.sendBroadcast(refreshIntent)
    }

    suspend fun updateHourlyWidget(context: Context, appWidgetId: Int) {
        val widgetPrefs = com.android.installreferrer.api.a.r(context)
        // A null lookup falls back to the same fixed location ID.
        val locationId = r2.i("widgetPreferenceLocation", appWidgetId, widgetPrefs, "105128581") ?: "105128581"
        val applicationContext = context.applicationContext

        var effectiveLocationId = locationId
        // "GPS" is a marker, not a real location, so it must be replaced by coordinates before
        // fetching.
        if (locationId == "GPS") {
            val hasPermission =
                ContextCompat.checkSelfPermission(
                    context,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) == PackageManager.PERMISSION_GRANTED ||
                        ContextCompat.checkSelfPermission(
                            context,
                            Manifest.permission.ACCESS_COARSE_LOCATION
                        ) == PackageManager.PERMISSION_GRANTED

            // Without permission, nothing is fetched: the error is stored and the widget redraws
            // to show it.
            if (!hasPermission) {
                val errorKey = r2.g(appWidgetId, applicationContext, "widget_error_")
                dataStore.writeState(applicationContext, errorKey, "permissionError")
                requestWidgetUpdate(applicationContext)
                return
            }
            val fusedLocationClient = LocationServices.getFusedLocationProviderClient(context)
            // A failed location task becomes null and ends up in the locationError branch below.
            val location = try {
                awaitLocation(fusedLocationClient, context)
            } catch (e: Exception) {
                null
            }
            // Longitude comes first, so longitude 13.4 and latitude 52.5 give "13.4,52.5", and a
            // null location leaves "GPS".
            effectiveLocationId = location?.let { "${it.longitude},${it.latitude}" } ?: locationId

            // Still being "GPS" here means no location came back: a failure, or a null last known
            // location.
            if (effectiveLocationId == "GPS") {
                val errorKey = r2.g(appWidgetId, applicationContext, "widget_error_")
                dataStore.writeState(applicationContext, errorKey, "locationError")
                requestWidgetUpdate(applicationContext)
                return
            }
        }

        val flow = com.facebook.drawee.components.a(context.applicationContext).k(effectiveLocationId, "hourly")
        // Only the first emission is used, and this suspends until the flow emits one.
        val value = flow.first()

        // A null result redraws the widget but leaves both its stored weather and its stored error
        // unchanged.
        if (value == null) {
            requestWidgetUpdate(context.applicationContext)
            return
        } else if (value !is CurrentWeather) {
            val errorKey = r2.g(appWidgetId, applicationContext, "widget_error_")
            dataStore.writeState(applicationContext, errorKey, "Weather data not available")
            requestWidgetUpdate(applicationContext)
            return
        }

        val weatherKey = r2.g(appWidgetId, applicationContext, "weather_data_")
        // The error is cleared after the new data is saved, so on the next redraw the widget shows
        // fresh weather instead of an old error.
        dataStore.updateState(applicationContext, weatherKey, value)
        val errorKey = r2.g(appWidgetId, applicationContext, "widget_error_")
        dataStore.writeState(applicationContext, errorKey, null)
        requestWidgetUpdate(applicationContext)
    }

    // Suspends until the last known location arrives; null without a location permission.
    @SuppressLint("MissingPermission")
    suspend fun awaitLocation(client: FusedLocationProviderClient, context: Context): Location? {
        val hasPermission =
            ContextCompat.checkSelfPermission(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED ||
                    ContextCompat.checkSelfPermission(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == PackageManager.PERMISSION_GRANTED

        if (!hasPermission) {
            return null
        }
        // A successful task may still deliver a null location, which resumes with null. Cancelling
        // the coroutine does not cancel the task.
        return suspendCancellableCoroutine { continuation ->
            val task = client.lastLocation
            task.addOnSuccessListener { location -> continuation.resume(location) }
            task.addOnFailureListener { e -> continuation.resumeWithException(e) }
        }
    }
}
