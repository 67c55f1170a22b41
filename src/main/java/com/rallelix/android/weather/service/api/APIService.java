/*
 * Started service that serializes the app's API work. Each intent's action string is mapped to an
 * EMessageAction and posted to a Handler on one background HandlerThread, which builds the
 * matching request object and waits for it to finish before taking the next message. onCreate
 * builds the thread and handler before onStartCommand posts to them, and onDestroy quits the
 * looper. For each action only the newest queued message survives, and the bundle from the
 * REQUEST_BUNDLE extra travels as the message data.
 */
package com.rallelix.android.weather.service.api;

import android.app.Service;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.Process;
import android.util.Log;

public class APIService extends Service {

    public static final String PREFIX = "com.rallelix.android.weather.";

    /**
     * Each constant is compared by string equality in onStartCommand, so callers must use these
     * exact values as the intent action.
     */
    public static final String ACTION_GET_NEAREST_LOCATION = "com.rallelix.android.weather.ACTION_GET_NEAREST_LOCATION";
    public static final String ACTION_GET_FORECAST_DATA = "com.rallelix.android.weather.ACTION_GET_FORECAST_DATA";
    public static final String ACTION_GET_ANIMATION_DATA = "com.rallelix.android.weather.ACTION_GET_ANIMATION_DATA";
    public static final String ACTION_GET_LOCATIONS_DATA = "com.rallelix.android.weather.ACTION_GET_LOCATIONS_DATA";
    public static final String ACTION_LOCATION_LOOKUP = "com.rallelix.android.weather.ACTION_LOCATION_LOOKUP";
    public static final String ACTION_WIDGET_UPDATE = "com.rallelix.android.weather.ACTION_WIDGET_UPDATE";
    public static final String ACTION_GET_WEATHER_FOR_POI = "com.rallelix.android.weather.ACTION_GET_WEATHER_FOR_POI";
    public static final String ACTION_GET_METEOGRAM_DATA = "com.rallelix.android.weather.ACTION_GET_METEOGRAM_DATA";

    private static final String TAG = APIService.class.getSimpleName();

    private UpdateHandler mUpdateHandler;
    private Looper mUpdateLooper;

    /**
     * Extra key under which callers put the Bundle that reaches the request constructor as message
     * data.
     */
    public static final String REQUEST_BUNDLE = "REQUEST_BUNDLE";

    /**
     * Created in onCreate and quit in onDestroy; it owns the looper that mUpdateHandler runs on.
     */
    HandlerThread mWorkThread;

    @Override
    public void onCreate() {
        Log.d(TAG, "onCreate");

        //start the thread where the actions are executed
        mWorkThread = new HandlerThread("UpdateThread", Process.THREAD_PRIORITY_BACKGROUND);
        // Must start before getLooper(), which blocks until the thread's looper exists.
        mWorkThread.start();

        // Get the HandlerThread's Looper and use it for our Handler
        mUpdateLooper = mWorkThread.getLooper();
        // Bound to the work thread's looper, so handleMessage runs there and not on the main
        // thread.
        mUpdateHandler = new UpdateHandler(mUpdateLooper);
    }

    @Override
    public void onDestroy() {
        // Messages still queued are discarded rather than handled.
        mWorkThread.quit();
        super.onDestroy();
        Log.d(TAG, "onDestroy");
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Log.d(TAG, "onStartCommand flags:" + flags + " startId:" + startId + " thread:" + Thread.currentThread().getName());

        // Default result for a null intent or null action, when nothing is posted.
        int startRet = START_NOT_STICKY;
        if (intent != null) {
            final String action = intent.getAction();
            if (action != null) {

                // May be null when the extra is absent; on the handler side getData() then returns
                // an empty Bundle.
                Bundle requestBundle = intent.getBundleExtra(REQUEST_BUNDLE);

                //send a message with the bundle to the UpdateHandler
                Message msg = mUpdateHandler.obtainMessage();

                // Clearing queued messages with the same code before sending does not touch a
                // request already executing, so a burst of one action yields at most one extra run
                // after the current one.
                switch (action) {
                    case ACTION_GET_NEAREST_LOCATION:
                        //get rid of pending messages if there are any for the same action
                        mUpdateHandler.removeMessages(EMessageAction.GET_NEAREST_LOCATION.ordinal());

                        // msg.what holds the enum ordinal, here 0, which handleMessage turns back
                        // with values()[what].
                        msg.what = EMessageAction.GET_NEAREST_LOCATION.ordinal();
                        break;

                    // Example: three forecast intents arriving while a forecast request runs leave
                    // one queued GET_FORECAST_DATA message, carrying the third intent's bundle.
                    case ACTION_GET_FORECAST_DATA:
                        //get rid of pending messages if there are any for the same action
                        mUpdateHandler.removeMessages(EMessageAction.GET_FORECAST_DATA.ordinal());

                        msg.what = EMessageAction.GET_FORECAST_DATA.ordinal();
                        break;

                    case ACTION_GET_ANIMATION_DATA:
                        //get rid of pending messages if there are any for the same action
                        mUpdateHandler.removeMessages(EMessageAction.GET_ANIMATION_DATA.ordinal());

                        msg.what = EMessageAction.GET_ANIMATION_DATA.ordinal();
                        break;

                    case ACTION_GET_LOCATIONS_DATA:
                        //get rid of pending messages if there are any for the same action
                        mUpdateHandler.removeMessages(EMessageAction.GET_LOCATIONS_DATA.ordinal());

                        msg.what = EMessageAction.GET_LOCATIONS_DATA.ordinal();
                        break;

                    case ACTION_LOCATION_LOOKUP:
                        //get rid of pending messages if there are any for the same action
                        mUpdateHandler.removeMessages(EMessageAction.LOCATION_LOOKUP.ordinal());

                        msg.what = EMessageAction.LOCATION_LOOKUP.ordinal();
                        break;

                    case ACTION_GET_WEATHER_FOR_POI:
                        //get rid of pending messages if there are any for the same action
                        mUpdateHandler.removeMessages(EMessageAction.GET_WEATHER_FOR_POI.ordinal());

                        msg.what = EMessageAction.GET_WEATHER_FOR_POI.ordinal();
                        break;

                    case ACTION_GET_METEOGRAM_DATA:
                        //get rid of pending messages if there are any for the same action
                        mUpdateHandler.removeMessages(EMessageAction.GET_METEOGRAM_DATA.ordinal());

                        msg.what = EMessageAction.GET_METEOGRAM_DATA.ordinal();
                        break;

                    // Widget updates collapse the same way; their code is WIDGET_UPDATE's ordinal,
                    // 7.
                    case ACTION_WIDGET_UPDATE:
                        //get rid of pending messages if there are any
                        mUpdateHandler.removeMessages(EMessageAction.WIDGET_UPDATE.ordinal());

                        msg.what = EMessageAction.WIDGET_UPDATE.ordinal();
                        break;
                }

                // The data is attached after the switch, so every mapped action forwards its
                // bundle the same way.
                msg.setData(requestBundle);
                mUpdateHandler.sendMessage(msg);

                // START_STICKY lets the system restart the service after it is killed, with a null
                // intent, which the checks above turn into START_NOT_STICKY without posting.
                startRet = START_STICKY;
            }
        }

        return startRet;
    }

