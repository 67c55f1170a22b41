/*
 * Checks the ongoing notification through the stored "onGoingAndroidNotification" setting: writing
 * it enqueues or cancels the unique periodic work "rallelix_notification_worker", and running that
 * work through WorkManager's test driver posts the notification under
 * FixedNotificationContent.NOTIFICATION_ID. Further cases cover the start through the system
 * JobScheduler, a server that cannot be reached, and the GPS worker when no Play services shadow
 * is installed. A server and WorkManager are set up before each test, and work() looks the unique
 * work up again on every call, so each assertion sees its current state.
 */
package com.rallelix.android.weather.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.job.JobScheduler;
import android.content.Context;
import android.location.LocationManager;

import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.rallelix.android.weather.AppRunner;
import com.rallelix.android.weather.NativeRunner;
import com.rallelix.android.weather.StringIds;
import com.rallelix.android.weather.util.SharedNativePreferences;

import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The ongoing weather notification, turned on and off from the app's settings. */
@RunWith(RobolectricTestRunner.class)
public class NotificationJobTest {
    /**
     * Both fields are read when the test instance is created, from the application Robolectric
     * provides for that test.
     */
    private final Context app = RuntimeEnvironment.getApplication();
    private final NotificationManager notifications = app.getSystemService(NotificationManager.class);

    @Before
    public void setUp() {
        AppRunner.startServer();
        NativeRunner.initWorkManager();
    }

    /**
     * Takes the first entry of the unique work; if the setting never enqueued it, get(0) throws
     * IndexOutOfBoundsException.
     */
    private WorkInfo work() throws Exception {
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("rallelix_notification_worker").get().get(0);
    }

    /**
     * Builds, from the server's JSON, text in the same shape as the checked one: nowcast temp, "°
     * Helsinki", a '/', then nowcast symb, which has to equal the resource entry name of the
     * notification's small icon.
     */
    private String nowcast() throws Exception {
        JSONObject now = new JSONObject(NativeRunner.serverText("/mobile/persistent/100658225.json")).getJSONObject("nowcast");
        return now.getInt("temp") + "° Helsinki/" + now.getString("symb");
    }

    @Test
    public void notificationShowsTheLocationsWeatherAndGoesAwayWhenTurnedOff() throws Exception {
        SharedNativePreferences settings = NativeRunner.settings();
        settings.setData("onGoingAndroidNotification", "NOTIFX_ON:100658225:M30");
        // Writing the setting enqueues the periodic work at once, with the interval it asks for:
        // "M30" gives 30 minutes.
        assertEquals(WorkInfo.State.ENQUEUED, work().getState());
        assertEquals(TimeUnit.MINUTES.toMillis(30), work().getPeriodicityInfo().getRepeatIntervalMillis());

        // The server data is read before and after the run and the shown text may match either
        // read, so a change between the two does not fail the test.
        String before = nowcast();
        // The notification is read straight after this call with no waiting, so the run has to be
        // finished when it returns.
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work().getId());
        String after = nowcast();
        Notification n = shadowOf(notifications).getNotification(FixedNotificationContent.NOTIFICATION_ID);
        String shown = n.extras.getString(Notification.EXTRA_TITLE) + "/"
                + app.getResources().getResourceEntryName(n.getSmallIcon().getResId());
        assertTrue(shown, Arrays.asList(before, after).contains(shown));

        // Turning the setting off cancels the unique work and removes the posted notification.
        settings.setData("onGoingAndroidNotification", "NOTIFX_OFF:100658225:M30");
        assertEquals(WorkInfo.State.CANCELLED, work().getState());
        assertNull(shadowOf(notifications).getNotification(FixedNotificationContent.NOTIFICATION_ID));
    }

    @Test
    public void appStartSetsWorkManagerUpAndTheSystemsJobRunsTheNotification() throws Exception {
        AppRunner.startProviders();
        NativeRunner.settings().setData("onGoingAndroidNotification", "NOTIFX_ON:100658225:M30");
        JobScheduler jobs = app.getSystemService(JobScheduler.class);
        // Instead of the test driver, this path waits up to 10 s for a job in the system
        // JobScheduler, runs the scheduled jobs, then waits up to 30 s for the notification.
        assertTrue(AppRunner.settle(10000, () -> !jobs.getAllPendingJobs().isEmpty()));
        AppRunner.runScheduledJobs();
        assertTrue(AppRunner.settle(30000, () -> shadowOf(notifications).getNotification(FixedNotificationContent.NOTIFICATION_ID) != null));
        String title = shadowOf(notifications).getNotification(FixedNotificationContent.NOTIFICATION_ID).extras.getString(Notification.EXTRA_TITLE);
        assertTrue(title, title.endsWith("° Helsinki"));
    }

    @Test
    public void unreachableServiceShowsTheConnectionErrorAndRetries() throws Exception {
        // With the server down the worker still posts a notification, titled with the
        // connection-error string.
        AppRunner.serverDown();
        NativeRunner.settings().setData("onGoingAndroidNotification", "NOTIFX_ON:100658225:H1");
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(work().getId());
        Notification n = shadowOf(notifications).getNotification(FixedNotificationContent.NOTIFICATION_ID);
        assertEquals(app.getString(StringIds.fixedNotificationConnectionError), n.extras.getString(Notification.EXTRA_TITLE));
        // The work stays ENQUEUED with one run attempt counted; a successful periodic run resets
        // the count to 0, so 1 shows the run ended in a retry.
        assertEquals(WorkInfo.State.ENQUEUED, work().getState());
        assertEquals(1, work().getRunAttemptCount());
    }

    @Test
    public void gpsWorkerWithoutPlayServicesFailsWithoutRetry() throws Exception {
        // Location permission and an enabled GPS provider are in place, and this class installs no
        // Play services shadow, so only the unavailable Play services remain to stop the worker;
        // it must answer failure(), not retry().
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        shadowOf(app.getSystemService(LocationManager.class)).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        ListenableWorker worker = TestListenableWorkerBuilder.from(app, NotificationGPSWorker.class).build();
        assertEquals(ListenableWorker.Result.failure(), worker.startWork().get());
    }
}
