package com.rallelix.android.weather.widget;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.preference.ActiveWidgetConfig;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.service.api.APIService;

/**
 * The home screen weather widget. Drawing is done by WidgetUpdateRequest inside APIService, which
 * fetches and redraws every placed widget, so each update request here asks for all of them.
 */
public class WeatherWidget extends AppWidgetProvider {

    private static final String TAG = WeatherWidget.class.getSimpleName();

    /**
     * Extra of the refresh button intent built in WidgetUpdateRequest.
     */
    public static final String EXTRA_WIDGET_ID = "EXTRA_WIDGET_ID";

    @Override
    public void onReceive(Context context, Intent intent) {
        String action = intent.getAction();
        Log.d(TAG, "onReceive action:" + action);

        if (AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(action) && intent.hasExtra(EXTRA_WIDGET_ID)) {
            // refresh button of one widget
            Log.d(TAG, "refresh widgetId:" + intent.getIntExtra(EXTRA_WIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID));
            requestWidgetUpdate(context);
        } else if ("com.rallelix.weather.android.widget.NET_UPDATE".equals(action)
                || "com.rallelix.weather.android.widget.NET_UPDATE_FORCED".equals(action)
                || "com.rallelix.weather.android.widget.UI_UPDATE".equals(action)) {
            if (intent.getBooleanExtra(WidgetHelper.EXTRA_ALARM_TICK, false)) {
                Preferences.getInstance(context).setPreference("last_alarm_tick", System.currentTimeMillis());
            }
            if (WidgetHelper.hasWidget(context)) {
                requestWidgetUpdate(context);
            }
        } else {
            super.onReceive(context, intent);
        }
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        Log.d(TAG, "onUpdate widgets:" + appWidgetIds.length);
        requestWidgetUpdate(context);
        // alarms do not survive a reboot, and the system updates widgets after one
        WidgetHelper.scheduleRefreshAlarm(context);
    }

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // resized: WidgetUpdateRequest picks the layout for the new size
        Log.d(TAG, "onAppWidgetOptionsChanged widgetId:" + appWidgetId);
        requestWidgetUpdate(context);
    }

    @Override
    public void onEnabled(Context context) {
        Log.d(TAG, "onEnabled");
        WidgetHelper.scheduleRefreshAlarm(context);
    }

    @Override
    public void onDisabled(Context context) {
        Log.d(TAG, "onDisabled");
        // no widget left: this cancels the alarm
        WidgetHelper.scheduleRefreshAlarm(context);
    }

    @Override
    public void onDeleted(Context context, int[] appWidgetIds) {
        Preferences preferences = Preferences.getInstance(context);
        for (int appWidgetId : appWidgetIds) {
            Log.d(TAG, "onDeleted widgetId:" + appWidgetId);
            preferences.removePreference(appWidgetId + "_" + ActiveWidgetConfig.PREF_KEY_ACTIVE_WIDGET_CONFIG);
            preferences.removePreference(appWidgetId + "_" + ActiveLocation.PREF_KEY_ACTIVE_LOCATION);
        }
    }

    /**
     * Asks APIService to fetch the data and redraw all placed widgets.
     */
    private void requestWidgetUpdate(Context context) {
        Intent requestIntent = new Intent(context, APIService.class);
        requestIntent.setAction(APIService.ACTION_WIDGET_UPDATE);
        ComponentName startedService;
        try {
            startedService = context.startService(requestIntent);
        } catch (IllegalStateException e) {
            Log.e(TAG, "ACTION_WIDGET_UPDATE start not allowed", e);
            return;
        }
        if (startedService == null) {
            Log.e(TAG, "ACTION_WIDGET_UPDATE start failed!");
        }
    }
}
