/*
 * Asks the nearest-location HTTP call for the points around the coordinates passed in the Bundle,
 * picks the entry with the smallest distance from its '#'-separated text response, and starts
 * NearestLocationDeterminedService with either that LocationParcelable or an error flag. The
 * constructor fills the fields that start() later reads. While parsing, the second-smallest
 * distance is also tracked. With locationSource 1 it sizes an active geofence saved through
 * ActiveGeofence, and with locationSource 2 the location also goes to the UI as a
 * GET_NEAREST_LOCATION event. The success path and every failure path the code checks each end by
 * starting the service once.
 */
package com.rallelix.android.weather.service.api;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;

import com.rallelix.android.weather.Event;
import com.rallelix.android.weather.data.parcelable.GeofenceParcelable;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.geofence.NearestLocationDeterminedService;
import com.rallelix.android.weather.preference.ActiveGeofence;
import com.rallelix.android.weather.service.api.http.GetNearestLocation;

import de.greenrobot.event.EventBus;

import java.net.HttpURLConnection;

/**
 * Request to get the nearest location by GPS coordinates from the Rallelix API and
 * hand the result to NearestLocationDeterminedService.
 */
public class GetNearestLocationRequest extends APIRequest {
    private static final String TAG = GetNearestLocationRequest.class.getSimpleName();
    // intent extras
    public static final String EXTRA_LONGITUDE = "EXTRA_LONGITUDE";
    public static final String EXTRA_LATITUDE = "EXTRA_LATITUDE";
    public static final String EXTRA_LOCATION = "EXTRA_LOCATION";
    public static final String EXTRA_LOCATION_SOURCE = "EXTRA_LOCATION_SOURCE";
    private double longitude;
    private double latitude;
    private int locationSource;
    private Context mContext = null;

    /**
     * Missing keys fall back to the Bundle defaults, 0.0 for the coordinates and 0 for the source,
     * and a source of 0 matches neither the geofence nor the UI branch in start().
     */
    public GetNearestLocationRequest(Context context, Bundle data) {
        mContext = context;
        this.longitude = data.getDouble(EXTRA_LONGITUDE);
        this.latitude = data.getDouble(EXTRA_LATITUDE);
        this.locationSource = data.getInt(EXTRA_LOCATION_SOURCE);
    }

