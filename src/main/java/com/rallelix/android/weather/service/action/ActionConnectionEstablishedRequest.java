/*
 * Handles a regained network connection: when a connection is reported, it may request a location
 * update for geofences, then notifies widgets, asks the forecast, animation and meteogram
 * providers for data and stores the time. ActionService calls start() on its work thread. start()
 * is overridden here without super.start(), so the body runs on that calling thread. The
 * preferences geofence_left and last_geofence_update decide whether the location update is
 * requested.
 */
package com.rallelix.android.weather.service.action;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.rallelix.android.weather.Intents;
import com.rallelix.android.weather.data.provider.AnimationDataProvider;
import com.rallelix.android.weather.data.provider.ForecastDataProvider;
import com.rallelix.android.weather.data.provider.MeteogramDataProvider;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.service.ConnectionHelper;
import com.rallelix.android.weather.service.LocationServiceProvider;
import com.rallelix.android.weather.widget.WidgetHelper;

public class ActionConnectionEstablishedRequest extends ActionRequest {
    private static String TAG = ActionConnectionEstablishedRequest.class.getSimpleName();
    private Context mContext;
    /**
     * 24 * 3600 * 1000 = 86,400,000 ms, computed in int arithmetic; it stays below the int limit
     * before widening to long.
     */
    public final static long TIME_GEOFENCE_RE_ADD_THRESHOLD = 24 * 3600 * 1000; // 24h


    public ActionConnectionEstablishedRequest(Context context, Bundle input) {
        this.mContext = context;
    }

    @Override
    public void start() {

        Log.d(TAG, "--------------------ActionConnectionEstablishedService.onHandleIntent");

        try {
            //TODO not needed?
            Thread.sleep(500);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }

        //check if connection is available
        if (ConnectionHelper.hasConnection()) {
            // The geofence check runs only when a tracking widget exists, while the widget
            // notification and data requests below run either way.
            if (!WidgetHelper.hasTrackingWidget(mContext)) {
                Log.w(TAG, "No tracking widget found");
            } else {
                Log.w(TAG, "HAS TRACKING WIDGET");

                Preferences preferences = Preferences.getInstance(mContext);

                //check if geofence has been left
                boolean hasGeofenceLeft = (boolean)preferences.getPreference("geofence_left");

                // re-add geofence in case of 24h inactivity
                boolean reAddGeofence = false;
                long lastGeofenceUpdate = (long)preferences.getPreference("last_geofence_update");
                long currentTime = System.currentTimeMillis();
                // Example: if last_geofence_update was 25 hours ago, the difference is 90,000,000
                // ms, above 86,400,000, so reAddGeofence becomes true; at exactly 24 hours it
                // stays false because the test is strict.
                if ((currentTime - lastGeofenceUpdate) > TIME_GEOFENCE_RE_ADD_THRESHOLD) {
                    Log.w(TAG, "RE-ADD GEOFENCE DUE TO INACTIVITY");
                    reAddGeofence = true;
                }

                Log.w(TAG, "hasGeofenceLeft:" + hasGeofenceLeft + " reAddGeofence:" + reAddGeofence);


                // Either condition is enough; with neither, no location is requested.
                if (hasGeofenceLeft || reAddGeofence) {
                    //update location so that geofences can be added
                    LocationServiceProvider.getInstance().requestLocationUpdate(mContext, Intents.newLocationUpdatedPendingIntent(mContext));
                } else {
                    Log.w(TAG, "Geofence update request skipped");
                }
            }

            WidgetHelper.notifyWidgetNet(mContext);

            //ask for updates from the data provider
            ForecastDataProvider.getInstance().requestData(false);
            AnimationDataProvider.getInstance().requestData(false);
            MeteogramDataProvider.getInstance().requestData(false);


            Preferences preferences = Preferences.getInstance(mContext);
            // Written only after the provider requests are issued, and only when a connection was
            // reported.
            preferences.setPreference("last_connection_established", System.currentTimeMillis());
        }
    }
}
