/*
 * Posts ongoing debug notifications; tapping one launches DumpActivity in a new task with an extra
 * that picks which dump it performs.
 */
package com.rallelix.android.weather.dump;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.NotificationCompat;

public class DumpHelper {
    /**
     * Each constant is used both as the notification id and as the PendingIntent request code, so
     * the two notifications and their intents stay separate.
     */
    private static final int NOTIFICATION_DUMP_PREFERENCES = 334;
    private static final int NOTIFICATION_DUMP_FRAGMENT_MANAGER = 333;

    public static void showDumpFragmentManagerNotification(
            Context context) {
        // Creates an intent for the activity
        Intent startNotification =
                new Intent(context, DumpActivity.class);
        // DumpActivity checks only whether this key is present.
        startNotification.putExtra(DumpActivity.EXTRA_DUMP_FRAGMENT_MANAGER, true);
        // Starts the Activity in a new task
        startNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        // Without the distinct request code, both dump intents would match the same PendingIntent
        // (extras are ignored when matching), and FLAG_UPDATE_CURRENT would overwrite one
        // notification's extra with the other's.
        PendingIntent contentIntent = PendingIntent.getActivity(context,
                NOTIFICATION_DUMP_FRAGMENT_MANAGER,
                startNotification,
                PendingIntent.FLAG_UPDATE_CURRENT);

        // Ongoing keeps it from being swiped away, while auto-cancel below removes it once it is
        // tapped.
        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(android.R.drawable.ic_dialog_alert)
                        .setContentTitle("DUMP")
                        .setContentText("Press to dump fragment manager")
                        .setOngoing(true);
        mBuilder.setContentIntent(contentIntent);

        // Auto cancel notification
        mBuilder.setAutoCancel(true);

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        // Reusing a fixed id replaces any earlier dump notification of the same kind instead of
        // stacking a new one.
        mNotificationManager.notify(
                NOTIFICATION_DUMP_FRAGMENT_MANAGER,
                mBuilder.build());
    }

    /**
     * Same flow as the fragment manager notification, but with the preferences extra and its own
     * id and request code, so the two can be shown at the same time.
     */
    public static void showDumpPreferencesNotification(
            Context context) {
        // Creates an intent for the activity
        Intent startNotification =
                new Intent(context, DumpActivity.class);
        startNotification.putExtra(DumpActivity.EXTRA_DUMP_PREFERENCES, true);
        // Starts the Activity in a new task
        startNotification.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);

        PendingIntent contentIntent = PendingIntent.getActivity(context,
                NOTIFICATION_DUMP_PREFERENCES,
                startNotification,
                PendingIntent.FLAG_UPDATE_CURRENT);

        NotificationCompat.Builder mBuilder =
                new NotificationCompat.Builder(context)
                        .setSmallIcon(android.R.drawable.ic_dialog_alert)
                        .setContentTitle("DUMP")
                        .setContentText("Press to dump preferences")
                        .setOngoing(true);
        mBuilder.setContentIntent(contentIntent);

        // Auto cancel notification
        mBuilder.setAutoCancel(true);

        NotificationManager mNotificationManager =
                (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);

        mNotificationManager.notify(
                NOTIFICATION_DUMP_PREFERENCES,
                mBuilder.build());

    }
}