    /**
     * Call the nearest location API and broadcast the result.
     */
    @Override
    public void start() {
        httpCall = new GetNearestLocation();
        // Longitude goes before latitude in the argument list; the call returns its response
        // directly and may return null, which the final else branch handles.
        APICallResponse response = httpCall.execute(mContext, 15000, this.longitude, this.latitude);

        if (response != null) {
            Log.d(TAG, "Response: " + response.getContent());

            boolean success = false;

            // Only statuses 200 to 204 count as success; any other status, or an empty body, ends
            // with the error flag.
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
            LocationParcelable selectedLocation = null;
            boolean lineError = false;
            // distance to the next nearest location
            float nextDistance = -1;

            if (success && !TextUtils.isEmpty(response.getContent())) {
                // get response as lines
                String content = response.getContent().trim();
                // Trimming first drops blank lines at either end, and both LF and CRLF line
                // endings are accepted.
                String lines[] = content.split("\\r?\\n");
                if (lines != null) {
                    // create location fields
                    float longitude = 0.0f, latitude = 0.0f;
                    // The float longitude and latitude just declared shadow the fields and hold
                    // the chosen entry's coordinates; locationId -1 marks that no line has been
                    // accepted yet.
                    long locationId = -1;
                    String locationName = null, countryCode = null;
                    float distance = -1;
                    int preference = -1;
                    // parse each line
                    for (String line : lines) {
                        String fields[] = line.split("#");
                        // Expected layout is id#name#country#lat#lon#distance#preference; shorter
                        // lines are skipped without a log entry and extra fields are ignored.
                        if (fields.length >= 7) {
                            // parse fields
                            try {
                                long locId = Long.parseLong(fields[0]);
                                String locName = fields[1];
                                String cCode = fields[2];
                                float lat = Float.parseFloat(fields[3]);
                                float lon = Float.parseFloat(fields[4]);
                                float dist = Float.parseFloat(fields[5]);
                                int pref = Integer.parseInt(fields[6]);
                                // keep nearest location
                                if (locationId == -1 || locationId > -1 && dist < distance) {
                                    // save the new nearest location
                                    locationId = locId;
                                    locationName = locName;
                                    countryCode = cCode;
                                    latitude = lat;
                                    longitude = lon;
                                    // The first valid line is always taken, and later lines
                                    // replace it only with a strictly smaller distance, so ties
                                    // keep the earlier line and the old best becomes the
                                    // runner-up. Example: distances 5, 3, 4 give best 5 then best
                                    // 3 with next 5, and the third line lowers next to 4.
                                    nextDistance = distance;
                                    distance = dist;
                                    preference = pref;
                                } else
                                // keep next nearest location
                                if (nextDistance < 0 || dist < nextDistance) {
                                    nextDistance = dist;
                                }
                            } catch (NumberFormatException e) {
                                // A bad number in any of the five numeric fields drops the whole
                                // line, and parsing carries on with the next one.
                                Log.e(TAG, "invalid distance/longitude/latitude field in line: " + line);
                            }
                        }
                    }
                    // check if find any location
                    if (locationId == -1) {
                        // No usable line at all is reported like a failed call.
                        lineError = true;
                    } else {
                        // prepare result
                        selectedLocation = new LocationParcelable(locationId, locationName, countryCode, latitude, longitude, preference);
                    }
                } else {
                    // getting lines failed, this should never happen
                    lineError = true;
                }
            } else {
                // response failed
                lineError = true;
            }

            // prepare alert intent before returning
            Intent alertIntent = new Intent(mContext, NearestLocationDeterminedService.class);

            // Exactly one of the two result extras is set: the error flag when any check failed,
            // the location otherwise.
            if (lineError) {
                alertIntent.putExtra("error_occured", true);
            }

            if (selectedLocation != null) {
                Log.d(TAG, "selectedLocation: " + selectedLocation.toString());

                // debug info
                Log.e(TAG, "NEAREST CITY: " + selectedLocation.getLocationName());
                Log.e(TAG, "locationSource: " + locationSource);
                Log.e(TAG, "nextDistance: " + nextDistance);

                // return result
                alertIntent.putExtra("get_rallelix_nearest_location", selectedLocation);

                // save active geofence
                if (locationSource == 1) {
                    // Outside the parsing block, latitude and longitude are the requested
                    // coordinates from the fields, so the geofence is centred there and not on the
                    // chosen entry. Its radius is half the adjusted distance: nextDistance 24
                    // becomes 24000 m and a radius of 12000, while a missing -1 is raised to 10000
                    // m and a radius of 5000.
                    Log.d(TAG, "Active geofence is saved");
                    // weather point must be in area, adjust geofence size if necessary

                    // get distance (km) between geo location and weather source
                    // use at least 10 km, converted to meters
                    nextDistance = 1000.0f * Math.max(nextDistance, 10.0f);

                    // save active geofence
                    ActiveGeofence.set(new GeofenceParcelable("active_geofence", (float) latitude, (float) longitude, nextDistance / 2,
                            -1, 2));

                    // add active geofence
                    alertIntent.putExtra("launch_add_geofence", true);

                } else if (locationSource == 2) {
                    // post selected location to UI
                    Bundle extras = new Bundle();
                    extras.putParcelable(EXTRA_LOCATION, selectedLocation);
                    // The UI event carries the location in a Bundle under EXTRA_LOCATION; the
                    // plain LocationParcelable posted below goes out for every source.
                    EventBus.getDefault().post(new Event(Event.EventCode.GET_NEAREST_LOCATION, Event.EventState.SUCCESSFUL,
                            Event.EventCause.NOT_SPECIFIED, extras));
                }

                // post result to local EventBus
                EventBus.getDefault().post(selectedLocation);
            }

            // trigger nearest location determined alert
            mContext.startService(alertIntent);
        } else {
            // A null response skips parsing entirely but reports the same error extra as a failed
            // status.
            Log.e(TAG, "No response from API call");
            // report the failure like any other failed response
            Intent alertIntent = new Intent(mContext, NearestLocationDeterminedService.class);
            alertIntent.putExtra("error_occured", true);
            mContext.startService(alertIntent);
        }
    }
}
