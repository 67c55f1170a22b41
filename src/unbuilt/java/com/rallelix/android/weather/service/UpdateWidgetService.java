/*
 * Refreshes every placed home-screen weather widget of both sizes on a background worker. For each
 * request it collects the widget ids of the one-cell and four-cell providers and, when asked,
 * downloads fresh data per widget into a private folder named w plus the widget id. It then
 * rebuilds each widget's RemoteViews from those cached files and pushes them through
 * AppWidgetManager. Downloads run on helper threads that are joined before drawing, so drawing
 * normally starts only after the same request's downloads have ended. Location comes from
 * LocationPreferences and look-and-feel from WidgetConfigStore, both keyed by widget id, and a
 * placeholder layout stands in when cached data is missing.
 */
package com.rallelix.android.weather.service;

import android.app.IntentService;
import android.app.PendingIntent;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.IBinder;
import android.text.Html;
import android.text.Spanned;
import android.view.View;
import android.widget.RemoteViews;

import com.rallelix.android.weather.DataDownloader;
import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.IntentExtras;
import com.rallelix.android.weather.MainIntents;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.SymbolResources;
import com.rallelix.android.weather.data.model.CachedItemData;
import com.rallelix.android.weather.data.model.DailyForecast;
import com.rallelix.android.weather.logging.Logger;
import com.rallelix.android.weather.logging.LoggerFactory;
import com.rallelix.android.weather.main.MainActivity;
import com.rallelix.android.weather.preference.AppPreferences;
import com.rallelix.android.weather.preference.LocationPreferences;
import com.rallelix.android.weather.preference.WidgetConfigStore;
import com.rallelix.android.weather.widget.WeatherWidget;
import com.rallelix.android.weather.widget.WeatherWidget1x1;
import com.rallelix.android.weather.widget.WidgetConfigParcelable;
import com.rallelix.android.weather.widget.ThemeColor;
import com.rallelix.android.weather.widget.TrackingMode;
import com.rallelix.android.weather.widget.WidgetStyle;

import java.io.File;
import java.io.IOException;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;
import java.util.Set;

import org.apache.http.impl.client.DefaultHttpClient;

/**
 * As an IntentService, requests queue up and onHandleIntent handles them one at a time on a single
 * worker thread, so the blocking thread joins and file reads here stay off the main thread.
 */
public class UpdateWidgetService extends IntentService {

    /**
     * Shared by all instances and tagged with the simple class name.
     */
    private static Logger logger = LoggerFactory.getLogger(UpdateWidgetService.class
            .getSimpleName());

    /**
     * IntentService needs a name for its worker thread; the simple class name is used.
     */
    public UpdateWidgetService() {
        super(UpdateWidgetService.class.getSimpleName());
    }

    /**
     * Returns null because the service is only started with intents, never bound, so a binding
     * client gets no interface.
     */
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    /**
     * Only adds a log line; super.onCreate stays first because IntentService sets up its worker
     * there.
     */
    @Override
    public void onCreate() {
        super.onCreate();
        logger.debug("UpdateWidgetService.onCreate");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        logger.debug("UpdateWidgetService.onDestroy");
    }

