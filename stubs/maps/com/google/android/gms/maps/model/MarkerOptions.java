/*
 * Stand-in for Google Maps v2 of Play services on the support library (the served maps library
 * needs AndroidX Fragments): only the members this app calls. It draws no real map.
 */
package com.google.android.gms.maps.model;

/**
 * Settings of a marker to add with {@link com.google.android.gms.maps.GoogleMap#addMarker(MarkerOptions)}.
 */
public final class MarkerOptions {

    private LatLng mPosition;
    private String mTitle;
    private BitmapDescriptor mIcon;

    public MarkerOptions position(LatLng position) {
        mPosition = position;
        return this;
    }

    public MarkerOptions title(String title) {
        mTitle = title;
        return this;
    }

    /** A null icon draws the default marker. */
    public MarkerOptions icon(BitmapDescriptor icon) {
        mIcon = icon;
        return this;
    }

    LatLng getPosition() {
        return mPosition;
    }

    String getTitle() {
        return mTitle;
    }

    BitmapDescriptor getIcon() {
        return mIcon;
    }
}
