/*
 * Drives an app widget that renders current conditions with FixedWidgetRenderer at a fixed five
 * cells and renderer widgetSize 2, ignoring the size passed in. buildRemoteViews loads the
 * settings stored for the widget id, leaves an unconfigured widget blank, shows a loading view
 * while refreshing, and otherwise draws the data and attaches refresh and configuration actions.
 * onReceive answers those actions and the auto-update broadcast, and restarts periodic scheduling
 * through WidgetUpdateScheduler.
 */
package com.rallelix.android.weather.fixedcurrentconditionswidget;

import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.util.Log;
import android.widget.RemoteViews;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.util.SharedNativePreferences;
import com.rallelix.android.weather.widget.BaseWidgetProvider;
import com.rallelix.android.weather.widgetalarm.WidgetUpdateScheduler;

public class FixedCurrentConditionsWidget extends BaseWidgetProvider {
    @Override
    public final RemoteViews buildRemoteViews(Context context, int appWidgetId, boolean refresh, boolean isRefreshing, int widgetSize, int density, String locationStatus) {
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.fixed_current_conditions_widget);
        // Keys end in the widget id, so each instance keeps its own location, theme, mode and
        // opacity; the icon style is read once for the whole app.
        String location = PreferenceManager.getDefaultSharedPreferences(context).getString("widgetPreference" + appWidgetId, "");
        int theme = PreferenceManager.getDefaultSharedPreferences(context).getInt("widgetTheme" + appWidgetId, -1);
        int mode = PreferenceManager.getDefaultSharedPreferences(context).getInt("widgetMode" + appWidgetId, 1);
        int opacity = PreferenceManager.getDefaultSharedPreferences(context).getInt("widgetThemeTransparency" + appWidgetId, 85);
        String iconSymbolStyle = SharedNativePreferences.get(context, "iconSymbolStyle", "modern");

        // An empty location or theme -1 means no settings are stored for this widget, so the
        // layout is returned unrendered and without click handlers.
        if (location.isEmpty() || theme <= -1) {
            return remoteViews;
        }

        // This starts a refresh and still renders the data already available.
        if (isRefreshing && !refresh) {
            refreshWidget(appWidgetId, context, location);
        }

        FixedWidgetRenderer renderer = new FixedWidgetRenderer(context, remoteViews, appWidgetId);
        renderer.cellCount = 5;
        renderer.widgetSize = 2;
        renderer.location = location;
        renderer.theme = theme;
        renderer.viewMode = mode;
        renderer.iconStyle = iconSymbolStyle;
        renderer.opacity = opacity;

        // The early return leaves only the loading indicator visible; no data is drawn and no
        // buttons are wired.
        if (refresh) {
            remoteViews.setViewVisibility(R.id.fixed_widget_layout_loading, 0);
            return remoteViews;
        }

        if (!location.isEmpty()) {
            // Because refresh is false at this point, a GPS widget shows location as off for the
            // whole of an isRefreshing pass.
            if (locationStatus.equals("locationUnavailable") || (isRefreshing && !refresh && location.equals("GPS"))) {
                renderer.locationOff = true;
            }
            // The renderer needs every field above before buildWidget; each pending intent carries
            // the widget id and location that onReceive reads back.
            renderer.buildWidget();
            remoteViews.setOnClickPendingIntent(R.id.fixed_widget_layout_header_refresh, createUpdatePendingIntent("com.rallelix.BUTTON_CLICK_REFRESH", appWidgetId, context, location));
            remoteViews.setOnClickPendingIntent(R.id.fixed_widget_layout_footer_config, createUpdatePendingIntent("com.rallelix.CONFIG_OPEN_CLICKED", appWidgetId, context, location));
            remoteViews.setOnClickPendingIntent(R.id.fixed_widget_layout_header_config, createUpdatePendingIntent("com.rallelix.CONFIG_OPEN_CLICKED", appWidgetId, context, location));
        }

        return remoteViews;
    }

    @Override
    public final void onDisabled(Context context) {
        // Stops the periodic updates once the last instance is removed.
        WidgetUpdateScheduler.cancelPeriodicUpdates(context);
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        super.onReceive(context, intent);

        String action = intent.getAction();
        if (action != null) {
            if (action.equals("com.rallelix.CONFIG_OPEN_CLICKED")) {
                // Mode 0 is passed here, and the current-conditions-only widget passes 1.
                BaseWidgetProvider.openConfiguration(context, intent.getIntExtra("appWidgetId", 0), 0);
            }

            if (action.equals("com.rallelix.AUTO_UPDATE")) {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                // Only instances of this provider class are updated; when from_workmanager is set,
                // the schedule is left as it is.
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(new ComponentName(context, FixedCurrentConditionsWidget.class));
                if (appWidgetIds != null) {
                    onUpdate(context, appWidgetManager, appWidgetIds);
                } else {
                    Log.w("RallelixWidget", "onReceive: appWidgetIds is null");
                }
                if (!intent.getBooleanExtra("from_workmanager", false)) {
                    WidgetUpdateScheduler.schedulePeriodicUpdates(context);
                }
            }

            if (action.equals("com.rallelix.BUTTON_CLICK_REFRESH")) {
                int appWidgetId = intent.getIntExtra("appWidgetId", 0);
                String location = intent.getStringExtra("location");
                // Without a location extra, no refresh starts.
                if (location != null) {
                     refreshWidget(appWidgetId, context, location);
                }
            }

            // Periodic updates are scheduled only for APPWIDGET_ENABLED and APPWIDGET_UPDATE;
            // every other action returns in the inner test, because its first operand is then
            // true.
            if (!action.equals("android.appwidget.action.APPWIDGET_ENABLED") && !action.equals("android.appwidget.action.APPWIDGET_UPDATE")) {
                boolean isMostRecentKeyInterval = SharedNativePreferences.getMostRecentKey().equalsIgnoreCase("interval");
                if (!action.equals("android.appwidget.action.APPWIDGET_UPDATE") || !isMostRecentKeyInterval) {
                    return;
                }
            }

            WidgetUpdateScheduler.schedulePeriodicUpdates(context);
        }
    }
}
