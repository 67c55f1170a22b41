package com.rallelix.android.weather.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.rallelix.android.weather.R;

import java.util.HashMap;
import java.util.Map;

/**
 * Shared preferences manager.
 */
public class Preferences {
  private Context context;
  private SharedPreferences appPrefs;
  /**
   * Singleton. The first caller's Context is kept, and later Context arguments are ignored until
   * clearInstance.
   */
  private static Preferences instance;

  private static String TAG = Preferences.class.getSimpleName();

  // default values. Value type also determines the type used for reading the preference
  private static final Map<String, Object> DEFAULT_VALUES = new HashMap<String, Object>();

  static {
    // Every key read through getPreference needs an entry here. The entry's type picks the typed
    // getter, and its value is returned when the key is absent. A key with no entry logs an error
    // and yields null.
    DEFAULT_VALUES.put(ActiveLocation.PREF_KEY_ACTIVE_LOCATION, "");
    // -1000 marks "no coordinate" and matches the value ActiveLocation returns when nothing is
    // stored.
    DEFAULT_VALUES.put(ActiveLocation.PREF_KEY_LONGITUDE, new Float(-1000));
    DEFAULT_VALUES.put(ActiveLocation.PREF_KEY_LATITUDE, new Float(-1000));
    DEFAULT_VALUES.put(ActiveLocation.PREF_KEY_LOCATION, "Unknown");
    DEFAULT_VALUES.put("measure", "metric");
    DEFAULT_VALUES.put("favourites_instructions", false);
    DEFAULT_VALUES.put("expanded_groups", "");
    DEFAULT_VALUES.put("rain", "single");
    DEFAULT_VALUES.put("cloud", "single");
    DEFAULT_VALUES.put("last_alarm_tick", new Long(0));
    DEFAULT_VALUES
            .put("last_successful_widget_update", new Long(0));
    DEFAULT_VALUES.put("widget_refresh_interval", "60");
    DEFAULT_VALUES.put("alarm_enabled", false);
    DEFAULT_VALUES.put("last_saved_nav_menu",
            R.id.menu_item_day_forecast);
    DEFAULT_VALUES.put("tc_accepted", false);
    DEFAULT_VALUES.put(ActiveGeofence.PREF_KEY_ACTIVE_GEOFENCE, "");
    DEFAULT_VALUES.put(ActiveWidgetConfig.PREF_KEY_ACTIVE_WIDGET_CONFIG, "");
    DEFAULT_VALUES.put("selected_daily_position", 0);
    DEFAULT_VALUES.put("last_connection_established", new Long(0));
    DEFAULT_VALUES.put("last_getnearest", new Long(0));
    DEFAULT_VALUES.put("last_geofence_update", new Long(0));
    DEFAULT_VALUES.put("geofence_left", false);
    DEFAULT_VALUES.put("background_image_clear_2.3.5", false);
    DEFAULT_VALUES.put("favourites_update_needed", false);
    DEFAULT_VALUES.put("data_refresh_needed", false);
  }

