/*
 * Registers the low-importance notification channel that the fixed notification posts to, titled
 * with the currentWeather string and described with the app name.
 */
package com.rallelix.android.weather.notifications;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import com.rallelix.android.weather.R;

public class FixedNotification {
    public static final String FIXED_NOTIFICATION_CHANNEL_ID = "rallelixFixedNotification";

    public static void createNotificationChannel(Context context) {
        // Notification channels exist only from Android 8.0 (API 26), so on older versions this
        // method does nothing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int importance = NotificationManager.IMPORTANCE_LOW;

            NotificationChannel channel = new NotificationChannel(FIXED_NOTIFICATION_CHANNEL_ID, context.getString(R.string.currentWeather), importance);
            channel.setDescription(context.getString(R.string.app_name));

            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }
    }
}
