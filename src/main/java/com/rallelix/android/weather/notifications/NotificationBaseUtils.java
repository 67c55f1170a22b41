/*
 * Schedules and cancels the periodic WorkManager jobs behind weather notifications. restartWork
 * parses a setting key, cancels both unique jobs, then enqueues one periodic job whose worker
 * class comes from NotificationMapUtils. getOwnWorkRequest builds that job with a network
 * constraint and linear backoff. Each job is identified by its unique worker name, so cancelling
 * or re-enqueuing under the same name replaces the earlier schedule.
 */
package com.rallelix.android.weather.notifications;

import android.content.Context;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.BackoffPolicy;
import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import java.util.concurrent.TimeUnit;

public class NotificationBaseUtils {
    public static final String GPS_LOCATION_FETCH_WORKER = "rallelix_gps_location_fetch_worker";
    public static final String NOTIFICATION_WORKER = "rallelix_notification_worker";
    public static final String GPS_LOCATION_ID_START = "GPS";
    public static final int INVALID_NOTIFICATION_ID = -1;

    /** User defined notifications **/
    public static void cancelAllPreviousWork(Context context) {
        // The GPS job passes INVALID_NOTIFICATION_ID, which is never used because
        // cancelNotification is false. Only the notification worker's cancel also removes the
        // notification shown under FixedNotificationContent.NOTIFICATION_ID.
        cancelPreviousWork(context, NotificationBaseUtils.GPS_LOCATION_FETCH_WORKER, false, INVALID_NOTIFICATION_ID);
        cancelPreviousWork(context, NotificationBaseUtils.NOTIFICATION_WORKER, true, FixedNotificationContent.NOTIFICATION_ID);
    }

    public static void cancelPreviousWork(Context context, String workerName, boolean cancelNotification, int notificationId) {
        WorkManager.getInstance(context).cancelUniqueWork(workerName);
        if (cancelNotification) {
            NotificationManagerCompat.from(context).cancel(notificationId);
        }
    }

    public static void enqueueSelf(Context context, int interval, String workerName) {
        final WorkManager workManager = WorkManager.getInstance(context);

        PeriodicWorkRequest workRequest = NotificationBaseUtils.getOwnWorkRequest(interval, workerName);
        // REPLACE cancels any job already enqueued under workerName and schedules this one.
        // Calling enqueueSelf again therefore restarts the period rather than adding a second job.
        workManager.enqueueUniquePeriodicWork(workerName, ExistingPeriodicWorkPolicy.REPLACE, workRequest);
    }

    /**
     * These constraints are shared by the periodic requests and by the one-time request that
     * NotificationGPSWorker enqueues. The work runs only while a network connection is available,
     * and a low battery does not hold it back.
     */
    public static Constraints getNotificationWorkConstraints() {
        return new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .setRequiresBatteryNotLow(false)
                .build();
    }

    public static PeriodicWorkRequest getOwnWorkRequest(int interval, String workerName) {
        // The interval is in minutes, and an unknown workerName gives a null worker class. A
        // worker that returns retry waits 10 s, then 20 s, then 30 s, and so on under the linear
        // backoff.
        return new PeriodicWorkRequest.Builder(NotificationMapUtils.getWorkRequestClass(workerName), interval, TimeUnit.MINUTES)
                .setConstraints(NotificationBaseUtils.getNotificationWorkConstraints())
                .setBackoffCriteria(BackoffPolicy.LINEAR, 10000, TimeUnit.MILLISECONDS)
                .build();
    }

    public static void restartWork(Context context, String settingPrefName) {
        // settingPrefName needs at least three ':'-separated parts, or this throws
        // ArrayIndexOutOfBoundsException. For example, "x:GPS1:M30" gives locationKey "GPS1" and
        // minuteKey "M30", so the GPS worker runs every 30 minutes.
        String locationKey = settingPrefName.split(":")[1];
        String minuteKey = settingPrefName.split(":")[2];
        String workerName = locationKey.startsWith(NotificationBaseUtils.GPS_LOCATION_ID_START) ? GPS_LOCATION_FETCH_WORKER : NOTIFICATION_WORKER;

        // Both jobs are cancelled first, so switching between a GPS location and a fixed location
        // leaves only the newly chosen worker scheduled.
        cancelAllPreviousWork(context);
        enqueueSelf(context, NotificationMapUtils.getForecastRefreshInterval(minuteKey), workerName);
    }

}
