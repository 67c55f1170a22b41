package com.rallelix.android.weather.service;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.rallelix.android.weather.data.parcelable.GeofenceParcelable;
import com.rallelix.android.weather.preference.ActiveGeofence;
import com.rallelix.android.weather.preference.Preferences;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.ResultCallback;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofenceStatusCodes;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;

/**
 * Service begins with request remove old geofence then when it is removed,
 * the geofence can be added.
 */
public class GeofenceServiceProvider implements GoogleApiClient.ConnectionCallbacks, GoogleApiClient.OnConnectionFailedListener, ResultCallback<Status> {
    private static String TAG = GeofenceServiceProvider.class.getSimpleName();

    /**
     * Single shared instance, so the current action, listeners and client persist across update
     * requests.
     */
    private static GeofenceServiceProvider mInstance;
    protected GoogleApiClient mGoogleApiClient;
    private Context mContext;
    private PendingIntent mGeofenceRequestIntent;

    /**
     * Listeners are held in a set until unregistered; registering the same listener twice has no
     * effect.
     */
    private HashSet<GeofenceServiceListener> mServiceListeners = new HashSet<>();
    private List<Geofence> mCurrentGeofences;
    private GeofenceParcelable mGeofence;

    /**
     * Steps run REMOVE_GEOFENCE, then ADD_GEOFENCE, then NONE. onResult advances the step and
     * stopGeofenceService resets it to NONE.
     */
    enum GeofenceAction {
        NONE,
        REMOVE_GEOFENCE,
        ADD_GEOFENCE
    }

    private GeofenceServiceProvider() {
        mCurrentGeofences = new ArrayList<>();
    }

    public static GeofenceServiceProvider getInstance() {
        if (mInstance == null) {
            mInstance = new GeofenceServiceProvider();
        }


        return mInstance;
    }

    /**
     * Decides what onConnected and onResult do next; with NONE both do nothing.
     */
    private GeofenceAction mCurrentActionRequested = GeofenceAction.NONE;

    /**
     * mContext must be set before this call, as requestUpdateGeofence does. Any earlier client is
     * replaced without being disconnected here.
     */
    protected synchronized void buildGoogleApiClient() {
        Log.w(TAG, "Building GoogleApiClient");
        mGoogleApiClient = new GoogleApiClient.Builder(mContext)
                .addConnectionCallbacks(this)
                .addOnConnectionFailedListener(this)
                .addApi(LocationServices.API)
                .build();
    }

    public interface GeofenceServiceListener {
        public void onGeofenceAdded();
        public void onGeofenceRemoved();
    }

    public void registerListener(GeofenceServiceListener listener) {
        mServiceListeners.add(listener);
    }

    public void unregisterListener(GeofenceServiceListener listener) {
        mServiceListeners.remove(listener);
    }

    /**
     * Listeners run before the preferences are written, so a listener reading geofence_left or
     * last_geofence_update still sees the old values.
     */
    private void dispatchOnGeofenceAdded() {
        for (GeofenceServiceListener listener : mServiceListeners) {
            listener.onGeofenceAdded();
        }
        final Preferences prefs = Preferences.getInstance(mContext);
        prefs.setPreference("geofence_left", false);
        prefs.setPreference("last_geofence_update", System.currentTimeMillis());

        Log.w(TAG, "GEOFENCE ADDED");
    }

    private void dispatchOnGeofenceRemoved() {
        for (GeofenceServiceListener listener : mServiceListeners) {
            listener.onGeofenceRemoved();
        }
        Log.w(TAG, "GEOFENCE REMOVED");
    }

    @Override
    public void onConnected(Bundle dataBundle) {
        Log.d(TAG, "onConnected " + mGoogleApiClient.isConnected());

        // Continues the pending step once the client connects. With NONE, a late connection does
        // nothing.
        switch (mCurrentActionRequested) {
            case REMOVE_GEOFENCE:

                //this is the first initiation of Google API client connection
                if (!mGoogleApiClient.isConnected() && !mGoogleApiClient.isConnecting()) {
                    Log.d(TAG, "Initiate connection to Google API client...");
                    mGoogleApiClient.connect();
                }
                else {
                    requestRemoveGeofence();
                }
                break;
            case ADD_GEOFENCE:
                //this is the first initiation of Google API client connection
                if (!mGoogleApiClient.isConnected() && !mGoogleApiClient.isConnecting()) {
                    Log.d(TAG, "Initiate connection to Google API client...");
                    mGoogleApiClient.connect();
                }
                else {
                    requestAddGeofence();
                }
                break;
            default:
                Log.d(TAG, "There is no active request");
                break;
        }
    }

