/*
 * Keeps the list of favourite locations, read from favourites.txt. Each item is filled with
 * temperature text and colour, symbol and summary from its stored observations file in
 * favourites_data. requestLocationsData marks every item obsolete, clears the mark for items whose
 * stored file is present and fresh, then sends all remaining locations in one APIService request.
 * The finished download returns as an Event through the EventBus and triggers a full reread. A
 * measure setting change makes every item count as needing a download.
 */
package com.rallelix.android.weather.data.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.rallelix.android.weather.Config;
import com.rallelix.android.weather.Event;
import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.data.parcelable.LocationHistoryItem;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.FileHandler;
import com.rallelix.android.weather.data.persistence.LatestObservations;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.service.api.APIService;
import com.rallelix.android.weather.util.MeasureUnitHelper;
import com.rallelix.android.weather.util.NetworkUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * Class to provide access to the Rallelix API data.
 */
public class LocationsDataProvider {

    private static final String TAG = LocationsDataProvider.class.getSimpleName();

    private static final long READ_THRESHOLD = 90 * 1000;
    private static final long REQUEST_TIMEOUT = 10 * 1000;

    // singleton
    private static LocationsDataProvider mInstance;

    /**
     * Replaced by each successful readData call, so a list obtained earlier from getLocationsData
     * is not updated by later reads.
     */
    private List<LocationHistoryItem> data;

    private Set<LocationsDataListener> mDataListeners;
    private Context mContext;

    /**
     * Set on MEASURE_SETTING_CHANGED and cleared after favourites.txt is read back without error;
     * while it is set, every favourite counts as needing a download.
     */
    private boolean dirtyFlag;

    private LocationsDataProvider() {
        this.data = new ArrayList<LocationHistoryItem>();
        this.mDataListeners = new HashSet<LocationsDataListener>();
        this.mContext = RallelixWeatherApplication.getAppContext();

        // Runs before any listener can register, so the dispatch inside readData reaches no one
        // during construction.
        readData();

        EventBus.getDefault().register(this);
    }

    public static LocationsDataProvider getInstance() {
        if (mInstance == null) {
            mInstance = new LocationsDataProvider();
        }

        return mInstance;
    }

    public void registerListener(LocationsDataListener listener) {
        synchronized (mDataListeners) {
            mDataListeners.add(listener);
        }
    }

    public void unregisterListener(LocationsDataListener listener) {
        synchronized (mDataListeners) {
            mDataListeners.remove(listener);
        }
    }

    public List<LocationHistoryItem> getLocationsData() {
        return data;
    }

    /**
     * Empties the list in place; it is refilled only when readData runs again, for example after a
     * successful download.
     */
    public void clearCache() {
        if (data != null) {
            data.clear();
        }
    }

    public void requestLocationsData() {
        // Every item starts out obsolete, so an item with no matching file in favourites_data is
        // also sent for download.
        resetObsoleteFlag();

        boolean updated = false;

        File fileDir = mContext.getFilesDir();
        File favouriteDataDir = new File(fileDir, "favourites_data");

        if (favouriteDataDir.exists() == true) {
            File[] files = favouriteDataDir.listFiles();

            for (int i = 0; ((files != null) && (i < files.length)); i++) {
                File file = files[i];
                String fileName = file.getName();

                if (TextUtils.isEmpty(fileName) == false && fileName.endsWith(".txt") == true) {
                    int length = fileName.length();
                    // The key is the file name without its 4-character ".txt" suffix, so
                    // "12345.txt" gives "12345".
                    String key = fileName.substring(0, length - 4);

                    Log.d(TAG, "favourites key: '" + key + "'");

                    if (TextUtils.isEmpty(key) == false) {
                        LocationHistoryItem item = findFavourite(key);

                        if (item != null) {
                            boolean obsolete = isDownloadNeeded(item);
                            item.setObsolete(obsolete);

                            // Only fresh items are read here; obsolete ones keep their previous
                            // values until the download finishes and readData runs.
                            if (obsolete == false) {
                                readItemData(favouriteDataDir, fileName, item);

                                // Reading any one fresh item is enough to notify listeners below.
                                updated = true;
                            }
                        } else {
                            Log.e(TAG, "Could not find location in favourites for id: " + key);
                        } // if - else item == null/not-null
                    } else {
                        Log.e(TAG, "Could not find location in favourites for id: " + key);
                    } // if - else key is empty
                } // if fileName contains .txt
            } // for
        } else { // if favoritesDataDir exists
            Log.d(TAG, "Favourites folder is missing");

            // While the folder is absent, no file is read here, so every item stays obsolete and
            // is sent for download.
            favouriteDataDir.mkdir(); // création du dossier
        }

        ArrayList<LocationParcelable> locationsToUpdate = new ArrayList<LocationParcelable>();

        for (int i = 0; i < data.size(); i++) {
            LocationHistoryItem item = data.get(i);

            if (item.isObsolete()) {
                locationsToUpdate.add(item.getLocation());
            }

            Log.d(TAG, "Favourites, updateFavouritesData: " + item.getLocation() + " added to update list");
        }

        Log.d(TAG, "updated: " + updated);

        if (updated) {
            dispatchNewDataAvailable();
        }

        // A single request covers all obsolete locations; nothing is sent when every item is
        // fresh.
        if (locationsToUpdate.size() > 0) {
            updateData(locationsToUpdate);
        }
    }

