package com.rallelix.android.weather.preference;

import android.content.Context;
import android.util.Log;
import android.util.SparseArray;

import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;

/**
 * Utility class for application/widget active location
 */
public class ActiveLocation {

    private static final String TAG = ActiveLocation.class.getSimpleName();

    public static final String PREF_KEY_LOCATION = "location";
    public static final String PREF_KEY_LATITUDE = "latitude";
    public static final String PREF_KEY_LONGITUDE = "longitude";
    public static final String PREF_KEY_ACTIVE_LOCATION = "active_location";

    /**
     * Cache keyed by widget ID. -1 holds the application's own location, and other IDs belong to
     * widgets.
     */
    private static SparseArray<LocationParcelable> widgetLocations = new SparseArray<LocationParcelable>();

    /***
     * Loads active location if not initialized.
     *
     * @return current active {@link LocationParcelable}
     */
    public static LocationParcelable getLocation() {
        // -1 selects the application-level location rather than a widget's.
        LocationParcelable location = getLocation(-1);
        Log.d(TAG, "ACTIVE LOCATION GET: " + location);
        return location;
    }

    /***
     * Loads active location if not initialized.
     *
     * @param widgetID widget ID
     * @return current active {@link LocationParcelable}
     */
    public static LocationParcelable getLocation(int widgetID) {
        // SparseArray.get returns null both for a missing ID and for a stored null. An ID with
        // nothing saved is therefore reloaded from preferences on every call.
        if (widgetLocations.get(widgetID) == null) {
            loadActiveLocation(widgetID);
        }
        Log.d(TAG, "LOC GET " + widgetID + " " + widgetLocations.get(widgetID));

        return widgetLocations.get(widgetID);
    }

    /***
     * Loads active location if not initialized.
     *
     * @return current active location ID
     */
    public static long getLocationId() {
        return getLocationId(-1);
    }

    /***
     * Loads active location if not initialized.
     *
     * @param widgetID widget ID
     * @return current active location ID
     */
    public static long getLocationId(int widgetID) {
        if (widgetLocations.get(widgetID) == null) {
            loadActiveLocation(widgetID);
        }
        long returnValue = -1;
        // Checked again because loading may still leave no location, in which case -1 is returned.
        if ((widgetLocations.get(widgetID) == null)) {
            returnValue = -1;
        } else {
            returnValue = widgetLocations.get(widgetID).getLocationId();
        }
        return returnValue;
    }

    /***
     * Loads active location if not initialized.
     *
     * @return current active location name
     */
    public static String getLocationName() {
        return getLocationName(-1);
    }

    /***
     * Loads active location if not initialized.
     *
     * @param widgetID widget ID
     * @return current active location name
     */
    public static String getLocationName(int widgetID) {
        if (widgetLocations.get(widgetID) == null) {
            loadActiveLocation(widgetID);
        }
        String returnValue = null;
        if ((widgetLocations.get(widgetID) == null)) {
            returnValue = null;
        } else {
            returnValue = widgetLocations.get(widgetID).getLocationName();
        }
        return returnValue;
    }

    /***
     * Loads active location if not initialized.
     *
     * @return current active location country code
     */
    public static String getCountryCode() {
        return getCountryCode(-1);
    }

    /***
     * Loads active location if not initialized.
     *
     * @param widgetID widget ID
     * @return current active location country code
     */
    public static String getCountryCode(int widgetID) {
        String returnValue = null;
        if (widgetLocations.get(widgetID) == null) {
            loadActiveLocation(widgetID);
        }
        if ((widgetLocations.get(widgetID) == null)) {
            returnValue = null;
        } else {
            returnValue = widgetLocations.get(widgetID).getCountryCode();
        }
        return returnValue;
    }

    /***
     * Loads active location if not initialized.
     *
     * @return current active location latitude
     */
    public static double getLatitude() {
        return getLatitude(-1);
    }

    /***
     * Loads active location if not initialized.
     *
     * @param widgetID widget ID
     * @return current active location latitude
     */
    public static double getLatitude(int widgetID) {
        double returnValue = 0.0;
        if (widgetLocations.get(widgetID) == null) {
            loadActiveLocation(widgetID);
        }
        if ((widgetLocations.get(widgetID) == null)) {
            // -1000 lies outside any valid latitude or longitude and matches the stored default
            // for the separate coordinate keys, so callers can test for it.
            returnValue = -1000;
        } else {
            returnValue = widgetLocations.get(widgetID).getLatitude();
        }
        return returnValue;
    }

