/*
 * Shows the latest observations plus hourly and daily forecasts for the configured location in an
 * expandable list. It switches between four layouts through setActualLayout: 1 is no
 * configuration, 2 is no data, 3 is the list, and 4 is fetching. On start it takes the location
 * from a launching widget or creates an initial one, then either reads three stored text files or
 * starts UpdateForecastDataService behind a progress dialog. The service's broadcast, received
 * only while resumed, rereads the files, redraws the screen and notifies widgets. Expanded group
 * positions are tracked by listeners, saved as a comma-separated preference and restored after
 * each redraw.
 */
package com.rallelix.android.weather.forecast;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.Toast;

import com.rallelix.android.weather.Common;
import com.rallelix.android.weather.Config;
import com.rallelix.android.weather.Controller;
import com.rallelix.android.weather.MenuActivity;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.service.UpdateAnimationDataService;
import com.rallelix.android.weather.service.UpdateForecastDataService;
import com.rallelix.android.weather.util.FileLogger;
import com.google.ads.AdRequest;
import com.google.ads.AdView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.ArrayList;

public class ForecastActivity extends MenuActivity {

	private static FileLogger.Logger logger = FileLogger
			.getLogger(ForecastActivity.class.getSimpleName());
	/**
	 * Registered in onResume and unregistered in onPause, so a completion broadcast sent while the
	 * activity is paused is not handled here.
	 */
	private ForecastUpdateReceiver updateReceiver = new ForecastUpdateReceiver();
	private ArrayList<HourlyForecast> hourlyForecastList = null;
	private ArrayList<DailyForecast> dailyForecastList = null;
	/**
	 * Stays null until the first redraw with data, and writeExpandedGroups saves nothing while it
	 * is null, so an earlier saved preference is not overwritten with an empty list.
	 */
	private ArrayList<Integer> expandedGroups = null;
	private String[] latestObservations;
	/**
	 * 0 means the activity was not opened from a widget; it is cleared at the end of onStart, so
	 * later starts use the stored location.
	 */
	private int starterWidgetId;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		starterWidgetId = getIntent().getIntExtra(
				Config.BUNDLE_PARAM_WIDGET_ID, 0);
		screenType = 1;
	}

	@Override
	public void onStart() {
		super.onStart();
		Preferences prefs = Preferences.getInstance(this);
		// A widget id selects the widget's own preference group, e.g. id 17 reads from group "17",
		// and its location, longitude and latitude are copied into the global keys.
		if (starterWidgetId == 0) {
			maybeCreateInitialLocation();
		} else {
			prefs.setPreference("location", prefs.getPreference(
					"" + starterWidgetId, "location"));
			prefs.setPreference("longitude", prefs.getPreference(
					"" + starterWidgetId, "longitude"));
			prefs.setPreference("latitude", prefs.getPreference(
					"" + starterWidgetId, "latitude"));
			setLocationConfigured(true);
		}
		if (stationName == null) {
			stationName = (String) prefs.getPreference("location");
		}
		// readOrFetchData returns true only when it has started a fetch, in which case the
		// fetching layout waits for the broadcast.
		boolean fetching = readOrFetchData(true);
		if (fetching) {
			setContentView(R.layout.fetching);
			setActualLayout(4);
		} else {
			updateScreen(latestObservations, 4);
			// Stored data is shown first and a refresh is started only if Common judges it
			// obsolete, so the user sees old values while new ones load.
			if (Common.isStoredDataObsolete(this)) {
				logger.d("onStart -> updateData");
				updateData();
			}
			else if (lastUIDataUpdatedTimeStamp != -1) {
				// Screen data was read over 90 minutes ago: re-read the stored files
				if (System.currentTimeMillis() - lastUIDataUpdatedTimeStamp > 90 * 60 * 1000) {
					// 90 * 60 * 1000 = 5,400,000 ms; the timestamp is set by readDataFiles and
					// stays -1 until a read has happened through it.
					try {
						latestObservations = readDataFiles();
						updateScreen(latestObservations, 4);
					} catch (IOException e) {
						logger.w("Forecast, unable to read stored data");
					}
				}
			}
		}
		Controller.getInstance().getTracker()
				.trackEvent("Forecast", "onStart", stationName, 0);
		starterWidgetId = 0;
	}

	@Override
	public void onResume() {
		super.onResume();
		IntentFilter intentFilter = new IntentFilter(
				"com.rallelix.weather.android.service.FORECAST_UPDATE");
		// The action string must match the one the update service broadcasts, or the progress
		// dialog is never dismissed by the receiver.
		registerReceiver(updateReceiver, intentFilter);
	}

	@Override
	public void onPause() {
		super.onPause();
		unregisterReceiver(updateReceiver);
	}

	@Override
	public void onRestart() {
		super.onRestart();
		// The ad view exists only while the homescreen layout is shown, so it can be null on other
		// layouts.
		AdView adView = (AdView) findViewById(R.id.homescreen_adView);
		if (adView != null) {
			AdRequest request = new AdRequest();
			adView.loadAd(request);
		}
	}

	@Override
	public void onStop() {
		super.onStop();
		// Saves the expanded groups so the next redraw or start can restore them.
		writeExpandedGroups();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		super.onRestoreInstanceState(savedInstanceState);
	}

	@Override
	public void onCancel(DialogInterface dialog) {
		dismissProgressDialog();
	}

	// -(-) ---------- update screen ---------- (-)-

	private void updateScreen(String latestObservations[], int errorLayout) {
		// The homescreen is used only with at least 14 observation entries; otherwise errorLayout
		// picks nodata (2) or fetching (4). Each layout is inflated only when the current one
		// differs, so the ad loads once per switch.
		if (!locationConfigured) {
			if (this.getActualLayout() != 1) {
				setAndInitContentView(R.layout.noconf);
				setActualLayout(1);
			}
		} else if (latestObservations != null && latestObservations.length >= 14) {
			if (this.getActualLayout() != 3) {
				setAndInitContentView(R.layout.homescreen);
				AdView adView = (AdView) findViewById(R.id.homescreen_adView);
				AdRequest request = new AdRequest();
				adView.loadAd(request);
				setActualLayout(3);
			}
			File fileDir = getFilesDir();
			File latestObservationsFile = new File(fileDir,
					"latest_observations.txt");
			// The file's modification time is passed to the adapter as the data time;
			// File.lastModified returns 0 if the file is absent.
			long timeStamp = latestObservationsFile.lastModified();

			ExpandableListView explist = (ExpandableListView) findViewById(R.id.homescreen_explist);
			// Listeners are reattached on every redraw because the adapter and view may be new.
			explist.setOnItemSelectedListener(new ForecastAdapterSelectionListener());
			explist.setOnGroupCollapseListener(new ForecastAdapterCollapseListener());
			explist.setOnGroupExpandListener(new ForecastAdapterExpandListener());
			updateStationName();
            ExpandableForecastAdapter expListAdapter = new ExpandableForecastAdapter(this, timeStamp, latestObservations,
					dailyForecastList, hourlyForecastList);
			explist.setAdapter(expListAdapter);
			// Must run after setAdapter, since it asks the adapter for child counts and expands
			// groups through it.
			readExpandedGroups(explist);
		} else if (errorLayout == 2) {
			setAndInitContentView(R.layout.nodata);
			setActualLayout(2);
		} else if (errorLayout == 4) {
			setAndInitContentView(R.layout.fetching);
			setActualLayout(4);
		} else {
			logger.e("Unidentified error layout!");
		}
	}

	// -(-) ---------- read / fetch data ---------- (-)-

	// return true if need to fetch; latestObservations are returned to a global
	// field
	private boolean readOrFetchData(boolean initial) {
		// Unconfigured returns false, so onStart calls updateScreen, which then shows the noconf
		// layout.
		if (!locationConfigured) {
			return false;
		} else {
			String newStationName = (String) Preferences.getInstance(this)
					.getPreference("location");
			stationName = newStationName;
			// always refresh when started from a widget
			if (stationName != null && stationName.equals(newStationName)
					&& starterWidgetId == 0) {
				// Any IOException or missing observations starts a fetch and returns true; the
				// forecast lists are still replaced by whatever was read.
				try {
					stationName = newStationName;
					latestObservations = Common.readLatestObservations(
							getFilesDir(), "latest_observations.txt");
					hourlyForecastList = Common.readHourlyForecast(this,
							"hourly_forecast.txt");
					dailyForecastList = Common.readDailyForecast(getFilesDir(),
							"daily_forecast.txt");
					if (latestObservations == null) {
						updateData();
						return true;
					} else {
						return false; // we have the latestObservations
					}
				} catch (IOException e) {
					logger.d("readOrFetchData", e);
					logger.e("readOrFetchData IOException -> updateData");
					updateData();
					return true;
				}
			} else {
				// This branch also covers a null location preference, which always triggers a
				// fetch.
				logger.e("readOrFetchData stationName null or changed -> updateData");
				updateData();
				stationName = newStationName;
				return true;
			}
		}
	}

	private void readExpandedGroups(ExpandableListView expList) {
		// A fresh list is started on each redraw; the expand listener fills it as groups are
		// expanded below.
		expandedGroups = new ArrayList<Integer>();
		Preferences prefs = Preferences.getInstance(this);
		String expandedGroupString = (String) prefs
				.getPreference("expanded_groups");
		if (expandedGroupString != null) {
			// For example "0,2" expands groups 0 and 2 when they have children; pieces that are
			// not numbers are skipped.
			String groups[] = expandedGroupString.split(",");
			ExpandableListAdapter expAdapter = expList
					.getExpandableListAdapter();
			for (int i = 0; i < groups.length; i++) {
				try {
					int groupPosition = Integer.parseInt(groups[i]);
					if (expAdapter.getChildrenCount(groupPosition) > 0) {
						expList.expandGroup(groupPosition);
					}
				} catch (NumberFormatException nfe) {
					/* ignore */
				}
			}
		}
	}

	/**
	 * Joins the list with commas, e.g. [0, 2] becomes "0,2"; an empty list stores "", which
	 * expands nothing on the next read.
	 */
	private void writeExpandedGroups() {
		if (expandedGroups != null) {
			StringBuffer sb = new StringBuffer("");
			for (int i = 0; i < expandedGroups.size(); i++) {
				if (i > 0) {
					sb.append(",");
				}
				sb.append(expandedGroups.get(i));
			}
			Preferences prefs = Preferences.getInstance(this);
			prefs.setPreference("expanded_groups",
					new String(sb));
		}

	}

	/**
	 * Stamps lastUIDataUpdatedTimeStamp only after all three reads succeed, feeding the 90-minute
	 * reread check in onStart.
	 */
	private String[] readDataFiles() throws FileNotFoundException, IOException {
		String[] data = Common.readLatestObservations(getFilesDir(),
				"latest_observations.txt");
		hourlyForecastList = Common.readHourlyForecast(this,
				"hourly_forecast.txt");
		dailyForecastList = Common.readDailyForecast(getFilesDir(),
				"daily_forecast.txt");
		lastUIDataUpdatedTimeStamp = System.currentTimeMillis();
		return data;
	}

	@Override
	protected void refreshData() {
		// Saved before the refresh so the expansion state survives the later rebuild of the list.
		writeExpandedGroups();
		if (!locationConfigured) {
			maybeCreateInitialLocation();
		} else {
			logger.d("refreshData location configured -> updateData");
			updateData();
		}
	}

	@Override
	protected void beforeStartLocationFix() {
		writeExpandedGroups();
	}

	@Override
	protected void loadDataForNewLocation() {
		logger.d("loadDataForNewLocation -> updateData");
		updateData();
	}

	@Override
	protected void locationFetched() {
		logger.d("locationFetched -> updateData");
		updateData();
	}

	@Override
	protected void backFromSettings() {
		Preferences prefs = Preferences.getInstance(ForecastActivity.this);
		String newMeasureSetting = (String) prefs.getPreference("measure");
		// A change of units refreshes all data, while a change only to the rain or cloud settings
		// restarts just the animation data service.
		if (!oldMeasureSettings.equalsIgnoreCase(newMeasureSetting)) {
			// Units changed -> refresh all
			updateData();
		} else {
			// Animation settings changed
			String newRainSetting = (String) prefs.getPreference("rain");
			String newCloudSetting = (String) prefs.getPreference("cloud");
			if (!oldCloudSettings.equalsIgnoreCase(newCloudSetting)
					|| !oldRainSettings.equalsIgnoreCase(newRainSetting)) {

				ComponentName startedService = startService(new Intent(
						ForecastActivity.this,
						UpdateAnimationDataService.class));
				if (startedService == null) {
					logger.e("UpdateForecastDataService start failed!");
				}
			}
		}
	}
	
	@Override
	protected void backFromPOISelect() {
		 if(locationConfigured){
			 updateData();
		 }
	}

	private void updateData() {
		// The dialog is dismissed by the receiver, by onCancel, or right away if the service could
		// not be started.
		showProgressDialog();
		ComponentName startedService = startService(new Intent(this,
				UpdateForecastDataService.class));
		if (startedService == null) {
			logger.e("UpdateForecastDataService start failed!");
			dismissProgressDialog();
		}
	}

	@Override
	public void setLocationConfigured(boolean configured) {
		locationConfigured = configured;
	}

	// ---------------------------------
	// START inner classes
	// --------------------------------
	class ForecastAdapterSelectionListener implements
			AdapterView.OnItemSelectedListener {

		@Override
		public void onItemSelected(AdapterView<?> parent, View view,
				int position, long id) {
			// Position 0 is the header item, so selection moves to position 1.
			if (position == 0) {  // skip the header item
				parent.setSelection(1);
			}
		}

		@Override
		public void onNothingSelected(AdapterView<?> parent) {
			// noop
		}
	}

	class ForecastAdapterCollapseListener implements
			ExpandableListView.OnGroupCollapseListener {
		@Override
		public void onGroupCollapse(int groupPosition) {
			// Boxing to Integer selects List.remove(Object), which removes by value; remove(int)
			// would delete by index instead.
			expandedGroups.remove(new Integer(groupPosition));
		}
	}

	class ForecastAdapterExpandListener implements ExpandableListView.OnGroupExpandListener {

		@Override
		public void onGroupExpand(int groupPosition) {
			Integer group = new Integer(groupPosition);
			// The contains check keeps each group position in the list once.
			if (!expandedGroups.contains(group)) {
				expandedGroups.add(group);
			}
		}
	}

	public class ForecastUpdateReceiver extends BroadcastReceiver {
		@Override
		public void onReceive(Context context, Intent intent) {
			dismissProgressDialog();
			// The lists are cleared first so a failed read leaves no stale forecasts for later
			// redraws.
			String data[] = null;
			hourlyForecastList = null;
			dailyForecastList = null;
			boolean success = true;
			try {
				data = readDataFiles();
			} catch (FileNotFoundException e) {
				logger.e(e.getMessage(), e);
				success = false;
			} catch (IOException e) {
				logger.e(e.getMessage(), e);
				success = false;
			}
			// On failure the nodata layout is forced directly; on success errorLayout 2 makes
			// short observation data show nodata rather than fetching.
			if (!success) {
				Toast.makeText(context, getString(R.string.network_error),
						Toast.LENGTH_LONG).show();
				setAndInitContentView(R.layout.nodata);
				setActualLayout(2);
			} else {
				updateScreen(data, 2);
			}
			// Widgets are notified whether or not the read succeeded.
			Common.notifyWidgetNetForced(context);
		}
	}
	// END inner classes
}
