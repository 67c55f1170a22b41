/*
 * Reports whether Google Play services are available on the device, returning false for a null
 * context or for any availability result other than success.
 */
package com.rallelix.android.weather.service;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class GooglePlayServicesHelper {

    public static boolean isGooglePlayServicesConnected(Context context) {
        // Check that Google Play services is available
        int resultCode = -1;
        boolean isConnected = false;
        // A null context skips the check and leaves isConnected false, so callers get false rather
        // than an exception.
        if (context != null) {
            resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);

            if (resultCode == ConnectionResult.SUCCESS) {
                Log.d("", "Google Play services is available.");
                isConnected = true;
            } else {
                Log.e("", "Google Play services is not available!");
            }
        }

        return isConnected;
    }
}