  private Preferences(Context context) {
    this.context = context;

    // Set shared preference
    appPrefs = this.context.getSharedPreferences("Rallelix_prefs", Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = appPrefs.edit();
    editor.commit();
    // Do init if needed
    checkInit();
  }

  /**
   * Creates or returns the singleton instance of the preference manager
   */
  public static Preferences getInstance(Context context) {
    if (instance == null) {
      instance = new Preferences(context);
    }
    return instance;
  }

  /**
   * Clear the singleton instance of the preference manager
   */
  public static void clearInstance() {
    // The next getInstance builds a new instance, which reopens the file and runs checkInit again.
    instance = null;
  }

  /**
   * Wipe all values of the given preference file
   */
  private void wipePrefs(String prefKey) {
    // Clears whichever named file is given, not necessarily the one held in appPrefs.
    SharedPreferences prefs = context.getSharedPreferences(prefKey, Context.MODE_PRIVATE);
    SharedPreferences.Editor editor = prefs.edit();
    editor.clear();
    editor.commit();
  }

  /**
   * Set the preference with given key to value specified.
   * 
   * @param key preference key
   * @param value preference value
   */
  public void setPreference(String key, Object value) {
    Log.d(TAG, "setPreference - key:" + key + " value:" + value);
    if (appPrefs == null) {
      Log.e(TAG, "setPreference - preference set is null!");
      return;
    }

    SharedPreferences.Editor editor = appPrefs.edit();
    
    // The stored type follows the runtime class of value, while reads use the type of the default.
    // The two must agree, or SharedPreferences throws ClassCastException on read.
    if (value instanceof String) {
        editor.putString(key, (String) value);
    } else if (value instanceof Boolean) {
        editor.putBoolean(key, (Boolean) value);
    } else if (value instanceof Integer) {
        editor.putInt(key, (Integer) value);
    } else if (value instanceof Long) {
        editor.putLong(key, (Long) value);
    } else if (value instanceof Float) {
        editor.putFloat(key, (Float) value);
    } else {
    	// Unsupported types are not written, but commit still runs.
    	Log.e(TAG, "setPreference - not supported value type!");
    }

    editor.commit();
  }

  /**
   * Get the value of preference with given key.
   * 
   * @param key preference key
   * 
   * @return preference value
   */
  public Object getPreference(String key) {
    Object result = null;

    if (appPrefs == null) {
      Log.e(TAG, "getPreference - preference set is null!");
      return result;
    }

    result = DEFAULT_VALUES.get(key);
    if (result instanceof String) {
      result = appPrefs.getString(key, (String) result);
    } else if (result instanceof Boolean) {
        result = appPrefs.getBoolean(key, (Boolean) result);
    } else if (result instanceof Integer) {
        result = appPrefs.getInt(key, (Integer) result);
    } else if (result instanceof Long) {
        result = appPrefs.getLong(key, (Long) result);
    } else if (result instanceof Float) {
        result = appPrefs.getFloat(key, (Float) result);
    } else {
    	Log.e(TAG, "getPreference - not supported value type!");
    }

    return result;
  }

  /**
   * Get the value of preference with key combined from given prefix and suffix.
   * 
   * @param keyPrefix preference key prefix
   * @param keySuffix preference key suffix
   * 
   * @return preference value
   */
  public Object getPreference(String keyPrefix, String keySuffix) {
    Object result = null;

    if (appPrefs == null) {
      Log.e(TAG, "getPreference - preference set is null!");
      return result;
    }

    // Type and default come from the suffix alone, so every widget-prefixed variant of a key
    // shares one default.
    result = DEFAULT_VALUES.get(keySuffix);
    if (result instanceof String) {
      result = appPrefs.getString(keyPrefix + keySuffix, (String) result);
    } else if (result instanceof Boolean) {
        result = appPrefs.getBoolean(keyPrefix + keySuffix, (Boolean) result);
    } else if (result instanceof Integer) {
        result = appPrefs.getInt(keyPrefix + keySuffix, (Integer) result);
    } else if (result instanceof Long) {
        result = appPrefs.getLong(keyPrefix + keySuffix, (Long) result);
    } else if (result instanceof Float) {
        result = appPrefs.getFloat(keyPrefix + keySuffix, (Float) result);
    } else {
        Log.e(TAG, "getPreference - not supported value type!");
    }

    return result;
  }

  /**
   * Get the values of preferences with given key suffix, used to distinguish multiple widget
   * configurations.
   * 
   * @param keySuffix
   *            preference key suffix
   * 
   * @return a Map of all matching preferences
   */
  public Map<String, Object> getPreferences(String keySuffix) {
    Map<String, Object> preferences = null;

    if (appPrefs == null) {
      Log.e(TAG, "getPreference - preference set is null!");
      // Null only when appPrefs is null. Otherwise a map is returned, possibly empty.
      return preferences;
    }
    preferences = new HashMap<String, Object>();
    Map<String, ?> allPreferences = appPrefs.getAll();
    for (Map.Entry<String, ?> entry : allPreferences.entrySet()) {
        // This is a plain suffix match: "active_location" matches both "3_active_location" and the
        // unprefixed application key. Values come back raw, without defaults applied.
        if (entry.getKey().endsWith(keySuffix)) {
            preferences.put(entry.getKey(), entry.getValue());            
        }
    }

    return preferences;
  }

  /**
   * Remove preference for given key (resets to default value).
   * 
   * @param key preference key
   */
  public void removePreference(String key) {
    Log.d(TAG, "removePreference - key:" + key);
    if (appPrefs == null) {
      Log.e(TAG, "removePreference - preference set is null!");
      return;
    }
    SharedPreferences.Editor editor = appPrefs.edit();
    editor.remove(key);
    editor.commit();
  }

  /**
   * Check if preference with specified key exists.
   * 
   * @param key preference key
   */
  public boolean isKeyExists(String key) {
    if (appPrefs == null) {
      Log.e(TAG, "isKeyExists - preference set is null!");
      return false;
    }
    // True only for keys actually stored. Defaults in DEFAULT_VALUES do not count.
    return appPrefs.contains(key);
  }

  /**
   * Make the initial measure setting if not already made and set rain and cloud
   * animation modes
   */
  private void checkInit() {
    // An absent measure key marks first initialization. getString here bypasses DEFAULT_VALUES, so
    // a missing key reads as null rather than "metric".
    String measure =
        appPrefs.getString("measure",
            null);
    if (measure == null) {
      Log.e(TAG, "Preference measure init started");
      boolean ok = initMeasureSettingsFromSIM();
      if (!ok) {
        Log.e(TAG, "Preference measure init based on SIM failed, trying locale...");
        // If SIM examination fails check locale
        initMeasureSettingsFromLocale();
      }
    }
    // Use rain and cloud animations on API 14 and newer
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH) {
      // This runs on every construction, so on API 14 and newer it overwrites any stored rain and
      // cloud modes.
      setPreference("rain",
              "animation");
      setPreference("cloud",
              "animation");
    }
  }

