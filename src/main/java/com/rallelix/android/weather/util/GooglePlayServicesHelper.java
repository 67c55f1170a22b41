/*
 * Reports whether Google Play services is usable on the device and logs the outcome. A null
 * context returns false without any check, and any result code other than SUCCESS, including ones
 * the user could resolve, counts as unavailable.
 */
package com.rallelix.android.weather.util;

import android.content.Context;
import android.util.Log;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;

public class GooglePlayServicesHelper {

    private static String TAG = GooglePlayServicesHelper.class.getSimpleName();

    public static boolean isGooglePlayServicesConnected(Context context) {

        boolean isConnected = false;

        if (context != null) {
            int resultCode = GooglePlayServicesUtil.isGooglePlayServicesAvailable(context);

            if (resultCode == ConnectionResult.SUCCESS) {
                isConnected = true;
                Log.d(TAG, "Google Play services is available.");
            } else {
                Log.e(TAG, "Google Play services is not available!");
            }
        }
        return isConnected;
    }
}