    /***
     * Loads active location if not initialized.
     *
     * @return current active location longitude
     */
    public static double getLongitude() {
        return getLongitude(-1);
    }

    /***
     * Loads active location if not initialized.
     *
     * @param widgetID widget ID
     * @return current active location longitude
     */
    public static double getLongitude(int widgetID) {
        double returnValue = 0.0;
        if (widgetLocations.get(widgetID) == null) {
            loadActiveLocation(widgetID);
        }
        if ((widgetLocations.get(widgetID) == null)) {
            returnValue = -1000;
        } else {
            returnValue = widgetLocations.get(widgetID).getLongitude();
        }
        return returnValue;
    }

    /**
     * Loads active location if not initialized.
     *
     * @return current active location preference
     */
    public static int getPreference() {
        return getPreference(-1);
    }

    /***
     * Loads active location if not initialized.
     *
     * @param widgetID widget ID
     * @return current active location preference
     */
    public static int getPreference(int widgetID) {
        int returnValue = -1;
        if (widgetLocations.get(widgetID) == null) {
            loadActiveLocation(widgetID);
        }
        if ((widgetLocations.get(widgetID) == null)) {
            returnValue = -1;
        } else {
            returnValue = widgetLocations.get(widgetID).getPreference();
        }
        return returnValue;
    }

    private static void loadActiveLocation(int widgetID) {
        String prefKeyPrefix = "";
        // Only non-negative IDs get a prefix. For example, widget 12 uses "12_active_location"
        // while -1 uses plain "active_location".
        if (widgetID > -1) {
            prefKeyPrefix = widgetID + "_";
        }
        Preferences pref = Preferences.getInstance(RallelixWeatherApplication
                .getAppContext());
        LocationParcelable loc = null;
        // The serialized location takes precedence. The separate name, latitude and longitude keys
        // are read only when it is absent.
        if (pref.isKeyExists(prefKeyPrefix + PREF_KEY_ACTIVE_LOCATION)) {
            loc = LocationParcelable.parse((String) pref.getPreference(
                    prefKeyPrefix, PREF_KEY_ACTIVE_LOCATION));
        } else {
            // fall back to location stored in separate values
            if (pref.isKeyExists(prefKeyPrefix + PREF_KEY_LOCATION)) {
                // The coordinates are cast to float because their defaults in Preferences are
                // Float. A missing coordinate comes back as -1000.
                loc = new LocationParcelable(
                        (String) pref.getPreference(prefKeyPrefix,
                                PREF_KEY_LOCATION), (float) pref.getPreference(
                        prefKeyPrefix, PREF_KEY_LATITUDE), (float) pref
                        .getPreference(prefKeyPrefix, PREF_KEY_LONGITUDE));
            }
        }
        // Even a null result is stored, and getLocation treats that as not loaded.
        widgetLocations.put(widgetID, loc);
    }

    /***
     * Sets new Active location and saves it
     *
     * @param newLocation active {@link LocationParcelable}
     */
    public static void set(LocationParcelable newLocation) {
        Log.d(TAG, "ACTIVE LOCATION SET: " + newLocation);
        set(-1, newLocation);
    }

    /***
     * Sets new Active location and saves it. Also loads set location. If
     * parameter newLocation is null nothing is done.
     *
     * @param widgetID widget ID
     * @param newLocation active {@link LocationParcelable}
     */
    public static void set(int widgetID, LocationParcelable newLocation) {
        // A null location is ignored, leaving the stored value and the cache unchanged.
        if (newLocation != null) {
            String prefKeyPrefix = "";
            if (widgetID > -1) {
                prefKeyPrefix = widgetID + "_";
            }
            Context context = RallelixWeatherApplication.getAppContext();

            if (context != null) {
                Preferences pref = Preferences.getInstance(context);
                if (pref != null) {
                    Log.d(TAG, "LOC SET " + prefKeyPrefix
                            + PREF_KEY_ACTIVE_LOCATION + " " + newLocation);
                    // The value is written first, then read back and parsed, so the cache matches
                    // what the next load would return.
                    pref.setPreference(prefKeyPrefix + PREF_KEY_ACTIVE_LOCATION,
                            newLocation.toString());
                    widgetLocations.put(
                            widgetID,
                            LocationParcelable.parse((String) pref
                                    .getPreference(prefKeyPrefix,
                                            PREF_KEY_ACTIVE_LOCATION)));

                }
            }
        }
    }

}
