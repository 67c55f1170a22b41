/*
 * Runs periodic background refresh for the app's four widget provider classes. hasAnyWidgets
 * checks whether any instance of those providers is placed, and both scheduling and cancelling
 * depend on it, so the single uniquely named WorkManager job exists only while a widget is on
 * screen. schedulePeriodicUpdates reads the chosen interval and enqueues WidgetUpdateWorker with a
 * network constraint. requestWidgetUpdate instead sends an immediate update broadcast to one
 * provider type, chosen by key.
 */
package com.rallelix.android.weather.widgetalarm;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.work.Constraints;
import androidx.work.ExistingPeriodicWorkPolicy;
import androidx.work.NetworkType;
import androidx.work.PeriodicWorkRequest;
import androidx.work.WorkManager;

import com.rallelix.android.weather.fixedcurrentconditionsonlywidget.FixedCurrentConditionsOnlyWidget;
import com.rallelix.android.weather.fixedcurrentconditionswidget.FixedCurrentConditionsWidget;
import com.rallelix.android.weather.legacywidget.LegacyWidget;
import com.rallelix.android.weather.newwidget.Widget;
import com.rallelix.android.weather.util.SharedNativePreferences;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

public abstract class WidgetUpdateScheduler {
    /**
     * Returns true as soon as any of the four providers has at least one id; a null array counts
     * as none.
     */
    public static boolean hasAnyWidgets(Context context) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        int[] legacyIds = manager.getAppWidgetIds(new ComponentName(context, LegacyWidget.class));
        int[] newIds = manager.getAppWidgetIds(new ComponentName(context, Widget.class));
        int[] fixedTwoRowIds = manager.getAppWidgetIds(new ComponentName(context, FixedCurrentConditionsWidget.class));
        int[] fixedOneRowIds = manager.getAppWidgetIds(new ComponentName(context, FixedCurrentConditionsOnlyWidget.class));
        return  (legacyIds != null && legacyIds.length > 0) ||
                (newIds != null && newIds.length > 0) ||
                (fixedTwoRowIds != null && fixedTwoRowIds.length > 0) ||
                (fixedOneRowIds != null && fixedOneRowIds.length > 0);
    }

    /**
     * Keys 0 to 3 select the four provider classes, and any other key returns null; the map is
     * rebuilt on each call.
     */
    public static Class<?> getWidgetClass(int widgetTypeKey) {
        HashMap<Integer, Class<?>> widgetClasses = new HashMap<>();
        widgetClasses.put(0, LegacyWidget.class);
        widgetClasses.put(1, Widget.class);
        widgetClasses.put(2, FixedCurrentConditionsWidget.class);
        widgetClasses.put(3, FixedCurrentConditionsOnlyWidget.class);
        return widgetClasses.get(widgetTypeKey);
    }

    /**
     * Uses the application context and attaches every current id of the chosen provider, under the
     * same action and extra name the platform uses for its own widget update broadcast, so the
     * receiver handles it like a system update for those ids.
     */
    public static void requestWidgetUpdate(Context context, int widgetTypeKey) {
        Context appContext = context.getApplicationContext();
        Intent intent = new Intent(appContext, getWidgetClass(widgetTypeKey));
        intent.setAction("android.appwidget.action.APPWIDGET_UPDATE");
        int[] ids = AppWidgetManager.getInstance(appContext)
                .getAppWidgetIds(new ComponentName(appContext, getWidgetClass(widgetTypeKey)));
        intent.putExtra("appWidgetIds", ids);
        appContext.sendBroadcast(intent);
    }

    /**
     * Does nothing when no widget is placed. The "interval" preference sets the period: "H1" gives
     * 60 minutes, "M30" gives 30, and "M15", a missing value or any other string leaves 15, which
     * is also the smallest periodic interval WorkManager allows.
     */
    public static void schedulePeriodicUpdates(Context context) {
        if (!hasAnyWidgets(context)) return;

        long interval = 15;
        String key = SharedNativePreferences.get(context, "interval", "M15");
        switch (key) {
            case "H1":
                interval = 60;
                break;
            case "M30":
                interval = 30;
                break;
        }

        Constraints constraints = new Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build();

        PeriodicWorkRequest workRequest = new PeriodicWorkRequest.Builder(
                WidgetUpdateWorker.class,
                interval,
                TimeUnit.MINUTES)
                .setConstraints(constraints)
                .build();

        // REPLACE cancels any existing job with the same name, so calling this after an interval
        // change restarts the schedule with the new period.
        WorkManager.getInstance(context).enqueueUniquePeriodicWork("rallelix_widget_update_worker",
                ExistingPeriodicWorkPolicy.REPLACE, workRequest);
    }

    /**
     * Cancels the job only once the last widget is gone; while any widget remains, the job keeps
     * running.
     */
    public static void cancelPeriodicUpdates(Context context) {
        if (!hasAnyWidgets(context)) {
            WorkManager.getInstance(context).cancelUniqueWork("rallelix_widget_update_worker");
        }
    }
}
