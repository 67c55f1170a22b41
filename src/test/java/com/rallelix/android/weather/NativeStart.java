package com.rallelix.android.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;

import androidx.work.ListenableWorker;
import androidx.work.testing.TestListenableWorkerBuilder;

import com.rallelix.android.weather.fixedcurrentconditionsonlywidget.FixedCurrentConditionsOnlyWidget;
import com.rallelix.android.weather.notifications.FixedNotificationContent;
import com.rallelix.android.weather.notifications.NotificationWorker;
import com.rallelix.android.weather.widget.BaseWidgetProvider;

import org.robolectric.RuntimeEnvironment;

/**
 * The start command's branch for the newer native parts (StartTest): a RemoteViews widget is placed
 * and configured for a city, then saved as target/screens/NAME.png with its texts printed; the
 * notification worker is switched on for the city and run, and the notification's texts printed;
 * another worker of the app is run once and its result printed. The city is -Dstart.city (a location
 * id of the server's data file, default Helsinki's).
 */
final class NativeStart {
    private static final String[][] CITIES = {{"100658225", "Helsinki"}, {"100634963", "Tampere"}, {"100643492", "Oulu"},
            {"102673730", "Stockholm"}, {"102643743", "London"}, {"105128581", "New York"}};

    private NativeStart() {
    }

    static boolean handles(Class<?> cls) {
        return BaseWidgetProvider.class.isAssignableFrom(cls)
                || ListenableWorker.class.isAssignableFrom(cls) && cls.getName().startsWith("com.rallelix.android.weather.");
    }

    @SuppressWarnings("unchecked")
    static void start(Class<?> cls) throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        String id = System.getProperty("start.city", CITIES[0][0]);
        String city = id;
        for (String[] c : CITIES) {
            if (c[0].equals(id)) city = c[1];
        }
        AppRunner.startServer();
        if (BaseWidgetProvider.class.isAssignableFrom(cls)) {
            NativeRunner.addFavourite(id, city, "");
            int height = cls == FixedCurrentConditionsOnlyWidget.class ? 110 : 180;
            System.out.println("== " + cls.getName() + " (target/screens/" + cls.getSimpleName() + ".png)");
            for (String t : AppRunner.texts(NativeRunner.showConfiguredWidget((Class<? extends BaseWidgetProvider>) cls, 320, height, city))) {
                System.out.println(t);
            }
        } else if (cls == NotificationWorker.class) {
            NativeRunner.settings().setData("onGoingAndroidNotification", "NOTIFX_ON:" + id + ":M30");
            // the system runs the job that WorkManager scheduled for the enqueued work
            AppRunner.settle(5000, () -> !app.getSystemService(JobScheduler.class).getAllPendingJobs().isEmpty());
            AppRunner.runScheduledJobs();
            AppRunner.settle(Long.getLong("start.wait", 20000), () -> notification(app) != null);
            Notification n = notification(app);
            System.out.println("== " + cls.getName() + " (notification " + FixedNotificationContent.NOTIFICATION_ID + ")");
            if (n != null) {
                System.out.println(n.extras.getString(Notification.EXTRA_TITLE));
                System.out.println(n.extras.getString(Notification.EXTRA_TEXT));
                System.out.println("icon: " + app.getResources().getResourceEntryName(n.getSmallIcon().getResId()));
            }
        } else {
            ListenableWorker worker = TestListenableWorkerBuilder.from(app, (Class<? extends ListenableWorker>) cls).build();
            System.out.println("== " + cls.getName() + ": " + worker.startWork().get());
        }
    }

    private static Notification notification(Context app) {
        return shadowOf(app.getSystemService(NotificationManager.class)).getNotification(FixedNotificationContent.NOTIFICATION_ID);
    }
}
