package com.rallelix.android.weather.activity;

import android.content.Context;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.rallelix.android.weather.preference.ActiveLocation;

/**
 * Activity that can look up the device location. Fixes go to locationChanged, on the main thread.
 */
public abstract class BaseLocationLookupActivity extends BaseActivity {

    private static final String TAG = BaseLocationLookupActivity.class.getSimpleName();

    private final LocationListener mLocationListener = new LocationListener() {
        @Override
        public void onLocationChanged(Location location) {
            locationChanged(location);
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    };

    /**
     * Called with the last known fix at once, and with the new fix once it arrives.
     */
    protected abstract void locationChanged(Location location);

    /**
     * Takes the best enabled provider, preferring coarse accuracy. Its last known fix, if any, is
     * passed to locationChanged and returned, and one new fix is requested. Without an enabled
     * provider or without location permission nothing is requested and null is returned.
     */
    public Location startLocationListening() {
        Location location = null;

        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        Criteria criteria = new Criteria();
        criteria.setAccuracy(Criteria.ACCURACY_COARSE);
        String provider = locationManager.getBestProvider(criteria, true);
        Log.d(TAG, "startLocationListening provider:" + provider);

        if (provider != null) {
            try {
                location = locationManager.getLastKnownLocation(provider);
                locationManager.requestSingleUpdate(provider, mLocationListener, null);
            } catch (SecurityException e) {
                Log.e(TAG, "startLocationListening - no location permission", e);
            }
        }

        if (location != null) {
            locationChanged(location);
        }
        return location;
    }

    /**
     * True when the app has an active location, picked by the user or found before.
     */
    public boolean isLocationConfigured() {
        return ActiveLocation.getLocation() != null;
    }

    @Override
    protected void onStop() {
        super.onStop();
        // A fix still pending is dropped, so the stopped activity is not held by the location
        // service.
        ((LocationManager) getSystemService(Context.LOCATION_SERVICE)).removeUpdates(mLocationListener);
    }
}
