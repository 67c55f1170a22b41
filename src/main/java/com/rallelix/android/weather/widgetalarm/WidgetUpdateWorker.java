/*
 * WorkManager job that prompts each widget provider to refresh: each run sends an auto-update
 * broadcast to every provider class that has widgets placed, and the providers do the actual work.
 */
package com.rallelix.android.weather.widgetalarm;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import com.rallelix.android.weather.fixedcurrentconditionsonlywidget.FixedCurrentConditionsOnlyWidget;
import com.rallelix.android.weather.fixedcurrentconditionswidget.FixedCurrentConditionsWidget;
import com.rallelix.android.weather.legacywidget.LegacyWidget;
import com.rallelix.android.weather.newwidget.Widget;

public class WidgetUpdateWorker extends Worker {
    public WidgetUpdateWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
    }

    /**
     * Skips providers with no placed widgets. The intent names the provider class explicitly but
     * carries no widget ids, only the action and a flag that marks WorkManager as the sender.
     */
    public static void sendUpdateBroadcast(Context context, Class<?> widgetClass) {
        AppWidgetManager manager = AppWidgetManager.getInstance(context);
        ComponentName widgetComponent = new ComponentName(context, widgetClass);
        int[] ids = manager.getAppWidgetIds(widgetComponent);
        if (ids != null && ids.length > 0) {
            Intent intent = new Intent(context, widgetClass);
            intent.setAction("com.rallelix.AUTO_UPDATE");
            intent.putExtra("from_workmanager", true);
            context.sendBroadcast(intent);
        }
    }


    @NonNull
    @Override
    public final Result doWork() {
        Context context = getApplicationContext();
        sendUpdateBroadcast(context, LegacyWidget.class);
        sendUpdateBroadcast(context, Widget.class);
        sendUpdateBroadcast(context, FixedCurrentConditionsWidget.class);
        sendUpdateBroadcast(context, FixedCurrentConditionsOnlyWidget.class);
        return Result.success();
    }

}
