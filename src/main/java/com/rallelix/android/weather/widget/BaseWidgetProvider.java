/*
 * Base class for home-screen widget providers: subclasses only build the RemoteViews, and this
 * class decides when they are rebuilt and with what arguments. Every redraw goes through
 * performUpdate, which reads the widget's size options and hands the subclass's views to
 * AppWidgetManager. refreshWidget first draws a loading state, then starts a FetchDataVolley
 * fetch, either from the device position or from a searched place. When that fetch reports
 * completion it calls updateWidget, which redraws with the fetch's status string in the location
 * argument. System update and resize callbacks redraw directly and start no fetch.
 */
package com.rallelix.android.weather.widget;

import android.Manifest;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.widget.RemoteViews;

import androidx.core.content.ContextCompat;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.ConfigurationActivity;
import com.rallelix.android.weather.activity.FixedOneRowConfigurationActivity;
import com.rallelix.android.weather.interfaces.OnAsyncTaskStateChange;
import com.rallelix.android.weather.util.FetchDataVolley;
import com.rallelix.android.weather.util.FusedLocation;
import com.google.android.gms.common.GoogleApiAvailability;

import java.util.HashMap;

public abstract class BaseWidgetProvider extends AppWidgetProvider {
    /**
     * Turns a dp size from the widget options into a cell count: it adds 7, divides as a double by
     * the cell width or height resource, rounds to the nearest whole number and never returns less
     * than 1. With a cell width of 70, a size of 110 gives 117 / 70 = 1.67, which rounds to 2; a
     * size of 0 gives 0.1, which rounds to 0 and is then raised to 1.
     */
    public static int calculateCellSpan(int size, Context context, boolean isWidth) {
        int cellHeight = context.getResources().getInteger(R.integer.widget_cell_height);
        int cellWidth = context.getResources().getInteger(R.integer.widget_cell_width);

        double rounded = Math.round((size + 7.0) / (isWidth ? cellWidth : cellHeight));
        // Math.toIntExact throws ArithmeticException if the rounded value does not fit in an int.
        return Math.max(Math.toIntExact((long)rounded), 1);
    }

    /**
     * Implemented by each subclass; location holds either an empty string or the status string
     * from a finished fetch.
     */
    public abstract RemoteViews buildRemoteViews(Context context, int appWidgetId, boolean loading, boolean forceRefresh, int minWidth, int maxHeight, String location);

    /**
     * The intent targets this.getClass(), so the broadcast reaches the concrete subclass; using
     * appWidgetId as the request code keeps one PendingIntent per widget, and FLAG_UPDATE_CURRENT
     * replaces the extras on an existing one.
     */
    public final PendingIntent createUpdatePendingIntent(String action, int appWidgetId, Context context, String location) {
        Intent intent = new Intent(context, this.getClass());
        intent.setAction(action);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra("location", location);

        // Android 12 and later require every PendingIntent to state its mutability, so
        // FLAG_IMMUTABLE is added there and left out on older releases.
        int flagImmutable = Build.VERSION.SDK_INT >= Build.VERSION_CODES.S ? PendingIntent.FLAG_IMMUTABLE : 0;

        return PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT | flagImmutable);
    }

    public final void refreshWidget(int appWidgetId, Context context, String location) {
        // fetches the location's data, then redraws the widget with the fetch's status
        FetchDataVolley callback = new FetchDataVolley(context, appWidgetId, location, new OnAsyncTaskStateChange() {
            @Override
            public void onTaskStarted(Context context, int appWidgetId) {
            }

            @Override
            public void onTaskCompleted(Context context, int appWidgetId, String status) {
                // The status string goes where updateWidget expects a location, so
                // buildRemoteViews receives it in its location parameter.
                updateWidget(appWidgetId, context, status);
            }
        });

        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);

        // Draws the loading state at once, so the widget shows progress before any location or
        // network work starts; the result arrives later through onTaskCompleted.
        performUpdate(context, appWidgetManager, appWidgetId, true, false, "");

        // The literal "GPS" selects the device position; any other value, including an empty
        // string, is searched for by name. location must be non-null, because equals is called on
        // it.
        if (location.equals("GPS")) {
            // From Android 10 on, background location access is required as well
            boolean hasPermission = Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q
                    ? (ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == 0 ||
                       ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == 0) &&
                       ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_BACKGROUND_LOCATION) == 0
                    : ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == 0 ||
                      ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION) == 0;

            // Each early exit passes null to onLocation in place of a position, so a failure goes
            // through the same callback that a real position would.
            if (!hasPermission) {
                callback.onLocation(null);
                return;
            }

            // A result of 0 means Play services is usable; any other result except 18 ends the GPS
            // path.
            int availability = GoogleApiAvailability.getInstance().isGooglePlayServicesAvailable(context);

            // 18: Play services is currently being updated
            if (availability != 0 && availability != 18) {
                callback.onLocation(null);
                return;
            }

            LocationManager locationManager = (LocationManager)context.getSystemService(Context.LOCATION_SERVICE);
            // Only the GPS provider is checked, so with it switched off the widget stops here even
            // if network location is on.
            if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
                callback.onLocation(null);
                return;
            }

            // FusedLocation delivers the position to the same callback; the return keeps the GPS
            // path from also starting a search.
            new FusedLocation(context).getCurrentPosition(callback);

            return;
        }

        callback.onSearch(location, false, 0.0F);
    }

    /**
     * Maps configType 0 to ConfigurationActivity and 1 to FixedOneRowConfigurationActivity; no
     * other value has a class in the map. FLAG_ACTIVITY_NEW_TASK is required to start an activity
     * from a context that is not an Activity, and CLEAR_TASK removes any existing task of that
     * activity first.
     */
    public static void openConfiguration(Context context, int appWidgetId, int configType) {
        HashMap<Integer, Class<?>> configurationActivities = new HashMap<>();
        configurationActivities.put(0, ConfigurationActivity.class);
        configurationActivities.put(1, FixedOneRowConfigurationActivity.class);

        Class<?> activityClass = configurationActivities.get(configType);

        Intent intent = new Intent(context, activityClass);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK |
                Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS |
                Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra("com.rallelix.CONFIG_OPEN_CLICKED", true);

        context.startActivity(intent);
    }

    /**
     * Redraws without the loading state and without forcing a refresh, passing location through
     * unchanged.
     */
    public final void updateWidget(int appWidgetId, Context context, String location) {
        AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
        performUpdate(context, appWidgetManager, appWidgetId, false, false, location);
    }

    /**
     * Bundle.getInt returns 0 for a missing option. Only minWidth and maxHeight reach
     * buildRemoteViews.
     */
    public final void performUpdate(Context context, AppWidgetManager appWidgetManager, int appWidgetId, boolean loading, boolean forceRefresh, String location) {
        Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
        int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
        int maxWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_WIDTH);
        int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);
        int maxHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MAX_HEIGHT);
        RemoteViews views = buildRemoteViews(context, appWidgetId, loading, forceRefresh, minWidth, maxHeight, location);
        appWidgetManager.updateAppWidget(appWidgetId, views);
    }

    /**
     * A resize redraws at once with the new size options, showing no loading state and forcing no
     * refresh, before the base class handles the change.
     */
    @Override
    public final void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
        performUpdate(context, appWidgetManager, appWidgetId, false, false, "");
        super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
    }

    @Override
    public final void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        for (int appWidgetId : appWidgetIds) {
            performUpdate(context, appWidgetManager, appWidgetId, false, true, "");
        }
    }
}
