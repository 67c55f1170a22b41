/*
 * Builds a location search request from the caller's search text, the device locale language, an
 * identifier from AnalyticsTool and the app version name, sends it as a GET, and wraps the status,
 * message and unread body stream in an APICallResponse. The caller gets that stream and must read
 * and close it. If no connection can be created, the result is an error-code response. IO and URL
 * errors are logged and give null.
 */
package com.rallelix.android.weather.service.api.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.util.Log;

import com.rallelix.android.weather.service.api.APICallResponse;
import com.rallelix.android.weather.util.AnalyticsTool;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.Locale;

public class LocationLookup extends HTTPCall {

    private static final String TAG = LocationLookup.class.getSimpleName();
    /**
     * Set by execute to the base search URL without the query parameters, so getUrlString returns
     * null until the first call.
     */
    private String urlString;

    @Override
    public APICallResponse execute(Context context, int timeout, Object... args) {
        HttpURLConnection c;
        APICallResponse apiResponse;
        try {
            long startTime = System.currentTimeMillis();

            urlString = "https://api.weather.example/gp/search.php?q=";

            // args[0] must be the search text as a String. Only it is URL-encoded below; the other
            // parameters are appended as they are.
            String searchExpr = (String) args[0];
            String aid = AnalyticsTool.getDevID(context);
            Locale locale = context.getResources().getConfiguration().locale;
            String client = "unknown";
            // If the package lookup fails, "unknown" is sent as the client version.
            try {
                PackageInfo pInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
                client = pInfo.versionName;
            } catch (PackageManager.NameNotFoundException e) {
                e.printStackTrace();
                Log.e(TAG, "", e);
            }

            String uriParams = Uri.encode(searchExpr)
                    + "&lang=" + locale.getLanguage()
                    + "&aid=" + aid
                    + "&client=" + client;

            Log.d(TAG, "URL: " + urlString + uriParams);
            c = getConnection(urlString+uriParams);
            if (c == null) return new APICallResponse(APICallResponse.ERROR_CREATING_CONNECTION);

            c.setRequestMethod("GET");
            c.setConnectTimeout(timeout);
            c.setReadTimeout(timeout);
            c.setDoInput(true);

            int status;
            // A failed status read is tried once more. A second IOException goes to the outer
            // handler, which returns null.
            try {
                status = c.getResponseCode();
            } catch (final IOException e) {
                status = c.getResponseCode();
            }

            final String responseMsg = c.getResponseMessage();
            Log.d(TAG, "status:" + status + " message:" + responseMsg);
            final InputStream is;
            // Only these five 2xx codes read the normal body. Every other status hands over the
            // error stream, which HttpURLConnection returns as null when there is no body.
            switch (status) {
                case HttpURLConnection.HTTP_OK:
                case HttpURLConnection.HTTP_ACCEPTED:
                case HttpURLConnection.HTTP_CREATED:
                case HttpURLConnection.HTTP_NO_CONTENT:
                case HttpURLConnection.HTTP_NOT_AUTHORITATIVE:
                    is = c.getInputStream();
                    break;
                default:
                    is = c.getErrorStream();
            }
            apiResponse = new APICallResponse(status, responseMsg, is);

            long endTime = System.currentTimeMillis();
            Log.d(TAG, "------ GetLatestConditions: " + (endTime - startTime)  + " ms");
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
