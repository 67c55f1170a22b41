/*
 * A background worker that gets the device's last known position from the fused location provider
 * and passes it as input to a one-time NotificationWorker request. startWork wraps the
 * asynchronous lookup in a future. Permission and provider checks come first; then the
 * getLastLocation completion listener chooses success, retry or failure and enqueues the follow-up
 * work through runNotificationWorker. The result array and the completer carry the outcome out of
 * the callbacks, and the location fields are shared between startWork and its listener.
 */
package com.rallelix.android.weather.notifications;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.core.app.ActivityCompat;
import androidx.work.Data;
import androidx.work.ListenableWorker;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.WorkerParameters;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.common.util.concurrent.ListenableFuture;

public class NotificationGPSWorker extends ListenableWorker {
    private static final String TAG = "NOTIFICATIONTEST";

    private FusedLocationProviderClient mFusedLocationClient;
    private LocationCallback mLocationCallback;
    private Location mLocation;

    /**
     * This is the update cadence for the location request started in startWork; the fastest
     * interval is half of it, 5000 ms.
     */
    private static final long UPDATE_INTERVAL_IN_MILLISECONDS = 10000;
    private static final long FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS = UPDATE_INTERVAL_IN_MILLISECONDS / 2;

    public NotificationGPSWorker(
            @NonNull Context context,
            @NonNull WorkerParameters params) {
        super(context, params);
    }

    @SuppressLint("MissingPermission")
    @NonNull
    @Override
    public ListenableFuture<Result> startWork() {
        Context context = getApplicationContext();
        // A one-element array lets the lambda and the anonymous listener assign the outcome,
        // because captured locals must be effectively final.
        Result[] result = {null};

        // WorkManager sees the work as finished only once the completer is set. Once the completer
        // holds a result, later set calls leave that result unchanged.
        return CallbackToFutureAdapter.getFuture(completer -> {
            mFusedLocationClient = LocationServices.getFusedLocationProviderClient(context);

            // This callback does nothing with the fixes it receives. It exists so that
            // requestLocationUpdates has a target and removeLocationUpdates can stop it.
            mLocationCallback = new LocationCallback() {
                @Override
                public void onLocationResult(LocationResult locationResult) {
                    super.onLocationResult(locationResult);
                }
            };

            LocationRequest mLocationRequest = new LocationRequest();
            mLocationRequest.setInterval(UPDATE_INTERVAL_IN_MILLISECONDS);
            mLocationRequest.setFastestInterval(FASTEST_UPDATE_INTERVAL_IN_MILLISECONDS);
            mLocationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);

            // When a check fails, the work completes with failure without asking for the last
            // location.
            if (!permissionsOK(context)) {
                result[0] = Result.failure();
                completer.set(result[0]);
            } else {
                try {
                    mFusedLocationClient.getLastLocation().addOnCompleteListener(
                            new OnCompleteListener<Location>() {
                                @Override
                                public void onComplete(@NonNull Task<Location> task) {
                                    // A null result means the provider has no cached fix. That
                                    // case returns retry rather than failure, so WorkManager runs
                                    // the work again after a backoff delay.
                                    if (task.isSuccessful() && task.getResult() != null) {
                                        mLocation = task.getResult();
                                        // Updates are removed once a fix is in hand, so the
                                        // high-accuracy request started below stops.
                                        mFusedLocationClient.removeLocationUpdates(mLocationCallback);

                                        // Accuracy falls back to 0.0 when the fix carries none. A
                                        // fix with 12.5 m accuracy is sent as "12.5".
                                        runNotificationWorker( getCoordinates(mLocation), mLocation.hasAccuracy() ? mLocation.getAccuracy() : 0.0f);

                                        result[0] = Result.success();
                                        completer.set(result[0]);
                                    } else {
                                        Log.w(TAG, "Failed to get location.");
                                        result[0] = Result.retry();
                                        completer.set(result[0]);
                                    }
                                }
                            });
                } catch (SecurityException unlikely) {
                    // getLastLocation throws SecurityException if location permission is revoked
                    // between the check and this call.
                    Log.e(TAG, "Lost location permission." + unlikely);
                    result[0] = Result.failure();
                    completer.set(result[0]);
                }
            }

            // Only way this can fail is if app loses location permission.
            try {
                // This step runs on every path, including after a permission failure. It requests
                // high-accuracy updates delivered on the main looper.
                mFusedLocationClient.requestLocationUpdates(mLocationRequest, mLocationCallback, Looper.getMainLooper());
            } catch (SecurityException e) {
                Log.e(TAG, "Lost location permission. Could not request updates. " + e);
                result[0] = Result.failure();
                completer.set(result[0]);
            }

            // The returned string only labels the future in its debug output.
            return "NotificationGPSWorker";
        });
    }

    /**
     * Coordinates and accuracy are passed as strings under GPS_COORDINATES and GPS_ACCURACY. The
     * one-time request uses the same network constraint as the periodic jobs, and each successful
     * run enqueues a new request.
     */
    public void runNotificationWorker(String gpsCoordinates, Float gpsAccuracy) {
        Context context = getApplicationContext();

        Data inputData = new Data.Builder()
                .putString("GPS_COORDINATES", gpsCoordinates)
                .putString("GPS_ACCURACY", gpsAccuracy.toString())
                .build();

        OneTimeWorkRequest notificationWorkRequest =
                new OneTimeWorkRequest.Builder(NotificationWorker.class)
                        .setInputData(inputData)
                        .setConstraints(NotificationBaseUtils.getNotificationWorkConstraints())
                        .build();

        WorkManager.getInstance(context).enqueue(notificationWorkRequest);
    }

    /**
     * Longitude comes first: longitude 10.5 and latitude 60.25 give "10.5,60.25".
     * DataUtil.writeLocation and FetchDataVolley use the same order.
     */
    private String getCoordinates(Location location) {
        return location.getLongitude() + "," + location.getLatitude();
    }

    private boolean permissionsOK(Context context) {
        // All three checks must pass: the GPS provider is enabled, a location permission is
        // granted, and Play services is present or updating.
        return isGpsEnabled(context) && hasLocationPermission(context) && isGooglePlayServicesAvailable(context);
    }

    private boolean isGpsEnabled(Context context) {
        LocationManager mLocManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        return mLocManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    private boolean hasLocationPermission(Context context) {
        // On Android 10 (API 29) and later, the background location permission is required in
        // addition to fine or coarse.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            return (ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    && ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED;
        } else {
            return ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    || ActivityCompat.checkSelfPermission(context, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED;
        }
    }

    private boolean isGooglePlayServicesAvailable(Context context) {
        int status = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);
        // SERVICE_UPDATING counts as available, so the work goes ahead while Play services is
        // being updated.
        return status == ConnectionResult.SUCCESS || status == ConnectionResult.SERVICE_UPDATING;
    }
}
