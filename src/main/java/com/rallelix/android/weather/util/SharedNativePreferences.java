/*
 * React Native module that stores string settings in the "wit_player_shared_preferences" file and
 * reacts to changes. setData saves a value and records its key in the process-wide mostRecentKey.
 * setIntents then uses that key to choose the side effects: redrawing the notification, scheduling
 * or cancelling its work, or broadcasting widget updates. NotificationWorker reads the same file
 * through the static get.
 */
package com.rallelix.android.weather.util;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.util.Log;

import androidx.core.app.NotificationManagerCompat;
import androidx.work.WorkManager;

import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.rallelix.android.weather.notifications.FixedNotificationContent;
import com.rallelix.android.weather.notifications.NotificationScheduler;
import com.rallelix.android.weather.notifications.NotificationWorker;
import com.rallelix.android.weather.widgetalarm.WidgetUpdateScheduler;

public class SharedNativePreferences extends ReactContextBaseJavaModule {
    /**
     * NotificationWorker reads the notification switch from this same file, so renaming it breaks
     * that link.
     */
    public static final String SHARED_PREFERENCES_KEY = "wit_player_shared_preferences";
    public ReactApplicationContext reactAppContext;
    /**
     * Static, so it is shared by every instance and written by setData just before setIntents
     * reads it.
     */
    public static String mostRecentKey = "";

    public SharedNativePreferences(ReactApplicationContext reactContext) {
        super(reactContext);
        this.reactAppContext = reactContext;
    }

    @Override
    public String getName() {
        return "SharedNativePreferences";
    }

