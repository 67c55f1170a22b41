/*
 * Reports whether an active network exists and is connected, reaching the connectivity service
 * through the application instance so callers need no Context of their own.
 */
package com.rallelix.android.weather.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.rallelix.android.weather.RallelixWeatherApplication;

public class ConnectionHelper {

    public static boolean hasConnection() {
        final ConnectivityManager cm =
                (ConnectivityManager) RallelixWeatherApplication.getInstance().getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo currentNetworkInfo = cm.getActiveNetworkInfo();

        // A null value means there is no active network, and a network that is still connecting
        // also yields false.
        if (currentNetworkInfo != null && currentNetworkInfo.isConnected()) {
            return true;
        } else {
            return false;
        }
    }
}
