/*
 * Sends the text query to the location lookup call, reads the response body as UTF-8 lines, turns
 * each line into a LocationParcelable, and posts the resulting list to EventBus. start() posts the
 * LOCATION_LOOKUP event only after that, so subscribers receive the hits before the SUCCESSFUL or
 * FAILED status event for the same query. locationLookup() signals success by returning
 * NOT_SPECIFIED.
 */
package com.rallelix.android.weather.service.api;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import com.rallelix.android.weather.Event;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.service.api.http.LocationLookup;

import de.greenrobot.event.EventBus;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.util.ArrayList;
import java.util.List;

/**
 * Request to get a list of locations by text from the Rallelix API and
 * post Event.EventCode.LOCATION_LOOKUP when ready.
 */
public class LocationLookupRequest extends APIRequest {
    private static final String TAG = LocationLookupRequest.class.getSimpleName();
    public static final String EXTRA_QUERY = "EXTRA_QUERY";
    private Context mContext = null;
    private String query = null;

    public LocationLookupRequest(Context context, Bundle data) {
        this.mContext = context;
        // A missing key leaves query null, which is passed to the HTTP call unchanged.
        this.query = data.getString(EXTRA_QUERY);
    }

    /**
     * Call the location lookup API and broadcast the result.
     */
    @Override
    public void start() {
        Event.EventCause result = locationLookup(this.query);
        if (result == Event.EventCause.NOT_SPECIFIED) {
            // broadcast event
            EventBus.getDefault().post(new Event(Event.EventCode.LOCATION_LOOKUP, Event.EventState.SUCCESSFUL,
                    Event.EventCause.NOT_SPECIFIED));
        } else {
            // broadcast event
            EventBus.getDefault().post(new Event(Event.EventCode.LOCATION_LOOKUP, Event.EventState.FAILED, result));
        }
    }

    /**
     * Returns NOT_SPECIFIED on success and NO_NETWORK for a null response, a status outside 200 to
     * 204, a missing stream or a read failure; the list is posted only when the result is still
     * NOT_SPECIFIED.
     */
    protected Event.EventCause locationLookup(String query) {
        Event.EventCause result = Event.EventCause.NOT_SPECIFIED;

        httpCall = new LocationLookup();
        APICallResponse response = httpCall.execute(mContext, 15000, query);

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

            // parse response
            if (success && response.getInputStream() != null) {
                List<LocationParcelable> locationHits = new ArrayList<LocationParcelable>();
                BufferedReader br = null;
                try {
                    br = new BufferedReader(new InputStreamReader(response.getInputStream(), "UTF-8"));
                    String line;
                    // Reads until readLine() returns null; lines that LocationParcelable.parse()
                    // rejects are logged and skipped, so a body with no valid line still succeeds
                    // with an empty list.
                    do {
                        line = br.readLine();
                        if (line != null) {
                            LocationParcelable location = LocationParcelable.parse(line);
                            if (location == null) {
                                Log.e(TAG, "Could not parse location line: '" + line + "'");
                            } else {
                                locationHits.add(location);
                            }
                        }
                    } while (line != null);
                    br.close();
                } catch (UnsupportedEncodingException e) {
                    // TODO Handle properly or add error code
                    e.printStackTrace();
                } catch (IOException e) {
                    // TODO Handle properly or add error code
                    e.printStackTrace();
                    // Only a read failure marks the result as NO_NETWORK.
                    result = Event.EventCause.NO_NETWORK;
                } finally {
                    // Closes the reader, and with it the response stream, when reading threw;
                    // after a normal read the reader is already closed and this second close has
                    // no effect.
                    if (br != null) {
                        try {
                            br.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
                // After a read failure the partly filled list is discarded instead of posted.
                if (result == Event.EventCause.NOT_SPECIFIED) {
                    EventBus.getDefault().post(locationHits);
                }

            } else {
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
