/*
 * Runs the home-screen weather widget: it turns each widget's size and saved settings into
 * RemoteViews and starts data fetches. When a fetch starts or completes, the fetch reports back
 * through the OnAsyncTaskStateChange callbacks, and each callback redraws the widget through
 * updateAppWidget. Location and theme come from default shared preferences, keyed by widget id.
 * The refresh button sends a broadcast back to this provider, and the provider then starts a fresh
 * fetch.
 */
package com.rallelix.android.weather.widget;

import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.widget.RemoteViews;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.interfaces.OnAsyncTaskStateChange;
import com.rallelix.android.weather.util.FetchDataVolley;

public class Widget extends AppWidgetProvider implements OnAsyncTaskStateChange {

	/**
	 * Custom broadcast action sent by the refresh button and handled in onReceive.
	 */
	public static final String REFRESH_CLICKED = "com.rallelix.BUTTON_CLICK_REFRESH";

	/**
	 * Returns how many cells of about 70 units fit in a size, never less than 1. For example, 110
	 * gives 1, 180 gives 2 and 250 gives 3.
	 */
	private static int getCellsForSize(int size) {
        int n = 2;
        while(70 * n - 30 < size) n++;
        return n - 1;
    }

    private RemoteViews getRemoteViews(Context context, int appWidgetId, boolean isDataRefreshing, boolean newDataRequired,
               int width, int height, String location_not_available) {

		// Subtracts 15 from the height before converting it to rows.
		int dayLimit = getCellsForSize(height - 15);
		dayLimit = Math.max(dayLimit, 1);
		int columns = getCellsForSize(width);

		RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.widget_layout);

		// Get location and theme depending on widget id
		String location = PreferenceManager.getDefaultSharedPreferences(context).getString("widgetPreference" + String.valueOf(appWidgetId), "");
		// A widget without a saved location or theme gets the bare layout, with no data and no
		// fetch.
		int themeIndex = PreferenceManager.getDefaultSharedPreferences(context).getInt("widgetTheme" + String.valueOf(appWidgetId), -1);

        if(!location.isEmpty() && themeIndex > -1) {

            // Only onUpdate asks for new data; skipping the fetch while one is running stops the
            // refresh callbacks from starting another.
            if (newDataRequired && !isDataRefreshing) {
                fetchDataForWidget(context, appWidgetId, location);
            }

            RemoteViewManager remoteViewManager = new RemoteViewManager(context, views, appWidgetId);
            remoteViewManager.setMeasurements(columns, dayLimit);
            remoteViewManager.setLocation(location);
            remoteViewManager.setTheme(themeIndex);

            if (isDataRefreshing) {
                remoteViewManager.setViewLoading();
            } else if(!location.isEmpty()) {
                // A GPS widget shows the location-off icon while its first fetch for an update is
                // pending, and any widget does so when the fetch reports the location as
                // unavailable.
                if (location_not_available.equals("locationUnavailable") || (newDataRequired && !isDataRefreshing && location.equals("GPS"))) {
                    remoteViewManager.setGPSError(true);
                }
                // Update widget views
                remoteViewManager.updateRemoteViews();

                //  Add onclick listener for refresh button
                views.setOnClickPendingIntent(R.id.widget_layout_header_refresh, getPendingSelfIntent(context, appWidgetId, REFRESH_CLICKED, location));
            }
        }
		return views;
	}

    protected void fetchDataForWidget(Context c, int appWidgetId, String location) {
        // The fetch calls onTaskStarted and onTaskCompleted on this provider.
        FetchDataVolley newVolley = new FetchDataVolley(c, appWidgetId, location, this);
        newVolley.execute();
    }

    protected PendingIntent getPendingSelfIntent(Context context, int appWidgetId, String action, String location) {
        Intent intent = new Intent(context, getClass());
        intent.setAction(action);
        intent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
        intent.putExtra("location", location);
        // The widget id as request code gives each widget its own broadcast, carrying its own
        // location.
        return PendingIntent.getBroadcast(context, appWidgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT);
    }

	@Override
	public void onAppWidgetOptionsChanged(Context context, AppWidgetManager appWidgetManager, int appWidgetId, Bundle newOptions) {
		// On resize, redraws from cached data without fetching.
		updateAppWidget(context, appWidgetManager, appWidgetId, false, false, "");
		super.onAppWidgetOptionsChanged(context, appWidgetManager, appWidgetId, newOptions);
	}

	@Override
	public void onDisabled(Context context) {
	}

	@Override
	public void onEnabled(Context context) {
	}

	@Override
	public void onReceive(Context context, Intent intent) {
	    super.onReceive(context, intent);

        String action = intent.getAction();

        if(action != null) {
            // Passes the ids from an update broadcast to onUpdate.
            if(action.equals(AppWidgetManager.ACTION_APPWIDGET_UPDATE)) {
                Bundle extras = intent.getExtras();
                if (extras != null) {
                    int[] appWidgetIds = extras.getIntArray(AppWidgetManager.EXTRA_APPWIDGET_IDS);
                    if (appWidgetIds != null) {
                        this.onUpdate(context, AppWidgetManager.getInstance(context), appWidgetIds);
                    }
                }
            }
            if (action.equals(REFRESH_CLICKED)) {
                // A refresh without a location extra is ignored; a missing widget id defaults to
                // 0.
                int widgetId = intent.getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0);
                String location = intent.getStringExtra("location");
                if (location != null) {
                    fetchDataForWidget(context, widgetId, location);
                }
            }
        }
	}

    @Override
    public void onTaskCompleted(Context context, int appWidgetId, String location_not_available) {
        // Redraws with the loading indicator off and passes on the fetch's location status.
        updateAppWidget(context, AppWidgetManager.getInstance(context), appWidgetId, false, false, location_not_available);
    }

    @Override
    public void onTaskStarted(Context context, int appWidgetId) {
        // Shows the loading indicator and does not ask for data, so no second fetch starts.
        updateAppWidget(context, AppWidgetManager.getInstance(context), appWidgetId, true, false, "");
    }

	@Override
	public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {

		// Update each of the widgets
		for (int i = 0; i < appWidgetIds.length; ++i) {
			// Requests new data for every widget id in the update.
			updateAppWidget(context, appWidgetManager, appWidgetIds[i], false, true, "");
		}
	}

	public void updateAppWidget(Context context, AppWidgetManager appWidgetManager, int appWidgetId, boolean isDataRefreshing,
            boolean newDataRequired, String location_not_available) {

		// Get widget size
		Bundle options = appWidgetManager.getAppWidgetOptions(appWidgetId);
		// Sizes come from the widget's current options; both are converted to cell counts in
		// getRemoteViews.
		int minWidth = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_WIDTH);
		int minHeight = options.getInt(AppWidgetManager.OPTION_APPWIDGET_MIN_HEIGHT);

		RemoteViews remoteViews = getRemoteViews(context, appWidgetId, isDataRefreshing, newDataRequired, minWidth, minHeight, location_not_available);

		// Update widget
		appWidgetManager.updateAppWidget(appWidgetId, remoteViews);
	}
}