    /**
     * Logs the intent's extra keys and the current widget ids, downloads new data only when
     * EXTRA_NEED_NET_UPDATE is true (false when the extra is absent), then redraws all widgets
     * from what is cached on disk and logs the elapsed milliseconds. Both result flags are only
     * logged.
     */
    @Override
    protected void onHandleIntent(Intent intent) {
        logger.debug("---------------------UpdateWidgetService.onHandleIntent");
        long startUpdateTime = System.currentTimeMillis();

        // getExtras returns null when the intent carries no extras, hence the check before listing
        // keys.
        Bundle bundle = intent.getExtras();
        if (bundle != null) {
            Set<String> keys = bundle.keySet();
            Iterator<String> it = keys.iterator();
            String key;
            while (it.hasNext()) {
                key = it.next();
                logger.debug("key: " + key);
            }
        }

        // Ids are looked up per provider class so each list is drawn with its matching layout
        // builder; an empty array means no widget of that size is placed.
        final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(this);
        int[] widgetIds1x1 = appWidgetManager.getAppWidgetIds(new ComponentName(getPackageName(),
                WeatherWidget1x1.class.getName()));
        int[] widgetIds4x1 = appWidgetManager.getAppWidgetIds(new ComponentName(getPackageName(),
                WeatherWidget.class.getName()));

        logger.debug("Widget 1x1 IDs:");
        for (int i : widgetIds1x1) {
            logger.debug("" + i);
        }
        logger.debug("Widget 4x1 IDs:");
        for (int i : widgetIds4x1) {
            logger.debug("" + i);
        }

        boolean needNetUpdate = intent.getBooleanExtra(IntentExtras.EXTRA_NEED_NET_UPDATE, false);
        logger.debug("needNetUpdate: " + needNetUpdate);
        if (needNetUpdate) {
            boolean needUpdateSucceeded;
            needUpdateSucceeded = fetchWidgetData(widgetIds1x1, widgetIds4x1);
            logger.debug("needUpdateSucceeded: " + needUpdateSucceeded);
        }
        // Views are redrawn even when no download was requested or a download failed, so widgets
        // show the last cached data or the placeholder.
        boolean uiUpdateSucceeded;
        uiUpdateSucceeded = updateWidgetViews(widgetIds1x1, widgetIds4x1);
        logger.debug("uiUpdateSucceeded: " + uiUpdateSucceeded);
        logger.debug("------ widget update: " + (System.currentTimeMillis() - startUpdateTime) + " ms");
        logger.info("WIDGET(S) UPDATE FINISHED");
    }

    /**
     * Makes sure files/w<id> exists before downloads target it. mkdir creates only the last level,
     * which is enough because getFilesDir returns an existing folder. A failure is only logged and
     * the caller still starts the download.
     */
    private void createWidgetFolder(int widgetId) {
        File folder = new File(getFilesDir(), "w" + widgetId);
        if (!folder.exists()) {
            boolean created = folder.mkdir();
            if (!created) {
                logger.error("Couldn't create folder: " + folder.getAbsolutePath());
            }
        }
    }

    /**
     * Fetches data widget by widget and returns false if any single fetch failed; a failure for
     * one widget does not stop the others. Null arrays are skipped.
     */
    private boolean fetchWidgetData(int[] widgetIds1x1, int[] widgetIds4x1) {
        boolean success = true;
        if (widgetIds1x1 != null) {
            for (int widgetId : widgetIds1x1) {
                createWidgetFolder(widgetId);
                final boolean succ = fetchWidget1x1Data(widgetId);
                if (!succ) {
                    success = false;
                }
            }
        }

        if (widgetIds4x1 != null) {
            for (int widgetId : widgetIds4x1) {
                createWidgetFolder(widgetId);
                final boolean succ = fetchWidget4x1Data(widgetId);
                if (!succ) {
                    success = false;
                }
            }
        }

        return success;
    }

