/*
 * Shows the settings screen backed by the "Rallelix_prefs" shared-preferences file and keeps each
 * list preference's summary showing the title of its current value. onCreate binds the preference
 * manager to that file, inflates the screen, registers this activity as a change listener and then
 * seeds four list preferences from the Preferences store. onDestroy unregisters the listener. Each
 * later change updates the summary, and a change to the widget refresh interval also reschedules
 * the widget refresh alarm.
 */
package com.rallelix.android.weather.preference;

import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.preference.ListPreference;
import android.preference.Preference;
import android.preference.PreferenceActivity;
import android.preference.PreferenceManager;

import com.rallelix.android.weather.Common;
import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.widget.WidgetScheduler;

public class RallelixPreferenceActivity extends PreferenceActivity implements SharedPreferences.OnSharedPreferenceChangeListener {
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		PreferenceManager prefMgr = getPreferenceManager();
		// Must run before addPreferencesFromResource so the screen's preferences read and write
		// the "Rallelix_prefs" file, the same file the listener below watches.
		prefMgr.setSharedPreferencesName("Rallelix_prefs");
		setContentView(R.layout.preference);
		addPreferencesFromResource(R.xml.preferences);
		SharedPreferences prefs = getSharedPreferences("Rallelix_prefs", MODE_PRIVATE);
		// Paired with the unregister call in onDestroy, so the listener only gets callbacks while
		// the activity exists.
		prefs.registerOnSharedPreferenceChangeListener(this);
		
		setupView();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		SharedPreferences prefs = getSharedPreferences("Rallelix_prefs", MODE_PRIVATE);
		prefs.unregisterOnSharedPreferenceChangeListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// For a key with no preference on this screen, findPreference yields null, and instanceof
		// is false for null, so that change is ignored.
		Preference pref = findPreference(key);
		if (pref instanceof ListPreference) {
			ListPreference listPref = (ListPreference) pref;
			// getEntry gives the display title that matches the newly stored value, so the summary
			// shows a readable label, not the raw value.
			pref.setSummary(listPref.getEntry());
			
			if(key.equalsIgnoreCase("widget_refresh_interval")) {
				// The application context is passed, so scheduling does not depend on this
				// activity staying alive.
				WidgetScheduler.scheduleRefreshAlarm(RallelixWeatherApplication.getAppContext());
			}
		}
	}

	/**
	 * Relies on the titles and values arrays being parallel: if val is the second entry of values,
	 * titles[1] is returned. When getValueIndex reports a negative index, the method returns null.
	 */
	private String getTitleForValue(String val, int titlesArrayResId, int valuesArrayResId) {
		Resources res = getResources();
		String[] values = res.getStringArray(valuesArrayResId);
		int index = Common.getValueIndex(val, values);
		if (index < 0) {
			return null;
		}

		String[] titles = res.getStringArray(titlesArrayResId);

		String title = titles[index];
		return title;
	}

	/**
	 * Repeats the same three steps for each key: read the stored string, select it in the
	 * ListPreference, and show its title as the summary. The rain and cloud keys share the
	 * animation-mode arrays.
	 */
	private void setupView() {
		Preferences prefs = Preferences.getInstance(this);
		String id = (String) prefs.getPreference("measure");
		ListPreference listPref = (ListPreference) findPreference("measure");
		listPref.setValue(id);
		String title = getTitleForValue(id, R.array.preference_measure_titles, R.array.preference_measure_values);
		listPref.setSummary(title);
		
		id = (String) prefs.getPreference("widget_refresh_interval");
		listPref = (ListPreference) findPreference("widget_refresh_interval");
		listPref.setValue(id);
		title = getTitleForValue(id, R.array.preference_widget_update_frequency_titles, R.array.preference_widget_update_frequency_values);
		listPref.setSummary(title);
		
		id = (String) prefs.getPreference("rain");
		listPref = (ListPreference) findPreference("rain");
		listPref.setValue(id);
		title = getTitleForValue(id, R.array.preference_animation_mode_titles, R.array.preference_animation_mode_values);
		listPref.setSummary(title);
		
		id = (String) prefs.getPreference("cloud");
		listPref = (ListPreference) findPreference("cloud");
		listPref.setValue(id);
		title = getTitleForValue(id, R.array.preference_animation_mode_titles, R.array.preference_animation_mode_values);
		listPref.setSummary(title);
	}
}