    @Override
    public void onConnectionSuspended(int cause) {
        Log.d(TAG, "onConnectionSuspended " + cause);

        if (mGoogleApiClient != null) {
            mGoogleApiClient.connect();
        }
    }

    /**
     * No resolution is started from here. Any failure ends the cycle and resets the step to NONE.
     */
    @Override
    public void onConnectionFailed(ConnectionResult connectionResult) {
        // Refer to the javadoc for ConnectionResult to see what error codes might be returned in
        // onConnectionFailed.
        if (connectionResult.hasResolution()) {
            Log.e(TAG, "onConnectionFailed errorCode:" + connectionResult.getErrorCode() + " has resolution but this is a background service!");
        }
        else {
            Log.e(TAG, "onConnectionFailed errorCode:" + connectionResult.getErrorCode() + " has no resolution!");
        }

        stopGeofenceService();
    }


    /**
     * Callback called when add or remove geofence operation is done.
     * */
    @Override
    public void onResult(Status status) {
        if (status.isSuccess()) {

            switch (mCurrentActionRequested) {
                case REMOVE_GEOFENCE:
                    dispatchOnGeofenceRemoved();

                    // Set before requestAddGeofence so that the add's result is handled as the add
                    // step.
                    mCurrentActionRequested = GeofenceAction.ADD_GEOFENCE;
                    requestAddGeofence();
                    break;

                case ADD_GEOFENCE:
                    dispatchOnGeofenceAdded();

                    stopGeofenceService();
                    break;

                default:
                    break;
            }
        }
        else {
            String errorMessage = "";
            // Not successful, log the result
            switch (status.getStatusCode()) {
                case GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE:
                    errorMessage = "GEOFENCE_NOT_AVAILABLE";
                    break;
                case GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES:
                    errorMessage = "GEOFENCE_TOO_MANY_GEOFENCES";
                    break;
                case GeofenceStatusCodes.GEOFENCE_TOO_MANY_PENDING_INTENTS:
                    errorMessage = "GEOFENCE_TOO_MANY_PENDING_INTENTS";
                    break;
                default:
                    errorMessage = "GEOFENCE_ERROR_UNKNOWN";

            }

            Log.e(TAG, errorMessage);

            stopGeofenceService();
        }
    }

    /**
     * This is the entry point when service gets active.
     */
    public void requestUpdateGeofence(Context context) {
        Log.d(TAG, "requestUpdateGeofence");
        if (com.rallelix.android.weather.util.GooglePlayServicesHelper.isGooglePlayServicesConnected(context)) {

            mContext = context;

            if (mGoogleApiClient != null) {
                mGoogleApiClient.unregisterConnectionCallbacks(this);
                mGoogleApiClient.unregisterConnectionFailedListener(this);
                mGoogleApiClient.disconnect();
            }
            buildGoogleApiClient();
            //the init service state is REMOVE since it first remove
            //the old geofences
            mCurrentActionRequested = GeofenceAction.REMOVE_GEOFENCE;
            //these action below must be only called if Google API Client
            //was created
            if (mGoogleApiClient != null) {
                //None of Google API Client operation can begin here
                //since each operation needs to be performed within the callbacks
                //interface that's implemented below.
                if (!mGoogleApiClient.isConnected() && !mGoogleApiClient.isConnecting()) {
                    mGoogleApiClient.connect();
                }
                else {
                    requestRemoveGeofence();
                }
            }
            else {
                Log.e(TAG, "startLocationListening - Google API Client is null!");
            }
        }
    }

    /**
     * Disconnect from Google API client services and
     * led the system to idle state.
     */
    private void stopGeofenceService() {
        // Reset before disconnecting so a later onConnected on this client finds no pending step.
        mCurrentActionRequested = GeofenceAction.NONE;
        if (mGoogleApiClient != null && mGoogleApiClient.isConnected()) {
            mGoogleApiClient.disconnect();
        }

    }

