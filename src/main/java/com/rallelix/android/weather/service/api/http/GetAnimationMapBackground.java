/*
 * Fetches the map background image for a location at a given zoom, or skips the network when the
 * image is already stored under the app's files directory. params must hold a LocationParcelable
 * and an Integer zoom. Stored files are looked up as l<id>/map_background_z4.png or
 * map_background_z6.png, and a hit for a location with an id yields a plain HTTP_OK response
 * without a request. Otherwise the location folder is created and a GET is sent with the same
 * location, language, device id, version and size parameters as an animation frame. The open
 * stream is returned for the caller to consume, and null comes back for a null or invalid location
 * or on MalformedURLException or IOException.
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
import com.rallelix.android.weather.service.api.APICallResponse;
import com.rallelix.android.weather.util.AnalyticsTool;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.Locale;

/**
 * Downloads the map background for the animation of a location, unless it is already stored.
 */
public class GetAnimationMapBackground extends HTTPCall {

    private final static String TAG = GetAnimationMapBackground.class.getSimpleName();

    /**
     * Holds only the base address, so getUrlString() never includes the query and is null before
     * the first call.
     */
    private String urlString;

    @Override
    public APICallResponse execute(Context context, int timeout, Object... params) {

        try {
            long startTime = System.currentTimeMillis();

            urlString = "http://pw.rallelix.com/gp/layer2.php?";

            APICallResponse apiResponse = null;

            LocationParcelable location = (LocationParcelable) params[0];
            // Unboxing throws a NullPointerException for a null zoom, which execute does not
            // catch.
            int zoom = (Integer) params[1];

            if (location != null) {
                double longitude = location.getLongitude();
                double latitude = location.getLatitude();
                long locationId = location.getLocationId();
                // Same validity rule as for animation frames: an id of 0 or more, or both
                // coordinates above -1000.
                if (locationId > -1 || (longitude > -1000 && latitude > -1000)) {
                    String uriParts;
                    String aid = AnalyticsTool.getDevID(context);
                    Locale locale = context.getResources().getConfiguration().locale;

                    if (locationId > -1) {
                        uriParts = "l=" + locationId;
                    } else {
                        String lng = Uri.encode(Double.toString(longitude));
                        String lat = Uri.encode(Double.toString(latitude));

                        uriParts = "lon=" + lng + "&lat=" + lat;
                    }

                    // get version name from manifest xml file
                    String client = "unknown";
                    try {
                        PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                        client = pInfo.versionName;
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                        Log.e(TAG, "", e);
                    }

                    String fileName = "";
                    // Only zoom 4 and 6 have a file name; any other zoom is logged and leaves
                    // fileName empty.
                    switch (zoom) {
                        case 4:
                            fileName = "map_background_z4.png";
                            break;

                        case 6:
                            fileName = "map_background_z6.png";
                            break;

                        default:
                            Log.e(TAG, "Not supported zoom level: " + zoom);
                    }

                    // create a folder based on the location id

                    String locationFolder = "/l" + locationId;

                    // e.g. id 42 and zoom 4 check filesDir/l42/map_background_z4.png, while a
                    // location without an id gets a folder such as l-1.
                    File file = new File(context.getFilesDir() + locationFolder + "/" + fileName);

                    // Locations with an id of -1 or below never reuse a stored file and are
                    // downloaded every time.
                    if (!file.exists() || locationId <= -1) {
                        file = new File(context.getFilesDir() + locationFolder);

                        // No need to check whether it failed or not, or does it exists already
                        // as the background is downloaded only if it was not downloaded before,
                        // or always when the location has no id.
                        file.mkdir();

                        Point p = Config.getAnimationImageDimension();
                        int mapWidth = p.x;
                        int mapHeight = p.y;

                        // Unlike frame requests, no layer or time is added, and the zoom is passed
                        // exactly as given.
                        uriParts += "&lang=" + locale.getLanguage() + "&aid=" + aid + "&client=" + client + "&z=" + zoom + "&fmt=png&w=" + mapWidth + "&h=" + mapHeight;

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
                        // A failed first status read is retried once; a second IOException ends in
                        // the outer catch and a null result.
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
                        // which may be null; neither stream is read or closed here.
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
                        // Built from the status code alone, so both a stored background and a
                        // successful download report status 200.
                        apiResponse = new APICallResponse(HttpURLConnection.HTTP_OK);
                    }
                } else {
                    Log.e(TAG, "Location is not valid! " + location);
                }
            } else {
                Log.e(TAG, "Location is null!");
            }

            long time = System.currentTimeMillis() - startTime;
            // The zoom is part of the log text so that z4 and z6 timings can be told apart.
            Log.d(TAG, "TIME------ GetAnimationMapBackground" + zoom + ": " + time + " ms");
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
