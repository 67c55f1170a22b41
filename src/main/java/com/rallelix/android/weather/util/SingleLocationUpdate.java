/*
 * Runs one location request against the fused provider and races it against a main-thread timer.
 * Whichever ends first (the first fix, the timer, or a refused permission) goes through finish,
 * which stops both and then calls the listener. The request callback and the timer both run on the
 * main looper, so finish never runs on two threads at once.
 */
package com.rallelix.android.weather.util;

import android.annotation.SuppressLint;
import android.location.Location;
import android.os.Handler;
import android.os.Looper;

import com.rallelix.android.weather.interfaces.OnLocationTaskCompleted;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;

/**
 * Asks the fused provider for one fresh location. The listener gets the first fix, or null when
 * none came within the timeout; it is called once.
 */
public class SingleLocationUpdate {
    private final FusedLocationProviderClient client;
    private final LocationRequest request;
    private final long timeout;
    private final OnLocationTaskCompleted listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Set by the first finish, so a late fix or a late timer returns without calling the listener
     * a second time.
     */
    private boolean done;

    public SingleLocationUpdate(FusedLocationProviderClient client, LocationRequest request, long timeout, OnLocationTaskCompleted listener) {
        this.client = client;
        this.request = request;
        this.timeout = timeout;
        this.listener = listener;
    }

    private final LocationCallback callback = new LocationCallback() {
        @Override
        public void onLocationResult(LocationResult result) {
            finish(result.getLastLocation());
        }
    };

    private final Runnable timeoutTask = new Runnable() {
        @Override
        public void run() {
            finish(null);
        }
    };

    @SuppressLint("MissingPermission")
    public void getLocation() {
        // The timer is armed before the request, so a thrown SecurityException can go straight to
        // finish, which removes the timer again.
        handler.postDelayed(timeoutTask, timeout);
        try {
            client.requestLocationUpdates(request, callback, Looper.getMainLooper());
        } catch (SecurityException e) {
            finish(null);
        }
    }

    private void finish(Location location) {
        if (done) {
            return;
        }
        done = true;
        handler.removeCallbacks(timeoutTask);
        // Removes the callback from the provider so no further fixes are requested for this
        // object.
        client.removeLocationUpdates(callback);
        listener.onComplete(location);
    }
}
