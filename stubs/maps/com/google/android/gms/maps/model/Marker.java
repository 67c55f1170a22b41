/*
 * Stand-in for Google Maps v2 of Play services on the support library (the served maps library
 * needs AndroidX Fragments): only the members this app calls. It draws no real map.
 */
package com.google.android.gms.maps.model;

import com.google.android.gms.maps.GoogleMap;

/**
 * A marker on a {@link GoogleMap}, made by {@link GoogleMap#addMarker(MarkerOptions)}.
 */
public final class Marker {

    private static int sMarkersMade;

    private final String mId = "m" + sMarkersMade++;
    private final GoogleMap mMap;
    private final LatLng mPosition;
    private final String mTitle;
    private final BitmapDescriptor mIcon;

    public Marker(MarkerOptions options, GoogleMap map) {
        mMap = map;
        mPosition = options.getPosition();
        mTitle = options.getTitle();
        mIcon = options.getIcon();
    }

    /** Unique among the markers made in this process. */
    public String getId() {
        return mId;
    }

    public LatLng getPosition() {
        return mPosition;
    }

    public String getTitle() {
        return mTitle;
    }

    public BitmapDescriptor getIcon() {
        return mIcon;
    }

    /** Shows this marker's info window over the map, built by the map's info window adapter. */
    public void showInfoWindow() {
        mMap.showInfoWindow(this);
    }
}
