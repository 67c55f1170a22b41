/*
 * Keeps one in-memory copy of the active location's forecast: the latest observations, the daily
 * and hourly lists, and the hourly entries grouped by day. It tells registered listeners when that
 * copy changes or a request fails. requestData either starts an APIService download or rereads the
 * stored text files. A finished download comes back as an Event on the main thread through the
 * EventBus, which triggers a forced reread. Each full read refills the lists, then processData
 * adjusts the daily list and rebuilds the per-day hourly groups, so the getters return stale or
 * empty lists until a read completes. A measure setting change forces the next request to
 * download.
 */
package com.rallelix.android.weather.data.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.rallelix.android.weather.Config;
import com.rallelix.android.weather.Event;
import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.DailyForecast;
import com.rallelix.android.weather.data.persistence.FileHandler;
import com.rallelix.android.weather.data.persistence.HourlyForecast;
import com.rallelix.android.weather.data.persistence.LatestObservations;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.service.api.APIService;
import com.rallelix.android.weather.util.NetworkUtils;

import de.greenrobot.event.EventBus;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class ForecastDataProvider {

    private static final String TAG = ForecastDataProvider.class.getSimpleName();

    /**
     * Minimum gap, 90 000 ms, between two unforced file reads; enableNextRead zeroes the stamp so
     * the next read passes.
     */
    private static final long READ_THRESHOLD = 90 * 1000;
    /**
     * Window of 10 000 ms in which a started download blocks further unforced requests; after it,
     * a request may start a new download even if no result Event has arrived.
     */
    private static final long REQUEST_TIMEOUT = 10 * 1000;

    // singleton
    private static ForecastDataProvider mInstance;

    private ArrayList<DailyForecast> mDailyForecastList;
    private ArrayList<HourlyForecast> mHourlyForecastList;
    /**
     * Holds one hourly list per entry of mDailyForecastList, at the same index, so group 0 belongs
     * to the first daily entry; rebuilt by splitHourlyForecastList.
     */
    private ArrayList<ArrayList<HourlyForecast>> mSplitHourlyForecastList;

    /**
     * Every add, remove and dispatch loop synchronizes on this set itself, so a dispatch never
     * sees a register or unregister from another thread halfway through.
     */
    private Set<ForecastDataListener> mDataListeners;
    private Context mContext;
    private long mLastRead;
    /**
     * Wall-clock time of the last started download, compared against REQUEST_TIMEOUT.
     */
    private long mLastRequest;
    private LatestObservations mLatestObservations;
    /**
     * True from the moment a download is started until its GET_FORECAST_DATA Event arrives or
     * clearCache runs.
     */
    private boolean mNewDataDownloadStarted;

    /**
     * Set by MEASURE_SETTING_CHANGED and cleared only after a download's files are read back
     * without error; while it is set, every requestData call acts as forced.
     */
    private boolean dirtyFlag; // settings has changed

    private ForecastDataProvider() {
        this.mDailyForecastList = new ArrayList<DailyForecast>();
        this.mHourlyForecastList = new ArrayList<HourlyForecast>();
        this.mSplitHourlyForecastList = new ArrayList<ArrayList<HourlyForecast>>();
        this.mDataListeners = new HashSet<ForecastDataListener>();
        this.mContext = RallelixWeatherApplication.getAppContext();

        // Makes onEventMainThread receive posted Events; the singleton stays registered because
        // nothing here unregisters it.
        EventBus.getDefault().register(this);
    }

    /**
     * Created lazily on the first call and then shared by every caller.
     */
    public static ForecastDataProvider getInstance() {
        if (mInstance == null) {
            mInstance = new ForecastDataProvider();
        }

        return mInstance;
    }

    public void registerListener(ForecastDataListener listener) {
        synchronized (mDataListeners) {
            mDataListeners.add(listener);
        }
    }

    public void unregisterListener(ForecastDataListener listener) {
        synchronized (mDataListeners) {
            mDataListeners.remove(listener);
        }
    }

    public LatestObservations getLatestObservations() {
        return mLatestObservations;
    }

    public ArrayList<DailyForecast> getDailyForecastList() {
        return mDailyForecastList;
    }

    public ArrayList<HourlyForecast> getHourlyForecastList() {
        return mHourlyForecastList;
    }

    public ArrayList<HourlyForecast> getHourlyForecastListForPosition(int position) {
        Log.d(TAG, "getHourlyForecast position:" + position);
        // Returns null, not an empty list, for a negative or too-large position; with 5 daily
        // entries, positions 0 to 4 give that day's hours and position 5 gives null.
        return position > -1 && mSplitHourlyForecastList != null && mSplitHourlyForecastList.size() > position
                ? mSplitHourlyForecastList.get(position)
                : null;
    }

    /**
     * Empties the lists in place, so lists already handed out by the getters become empty too. It
     * also drops the in-progress mark, so the next request is not held back by REQUEST_TIMEOUT.
     * mLastRead is left unchanged, so an unforced read within 90 s is still skipped.
     */
    public void clearCache() {
        mLatestObservations = null;

        if (mDailyForecastList != null) {
            mDailyForecastList.clear();
        }

        if (mHourlyForecastList != null) {
            mHourlyForecastList.clear();
        }

        if (mSplitHourlyForecastList != null) {
            mSplitHourlyForecastList.clear();
        }

        mNewDataDownloadStarted = false;
    }

    public void enableNextRead() {
        // A stamp of 0 makes time - mLastRead exceed READ_THRESHOLD, so the next unforced read
        // goes ahead.
        mLastRead = 0;
    }

    /**
     * Starts a forecast download through {@link APIService} when needed, otherwise reads the stored data.
     *
     * @param forceUpdate Flag that allows the caller to skip some validation.
     */
    public void requestData(boolean forceUpdate) {
        Log.d(TAG, "forecast requestData forceUpdate:" + forceUpdate);
        long time = System.currentTimeMillis();

        // Setting forceUpdate bypasses both the in-progress guard and the freshness check, so a
        // changed setting always leads to a new download.
        if (dirtyFlag) {
            forceUpdate = true;
        }

        // Unforced calls within 10 s of a started download are dropped without notifying
        // listeners; a start at t with a call at t+4 s is skipped, while a call at t+12 s
        // proceeds.
        if (mNewDataDownloadStarted && ((time - mLastRequest) < REQUEST_TIMEOUT) && !forceUpdate) {
            Log.e(TAG, "forecast requestData skipped, download is already requested");
        } else {
            // With no connection, listeners get ERROR_NETWORK even if stored files exist, because
            // the file-reading branch sits inside the connected case.
            if (!NetworkUtils.isConnected()) {
                dispatchError(Config.ERROR_NETWORK);
            } else {
                LocationParcelable location = ActiveLocation.getLocation();

                Log.d(TAG, "requestData location:" + location);

                // A null location enters this branch only to report ERROR_MISSING_LOCATION.
                // Otherwise a download starts when forced, when the observations file is absent,
                // or when it is older than Config.TIME_STORED_DATA_OBSOLETE.
                if (forceUpdate || isDownloadNeeded() || location == null) {
                    if (location == null) {
                        dispatchError(Config.ERROR_MISSING_LOCATION);
                    } else {
                        // The stamp and the flag are set before startService, so even a failed
                        // start blocks unforced requests for REQUEST_TIMEOUT.
                        mLastRequest = time;
                        mNewDataDownloadStarted = true;

                        // download latest data
                        Bundle mBundle = new Bundle();
                        mBundle.putParcelable("EXTRA_LOCATION", location);

                        Intent requestIntent = new Intent(mContext, APIService.class);

                        requestIntent.setAction("com.rallelix.android.weather.ACTION_GET_FORECAST_DATA");
                        requestIntent.putExtra("REQUEST_BUNDLE", mBundle);

                        ComponentName startedService = RallelixWeatherApplication.getInstance().startService(requestIntent);
                        if (startedService == null) {
                            Log.e(TAG, "ACTION_GET_FORECAST_DATA start failed!");
                        }
                    }
                } else {
                    try {
                        // Forces the read only when no daily data is held yet; otherwise the 90 s
                        // threshold may skip it and the held lists are kept.
                        readForecastDataFiles(mDailyForecastList == null || mDailyForecastList.size() == 0);
                    } catch (FileNotFoundException e) {
                        Log.e(TAG, "", e);
                    } catch (IOException e) {
                        Log.e(TAG, "", e);
                    }

                    // Listeners are notified even if the read was skipped or threw, so they
                    // re-query whatever lists are currently held.
                    dispatchNewDataAvailable();
                }
            }
        }
    }

    private boolean isDownloadNeeded() {
        return isStoredForecastDataMissing() || isStoredForecastDataObsolete();
    }

    /**
     * Replaces the held lists with newly read ones, so lists returned earlier by the getters keep
     * their old content. Null daily or hourly results become empty lists. Exceptions are logged
     * and rethrown to the caller.
     */
    public void readForecastDataFiles(boolean forced) throws FileNotFoundException, IOException {
        long time = System.currentTimeMillis();
        Log.d(TAG, "ForecastDataProvider.readForecastDataFiles diff:" + (time - mLastRead));

        if (forced || time - mLastRead > READ_THRESHOLD) {
            try {
                Log.d(TAG, "READING DATA...");
                mLatestObservations = FileHandler.readLatestObservations(mContext.getFilesDir(), "latest_observations.txt");

                if (mLatestObservations == null) {
                    Log.e(TAG, "latest observations file missing!");
                    // Returning here skips both mLastRead and processData, so the daily and hourly
                    // lists stay as they were and the next unforced call retries the read at once.
                    return;
                }

                mDailyForecastList = FileHandler.readDailyForecast(mContext.getFilesDir(), "daily_forecast.txt");

                if (mDailyForecastList == null) {
                    mDailyForecastList = new ArrayList<DailyForecast>();
                }

                mHourlyForecastList = FileHandler.readHourlyForecast(mContext, "hourly_forecast.txt");

                if (mHourlyForecastList == null) {
                    mHourlyForecastList = new ArrayList<HourlyForecast>();
                }
            } catch (FileNotFoundException fnfe) {
                Log.e(TAG, "", fnfe);
                throw fnfe;
            } catch (IOException ioe) {
                Log.e(TAG, "", ioe);
                throw ioe;
            }

            // Reached only when no read threw, so a failed read does not start the 90 second wait.
            mLastRead = time;

            // Runs only after all three files were read, so the grouping always works on one
            // consistent set of files.
            processData();
        } else {
            Log.d(TAG, "ForecastDataProvider - Read skipped");
        }
    }

    /**
     * Callbacks run on the caller's thread while the listener-set lock is held.
     */
    private void dispatchNewDataAvailable() {
        synchronized (mDataListeners) {
            for (ForecastDataListener listener : mDataListeners) {
                listener.onNewForecastDataAvailable();
            }
        }
    }

    private void dispatchError(int errorCode) {
        synchronized (mDataListeners) {
            for (ForecastDataListener listener : mDataListeners) {
                listener.onError(errorCode);
            }
        }
    }

    private void processData() {
        // FileHandler.fixDailyForecastList adjusts the daily list using the latest observations;
        // the split must come after it, because hours are grouped by the adjusted daily entries.
        mDailyForecastList = FileHandler.fixDailyForecastList(mLatestObservations, mDailyForecastList);

        if (mDailyForecastList == null) {
            mDailyForecastList = new ArrayList<DailyForecast>();
        }

        splitHourlyForecastList();
    }

    private void splitHourlyForecastList() {
        if (mDailyForecastList != null && mHourlyForecastList != null) { // null pointer protection

            if (mSplitHourlyForecastList == null) {
                mSplitHourlyForecastList = new ArrayList<ArrayList<HourlyForecast>>();
            }

            mSplitHourlyForecastList.clear();

            // Every hourly entry is compared with every daily entry, so D days and H hours cost
            // D×H sameDay calls. An hour matching no day is dropped, and a day with no hours still
            // gets an empty list, which keeps indexes aligned with the daily list.
            for (DailyForecast df : mDailyForecastList) {

                ArrayList<HourlyForecast> hourlyList = new ArrayList<HourlyForecast>();

                for (HourlyForecast hf : mHourlyForecastList) {

                    if (FileHandler.sameDay(hf.getLocal(), df.getLocal())) {
                        hourlyList.add(hf);
                    }
                }

                mSplitHourlyForecastList.add(hourlyList);
            }

            // Must run after grouping, since it reads group 1 and appends to group 0.
            insert24hourEntryForToday();
        }
    }

    /**
     * Appends a copy of tomorrow's first hourly entry to the end of today's group, marked as
     * forced 24 hour, so today's group reaches the next day's first hour. This needs at least two
     * groups and a non-empty second group; otherwise nothing changes. The mark is set on the copy
     * returned by clone, not on tomorrow's own entry.
     */
    private void insert24hourEntryForToday() {

        if (mSplitHourlyForecastList != null && mSplitHourlyForecastList.size() > 1) {
            ArrayList<HourlyForecast> tomorrowList = mSplitHourlyForecastList.get(1);

            if (tomorrowList.size() > 0) {
                HourlyForecast hf = tomorrowList.get(0);
                HourlyForecast new24HourForecast = HourlyForecast.clone(hf);
                new24HourForecast.setForced24Hour(true);

                mSplitHourlyForecastList.get(0).add(new24HourForecast);
            }
        }
    }

    public boolean isStoredForecastDataMissing() {
        File fileDir = mContext.getFilesDir();
        File latestObservationsFile = new File(fileDir, "latest_observations.txt");

        // Checks only the observations file; the daily and hourly files may still be missing when
        // this returns false.
        return !latestObservationsFile.exists();
    }

    private boolean isStoredForecastDataObsolete() {
        boolean obsolete = false;
        File fileDir = mContext.getFilesDir();
        File latestObservationsFile = new File(fileDir, "latest_observations.txt");

        if (latestObservationsFile.exists()) {
            long timeStamp = latestObservationsFile.lastModified();
            long diff = System.currentTimeMillis() - timeStamp;

            // A timestamp in the future gives a negative diff and counts as fresh.
            if (diff > Config.TIME_STORED_DATA_OBSOLETE) {
                obsolete = true;
            }
        }

        return obsolete;
    }

    /**
     * EventBus calls this on the main thread for each posted Event; any GET_FORECAST_DATA result
     * clears the in-progress mark, whatever its state.
     */
    public void onEventMainThread(Event event) {
        switch (event.code) {
            case GET_FORECAST_DATA: {
                mNewDataDownloadStarted = false;

                switch (event.state) {
                    case SUCCESSFUL:
                        Log.d(TAG, "GET_FORECAST_DATA SUCCESSFUL");
                        boolean error = false;

                        try {
                            readForecastDataFiles(true);
                            // A read that returns without an exception but finds no observations
                            // file still counts as an error, because mLatestObservations is then
                            // null.
                            error = mLatestObservations == null;
                        } catch (FileNotFoundException e) {
                            Log.e(TAG, "", e);
                            error = true;
                        } catch (IOException e) {
                            Log.e(TAG, "", e);
                            error = true;
                        }

                        if (!error) {
                            Log.e(TAG, "READ_FORECAST_DATA FAILED");
                            // dirtyFlag is cleared only here, so after a failed download or read
                            // the next request still forces a download.
                            dirtyFlag = false;
                            dispatchNewDataAvailable();
                        } else {
                            dispatchError(Config.ERROR_READ);
                        }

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
                // Starts no download itself; it only makes the next requestData call forced.
                dirtyFlag = true;
                break;

            default:
                break;
        }
    }

    /**
     * Interface to notify the Activities when new forecast data is available.
     */
    public interface ForecastDataListener {
        public void onNewForecastDataAvailable();

        public void onError(int errorCode);
    }
}
