package com.rallelix.android.weather.service;

import android.app.PendingIntent;
import android.content.Context;
import android.location.LocationManager;
import android.os.Bundle;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

/**
 * Requests a single location update delivered to a PendingIntent.
 */
public class LocationServiceProvider implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener {
    private static final String TAG = LocationServiceProvider.class.getSimpleName();

    /**
     * Single shared instance, so the context, PendingIntent and client stored here are replaced by
     * each new request.
     */
    private static LocationServiceProvider mInstance;

    private Context mContext;
    /**
     * Provides the entry point to Google Play services.
     */
    protected GoogleApiClient mGoogleApiClient;
    private LocationRequest mLocationRequest;
    /**
     * PendingIntent that receives the location updates.
     */
    private PendingIntent mPendingIntent;


    /**
     * The desired interval for location updates. Inexact. Updates may be more or less frequent.
     */
    public static final long UPDATE_INTERVAL_IN_MILLISECONDS = 5000;

    /**
     * The fastest rate for active location updates. Updates will never be more frequent
     * than this value.
     */
    public static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS =
            UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    private LocationServiceProvider() {

    }

    public static LocationServiceProvider getInstance() {
        if (mInstance == null) {
            mInstance = new LocationServiceProvider();
        }

        return mInstance;
    }

    enum LocationAction {
        NONE,
        UPDATE_LOCATION
    }

    /**
     * UPDATE_LOCATION makes onConnected issue the request; stopLocationListening resets it to
     * NONE.
     */
    private LocationAction mCurrentActionRequested = LocationAction.NONE;

    /**
     * mContext must be set before this call. It also rebuilds the LocationRequest on every build.
     */
    protected synchronized void buildGoogleApiClient() {
        Log.i(TAG, "Building GoogleApiClient");
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();

        createLocationRequest();
    }

    /**
     * Sets up a balanced power accuracy location request for a single update.
     */
    protected void createLocationRequest() {
        //Creates a new balanced power accuracy Location request.
        mLocationRequest = new LocationRequest();

        // Sets the desired interval for active location updates. This interval is
        // inexact. You may not receive updates at all if no location sources are available, or
        // you may receive them slower than requested. You may also receive updates faster than
        // requested if other applications are requesting location at a faster interval.
        mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);

        // Sets the fastest rate for active location updates. This interval is exact, and your
        // application will never receive updates faster than this value.
        mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);

        mLocationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
        // Only one fix is delivered before the request expires, so the 5000 ms interval and the
        // 2500 ms fastest interval (5000 / 2) do not cause repeated updates.
        mLocationRequest.setNumUpdates(1);

    }

    @Override
    public void onConnected(Bundle dataBundle) {
        Log.d(TAG, "onConnected");
        // Only UPDATE_LOCATION triggers a request, so a connection arriving after a stop does
        // nothing.
        switch (mCurrentActionRequested) {
            case UPDATE_LOCATION:
                requestLocationUpdate();
                break;
            default:
                break;
        }

    }
    @Override
    public void onConnectionSuspended(int cause) {
        Log.d(TAG, "onConnectionSuspended " + cause);

        // Reconnecting makes onConnected request the update again while the action is still
        // UPDATE_LOCATION.
        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Refer to the javadoc for ConnectionResult to see what error codes might be returned in
        // onConnectionFailed.
        if (connectionResult.hasResolution()) {
            Log.e(TAG,"onConnectionFailed errorCode:" + connectionResult.getErrorCode() + " has resolution but this is a background service!");
        }
        else {
            Log.e(TAG,"onConnectionFailed errorCode:" + connectionResult.getErrorCode() + " has no resolution!");
        }
    }

    /**
     * This is the entry point when service gets active.
     */
    public void requestLocationUpdate(Context context, PendingIntent pendingIntent) {
        Log.e(TAG, "requestLocationUpdate");
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(
                        mGoogleApiClient, mPendingIntent);
            }
            mGoogleApiClient.disconnect();
        }
        mContext = context;
        mPendingIntent = pendingIntent;
        buildGoogleApiClient();
        startLocationListening();

    }

    private void startLocationListening() {
        Log.d(TAG, "startLocationListening - LSP");
        // A null context makes this return without logging.
        if (mContext != null) {
            if (!com.rallelix.android.weather.util.GooglePlayServicesHelper.isGooglePlayServicesConnected(mContext)) {
                Log.e(TAG,"GooglePlayServices is not connected!");
            }
            else if (mContext == null) {
                Log.e(TAG,"Context is null!");
            }
            else if (isLocationProviderAvailable()) {

                // Set before connecting so onConnected knows to request the update.
                mCurrentActionRequested = LocationAction.UPDATE_LOCATION;
                //these action below must be only called if Google API Client
                //was created
                if (mGoogleApiClient != null) {
                    //None of Google API Client operation can begin here
                    //since each Google API operation needs to be performed within the callbacks
                    //interface that's implemented below.
                    if (mGoogleApiClient.isConnected() && mGoogleApiClient.isConnecting()) {
                        requestLocationUpdate();
                    } else {
                        Log.d(TAG, "Initiate connection to Google API client...");
                        mGoogleApiClient.connect();
                    }
                }
                else {
                    Log.e(TAG, "startLocationListening - Google API Client is null!");
                }
            }
            else {
                Log.e(TAG, "startLocationListening - no location provider found!");
            }
        }
    }


    /**
     * Updates are removed for the stored PendingIntent only while connected. The context and
     * intent are cleared either way, so a later request must supply both again.
     */
    public void stopLocationListening() {
        Log.d(TAG, "stopLocationListening");

        mCurrentActionRequested = LocationAction.NONE;
        if (mGoogleApiClient != null) {
            if (mGoogleApiClient.isConnected()) {
                LocationServices.FusedLocationApi.removeLocationUpdates(
                        mGoogleApiClient, mPendingIntent);
            }
            mGoogleApiClient.disconnect();
        }

        mContext = null;
        mPendingIntent = null;
    }

    /**
     * Needs a connected client and the stored PendingIntent. The pending result is only logged,
     * never awaited.
     */
    private void requestLocationUpdate() {
        Log.d(TAG, "requestLocationUpdate FLA");

        PendingResult<Status> pendingResult = LocationServices.FusedLocationApi.requestLocationUpdates(mGoogleApiClient, mLocationRequest, mPendingIntent);
        Log.d(TAG, pendingResult.toString());

    }

    /**
     * mContext must be non-null. Any one of the GPS, network or passive providers being enabled is
     * enough, and a provider whose query throws counts as disabled.
     */
    private boolean isLocationProviderAvailable() {
        LocationManager lm = (LocationManager) mContext.getSystemService(Context.LOCATION_SERVICE);
        boolean gps_enabled = false;
        boolean network_enabled = false;
        boolean passive_enabled = false;

        try {
            gps_enabled = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        } catch(Exception ex) {}

        try {
            network_enabled = lm.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
        } catch(Exception ex) {}

        try {
            passive_enabled = lm.isProviderEnabled(LocationManager.PASSIVE_PROVIDER);
        } catch (Exception ex) {

        }

        return gps_enabled || network_enabled || passive_enabled;
    }
}
