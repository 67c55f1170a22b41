/*
 * Refreshes the radar data for one widget instance and then asks the widget receiver to redraw.
 * fetchWeatherForAppWidgetId reads that instance's location settings from the default shared
 * preferences. It uses either the stored coordinates or, when the setting is "GPS", the device's
 * last known location, and passes them to RadarRepo. The last value from the resulting flow is
 * stored through RadarStateDefinition under a key made from the widget id. requestWidgetUpdate
 * then broadcasts an update to RadarGlanceWidgetReceiver so the widget can read the stored state,
 * while location failures store RadarMetadata.Unavailable(4) instead.
 */
package com.rallelix.widgetmodule.glance.radar

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.content.ContextCompat
import android.preference.PreferenceManager
import com.rallelix.widgetmodule.glance.RadarMetadata
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.flow.lastOrNull
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException

object WidgetUpdateHelper {

    val PERMISSION_ERROR = "permissionError"
    val LOCATION_ERROR = "locationError"

    val radarStateDefinition = RadarStateDefinition

    /**
     * Returns true only when fine location is granted, so a grant of coarse location alone counts
     * as denied.
     */
    private fun checkLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            android.Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Fetches the last known location.
     *
     * @param fusedLocationClient The FusedLocationProviderClient instance.
     * @param context The context used for the permission check.
     * @return The last known Location object, or null if permission is denied or no location is known.
     */
    @SuppressLint("MissingPermission")
    private suspend fun getLastLocation(fusedLocationClient: FusedLocationProviderClient, context: Context): Location? {
        // Returning null before touching the client keeps the call that has its lint check
        // suppressed from running without permission, and callers treat null as having no
        // location.
        if (!checkLocationPermission(context)) {
            return null
        }

        // Turns the Task callbacks into a suspension: success resumes with a location that may be
        // null, and failure resumes by throwing into the caller's catch block.
        return suspendCancellableCoroutine { continuation ->
            fusedLocationClient.lastLocation
                .addOnSuccessListener { location: Location? ->
                    continuation.resume(location)
                }
                .addOnFailureListener { exception ->
                    continuation.resumeWithException(exception)
                }
        }
    }

    suspend fun fetchWeatherForAppWidgetId(context: Context, appWidgetId: Int) {
        val sharedPreferences: SharedPreferences =
            PreferenceManager.getDefaultSharedPreferences(context)

        // Each key ends with the widget id, so every instance keeps its own settings, and the
        // elvis fallback repeats the default in case a null was stored.
        val locationConfig = sharedPreferences.getString(
            "widgetPreferenceLocation$appWidgetId",
            "105128581"
        ) ?: "105128581"

        val longitude =
            sharedPreferences.getString("widgetPreferenceLongitude$appWidgetId", "-73.966667")
                ?: "-73.966667"

        val latitude =
            sharedPreferences.getString("widgetPreferenceLatitude$appWidgetId", "40.785091")
                ?: "40.785091"


        // Only the exact string "GPS" selects device location, and any other value uses the stored
        // longitude and latitude.
        if (locationConfig == "GPS") {
            if (!checkLocationPermission(context)) {
                radarStateDefinition.updateStoredRadarMetadata(
                    context.applicationContext,
                    "radar_data_$appWidgetId",
                    RadarMetadata.Unavailable(4)

                )
            }

            val fusedLocationClient: FusedLocationProviderClient =
                LocationServices.getFusedLocationProviderClient(context)

            try {
                val location = getLastLocation(fusedLocationClient, context)

                // Null covers both a missing permission and a missing cached fix; either way the
                // same unavailable state is stored and no broadcast is sent.
                if (location == null) {
                    radarStateDefinition.updateStoredRadarMetadata(
                        context.applicationContext,
                        "radar_data_$appWidgetId",
                        RadarMetadata.Unavailable(4)
                    )
                    return
                }

                // The coordinates are passed as strings to match the branch driven by preferences,
                // so 40.785091 becomes "40.785091".
                val lon = location.longitude.toString()
                val lat = location.latitude.toString()

                val flow = RadarRepo(appWidgetId, context.applicationContext).fetchRadarMetadata(
                    lon, lat, context
                )

                // Only the final emission is kept, and an empty flow leaves the stored state
                // unchanged while the update broadcast still goes out.
                flow.lastOrNull()?.let { radarMetadata ->
                    radarStateDefinition.updateStoredRadarMetadata(
                        context.applicationContext,
                        "radar_data_$appWidgetId",
                        radarMetadata
                    )
                }

                requestWidgetUpdate(context.applicationContext)

            } catch (e: Exception) {
                // Any exception from the location lookup, the repository flow or storing ends
                // here, records the unavailable state and returns without broadcasting.
                radarStateDefinition.updateStoredRadarMetadata(
                    context.applicationContext,
                    "radar_data_$appWidgetId",
                    RadarMetadata.Unavailable(4)
                )
            }
        } else {

            // The stored strings are passed through without being parsed.
            val flow = RadarRepo(appWidgetId, context.applicationContext).fetchRadarMetadata(
                longitude, latitude, context
            )
            flow.lastOrNull()?.let { radarMetadata ->
                radarStateDefinition.updateStoredRadarMetadata(
                    context.applicationContext,
                    "radar_data_$appWidgetId",
                    radarMetadata
                )
            }

            requestWidgetUpdate(context.applicationContext)
        }
    }

    /**
     * The explicit component means only this receiver class gets the broadcast, and the action
     * string equals AppWidgetManager.ACTION_APPWIDGET_UPDATE, with no widget id extras attached.
     */
    fun requestWidgetUpdate(context: Context) {
        val intent =
            Intent(
                context,
                RadarGlanceWidgetReceiver::class.java
            )
        intent.action = "android.appwidget.action.APPWIDGET_UPDATE"

        context.sendBroadcast(intent)
    }
}
