/*
 * Runs the location notification path under Robolectric, with Play services replaced by two
 * shadows. A position is put into the LocationManager, the GPS worker is run directly, and the
 * one-time NotificationWorker request it enqueues is then released through WorkManager's test
 * driver. The test passes when the posted notification's title ends with "° London". The shadowed
 * fused client answers from the same LocationManager the test fills, so the simulated location has
 * to be set before the worker starts.
 */
package com.rallelix.android.weather.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;

import androidx.work.Configuration;
import androidx.work.ListenableWorker;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.testing.TestListenableWorkerBuilder;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.common.util.concurrent.ListenableFuture;
import com.rallelix.android.weather.AppRunner;
import com.rallelix.android.weather.NativeRunner;

import java.util.concurrent.Executors;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/** The notification for the device's location: the GPS worker hands the position on, the notification follows it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {NotificationGpsTest.ShadowApiAvailability.class, NotificationGpsTest.ShadowFusedClient.class})
public class NotificationGpsTest {

    /** Play services count as installed (they cannot run under Robolectric). */
    @Implements(GoogleApiAvailability.class)
    public static class ShadowApiAvailability {
        /**
         * Reports Play services as available for any context.
         */
        @Implementation
        protected int isGooglePlayServicesAvailable(android.content.Context context) {
            return ConnectionResult.SUCCESS;
        }
    }

    /** The fused provider answers with the device location that Robolectric's LocationManager holds. */
    @Implements(FusedLocationProviderClient.class)
    public static class ShadowFusedClient {
        /**
         * Completes at once with the GPS provider's last known location, which is null until
         * simulateLocation has run.
         */
        @Implementation
        protected Task<Location> getLastLocation() {
            return Tasks.forResult(RuntimeEnvironment.getApplication().getSystemService(LocationManager.class)
                    .getLastKnownLocation(LocationManager.GPS_PROVIDER));
        }

        /**
         * Accepts the request and completes at once; nothing is ever sent to the PendingIntent, so
         * getLastLocation is the only source of a position.
         */
        @Implementation
        protected Task<Void> requestLocationUpdates(LocationRequest request, PendingIntent intent) {
            return Tasks.forResult(null);
        }

        /**
         * Completes at once; no callback was ever registered by this shadow.
         */
        @Implementation
        protected Task<Void> removeLocationUpdates(LocationCallback callback) {
            return Tasks.forResult(null);
        }
    }

    @Test
    public void gpsWorkerHandsThePositionOnAndTheNotificationShowsTheWeatherThere() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        AppRunner.startServer();
        // the notification worker waits for location tasks, which Play services forbid on the main thread
        WorkManagerTestInitHelper.initializeTestWorkManager(app,
                new Configuration.Builder().setExecutor(Executors.newSingleThreadExecutor()).build());
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_BACKGROUND_LOCATION);
        LocationManager locationManager = app.getSystemService(LocationManager.class);
        shadowOf(locationManager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        // Accuracy and both time stamps are set so the fix is a complete, current reading;
        // simulateLocation makes it the GPS provider's last known location, which
        // ShadowFusedClient returns.
        Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(51.50);
        here.setLongitude(-0.12);
        here.setAccuracy(25);
        here.setTime(System.currentTimeMillis());
        here.setElapsedRealtimeNanos(SystemClock.elapsedRealtimeNanos());
        shadowOf(locationManager).simulateLocation(here);
        NativeRunner.settings().setData("onGoingAndroidNotification", "NOTIFX_ON:GPS:M15");

        // Builds the GPS worker and starts it outside WorkManager; startWork returns a future that
        // completes with the worker's result.
        ListenableFuture<ListenableWorker.Result> gps = TestListenableWorkerBuilder.from(app, NotificationGPSWorker.class).build().startWork();
        // Settles with the future's isDone as stop condition and 30000 as limit; gps.get() below
        // blocks only if the worker has still not finished.
        AppRunner.settle(30000, gps::isDone);
        assertEquals(ListenableWorker.Result.success(), gps.get());

        // Among the work tagged with NotificationWorker's class name, periodic requests carry
        // periodicity info, so the one without it is the request the GPS worker enqueued. With
        // several one-time entries the last wins; with none, handedOn stays null and getId fails.
        WorkInfo handedOn = null;
        for (WorkInfo w : WorkManager.getInstance(app).getWorkInfosByTag(NotificationWorker.class.getName()).get()) {
            if (w.getPeriodicityInfo() == null) handedOn = w;
        }
        // Enqueued test work does not run on its own; marking its constraints met lets the test
        // driver run it on the single-thread executor configured above.
        WorkManagerTestInitHelper.getTestDriver(app).setAllConstraintsMet(handedOn.getId());
        NotificationManager notifications = app.getSystemService(NotificationManager.class);
        // The notification is posted from the worker thread, so its presence is awaited for at
        // most 45000 ms rather than read at once.
        assertTrue(AppRunner.settle(45000, () -> shadowOf(notifications).getNotification(FixedNotificationContent.NOTIFICATION_ID) != null));
        String title = shadowOf(notifications).getNotification(FixedNotificationContent.NOTIFICATION_ID).extras.getString(Notification.EXTRA_TITLE);
        assertTrue(title, title.endsWith("° London"));
    }
}