    @ReactMethod
    public void setItem(String key, String value) {
        if (reactAppContext == null) {
            return;
        }
        SharedPreferences.Editor editor = reactAppContext.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE).edit();
        editor.putString(key, value);
        // commit() writes synchronously before returning.
        editor.commit();
    }

    @ReactMethod
    public void getItem(String key, Callback callback) {
        if (reactAppContext == null) {
            // Both paths call back with one argument, which is null when the module has no context
            // or the key is absent.
            callback.invoke(new Object[] {null});
            return;
        }
        callback.invoke(reactAppContext.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE).getString(key, null));
    }

    @ReactMethod
    public void clear() {
        if (reactAppContext == null) {
            return;
        }
        SharedPreferences.Editor editor = reactAppContext.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE).edit();
        editor.clear();
        editor.commit();
    }

    public static String get(Context context, String key) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
        // Returns "" for a missing key, so callers can call startsWith without a null check.
        return sharedPref.getString(key, "");
    }

    public static String get(Context context, String key, String defValue) {
        SharedPreferences sharedPref = context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);
        return sharedPref.getString(key, defValue);
    }

    /**
     * True if any argument equals the most recent key, ignoring case. No arguments give false, and
     * a null argument throws.
     */
    public static boolean equalsIgnoreCaseArray(String... values) {
        boolean check = false;
        for(int i=0; i<values.length; i++) {
            if(values[i].equalsIgnoreCase(getMostRecentKey())){
                check = true;
                break;
            }
        }

        return check;
    }

    public static String getMostRecentKey() {
        // Guards against setMostRecentKey(null), so callers always get a string.
        if(mostRecentKey == null) {
            return "";
        }
        return mostRecentKey;
    }

    public static void setMostRecentKey(String mostRecentKey) {
        SharedNativePreferences.mostRecentKey = mostRecentKey;
    }

    private void setPreferenceManagerInitialLocationID(final Context context, final String latestLocationId) {
        // Writes to the default preferences, not this module's file, because NotificationWorker
        // reads the id from there. apply() updates memory at once and writes to disk later.
        PreferenceManager.getDefaultSharedPreferences(context).edit()
                .putString("latest_fixed_notification_location_id", latestLocationId).apply();
    }

    @ReactMethod
    public void setData(String key, String value) {
        try {
            // Order matters: the key must be recorded before setIntents, which decides its effects
            // from that key.
            if (reactAppContext != null) {
                SharedPreferences.Editor editor = reactAppContext.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE).edit();
                editor.putString(key, value);
                editor.commit();
                setMostRecentKey(key);
                setIntents(value);
            }
        } catch (Exception e) {
            Log.d("CONFIG", "@ReactMethod setData error: " + e.getMessage());
            Log.d("CONFIG", "setData parameters (key/value) " + key + " / " + value);
        }
    }

    /**
     * mInterval selects one of the widget classes. The broadcast carries the ids of every placed
     * widget of that class, so all of them redraw.
     */
    public void setIntentForClass(int mInterval) {
        //ask the widget provider to redraw its widgets
        Intent intent = new Intent(reactAppContext.getApplicationContext(), WidgetUpdateScheduler.getWidgetClass(mInterval));
        intent.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        int[] ids = AppWidgetManager.getInstance(reactAppContext.getApplicationContext()).getAppWidgetIds(new ComponentName(reactAppContext.getApplicationContext(), WidgetUpdateScheduler.getWidgetClass(mInterval)));
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, ids);
        reactAppContext.getApplicationContext().sendBroadcast(intent);
    }

    //using most recent key
    public void setIntents(String value) {
        boolean notificationOn = get(reactAppContext.getApplicationContext(), "onGoingAndroidNotification").startsWith("NOTIFX_ON");
        // Only wind, temperature, time, iconSymbolStyle and tempColors change how stored data is
        // drawn.
        boolean mrKeyVisualUpdateOnly = equalsIgnoreCaseArray("wind", "temperature", "time", "iconSymbolStyle", "tempColors");
        boolean mrKeyWidgetUpdate = equalsIgnoreCaseArray("temperature", "iconSymbolStyle", "time", "wind", "interval");
        boolean mrKeyNotification = getMostRecentKey().equalsIgnoreCase("onGoingAndroidNotification");
        boolean valueOnGoingAndroidNotification = value.startsWith("NOTIFX_ON");

        // Example: "temperature" with the notification on redraws it and also refreshes all
        // widgets; "tempColors" only redraws; "interval" only refreshes widgets.
        if (mrKeyVisualUpdateOnly && notificationOn) {
            updateNotificationVisualsOnly();
        } else if (mrKeyNotification) {
            setNotificationService(valueOnGoingAndroidNotification, value);
        }

        if (mrKeyWidgetUpdate) {
            setIntentForClass(0);
            setIntentForClass(1);
            setIntentForClass(2);
            setIntentForClass(3);
        }
    }

    public void updateNotificationVisualsOnly() {
        FixedNotificationContent.show(reactAppContext.getApplicationContext());
    }

    public void setNotificationService(final boolean valueOnGoingAndroidNotification, final String value) {
        final Context context = reactAppContext.getApplicationContext();
        if (valueOnGoingAndroidNotification) {
            // Expects "NOTIFX_ON:<id>:<interval>". The id is saved before scheduling so that the
            // worker fetches that location.
            setPreferenceManagerInitialLocationID(context, value.split(":")[1]);
            NotificationScheduler.scheduleNotificationWork(context, value);
        } else {
            try {
                // Cancels the unique work names and tags that either worker may be running under,
                // then removes the notification; exceptions are only logged.
                WorkManager workManager = WorkManager.getInstance(context);
                workManager.cancelUniqueWork("rallelix_notification_worker");
                workManager.cancelUniqueWork("rallelix_gps_location_fetch_worker");
                workManager.cancelAllWorkByTag("com.rallelix.android.weather.notifications.NotificationGPSWorker");
                workManager.cancelAllWorkByTag(NotificationWorker.class.getName());
                // The same notification id that the scheduler removes.
                NotificationManagerCompat.from(context).cancel(null, FixedNotificationContent.NOTIFICATION_ID);
            } catch (Exception e) {
                Log.d("CONFIG", "-call- cancel exception:" + e.getMessage());
            }
        }
    }
}
