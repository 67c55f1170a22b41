/*
 * Draws a weather App Widget and handles its broadcasts. onReceive reacts to configuration taps,
 * auto-update broadcasts and refresh taps, and schedules periodic updates through
 * WidgetUpdateScheduler, which onDisabled cancels. buildRemoteViews reads each widget's stored
 * location, theme, mode and transparency and sizes the widget in cells. It then picks a loading,
 * error, single-row, tall or wide layout and fills it through a WidgetState. The refresh and
 * configuration buttons send broadcasts whose action names onReceive matches.
 */
package com.rallelix.android.weather.newwidget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import com.rallelix.android.weather.data.WidgetLocation;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.interfaces.WidgetItem;
import com.rallelix.android.weather.util.SharedNativePreferences;
import com.rallelix.android.weather.widget.BaseWidgetProvider;
import com.rallelix.android.weather.widgetalarm.WidgetUpdateScheduler;
import com.rallelix.android.weather.widget.WidgetBackgroundUtil;

import com.rallelix.android.weather.util.DataUtil;

import java.util.ArrayList;

/**
 * Implementation of weather forecast App Widget functionality.
 */
public class Widget extends BaseWidgetProvider {
    /**
     * Stops the periodic updates that onReceive schedules.
     */
    @Override
    public final void onDisabled(Context context) {
        WidgetUpdateScheduler.cancelPeriodicUpdates(context);
    }

    /**
     * Called on receiving a new message on the widget's broadcast channel
     *
     * @param context Context for the widget
     * @param intent  Intent sent to the widget's broadcast channel
     */
    @Override
    public final void onReceive(Context context, Intent intent) {
        // The base class handling runs before any custom action below is checked.
        super.onReceive(context, intent);
        // A null action skips everything below, including scheduling.
        String action = intent.getAction();
        if (action != null) {
            if (action.equals("com.rallelix.CONFIG_OPEN_CLICKED")) {
                // A missing widget id extra falls back to 0.
                int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
                openConfiguration(context, appWidgetId, 0);
            }

            // redraw all widgets of this provider
            if (action.equals("com.rallelix.AUTO_UPDATE")) {
                AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(context);
                ComponentName widgetComponent = new ComponentName(context, Widget.class);
                int[] appWidgetIds = appWidgetManager.getAppWidgetIds(widgetComponent);
                // getAppWidgetIds may yield null; then nothing is redrawn and only a warning is
                // logged.
                if (appWidgetIds != null) {
                    onUpdate(context, appWidgetManager, appWidgetIds);
                } else {
                    Log.w("RallelixWidget", "onReceive: appWidgetIds is null");
                }
                // Only reschedule if this wasn't called from WorkManager
                boolean fromWorkManager = intent.getBooleanExtra("from_workmanager", false);
                // A broadcast without this extra counts as not coming from WorkManager and
                // reschedules; afterwards the action returns in the block below, so the final
                // scheduling call is not reached for it.
                if (!fromWorkManager) {
                    WidgetUpdateScheduler.schedulePeriodicUpdates(context);
                }
            }
            if (action.equals("com.rallelix.BUTTON_CLICK_REFRESH")) {
                int appWidgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
                // A refresh tap without a location extra is ignored.
                String location = intent.getStringExtra(("location"));
                if (location != null) {
                    refreshWidget(appWidgetId, context, location);
                }
            }
            // Schedule on APPWIDGET_ENABLED/APPWIDGET_UPDATE
            if (!action.equals(AppWidgetManager.ACTION_APPWIDGET_ENABLED) &&
                    !action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {

                boolean isIntervalBased = SharedNativePreferences.getMostRecentKey().equalsIgnoreCase("interval");

                // The action here is neither ENABLED nor UPDATE, so the first half of this
                // condition is true and every such action returns, including the custom ones
                // handled above; only ENABLED and UPDATE reach the scheduling call.
                if (!action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE) || !isIntervalBased) {
                    return;
                }
            }
            WidgetUpdateScheduler.schedulePeriodicUpdates(context);
        }
    }

