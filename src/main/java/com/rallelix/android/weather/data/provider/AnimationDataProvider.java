/*
 * Keeps one process-wide cache of weather animation data: rain and cloud timestamp lists, map
 * backgrounds and frame bitmaps, all read from the app's files directory. requestData either
 * reports the stored files as usable or starts APIService to download new ones. When the
 * GET_ANIMATION_DATA event arrives, a background thread rereads the files and posts the outcome
 * through the Handler to the registered listeners. readAnimationDataFiles and cleanupBitmaps share
 * the object lock and recycle or replace the same fields, so bitmaps handed out by the getters can
 * be recycled by a later request or read. A measure-setting change marks the data dirty, which
 * forces the next request to download.
 */
package com.rallelix.android.weather.data.provider;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.rallelix.android.weather.Config;
import com.rallelix.android.weather.Event;
import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.Animation;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.service.api.APIService;
import com.rallelix.android.weather.util.NetworkUtils;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

public class AnimationDataProvider {
    private static final String TAG = AnimationDataProvider.class.getSimpleName();

    /**
     * Window in milliseconds after a started download during which requestData skips further
     * non-forced calls; it is measured from mLastRequest.
     */
    private static final long REQUEST_TIMEOUT = 10000L;
    /**
     * Minimum gap in milliseconds between non-forced reads: after a read at t=0, a non-forced call
     * at t=60000 returns at once, while one at t=95000 reads again.
     */
    private static final long READ_THRESHOLD = 90000L;

    private static final int MSG_NEW_DATA = 1;
    private static final int MSG_ON_ERROR = 2;

    private static AnimationDataProvider mInstance;

    /**
     * Set only at the end of a read that completes, so a read that throws leaves the previous
     * value and does not throttle the next attempt.
     */
    private long mLastRead;
    private long mLastRequest;
    /**
     * Set when requestData starts APIService; cleared by clearCache and by any GET_ANIMATION_DATA
     * event, whether it succeeded or failed.
     */
    private boolean mNewDataDownloadStarted;
    private boolean mRadarMissing;

    private ArrayList<Animation> mRainAnimationInfo;
    private ArrayList<Animation> mCloudAnimationInfo;

    private Bitmap mBackgroundZ4;
    private Bitmap mBackgroundZ6;
    /**
     * Each slot holds one decoded frame, or null when its file was missing or did not decode; the
     * getters hand out these arrays themselves, not copies.
     */
    private Bitmap[] mRainFrames = new Bitmap[9];
    private Bitmap[] mCloudFrames = new Bitmap[9];

    private Set<AnimationDataListener> mDataListeners = new HashSet<AnimationDataListener>();
    private Context mContext;
    /**
     * Set when a MEASURE_SETTING_CHANGED event arrives; while it is true, every requestData call
     * is treated as forced, and only a read that completes on the download thread clears it.
     */
    private boolean dirtyFlag;

    /**
     * Created with no explicit Looper, so it binds to the thread that builds the singleton; the
     * read thread posts here to get listener callbacks back onto that thread.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_NEW_DATA: {
                    dispatchNewDataAvailable();
                    break;
                }

                case MSG_ON_ERROR: {
                    // arg1 carries the Config error code that scheduleTask stored.
                    final int errorCode = msg.arg1;
                    dispatchError(errorCode);
                    break;
                }
            }

        }
    };

    private AnimationDataProvider() {
        mContext = RallelixWeatherApplication.getAppContext();

        // Registration lets onEventMainThread receive download and setting events; nothing here
        // unregisters, so the singleton stays subscribed for the life of the process.
        EventBus.getDefault().register(this);
    }

    /**
     * Lazy creation without locking; whichever thread makes the first call also fixes the thread
     * the Handler delivers on.
     */
    public static AnimationDataProvider getInstance() {

        if (mInstance == null) {
            mInstance = new AnimationDataProvider();
        }

        return mInstance;
    }

    /**
     * Backed by a HashSet, so a listener added twice is still notified once per dispatch.
     */
    public void registerListener(AnimationDataListener listener) {
        mDataListeners.add(listener);
    }

