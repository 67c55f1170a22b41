/*
 * Abstract widget provider that the widget variants extend. Every redraw goes through
 * updateAppWidget, which reads the widget's current size options and asks the subclass's
 * getRemoteViews for views, then pushes them to AppWidgetManager. The system's onUpdate asks for
 * an update of each id, and a size change triggers a plain redraw. As the listener passed to
 * FetchDataVolley, the class redraws in a loading state when a fetch starts and with the fetched
 * location when it completes. It also builds broadcast PendingIntents aimed at the concrete
 * subclass and opens the configuration activities.
 */
package com.rallelix.android.weather.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.ConfigurationActivity;
import com.rallelix.android.weather.activity.FixedOneRowConfigurationActivity;
import com.rallelix.android.weather.interfaces.OnAsyncTaskStateChange;
import com.rallelix.android.weather.util.FetchDataVolley;

import java.util.HashMap;

public abstract class WidgetBase extends AppWidgetProvider implements OnAsyncTaskStateChange {

    public static final String ACTION_AUTO_UPDATE = "com.rallelix.AUTO_UPDATE";
    /**
     * These two strings equal the framework's enabled and update actions, so broadcasts sent with
     * them reach AppWidgetProvider's own dispatch.
     */
    public static final String ACTION_WIDGET_ENABLED = "android.appwidget.action.APPWIDGET_ENABLED";
    public static final String ACTION_WIDGET_UPDATED = "android.appwidget.action.APPWIDGET_UPDATE";
    public static final int BASE_CONFIGURATION_CLASS_TYPE = 0;
    public static final String CONFIG_OPEN_CLICKED = "com.rallelix.CONFIG_OPEN_CLICKED";
    /**
     * Widget type values 0 to 3 are the keys WidgetAlarm.getAlarmClass maps to provider classes;
     * configuration class types 0 and 1 are the keys of getConfigurationClass.
     */
    public static final int FIXED_CURRENT_CONDITIONS_ONLY_WIDGET_TYPE = 3;
    public static final int FIXED_CURRENT_CONDITIONS_WIDGET_TYPE = 2;
    public static final int FIXED_ONE_ROW_CONFIGURATION_CLASS_TYPE = 1;
    public static final int LEGACY_WIDGET_TYPE = 0;
    public static final int NEW_WIDGET_TYPE = 1;
    public static final String REFRESH_CLICKED = "com.rallelix.BUTTON_CLICK_REFRESH";

    /**
     * Converts a size in dp to a cell count, using the cell height or width from resources
     * depending on the width flag.
     */
    public static int getCellsForSize(int size, boolean width, Context context) {
        int cellMinimumHeight = context.getResources().getInteger(R.integer.widget_cell_height);
        int cellMinimumWidth = context.getResources().getInteger(R.integer.widget_cell_width);
        int cells;

        if (width) {
            // Adds 7 before dividing and then rounds, with a floor of one cell; if the cell width
            // were 70, a size of 180 would give 187 / 70 = 2.67, which rounds to 3.
            cells = Math.max(Math.toIntExact(Math.round((size + 7.0d) / cellMinimumWidth)), 1);
        } else {
            cells = Math.max(Math.toIntExact(Math.round((size + 7.0d) / cellMinimumHeight)), 1);
        }

        return cells;
    }

    private Class getConfigurationClass(int type) {

        // The map is rebuilt on every call; a key other than 0 or 1 returns null.
        HashMap<Integer, Class> configurationClasses = new HashMap<>();
        configurationClasses.put(BASE_CONFIGURATION_CLASS_TYPE, ConfigurationActivity.class);
        configurationClasses.put(FIXED_ONE_ROW_CONFIGURATION_CLASS_TYPE, FixedOneRowConfigurationActivity.class);

        return configurationClasses.get(type);
    }

    protected void fetchDataForWidget(Context context, int appWidgetId, String appWidgetLocation) {
        // Passes this provider as the listener, so the fetch reports back through onTaskStarted
        // and onTaskCompleted.
        FetchDataVolley fetchWeatherAsyncTask = new FetchDataVolley(context, appWidgetId, appWidgetLocation, this);
        fetchWeatherAsyncTask.execute();
    }

    protected PendingIntent getPendingSelfIntent(final Context context, final int appWidgetId, final String action, final String appWidgetLocation) {
        // getClass() is the runtime subclass, so the broadcast returns to the concrete provider
        // that built it.
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra("location", appWidgetLocation);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            // Using the widget id as the request code keeps one PendingIntent per widget and
            // action; FLAG_UPDATE_CURRENT replaces the extras of an existing one. Android 12 and
            // later require an explicit mutability flag.
            return PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        } else {
            return PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        }
    }

    /**
     * Within this class, isLoading is true only from onTaskStarted, isUpdateRequest only from
     * onUpdate, and location is non-empty only from onTaskCompleted.
     */
    public abstract RemoteViews getRemoteViews(Context context, int appWidgetId, boolean isLoading, boolean isUpdateRequest, int minWidth, int maxHeight, String location);

    @Override
    public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        // The widget is redrawn with its new size before the superclass handler runs.
        updateAppWidget(context, appWidgetManager, appWidgetId, false, false, "");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public abstract void onDisabled(Context context);

    @Override
    public void onEnabled(Context context) {
        super.onEnabled(context);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // AppWidgetProvider dispatches the standard widget actions to the callbacks here; custom
        // actions such as refresh or auto update get no handling at this level.
        super.onReceive(context, intent);
    }

    @Override
    public void onTaskCompleted(Context context, int appWidgetId, String location) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        updateAppWidget(context, appWidgetManager, appWidgetId, false, false, location);
    }

    @Override
    public void onTaskStarted(Context context, int appWidgetId) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        updateAppWidget(context, appWidgetManager, appWidgetId, true, false, "");
    }

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Perform this loop procedure for each App Widget that belongs to this provider
        for (int appWidgetId : appWidgetIds) {
           // Marks each redraw as an update request so getRemoteViews can tell it apart from
           // loading and resize redraws.
           updateAppWidget(context, appWidgetManager, appWidgetId, false, true, "");
        }
    }

    protected void openConfiguration(Context context, int appWidgetId, int configurationTypeKey) {
        Intent intent = new Intent(context, getConfigurationClass(configurationTypeKey));
        // NEW_TASK is needed to start an activity from a non-activity context, and CLEAR_TASK
        // empties any task the activity already had.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        // The true extra tells the configuration activity it was opened from an existing widget.
        intent.putExtra(WidgetBase.CONFIG_OPEN_CLICKED, true);
        context.startActivity(intent);
    }

    public void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, boolean isLoading, boolean isUpdateRequest, String location) {
        Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
        // Each of these reads returns 0 if the option is missing; only the min width and max
        // height are passed on.
        int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        int maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
        RemoteViews views = getRemoteViews(context, appWidgetId, isLoading, isUpdateRequest, minWidth, maxHeight, location);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }
}
