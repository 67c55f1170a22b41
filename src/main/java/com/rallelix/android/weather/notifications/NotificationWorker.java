/*
 * Periodic WorkManager job that refreshes the ongoing weather notification. It exits when the
 * switch stored in SharedNativePreferences is off. Otherwise it resolves coordinates, either from
 * a fixed location id or from the device location for ids starting with "GPS". It then fetches
 * JSON with up to three attempts and hands the result to FixedNotificationContent to store and
 * draw. Failures record an error type in the default preferences, redraw, and ask WorkManager to
 * retry. The last device coordinates are cached so that a later run without a fix can still fetch.
 */
package com.rallelix.android.weather.notifications;

import android.Manifest;
import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.Looper;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.rallelix.android.weather.network.SortedSystemDns;
import com.rallelix.android.weather.util.SharedNativePreferences;
import com.rallelix.widgetmodule.util.LocaleFormatter;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import app.services.TaskAwaiter;

import java.io.IOException;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

import com.rallelix.android.weather.service.api.http.HTTPCall;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationWorker extends Worker {

    /**
     * Delays before each of the three attempts: the first runs at once, and the third starts after
     * 7 s of waiting in total.
     */
    public static final long[] retryDelaysMs = {0, 2000, 5000};
    /**
     * One client is shared by all runs; callTimeout caps each whole call at 45 s, connect and read
     * included.
     */
    public static final OkHttpClient httpClient = new OkHttpClient.Builder()
            .dns(SortedSystemDns.INSTANCE)
            .connectTimeout(15, TimeUnit.SECONDS)
            .readTimeout(20, TimeUnit.SECONDS)
            .callTimeout(45, TimeUnit.SECONDS)
            .build();

    public NotificationWorker(@NonNull Context appContext, @NonNull WorkerParameters workerParams) {
        super(appContext, workerParams);
    }

    @NonNull
    @Override
    public final Result doWork() {
        final Context appContext = getApplicationContext();
        final String notificationStatus = SharedNativePreferences.get(appContext, "onGoingAndroidNotification");
        // get returns "" for a missing key, so an unset switch counts as off. success() keeps
        // WorkManager from retrying.
        if (!notificationStatus.startsWith("NOTIFX_ON")) return Result.success();

        // An input flag that redraws from already stored data without touching the network or
        // location.
        if (getInputData().getBoolean("VISUAL_UPDATE_ONLY", false)) {
            FixedNotificationContent.show(appContext);
            return Result.success();
        }

        final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(appContext);
        // "undefined" does not start with "GPS", so it is sent as fixed coordinates.
        final String locationID = prefs.getString("latest_fixed_notification_location_id", "undefined");
        final FixedNotificationLocation location = resolveNotificationLocation(appContext, prefs, locationID);
        // Null means location permissions are missing, or there is neither a fix nor cached
        // coordinates.
        if (location == null) return handleFailure(appContext, "location");

        try {
            final String languageCode = LocaleFormatter.INSTANCE.resolveLanguage(Locale.getDefault());
            // Coordinates and accuracy are appended as they are, without URL encoding.
            final String url = "https://api.weatherdata.example/mobile/persistent/" + location.coordinates + ".json"
                    + "?lang=" + languageCode
                    + "&accuracy=" + location.accuracy;

            IOException lastException = null;
            // SystemClock.sleep blocks the worker thread. isStopped is checked after each sleep,
            // so a stop request ends the loop before the next request.
            for (final long retryDelayMs : retryDelaysMs) {
                SystemClock.sleep(retryDelayMs);
                if (isStopped()) break;

                try {
                    final JSONObject payload = fetchJson(url);
                    // A result that arrives after the stop request is dropped without being
                    // stored.
                    if (isStopped()) return Result.success();
                    FixedNotificationContent.store(appContext, payload, location.locationId, location.coordinates);
                    FixedNotificationContent.show(appContext);
                    return Result.success();
                } catch (final IOException ex) {
                    lastException = ex;
                    Log.w("NOTIFICATIONTEST", "Fixed notification request failed", ex);
                }
            }
            // lastException is null only when the work stopped before the first request. The
            // synthetic exception still leads to handleFailure, which returns retry() when
            // stopped.
            throw lastException != null ? lastException : new IOException("Fixed notification work stopped");
        } catch (Exception ex) {
            Log.w("NOTIFICATIONTEST", "Fixed notification update failed", ex);
            return handleFailure(appContext, "connection");
        }
    }

    @Nullable
    private FixedNotificationLocation resolveNotificationLocation(final Context context, final SharedPreferences prefs, final String locationID) {
        // A non-GPS id is itself the coordinate string, with accuracy "0".
        if (locationID == null || !locationID.startsWith("GPS")) {
            return new FixedNotificationLocation(locationID, locationID, "0");
        }

        // Either fine or coarse location is enough in the foreground. From API 29, background
        // access must also be granted, because this runs without any visible UI.
        final boolean foregroundGranted = hasAndroidRuntimePermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                || hasAndroidRuntimePermission(context, Manifest.permission.ACCESS_COARSE_LOCATION);
        final boolean backgroundGranted = Build.VERSION.SDK_INT < 29
                || hasAndroidRuntimePermission(context, "android.permission.ACCESS_BACKGROUND_LOCATION");
        if (!foregroundGranted || !backgroundGranted) return null;

        Location location = null;
        final LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        // With location services off, location stays null and the cached coordinates are used.
        if (locationManager != null && isLocationEnabled(locationManager)) {
            final FusedLocationProviderClient locationClient = LocationServices.getFusedLocationProviderClient(context);
            try {
                // Waits at most 30 s. A timeout or error is only logged and leaves location null.
                location = (Location) TaskAwaiter.await(locationClient.getLastLocation(), 30, TimeUnit.SECONDS);
            } catch (Exception ex) {
                Log.w("NOTIFICATIONTEST", "Last location unavailable", ex);
            }

            // last known location missing or older than ten minutes
            if (location == null || (SystemClock.elapsedRealtimeNanos() - location.getElapsedRealtimeNanos()) / 1000000L > 600000L) {
                // play-services-location 17 has no getCurrentLocation: one high-accuracy update instead
                final TaskCompletionSource<Location> current = new TaskCompletionSource<>();
                final LocationCallback callback = new LocationCallback() {
                    @Override
                    public void onLocationResult(LocationResult result) {
                        // trySetResult ignores any call after the first, so a late update cannot
                        // fail the task.
                        current.trySetResult(result.getLastLocation());
                    }
                };
                try {
                    // Updates are delivered on the main looper because this worker thread is
                    // blocked in await and cannot run callbacks.
                    locationClient.requestLocationUpdates(LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setNumUpdates(1), callback, Looper.getMainLooper());
                    final Location currentLocation = (Location) TaskAwaiter.await(current.getTask(), 30, TimeUnit.SECONDS);
                    // When no fresh fix arrives, the older last-known fix is still used.
                    if (currentLocation != null) location = currentLocation;
                } catch (Exception ex) {
                    Log.w("NOTIFICATIONTEST", "Current location unavailable", ex);
                }
                // Runs on success, timeout and error alike, so the request never outlives this
                // run.
                locationClient.removeLocationUpdates(callback);
            }
        }

        if (location != null) {
            // Longitude comes first; this string is also the cache format read back below.
            final String coordinates = location.getLongitude() + "," + location.getLatitude();
            // Accuracy is in meters; with none reported it becomes "0.0".
            final String accuracy = Float.toString(location.hasAccuracy() ? location.getAccuracy() : 0);
            // commit() writes synchronously, so the cache is saved before the fetch starts.
            prefs.edit()
                    .putString("fixedNotificationLastCoordinates", coordinates)
                    .putString("fixedNotificationLastAccuracy", accuracy)
                    .commit();
            return new FixedNotificationLocation(locationID, coordinates, accuracy);
        }

        final String coordinates = prefs.getString("fixedNotificationLastCoordinates", null);
        return coordinates == null ? null : new FixedNotificationLocation(
                locationID,
                coordinates,
                prefs.getString("fixedNotificationLastAccuracy", "0")
        );
    }

    private static boolean isLocationEnabled(final LocationManager locationManager) {
        // API 28 added a single switch; older versions count location as on if either the network
        // or the GPS provider is enabled.
        if (Build.VERSION.SDK_INT >= 28) {
            return locationManager.isLocationEnabled();
        }
        return locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
                || locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
    }

    public static JSONObject fetchJson(final String url) throws IOException, JSONException {
        // the local stand-in server replaces scheme://host when rallelix.weather.server is set
        final Request request = new Request.Builder().url(HTTPCall.serverUrl(url)).build();
        // try-with-resources closes the response on every path. The Firebase wrapper executes the
        // call while recording network metrics.
        try (final Response response = FirebasePerfOkHttpClient.execute(httpClient.newCall(request))) {
            final ResponseBody body = response.body();
            // Non-2xx statuses become IOException, so the retry loop in doWork treats them like
            // connection errors.
            if (!response.isSuccessful() || body == null) {
                throw new IOException("Unexpected HTTP status " + response.code());
            }
            // Reads the whole body into memory; invalid JSON throws JSONException.
            return new JSONObject(body.string());
        }
    }

    /**
     * failureType is "location" or "connection". It is written under "fixedNotificationError"
     * before the redraw.
     */
    public final Result handleFailure(final Context context, final String failureType) {
        // A stopped run records nothing and asks to run again.
        if (isStopped()) return Result.retry();

        final SharedPreferences sharedPrefs = PreferenceManager.getDefaultSharedPreferences(context);
        sharedPrefs.edit().putString("fixedNotificationError", failureType).commit();
        FixedNotificationContent.show(context);
        // getRunAttemptCount starts at 0, so runs 0, 1 and 2 retry, and the run with count 3
        // reports failure.
        return getRunAttemptCount() < 3 ? Result.retry() : Result.failure();
    }

    private static boolean hasAndroidRuntimePermission(final Context context, final String permission) {
        int permissionStatus = ContextCompat.checkSelfPermission(context, permission);
        // 0 is PackageManager.PERMISSION_GRANTED.
        return permissionStatus == 0;
    }
}
