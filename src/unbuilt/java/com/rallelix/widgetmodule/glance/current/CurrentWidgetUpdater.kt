/*
 * Refreshes the stored weather for one current-conditions widget and then asks its receiver to
 * redraw. updateWidget reads the widget's location setting, turns "GPS" into coordinates through
 * awaitLocation, fetches weather for that location and writes the result or an error marker into
 * dataStore under keys built from the widget id. Each early exit records its error before calling
 * sendUpdateBroadcast.
 */
package com.rallelix.widgetmodule.glance.current

import android.Manifest
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.location.Location
import com.caverock.androidsvg.r2
import com.rallelix.widgetmodule.glance.DataStoreStateDefinition
import com.rallelix.widgetmodule.glance.LocationList
import java.util.Objects
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine

object CurrentWidgetUpdater {
    /**
     * This object holds the store, so every widget instance writes into this one store, and keys
     * carrying the widget id keep their entries apart.
     */
    val dataStore: DataStoreStateDefinition =
        DataStoreStateDefinition.getOrCreate(
            "CurrentWeatherDataStore",
            androidx.work.impl.model.i_2(11),
            androidx.work.impl.model.i_2(12)
        )

    /**
     * Returns null without fine or coarse permission. Otherwise it suspends until the success
     * callback resumes with a location, which may be null, or the failure callback rethrows its
     * exception to the caller.
     */
    suspend fun awaitLocation(
        client: com.google.android.gms.internal.location.a,
        context: Context
    ): Location? {
        val hasPermission = androidx.core.app.f_2.a(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED ||
                androidx.core.app.f_2.a(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                android.content.pm.PackageManager.PERMISSION_GRANTED

        if (!hasPermission) return null

        return suspendCancellableCoroutine { cont ->
            val task = client.f()
            task.f(com.google.android.gms.tasks.j_2.a) { location: Location? -> cont.resume(location) }
            task.d { exception -> cont.resumeWithException(exception) }
        }
    }

    suspend fun updateWidget(context: Context, appWidgetId: Int) {
        val prefs = com.android.installreferrer.api.a.r(context)

        // If the lookup gives null, the same literal passed as its default is used, so rawLocation
        // is never null below.
        val rawLocation = r2.i("widgetPreferenceLocation", appWidgetId, prefs, "105128581")
            ?: "105128581"

        val appContext = context.applicationContext

        val locationToUse = if (rawLocation == "GPS") {
            val hasPermission = androidx.core.app.f_2.a(
                context,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == android.content.pm.PackageManager.PERMISSION_GRANTED ||
                    androidx.core.app.f_2.a(
                        context,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    ) == android.content.pm.PackageManager.PERMISSION_GRANTED

            // The permission is checked here so that a missing permission is stored as
            // "permissionError". awaitLocation would only return null, which would then be stored
            // as "locationError".
            if (!hasPermission) {
                val key = r2.g(appWidgetId, appContext, "widget_error_")
                dataStore.writeState(appContext, key, "permissionError")
                sendUpdateBroadcast(appContext)
                return
            }

            val fusedClient = com.google.android.gms.location.d_2.a(context)
            try {
                val location = awaitLocation(fusedClient, context)

                // Otherwise the branch yields longitude before latitude, for example longitude
                // 13.4 and latitude 52.5 give "13.4,52.5".
                if (location == null) {
                    val key = "widget_error_$appWidgetId"
                    dataStore.writeState(appContext, key, "locationError")
                    sendUpdateBroadcast(appContext)
                    return
                }

                "${location.longitude},${location.latitude}"
            } catch (e: Exception) {
                // Any exception from awaitLocation, including a task failure rethrown by its
                // callback, is stored as "locationError".
                val key = r2.g(appWidgetId, appContext, "widget_error_")
                dataStore.writeState(appContext, key, "locationError")
                sendUpdateBroadcast(appContext)
                return
            }
        } else rawLocation

        val weatherInfo = kotlinx.coroutines.flow.k_2.q(
            com.facebook.drawee.components.a(Objects.requireNonNull(appContext)).k(locationToUse)
        ) as? LocationList

        // A null or non-LocationList result leaves the stored data and any earlier error marker as
        // they were, yet the broadcast below still runs.
        if (weatherInfo != null) {
            val dataKey = r2.g(appWidgetId, appContext, "weather_data_")
            dataStore.updateState(appContext, dataKey, weatherInfo)
            val errorKey = r2.g(appWidgetId, appContext, "widget_error_")
            // Writing null clears an error marker left by an earlier run once fresh data is
            // stored.
            dataStore.writeState(appContext, errorKey, null)
        }

        sendUpdateBroadcast(appContext)
    }

    fun sendUpdateBroadcast(context: Context) {
        val forecastWidgetIntent = Intent(context, CurrentGlanceWidgetReceiver::class.java).apply {
            action = AppWidgetManager.ACTION_APPWIDGET_UPDATE
        }
        context.sendBroadcast(forecastWidgetIntent)
    }
}
