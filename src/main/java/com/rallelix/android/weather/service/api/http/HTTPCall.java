package com.rallelix.android.weather.service.api.http;

import android.content.Context;

import com.rallelix.android.weather.service.api.APICallResponse;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLConnection;
import java.util.regex.Matcher;

/**
 * One HTTP call of the weather API. Subclasses build the URL, open it through getConnection and
 * wrap the answer in an APICallResponse.
 */
public abstract class HTTPCall {

    /**
     * When this system property is set (e.g. "http://127.0.0.1:8765"), it replaces the
     * scheme://host[:port] of every URL, so the calls go to a local stand-in server. Path and
     * query are kept. Unset, the URLs are opened as written.
     */
    public static final String SERVER_PROPERTY = "rallelix.weather.server";

    public abstract APICallResponse execute(Context context, int timeout, Object... params);

    /**
     * The base URL of the last execute, without its parameters.
     */
    public abstract String getUrlString();

    /**
     * Returns null when the URL does not open an HTTP connection.
     */
    protected HttpURLConnection getConnection(String url) throws IOException {
        URLConnection connection = new URL(serverUrl(url)).openConnection();
        return connection instanceof HttpURLConnection ? (HttpURLConnection) connection : null;
    }

    /**
     * The URL with its scheme://host[:port] replaced by the SERVER_PROPERTY value when that is set.
     */
    public static String serverUrl(String url) {
        String server = System.getProperty(SERVER_PROPERTY);
        if (server != null && server.length() > 0) {
            url = url.replaceFirst("^[a-zA-Z][a-zA-Z0-9+.-]*://[^/?#]*", Matcher.quoteReplacement(server));
        }
        return url;
    }
}