    /**
     * Matches by numeric location id. A key that does not parse as a long is treated as 0, so it
     * matches only an item whose id is 0. Returns null when nothing matches or the list is empty.
     */
    private LocationHistoryItem findFavourite(String locationIdString) {
        LocationHistoryItem item = null;

        for (int i = 0; i < data.size(); i++) {
            item = data.get(i);

            long locationId = 0;

            try {
                locationId = Long.parseLong(locationIdString);
            } catch (NumberFormatException nfe) {
                Log.e(TAG, "", nfe);
            }

            if (locationId == item.getLocationId()) {
                return item;
            }
        } // for

        return null;
    }

    /**
     * A null observations result marks the item obsolete. An IOException is only logged, leaving
     * the item's values and obsolete mark unchanged.
     */
    private void readItemData(File fileDir, String fileName, LocationHistoryItem item) {
        LatestObservations items;

        try {
            items = FileHandler.readLatestObservations(fileDir, fileName);

            if (items != null) {
                // Temperature text and colour come from MeasureUnitHelper, so rereading applies
                // the current measure settings.
                item.setTemperature(MeasureUnitHelper.getTemperatureString(
                        RallelixWeatherApplication.getAppContext(), items.getTemperature()));

                item.setTemperatureColor(MeasureUnitHelper.getTemperatureColor(
                        RallelixWeatherApplication.getAppContext(), items.getTemperature()));

                item.setSymbol(items.getSymbol());
                item.setSummary(items.getSummary());
            } else {
                item.setObsolete(true);
            }
        } catch (IOException ex) {
            Log.w(TAG, "Favourites.readItemData", ex);
        }
    }

    private void resetObsoleteFlag() {
        for (int i = 0; i < data.size(); i++) {
            data.get(i).setObsolete(true);
        }
    }

    private void updateData(ArrayList<LocationParcelable> locationToUpdate) {
        Log.d(TAG, "updateData");

        // With no connection, only ERROR_NETWORK is dispatched and the items stay marked obsolete.
        if (!NetworkUtils.isConnected()) {
            dispatchError(Config.ERROR_NETWORK);
        } else {
            Bundle mBundle = new Bundle();
            mBundle.putParcelableArrayList("EXTRA_LOCATION_LIST", locationToUpdate);

            Intent requestIntent = new Intent(mContext, APIService.class);

            requestIntent.setAction("com.rallelix.android.weather.ACTION_GET_LOCATIONS_DATA");
            requestIntent.putExtra("REQUEST_BUNDLE", mBundle);

            ComponentName startedService = RallelixWeatherApplication.getInstance().startService(requestIntent);
            if (startedService == null) {
                Log.e(TAG, "ACTION_GET_LOCATIONS_DATA start failed!");
            }
        }
    }

    private void dispatchNewDataAvailable() {
        synchronized (mDataListeners) {
            for (LocationsDataListener listener : mDataListeners) {
                listener.onNewLocationsDataAvailable();
            }
        }
    }

    private void dispatchError(int errorCode) {
        synchronized (mDataListeners) {
            for (LocationsDataListener listener : mDataListeners) {
                listener.onError(errorCode);
            }
        }
    }

