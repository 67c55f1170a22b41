/*
 * Fetches weather JSON for a widget location with Volley, stores it through DataUtil.setWeather,
 * and reports the start and the result to an OnAsyncTaskStateChange listener. For the "GPS"
 * location, it first asks FusedLocation for a position and continues in onLocation; any other
 * location goes straight to onSearch. The result string is empty on success, "locationUnavailable"
 * when a cached position was used or none exists, and "networkUnavailable" when the request fails.
 */
package com.rallelix.android.weather.util;

import android.content.Context;
import android.location.Location;

import com.rallelix.android.weather.service.api.http.HTTPCall;
import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;
import com.android.volley.toolbox.Volley;
import com.rallelix.android.weather.interfaces.OnAsyncTaskStateChange;
import com.rallelix.android.weather.interfaces.OnLocationTaskCompleted;
import com.google.android.gms.location.FusedLocationProviderClient;

import java.util.Locale;

public class FetchDataVolley implements OnLocationTaskCompleted {
	private OnAsyncTaskStateChange listener;
	private FusedLocationProviderClient fusedLocationClient;
	private String location;
	private boolean notificationMode;
	private Context context;
	private int appWidgetId;

	// Constructor for notifications
	public FetchDataVolley(Context context) {
		this.context = context;
		// This constructor leaves listener and location unset, so execute and onSearch need the
		// other constructor. In this mode onLocation ignores every position.
		this.notificationMode = true;
	}

	public FetchDataVolley(Context context, int appWidgetId, String location, OnAsyncTaskStateChange listener) {
		this.notificationMode = false;
		this.context = context;
		this.appWidgetId = appWidgetId;
		this.location = location;
		this.listener = listener;
	}

	public void execute() {
		listener.onTaskStarted(context, appWidgetId);
		if (location.equals("GPS")) {
			FusedLocation fusedLocation = new FusedLocation(context);
			fusedLocation.getCurrentPosition(this);
		} else {
			onSearch(location, false, 0f);
		}
	}

	public void executeGPS() {
		FusedLocation fusedLocation = new FusedLocation(context);
		fusedLocation.getCurrentPosition(this);
	}

	@Override
	public void onComplete(Location location) {
		onLocation(location);
	}

	public void onLocation(Location location) {
		if (!notificationMode) {
			if (location == null) {

				// setWeather skips empty data, so the weather stored earlier stays in place.
				DataUtil.setWeather(context, this.location, "");

				// This falls back to the last position saved by writeLocation and marks the result
				// as locationUnavailable.
				String cachedLocation = DataUtil.getLocation(context);
				if (cachedLocation != null) {
					onSearch(cachedLocation, true, 0f);
				} else {
					listener.onTaskCompleted(context, appWidgetId, "locationUnavailable");
				}

			} else {
				// The fix is saved first, so a later run without a position can fall back to it.
				DataUtil.writeLocation(context, location);

				onSearch(location.getLongitude()+","+location.getLatitude(), false, location.hasAccuracy() ? location.getAccuracy() : 0f);
			}
		}
	}

	public void onSearch(String searchLocation, final boolean cached_location, Float accuracy) {
		// Fetch weather data for the location with Volley
		// the local stand-in server replaces scheme://host when rallelix.weather.server is set
		final RequestQueue queue = Volley.newRequestQueue(context, new HurlStack(new HurlStack.UrlRewriter() {
			@Override
			public String rewriteUrl(String url) {
				return HTTPCall.serverUrl(url);
			}
		}));
		Locale locale = Locale.getDefault();
		// The path is the location text, which is a "longitude,latitude" pair for GPS. Accuracy is
		// in metres, or 0.0 when unknown or cached. locale swaps '_' for '-', so en_US becomes
		// en-US.
		StringRequest request = new StringRequest(Request.Method.GET, "https://api.weather.example/mobile/"+searchLocation+".json?lang="+locale.getLanguage()+"&locale="+locale.toString().replace('_', '-')+"&version=2&accuracy="+accuracy,

			new Response.Listener<String>() {
				@Override
				public void onResponse(String response) {
					// The response is stored under the widget's configured location key, such as
					// "GPS", and not under the coordinate string. getWeather reads it back by that
					// key.
					DataUtil.setWeather(context, location, response);
					listener.onTaskCompleted(context, appWidgetId, cached_location ? "locationUnavailable" : "");
					queue.stop();
				}
			},
			new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					DataUtil.setWeather(context, location, "");
					listener.onTaskCompleted(context, appWidgetId, "networkUnavailable");
					queue.stop();
				}
			}
		);
		queue.add(request);
	}
}
