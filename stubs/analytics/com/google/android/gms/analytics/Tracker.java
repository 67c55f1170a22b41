/*
 * Stand-in for the Google Analytics client of Play services, which is not served by the package
 * registry: only the members this app calls. Tracking is an outside service, so nothing is sent.
 */
package com.google.android.gms.analytics;

import java.util.Map;

/**
 * Tracker for one tracking ID. It keeps its settings and drops every hit.
 */
public class Tracker {

    private final String mTrackingId;
    private boolean mExceptionReporting;
    private boolean mAdvertisingIdCollection;
    private boolean mAutoActivityTracking;

    Tracker(String trackingId) {
        mTrackingId = trackingId;
    }

    public void enableExceptionReporting(boolean enable) {
        mExceptionReporting = enable;
    }

    public void enableAdvertisingIdCollection(boolean enable) {
        mAdvertisingIdCollection = enable;
    }

    public void enableAutoActivityTracking(boolean enable) {
        mAutoActivityTracking = enable;
    }

    /** Takes a hit built by {@link HitBuilders} and sends nothing. */
    public void send(Map<String, String> hit) {
    }
}
