/*
 * Downloads one animation frame on its own thread and writes it to the app's files directory as a
 * PNG named by map type and frame index. run makes the request through GetAnimationFrame with a 15
 * second timeout and stores the outcome. Another thread reads that outcome with getResult once
 * this thread has finished.
 */
package com.rallelix.android.weather.service.api.parallel;

import android.content.Context;
import android.util.Log;

import com.rallelix.android.weather.Event;
import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.Animation;
import com.rallelix.android.weather.data.persistence.FileHandler;
import com.rallelix.android.weather.service.api.APICallResponse;
import com.rallelix.android.weather.service.api.http.GetAnimationFrame;
import com.rallelix.android.weather.service.api.http.HTTPCall;

import java.io.IOException;
import java.net.HttpURLConnection;

public class AnimationDownloadThread extends Thread {

    private LocationParcelable location;
    private int index;
    private String source;
    private Animation animationData;
    private Context context;
    private static final String TAG = AnimationDownloadThread.class.getSimpleName();
    /**
     * Written only by run, so it stays NOT_FINISHED until getAnimationFrame returns.
     */
    private Event.EventCause result = Event.EventCause.NOT_FINISHED;


    public AnimationDownloadThread(Context context, LocationParcelable location, int index, String source, Animation animation) {
        this.context = context;
        this.location = location;
        this.index = index;
        this.source = source;
        this.animationData = animation;
    }

    @Override
    public void run() {
        result = getAnimationFrame();
    }

    public Event.EventCause getResult() {
        return result;
    }

    /**
     * A saved frame leaves the result at NOT_SPECIFIED. Only a write failure (IO_ERROR) or a
     * missing, unsuccessful or bodiless response (NO_NETWORK) sets another value.
     */
    protected Event.EventCause getAnimationFrame() {
        Event.EventCause result = Event.EventCause.NOT_SPECIFIED;
        HTTPCall httpCall = new GetAnimationFrame();

        // The request uses the application context, while the file is written under the context
        // given to the constructor.
        APICallResponse response = httpCall.execute(RallelixWeatherApplication.getAppContext(), 15000,
                location,
                source,
                animationData);

        if (null != response) {
            String resp = response.getContent();
            Log.d(TAG, "getAnimationFrame response: " + resp);

            boolean isSuccess = false;

            switch (response.getStatusCode()) {
                case HttpURLConnection.HTTP_ACCEPTED:
                case HttpURLConnection.HTTP_CREATED:
                case HttpURLConnection.HTTP_NO_CONTENT:
                case HttpURLConnection.HTTP_NOT_AUTHORITATIVE:
                case HttpURLConnection.HTTP_OK:
                    isSuccess = true;
                    break;
                default:
                    break;
            }

            // Any status outside the five listed 2xx codes, or a null body stream, is reported as
            // NO_NETWORK, so a server error and a lost connection look the same to the caller.
            if (isSuccess && response.getInputStream() != null) {
                try {

                    String prefixName = "";

                    // "rad" and "rain" share the "rain_" prefix, "sat" and "cloud" share "cloud_",
                    // and any other source gets none. For example, source "sat" with index 3 is
                    // saved as "cloud_3.png", and an unknown source with index 3 as "3.png".
                    switch (source) {
                        case "rad":
                            prefixName = "rain_";
                            break;
                        case "rain":
                            prefixName = "rain_";
                            break;
                        case "sat":
                            prefixName = "cloud_";
                            break;
                        case "cloud":
                            prefixName = "cloud_";
                            break;
                        default:
                            break;
                    }

                    FileHandler.saveImageContent(context.getFilesDir(), response.getInputStream(), prefixName + index + ".png");
                } catch (IOException ex) {
                    Log.e(TAG, "", ex);
                    result = Event.EventCause.IO_ERROR;
                } finally {
                    try {
                        response.getInputStream().close();
                    } catch (Exception e) {
                        // ignore close failures
                    }
                }

            } else {
                result = Event.EventCause.NO_NETWORK;
            }

        } else {
            Log.e(TAG, "No response from API call");
            result = Event.EventCause.NO_NETWORK;
        }

        return result;
    }
}