    /**
     * Checks, in order, the dirty flag, whether the folder exists, the favourites_update_needed
     * preference, and whether the location's file is absent or older than
     * Config.TIME_STORED_DATA_OBSOLETE; any one of these makes a download needed. The preference
     * must be a non-null Boolean, or the cast or unboxing throws.
     */
    private boolean isDownloadNeeded(LocationHistoryItem location) {
        if (dirtyFlag) {
            return true;
        }

        File targetDir = new File(mContext.getFilesDir().getAbsolutePath(), "favourites_data");

        if (!targetDir.exists()) {
            return true;
        } else {
            boolean favouritesUpdateNeeded = ((Boolean) Preferences.getInstance(RallelixWeatherApplication.getAppContext())
                    .getPreference("favourites_update_needed")).booleanValue();

            if (favouritesUpdateNeeded || isStoredForecastDataMissing(location.getLocation())
                    || isStoredForecastDataObsolete(location.getLocation())) {
                return true;
            }
        }

        return false;
    }

    public boolean isStoredForecastDataMissing(LocationParcelable location) {
        File fileDir = new File(mContext.getFilesDir().getAbsolutePath(), "favourites_data");
        File locationLatestFile = new File(fileDir, location.getLocationName() + ".txt");

        return !locationLatestFile.exists();
    }

    private boolean isStoredForecastDataObsolete(LocationParcelable location) {
        boolean obsolete = false;
        File fileDir = new File(mContext.getFilesDir().getAbsolutePath(), "favourites_data");
        File locationLatestFile = new File(fileDir, location.getLocationName() + ".txt");

        // A file timestamp in the future gives a negative diff and counts as fresh.
        if (locationLatestFile.exists()) {
            long timeStamp = locationLatestFile.lastModified();
            long diff = System.currentTimeMillis() - timeStamp;

            // The same 1.5 hour limit as for the active location.
            if (diff > Config.TIME_STORED_DATA_OBSOLETE) {
                obsolete = true;
            }
        }

        return obsolete;
    }

    /**
     * Replaces data with up to Config.FAVOURITES_MAX_ITEMS entries from favourites.txt, then fills
     * each item from favourites_data/<locationId>.txt. On a read failure, data keeps its previous
     * list and dirtyFlag stays set.
     */
    private void readData() {
        boolean error = false;

        try {
            data = FileHandler.readLocationHistory(RallelixWeatherApplication.getAppContext(),
                    "favourites.txt", Config.FAVOURITES_MAX_ITEMS);
        } catch (FileNotFoundException e) {
            Log.e(TAG, "", e);
            error = true;
        } catch (IOException e) {
            Log.e(TAG, "", e);
            error = true;
        }

        if (!error) {
            Log.e(TAG, "READ_LOCATIONS_DATA SUCCESSFUL SIZE:" + data.size());
            // Cleared after any successful read, including the one run by the constructor.
            dirtyFlag = false;

            for (LocationHistoryItem item : data) {
                Log.d(TAG, "locationHistoryRead BEFORE: " + item);

                File favouriteDataDir = new File(mContext.getFilesDir(), "favourites_data");
                String fileName = item.getLocationId() + ".txt";

                readItemData(favouriteDataDir, fileName, item);

                Log.d(TAG, "locationHistoryRead AFTER: " + item);
            }

            dispatchNewDataAvailable();
        } else {
            Log.e(TAG, "READ_LOCATIONS_DATA FAILED");
            dispatchError(Config.ERROR_READ);
        }
    }

    public void onEventMainThread(Event event) {
        switch (event.code) {
            case GET_LOCATIONS_DATA: {
                switch (event.state) {
                    case SUCCESSFUL:
                        Log.d(TAG, "GET_LOCATIONS_DATA SUCCESSFUL");
                        // A successful download leads to a full reread of favourites.txt and of
                        // every item's file, not only of the locations that were downloaded.
                        readData();
                        break;
                    case FAILED:
                        Log.d(TAG, "GET_FORECAST_DATA FAILED");
                        dispatchError(Config.ERROR_NETWORK);
                        break;
                    default:
                        break;
                }
                break;
            }

            case MEASURE_SETTING_CHANGED:
                // Takes effect at the next requestLocationsData call; stored values are not reread
                // before then.
                dirtyFlag = true;
                break;

            default:
                break;
        }
    }

    /**
     * Interface to notify the Activities when new forecast data is available.
     */
    public interface LocationsDataListener {
        public void onNewLocationsDataAvailable();

        public void onError(int errorCode);
    }
}