    public void unregisterListener(AnimationDataListener listener) {
        mDataListeners.remove(listener);
    }

    /**
     * Any zoom other than 6 returns the z4 background. The z6 background is null unless the rain
     * data was of type 4.
     */
    public Bitmap getBackground(int zoom) {
        switch (zoom) {
            case 4: {
                return mBackgroundZ4;
            }
            case 6: {
                return mBackgroundZ6;
            }
            default: {
                return mBackgroundZ4;
            }
        }
    }

    public Bitmap[] getRainFrames() {
        return mRainFrames;
    }

    public Bitmap[] getCloudFrames() {
        return mCloudFrames;
    }

    public ArrayList<Animation> getRainAnimationInfo() {
        return mRainAnimationInfo;
    }

    public ArrayList<Animation> getCloudAnimationInfo() {
        return mCloudAnimationInfo;
    }

    public boolean isRadarMissing() {
        return mRadarMissing;
    }

    /**
     * Besides freeing the bitmaps, clearing the started flag lets the next requestData start a
     * download even inside REQUEST_TIMEOUT.
     */
    public void clearCache() {
        cleanupBitmaps();
        mNewDataDownloadStarted = false;
    }

    /**
     * With mLastRead at zero, time - mLastRead is far above READ_THRESHOLD, so the next non-forced
     * read goes ahead.
     */
    public void enableNextRead() {
        mLastRead = 0L;
    }

    public void requestData(boolean forceUpdate) {
        Log.d(TAG, "animation requestData forceUpdate:" + forceUpdate);

        final long time = System.currentTimeMillis();
        if (dirtyFlag) forceUpdate = true;
        // Example: a download started at t=0; a non-forced call at t=4000 is skipped, while one at
        // t=12000, or any forced call, passes this check.
        if (mNewDataDownloadStarted && (time - mLastRequest < REQUEST_TIMEOUT) && !forceUpdate) {
            Log.e(TAG, "animation requestData skipped, download is already requested");
        } else if (NetworkUtils.isConnected()) {
            final LocationParcelable location = ActiveLocation.getLocation();
            Log.d(TAG, "requestData location:" + location);
            // No download happens when the stored data is present and fresh and the call is not
            // forced, or when there is no location to ask about.
            if ((!forceUpdate && !isDownloadNeeded()) || (location == null)) {

                if (location == null) {
                    // Emptying the cache first means the getters return null along with the
                    // missing-location error.
                    cleanupBitmaps();
                    dispatchError(Config.ERROR_MISSING_LOCATION);
                } else {
                    dispatchNewDataAvailable();
                }

            } else {
                // Old data is dropped before the download; listeners hear about the new data only
                // later, through the GET_ANIMATION_DATA event.
                cleanupBitmaps();
                mLastRequest = time;
                mNewDataDownloadStarted = true;
                Bundle bundle = new Bundle();
                // The location travels inside a Bundle under the REQUEST_BUNDLE extra that
                // APIService reads.
                bundle.putParcelable("EXTRA_LOCATION", location);

                Intent requestIntent = new Intent(mContext, APIService.class);
                requestIntent.setAction("com.rallelix.android.weather.ACTION_GET_ANIMATION_DATA");
                requestIntent.putExtra("REQUEST_BUNDLE", bundle);

                ComponentName name = RallelixWeatherApplication.getInstance().startService(requestIntent);
                if (name == null) {
                    Log.e(TAG, "ACTION_GET_FORECAST_DATA start failed!");
                }
            }
        } else {
            dispatchError(Config.ERROR_NETWORK);
        }
    }

    /**
     * True when the timestamps file is absent or older than Config.TIME_STORED_DATA_OBSOLETE.
     */
    private boolean isDownloadNeeded() {
        return isStoredAnimationDataMissing() || isStoredAnimationDataObsolete();
    }

