/*
 * Refreshes the radar status of one home-screen widget, then redraws every RadarWidget.
 * refreshRadar reads the widget's saved location. When that location is set to GPS, it asks
 * getCurrentLocation for the device's last known position instead. It then loads radar metadata on
 * the IO dispatcher, stores it with saveRadarMetadata and calls refreshWidgets. Stored metadata
 * sits in a preferences DataStore under a key for each widget, kept as a string by
 * RadarMetadataConverter, and saveRadarMetadata can skip a write so that an Available entry is not
 * replaced by an Unavailable one.
 */
package com.rallelix.widgetmodule.glance.radar

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.location.Location
import androidx.core.app.ActivityCompat
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.glance.appwidget.updateAll
import com.caverock.androidsvg.r2
import com.rallelix.widgetmodule.glance.RadarMetadata
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlin.coroutines.resume

object RadarWidgetUpdater {

    private val radarStore = RadarDataStore

    private suspend fun refreshWidgets(context: Context) {
        // updateAll redraws every placed RadarWidget, not only the one for widgetId, so it runs
        // after each save to show the new state.
        RadarWidget().updateAll(context)
    }

    // Returns true when radar data is available or unavailable with code 3.
    suspend fun refreshRadar(context: Context, widgetId: Int): Boolean {
        val preferences: SharedPreferences = com.android.installreferrer.api.a.r(context)
        // Each setting is looked up by widget id, with a literal default for when it is absent;
        // the elvis repeats that default in case the lookup yields null.
        val locationId = r2.i("widgetPreferenceLocation", widgetId, preferences, "105128581") ?: "105128581"
        var longitude = r2.i("widgetPreferenceLongitude", widgetId, preferences, "-73.966667") ?: "-73.966667"
        var latitude = r2.i("widgetPreferenceLatitude", widgetId, preferences, "40.785091") ?: "40.785091"
        // A widget configured for GPS uses the device's last known location
        if (locationId == "GPS") {
            if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) !=
                PackageManager.PERMISSION_GRANTED
            ) {
                // With no location permission, code 4 is stored without the cache guard, so it
                // replaces even stored Available data, and the call still returns true.
                saveRadarMetadata(
                    context.applicationContext,
                    widgetId,
                    RadarMetadata.Unavailable(code = 4),
                    false
                )
                refreshWidgets(context.applicationContext)
                return true
            }
            val client = LocationServices.getFusedLocationProviderClient(context)
            try {
                val location = getCurrentLocation(client, context)
                if (location == null) {
                    // With no location fix, code 4 is stored with the cache guard, so an earlier
                    // Available entry survives, and the call returns false.
                    saveRadarMetadata(
                        context.applicationContext,
                        widgetId,
                        RadarMetadata.Unavailable(code = 4),
                        true
                    )
                    refreshWidgets(context.applicationContext)
                    return false
                }
                longitude = location.longitude.toString()
                latitude = location.latitude.toString()
            } catch (e: Exception) {
                // Any exception from the location lookup is handled the same way as a missing fix.
                saveRadarMetadata(
                    context.applicationContext,
                    widgetId,
                    RadarMetadata.Unavailable(code = 4),
                    true
                )
                refreshWidgets(context.applicationContext)
                return false
            }
        }
        val radarRepository = org.maplibre.android.annotations.e(context.applicationContext, 9)
        // The fetch runs on Dispatchers.IO, and first() collects its single emitted value, which
        // may be null.
        val metadataFlow = flow<RadarMetadata?> {
            emit(radarRepository.getMetadata(context, longitude, latitude))
        }.flowOn(Dispatchers.IO)
        val radarMetadata = metadataFlow.first()
        // A null result stores nothing, but the widgets are still redrawn and the call returns
        // false.
        if (radarMetadata != null) {
            val isTransientError = radarMetadata is RadarMetadata.Unavailable && radarMetadata.code == 3
            // Available is always written, and so is Unavailable with code 3; every other
            // Unavailable code is written only when no Available entry is stored.
            val shouldUseCacheOnFailure = radarMetadata is RadarMetadata.Unavailable && !isTransientError
            saveRadarMetadata(context.applicationContext, widgetId, radarMetadata, shouldUseCacheOnFailure)
        }
        refreshWidgets(context.applicationContext)
        return radarMetadata is RadarMetadata.Available || (radarMetadata is RadarMetadata.Unavailable && radarMetadata.code == 3)
    }

    @SuppressLint("MissingPermission")
    private suspend fun getCurrentLocation(
        client: FusedLocationProviderClient,
        context: Context
    ): Location? {
        // Returns null unless fine or coarse location is granted, which is what lets the lint
        // suppression above hold.
        val hasPermission = (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) ==
                PackageManager.PERMISSION_GRANTED) ||
                (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) ==
                        PackageManager.PERMISSION_GRANTED)
        if (!hasPermission) {
            return null
        }
        // Suspends until the last-location task finishes. Success resumes with its location, which
        // can itself be null when none is cached, and failure resumes with null.
        return suspendCancellableCoroutine { cont ->
            client.lastLocation
                .addOnSuccessListener {
                    // The isActive check skips resuming a continuation that was already cancelled.
                    if (cont.isActive) cont.resume(it)
                }
                .addOnFailureListener {
                    if (cont.isActive) cont.resume(null)
                }
        }
    }

    private suspend fun saveRadarMetadata(
        context: Context,
        widgetId: Int,
        metadata: RadarMetadata,
        useCacheOnFailure: Boolean
    ) {
        // There is one entry for each widget; for example, widget 12 uses the key radar_data_12.
        val key = "radar_data_$widgetId"
        
        // An unavailable status does not replace stored "Available" data
        if (useCacheOnFailure && metadata is RadarMetadata.Unavailable) {
            try {
                // Reads the current snapshot once, parsing any stored string back into
                // RadarMetadata.
                val currentMetadata = with(radarStore) { context.radarDataStore }.data
                    .map { prefs -> prefs[stringPreferencesKey(key)]?.let { RadarMetadataConverter().parse(it) } }
                    .firstOrNull()
                
                if (currentMetadata is RadarMetadata.Available) {
                    return
                }
            } catch (_: Exception) {
                // If reading fails, assume no cache and proceed with update
            }
        }

        // updateData replaces only this widget's key and keeps the entries of other widgets.
        with(radarStore) { context.radarDataStore }.updateData { prefs ->
            prefs.toMutablePreferences().apply {
                this[stringPreferencesKey(key)] = RadarMetadataConverter().render(metadata)
            }
        }
    }
}
