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
import com.rallelix.android.weather.data.persistence.FileHandler;
import com.rallelix.android.weather.data.persistence.MeteogramData;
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

/**
 * Reads and provides meteogram data.
 * Request for new data initiated via method requestData(). If there's something wrong with the
 * auto cache management, cache can be manually cleared via the clearCache() method.
 * Please note that forceUpdate parameter defines whether the
 * new data will be downloaded from the service or just re-read from the local cache.
 */
public class MeteogramDataProvider {
    /**
     * Log tag shared by every message from this class.
     */
    private static final String TAG = MeteogramDataProvider.class.getSimpleName();

    /**
     * While a download is pending, new requests are blocked only for 10 s. After that a request
     * goes out even if no GET_METEOGRAM_DATA event has arrived.
     */
    private static final long REQUEST_TIMEOUT = 10000L;
    /**
     * Disk re-reads within 90 s of the last read are skipped unless the read is forced or
     * dirtyFlag is set.
     */
    private static final long READ_THRESHOLD = 1000L * 90;      // In milliseconds

    private static MeteogramDataProvider mInstance;
    /**
     * Replaced by a new list on each disk read, so a list obtained earlier from
     * getMeteogramDataList() may no longer be the current one.
     */
    private ArrayList<MeteogramData> mMeteogramDataList = new ArrayList<MeteogramData>();
    /**
     * A HashSet, so adding the same listener twice has no effect and the notification order is
     * unspecified.
     */
    private Set<MeteogramDataListener> mDataListeners = new HashSet<MeteogramDataListener>();
    private Context mContext;
    private long mLastRequest;
    private long mLastRead;
    /**
     * True from starting the service until a GET_METEOGRAM_DATA event arrives. Together with
     * mLastRequest it throttles repeated download requests.
     */
    private boolean mNewDataDownloadStarted;
    /**
     * Set by MEASURE_SETTING_CHANGED and cleared only after a successful download and read. While
     * set, every request downloads and every read goes to disk.
     */
    private boolean dirtyFlag;

    /**
     * Private constructor
     */
    private MeteogramDataProvider() {
        // The application context lets the singleton outlive any activity without holding one.
        mContext = RallelixWeatherApplication.getAppContext();

        // Events are received from the first getInstance() call on.
        EventBus.getDefault().register(this);
    }

    public static MeteogramDataProvider getInstance() {
        if (mInstance == null) {
            mInstance = new MeteogramDataProvider();
        }
        return mInstance;
    }

    /**
     * Allow other classes subscribe for change in data in data files.
     */
    public void registerListener(MeteogramDataListener listener) {
        mDataListeners.add(listener);
    }

    public void unregisterListener(MeteogramDataListener listener) {
        mDataListeners.remove(listener);
    }

    /**
     * Returns the live list, not a copy; clearCache() empties this same list.
     */
    public ArrayList<MeteogramData> getMeteogramDataList() {
        return mMeteogramDataList;
    }

    /**
     * Flush cached data and allow a new download request
     * when the next requestData() method will be called.
     */
    public void clearCache() {
        if (mMeteogramDataList != null) {
            mMeteogramDataList.clear();
        }

        // Clearing the flag lets the next requestData() start a download without waiting for
        // REQUEST_TIMEOUT.
        mNewDataDownloadStarted = false;
    }

    /**
     * Sets timers, so overrides the timeout, to allow for new data read from the local cache.
     */
    public void enableNextRead() {
        // With mLastRead at 0, the elapsed time far exceeds READ_THRESHOLD, so the next read goes
        // to disk.
        mLastRead = 0;
    }