    public synchronized void readAnimationDataFiles(boolean forced) throws FileNotFoundException, IOException {
        Log.d(TAG, "AnimationDataProvider.readAnimationDataFiles");

        final long time = System.currentTimeMillis();

        // Returns without touching the cache when not forced and no more than READ_THRESHOLD ms
        // have passed since the last completed read.
        if (!forced && time - mLastRead <= READ_THRESHOLD) {
            Log.d(TAG, "ForecastDataProvider - Read skipped");
            return;
        }

        final long locationId = ActiveLocation.getLocationId();

        // The cache is emptied before reading, so if a parse throws, the getters return null
        // instead of a mix of old and new data.
        cleanupBitmaps();

        boolean readZ6Background = false;

        try {

            // The type of the first rain entry decides both whether the z6 background is loaded
            // and the radar-missing flag.
            mRainAnimationInfo = readAnimation(mContext, "animation_timestamps.txt", Animation.ANIMATION_FRAME_RAINRADAR);
            if (mRainAnimationInfo != null && mRainAnimationInfo.size() > 0) {
                if (mRainAnimationInfo.get(0).getType() == Animation.ANIMATION_FRAME_RADEXT) {
                    readZ6Background = true;
                } else {
                    readZ6Background = false;
                }
                // Radar counts as missing when the chosen rain list came from the rain or radext
                // line instead of rainrad.
                mRadarMissing = mRainAnimationInfo.get(0).getType() == Animation.ANIMATION_FRAME_RAIN ||
                        mRainAnimationInfo.get(0).getType() == Animation.ANIMATION_FRAME_RADEXT;

                Log.d(TAG, "AnimationFragment.readAnimationDataFiles radar missing: " + mRadarMissing);
            }
        } catch (IOException ex) {
            Log.e(TAG, "", ex);
            throw ex;
        }

        try {

            mCloudAnimationInfo = readAnimation(mContext, "animation_timestamps.txt", Animation.ANIMATION_FRAME_CLOUDSAT);
        } catch (IOException ex) {
            Log.e(TAG, "", ex);
            throw ex;
        }

        //Set the storage path for background bitmaps
        String path = "/l" + locationId;

        // Backgrounds live in a per-location subfolder named l plus the location id, while the
        // frame files below sit directly in the files directory.
        String pathname = mContext.getFilesDir().getAbsolutePath() + path + "/map_background_z4.png";

        final File z4BackgroundFile = new File(pathname);
        if (z4BackgroundFile.exists()) {
            mBackgroundZ4 = BitmapFactory.decodeFile(pathname);
        }


        if (readZ6Background) {
            pathname = mContext.getFilesDir().getAbsolutePath() + path + "/map_background_z6.png";

            final File z6BackgroundFile = new File(pathname);
            if (z6BackgroundFile.exists()) {
                mBackgroundZ6 = BitmapFactory.decodeFile(pathname);
            }
        }

        // Frames are looked up by index; a missing or undecodable file leaves its slot null, since
        // cleanupBitmaps has already cleared it.
        for (int i = 0; i < 8; ++i) {
            pathname = mContext.getFilesDir().getAbsolutePath() + "/rain_" + i + ".png";

            Log.d(TAG, "AnimationFragment.readAnimationDataFiles rain: " + pathname);

            final File rainFrame = new File(pathname);
            if (rainFrame.exists()) {
                mRainFrames[i] = BitmapFactory.decodeFile(pathname);
            } else {
                Log.e(TAG, "Animation frame file: " + pathname + " doesn't exists!");
            }

            if (mRainFrames[i] == null) {
                Log.d(TAG, "rainFrames " + i + " is null!");
            }

            pathname = mContext.getFilesDir().getAbsolutePath() + "/cloud_" + i + ".png";

            Log.d(TAG, "AnimationFragment.readAnimationDataFiles cloud: " + pathname);

            final File cloudFrame = new File(pathname);
            if (cloudFrame.exists()) {
                mCloudFrames[i] = BitmapFactory.decodeFile(pathname);
            } else {
                Log.e(TAG, "Animation frame file: " + pathname + " doesn't exists!");
            }

            if (mCloudFrames[i] == null) {
                Log.d(TAG, "cloudFrames " + i + " is null!");
            }

        }

        mLastRead = time;
    }

