/*
 * Receives connectivity broadcasts and, when a network becomes connected, starts the action
 * service with a connection-established action so follow-up work can run. Lost connectivity and a
 * missing active network are only logged. A stored timestamp of the last established connection
 * suppresses a repeat start within 15 seconds.
 */
package com.rallelix.android.weather.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.service.action.ActionService;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ConnectionManager extends BroadcastReceiver {

    private static String TAG = ConnectionManager.class.getSimpleName();

    @Override
    public void onReceive(Context context, Intent intent) {
        final String action = intent.getAction();
        Log.d(TAG,"ConnectivityActionReceiver onReceive action: " + action);
        // Other actions delivered to this receiver are ignored, and the extra defaults to false,
        // so a broadcast without it is treated as connectivity present.
        if (action.equals(ConnectivityManager.CONNECTIVITY_ACTION)) {
            boolean noConnectivity =
                    intent.getBooleanExtra(ConnectivityManager.EXTRA_NO_CONNECTIVITY, false);

            if (!noConnectivity) {
                final ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                final NetworkInfo currentNetworkInfo = cm.getActiveNetworkInfo();

                if(currentNetworkInfo != null) {
                    if (currentNetworkInfo.isConnected()) {
                        Log.d(TAG, currentNetworkInfo.getTypeName() + " connection established - timestamp: " + new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                        // The preference is cast to Long and unboxed, so it must hold a numeric
                        // value. For example, a stored time 10000 ms before now gives 10000 >
                        // 15000, which is false, so the start is skipped, while 20000 ms before
                        // now lets it proceed.
                        final long lastConnectionEstablished = (Long) Preferences.getInstance(context).getPreference("last_connection_established");

                        // Skip if the last established connection is less than 15 seconds old
                        if ((System.currentTimeMillis() - lastConnectionEstablished) > 15000L) {
                            Log.d(TAG, "CM - ESTABLISHED");
                            // The service is started through the application instance rather than
                            // the receiver's context, and the action string tells it why it was
                            // started.
                            Intent getForecastIntent = new Intent(context, ActionService.class);
                            getForecastIntent.setAction("com.rallelix.android.weather.ACTION_CONNECTION_ESTABLISHED");
                            RallelixWeatherApplication.getInstance().startService(getForecastIntent);
                        } else {
                            Log.d(TAG, "CM - SKIPPED");
                        }
                    }
                } else {
                    Log.w(TAG, "Network info is null!");
                }
            } else {
                Log.w(TAG, "Connectivity lost!");
            }
        }
    }
}
