/*
 * Downloads the latest conditions for the LocationParcelable passed in the Bundle, stores the
 * response stream as latest_observations.txt.poi in the app's files directory, and posts a
 * GET_WEATHER_FOR_POI event. start() treats NOT_SPECIFIED from getLatestCondition() as success and
 * then posts a SUCCESSFUL event carrying the location; any other cause is posted with a FAILED
 * state.
 */
package com.rallelix.android.weather.service.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.rallelix.android.weather.Event;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.FileHandler;
import com.rallelix.android.weather.service.api.http.GetLatestConditions;

import de.greenrobot.event.EventBus;

import java.io.IOException;
import java.net.HttpURLConnection;

public class GetWeatherForPOIRequest extends APIRequest {
    private static final String TAG = GetWeatherForPOIRequest.class.getSimpleName();
    public static final String EXTRA_LOCATION = "EXTRA_LOCATION";
    private Context context;
    private LocationParcelable location;

    public GetWeatherForPOIRequest(Context context, Bundle data) {
        this.context = context;
        // A missing key leaves location null, which is passed on to the HTTP call unchanged.
        this.location = data.getParcelable(EXTRA_LOCATION);
    }

    /**
     * Get the latest weather observations for the POI location and post the result to the EventBus.
     */
    @Override
    public void start() {
        Event.EventCause result = getLatestCondition();
        Log.d(TAG, "GetLatestCondition result:" + result.name());
        if (result == Event.EventCause.NOT_SPECIFIED) {
            // work done
            Bundle extras = new Bundle();
            extras.putParcelable(EXTRA_LOCATION, location);

            EventBus.getDefault().post(new Event(Event.EventCode.GET_WEATHER_FOR_POI, Event.EventState.SUCCESSFUL,
                    Event.EventCause.NOT_SPECIFIED, extras));
        } else {
            // work done although it failed
            EventBus.getDefault().post(new Event(Event.EventCode.GET_WEATHER_FOR_POI, Event.EventState.FAILED, result));
        }

    }

    /**
     * Returns NOT_SPECIFIED on success, IO_ERROR when writing the file fails, and NO_NETWORK for a
     * null response, a status outside 200 to 204, or a response without a stream.
     */
    protected Event.EventCause getLatestCondition() {
        Event.EventCause result = Event.EventCause.NOT_SPECIFIED;

        httpCall = new GetLatestConditions();
        APICallResponse response = httpCall.execute(context, 15000, location);

        if (response != null) {
            Log.d(TAG, "Response: " + response.getContent());

            boolean success = false;

            switch (response.getStatusCode()) {
                case HttpURLConnection.HTTP_ACCEPTED:
                case HttpURLConnection.HTTP_CREATED:
                case HttpURLConnection.HTTP_OK:
                case HttpURLConnection.HTTP_NO_CONTENT:
                case HttpURLConnection.HTTP_NOT_AUTHORITATIVE:
                    success = true;
                    break;
            }

            if (success && response.getInputStream() != null) {
                // The stream is closed in finally whether or not the save succeeded, and a failure
                // to close is ignored so it cannot replace the result.
                try {
                    // save content stream to filesystem
                    FileHandler.saveContent(context.getFilesDir(), response.getInputStream(), "latest_observations.txt.poi");
                } catch (IOException e) {
                    Log.e(TAG, "", e);
                    result = Event.EventCause.IO_ERROR;
                } finally {
                    try {
                        response.getInputStream().close();
                    } catch (Exception e) {
                        // ignore
                    }
                }
            } else {
                // A non-success status is reported with the same cause as a missing response.
                result = Event.EventCause.NO_NETWORK;
            }
        } else {
            Log.e(TAG, "No response from API call");
            // NoResponse yet, no network could cause this
            result = Event.EventCause.NO_NETWORK;
        }
        return result;
    }

}