    /**
     * Initiate data request / read.
     */
    public void requestData(boolean forceUpdate) {
        Log.d(TAG, "meteogram requestData forceUpdate:" + forceUpdate);
        long time = System.currentTimeMillis();

        // A changed measure setting makes the cached data unusable, so the throttle is bypassed.
        if (dirtyFlag) {
            forceUpdate = true;
        }

        // A request is skipped only while a download is pending, younger than 10 s, and not
        // forced. Example: started at t=0, a call at t=4000 is skipped and one at t=10000
        // proceeds.
        if (!mNewDataDownloadStarted || (time - mLastRequest) >= REQUEST_TIMEOUT || forceUpdate) {
            // Without connectivity the cache is not read either; listeners get error 1.
            if (NetworkUtils.isConnected()) {
                LocationParcelable location = ActiveLocation.getLocation();

                Log.d(TAG, "requestData location:" + location);

                // Downloads when forced or when the file is missing or older than 90 minutes, but
                // never without a location.
                if ((forceUpdate || isDownloadNeeded()) && (location != null)) {
                    // Set before starting the service, so a second call during startup is
                    // throttled.
                    mLastRequest = time;
                    mNewDataDownloadStarted = true;

                    Bundle bundle = new Bundle();
                    bundle.putParcelable("EXTRA_LOCATION", location);
                    Intent requestIntent = new Intent(mContext, APIService.class);
                    requestIntent.setAction("com.rallelix.android.weather.ACTION_GET_METEOGRAM_DATA");
                    requestIntent.putExtra("REQUEST_BUNDLE", bundle);

                    ComponentName started = RallelixWeatherApplication.
                            getInstance().
                            startService(requestIntent);

                    // startService() returns null when the service cannot be started. The flags
                    // stay set, so requests are throttled until REQUEST_TIMEOUT passes.
                    if (started == null) {
                        Log.e(TAG, "ACTION_GET_FORECAST_DATA start failed!");
                    }
                } else {
                    // Error codes dispatched by this class: 1 network or download failure, 2 no
                    // location, 3 file read error.
                    if (location == null) {
                        // No location available
                        dispatchError(Config.ERROR_MISSING_LOCATION);
                    } else {
                        // Use cached data.
                        try {
                            // An empty list forces a disk read; otherwise a read made within the
                            // last 90 s is reused.
                            readMeteogramDataFiles(mMeteogramDataList.size() == 0);
                        } catch (FileNotFoundException fnfe) {
                            Log.e(TAG, "", fnfe);
                        } catch (IOException ioe) {
                            Log.e(TAG, "", ioe);
                        }

                        // Sent even when the read was skipped or failed; listeners see whatever
                        // list is current.
                        dispatchNewDataAvailable();
                    }
                }
            } else {
                // No network
                dispatchError(Config.ERROR_NETWORK);
            }
        } else {
            Log.e(TAG, "meteogram requestData skipped, download is already requested");
        }
    }

    private boolean isDownloadNeeded() {
        return isStoredMeteogramDataMissing() || isStoredMeteogramDataObsolete();
    }

    /**
     * Read data from files, then call processData().
     */
    public void readMeteogramDataFiles(boolean forceRead) throws IOException {
        Log.d(TAG, "ForecastDataProvider.readForecastDataFiles");

        long time = System.currentTimeMillis();
        // Example: a last read 60 s ago is within the 90 s threshold and is skipped; 100 s ago
        // triggers a read.
        boolean timeOk = (time - mLastRead) <= READ_THRESHOLD;

        if (dirtyFlag) {
            timeOk = false;
        } else if (forceRead) {
            timeOk = false;
        }

        if (!timeOk) {
            IOException readError = null;
            try {
                // Read errors are logged and thrown after processing; the previous list stays in place.
                mMeteogramDataList = FileHandler.readMeteogramData(mContext, "meteogram_data.txt");
            } catch (FileNotFoundException fnfe) {
                Log.e(TAG, "", fnfe);
                readError = fnfe;
            } catch (IOException ioe) {
                Log.e(TAG, "", ioe);
                readError = ioe;
            }

            // Updated even when the read failed, so a failed read is not retried within 90 s
            // unless forced.
            mLastRead = time;
            processData();
            if (readError != null) {
                throw readError;
            }
        } else {
            Log.d(TAG, "ForecastDataProvider - Read skipped");
        }
    }

