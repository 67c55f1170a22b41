/*
 * Central holder of app-wide constants: debug and ad-testing flags, network limits, storage file
 * and directory names, broadcast action strings, preference keys and values, intent extras, status
 * and menu codes, unit codes, time thresholds and server endpoint prefixes built on one base.
 * Other classes read these values directly, so a changed value changes behaviour everywhere it is
 * read. The single method, getAnimationImageDimension, is the only code here that runs. It reads
 * the current screen width from the application context and maps it to one of three fixed
 * animation image sizes.
 */
package com.rallelix.android.weather;

import android.graphics.Point;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * Class mainly for quick constant only access.
 */
public class Config {

    public static final boolean SHOW_GEOFENCE_DEBUG_NOTIFICATIONS = false;
    public static final boolean SHOW_DUMP_FRAGMENT_MANAGER = false;
    public static final boolean SHOW_DUMP_PREFERENCES = false;

    public static final boolean ADMOB_TESTING = false;

    public static final int REQUEST_TIMEOUT = 10000;
    /**
     * Per-route limit equals the total limit, so a single route may use every pooled connection.
     */
    public static final int REQUEST_MAX_CONNECTION = 24;
    public static final int REQUEST_MAX_CONNECTION_PER_ROUTE = 24;

    public static final int FAVOURITES_ADD_FAV_MAXLEN = 14;
    public static final String ANIMATIONS_DATA_DIR = "animations_data";
    public static final String FAVOURITES_DATA_DIR = "favourites_data";

    public static final int FAVOURITES_MAX_ITEMS = 100;

    public static final String DIRECTORY_PREFIX_LOCATION = "l";
    public static final String DIRECTORY_PREFIX_WIDGET = "w";

    /**
     * Navigation menu indices run 0 to 3 and share values with the separate MENU_ codes further
     * down, so an int from one set must not be read as the other.
     */
    public static final int NAV_MENU_FORECAST = 0;
    public static final int NAV_MENU_RAIN = 1;
    public static final int NAV_MENU_CLOUD = 2;
    public static final int NAV_MENU_METEOGRAM = 3;

    public static final int LOCATION_HISTORY_MAX_ITEMS = 5;

    /**
     * An HTML entity rather than the ellipsis character itself, so it shows as an ellipsis only
     * where the text is parsed as HTML.
     */
    public static final String CHARACTER_ELLIPSIS = "&hellip;";

    public static final String FILENAME_ANIMATION_TIMESTAMPS = "animation_timestamps.txt";
    public static final String FILENAME_IMAGE_MAP_BACKGROUND_OLD = "map_background.png";
    public static final String FILENAME_IMAGE_MAP_BACKGROUND_Z4 = "map_background_z4.png";
    public static final String FILENAME_IMAGE_MAP_BACKGROUND_Z6 = "map_background_z6.png";
    public static final String FILENAME_RAIN_FRAME_PREFIX = "rain_";
    public static final String FILENAME_CLOUD_FRAME_PREFIX = "cloud_";
    public static final String FILENAME_DAILY_FORECAST = "daily_forecast.txt";
    public static final String FILENAME_HOURLY_FORECAST = "hourly_forecast.txt";
    public static final String FILENAME_LATEST_OBSERVATIONS = "latest_observations.txt";
    /**
     * The same name as the observations file plus a ".poi" suffix, so the two sets of observations
     * are kept as separate files.
     */
    public static final String FILENAME_LATEST_OBSERVATIONS_POI = "latest_observations.txt.poi";
    public static final String FILENAME_FAVOURITES = "favourites.txt";
    public static final String FILENAME_LOCATION_HISTORY = "location_history.txt";
    public static final String FILENAME_METEOGRAM_DATA = "meteogram_data.txt";

    /**
     * Intent actions are matched by exact string, so renaming one stops any filter or receiver
     * that still uses the old text from matching.
     */
    public static final String ACTION_FORECAST_UPDATE = "com.rallelix.weather.android.service.FORECAST_UPDATE";
    public static final String ACTION_FAVOURITES_UPDATE = "com.rallelix.weather.android.service.FAVOURITES_UPDATE";
    public static final String ACTION_ANIMATION_UPDATE = "com.rallelix.weather.android.service.ANIMATION_UPDATE";
    public static final String ACTION_GET_WEATHER_FOR_POI_UPDATE = "com.rallelix.weather.android.service.GET_WEATHER_FOR_POI_UPDATE";
    /**
     * The platform's own widget update action, which is defined by the system rather than by this
     * class.
     */
    public static final String ACTION_SYSTEM_WIDGET_UPDATE = "android.appwidget.action.APPWIDGET_UPDATE";
    public static final String ACTION_WIDGET_UI_UPDATE = "com.rallelix.weather.android.widget.UI_UPDATE";
    public static final String ACTION_WIDGET_NET_UPDATE = "com.rallelix.weather.android.widget.NET_UPDATE";
    public static final String ACTION_WIDGET_NET_UPDATE_FORCED = "com.rallelix.weather.android.widget.NET_UPDATE_FORCED";
    public static final String ACTION_NEAREST_LOCATION_UPDATE = "com.rallelix.weather.android.service.NEAREST_LOCATION_UPDATE";
    public static final String ACTION_LOCATION_UPDATED = "com.rallelix.weather.android.action.ACTION_LOCATION_UPDATED";
    public static final String ACTION_GEOFENCE_TRANSITION = "com.rallelix.weather.android.action.ACTION_GEOFENCE_TRANSITION";