  /**
   * Initialize measurement setting from SIM card settings
   * 
   * @return true if succeeded
   */
  private boolean initMeasureSettingsFromSIM() {
    boolean ok = false;
    // Devices without telephony skip the SIM check and return false.
    if (context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_TELEPHONY)) {
      TelephonyManager mTelephonyMgr =
          (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
      int simState = mTelephonyMgr.getSimState();
      switch (simState) {
        case TelephonyManager.SIM_STATE_READY:
          String simCountry = mTelephonyMgr.getSimCountryIso();
          Log.d(TAG, "simCountry: " + simCountry);
          if (simCountry != null) {
            // ISO country codes are compared case-insensitively, and both "uk" and "gb" are
            // accepted.
            if (simCountry.equalsIgnoreCase("uk") || simCountry.equalsIgnoreCase("gb")
                    || simCountry.equalsIgnoreCase("ie")) {
              setPreference("measure", "imperial");
            } else if (simCountry.equalsIgnoreCase("us")) {
              setPreference("measure", "us");
            } else if (simCountry.equalsIgnoreCase("ca") || simCountry.equalsIgnoreCase("de")
                    || simCountry.equalsIgnoreCase("fr") || simCountry.equalsIgnoreCase("za")
                    || simCountry.equalsIgnoreCase("it") || simCountry.equalsIgnoreCase("nl")
                    || simCountry.equalsIgnoreCase("es") || simCountry.equalsIgnoreCase("pt")
                    || simCountry.equalsIgnoreCase("eg") || simCountry.equalsIgnoreCase("hu")) {
              setPreference("measure", "metrickmh");
            } else if (simCountry.equalsIgnoreCase("ru")) {
              setPreference("measure", "metricmmhg");
            } else {
              setPreference("measure", "metric");
            }
            // Any non-null SIM country counts as success, and unlisted countries fall through to
            // "metric". The locale is consulted only when no country could be read.
            ok = true;
          }
          break;
        case TelephonyManager.SIM_STATE_UNKNOWN:
        case TelephonyManager.SIM_STATE_ABSENT:
        case TelephonyManager.SIM_STATE_PIN_REQUIRED:
        case TelephonyManager.SIM_STATE_PUK_REQUIRED:
        case TelephonyManager.SIM_STATE_NETWORK_LOCKED:
        default:
          // we don't have SIM info. Go with locale
          ok = false;
          break;
      }
    }
    return ok;
  }

  /**
   * Initialize measurement setting from device locale.
   */
  private void initMeasureSettingsFromLocale() {
    int selectedIndex = 0;

    // The resource holds an index into preference_measure_values. Non-numeric text leaves the
    // index at 0.
    String deviceUnitSystem = context.getString(R.string.defaultUnitsIndex);

    try {
      selectedIndex = Integer.parseInt(deviceUnitSystem);
    } catch (NumberFormatException e) {
      Log.w(TAG, "Localization error, '" + deviceUnitSystem + "' is not a number");
    }

    initializePreference("measure",
        R.array.preference_measure_values, selectedIndex);
  }
  
  private void initializePreference(String pName, int typeArray, int index) {
    String[] prefvalues = context.getResources().getStringArray(typeArray);
    // The index must be within the array bounds, or ArrayIndexOutOfBoundsException is thrown.
    String selected = prefvalues[index];
    setPreference(pName, selected);
  }

  /***
   * Logs all app preferences to log with DEBUG level
   */
  public void logPreferences() {
    Map<String, ?> allPreferences = appPrefs.getAll();
    
    for (Map.Entry<String, ?> entry : allPreferences.entrySet()) {
      Log.d(TAG, "Key: " + entry.getKey() + " value:" + entry.getValue());
    }
  }
}
