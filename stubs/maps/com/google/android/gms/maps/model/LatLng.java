/*
 * Stand-in for Google Maps v2 of Play services on the support library (the served maps library
 * needs AndroidX Fragments): only the members this app calls. It draws no real map.
 */
package com.google.android.gms.maps.model;

/**
 * A point on the globe in degrees. Latitude is clamped to -90..90, longitude is wrapped into
 * -180..180 (180 itself becomes -180).
 */
public final class LatLng {

    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        this.latitude = Math.max(-90, Math.min(90, latitude));
        double wrapped = ((longitude + 180) % 360 + 360) % 360 - 180;
        this.longitude = wrapped;
    }

    @Override
    public String toString() {
        return "lat/lng: (" + latitude + "," + longitude + ")";
    }
}
