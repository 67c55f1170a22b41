/*
 * LocationManager listener that writes each location change into a LocationProvider field chosen
 * by mode. Mode 0 sets gpsLocation through the l_2 callback's b_2, and any other mode sets
 * networkLocation through the LinkingLocationCallback's owner.
 */
package com.obrazo.sdk.utils.location;

import android.location.Location;
import android.location.LocationListener;

import com.facebook.imagepipeline.cache.l_2;

public final class LocationUpdateListener implements LocationListener {

    public final int mode;
    public final LocationCallback callback;

    /**
     * callback must be an l_2 for mode 0 and a LinkingLocationCallback otherwise, or
     * onLocationChanged throws ClassCastException.
     */
    public LocationUpdateListener(LocationCallback callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onLocationChanged(Location location) {
        int mode = this.mode;
        LocationCallback callback = this.callback;

        switch (mode) {
            case 0:
                ((LocationProvider)((l_2) callback).b_2).gpsLocation = location;
                break;
            default:
                ((LocationProvider)((com.lorbetec.services.order.linking.LinkingLocationCallback) callback).owner).networkLocation = location;
        }
    }

}