    /**
     * Build the widget's RemoteViews
     *
     * @param context              Context for the widget
     * @param appWidgetId          ID of the widget's Appwidget
     * @param showLoading          Whether to display 'Loading' progress bar
     * @param forceRefresh         Whether to force a refresh of the widget's data
     * @param widgetFrameHeightPx  Widget's height
     * @param widgetFrameWidthPx   Widget's width
     * @param noGpsErrorMessageKey Key of the error to show, if any
     * @return Reference to the widget RemoteView
     */
    @Override
    public final RemoteViews buildRemoteViews(Context context,
                                        int appWidgetId,
                                        boolean showLoading,
                                        boolean forceRefresh,
                                        int widgetFrameHeightPx,
                                        int widgetFrameWidthPx,
                                        String noGpsErrorMessageKey) {
        // Both error flags start false and are set only below, from noGpsErrorMessageKey or from a
        // forced refresh of a GPS widget.
        boolean locationUnavailable = false;
        boolean networkUnavailable = false;
        int width = calculateCellSpan(widgetFrameWidthPx, context, false);
        int height = calculateCellSpan(widgetFrameHeightPx, context, true);
        // Spans are clamped to at least 1 cell, so a span of 0 is laid out as a 1x1 widget.
        width = Math.max(width, 1);
        height = Math.max(height, 1);
        // This empty layout is returned unchanged when the widget has no stored location or theme.
        RemoteViews remoteViews = new RemoteViews(context.getPackageName(), R.layout.empty_widget_layout);

        // Settings are stored per widget under a key plus its id, so widget 42 reads
        // widgetPreference42. An empty location or theme -1 means the widget is not configured;
        // mode defaults to 1 and transparency to 85.
        String location = PreferenceManager.getDefaultSharedPreferences(context).getString("widgetPreference" + appWidgetId, "");
        int theme = PreferenceManager.getDefaultSharedPreferences(context).getInt("widgetTheme" + appWidgetId, -1);
        int mode = PreferenceManager.getDefaultSharedPreferences(context).getInt("widgetMode" + appWidgetId, 1);
        int transparency = PreferenceManager.getDefaultSharedPreferences(context).getInt("widgetThemeTransparency" + appWidgetId, 85);
        String iconStyle = SharedNativePreferences.get(context, "iconSymbolStyle", "modern");

        // A widget draws only with both a location and a theme of 0 or more; otherwise no views or
        // click handlers are set.
        if (!location.isEmpty() && theme > -1) {
            // A forced refresh calls refreshWidget only when no loading state is being shown, and
            // it runs before the stored data is read below.
            boolean refreshRequested = forceRefresh && !showLoading;
            if (refreshRequested) {
                refreshWidget(appWidgetId, context, location);
            }

            // WidgetState carries settings and sizes into the fill methods; its error flags are
            // updated again below once they are known.
            WidgetState widgetState = new WidgetState();
            widgetState.context = context;
            widgetState.locationUnavailable = locationUnavailable;
            widgetState.networkUnavailable = networkUnavailable;
            widgetState.height = height;
            widgetState.width = width;
            widgetState.location = location;
            widgetState.theme = theme;
            widgetState.mode = mode;
            widgetState.iconStyle = iconStyle;
            widgetState.transparency = transparency;

            // The loading state returns early: the progress bar replaces the refresh button, and
            // no data, background or click handlers are applied.
            if (showLoading) {
                remoteViews.setViewVisibility(R.id.widget_layout_loading, View.VISIBLE);
                remoteViews.setViewVisibility(R.id.refresh_button, View.GONE);
                return remoteViews;
            } else {
                if (!widgetState.location.isEmpty()) {
                    // A forced refresh of a GPS widget sets both error flags, just as the matching
                    // error key does; the location flag wins when the error icon is chosen.
                    if (noGpsErrorMessageKey.equals("locationUnavailable") || (refreshRequested && !showLoading && location.equals("GPS"))) {
                        locationUnavailable = true;
                        widgetState.locationUnavailable = true;
                    }
                    if (noGpsErrorMessageKey.equals("networkUnavailable") || (refreshRequested && !showLoading && location.equals("GPS"))) {
                        networkUnavailable = true;
                        widgetState.networkUnavailable = true;
                    }

                    // Outside the loading state the progress bar is hidden and the refresh button
                    // shown again.
                    remoteViews.setViewVisibility(R.id.widget_layout_loading, View.GONE);
                    remoteViews.setViewVisibility(R.id.refresh_button, View.VISIBLE);

                    // WidgetState treats the first entry of this list as the current conditions;
                    // the id and name gate the data layouts and the tap intent below.
                    WidgetLocation forecasts = DataUtil.getWeather(context, widgetState.location);
                    ArrayList entries = (ArrayList) forecasts.getWeather();
                    String cityName = forecasts.getName();
                    String locationCode = forecasts.getId();

                    // The background colour, built from theme and transparency, is set on the
                    // outer container, so it applies to the error view and every data layout.
                    remoteViews.setInt(R.id.container, "setBackgroundColor", new WidgetBackgroundUtil(widgetState.theme, widgetState.transparency).getWidgetBackgroundColor());

                    // The error view replaces the container's children. A data layout chosen below
                    // clears the container again, so the error view stays only when no layout
                    // branch runs.
                    if (locationUnavailable || networkUnavailable) {
                        remoteViews.removeAllViews(R.id.container);
                        RemoteViews innerRemoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_error);
                        if (locationUnavailable) {
                            // Drawables are looked up by name at run time; with both flags set the
                            // location icon is used because it is checked first.
                            int iconId = context.getResources().getIdentifier("ic_location_off_white", "drawable", context.getPackageName());
                            innerRemoteViews.setImageViewResource(R.id.current_location_status, iconId);
                        } else if (networkUnavailable) {
                            int iconId = context.getResources().getIdentifier("ic_signal_wifi_off", "drawable", context.getPackageName());
                            innerRemoteViews.setImageViewResource(R.id.current_location_status, iconId);
                        }

                        // Theme 1 tints the status icon and refresh button black, matching the
                        // text colours WidgetState uses for that theme.
                        if (widgetState.theme == 1) {
                            innerRemoteViews.setInt(R.id.current_location_status, "setColorFilter", Color.BLACK);
                            innerRemoteViews.setInt(R.id.refresh_button, "setColorFilter", Color.BLACK);
                        }
                        remoteViews.addView(R.id.container, innerRemoteViews);
                    }

                    // Without both a location id and a city name, no data layout and no tap intent
                    // are set; only the refresh and configuration handlers below apply.
                    if (!locationCode.isEmpty() && !cityName.isEmpty()) {
                        // A height of 1 cell uses the single-row layout, with forecast cells
                        // capped at width - 1 rows, e.g. 3 rows for width 4. Width 2 shows no
                        // forecast, and width 1 also hides the time.
                        if (widgetState.height == 1) {
                            remoteViews.removeAllViews(R.id.container);
                            RemoteViews innerRemoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_single_row);
                            widgetState.applyLocationStyle(innerRemoteViews);
                            widgetState.fillCurrentWeather(forecasts, innerRemoteViews);
                            if (widgetState.width > 2) {
                                innerRemoteViews.setViewVisibility(R.id.forecast_cells, View.VISIBLE);
                                widgetState.fillForecastCells(forecasts, innerRemoteViews, false, widgetState.width - 1);
                            } else {
                                innerRemoteViews.setViewVisibility(R.id.forecast_cells, View.GONE);
                                if (widgetState.width <= 1) {
                                    innerRemoteViews.setViewVisibility(R.id.current_time, View.GONE);
                                }
                            }
                            remoteViews.addView(R.id.container, innerRemoteViews);
                        } else if (widgetState.height <= 3 && widgetState.width != 1) {
                            remoteViews.removeAllViews(R.id.container);
                            RemoteViews innerRemoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_tall);
                            widgetState.fillCurrentWeather(forecasts, innerRemoteViews);
                            widgetState.applyLocationStyle(innerRemoteViews);

                            if (widgetState.height < 4 && widgetState.width < 3)
                                innerRemoteViews.setViewVisibility(R.id.logo, View.GONE);
                            else
                                innerRemoteViews.setViewVisibility(R.id.logo, View.VISIBLE);

                            if (widgetState.width > 2) {
                                widgetState.fillForecastCells(forecasts, innerRemoteViews, true, widgetState.width - 2);
                            } else {
                                innerRemoteViews.setViewVisibility(R.id.forecast_cells, View.GONE);
                            }

                            remoteViews.addView(R.id.container, innerRemoteViews);
                        } else if (entries.size() > 0) {
                            remoteViews.removeAllViews(R.id.container);
                            RemoteViews innerRemoteViews = new RemoteViews(context.getPackageName(), R.layout.widget_layout_wide);
                            // This entry's symbol supplies the weather description, which is shown
                            // only from height 4.
                            WidgetItem firstEntry = (WidgetItem) entries.get(0);
                            widgetState.fillCurrentWeather(forecasts, innerRemoteViews);
                            widgetState.applyLocationStyle(innerRemoteViews);
                            // Smaller heights hide more detail. Below 3, description, date,
                            // feels-like and logo are all hidden. At 3, date and feels-like return
                            // while description and logo stay hidden. From 4, all are shown.
                            if (widgetState.height < 3) {
                                innerRemoteViews.setViewVisibility(R.id.current_weather_description, View.GONE);
                                innerRemoteViews.setViewVisibility(R.id.current_date, View.GONE);
                                innerRemoteViews.setViewVisibility(R.id.current_feels_like, View.GONE);
                                innerRemoteViews.setViewVisibility(R.id.current_feels_like_value, View.GONE);
                                // force hide logo on small size
                                innerRemoteViews.setViewVisibility(R.id.logo, View.GONE);
                            } else if (widgetState.height < 4) {
                                innerRemoteViews.setViewVisibility(R.id.current_weather_description, View.GONE);
                                innerRemoteViews.setViewVisibility(R.id.current_date, View.VISIBLE);
                                innerRemoteViews.setViewVisibility(R.id.current_feels_like, View.VISIBLE);
                                innerRemoteViews.setViewVisibility(R.id.current_feels_like_value, View.VISIBLE);
                                // force hide logo on medium size
                                innerRemoteViews.setViewVisibility(R.id.logo, View.GONE);
                            } else {
                                innerRemoteViews.setViewVisibility(R.id.current_weather_description, View.VISIBLE);
                                innerRemoteViews.setViewVisibility(R.id.current_date, View.VISIBLE);
                                innerRemoteViews.setViewVisibility(R.id.current_feels_like, View.VISIBLE);
                                innerRemoteViews.setViewVisibility(R.id.current_feels_like_value, View.VISIBLE);
                                innerRemoteViews.setViewVisibility(R.id.logo, View.VISIBLE);

                                // The symbol maps to a string resource name, which is resolved by
                                // name into the displayed description.
                                String iconName = DataUtil.symbolToDescription(context, firstEntry.getSymbol());
                                int widgetIconString = context.getResources().getIdentifier(iconName, "string", context.getPackageName());
                                innerRemoteViews.setTextViewText(R.id.current_weather_description, context.getString(widgetIconString));
                            }
                            // From width 2, full forecast cells get width - 1 rows; width 1 hides
                            // them.
                            if (widgetState.width > 1) {
                                widgetState.fillForecastCells(forecasts, innerRemoteViews, true, widgetState.width - 1);
                            } else {
                                innerRemoteViews.setViewVisibility(R.id.forecast_cells, View.GONE);
                            }
                            remoteViews.addView(R.id.container, innerRemoteViews);
                        }

                        // Open the app for this location when the widget is tapped
                        Intent configIntent = new Intent(Intent.ACTION_VIEW);
                        configIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        configIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                        configIntent.setData(Uri.parse("rallelix://" + "$" + locationCode + "$" + cityName + "$" + ((widgetState.location.equals("GPS")) ? "1" : "0")));

                        PendingIntent configPendingIntent;
                        // Apps targeting Android 12 or later must state a PendingIntent's
                        // mutability, so FLAG_IMMUTABLE is added there. Using appWidgetId as the
                        // request code gives each widget its own PendingIntent, so
                        // FLAG_UPDATE_CURRENT does not replace another widget's data.
                        int flag = PendingIntent.FLAG_UPDATE_CURRENT;
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                            flag |= PendingIntent.FLAG_IMMUTABLE;
                            configPendingIntent = PendingIntent.getActivity(context, appWidgetId, configIntent, flag);
                        } else {
                            configPendingIntent = PendingIntent.getActivity(context, appWidgetId, configIntent, PendingIntent.FLAG_UPDATE_CURRENT);
                        }
                        remoteViews.setOnClickPendingIntent(R.id.container, configPendingIntent);
                    }
                    // These handlers are set for every configured, non-loading widget, even
                    // without data, and send the refresh and configuration actions that onReceive
                    // handles.
                    remoteViews.setOnClickPendingIntent(R.id.refresh_view, createUpdatePendingIntent("com.rallelix.BUTTON_CLICK_REFRESH", appWidgetId, context, location));
                    remoteViews.setOnClickPendingIntent(R.id.config_view, createUpdatePendingIntent("com.rallelix.CONFIG_OPEN_CLICKED", appWidgetId, context, location));
                }
            }
        }
        return remoteViews;
    }
}