    public static final String ACTION_METEOGRAM_UPDATE = "com.rallelix.weather.android.service.METEOGRAM_UPDATE";


    // Name of the Shared Preferences file that the application uses:
    public static final String PREFERENCES_NAME = "Rallelix_prefs";

    public static final String PREF_KEY_EXPANDED_GROUPS = "expanded_groups";
    public static final String PREF_KEY_CACHED_BACKGROUND_IMAGE_DELETED_FOR_2_3_5 = "background_image_clear_2.3.5";

    public static final int RESULT_CODE_LOCATION_SELECTED = 101;

    /**
     * Preference keys locate values already saved on the device, so renaming a key makes earlier
     * stored values unreachable under the new name.
     */
    public static final String PREF_KEY_LAST_NAV_MENU = "last_saved_nav_menu";


    public static final String PREF_KEY_ANIM_RAIN = "rain";
    public static final String PREF_KEY_ANIM_CLOUD = "cloud";
    public static final String PREF_KEY_MEASURE = "measure";
    public static final String PREF_KEY_WIDGET_REFRESH_INTERVAL = "widget_refresh_interval";
    public static final String PREF_KEY_DATA_REFRESH_NEEDED = "data_refresh_needed";
    public static final String PREF_KEY_FAVOURITES_UPDATE_NEEDED = "favourites_update_needed";
    public static final String PREF_KEY_SELECTED_DAILY_POSITION = "selected_daily_position";

    public static final String EXTRA_GET_RALLELIX_NEAREST_LOCATION = "get_rallelix_nearest_location";
    public static final String EXTRA_ROUGH_LOCATION = "rough_location";
    public static final String EXTRA_LOCATION = "location";
    public static final String EXTRA_ERROR_OCCURED = "error_occured";
    public static final String EXTRA_EXCEPTION = "exception";
    public static final String EXTRA_LOCATION_SOURCE = "location_source";
    public static final String EXTRA_LAUNCH_ADD_GEOFENCE = "launch_add_geofence";


    /**
     * Status code for when there's error retrieving data from network.
     */
    public static final int ERROR_NETWORK = 1;
    /**
     * Status code for when there's error reading data from storage.
     */
    public static final int ERROR_READ = 3;
    /**
     * Status code for when location is not available when it should be.
     */
    public static final int ERROR_MISSING_LOCATION = 2;


    /**
     * Menu codes run 1 to 6, starting at 1 unlike the NAV_MENU_ indices, which start at 0.
     */
    public static final int MENU_FORECAST = 1;
    public static final int MENU_RAIN = 2;
    public static final int MENU_CLOUD = 3;
    public static final int MENU_FAVOURITES = 4;
    public static final int MENU_REFRESH = 5;
    public static final int MENU_SETTINGS = 6;

    /**
     * Sentinel for a missing double. -999 is exactly representable, so comparing with == against
     * this constant is reliable.
     */
    public static final double INVALID_DOUBLE_VALUE = -999;

    /**
     * Unit setting codes form the contiguous range 0 to 4.
     */
    public static final int CONFIG_UNIT_METRIC = 0;
    public static final int CONFIG_UNIT_METRICKMH = 1;
    public static final int CONFIG_UNIT_METRICMMHG = 2;
    public static final int CONFIG_UNIT_IMPERIAL = 3;
    public static final int CONFIG_UNIT_US = 4;

    /**
     * These keys are not final, so they are read at run time instead of being inlined as
     * compile-time constants like the rest.
     */
    public static String BUNDLE_PARAM_NEED_NET_UPDATE = "need_net_update";
    public static String BUNDLE_PARAM_WIDGET_ID = "widget_id";
    public static String BUNDLE_PARAM_OPEN_MENU = "open_menu";


    /**
     * Data's considered too old if it was last refreshed, saved or accessed this much time ago.
     */
    public static final long TIME_STORED_DATA_OBSOLETE = 1000 * 60 * 90;


    /**
     * How long before data considered too old and needed update.
     */
    public static final long TIME_FAVOURITES_DATA_THRESHOLD = 1000 * 60 * 60;

