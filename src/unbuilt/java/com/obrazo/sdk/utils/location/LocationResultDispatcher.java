/*
 * Receives fused location results and routes them by the mode fixed at construction, with target
 * cast to a different type in each mode. Mode 0 stores the newest location on the LocationProvider
 * reached through an h_2. Mode 1 works under the i2 target's lock: it passes the newest location
 * to j_2.e, removes the p0 runnable from the target's Handler, and passes the dispatcher held in
 * the target's g field to the client's g method. Any other mode emits every location to JavaScript
 * as a locationUpdated event.
 */
package com.obrazo.sdk.utils.location;

import android.location.Location;
import android.os.Handler;

import androidx.appcompat.app.p0;
import androidx.compose.foundation.text.i2;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.WritableArray;
import com.facebook.react.modules.core.RCTNativeAppEventEmitter;
import com.google.android.gms.auth.api.signin.internal.h_2;
import com.google.android.gms.cloudmessaging.j_2;
import com.google.android.gms.location.LocationResult;

import kotlin.reflect.d0;

public final class LocationResultDispatcher extends com.google.android.gms.location.LocationCallback {
    /**
     * A target whose type does not match its mode makes onLocationResult throw ClassCastException.
     */
    public final int mode;
    public final Object target;

    public LocationResultDispatcher(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final void onLocationResult(LocationResult result) {
        int mode = this.mode;
        Object target = this.target;

        Location location;
        switch (mode) {
            case 0:
                location = result.getLastLocation();
                // A null keeps the previous lastKnownLocation rather than clearing it.
                if (location != null) {
                    ((LocationProvider) ((h_2) target).a_3).lastKnownLocation = location;
                }
                break;
            case 1:
                // Holding the target's monitor makes the hand-off, the Handler cleanup and the g
                // call one step for any other code that locks the same object.
                synchronized ((i2) target) {
                    location = result.getLastLocation();
                    ((j_2) ((i2) target).d).e(location);

                    i2 provider = (i2) target;
                    ((Handler) provider.e).removeCallbacks((p0) provider.f);

                    i2 client = (i2) target;
                    com.google.android.gms.internal.location.a fusedClient = (com.google.android.gms.internal.location.a) client.b;

                    // If either the client or the stored dispatcher is null, g is not called.
                    if (fusedClient != null) {
                        LocationResultDispatcher callback = (LocationResultDispatcher) client.g;
                        if (callback != null) {
                            fusedClient.g(callback);
                        }
                    }
                }
                break;
            default:
                com.github.reactnativecommunity.location.c_2 reactWrapper = (com.github.reactnativecommunity.location.c_2) target;
                // Nothing is emitted when result is null or the wrapper's e flag is false.
                if (result != null && reactWrapper.e) {
                    WritableArray jsonLocations = Arguments.createArray();
                    // Every location in the batch is converted with d0.E, not just the last, so
                    // the event carries the whole batch in order.
                    for (Location loc : result.getLocations()) {
                        jsonLocations.pushMap(d0.E(loc));
                    }
                    reactWrapper.a_3
                        .getJSModule(RCTNativeAppEventEmitter.class)
                        .emit("locationUpdated", jsonLocations);
                }
                break;
        }
    }
}
