package com.rallelix.android.weather.preference;

import android.content.Context;

import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.data.parcelable.GeofenceParcelable;

/**
 * Class handling active geofence
 */
public class ActiveGeofence {

    public static final String PREF_KEY_ACTIVE_GEOFENCE = "active_geofence";

    private static GeofenceParcelable deviceGeofence = null;

    /***
     * Loads active geofence if not initialized.
     *
     * @return active geofence
     */
    public static GeofenceParcelable getGeofence() {
        // When no geofence is stored, loading leaves this null, so every call reads preferences
        // again.
        if (deviceGeofence == null) {
            loadActiveGeofence();
        }
        return deviceGeofence;
    }

    private static void loadActiveGeofence() {
        Preferences pref = Preferences.getInstance(RallelixWeatherApplication
                .getAppContext());
        GeofenceParcelable geofence = null;
        // Only a stored key is parsed. Otherwise the cache is set to null.
        if (pref.isKeyExists(PREF_KEY_ACTIVE_GEOFENCE)) {
            geofence = GeofenceParcelable.parse((String) pref
                    .getPreference(PREF_KEY_ACTIVE_GEOFENCE));
        }
        deviceGeofence = geofence;
    }

    /***
     * Sets new Active geofence and saves it. Also loads set geofence. If
     * parameter newGeofence is null nothing is done.
     *
     * @param newGeofence active {@link GeofenceParcelable}
     */
    public static void set(GeofenceParcelable newGeofence) {
        if (newGeofence != null) {
            Context context = RallelixWeatherApplication.getAppContext();

            if (context != null) {
                Preferences pref = Preferences.getInstance(context);

                if (pref != null) {
                    pref.setPreference(PREF_KEY_ACTIVE_GEOFENCE,
                            newGeofence.toString());

                    // The stored string is read back and parsed, so the cache holds what a later
                    // load would produce.
                    deviceGeofence = GeofenceParcelable
                            .parse((String) pref
                                    .getPreference(PREF_KEY_ACTIVE_GEOFENCE));
                }
            }
        }
    }

}
