/*
 * Static helpers that read and write the app's default SharedPreferences. Values for one widget
 * are stored under a fixed key prefix followed by the widget id (location, theme index) or by the
 * widget type string (weather data), while the last device location uses one shared key. Each
 * setter writes with commit(), which blocks until the value is stored. Getters fall back to a
 * default when the key is absent: null for the last location, an empty string for the other
 * strings, and -1 for the theme index.
 */
package com.rallelix.android.weather.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;

public class SharedPreferencesManager {

    private static final String KEY_FOR_LAST_LOCATION = "lastLocation";
    private static final String KEY_FOR_LOCATION = "widgetPreference";
    private static final String KEY_FOR_THEME = "widgetTheme";
    private static final String KEY_FOR_WEATHER_DATA = "weatherData";

    private static int getInt(Context context, String key, int defaultValue) {
        return preferences(context).getInt(key, defaultValue);
    }

    public static String getLastLocation(Context context) {
        return getString(context, KEY_FOR_LAST_LOCATION, null);
    }

    private static String getString(Context context, String key, String defaultValue) {
        return preferences(context).getString(key, defaultValue);
    }

    public static String getWeatherData(Context context, String widgetType) {
        // The key is the prefix followed by the type text, so each widget type keeps its own
        // cached data and an unknown type reads back "".
        return getString(context, KEY_FOR_WEATHER_DATA + widgetType, "");
    }

    public static String getWidgetLocation(Context context, int appWidgetId) {
        // Example: widget id 7 reads the key "widgetPreference7"; ids are never reused across
        // prefixes because each prefix differs.
        return getString(context, KEY_FOR_LOCATION + appWidgetId, "");
    }

    public static int getWidgetThemeIndex(Context context, int appWidgetId) {
        // -1 marks a widget with no stored theme; WidgetBackgroundUtil has no color base for it,
        // so its color lookup fails and it falls back to transparent.
        return getInt(context, KEY_FOR_THEME + appWidgetId, -1);
    }

    private static SharedPreferences preferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    private static void setInt(Context context, String key, int value) {
        // commit() writes synchronously, so the value is on disk before the method returns.
        preferences(context).edit().putInt(key, value).commit();
    }

    public static void setLastLocation(Context context, Location loc) {
        // Longitude comes before latitude, so longitude 13.4 and latitude 52.5 are stored as
        // "13.4,52.5".
        setString(context, KEY_FOR_LAST_LOCATION, loc.getLongitude() + "," + loc.getLatitude());
    }

    private static void setString(Context context, String key, String value) {
        preferences(context).edit().putString(key, value).commit();
    }

    public static void setWeatherData(Context context, String widgetType, String weatherData) {
        setString(context, KEY_FOR_WEATHER_DATA + widgetType, weatherData);
    }

    public static void setWidgetLocation(Context context, int appWidgetId, String widgetLocation) {
        setString(context, KEY_FOR_LOCATION + appWidgetId, widgetLocation);
    }

    public static void setWidgetThemeIndex(Context context, int appWidgetId, int index) {
        setInt(context, KEY_FOR_THEME + appWidgetId, index);
    }
}
