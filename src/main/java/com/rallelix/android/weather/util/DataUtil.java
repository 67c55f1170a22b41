/*
 * Stores and reads weather JSON in the default SharedPreferences under "weatherData" plus a
 * location key. getWeather parses that JSON into a WidgetLocation holding CurrentConditions, Day
 * and Hour items; the class also supplies unit-conversion and formatting helpers. setWeather is
 * the write path FetchDataVolley uses, and it skips empty data. A failed fetch therefore leaves
 * the earlier weather in place. writeLocation and getLocation keep the last GPS position as a
 * "longitude,latitude" string, which FetchDataVolley uses when no fresh fix is available.
 */
package com.rallelix.android.weather.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.location.Location;
import android.preference.PreferenceManager;
import android.util.Log;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.data.CurrentConditions;
import com.rallelix.android.weather.data.Day;
import com.rallelix.android.weather.data.Hour;
import com.rallelix.android.weather.data.WidgetLocation;
import com.rallelix.android.weather.interfaces.WidgetItem;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DataUtil {

	private static boolean weatherExists(Context context, String locationKey) {
		return PreferenceManager.getDefaultSharedPreferences(context).contains("weatherData"+locationKey);
	}

	private static void writeData(Context context, String locationKey, String data) {
		// commit writes synchronously, so the data is saved before FetchDataVolley notifies its
		// listener.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("weatherData"+locationKey, data).commit();
	}

	public static void cleanWidgetData(Context context, int appWidgetId) {
		// Only the widget's preference and theme entries are removed; stored weather data stays.
		// apply writes in the background.
		PreferenceManager.getDefaultSharedPreferences(context).edit()
				.remove("widgetPreference"+appWidgetId)
				.remove("widgetTheme"+appWidgetId)
				.apply();
	}

	public static void setWeather(Context context, String locationKey, String data) {
		if (locationKey != "" && !data.isEmpty()) {
			writeData(context, locationKey, data);
		}
	}

	/**
	 * A missing entry gives a WidgetLocation named with the error string, with an empty id, no
	 * items and zero counts.
	 */
	public static WidgetLocation getWeather(Context context, String preference) {
		JSONArray   daily   = null;
		JSONArray   hourly  = null;
		JSONObject  nowcast = null;
		String		result  = null;
		String 		error   = context.getResources().getString(R.string.error);
		String 		name    = error;
		String		locationId = "";
		int 		i = 0;
		boolean		current = false;
		int			day 	= 0;
		List<WidgetItem> locWarnings = new ArrayList<>();

		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		String pref = "weatherData" + preference;

		result = settings.getString(pref, "");
		if (result != "") {
			try {
				JSONObject rootObj = new JSONObject(result);
				locationId = rootObj.getString("location_id");
				name = rootObj.getString("name");

				// Nowcast
				nowcast = rootObj.getJSONObject("nowcast");
				// Items are added in a fixed order: one current-conditions item, then one item per
				// day, then one per hour. The current flag and the day count passed to
				// WidgetLocation mark where each group begins.
				locWarnings.add(new CurrentConditions(
						nowcast.getString("time"),
						nowcast.getString("symb"),
						nowcast.getInt("temp"),
						nowcast.getInt("flike"),
						nowcast.getInt("winds"),
						nowcast.getInt("winds_max"),
						nowcast.getInt("windd")
				));
				current = true;	// exists!

				// One plus the number of parsed days
				day = 1;
				daily = rootObj.getJSONArray("daily");
				for (; i < daily.length(); i++) {
					JSONObject json = daily.getJSONObject(i);
					locWarnings.add(new Day(
							json.getString("time"),
							json.getString("symb"),
							json.getInt("temp_min"),
							json.getInt("temp_max"),
							json.getInt("wind_speed"),
							-999,
							json.getInt("wind_dir")
					));
					day++;
				}

				// Only the H1 array of the hourly object is read.
				JSONObject hourlyObject = rootObj.getJSONObject("hourly");
				hourly = hourlyObject.getJSONArray("H1");
				for (int j = 0; j < hourly.length(); j++) {
					JSONObject json = hourly.getJSONObject(j);
					locWarnings.add(new Hour(
							json.getString("time"),
							json.getString("symb"),
							json.getInt("temp"),
							json.getInt("wind_speed"),
							json.getInt("wind_speed_max"),
							json.getInt("wind_dir")
					));
				}
			} catch (JSONException e) {
				// A parse error keeps every item added before the failing field, and current and
				// day reflect how far parsing got. For example, a failure inside the third day
				// leaves current true and day at 3.
				Log.d("CONFIG", "unable to parse json - " + locationId +" - "+ name +" - "+ result);
				// Short raw data is shown in place of the location name
				if (result.length() < 50)
					name = result;
			}
		}

	    // The fourth argument is 1 when the nowcast was parsed and 0 otherwise. day stays 0 when
	    // parsing stopped before the daily array.
	    return new WidgetLocation(locationId, name, locWarnings, current? 1: 0, day);
	}

	static public int celsiusToFahrenheit(int celsius) {
		// The result is rounded to the nearest degree: 21 °C gives 69.8, which rounds to 70.
		return (int)Math.round(celsius * 1.8 + 32);
	}

	static public int msToKmh(int metric) {
		// For example, 5 m/s × 3.6 gives 18 km/h.
		return (int)Math.round(metric * 3.6);
	}

	static public int msToKn(int metric) {
		return (int)Math.round(metric * 1.943844);
	}

	static public int msToMph(int metric) {
		// This divides by 0.44704 m/s per mph: 10 m/s gives 22.37, which rounds to 22 mph.
		return (int)Math.round(metric / 0.44704);
	}

	static public int msToBft(int metric) {
		// Upper wind speed limits (m/s) of Beaufort forces 0-11
		double[] bft = {0.5, 1.5, 3.4, 5.5, 7.9, 10.7, 13.8, 17.1, 20.7, 24.4, 28.4, 32.6};

		for (int i = 0; i < bft.length; i++) {
			// The first force whose upper limit exceeds the speed is returned. For example, 6 m/s
			// is not below 5.5 but is below 7.9, so it gives force 4; negative speeds give 0.
			if (metric < bft[i]) {
				return Math.round(i);
			}
		}

		// Speeds of 33 m/s and above reach force 12.
		return 12;
	}

	static public int msToType(String windUnit, int ms) {
		switch (windUnit) {
			case "kmh": 	return msToKmh(ms);
			case "kn":		return msToKn(ms);
			case "mph":		return msToMph(ms);
			case "bft":     return msToBft(ms);
			case "ms":		return ms;
			// An unknown unit name returns -1 rather than throwing.
			default:    	return -1;
		}
	}

	// Mapping wind direction in degrees to the nearest wind icon symbol with direction
	static public String mapWindDirectionToSymbol(int degrees, String symbolSet) {
		int closestDirection = 0;

		// Distance is the angular difference around the circle, and strict < keeps the earlier entry on a
		// tie. For example, 100° picks 90° and returns symbolSet + "90".
		int[] directions = {0, 135, 180, 225, 270, 315, 45, 90};
		for (int direction : directions) {
			// Distances wrap around the circle. For example, 350° is 10° from 0° but 35° from
			// 315°, so it keeps 0 and returns symbolSet + "0".
			int distance = Math.min(Math.abs(direction - degrees), 360 - Math.abs(direction - degrees));
			int closestDistance = Math.min(Math.abs(closestDirection - degrees), 360 - Math.abs(closestDirection - degrees));
			if (distance < closestDistance) {
				closestDirection = direction;
			}
		}

		return symbolSet + closestDirection;
	}

	static public String formatTemperature(Context context, int degree) {
		// Quotes are stripped from the stored unit before the comparison. Any value other than F
		// returns the Celsius input unchanged.
		return (SharedNativePreferences.get(context, "temperatureUnit").replace("\"","")).equals("F") ? celsiusToFahrenheit(degree)+"°" : degree+"°";
	}

	static public String symbolToDescription(Context context, String symbol) {
		// Skip the first character and return 'obs_' followed by at most the next 3 characters
		String description;
		try {
			// A null or empty symbol throws here and is caught, giving "". For example, "d04n"
			// yields "obs_04n", and "d10d4", with four characters left after the first, is cut to
			// "obs_10d".
			String symbolSub = symbol.substring(1);
			if (symbolSub.length() >= 4) {
				description = "obs_" + symbolSub.substring(0,3);
			} else {
				description = "obs_" + symbolSub;
			}
		} catch (Exception e) {
			description = "";
			Log.w("symbolToDescription", "Error in symbolToDescription for symbol: " + symbol  + e.getMessage());
		}
		return description;
	}

	public static void writeLocation(Context context, Location location) {
		// The position is stored longitude first, the order FetchDataVolley uses in its request
		// path.
		PreferenceManager.getDefaultSharedPreferences(context).edit().putString("lastLocation",  location.getLongitude()+","+location.getLatitude()).commit();
	}

	public static String getLocation(Context context) {
		SharedPreferences settings = PreferenceManager.getDefaultSharedPreferences(context);
		// Null means no position has been saved yet; in that case FetchDataVolley reports
		// locationUnavailable.
		return settings.getString("lastLocation", null);
	}
}