    /**
     * Type 1 collects the rain-related lines and type 2 the cloudsat line; any other type returns
     * null. A missing file makes the FileReader constructor throw FileNotFoundException.
     */
    public  ArrayList<Animation>  readAnimation(Context ctx, String filename, int type) throws IOException {

        ArrayList<Animation> res = null;

        File baseDir = ctx.getFilesDir();

        File file = new File(baseDir, filename);

        FileReader fr = new FileReader(file);
        BufferedReader br = new BufferedReader(fr);

        // The first line is read and never parsed; if it is null the file is empty and the result
        // is null.
        String row = br.readLine();
        ArrayList<Animation> rainAnimationInfo = null;
        ArrayList<Animation> cloudAnimationInfo = null;
        ArrayList<Animation> rainAnimationInfoR = null;
        ArrayList<Animation> rainAnimationInfoE = null;
        if (row != null) {
            // Runs until readLine returns null; the break comes after the prefix checks, which all
            // require a non-null row, so the final null row changes nothing.
            while (true) {
                row = br.readLine();

                // Each substring offset equals its prefix length, e.g. 9 for cloudsat:, so only
                // the text after the colon reaches Animation.parse.
                if ((type == 2) && (row != null) && row.startsWith("cloudsat:")) {
                    cloudAnimationInfo = Animation.parse(2, row.substring(9));
                    if (cloudAnimationInfo == null) {
                        Log.e(TAG, "Could not parse cloudsat animation line: '" + row + "'");
                    }
                }

                if (type == 1) {
                    // The rainrad: and radext: prefixes do not start with rain:, so each line
                    // matches at most one branch; a later line with the same prefix replaces an
                    // earlier result.
                    if ((row != null) && row.startsWith("rain:")) {
                        rainAnimationInfo = Animation.parse(3, row.substring(5));
                        if (rainAnimationInfo == null) {
                            Log.e(TAG, "Could not parse rain animation line: '" + row + "'");
                        }
                    }

                    if ((row != null) && row.startsWith("rainrad:")) {
                        rainAnimationInfoR = Animation.parse(1, row.substring(8));
                        if (rainAnimationInfoR == null) {
                            Log.e(TAG, "Could not parse rainrad animation line: '" + row + "'");
                        }
                    }

                    if ((row != null) && row.startsWith("radext:")) {
                        rainAnimationInfoE = Animation.parse(4, row.substring(7));
                        if (rainAnimationInfoE == null) {
                            Log.e(TAG, "Could not parse rainrad animation line: '" + row + "'");
                        }
                    }
                }
                if (row == null) break;
            }
        }

        // Preference order is radext, then rainrad, then rain; a line that failed to parse leaves
        // its list null, so the next kind is used.
        if(type == 1){
            if(rainAnimationInfoE != null){
                res = rainAnimationInfoE;
            } else {
                if(rainAnimationInfoR != null){
                    res = rainAnimationInfoR;
                } else{
                    if (rainAnimationInfo != null){
                        res = rainAnimationInfo;
                    }
                }
            }
        } else if(type == 2) {
            res = cloudAnimationInfo;
        }

        br.close();
        fr.close();

        return res;
    }

    /**
     * Pending messages with the same code are removed first, so only the latest status is
     * delivered; sendMessage hands the work from the caller's thread to the Handler's thread.
     */
    public void scheduleTask(int code, int status) {
        mHandler.removeMessages(code);

        Message msg = mHandler.obtainMessage();
        msg.what = code;
        msg.arg1 = status;

        mHandler.sendMessage(msg);
    }

    /**
     * Called directly from requestData on the caller's thread, or via the Handler after a
     * background read.
     */
    private void dispatchNewDataAvailable() {
        for (AnimationDataListener listener : mDataListeners) {
            listener.onNewAnimationDataAvailable();
        }
    }

    private void dispatchError(int errorCode) {
        for (AnimationDataListener listener : mDataListeners) {
            listener.onError(errorCode);
        }
    }