    /**
     * Operation to remove old geofence.
     * We can add one geofence per application.
     */
    private void requestRemoveGeofence() {
        Log.d(TAG, "requestRemoveGeofence");
        // A SecurityException is only logged. No result callback arrives, so the step stays
        // REMOVE_GEOFENCE.
        try {

            //the first operation will be to remove the current geofence
            //we can not add the new with the same request ID.
            LocationServices.GeofencingApi.removeGeofences(
                    mGoogleApiClient,
                    getCurrentGeofence()
            ).setResultCallback(this);
        }
        catch (SecurityException securityException) {
            // Catch exception generated if the app does not use ACCESS_FINE_LOCATION permission.
            Log.e(TAG, "Security Error", securityException);
        }
    }

    /**
     * Add the active geofence.
     * We can add one geofence per application.
     */
    private void requestAddGeofence() {
        Log.d(TAG, "requestAddGeofence");

        // Created before the geofence list is built, so it is created even when that list ends up
        // empty.
        mGeofenceRequestIntent = getTransitionPendingIntent();
        buildGeoFences();
        // An empty list skips the add. onResult is then never called, so the cycle is ended
        // here.
        if (mCurrentGeofences != null && !mCurrentGeofences.isEmpty()) {
            try {
                // Submit the request to add geofences. The result is delivered to onResult.
                LocationServices.GeofencingApi.addGeofences(
                        mGoogleApiClient,
                        // The GeofenceRequest object
                        getGeofencingRequest(),
                        // This pending intent is used to generate an intent when a matched geofence
                        // transition is observed
                        mGeofenceRequestIntent
                ).setResultCallback(this);
            }
            catch (SecurityException securityException) {
                // Catch exception generated if the app does not use ACCESS_FINE_LOCATION permission.
                Log.e(TAG, "Security Error", securityException);
            }
        }
        else {
            Log.w(TAG, "No geofence found, add geofence cancelled!");
            stopGeofenceService();
        }
    }

    /**
     * Create a GeofencingRequest from the list of active geofences.
     * @return The GeofencingRequest.
     */
    private GeofencingRequest getGeofencingRequest() {
        GeofencingRequest.Builder builder = new GeofencingRequest.Builder();

        // The INITIAL_TRIGGER_EXIT flag indicates that geofencing service should trigger a
        // GEOFENCE_TRANSITION_EXIT notification when the geofence is added and if the device
        // is already outside that geofence.
        builder.setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_EXIT);

        // Add the geofences to be monitored by geofencing service.
        builder.addGeofences(mCurrentGeofences);

        // Return a GeofencingRequest.
        return builder.build();
    }

    /**
     * Creates the list of active geofences from the device geofence.
     */
    private void buildGeoFences() {

        mGeofence = ActiveGeofence.getGeofence();
        // Cleared each time so the request holds at most one geofence, the one from
        // ActiveGeofence.
        mCurrentGeofences.clear();
        if (mGeofence != null) {
            Log.w(TAG, "GEOFENCE RADIUS: " + mGeofence.getRadius());
            Geofence deviceFence = mGeofence.toGeofence();
            mCurrentGeofences.add(deviceFence);
        }
        else {
            Log.e(TAG, "GeoFence could not be added - Active geofence is null!");
        }
    }

    /**
     * Reference to current geofence that will be removed.
     * @return list of request ids of the current geofence
     */
    private List<String> getCurrentGeofence() {

        //get current geofence list
        List<String> currentGeofenceRequestIds = new ArrayList<>();
        // Removal targets only this fixed request ID; a geofence registered under any other ID is
        // not removed.
        currentGeofenceRequestIds.add("GEOFENCE_ID_DEVICE");

        return currentGeofenceRequestIds;
    }

    /**
     * Get a PendingIntent to send with the request to add geofences. Location Services issues
     * the Intent inside this PendingIntent whenever a geofence transition occurs for the current
     * list of geofences.
     *
     * @return A broadcast PendingIntent for geofence transitions.
     */
    private PendingIntent getTransitionPendingIntent() {

        Intent intent = new Intent("com.rallelix.weather.android.action.ACTION_GEOFENCE_TRANSITION");
        intent.setPackage(mContext.getPackageName());
        // Request code 0 with FLAG_UPDATE_CURRENT keeps one PendingIntent for this action and
        // updates its extras, so repeated adds share it.
        return PendingIntent.getBroadcast(mContext, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

}
