/*
 * Stand-in for Google Maps v2 of Play services on the support library (the served maps library
 * needs AndroidX Fragments): only the members this app calls. It draws no real map.
 */
package com.google.android.gms.maps.model;

/**
 * A marker icon, made by {@link BitmapDescriptorFactory}.
 */
public final class BitmapDescriptor {

    private final int mResourceId;

    BitmapDescriptor(int resourceId) {
        mResourceId = resourceId;
    }

    /** Drawable resource of the icon. */
    public int getResourceId() {
        return mResourceId;
    }
}
