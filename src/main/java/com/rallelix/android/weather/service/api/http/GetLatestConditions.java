/*
 * Issues a GET for one location against a base address with a fixed type parameter and wraps the
 * resulting code, message and unread body stream in an APICallResponse. The LocationParcelable in
 * params[0] supplies either an id or coordinates. The query then gets the language,
 * MeasureUnitHelper.getMeasureURLFragment, the AnalyticsTool.getDevID value and the version name
 * before getConnection from HTTPCall opens the link. This method does not read or close the
 * stream, so the consumer of the response must do both.
 */
package com.rallelix.android.weather.service.api.http;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.net.Uri;
import android.util.Log;

import com.rallelix.android.weather.data.parcelable.LocationParcelable;
import com.rallelix.android.weather.service.api.APICallResponse;
import com.rallelix.android.weather.util.AnalyticsTool;
import com.rallelix.android.weather.util.MeasureUnitHelper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.util.Locale;

public class GetLatestConditions extends HTTPCall {

	private static final String TAG = GetLatestConditions.class.getSimpleName();
	/**
	 * Assigned on each execute before validation, so even a rejected location leaves the base
	 * address here.
	 */
	private String urlString;

	@Override
	public APICallResponse execute(Context ctx, int timeout, Object... params) {
		HttpURLConnection connection = null;
		try {
			long startMillis = System.currentTimeMillis();
			urlString = "http://pw.weatherservice.example/gp/data-tz-combined.php?type=3&";
			APICallResponse response = null;

			// params[0] must exist and be a LocationParcelable or null; a wrong type throws
			// ClassCastException, which neither catch clause handles.
			LocationParcelable l = (LocationParcelable)params[0];
			if (l != null) {
				double lon = l.getLongitude();
				double lat = l.getLatitude();
				long locId = l.getLocationId();

				// Passes with locId 3 at any coordinates, or with locId -1 when lon and lat are
				// both greater than -1000, for example 10.0 and 50.0.
				if(locId > -1.0 || (lon > -1000.0 && lat > -1000.0)){
					String did = AnalyticsTool.getDevID(ctx);
					Configuration c = ctx.getResources().getConfiguration();
					Locale locale = c.locale;
					String locParam;
					// locId is tested against -1 here, matching the check above, so ids of zero
					// and up always become l=<id>.
					if (locId > -1) {
						locParam = "l="+locId;
					} else {
						String sLon = Uri.encode(Double.toString(lon));
						String sLat = Uri.encode(Double.toString(lat));
						locParam = "lon="+sLon+"&lat="+sLat;
					}
					// A missing package record leaves the version as "unknown" and is only logged.
					String version = "unknown";
					try {
						PackageInfo packageInfo = ctx.getPackageManager().getPackageInfo(ctx.getPackageName(), 0);
						version = packageInfo.versionName;
					} catch (PackageManager.NameNotFoundException e) {
						e.printStackTrace();
						Log.e(TAG, "", e);
					}

					// The fragment from MeasureUnitHelper is added between lang and aid with its
					// own '&'.
					String query = locParam+"&lang="+locale.getLanguage()+"&"+MeasureUnitHelper.getMeasureURLFragment(ctx)+"&aid="+did+"&client="+version;
					Log.d(TAG, "URL: "+urlString+query);
					connection = getConnection(urlString+query);
					
					// getConnection returning null turns into an error response, so this path
					// never returns null.
					if (connection == null) return new APICallResponse(APICallResponse.ERROR_CREATING_CONNECTION);

					connection.setRequestMethod("GET");
					// Connect and read both use the caller's timeout, in milliseconds.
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
					InputStream responseStream;
					// Five codes, 200 to 204, are treated as success. Everything else reads
					// getErrorStream, which returns null when there is no error body, so the
					// stream in the response can be null.
					switch (code) {
						case HttpURLConnection.HTTP_OK:
						case HttpURLConnection.HTTP_CREATED:
						case HttpURLConnection.HTTP_ACCEPTED:
						case HttpURLConnection.HTTP_NOT_AUTHORITATIVE:
						case HttpURLConnection.HTTP_NO_CONTENT:
							//http codes that signify success
							responseStream = connection.getInputStream();
							break;
						default :
							responseStream = connection.getErrorStream();
							break;
					}
					
				    response = new APICallResponse(code, message, responseStream);
				}
			}
			long endMillis = System.currentTimeMillis();
			Log.d(TAG, "------ GetLatestConditions: "+(endMillis-startMillis)+" ms");

			// Null when no usable location was given.
			return response;

		} catch (MalformedURLException ex) {
			Log.e(TAG, "ERROR", ex);
		} catch (IOException ex) {
			Log.e(TAG, "ERROR", ex);
			// The connection is dropped only after an I/O failure; a successful response keeps it
			// open until the stream is consumed.
			if (connection != null) connection.disconnect();
		}
		return null;

	}

	@Override
	public String getUrlString() {
		return urlString;
	}
}
