/*
 * Stand-in for Google Maps v2 of Play services on the support library (the served maps library
 * needs AndroidX Fragments): only the members this app calls. It draws no real map.
 */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.LatLng;

/**
 * Creates camera moves for {@link GoogleMap#animateCamera(CameraUpdate)}.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /** Centres the camera on the given point. */
    public static CameraUpdate newLatLng(LatLng latLng) {
        return new CameraUpdate(latLng);
    }
}
