/*
 * Widget configuration screen: restores a widget's theme, opacity and forecast mode, lists
 * selectable locations, and gates the finish button on location permission when the "GPS" row is
 * chosen. onCreate builds the UI and calls loadWidgetSettings, which subclasses override. It fills
 * the location list from GPS, favorites and recents stored as JSON in a private preferences file,
 * and wires the three buttons to ButtonClickListener. Picking a row goes through selectLocation,
 * which sets preferenceValue and permissionGranted; these fields, plus appWidgetId, are what the
 * finish button reads when it saves. Permission requests return through
 * onRequestPermissionsResult, which can enable the finish button later.
 */
package com.rallelix.android.weather.activity;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import com.rallelix.android.weather.DrawableIds;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.StringIds;
import com.rallelix.android.weather.adapter.ConfigurationListAdapter;
import com.rallelix.android.weather.data.ListItemData;
import com.rallelix.widgetmodule.util.LocaleFormatter;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConfigurationActivity extends Activity {
    /**
     * Widget id from the launching intent: 0 when the intent has no extras, INVALID_APPWIDGET_ID
     * when the extras lack the id.
     */
    public int appWidgetId;
    /**
     * Position of the chosen row in locations, or -1 for none. It is static, so every instance
     * shares it, and onCreate resets it unless the screen was reopened from a widget.
     */
    public static int selectedLocation = -1;
    /**
     * Rows shown in the list: the "GPS" row at index 0, then favorites, then recents whose id is
     * not already present.
     */
    public ArrayList locations;
    /**
     * Id of the chosen row, e.g. "GPS" or a location_id; the finish button saves it as the
     * widget's location.
     */
    public String preferenceValue;

    /**
     * True once the chosen row may be saved: any fixed location, or "GPS" with location access
     * held.
     */
    public boolean permissionGranted = false;

    /**
     * The two theme groups share one mutable flag, held in a one-element array so both listeners
     * see the same value. Listeners are attached before the saved theme is checked, so restoring
     * it also clears the other group and sets the opacity row's visibility.
     */
    public void loadWidgetSettings(int widgetId) {
        ((TextView)findViewById(R.id.theme_text)).setText(StringIds.theme);
        ((RadioButton)findViewById(R.id.radio_theme_dark)).setText(StringIds.theme_dark);
        ((RadioButton)findViewById(R.id.radio_theme_light)).setText(StringIds.theme_light);
        ((RadioButton)findViewById(R.id.radio_theme_transparent)).setText(StringIds.theme_transparent);

        RadioGroup themeGroup = findViewById(R.id.radio_theme);
        RadioGroup themeGroup2 = findViewById(R.id.radio_theme_2);
        LinearLayout transparencyContainer = findViewById(R.id.transparency_container);
        final boolean[] isUpdating = {false};

        themeGroup.setOnCheckedChangeListener(new ThemeRadioListener(isUpdating, themeGroup2, transparencyContainer, 0));
        themeGroup2.setOnCheckedChangeListener(new ThemeRadioListener(isUpdating, themeGroup, transparencyContainer, 1));

        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int savedTheme = p.getInt("widgetTheme" + widgetId, 0);

        // 0 and 1 check dark and light in the first group and 2 checks transparent in the second;
        // any other value leaves both groups unchecked.
        switch (savedTheme) {
            case 0:
                themeGroup.check(R.id.radio_theme_dark);
                break;
            case 1:
                themeGroup.check(R.id.radio_theme_light);
                break;
            case 2:
                themeGroup2.check(R.id.radio_theme_transparent);
                break;
        }

        ((TextView)findViewById(R.id.transparency_text)).setText(StringIds.backgroundOpacity);

        ((TextView)findViewById(R.id.mode_text)).setText(StringIds.forecast);
        ((RadioButton)findViewById(R.id.radio_mode_hourly)).setText(StringIds.hourly);
        ((RadioButton)findViewById(R.id.radio_mode_daily)).setText(StringIds.daily);

        RadioGroup modeGroup = findViewById(R.id.radio_mode);
        p = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        int savedMode = p.getInt("widgetMode" + widgetId, 0);

        // 0 is hourly and 1 daily, matching the child index ButtonClickListener saves; other
        // values check nothing.
        switch (savedMode) {
            case 0:
                modeGroup.check(R.id.radio_mode_hourly);
                break;
            case 1:
                modeGroup.check(R.id.radio_mode_daily);
                break;
        }

        ((TextView)findViewById(R.id.location_text)).setText(StringIds.location);
    }

    /**
     * Returns whether location access is already held. If it is not, this starts a request and
     * returns false, and the outcome arrives later in onRequestPermissionsResult.
     */
    public final boolean checkLocationPermission() {
        String[] permissions = new String[1];

        // From Android 10 the widget needs foreground access (fine or coarse) plus background
        // access, asked for in two steps after an explanatory dialog.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            if ((checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)
                    && checkSelfPermission(Manifest.permission.ACCESS_BACKGROUND_LOCATION) == PackageManager.PERMISSION_GRANTED) {
                return true;
            }

            AlertDialog.Builder builder = new AlertDialog.Builder(this);
            builder.setTitle(StringIds.widgetLocationPermissionTitle);
            builder.setMessage("This app collects location data to enable widgets even when the app is closed or not in use. Location tracking widgets require 'allow all the time' location access to work properly on Android 10 or later.");
            builder.setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // code 1: foreground access first, then background access under code 0
                    ActivityCompat.requestPermissions(ConfigurationActivity.this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}, 1);
                }
            });
            builder.show();
            return false;
        }

        // Before Android 10, fine location alone is enough.
        if (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED) {
            return true;
        }

        permissions[0] = Manifest.permission.ACCESS_FINE_LOCATION;
        // onRequestPermissionsResult handles code 0 by enabling the finish button on a grant.
        ActivityCompat.requestPermissions(this, permissions, 0);
        return false;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.configure_widget);
        // The result is marked cancelled up front so that backing out removes the newly placed
        // widget; the finish button replaces it with RESULT_OK.
        setResult(RESULT_CANCELED);

        Bundle extras = getIntent().getExtras();
        int widgetId = 0;
        if (extras != null) {
            widgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        // the finish button saves the settings under this id
        appWidgetId = widgetId;

        SeekBar transparencySlider = findViewById(R.id.transparency_slider);
        TextView transparencyValue = findViewById(R.id.transparency_value);
        SharedPreferences p = PreferenceManager.getDefaultSharedPreferences(getApplicationContext());
        // Opacity defaults to 85 for a widget with no saved value. The label is set here because
        // the listener is attached after setProgress and would not see this first value.
        int widgetTransparencyValue = p.getInt("widgetThemeTransparency" + widgetId, 85);
        transparencySlider.setProgress(widgetTransparencyValue);
        transparencyValue.setText(LocaleFormatter.INSTANCE.formatPercent(widgetTransparencyValue));
        transparencySlider.setOnSeekBarChangeListener(new OpacityLabelListener(transparencyValue));

        int settingsWidgetId = 0;
        if (extras != null) {
            // Reads the same extra as above, so settingsWidgetId equals widgetId.
            settingsWidgetId = extras.getInt(AppWidgetManager.EXTRA_APPWIDGET_ID, AppWidgetManager.INVALID_APPWIDGET_ID);
        }
        loadWidgetSettings(settingsWidgetId);

        final ListView listView = (ListView) findViewById(R.id.locations_list);
        locations = new ArrayList();
        // The first row, with id "GPS", stands for the device's current location; selectLocation
        // treats that id specially.
        locations.add(new ListItemData("GPS", getResources().getString(StringIds.my_location), "", DrawableIds.ic_location_black));

        // Favorites and recents are JSON arrays kept as strings in this private file; each entry
        // needs name, location_id and country_name.
        SharedPreferences widgetSharedPreferences = getSharedPreferences("wit_player_shared_preferences",
                Context.MODE_PRIVATE);

        String favorite = widgetSharedPreferences.getString("favorite", "");
        if (favorite != "") {

            try {

                JSONArray arrayFav = new JSONArray(favorite);

                for (int i = 0; i < arrayFav.length(); i++) {
                    JSONObject jsonObject = arrayFav.getJSONObject(i);
                    String location_name = jsonObject.getString("name");

                    String custom_name = null;
                    // A non-blank custom_name replaces the name; a missing, null or blank one
                    // falls back to name.
                    if (jsonObject.has("custom_name") && !jsonObject.isNull("custom_name")) {
                        custom_name = jsonObject.optString("custom_name").trim();
                        if (custom_name.isEmpty()) {
                            custom_name = null;
                        }
                    }

                    ListItemData locationData = new ListItemData(jsonObject.getString("location_id"), custom_name != null ? custom_name : location_name, jsonObject.getString("country_name"), DrawableIds.ic_star);
                    locations.add(locationData);
                }
            } catch (JSONException e) {
                // A malformed entry ends the loop here, and the favorites already added stay in
                // the list.
                e.printStackTrace();
            }

        }

        boolean recentFound = false;
        String recent = widgetSharedPreferences.getString("recent", "");

        if (recent != "") {
            try {
                JSONArray recentArray = new JSONArray(recent);

                for (int i = 0; i < recentArray.length(); i++) {
                    JSONObject recentObj = recentArray.getJSONObject(i);

                    ListItemData recentData = new ListItemData(recentObj.getString(
                            "location_id"), recentObj.getString("name"), recentObj.getString("country_name"), DrawableIds.history);

                    // A recent entry is skipped when any row already has its id, so a location
                    // listed as a favorite or an earlier recent is not repeated.
                    for (Iterator favIt = locations.iterator(); favIt.hasNext(); ) {
                       if (((ListItemData) favIt.next()).id.equals(recentData.id)) {
                            recentFound = true;
                            break;
                        }
                    }

                    if (!recentFound) {
                        locations.add(recentData);
                    }

                    // Reset for the next recent entry.
                    recentFound = false;
                }

            } catch (JSONException e2) {
                e2.printStackTrace();
            }

        }

        ArrayList adapterLocations = locations;
        final ConfigurationListAdapter arrayAdapter = new ConfigurationListAdapter(this, 0, adapterLocations);
        arrayAdapter.activity = this;
        arrayAdapter.items = adapterLocations;
        listView.setAdapter(arrayAdapter);

        boolean openedFromWidget = getIntent().getBooleanExtra("com.rallelix.CONFIG_OPEN_CLICKED", false);

        if (openedFromWidget) {
            // Posted so it runs after onCreate returns, once the list has its adapter. The loop
            // does not stop at a match, so if several rows share the saved id the last one ends up
            // selected. Selecting "GPS" here runs the permission check again.
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    // reopened from the widget: the widget's saved location is the selected row
                    String saved = PreferenceManager.getDefaultSharedPreferences(getApplicationContext()).getString("widgetPreference" + appWidgetId, "");
                    for (int i = 0; i < locations.size(); i++) {
                        if (((ListItemData) locations.get(i)).id.equals(saved)) {
                            selectLocation(i, arrayAdapter);
                            listView.setSelection(i);
                        }
                    }
                }
            });
        } else {
            // A fresh placement starts with no row selected.
            selectedLocation = -1;
        }

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                selectLocation(position, arrayAdapter);
            }
        });

        Button setupFinishButton = findViewById(R.id.setupFinishButton);
        // The finish button starts greyed; selectLocation and onRequestPermissionsResult clear the
        // filter once saving is allowed.
        setupFinishButton.getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        setupFinishButton.setOnClickListener(new ButtonClickListener(this, 0));
        findViewById(R.id.setupCancelButton).setOnClickListener(new ButtonClickListener(this, 1));
        findViewById(R.id.snackBarToastButton).setOnClickListener(new ButtonClickListener(this, 2));
    }

    /**
     * Marks the row as the chosen location. A fixed location can be saved at once; "GPS" only once
     * location access is held.
     */
    private void selectLocation(int position, ConfigurationListAdapter adapter) {
        selectedLocation = position;
        preferenceValue = ((ListItemData) locations.get(position)).id;
        adapter.notifyDataSetChanged();
        // Fixed locations need no permission. For "GPS", checkLocationPermission may open a dialog
        // or a system prompt and return false until the grant arrives.
        permissionGranted = !preferenceValue.equals("GPS") || checkLocationPermission();
        if (permissionGranted) {
            findViewById(R.id.setupFinishButton).getBackground().setColorFilter(null);
        } else {
            findViewById(R.id.setupFinishButton).getBackground().setColorFilter(Color.GRAY, PorterDuff.Mode.MULTIPLY);
        }
    }

    /**
     * Handles both request codes that checkLocationPermission and this method use.
     */
    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            // Code 0 covers the pre-Android-10 fine request and the Android 10+ background
            // request, and only the first result is checked. A denial leaves the button greyed and
            // permissionGranted unchanged.
            case 0:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    Button setupFinishButton = findViewById(R.id.setupFinishButton);
                    setupFinishButton.getBackground().setColorFilter(null);
                    permissionGranted = true;
                }
                break;
            case 1:
                // Code 1 asks for fine and coarse together, so two results are expected; a grant
                // of either, confirmed by checkSelfPermission, leads to the background request
                // under code 0.
                if (grantResults.length > 1
                        && (grantResults[0] == PackageManager.PERMISSION_GRANTED || grantResults[1] == PackageManager.PERMISSION_GRANTED)
                        && (checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED || checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED)) {
                    String[] backgroundPermission = new String[1];
                    backgroundPermission[0] = Manifest.permission.ACCESS_BACKGROUND_LOCATION;
                    ActivityCompat.requestPermissions(this, backgroundPermission, 0);
                    break;
                }
        }
    }
}
