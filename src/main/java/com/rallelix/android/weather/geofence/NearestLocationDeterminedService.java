package com.rallelix.android.weather.geofence;

import android.app.IntentService;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.util.Log;

import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.preference.ActiveWidgetConfig;
import com.rallelix.android.weather.service.GeofenceServiceProvider;
import com.rallelix.android.weather.widget.WeatherWidget;
import com.rallelix.android.weather.widget.WidgetConfigParcelable;
import com.rallelix.android.weather.widget.WidgetHelper;

/**
 * Started by GetNearestLocationRequest with the nearest location ("get_rallelix_nearest_location")
 * or "error_occured". For a device location ("launch_add_geofence", set for location source 1)
 * it moves every tracking widget to that location, re-adds the geofence around it and refreshes
 * the widgets. Map taps (other sources) leave the widgets alone.
 */
public class NearestLocationDeterminedService extends IntentService {

    private static final String TAG = NearestLocationDeterminedService.class.getSimpleName();

    public NearestLocationDeterminedService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null) {
            return;
        }
        if (intent.getBooleanExtra("error_occured", false)) {
            Log.e(TAG, "nearest location could not be determined");
            return;
        }
        LocationParcelable location = intent.getParcelableExtra("get_rallelix_nearest_location");
        if (location == null || !intent.getBooleanExtra("launch_add_geofence", false)) {
            Log.d(TAG, "no device location for the widgets");
            return;
        }
        Log.d(TAG, "nearest location: " + location);

        boolean trackingWidgetUpdated = false;
        int[] appWidgetIds = AppWidgetManager.getInstance(this).getAppWidgetIds(
                new ComponentName(getPackageName(), WeatherWidget.class.getName()));
        for (int appWidgetId : appWidgetIds) {
            WidgetConfigParcelable config = ActiveWidgetConfig.getWidgetConfig(appWidgetId);
            if (config != null && config.getWidgetLocationType() == WidgetConfigParcelable.WidgetLocationType.TRACKING) {
                ActiveLocation.set(appWidgetId, location);
                trackingWidgetUpdated = true;
            }
        }

        if (trackingWidgetUpdated) {
            // GetNearestLocationRequest saved the new geofence in ActiveGeofence
            GeofenceServiceProvider.getInstance().requestUpdateGeofence(getApplicationContext());
            WidgetHelper.notifyWidgetNetForced(this);
        }
    }
}