    /**
     * 1000 * 60 * 30 = 1,800,000, which is 30 minutes when read as milliseconds. The product fits
     * in an int, so nothing overflows before it is widened to long.
     */
    public static final long TIME_GEOFENCE_UPDATE_THRESHOLD = 1000 * 60 * 30;

    public static final String PREF_KEY_TC_ACCEPTED = "tc_accepted";
    public static final String PREF_KEY_FAVINSTR = "favourites_instructions";

    public static final String PREF_KEY_LAST_CONNECTION_ESTABLISHED =
            "last_connection_established";

    public static final String PREF_KEY_LAST_GEOFENCE_UPDATE = "last_geofence_update";
    public static final String PREF_KEY_LAST_GETNEAREST = "last_getnearest";
    public static final String PREF_KEY_LAST_SUCCESSFUL_WIDGET_UPDATE =
            "last_successful_widget_update";

    public static final String PREF_KEY_LAST_ALARM_TICK = "last_alarm_tick";
    public static final String PREF_KEY_GEOFENCE_LEFT = "geofence_left";


    /**
     * Possible stored values for an animation preference. They are persisted as strings, so
     * renaming one leaves earlier saved values unmatched.
     */
    public static final String PREF_VALUE_ANIM_OFF = "off";
    public static final String PREF_VALUE_ANIM_SINGLE = "single";
    public static final String PREF_VALUE_ANIM_ANIM = "animation";
    public static final String PREF_KEY_ALARM_ENABLED = "alarm_enabled";

    public static final String FAVOURITES_ACTIVITY_EXTRA_KEY_ADD_LOCATION = "add_location";
    public static final String FAVOURITES_ACTIVITY_LATEST_OBSERVATIONS_DATA =
            "location_update_data";




    /**
     * Every endpoint below is this base plus a path. All are compile-time constants, so the
     * compiler joins the strings once.
     */
    public static final String URI_BASE = "http://api.weather.example";



    /**
     * Ends with "q=", so a search term is appended directly after it.
     */
    public static final String URI_STATION_SEARCH =
            URI_BASE + "/gp/search.php?q=";

    /**
     * The daily, hourly, observations and meteogram endpoints share one path and differ only in
     * the type value (2, 1, 3, 4). The trailing "&" lets further query parameters follow.
     */
    public static final String URI_DAILY_FORECAST =
            URI_BASE + "/gp/data-tz-combined.php?type=2&";


    public static final String URI_HOURLY_FORECAST =
            URI_BASE + "/gp/data-tz-combined.php?type=1&";

    public static final String URI_LATEST_OBSERVATIONS =
            URI_BASE + "/gp/data-tz-combined.php?type=3&";

    public static final String URI_METEOGRAM =
            URI_BASE + "/gp/data-tz-combined.php?type=4&";

    /**
     * Ends with "?", so the query parameters are appended directly after it.
     */
    public static final String URI_INFO_TIME_STAMPS =
            URI_BASE + "/gp/info-tz3.php?";

    public static final String URI_LAYER =
            URI_BASE + "/gp/layer2.php?";

    public static final String URI_NEAREST_LOCATION =
            URI_BASE + "/gp/coord-search.php?";


    /**
     * Shared logging tag. getAnimationImageDimension logs under its own "CONFIG" tag instead.
     */
    public static final String LOG_TAG = "RallelixWeather";

    /**
     * 0 marks a location whose source has not been set. 1 and 2 name the device and the map.
     */
    public static final int LOCATION_SOURCE_NOT_SET = 0;
    public static final int LOCATION_SOURCE_DEVICE = 1;
    public static final int LOCATION_SOURCE_MAP = 2;

    public static final int WIDGET_TYPE_1X1 = 1;
    public static final int WIDGET_TYPE_4X1 = 2;


    /**
     * Picks the animation image size from the screen width in dp: up to 240 dp gives 240x300, up
     * to 320 dp gives 320x400, and anything wider gives 400x600. It needs the application context
     * to be available, and it returns a new Point on each call.
     */
    public static Point getAnimationImageDimension() {

        DisplayMetrics metrics = RallelixWeatherApplication.getAppContext().getResources().getDisplayMetrics();

        // Divides integer pixels by the float density. For example, 1080 px at density 3.0 gives
        // 360 dp, which falls to the last branch (400x600), and 480 px at 2.0 gives 240 dp.
        float dpWidth = metrics.widthPixels / metrics.density;
        Log.d("CONFIG", "Screen dpWidth:"+dpWidth);
        // The bounds are inclusive, so exactly 240 dp gets the smallest size and exactly 320 dp
        // the middle one.
        if (dpWidth <= 240) {
            return new Point(240, 300);
        } else if (dpWidth <= 320) {
            return new Point(320, 400);
        } else {
            return new Point(400, 600);
        }
    }
}
