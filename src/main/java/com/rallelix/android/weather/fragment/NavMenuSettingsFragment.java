/*
 * Shows a settings screen with two read-only text fields, one for the measurement unit and one for
 * the widget refresh interval, each of which opens a single-choice dialog when tapped. The dialog
 * reports the chosen position back through onPositiveButtonPressed, which looks up the value at
 * that position in a resource array and writes it to Preferences. Changing the measure posts a
 * MEASURE_SETTING_CHANGED event, sets the data_refresh_needed flag and starts APIService to update
 * the widget. Changing the interval reschedules the widget refresh alarm. Both fields are
 * refreshed by posting an UPDATE_UI message to mHandler, whose updateUI maps the stored
 * preferences back to display titles.
 */
package com.rallelix.android.weather.fragment;

import android.content.ComponentName;
import android.content.Intent;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.rallelix.android.weather.Dialogs;
import com.rallelix.android.weather.Event;
import com.rallelix.android.weather.RallelixWeatherApplication;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.service.api.APIService;
import com.rallelix.android.weather.util.MeasureUnitHelper;
import com.rallelix.android.weather.widget.WidgetHelper;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

/**
 * Acts as a MainActivity listener, although both of those callbacks are empty, and as the listener
 * for the dialogs it opens.
 */
public class NavMenuSettingsFragment extends BaseFragment implements MainActivity.MainListener, Dialogs.DialogListener {

    private static final String TAG = NavMenuSettingsFragment.class.getSimpleName();

    /**
     * The only message code that mHandler acts on.
     */
    public static final int UPDATE_UI = 0x01;

    private EditText inputUnits;

    /**
     * Fills the chooser with the measure titles in resource order. The position the user picks is
     * later used as an index into preference_measure_values, so the titles and values arrays must
     * have the same length and order.
     */
    private View.OnClickListener measuresSettingOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            Bundle choiceBundle = new Bundle();
            String[] measureTitles =  getResources().getStringArray(R.array.preference_measure_titles);
            ArrayList<String> choices = new ArrayList<String>();
            for (String measureTitle : measureTitles) {
                choices.add(measureTitle);
            }
            choiceBundle.putStringArrayList("EXTRA_CHOICE_VALUES", choices);

