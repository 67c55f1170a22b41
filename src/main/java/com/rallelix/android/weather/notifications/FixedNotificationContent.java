package com.rallelix.android.weather.notifications;

import android.app.Notification;
import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationManagerCompat;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.StringIds;
import com.rallelix.android.weather.data.WidgetLocation;
import com.rallelix.android.weather.interfaces.WidgetItem;
import com.rallelix.android.weather.util.DataUtil;
import com.rallelix.android.weather.util.SharedNativePreferences;

import org.json.JSONObject;

/**
 * The ongoing weather notification (id 123): the forecast NotificationWorker fetched last, kept in
 * the default preferences (DataUtil keeps the JSON under "weatherData" + DATA_KEY), and the
 * notification drawn from it: temperature and place in the title, the weather symbol as its icon.
 */
public abstract class FixedNotificationContent {
    public static final int NOTIFICATION_ID = 123;
    private static final String DATA_KEY = "fixedNotification";

    /**
     * True when the kept forecast was fetched for this location id.
     */
    public static boolean isFor(Context context, String locationId) {
        return locationId.equals(PreferenceManager.getDefaultSharedPreferences(context).getString("fixedNotificationLocationId", null));
    }

    /**
     * Keeps a fetched forecast with its location and time, and clears the last error.
     */
    public static void store(Context context, JSONObject payload, String locationId, String coordinates) {
        DataUtil.setWeather(context, DATA_KEY, payload.toString());
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("fixedNotificationLocationId", locationId)
                .putString("fixedNotificationCoordinates", coordinates)
                .putLong("fixedNotificationFetchedAt", System.currentTimeMillis())
                .remove("fixedNotificationError")
                .commit();
    }

    /**
     * Posts or redraws the notification. A failed update ("fixedNotificationError") shows the
     * connection error under the last forecast; with no forecast yet, the error alone.
     */
    public static void show(Context context) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        String error = prefs.getString("fixedNotificationError", null);
        WidgetLocation data = DataUtil.getWeather(context, DATA_KEY);
        if (data.getWeather().isEmpty() && error == null) {
            return;
        }
        FixedNotification.createNotificationChannel(context);
        Notification.Builder builder = NotificationUtils.createNotificationBuilder(context)
                .setOngoing(true)
                .setOnlyAlertOnce(true)
                .setSmallIcon(R.drawable.logo_white);
        if (data.getWeather().isEmpty()) {
            builder.setContentTitle(context.getString(StringIds.fixedNotificationConnectionError));
        } else {
            WidgetItem now = data.getWeather().get(0);
            int symbol = context.getResources().getIdentifier(now.getSymbol(SharedNativePreferences.get(context, "iconSymbolStyle", "modern")), "drawable", context.getPackageName());
            if (symbol != 0) {
                builder.setSmallIcon(symbol);
            }
            builder.setContentTitle(DataUtil.formatTemperature(context, now.getMaxTemperature()) + " " + data.getName())
                    .setContentText(error != null ? context.getString(StringIds.fixedNotificationConnectionError)
                            : context.getString(StringIds.feels_like) + " " + DataUtil.formatTemperature(context, now.getFeelsLikeTemperature()));
        }
        NotificationManagerCompat.from(context).notify(NOTIFICATION_ID, builder.build());
    }
}
