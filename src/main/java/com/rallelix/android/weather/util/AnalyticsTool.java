/*
 * Wraps a Google Analytics tracker for sending events and supplies a device identifier for API
 * requests. The constructor sets up the tracker with automatic activity tracking and advertising
 * ID collection on and exception reporting off, and reportEvent sends one event hit through it.
 * getDevID is static and does not use the tracker.
 */
package com.rallelix.android.weather.util;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import com.rallelix.android.weather.RallelixWeatherApplication;
import com.google.android.gms.ads.identifier.AdvertisingIdClient;
import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;

import java.io.IOException;
import java.util.UUID;

public class AnalyticsTool {

    private static final String TRACKING_ID = "UA-XXXXXXXX-X";

    private GoogleAnalytics mAnalytics;
    private Tracker mTracker;

    public AnalyticsTool() {
        mAnalytics = GoogleAnalytics.getInstance(RallelixWeatherApplication.getInstance());
        mTracker = mAnalytics.newTracker(TRACKING_ID);
        mTracker.enableExceptionReporting(false);
        mTracker.enableAdvertisingIdCollection(true);
        mTracker.enableAutoActivityTracking(true);
        Log.d("", "GAV4 analyticsTool created for trackingID:" + TRACKING_ID);
    }


    /**
     * Each call sends one hit with all four fields set. Nothing is sent while the tracker is null.
     */
    public void reportEvent(String category, String action, String label, int value) {

        if (mTracker != null) {
            Log.d("", "GAV4 reportEvent "+category+" "+action+" "+label+" "+value);
            mTracker.send(new HitBuilders.EventBuilder()
                    .setCategory(category)
                    .setAction(action)
                    .setLabel(label)
                    .setValue(value)
                    .build());
        }
    }

    /**
     * Returns the advertising ID unless the lookup fails or the user has limited ad tracking. In
     * those cases a new random UUID is made on every call, so the value then differs from call to
     * call. The result is URL-encoded so it can go straight into a query string.
     */
    public static String getDevID(Context context) {
        String devID = "";
        AdvertisingIdClient.Info adInfo = null;
        try {
            adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context);
        } catch (IOException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesNotAvailableException e) {
            e.printStackTrace();
        } catch (GooglePlayServicesRepairableException e) {
            e.printStackTrace();
        }

        boolean generate;
        if(adInfo == null) {
            generate = true;
        } else {
            devID = adInfo.getId();
            generate = adInfo.isLimitAdTrackingEnabled();
        }

        if(generate){
            devID = UUID.randomUUID().toString();
        }
        return Uri.encode(devID);
    }

}