    /**
     * Downloads only the current-observation feed (type=3) for a one-cell widget. Returns false
     * when the widget has no usable location, the URL cannot be parsed or the wait for the
     * download thread is interrupted.
     */
    private boolean fetchWidget1x1Data(int widgetId) {
        boolean success = true;
        // get forecast
        final DefaultHttpClient httpClient = DataDownloader.createHttpClient();
        long locationId = LocationPreferences.getLocationId(widgetId);
        double latitude = LocationPreferences.getLatitude(widgetId);
        double longitude = LocationPreferences.getLongitude(widgetId);
        logger.debug("UpdateWidgetService widgetID:" + widgetId + " longitude:" + longitude + " latitude:" + latitude);
        // A location id of -1 or below means no id is stored, and coordinates at or below -1000
        // mean unset; a real id or both coordinates are needed. Example: id -1, longitude 24.9,
        // latitude 60.2 takes the coordinate branch, while id -1 with latitude -1000 goes to the
        // else and returns false.
        if (locationId > -1L || (longitude > -1000 && latitude > -1000)) {
            String aid = DataDownloader.getAppId(this);
            Locale locale = getResources().getConfiguration().locale;
            String locationParams;
            // A stored id wins over coordinates: id 42 gives l=42 even if coordinates are also
            // set. Coordinates pass through Uri.encode, so a value such as -0.12 stays as is,
            // since minus and dot need no escaping.
            if (locationId > -1L) {
                locationParams = "l=" + locationId;
            } else {
                locationParams = "lon=" + Uri.encode(Double.toString(longitude))
                        + "&lat=" + Uri.encode(Double.toString(latitude));
            }
            // Falls back to the literal unknown when the app's own package info cannot be read, so
            // the client parameter is never left out.
            String versionName = "unknown";
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                versionName = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
                logger.error("", e1);
            }
            // Example for id 42 in an English locale: l=42&lang=en&, then the client params, &aid=
            // with the app id and &client= with the version name. Only the language code of the
            // locale is sent, not the country.
            String queryParams = locationParams + "&lang=" + locale.getLanguage() + "&"
                    + DataDownloader.getClientParams(this) + "&aid=" + aid + "&client=" + versionName;
            final String resourceUriString = "http://pw.weather.example/gp/data-tz-combined.php?type=3&" + queryParams;
            URI uri = null;
            try {
                uri = new URI(resourceUriString);
            } catch (URISyntaxException e1) {
                e1.printStackTrace();
                success = false;
            }
            // The subfolder must match the w<id> folder made by createWidgetFolder and read by
            // build1x1Views, and the file name must match the one later passed to
            // loadObservations.
            final String subDir = "/w" + widgetId;
            Thread observationsDownloader = new ForecastDownloader(getApplicationContext(), httpClient, uri, subDir, "latest_observations.txt");
            observationsDownloader.start();

            try {
                // The only download thread is joined right after starting, so this call is in
                // effect synchronous; the join is what lets updateWidgetViews, which runs next in
                // onHandleIntent, see the finished file.
                observationsDownloader.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
                success = false;
            }
        } else {
            success = false;
        }
        return success;
    }

    /**
     * Four-cell counterpart: fetches the current observations (type=3) and the daily forecast
     * (type=2) into the same w<id> folder, sharing one HTTP client between both downloads.
     */
    private boolean fetchWidget4x1Data(int widgetId) {
        boolean success = true;
        // get forecast
        final DefaultHttpClient httpClient = DataDownloader.createHttpClient();
        long locationId = LocationPreferences.getLocationId(widgetId);
        double latitude = LocationPreferences.getLatitude(widgetId);
        double longitude = LocationPreferences.getLongitude(widgetId);
        logger.debug("UpdateWidgetService widgetID:" + widgetId + " longitude:" + longitude + " latitude:" + latitude);
        // A widget whose id and both coordinates all hold their unset values gets the default
        // location stored under its id.
        if (locationId == -1L && longitude == -1000.0 && latitude == -1000.0) {     // old style config
            LocationPreferences.setLocation(widgetId, LocationPreferences.getDefaultLocation());  // save default
            logger.debug("UpdateWidgetService(COMPAT) widgetID:" + widgetId + " longitude:" + longitude + " latitude:" + latitude);
        }
        // Same usability rule as in the one-cell fetch: a real id, or both coordinates above
        // -1000.
        if (locationId > -1L || (longitude > -1000 && latitude > -1000)) {
            String aid = DataDownloader.getAppId(this);
            Locale locale = getResources().getConfiguration().locale;
            String locationParams;
            if (locationId > -1L) {
                locationParams = "l=" + locationId;
            } else {
                locationParams = "lon=" + Uri.encode(Double.toString(longitude))
                        + "&lat=" + Uri.encode(Double.toString(latitude));
            }
            String versionName = "unknown";
            try {
                PackageInfo pInfo = getPackageManager().getPackageInfo(getPackageName(), 0);
                versionName = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e1) {
                e1.printStackTrace();
                logger.error("", e1);
            }
            String queryParams = locationParams + "&lang=" + locale.getLanguage() + "&"
                    + DataDownloader.getClientParams(this) + "&aid=" + aid + "&client=" + versionName;
            // Both URLs share queryParams and differ only in the type value, so location, language
            // and client details always match between the two files.
            String resourceUriString = "http://pw.weather.example/gp/data-tz-combined.php?type=3&" + queryParams;
            URI uri = null;
            try {
                uri = new URI(resourceUriString);
            } catch (URISyntaxException e1) {
                e1.printStackTrace();
                success = false;
            }
            final String subDir = "/w" + widgetId;
            Thread observationsDownloader = new ForecastDownloader(getApplicationContext(), httpClient, uri, subDir, "latest_observations.txt");
            // Started before the second download is even built, so the two downloads overlap in
            // time.
            observationsDownloader.start();

            resourceUriString = "http://pw.weather.example/gp/data-tz-combined.php?type=2&" + queryParams;
            try {
                uri = new URI(resourceUriString);
            } catch (URISyntaxException e1) {
                e1.printStackTrace();
                success = false;
            }
            Thread dailyForecastDownloader = new ForecastDownloader(getApplicationContext(), httpClient, uri, subDir, "daily_forecast.txt");
            // Both threads are now running; the wait below takes roughly as long as the slower
            // one, not the sum of the two.
            dailyForecastDownloader.start();

            // If waiting on the first thread is interrupted, the second is not awaited and the
            // method reports false.
            try {
                observationsDownloader.join();
                dailyForecastDownloader.join();
            } catch (InterruptedException e) {
                e.printStackTrace();
                success = false;
            }
        } else {
            success = false;
        }

        return success;
    }

    /**
     * Redraws every widget from cache, one-cell ids first and then four-cell ids; the result is
     * false if any single update reported false.
     */
    private boolean updateWidgetViews(int[] widgetIds1x1, int[] widgetIds4x1) {
        boolean success = true;
        if (widgetIds1x1 != null) {
            for (int widgetId : widgetIds1x1) {
                boolean updateResult = updateWidget1x1(widgetId);
                if (!updateResult) {
                    success = false;
                }
            }
        }

        if (widgetIds4x1 != null) {
            for (int widgetId : widgetIds4x1) {
                boolean updateResult = updateWidget4x1(widgetId);
                if (!updateResult) {
                    success = false;
                }
            }
        }
        return success;
    }

    /**
     * Builds the one-cell views from cache and falls back to the one-cell placeholder (type 1)
     * when the builder returns null or throws IOException. The chosen views replace the widget's
     * content and the current time is stored under last_successful_widget_update.
     */
    private boolean updateWidget1x1(int widgetId) {
        RemoteViews widgetView = null;
        try {
            widgetView = build1x1Views(UpdateWidgetService.this, widgetId);
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
        // Null means no readable observations file, for example right after the widget is placed
        // and before any download has finished.
        if (widgetView == null) {
            widgetView = buildInitialViews(1);
        }

        if (widgetView != null) {
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(UpdateWidgetService.this);
            logger.debug("1x1 - manager.updateAppWidget");
            appWidgetManager.updateAppWidget(widgetId, widgetView);
            AppPreferences.getInstance(RallelixWeatherApplication.getContext()).put("last_successful_widget_update", System.currentTimeMillis());
        } else {
            logger.error("updateViews is null!");
        }
        return true;
    }

    /**
     * Same flow as updateWidget1x1 but with the four-cell builder and the four-cell placeholder
     * (type 2).
     */
    private boolean updateWidget4x1(int widgetId) {
        RemoteViews widgetView = null;
        try {
            widgetView = build4x1Views(UpdateWidgetService.this, widgetId);
        } catch (IOException e) {
            logger.error(e.getMessage(), e);
        }
        if (widgetView == null) {
            widgetView = buildInitialViews(2);
        }

        if (widgetView != null) {
            final AppWidgetManager appWidgetManager = AppWidgetManager.getInstance(UpdateWidgetService.this);
            logger.debug("4x1 - manager.updateAppWidget");
            appWidgetManager.updateAppWidget(widgetId, widgetView);
            AppPreferences.getInstance(RallelixWeatherApplication.getContext()).put("last_successful_widget_update", System.currentTimeMillis());
        } else {
            logger.error("updateViews is null!");
        }
        return true;
    }

    /**
     * Fills the one-cell layout from files/w<id>/latest_observations.txt and the widget's stored
     * config. Returns null when that file is missing or unreadable so the caller shows the
     * placeholder instead; the click handler set before that check is dropped with the views.
     */
    private RemoteViews build1x1Views(Context context, int widgetId) throws IOException {
        logger.debug("getWidget1x1View");
        String locationName = LocationPreferences.getLocationName(widgetId);
        WidgetConfigParcelable config1x1 = WidgetConfigStore.load(widgetId);
        RemoteViews widgetView = null;

        // Only ORIGINAL_LIGHT uses the layout with a header; every other style uses the headless
        // layout.
        if (config1x1.getStyle() == WidgetStyle.ORIGINAL_LIGHT) {
            widgetView = new RemoteViews(context.getPackageName(), R.layout.widget_1x1);
        } else {
            widgetView = new RemoteViews(context.getPackageName(), R.layout.widget_1x1_headless);
        }

        // The widget id serves as both an extra and the PendingIntent request code. Intents that
        // differ only in extras match the same PendingIntent, so without a distinct code
        // FLAG_UPDATE_CURRENT would overwrite the widget id seen by every other widget's click.
        Intent intent = MainIntents.createMainIntent(context);
        intent.putExtra(IntentExtras.EXTRA_WIDGET_ID, widgetId);
        intent.putExtra(IntentExtras.EXTRA_LAUNCH_TASK, 0);
        widgetView.setOnClickPendingIntent(R.id.widget_layout,
                PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        CachedItemData cachedObservations = null;
        try {
            final String defaultLocationDir = "w" + widgetId;
            final File locationDir = new File(context.getFilesDir(), defaultLocationDir);
            cachedObservations = DataDownloader.loadObservations(locationDir, "latest_observations.txt");

            if (cachedObservations == null) {
                // no observations found
                return null;
            }
        } catch (IOException e) {
            logger.error("WeatherWidget: could not read latest observations forecast file");
            return null;
        }

        // The tracking indicator is visible only in TRACKING mode; its icon is chosen further down
        // by style.
        if (config1x1.getTrackingMode() == TrackingMode.TRACKING) {
            widgetView.setViewVisibility(R.id.widget_tracking_indicator, View.VISIBLE);
        } else {
            widgetView.setViewVisibility(R.id.widget_tracking_indicator, View.GONE);
        }
        // ORIGINAL_LIGHT keeps the layout's own background, ORIGINAL_DARK swaps in a dark
        // drawable, and CUSTOMIZED and TRANSPARENT paint the configured background color.
        if (config1x1.getStyle() == WidgetStyle.ORIGINAL_DARK) {
            widgetView.setInt(R.id.widget_layout, "setBackgroundResource", R.drawable.widget_dark_bkg_1x1);
        } else if (config1x1.getStyle() == WidgetStyle.CUSTOMIZED || config1x1.getStyle() == WidgetStyle.TRANSPARENT) {
            widgetView.setInt(R.id.widget_layout, "setBackgroundColor", config1x1.getBackgroundColor());
        }


        // The dark style gets the white tracking icon. For the custom styles a LIGHT theme color
        // picks the grey icon and any other value the white one.
        if (config1x1.getStyle() == WidgetStyle.ORIGINAL_DARK) {
            widgetView.setImageViewResource(R.id.widget_tracking_indicator, R.drawable.ic_tracking_white);
        } else if (config1x1.getStyle() == WidgetStyle.CUSTOMIZED || config1x1.getStyle() == WidgetStyle.TRANSPARENT) {
            if (config1x1.getThemeColor() == ThemeColor.LIGHT) {
                widgetView.setImageViewResource(R.id.widget_tracking_indicator, R.drawable.ic_tracking_grey);
            } else {
                widgetView.setImageViewResource(R.id.widget_tracking_indicator, R.drawable.ic_tracking_white);
            }
        }


        // A negative resource id means the symbol code has no mapped image; the layout's existing
        // image is then left in place.
        int symbolResourceId = SymbolResources.getSymbolResource(cachedObservations.getSymbolCode());

        if (symbolResourceId >= 0) {
            widgetView.setImageViewResource(R.id.widget_symbol, symbolResourceId);
        }

        // Names longer than 11 characters are cut to 9 plus an ellipsis entity, e.g. Copenhagen
        // Airport (18 characters) becomes Copenhage followed by the ellipsis. Html.fromHtml turns
        // the entity into one character, and any markup in the stored name is interpreted as well.
        String locationForWidget = locationName.length() > 11 ?
                locationName.substring(0, 9) + "&hellip;" : locationName;
        widgetView.setTextViewText(R.id.widget_station, Html.fromHtml(locationForWidget));
        if (config1x1.getStyle() == WidgetStyle.ORIGINAL_DARK) {
            widgetView.setTextColor(R.id.widget_station, getResources().getColor(android.R.color.white));
        } else if (config1x1.getStyle() == WidgetStyle.CUSTOMIZED || config1x1.getStyle() == WidgetStyle.TRANSPARENT) {
            widgetView.setTextColor(R.id.widget_station, config1x1.getLocationTextColor());
        }


        // Temperature color: ORIGINAL_LIGHT derives it from the value through getTempColor,
        // ORIGINAL_DARK uses white, and the custom styles use the configured temperature color.
        widgetView.setTextViewText(R.id.widget_currenttemp,
                DataDownloader.formatTemperature(context, cachedObservations.getTemperature()));
        if (config1x1.getStyle() == WidgetStyle.ORIGINAL_LIGHT) {
            widgetView.setTextColor(R.id.widget_currenttemp,
                    DataDownloader.getTempColor(cachedObservations.getTemperature()));
        } else if (config1x1.getStyle() == WidgetStyle.ORIGINAL_DARK) {
            widgetView.setTextColor(R.id.widget_currenttemp,
                    getResources().getColor(android.R.color.white));
        } else if (config1x1.getStyle() == WidgetStyle.CUSTOMIZED || config1x1.getStyle() == WidgetStyle.TRANSPARENT) {
            widgetView.setTextColor(R.id.widget_currenttemp, config1x1.getTemperatureTextColor());
        }
        return widgetView;
    }

    /**
     * Builds the four-cell views: the same current-conditions fields as the one-cell version plus
     * up to two daily forecast columns. Returns null only when observations are missing or
     * unreadable; a missing or unreadable daily forecast file leaves the forecast columns as the
     * layout defines them.
     */
    private RemoteViews build4x1Views(Context context, int widgetId) throws IOException {
        logger.debug("getWidget4x1View");
        String locationName = LocationPreferences.getLocationName(widgetId);
        WidgetConfigParcelable config4x1 = WidgetConfigStore.load(widgetId);
        RemoteViews widgetView = null;

        // The custom and transparent styles have their own layout; both original styles share
        // widget_4x1.
        if (config4x1.getStyle() == WidgetStyle.CUSTOMIZED
                || config4x1.getStyle() == WidgetStyle.TRANSPARENT) {
            widgetView = new RemoteViews(context.getPackageName(), R.layout.widget_4x1_customized);
        } else {
            widgetView = new RemoteViews(context.getPackageName(), R.layout.widget_4x1);
        }

        Intent intent = MainIntents.createMainIntent(context);
        intent.putExtra(IntentExtras.EXTRA_WIDGET_ID, widgetId);
        intent.putExtra(IntentExtras.EXTRA_LAUNCH_TASK, 0);
        widgetView.setOnClickPendingIntent(R.id.widget_layout,
                PendingIntent.getActivity(context, widgetId, intent, PendingIntent.FLAG_UPDATE_CURRENT));

        File locationDir = null;
        CachedItemData cachedObservations = null;
        try {
            String defaultLocationDir = "w" + widgetId;
            locationDir = new File(context.getFilesDir(), defaultLocationDir);
            cachedObservations = DataDownloader.loadObservations(locationDir, "latest_observations.txt");

            if (cachedObservations == null) {
                // no observations found
                return null;
            }
        } catch (IOException e) {
            logger.error("WeatherWidget: could not read latest observations forecast file");
            return null;
        }

        if (config4x1.getTrackingMode() == TrackingMode.TRACKING) {
            widgetView.setViewVisibility(R.id.widget_tracking_indicator, View.VISIBLE);
        } else {
            widgetView.setViewVisibility(R.id.widget_tracking_indicator, View.GONE);
        }

        if (config4x1.getStyle() == WidgetStyle.ORIGINAL_DARK) {
            widgetView.setInt(R.id.widget_layout, "setBackgroundResource", R.drawable.widget_dark_bkg_4x1);
        } else if (config4x1.getStyle() == WidgetStyle.CUSTOMIZED || config4x1.getStyle() == WidgetStyle.TRANSPARENT) {
            widgetView.setInt(R.id.widget_layout, "setBackgroundColor", config4x1.getBackgroundColor());
        }
        // In the custom styles the theme color also picks the logo backing: LIGHT gives the grey
        // tracking icon with the black backing, any other value the white icon with the white
        // backing. Original styles keep the layout's images.
        if (config4x1.getStyle() == WidgetStyle.CUSTOMIZED || config4x1.getStyle() == WidgetStyle.TRANSPARENT) {
            if (config4x1.getThemeColor() == ThemeColor.LIGHT) {
                widgetView.setImageViewResource(R.id.widget_tracking_indicator, R.drawable.ic_tracking_grey);
                widgetView.setInt(R.id.widget_layer_logo, "setBackgroundResource", R.drawable.custom_widget_bg_black);
            } else {
                widgetView.setImageViewResource(R.id.widget_tracking_indicator, R.drawable.ic_tracking_white);
                widgetView.setInt(R.id.widget_layer_logo, "setBackgroundResource", R.drawable.custom_widget_bg_white);
            }
        }


        int symbolResourceId = SymbolResources.getSymbolResource(cachedObservations.getSymbolCode());

        if (symbolResourceId >= 0) {
            widgetView.setImageViewResource(R.id.widget_symbol, symbolResourceId);
        }

        // The wider cell allows longer names: over 21 characters keeps 19 plus the ellipsis, so a
        // 25-character name shows its first 19 characters and the ellipsis.
        String locationForWidget = locationName.length() > 21 ?
                locationName.substring(0, 19) + "&hellip;" : locationName;
        widgetView.setTextViewText(R.id.widget_station, Html.fromHtml(locationForWidget));
        if (config4x1.getStyle() == WidgetStyle.ORIGINAL_DARK) {
            widgetView.setTextColor(R.id.widget_station, getResources().getColor(android.R.color.white));
        } else if (config4x1.getStyle() == WidgetStyle.CUSTOMIZED || config4x1.getStyle() == WidgetStyle.TRANSPARENT) {
            widgetView.setTextColor(R.id.widget_station, config4x1.getLocationTextColor());
        }


        widgetView.setTextViewText(R.id.widget_currenttemp,
                DataDownloader.formatTemperature(context, cachedObservations.getTemperature()));
        if (config4x1.getStyle() == WidgetStyle.ORIGINAL_LIGHT) {
            widgetView.setTextColor(R.id.widget_currenttemp,
                    DataDownloader.getTempColor(cachedObservations.getTemperature()));
        } else if (config4x1.getStyle() == WidgetStyle.ORIGINAL_DARK) {
            widgetView.setTextColor(R.id.widget_currenttemp,
                    getResources().getColor(android.R.color.white));
        } else if (config4x1.getStyle() == WidgetStyle.CUSTOMIZED || config4x1.getStyle() == WidgetStyle.TRANSPARENT) {
            widgetView.setTextColor(R.id.widget_currenttemp, config4x1.getTemperatureTextColor());
        }

        try {
            // locationDir is set by this point, since every path through the earlier try that gets
            // here assigned it before reading observations.
            ArrayList<DailyForecast> dailyForecast = DataDownloader.loadDailyForecasts(locationDir, "daily_forecast.txt");
            if (dailyForecast != null) {
                // buildDailyForecasts combines the observations with the loaded list, and its
                // result, not the raw list, decides which days are shown.
                final ArrayList<DailyForecast> dailyForecasts = DataDownloader.buildDailyForecasts(
                        cachedObservations, dailyForecast);

                // The layout has two forecast columns; the loop also stops early when fewer days
                // are available, so a one-item list fills only day 0.
                final int days = 2;
                for (int day = 0; day < days && day < dailyForecasts.size(); ++day) {
                    final DailyForecast fc = dailyForecasts.get(day);
                    logger.debug("daily forecast (day offset " + day + "): " + fc);
                    if (fc != null) {
                        // getDayForecastIds returns null for offsets without a column, and such
                        // days are skipped; the length checks below guard the slots in their fixed
                        // order of symbol, temperature and day label.
                        int[] ids = getDayForecastIds(day);
                        if (ids == null) {
                            continue;
                        }
                        // symbol
                        int resId = SymbolResources.getSymbolResource(fc.getSymbolCode());
                        if (resId >= 0 && ids.length > 0) {
                            widgetView.setImageViewResource(ids[0], resId);
                        }
                        // temperature
                        final Spanned temp = Html.fromHtml(
                                "<b>" + DataDownloader.formatTemp(fc.getMaxTemp()) + "</b>/" +
                                        DataDownloader.formatTemperatureShort(context, fc.getMinTemp()));
                        // The text shows the maximum in bold, a slash, then the minimum in short
                        // form, e.g. a maximum of 12 shows as a bold 12 followed by the slash and
                        // the formatted minimum. ORIGINAL_LIGHT keeps the layout's text color.
                        if (ids.length > 1) {
                            widgetView.setTextViewText(ids[1], temp);

                            if (config4x1.getStyle() == WidgetStyle.ORIGINAL_DARK) {
                                widgetView.setTextColor(ids[1], getResources().getColor(android.R.color.white));
                            } else if (config4x1.getStyle() == WidgetStyle.CUSTOMIZED || config4x1.getStyle() == WidgetStyle.TRANSPARENT) {
                                widgetView.setTextColor(ids[1], config4x1.getForecastTextColor());
                            }
                        }
                        // day
                        final String day_st = context.getString(
                                SymbolResources.getDayNameResource(
                                        fc.getDate().getDay())).toUpperCase();
                        // The weekday label comes from a string resource that SymbolResources
                        // picks by the forecast date's day of week, upper-cased with the default
                        // locale.
                        if (ids.length > 2) {
                            widgetView.setTextViewText(ids[2], day_st);

                            if (config4x1.getStyle() == WidgetStyle.ORIGINAL_DARK) {
                                widgetView.setTextColor(ids[2], getResources().getColor(android.R.color.white));
                            } else if (config4x1.getStyle() == WidgetStyle.CUSTOMIZED || config4x1.getStyle() == WidgetStyle.TRANSPARENT) {
                                widgetView.setTextColor(ids[2], config4x1.getForecastTextColor());
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            logger.error("WeatherWidget: could not read daily forecast file");
        }

        return widgetView;
    }

    /**
     * Placeholder for when no cached data exists: type 1 gives the one-cell layout, type 2 the
     * four-cell one, and any other value logs an error and returns null.
     */
    private RemoteViews buildInitialViews(int type) {
        logger.debug("getInitialScreen called");
        RemoteViews views = null;
        switch (type) {
            case 1:
                views = new RemoteViews(getPackageName(), R.layout.widget_init_1x1);
                break;
            case 2:
                views = new RemoteViews(getPackageName(), R.layout.widget_init_4x1);
                break;
            default:
                break;
        }

        // A click opens MainActivity with no widget id; all placeholders use request code 0 and
        // the same intent, so they resolve to one shared PendingIntent.
        if (views != null) {
            views.setOnClickPendingIntent(R.id.widget_init_layout,
                    PendingIntent.getActivity(this, 0,
                            new Intent(this, MainActivity.class),
                            PendingIntent.FLAG_UPDATE_CURRENT));

        } else {
            logger.error("Not supported widget type: " + type);
        }
        return views;
    }

    /**
     * Maps a forecast day offset to its three view ids in the fixed order symbol, temperature, day
     * label: 0 gives the day0 views, 1 the day1 views, and any other offset null. Being static, it
     * needs no service instance.
     */
    public static int[] getDayForecastIds(int day) {
        int[] ids = new int[3];
        switch (day) {
            case 0:
                ids[0] = R.id.widget_day0_symbol;
                ids[1] = R.id.widget_day0_temp;
                ids[2] = R.id.widget_day0_day;
                break;
            case 1:
                ids[0] = R.id.widget_day1_symbol;
                ids[1] = R.id.widget_day1_temp;
                ids[2] = R.id.widget_day1_day;
                break;
            default:
                return null;
        }
        return ids;
    }
}
