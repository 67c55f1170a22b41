/*
 * Tests NativeObraZo's eraseData as JS calls it through JsHost. Each test first builds the SDK's
 * state by hand: a unique periodic work named CR_PERIODIC_WORKER, and in the success test also a
 * table row and a client id. On success the promise must resolve true, the work must be cancelled
 * and the rows must be gone. When the database cannot open, it must resolve false and the work
 * must stay enqueued. Each test sets up a test WorkManager first, because the helpers get the
 * instance from the app.
 */
package com.rallelix.android.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;
import androidx.work.testing.WorkManagerTestInitHelper;

import com.facebook.react.bridge.NativeModule;
import com.obrazo.sdk.database.DatabaseClient;
import com.valvino.reservedregions.ReservedRegionsPackage;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 4: the JS side asks NativeObraZo to erase the measurement SDK's data. */
@RunWith(RobolectricTestRunner.class)
public class NativeObraZoModuleTest {

    /** Stands for the SDK's periodic measurement. */
    public static class MeasureWorker extends Worker {
        public MeasureWorker(Context context, WorkerParameters params) {
            super(context, params);
        }

        @Override
        public Result doWork() {
            // Does nothing; the tests only look at the work's state, never at its runs.
            return Result.success();
        }
    }

    /** The SDK's state while it tracks: its periodic work, a record and a client id. */
    static SQLiteDatabase tracking(Context app) {
        DatabaseClient.b = null;
        // With KEEP, enqueuing the same unique name again leaves the existing request in place; 15
        // minutes is WorkManager's minimum periodic interval.
        WorkManager.getInstance(app).enqueueUniquePeriodicWork("CR_PERIODIC_WORKER", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(MeasureWorker.class, 15, TimeUnit.MINUTES).build());
        SQLiteDatabase db = DatabaseClient.a(app);
        db.execSQL("CREATE TABLE IF NOT EXISTS coverage (id INTEGER PRIMARY KEY, signal INTEGER)");
        // One row with signal -87 makes the table non-empty, so hasStoredData can report true
        // before the erase and the row count can drop to 0 after it.
        db.execSQL("INSERT INTO coverage (signal) VALUES (?)", new Object[]{-87});
        // The package name plus "_preferences" is the default shared preferences file name; commit
        // writes synchronously, so the id is stored before the module runs.
        app.getSharedPreferences(app.getPackageName() + "_preferences", Context.MODE_PRIVATE).edit()
                .putString("mobileClientId", "client-1").commit();
        return db;
    }

    static WorkInfo.State periodicWork(Context app) throws Exception {
        // get() blocks on the future, and get(0) takes the first WorkInfo; it throws if nothing
        // was enqueued under the name.
        return WorkManager.getInstance(app).getWorkInfosForUniqueWork("CR_PERIODIC_WORKER").get().get(0).getState();
    }

    @Test
    public void eraseDataStopsTrackingAndClearsData() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        SQLiteDatabase db = tracking(app);
        JsHost host = new JsHost(app, new ReservedRegionsPackage(1));
        NativeModule obrazo = host.module("NativeObraZo");
        // hasStoredData has no trailing Promise or Callback parameter, so call returns the
        // method's own Boolean.
        assertEquals(Boolean.TRUE, host.call(obrazo, "hasStoredData"));

        // eraseData takes a Promise last, so call returns an Answer; await runs the main looper
        // for up to 5000 ms until it resolves.
        JsHost.Answer answer = (JsHost.Answer) host.call(obrazo, "eraseData");
        assertEquals(Boolean.TRUE, answer.await(5000));
        assertEquals(WorkInfo.State.CANCELLED, periodicWork(app));
        assertEquals(0, DatabaseUtils.queryNumEntries(db, "coverage"));
        assertEquals(Boolean.FALSE, host.call(obrazo, "hasStoredData"));
    }

    @Test
    public void eraseDataAnswersFalseAndKeepsTrackingWhenTheDatabaseCannotOpen() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        WorkManagerTestInitHelper.initializeTestWorkManager(app);
        WorkManager.getInstance(app).enqueueUniquePeriodicWork("CR_PERIODIC_WORKER", ExistingPeriodicWorkPolicy.KEEP,
                new PeriodicWorkRequest.Builder(MeasureWorker.class, 15, TimeUnit.MINUTES).build());
        DatabaseClient.b = null;
        // a folder where the database file should be
        assertTrue(app.getDatabasePath("sdk_database").mkdirs());

        JsHost host = new JsHost(app, new ReservedRegionsPackage(1));
        JsHost.Answer answer = (JsHost.Answer) host.call(host.module("NativeObraZo"), "eraseData");
        assertEquals(Boolean.FALSE, answer.await(5000));
        // ENQUEUED shows the failed erase did not cancel the periodic work.
        assertEquals(WorkInfo.State.ENQUEUED, periodicWork(app));
    }
}
