/*
 * Stand-in for the Google Analytics client of Play services, which is not served by the package
 * registry: only the members this app calls. Tracking is an outside service, so nothing is sent.
 */
package com.google.android.gms.analytics;

import android.content.Context;

/**
 * Entry point that hands out trackers.
 */
public class GoogleAnalytics {

    private static GoogleAnalytics sInstance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new GoogleAnalytics();
        }
        return sInstance;
    }

    /** Every call returns a new tracker for the given tracking ID. */
    public Tracker newTracker(String trackingId) {
        return new Tracker(trackingId);
    }
}