    /**
     * recycle releases pixel memory right away. The info lists and the radar flag are reset too,
     * so the getters return null or false until the next read. It holds the same lock as
     * readAnimationDataFiles, which also runs on the download's read thread.
     */
    private synchronized void cleanupBitmaps() {

        // Runs under the same lock as readAnimationDataFiles, so it never frees bitmaps while a
        // read is filling them.
        Log.d(TAG, "cleanupBitmaps");

        mRadarMissing = false;

        mRainAnimationInfo = null;
        mCloudAnimationInfo = null;
        if (mBackgroundZ4 != null) {
            mBackgroundZ4.recycle();
            mBackgroundZ4 = null;
        }

        if (mBackgroundZ6 != null) {
            mBackgroundZ6.recycle();
            mBackgroundZ6 = null;
        }

        for (int i = 0; i < 9; ++i) {
            if (mRainFrames != null && mRainFrames[i] != null) {
                mRainFrames[i].recycle();
                mRainFrames[i] = null;
            }
            if (mCloudFrames != null && mCloudFrames[i] != null) {
                mCloudFrames[i].recycle();
                mCloudFrames[i] = null;
            }
        }
        System.gc();
    }

    /**
     * Checks only that the timestamps file exists, not its content or age.
     */
    public boolean isStoredAnimationDataMissing() {

        boolean res = false;


        final File baseDir = mContext.getFilesDir();
        final File file = new File(baseDir, "animation_timestamps.txt");

        if (!file.exists()) {
            res = true;
        }

        return res;
    }

    private boolean isStoredAnimationDataObsolete() {

        boolean res = false;

        final File baseDir = mContext.getFilesDir();
        final File file = new File(baseDir, "animation_timestamps.txt");

        if (file.exists()) {
            final long timeStamp = file.lastModified();

            // A missing file gives false here, because isStoredAnimationDataMissing covers that
            // case.
            if (System.currentTimeMillis() - timeStamp > Config.TIME_STORED_DATA_OBSOLETE) {
                res = true;
            }
        }

        return res;
    }

    /**
     * EventBus delivers this method on the main thread.
     */
    public void onEventMainThread(Event event) {
        switch (event.code) {
            case GET_ANIMATION_DATA: {
                // Cleared for every outcome, so a later requestData is not blocked by
                // REQUEST_TIMEOUT.
                mNewDataDownloadStarted = false;
                switch (event.state) {
                    case SUCCESSFUL: {
                        Log.d(TAG, "GET_ANIMATION_DATA SUCCESSFUL");

                        // Decoding up to sixteen frames plus backgrounds happens off the main
                        // thread; results return through scheduleTask.
                        Thread read = new Thread(new Runnable() {
                            @Override
                            public void run() {
                                boolean error = false;
                                try {
                                    // Forced, so a read done within READ_THRESHOLD of the previous
                                    // one still runs after a download.
                                    readAnimationDataFiles(true);
                                } catch (FileNotFoundException ex) {
                                    Log.e(TAG, "", ex);
                                    error = true;
                                } catch (IOException e) {
                                    Log.e(TAG, "", e);
                                    error = true;
                                }

                                if (!error) {
                                    Log.e(TAG, "READ_ANIMATION_DATA FAILED");
                                    // The dirty mark is cleared only after new files were read
                                    // successfully; a failed download or read keeps forcing later
                                    // requests.
                                    dirtyFlag = false;
                                    scheduleTask(MSG_NEW_DATA, 0);
                                } else {
                                    scheduleTask(MSG_ON_ERROR, Config.ERROR_READ);
                                }

                            }
                        });
                        read.start();
                        break;
                    }
                    case FAILED: {
                        Log.e(TAG, "GET_ANIMATION_DATA FAILED");
                        dispatchError(Config.ERROR_NETWORK);
                        break;
                    }
                }
                break;
            }
            case MEASURE_SETTING_CHANGED:
                // Only marks the data dirty; the download happens on the next requestData call.
                dirtyFlag = true;
                break;
        }
    }

    /**
     * Callbacks arrive either on the thread that called requestData or on the Handler's thread,
     * depending on which path produced them.
     */
    public static interface AnimationDataListener {
        void onNewAnimationDataAvailable();

        void onError(int errorCode);
    }
}
