/*
 * Builds a GET request for one animation frame image and returns the status, message and open
 * stream as an APICallResponse. params must hold a LocationParcelable, a background layer id
 * String and an Animation, in that order. The query names the location by id, or by longitude and
 * latitude when there is no id. It adds the language, device id, app version name, zoom, image
 * size from Config, layer and the frame's UTC time. A null or invalid location, a
 * MalformedURLException or an IOException makes execute return null, and a null connection gives
 * an ERROR_CREATING_CONNECTION response.
 */
package com.rallelix.android.weather.service.api.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.net.Uri;
import android.util.Log;

import com.rallelix.android.weather.Config;
import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.data.persistence.Animation;
import com.rallelix.android.weather.service.api.APICallResponse;
import com.rallelix.android.weather.util.AnalyticsTool;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.Locale;

/**
 * Downloads a single animation frame image for a location.
 */
public class GetAnimationFrame extends HTTPCall {

    private final static String TAG = GetAnimationFrame.class.getSimpleName();
    /**
     * Holds only the base address set by execute, without the query, so getUrlString() returns
     * that base, or null before the first call.
     */
    private String urlString;


    @Override
    public APICallResponse execute(Context context, int timeout, Object... params) {

        try {
            long startTime = System.currentTimeMillis();
            // TODO could be BaseURI as argument
            urlString = "http://pw.rallelix.com/gp/layer2.php?";

            APICallResponse apiResponse = null;

            // Wrong types or fewer than three params throw ClassCastException or
            // ArrayIndexOutOfBoundsException, which execute does not catch.
            LocationParcelable location = (LocationParcelable) params[0];
            String backgroundLayerID = (String) params[1];
            Animation animation = (Animation) params[2];

            if (location != null) {
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                long locationId = location.getLocationId();
                // A location counts as valid with an id of 0 or more, or with both coordinates
                // above -1000; e.g. id -1 with lon 10.5 and lat 50.25 is sent as
                // lon=10.5&lat=50.25.
                if (locationId > -1 || (longitude > -1000 && latitude > -1000)) {
                    String uriParts;
                    String aid = AnalyticsTool.getDevID(context);
                    Locale locale = context.getResources().getConfiguration().locale;

                    // When both an id and coordinates are present, the id wins.
                    if (locationId > -1) {
                        uriParts = "l=" + locationId;
                    } else {
                        String lng = Uri.encode(Double.toString(longitude));
                        String lat = Uri.encode(Double.toString(latitude));

                        uriParts = "lon=" + lng + "&lat=" + lat;
                    }

                    // get version name from manifest xml file
                    String client = "unknown";
                    // If the package lookup fails, the client parameter is sent as unknown.
                    try {
                        PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        client = pInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        Log.e(TAG, "", e);
                    }


                    Point p = Config.getAnimationImageDimension();
                    int mapWidth = p.x;
                    int mapHeight = p.y;

                    int zoom = 4;

                    // this animation type uses a closer zoom and a fixed layer
                    int animationType = animation.getType();
                    // Type 4 replaces the caller's layer id with radext and raises the zoom from 4
                    // to 6; every other type keeps zoom 4 and the given layer.
                    if(animationType == 4) {
                        zoom = 6;
                        backgroundLayerID = "radext";
                    }

                    uriParts += "&lang=" + locale.getLanguage() + "&aid=" + aid + "&client=" + client + "&z=" + zoom + "&fmt=png&w=" + mapWidth + "&h=" + mapHeight + "&p=" + backgroundLayerID+ "&t=" + animation.getUTC();

                    Log.d(TAG, "URL: " + urlString + uriParts);
                    HttpURLConnection c = getConnection(urlString + uriParts);

                    if (c == null) {
                        //TODO codes Timeout
                        return new APICallResponse(APICallResponse.ERROR_CREATING_CONNECTION);
                    }

                    // configure request
                    c.setRequestMethod("GET");
                    c.setConnectTimeout(timeout);
                    c.setReadTimeout(timeout);
                    c.setDoInput(true);

                    // get response
                    int status;
                    // A failed first read of the status is tried once more; if that also throws,
                    // the IOException reaches the outer catch and execute returns null.
                    try {
                        status = c.getResponseCode();
                    } catch (IOException e) {
                        status = c.getResponseCode();
                    }
                    String message = c.getResponseMessage();
                    Log.d(TAG, "status:" + status + " message:" + message);

                    // get response inputstream for parsing
                    // create a response object
                    InputStream is;
                    // Statuses 200 to 204 hand over the body stream, others the error stream,
                    // which HttpURLConnection returns as null when there is no error body; the
                    // stream is not read or closed here.
                    switch (status) {
                        case HttpURLConnection.HTTP_ACCEPTED:
                        case HttpURLConnection.HTTP_CREATED:
                        case HttpURLConnection.HTTP_OK:
                        case HttpURLConnection.HTTP_NO_CONTENT:
                        case HttpURLConnection.HTTP_NOT_AUTHORITATIVE:
                            is = c.getInputStream();
                            break;
                        default:
                            is = c.getErrorStream();// errorstream
                            break;
                    }
                    apiResponse = new APICallResponse(status, message, is);
                } else {
                    Log.e(TAG, "Location is not valid! " + location);
                }
            } else {
                Log.e(TAG, "Location is null!");
            }

            // Timing is logged only when no exception was thrown, including the null-result paths
            // for an invalid location.
            long time = System.currentTimeMillis() - startTime;
            Log.d(TAG, "TIME------ GetAnimationFrame: " + time + " ms");
            return apiResponse;
        } catch (MalformedURLException ex) {
            Log.e(TAG, "ERROR", ex);
        } catch (IOException ex) {
            Log.e(TAG, "ERROR", ex);
        }
        return null;
    }

    @Override
    public String getUrlString() {
        return urlString;
    }
}
