/*
 * Looks up the location record for a longitude and latitude pair and returns the response body as
 * a string. Unlike the location-based calls, execute reads the whole body here, closes the reader
 * and disconnects before wrapping the code, message and text in an APICallResponse. The query
 * carries the coordinates, the language, MeasureUnitHelper.getMeasureURLFragment, the
 * AnalyticsTool.getDevID value and the app version. It is sent through getConnection from
 * HTTPCall. getUrlString returns the base address set by the latest execute.
 */
package com.rallelix.android.weather.service.api.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;

import com.rallelix.android.weather.service.api.APICallResponse;
import com.rallelix.android.weather.util.AnalyticsTool;
import com.rallelix.android.weather.util.MeasureUnitHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.Arrays;
import java.util.Locale;

public class GetNearestLocation extends HTTPCall {

	private static final String TAG = GetNearestLocation.class.getSimpleName();
	/**
	 * Set on every execute call, so it is null before the first call and never holds the query
	 * string.
	 */
	private String urlString;

	@Override
	public APICallResponse execute(Context ctx, int timeout, Object... params) {
		try {
			long startMillis = System.currentTimeMillis();
			Log.d(TAG, "GetNearestLocation execute args:"+Arrays.deepToString(params));
			// params[0] is longitude and params[1] is latitude, both Double; a null unboxes with
			// NullPointerException at the check below, and a wrong type throws ClassCastException,
			// neither of which is caught.
			Double lon =  (Double)params[0];
			Double lat =  (Double)params[1];
			urlString = "http://pw.weatherservice.example/gp/coord-search.php?";
			APICallResponse response = null;

			// Both values must exceed -1000; for example lon 2.35 with lat -1000 returns null
			// without any request.
			if (lon > -1000.0 && lat > -1000.0) {
				String did = AnalyticsTool.getDevID(ctx);
				Configuration c = ctx.getResources().getConfiguration();
				Locale locale = c.locale;
				// Kept as "unknown" when the package lookup fails.
				String version = "unknown";
				try {
					PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
					version = packageInfo.versionName;
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
					Log.e(TAG, "", e);
				}

				String sLon = Uri.encode(Double.toString(lon));
				String sLat = Uri.encode(Double.toString(lat));
				String query = "lon="+sLon+"&lat="+sLat+"&lang="+locale.getLanguage()+"&"+MeasureUnitHelper.getMeasureURLFragment(ctx)+"&aid="+did+"&client="+version;
				Log.d(TAG, "URL: "+urlString+query);
				HttpURLConnection connection = getConnection(urlString+query);

				// A failed connection setup yields an error-coded response, not null.
				if (connection == null) return new APICallResponse(APICallResponse.ERROR_CREATING_CONNECTION);
				
				connection.setRequestMethod("GET");
				// One timeout, in milliseconds, governs connecting and each read.
				connection.setConnectTimeout(timeout);
				connection.setReadTimeout(timeout);
				connection.setDoInput(true);

				
				int code;
				try{
					code = connection.getResponseCode();
				}catch(IOException e){
					code = connection.getResponseCode();
				}
				String message = connection.getResponseMessage();
				
				Log.d(TAG, "status:" + code + " message:"+message);
				BufferedReader in;
				// Only codes 200 to 204 read the input stream. For other codes the error stream is
				// checked first, because it is null when the server sent no error body; a null
				// reader then yields an empty body.
				switch (code) {
				case HttpURLConnection.HTTP_OK:
				case HttpURLConnection.HTTP_CREATED:
				case HttpURLConnection.HTTP_ACCEPTED:
				case HttpURLConnection.HTTP_NOT_AUTHORITATIVE:
				case HttpURLConnection.HTTP_NO_CONTENT:
					//http codes that signify success
					in = new BufferedReader(new InputStreamReader(connection.getInputStream()));
					break;
				default :
					in = connection.getErrorStream() == null ? null : new BufferedReader(new InputStreamReader(connection.getErrorStream()));
					break;
				}

				StringBuilder contentSb = new StringBuilder();
				String line;
				try {
					// readLine drops each line ending and one '\n' is appended per line, so
					// "a\r\nb" becomes "a\nb\n".
					while (in != null && (line = in.readLine()) != null) {  
						contentSb.append(line+"\n");  
					}
				} finally {
					// The reader is closed and the connection released in finally, even if reading
					// throws.
					if (in != null) in.close();
					connection.disconnect();
				}

				// The body is passed as a String, so the caller has no stream to close.
				response = new APICallResponse(code, message, contentSb.toString());

			}
			long endMillis = System.currentTimeMillis();
			Log.d(TAG, "------ GetNearestLocation: "+(endMillis-startMillis)+" ms");

			// Null when either coordinate was at or below -1000.
			return response;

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
