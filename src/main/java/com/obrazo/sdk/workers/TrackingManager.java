package com.obrazo.sdk.workers;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Handler;
import android.util.Log;

import androidx.work.WorkManager;

import com.obrazo.sdk.database.DatabaseClient;
import com.obrazo.sdk.utils.PreferencesManager;

import java.util.ArrayList;
import java.util.List;

/**
 * Entry point of the measurement SDK, with the members the app's NativeObraZo module calls. The SDK
 * measures in unique background work, keeps its client id in the app's default preferences file and
 * its records in sdk_database.
 */
public final class TrackingManager {

    /**
     * Told on the main thread whether the SDK's user data was cleared.
     */
    public interface OnCompleteListener {
        void onCompleted(boolean success);
    }

    static final String TAG = "ObraZoSDK";

    private static Context context;

    private TrackingManager() {
    }

    public static void applicationContext(Context ctx) {
        context = ctx.getApplicationContext();
    }

    /** The application context the SDK was handed; null until applicationContext runs. */
    public static Context getContext() {
        return context;
    }

    /**
     * Cancels the SDK's periodic and foreground measurement work. WorkManager must be initialized.
     */
    public static void stopTracking(Context ctx) {
        WorkManager workManager = WorkManager.getInstance(ctx);
        workManager.cancelUniqueWork("CR_PERIODIC_WORKER");
        workManager.cancelUniqueWork("CR_FOREGROUND_WORKER");
        Log.d(TAG, "Tracking stopped");
    }

    /**
     * Deletes the rows of every table of the SDK database and the stored client id, then tells the
     * listener on the main thread: false when the database is not open or a step failed.
     */
    public static void clearUserData(Context ctx, final OnCompleteListener listener) {
        boolean cleared;
        SQLiteDatabase db = DatabaseClient.b;
        if (db == null || PreferencesManager.getInstance().getPreferences() == null) {
            cleared = false;
        } else {
            try {
                List<String> tables = new ArrayList<>();
                Cursor cursor = db.rawQuery("SELECT name FROM sqlite_master WHERE type = ? AND name NOT LIKE ?",
                        new String[]{"table", "sqlite_%"});
                try {
                    while (cursor.moveToNext()) {
                        tables.add(cursor.getString(0));
                    }
                } finally {
                    cursor.close();
                }
                for (String table : tables) {
                    db.delete("\"" + table.replace("\"", "\"\"") + "\"", null, null);
                }
                PreferencesManager.getInstance().getPreferences().edit().remove("mobileClientId").commit();
                cleared = true;
                Log.d(TAG, "User data cleared");
            } catch (Exception e) {
                Log.d(TAG, "Clearing user data failed, exception: " + e.toString());
                cleared = false;
            }
        }
        final boolean success = cleared;
        new Handler(ctx.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onCompleted(success);
            }
        });
    }
}
