package com.rallelix.android.weather.geofence;

import android.app.IntentService;
import android.content.ComponentName;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.location.LocationResult;
import com.rallelix.android.weather.Config;
import com.rallelix.android.weather.service.LocationServiceProvider;
import com.rallelix.android.weather.service.api.APIService;
import com.rallelix.android.weather.service.api.GetNearestLocationRequest;

/**
 * Receives the single device location update requested by LocationServiceProvider (through
 * Intents.newLocationUpdatedPendingIntent) and asks APIService for the nearest named location.
 * GetNearestLocationRequest then starts NearestLocationDeterminedService with the result.
 */
public class LocationUpdatedService extends IntentService {

    private static final String TAG = LocationUpdatedService.class.getSimpleName();

    public LocationUpdatedService() {
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent == null || !LocationResult.hasResult(intent)) {
            Log.w(TAG, "onHandleIntent without a location result");
            return;
        }
        Location location = LocationResult.extractResult(intent).getLastLocation();
        if (location == null) {
            Log.w(TAG, "onHandleIntent location is null");
            return;
        }
        Log.d(TAG, "location updated: " + location);

        // the request asked for one update only: release the Google API client
        LocationServiceProvider.getInstance().stopLocationListening();

        Bundle bundle = new Bundle();
        bundle.putDouble(GetNearestLocationRequest.EXTRA_LONGITUDE, location.getLongitude());
        bundle.putDouble(GetNearestLocationRequest.EXTRA_LATITUDE, location.getLatitude());
        // device location: the request saves the geofence around it
        bundle.putInt(GetNearestLocationRequest.EXTRA_LOCATION_SOURCE, Config.LOCATION_SOURCE_DEVICE);

        Intent requestIntent = new Intent(this, APIService.class);
        requestIntent.setAction(APIService.ACTION_GET_NEAREST_LOCATION);
        requestIntent.putExtra(APIService.REQUEST_BUNDLE, bundle);
        ComponentName startedService = startService(requestIntent);
        if (startedService == null) {
            Log.e(TAG, "ACTION_GET_NEAREST_LOCATION start failed!");
        }
    }
}
