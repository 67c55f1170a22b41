package com.rallelix.android.weather.geofence;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingEvent;
import com.rallelix.android.weather.Intents;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.service.ConnectionHelper;
import com.rallelix.android.weather.service.LocationServiceProvider;

/**
 * Receives the geofence transitions registered by GeofenceServiceProvider (the device geofence is
 * registered for exit only). Leaving the geofence is recorded in "geofence_left" and, when online,
 * a new device location is requested; LocationUpdatedService then moves the tracking widgets and
 * adds a new geofence around the new location. When offline, ActionConnectionEstablishedRequest
 * requests the location once the network is back, because "geofence_left" stays set until a new
 * geofence is added.
 */
public class GeofenceTransitionReceiver extends BroadcastReceiver {

    private static final String TAG = GeofenceTransitionReceiver.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        GeofencingEvent event = GeofencingEvent.fromIntent(intent);
        if (event == null || event.hasError()) {
            Log.e(TAG, "geofence event error: " + (event == null ? "none" : event.getErrorCode()));
            return;
        }
        int transition = event.getGeofenceTransition();
        Log.d(TAG, "geofence transition: " + transition);
        if (transition != Geofence.GEOFENCE_TRANSITION_EXIT) {
            return;
        }

        Preferences.getInstance(context).setPreference("geofence_left", true);

        if (ConnectionHelper.hasConnection()) {
            LocationServiceProvider.getInstance().requestLocationUpdate(
                    context.getApplicationContext(), Intents.newLocationUpdatedPendingIntent(context));
        } else {
            Log.d(TAG, "offline, location update waits for the connection");
        }
    }
}