    /**
     * Notify all listeners that new data is available.
     */
    private void dispatchNewDataAvailable() {
        // Listeners must not register or unregister from inside a callback; modifying the HashSet
        // during iteration throws ConcurrentModificationException.
        for (MeteogramDataListener listener : mDataListeners) {
            listener.onNewMeteogramDataAvailable();
        }
    }

    private void dispatchError(int errorCode) {
        for (MeteogramDataListener listener : mDataListeners) {
            listener.onError(errorCode);
        }
    }

    /**
     * Post-processing hook for read data; currently does nothing.
     */
    private void processData() {

    }

    /**
     * Checks if the meteogram data file is not present in the local storage.
     */
    public boolean isStoredMeteogramDataMissing() {
        //----------------------------------------------------
        // Files in the internal storage are saved without the locationIds in their names
        //----------------------------------------------------
        File fileDir = mContext.getFilesDir();

        // Must match the file name used by readMeteogramDataFiles() and
        // isStoredMeteogramDataObsolete().
        File meteogramDataFile = new File(fileDir, "meteogram_data.txt");

        return !meteogramDataFile.exists();
    }

    /**
     * Checks if the meteogram data file is older than 90 minutes.
     */
    private boolean isStoredMeteogramDataObsolete() {
        boolean obsolete = false;

        //----------------------------------------------------
        // Files in the internal storage are saved without the locationIds in their names
        //----------------------------------------------------
        File fileDir = mContext.getFilesDir();

        File meteogramDataFile = new File(fileDir, "meteogram_data.txt");

        // A missing file counts as not obsolete; isStoredMeteogramDataMissing() covers that case.
        if (meteogramDataFile.exists()) {
            long timeStamp = meteogramDataFile.lastModified();
            long age = System.currentTimeMillis() - timeStamp;
            // Strictly greater, so a file exactly 90 minutes old still counts as fresh.
            obsolete = age > Config.TIME_STORED_DATA_OBSOLETE;
        }

        return obsolete;
    }

    /**
     * Handle events from the EventBus.
     */
    public void onEventMainThread(Event event) {
        // EventBus calls onEventMainThread on the main thread, so listener callbacks from here run
        // on the UI thread.
        switch (event.code) {
            case GET_METEOGRAM_DATA:
                // It's required to set mNewDataDownloadStarted to FALSE,
                // when any GET_METEOGRAM_DATA event is received
                // (either failed or successful).
                mNewDataDownloadStarted = false;
                switch (event.state) {
                    case SUCCESSFUL:
                        Log.d(TAG, "GET_METEOGRAM_DATA SUCCESSFUL");

                        boolean error = false;

                        try {
                            // Forced, so the freshly downloaded file is read regardless of the 90
                            // s window.
                            readMeteogramDataFiles(true);
                        } catch (FileNotFoundException fnfe) {
                            Log.e(TAG, "", fnfe);
                            error = true;
                        } catch (IOException ioe) {
                            Log.e(TAG, "", ioe);
                            error = true;
                        }

                        if (!error) {
                            Log.e(TAG, "READ_FORECAST_DATA FAILED");

                            dirtyFlag = false;

                            dispatchNewDataAvailable();
                        } else {
                            // File reading error
                            dispatchError(Config.ERROR_READ);
                        }
                        break;
                    case FAILED:
                        Log.d(TAG, "GET_FORECAST_DATA FAILED");
                        // No network
                        dispatchError(Config.ERROR_NETWORK);
                        break;

                }
                break;

            case MEASURE_SETTING_CHANGED:
                // Only flags the state; the next requestData() does the download.
                dirtyFlag = true;
                break;

        }
    }

    /**
     * Provides callback methods, which are called in the UI thread.
     */
    public interface MeteogramDataListener {
        void onNewMeteogramDataAvailable();

        void onError(int errorCode);
    }
}
