/*
 * Applies a notification setting string: it removes or redraws the visible notification, then
 * replaces the periodic NotificationWorker job. The setting carries a location id and an interval
 * key separated by colons. Older GPS-fetch jobs are cancelled first, so only the unique
 * "rallelix_notification_worker" job is left to refresh the notification.
 */
package com.rallelix.android.weather.notifications;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

public abstract class NotificationScheduler {

    public static void scheduleNotificationWork(final Context context, final String notificationSetting) {
        // The setting must have at least three colon-separated parts, or these lookups throw. For
        // example, "NOTIFX_ON:abc:M30" gives the location id "abc" and the interval key "M30".
        final String locationID = notificationSetting.split(":")[1];
        final String updateIntervalKey = notificationSetting.split(":")[2];
        // If FixedNotificationContent.isFor rejects this location id, the visible notification is
        // removed; otherwise it can be redrawn at once from stored data.
        if (!FixedNotificationContent.isFor(context, locationID)) {
            // The notification id is also cancelled when the notification is turned off.
            NotificationManagerCompat.from(context).cancel(null, FixedNotificationContent.NOTIFICATION_ID); //remove the notification
        } else {
            final SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(context);
            final long now = System.currentTimeMillis();
            final long lastFetch = sharedPreferences.getLong("fixedNotificationFetchedAt", 0L);
            // 3 h is 10,800,000 ms. A missing timestamp defaults to 0, which makes the difference
            // huge, so nothing is redrawn until a first fetch has been stored.
            if (FixedNotificationContent.isFor(context, locationID) && now - lastFetch < 3 * 60 * 60 * 1000L) {
                FixedNotificationContent.show(context); //data fetched within the last three hours: redraw right away
            }
        }

        final WorkManager workManager = WorkManager.getInstance(context);
        // Removes any GPS-fetch work, by unique name and by tag, so it cannot run beside the new
        // job.
        workManager.cancelUniqueWork("rallelix_gps_location_fetch_worker");
        workManager.cancelAllWorkByTag("com.rallelix.android.weather.notifications.NotificationGPSWorker");
        // Replaces any existing job under the same unique name, so a changed interval or location
        // takes effect instead of being ignored.
        ExistingPeriodicWorkPolicy mode = ExistingPeriodicWorkPolicy.CANCEL_AND_REENQUEUE;
        final Map<String, Integer> uploadMap = new HashMap<String, Integer>();
        uploadMap.put("H1", 60);
        uploadMap.put("M30", 30);
        uploadMap.put("M15", 15);
        // An unknown or missing key, such as "H3", gives null, and the job then falls back to 60
        // minutes. WorkManager accepts no periodic interval shorter than 15 minutes.
        final Integer uploadFrequency = uploadMap.get(updateIntervalKey);
        // Runs only while a network is connected; Result.retry() from the worker is rescheduled
        // with an exponential backoff that starts at 30 s.
        final PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(NotificationWorker.class, (uploadFrequency != null ? uploadFrequency : 60), TimeUnit.MINUTES)
                .setConstraints(new Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build())
                .setBackoffCriteria(BackoffPolicy.EXPONENTIAL, 30L, TimeUnit.SECONDS)
                .build();

        // SharedNativePreferences cancels this same unique name when the notification is turned
        // off.
        workManager.enqueueUniquePeriodicWork("rallelix_notification_worker", mode, workRequest);
    }

}
