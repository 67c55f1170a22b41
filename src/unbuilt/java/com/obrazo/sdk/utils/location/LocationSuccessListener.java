/*
 * Task success listener that stores a non-null Location result as lastKnownLocation on the
 * LocationProvider held in owner.a_3, leaving the old value when the result is null. Mode 0 and
 * every other mode take the same step.
 */
package com.obrazo.sdk.utils.location;

import android.location.Location;

import com.google.android.gms.auth.api.signin.internal.h_2;
import com.google.android.gms.tasks.OnSuccessListener;

public final class LocationSuccessListener implements OnSuccessListener {
    public final int mode;
    public final h_2 owner;

    public LocationSuccessListener(h_2 owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onSuccess(Object result) {
        int mode = this.mode;
        h_2 owner = this.owner;

        switch (mode) {
            case 0:
                // The cast throws ClassCastException if the task yields anything other than a
                // Location.
                Location location = (Location) result;
                if (location != null) {
                    ((LocationProvider) owner.a_3).lastKnownLocation = location;
                }
                break;
            default:
                Location loc = (Location) result;
                if (loc != null) {
                    ((LocationProvider) owner.a_3).lastKnownLocation = loc;
                }
        }
    }


}
