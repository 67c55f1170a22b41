/*
 * Coordinates a fused client and a legacy LocationManager client, and holds the latest fixes that
 * the listener classes in this package write into its three Location fields. applyConfig is the
 * entry point. A changed config removes both clients' listeners and the fused callback. Then, if
 * the provider is not started and f_2.a returns 0 for the fine or the coarse location permission,
 * it stores the config and hands a DispatchTask to the shared thread pool.
 */
package com.obrazo.sdk.utils.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;

import androidx.core.app.f_2;

import com.obrazo.sdk.trafficprofile.DispatchTask;
import com.obrazo.sdk.utils.ThreadPoolProvider;

public class LocationProvider {
    public final FusedLocationClient fusedClient;
    public final LegacyLocationClient legacyClient;
    public final LocationPermissionChecker permissionChecker;
    public boolean started;
    public LocationProviderConfig config;

    public Location lastKnownLocation;
    public Location gpsLocation;
    public Location networkLocation;

    public LocationProvider(Context context) {
        fusedClient = new FusedLocationClient(context);
        legacyClient = new LegacyLocationClient(context);
        permissionChecker = new LocationPermissionChecker(context);
    }

    /**
     * A config equal to the current one leaves running updates untouched, and the first call skips
     * teardown because this.config is null. Example: running with A, a call with B removes the
     * listeners, clears started, then starts again with B if a check returns 0. If neither returns
     * 0, started stays false and this.config keeps A, so the next call repeats the now empty
     * teardown and retries the start.
     */
    public final void applyConfig(LocationProviderConfig config) {
        if (this.config != null && !this.config.equals(config)) {
            // stop the legacy LocationManager listeners
            LocationManager locationManager = legacyClient.locationManager;
            if (locationManager != null) {
                LocationUpdateListener gpsListener = legacyClient.gpsListener;
                if (gpsListener != null) {
                    locationManager.removeUpdates(gpsListener);
                    // Nulling each listener after removal makes a repeated teardown a no-op.
                    legacyClient.gpsListener = null;
                }
                LocationUpdateListener networkListener = legacyClient.networkListener;
                if (networkListener != null) {
                    locationManager.removeUpdates(networkListener);
                    legacyClient.networkListener = null;
                }
            }

            // stop the fused location updates
            LocationResultDispatcher callback = fusedClient.callback;
            if (callback != null) {
                fusedClient.client.g(callback);
                fusedClient.callback = null;
            }
            // Clearing started lets the block below start again with the new config.
            started = false;
        }

        if (!started) {
            Context context = permissionChecker.context;
            if (f_2.a(context, "android.permission.ACCESS_FINE_LOCATION") == 0
                    || f_2.a(context, "android.permission.ACCESS_COARSE_LOCATION") == 0) {
                // started is set before the task is queued, so another call with the same config
                // while the task is pending queues nothing.
                started = true;
                this.config = config;
                ThreadPoolProvider.instance.execute(new DispatchTask(this, 3, config));
            }
        }
    }

}
