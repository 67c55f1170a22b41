/*
 * Broadcast receiver that, once mobile or Wi-Fi connectivity is present, asks all four widget
 * types to update again. Errors are logged, not thrown.
 */
package com.rallelix.android.weather.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.rallelix.android.weather.widgetalarm.WidgetUpdateScheduler;

public class NetworkReceiver extends BroadcastReceiver {
    @Override
    public final void onReceive(Context context, Intent intent) {
        try {
            final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
            // Type 0 is TYPE_MOBILE and type 1 is TYPE_WIFI; either may be null on devices without
            // that radio.
            final NetworkInfo activeNetwork = cm.getNetworkInfo(0);
            final NetworkInfo wifiNetwork = cm.getNetworkInfo(1);
            boolean isConnected = activeNetwork != null && activeNetwork.isConnectedOrConnecting();
            boolean isConnectedWifi = wifiNetwork != null && wifiNetwork.isConnectedOrConnecting();

            // Autoboxing a true boolean yields the cached Boolean.TRUE, so this identity check
            // holds exactly when the value is true.
            if (((Object) isConnected) == Boolean.TRUE || ((Object) isConnectedWifi) == Boolean.TRUE) {
                //request update again
                WidgetUpdateScheduler.requestWidgetUpdate(context, 0);
                WidgetUpdateScheduler.requestWidgetUpdate(context, 1);
                WidgetUpdateScheduler.requestWidgetUpdate(context, 2);
                WidgetUpdateScheduler.requestWidgetUpdate(context, 3);
            }
        } catch (Exception e) {
            Log.d("CONFIG", "-call- " + e.getMessage());
        }
    }
}