    public static enum EMessageAction {
        GET_NEAREST_LOCATION,
        GET_FORECAST_DATA,
        GET_ANIMATION_DATA,
        GET_LOCATIONS_DATA,
        LOCATION_LOOKUP,
        GET_WEATHER_FOR_POI,
        GET_METEOGRAM_DATA,
        WIDGET_UPDATE
    }

    /**
     * Inner, non-static class so it can call the service's getApplicationContext().
     */
    public class UpdateHandler extends Handler {
        private boolean stopped;

        public UpdateHandler(Looper looper) {
            super(looper);

            Log.d(TAG, "UpdateHandler constructor");
        }

        public void setStopped(boolean stopped) {
            this.stopped = stopped;
        }

        @Override
        public void handleMessage(Message msg) {
            // Never null, because getData() creates an empty Bundle when setData received null.
            Bundle requestBundle = msg.getData();

            // Maps the ordinal back; for example, what 1 gives GET_FORECAST_DATA.
            EMessageAction msgAction = EMessageAction.values()[msg.what];

            Log.d(TAG, "handleMessage msg:" + msgAction.name() + " thread:" + Thread.currentThread().getName());

            try {
                // Every branch follows one pattern: build the request with the application context
                // and bundle, start it, then block in join() until its thread is no longer alive,
                // so requests handled here run one after another and later messages wait in the
                // queue.
                switch (msgAction) {
                    case GET_NEAREST_LOCATION:
                        GetNearestLocationRequest nearestLocationRequest = new GetNearestLocationRequest(getApplicationContext(),requestBundle);
                        nearestLocationRequest.start();
                        nearestLocationRequest.join();
                        break;

                    case GET_FORECAST_DATA:
                        GetForecastDataRequest forecastDataRequest = new GetForecastDataRequest(getApplicationContext(),requestBundle);
                        forecastDataRequest.start();
                        forecastDataRequest.join();
                        break;

                    case GET_ANIMATION_DATA:
                        GetAnimationDataRequest animationDataRequest = new GetAnimationDataRequest(getApplicationContext(),requestBundle);
                        animationDataRequest.start();
                        animationDataRequest.join();
                        break;

                    case GET_LOCATIONS_DATA:
                        GetLocationsLatestRequest locationsLatestRequest = new GetLocationsLatestRequest(getApplicationContext(),requestBundle);
                        locationsLatestRequest.start();
                        locationsLatestRequest.join();
                        break;

                    case LOCATION_LOOKUP:
                        LocationLookupRequest locationLookupRequest = new LocationLookupRequest(getApplicationContext(),requestBundle);
                        locationLookupRequest.start();
                        locationLookupRequest.join();
                        break;

                    case GET_WEATHER_FOR_POI:
                        GetWeatherForPOIRequest weatherForPOIRequest = new GetWeatherForPOIRequest(getApplicationContext(),requestBundle);
                        weatherForPOIRequest.start();
                        weatherForPOIRequest.join();
                        break;

                    case GET_METEOGRAM_DATA:
                        GetMeteogramDataRequest meteogramDataRequest = new GetMeteogramDataRequest(getApplicationContext(),requestBundle);
                        meteogramDataRequest.start();
                        meteogramDataRequest.join();
                        break;

                    case WIDGET_UPDATE:
                        // Widget updates share this queue, so they wait behind any API request in
                        // progress.
                        WidgetUpdateRequest widgetUpdateRequest = new WidgetUpdateRequest(getApplicationContext(),requestBundle);
                        widgetUpdateRequest.start();
                        widgetUpdateRequest.join();
                        break;

                    // Every enum constant has a case above, so this branch is reached only if a
                    // constant is added without one.
                    default:
                        Log.e(TAG, "handleMessage error");
                        break;
                }
            } catch (InterruptedException e) {
                // An interrupt during join() is logged and the message counts as handled; the
                // request itself is not stopped.
                Log.e(TAG, "", e);
            }
            Log.d(TAG, "handleMessage END");
        }//handleMessage
    }//UpdateHandler class
}