            Dialogs.showValueChooser(
                    getContext(),
                    NavMenuSettingsFragment.this,
                    getChildFragmentManager(),
                    R.id.dialog_settings_measure,
                    0,
                    choiceBundle);
        }
    };


    private EditText inputWidgetUpdate;

    /**
     * Same flow as the measure chooser, but for the refresh interval. The titles must line up with
     * preference_widget_update_frequency_values, because onPositiveButtonPressed indexes that
     * array with the chosen position.
     */
    private View.OnClickListener widgetUpdateOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View view) {

            Bundle choiceBundle = new Bundle();
            String[] updateFrequencyTitles =  getResources().getStringArray(R.array.preference_widget_update_frequency_titles);
            ArrayList<String> choices = new ArrayList<String>();
            for (String updateFrequencyTitle : updateFrequencyTitles) {
                choices.add(updateFrequencyTitle);
            }
            choiceBundle.putStringArrayList("EXTRA_CHOICE_VALUES", choices);

            Dialogs.showValueChooser(
                    getContext(),
                    NavMenuSettingsFragment.this,
                    getChildFragmentManager(),
                    R.id.dialog_settings_widget_update,
                    0,
                    choiceBundle);
        }
    };


    /**
     * Android re-creates fragments through their public no-argument constructor, so this
     * constructor must stay.
     */
    public NavMenuSettingsFragment() {}

    public static NavMenuSettingsFragment newInstance() {

        NavMenuSettingsFragment fragment = new NavMenuSettingsFragment();

        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Set has option menu
        setHasOptionsMenu(true);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public boolean onBackPressed() {
        return false;
    }

    @Override
    public void locationChanged() {

    }

    @Override
    public void settingsChanged() {

    }

    @Override
    public @Nullable View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        final View rootView = inflater.inflate(R.layout.fragment_menu_settings, container, false);

        inputUnits = (EditText) rootView.findViewById(R.id.inputUnits);
        // Turning off focus and the cursor stops the keyboard from opening, so a tap only fires
        // the click listener and the field behaves as a button.
        inputUnits.setFocusable(false);
        inputUnits.setFocusableInTouchMode(false);
        inputUnits.setCursorVisible(false);
        inputUnits.setOnClickListener(measuresSettingOnClickListener);

        inputWidgetUpdate = (EditText) rootView.findViewById(R.id.inputWidgetUpdate);
        inputWidgetUpdate.setFocusable(false);
        inputWidgetUpdate.setFocusableInTouchMode(false);
        inputWidgetUpdate.setCursorVisible(false);
        inputWidgetUpdate.setOnClickListener(widgetUpdateOnClickListener);

        // Schedule update UI
        scheduleUpdateUI();

        return rootView;
    }

    @Override
    public void onPrepareOptionsMenu(Menu menu) {
        // Hide the GPS menu item

        MenuItem menuItem = menu.findItem(R.id.action_gps);
        if (menuItem != null) {
            menuItem.setVisible(false);
        }
    }

    @Override
    protected String getLogTag() {
        return TAG;
    }

    @Override
    protected void reloadData(boolean forced) {

    }

    /**
     * Removing any pending UPDATE_UI first means several calls in a row lead to a single updateUI
     * run.
     */
    @Override
    protected void scheduleUpdateUI() {

        // Send message
        mHandler.removeMessages(UPDATE_UI);
        Message updateUIMessage = mHandler.obtainMessage(UPDATE_UI);
        mHandler.sendMessage(updateUIMessage);
    }

    /**
     * A Handler built with no arguments binds to the looper of the creating thread, so updateUI
     * runs on that thread.
     */
    private Handler mHandler = new Handler() {

        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case UPDATE_UI:
                    updateUI();
                    break;
            }
        }
    };

    private void updateUI() {

        Log.d(TAG, "updateUI");

        // The message may be handled after the fragment has detached, and getResources on a
        // detached fragment throws IllegalStateException.
        if (getActivity() == null) {
            return;
        }

        // Retrieve resources
        Resources res = getResources();

        // Measures setting
        int measureIndex = MeasureUnitHelper.getMeasureIndex(RallelixWeatherApplication.getAppContext());
        String[] titles = res.getStringArray(R.array.preference_measure_titles);
        inputUnits.setText(titles[measureIndex]);

        // Widget update frequency
        String valueKey = (String) Preferences.getInstance(RallelixWeatherApplication.getAppContext()).getPreference("widget_refresh_interval");
        String[] values = res.getStringArray(R.array.preference_widget_update_frequency_values);
        // Finds the stored value's position in the values array and shows the title at that same
        // position. For example, if the stored value equals values[2], titles[2] is displayed.
        int index = MeasureUnitHelper.getValueIndex(valueKey, values);
        titles = res.getStringArray(R.array.preference_widget_update_frequency_titles);
        inputWidgetUpdate.setText(titles[index]);
    }

    @Override
    public void onPositiveButtonPressed(int id, Bundle extras) {

        // The key spelling must match the one Dialogs uses when it fills the extras.
        int chosenIndex = extras.getInt("EXTRA_CHOOSEN_INDEX");
        Log.d(TAG, "onPositiveButtonPressed id:" + id + " chosenIndex:" + chosenIndex);

        Preferences preferences = Preferences.getInstance(RallelixWeatherApplication.getAppContext());
        Resources res = getResources();

        boolean measureChanged = false;

        switch (id) {
            case R.id.dialog_settings_measure:
                String storedMeasure = (String) preferences.getPreference("measure");
                String[] measures = res.getStringArray(R.array.preference_measure_values);
                // The measure preference is written, and the follow-up work triggered, only when
                // the chosen value differs from the stored one.
                if (!storedMeasure.equals(measures[chosenIndex])) {
                    preferences.setPreference("measure", measures[chosenIndex]);
                    measureChanged = true;
                }
                break;

            case R.id.dialog_settings_widget_update:

                String[] updateFrequencyValues = res.getStringArray(R.array.preference_widget_update_frequency_values);
                // Unlike the measure, the interval is written and the alarm rescheduled even when
                // the same value is picked again.
                preferences.setPreference("widget_refresh_interval", updateFrequencyValues[chosenIndex]);
                WidgetHelper.scheduleRefreshAlarm(RallelixWeatherApplication.getAppContext());

                break;
        }

        if (measureChanged) {

            // Posting event to invalidate views showing measurement units
            EventBus.getDefault().post(new Event(Event.EventCode.MEASURE_SETTING_CHANGED, Event.EventState.SUCCESSFUL, Event.EventCause.NOT_SPECIFIED));
            // Setting that data needs to be refreshed
            preferences.setPreference("data_refresh_needed", Boolean.TRUE);
            // Start API service to update widget
            Intent requestIntent = new Intent(getContext(), APIService.class);
            requestIntent.setAction("com.rallelix.android.weather.ACTION_WIDGET_UPDATE");
            // startService returns null when the service cannot be found; that case is only
            // logged.
            ComponentName startedService = getContext().startService(requestIntent);
            if (startedService == null) {
                Log.e(TAG, "ACTION_WIDGET_UPDATE start failed!");
            }
        }

        // Refreshes both fields so they show the value just chosen.
        scheduleUpdateUI();
    }

    @Override
    public void onNegativeButtonPressed(int id, Bundle extras) {

        // A cancelled dialog only logs; no preference changes.
        int chosenIndex = extras.getInt("EXTRA_CHOOSEN_INDEX");
        Log.d(TAG, "onNegativeButtonPressed id:" + id + " chosenIndex:" + chosenIndex);
    }
}
