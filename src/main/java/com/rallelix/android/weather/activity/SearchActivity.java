/*
 * Runs the configuration screen for a home-screen weather widget, where the user picks a theme and
 * a location. onCreate labels the theme buttons and preselects light, then lists a device-location
 * row followed by recent locations parsed from JSON in shared preferences. Tapping a row reads the
 * widget id from the launching intent and saves the location id and theme index under keys tied to
 * that id. It then broadcasts an update to Widget and returns RESULT_OK. The locations and
 * appWidgetId fields are shared by onCreate, the click listener and getLocations.
 */
package com.rallelix.android.weather.activity;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.adapter.LocationAdapter;
import com.rallelix.android.weather.data.Location;
import com.rallelix.android.weather.newwidget.Widget;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SearchActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.configure_widget);

        // Setting the canceled result first means leaving the screen without tapping a row reports
        // cancellation to the widget host.
        setResult(RESULT_CANCELED);

        // Must run after setContentView, because setView looks up views in the inflated layout.
        setView();

        ListView locationList = findViewById(R.id.locations_list);
        // The list has to exist before getLocations appends to it, and the adapter is built on
        // this same list.
        locations = new ArrayList<>();
        getLocations();
        locationList.setAdapter(new LocationAdapter(this, locations));

        locationList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int i, long l) {
                // Row position i indexes locations directly, since the adapter shows the list in
                // the same order.
                String locationId = locations.get(i).getId();

                appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID;

                Intent intent = getIntent();
                Bundle extras = intent.getExtras();
                // With no extras nothing is saved and the activity stays open.
                if (extras != null) {
                    appWidgetId = extras.getInt(
                            AppWidgetManager.EXTRA_APPWIDGET_ID,
                            AppWidgetManager.INVALID_APPWIDGET_ID);
                    // A missing or invalid id ends the screen with the canceled result set
                    // earlier.
                    if (appWidgetId == AppWidgetManager.INVALID_APPWIDGET_ID) {
                        finish();
                        return;
                    }

                    RadioGroup radioGroup = findViewById(R.id.radio_theme);
                    RadioButton katsotaanRadioButton = findViewById(radioGroup.getCheckedRadioButtonId());
                    // The stored theme is the checked button's position among the group's
                    // children, so it follows the layout's child order. setView's preselection
                    // means some button is always checked here.
                    int themeNumber = radioGroup.indexOfChild(katsotaanRadioButton);

                    saveConfiguration(getApplicationContext(), appWidgetId, locationId, themeNumber);

                    // The host expects the widget id back in the result intent.
                    Intent resultValue = new Intent();
                    resultValue.putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId);
                    setResult(RESULT_OK, resultValue);
                    finish();
                }


            }
        });


    }

    /**
     * Keys are suffixed with the widget id: for id 7 they are "widgetPreference7" and
     * "widgetTheme7". The broadcast then targets Widget explicitly with a one-element id array, so
     * only that widget is asked to redraw.
     */
    public void saveConfiguration(Context context, int appWidgetId, String locationId, int theme) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        prefs.edit()
                .putString("widgetPreference" + appWidgetId, locationId)
                .putInt("widgetTheme" + appWidgetId, theme)
                .apply();

        Intent update = new Intent(AppWidgetManager.ACTION_APPWIDGET_UPDATE, null, this, Widget.class);
        update.setAction(AppWidgetManager.ACTION_APPWIDGET_UPDATE);
        update.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, new int[]{appWidgetId});
        sendBroadcast(update);
    }

    void getLocations() {
        // The first row is always the device-location entry, with id "GPS", an empty country and a
        // location icon.
        locations.add(new Location(
                "GPS",
                getResources().getString(R.string.my_location),
                "",
                R.drawable.ic_location_black)
        );


        // Recent locations come from a separate preferences file, as a JSON array whose objects
        // each need location_id, name and country_name.
        SharedPreferences myPrefs = getSharedPreferences("wit_player_shared_preferences", Context.MODE_PRIVATE);
        String recentString = myPrefs.getString("recent", "");

        if (recentString != "") {
            // A malformed entry throws and stops the loop. Rows added before it stay in the list.
            try {
                JSONArray ja = new JSONArray(recentString);

                for (int i = 0; i < ja.length(); i++) {
                    JSONObject jo = ja.getJSONObject(i);
                    Location location = new Location(
                            jo.getString("location_id"),
                            jo.getString("name"),
                            jo.getString("country_name"),
                            R.drawable.empty);
                    locations.add(location);
                }

            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    void setView() {
        TextView themeText = findViewById(R.id.theme_text);
        themeText.setText(R.string.theme);

        RadioButton dark = findViewById(R.id.radio_theme_dark);
        dark.setText(R.string.theme_dark);

        RadioButton light = findViewById(R.id.radio_theme_light);
        light.setText(R.string.theme_light);

        RadioButton transparent = findViewById(R.id.radio_theme_transparent);
        transparent.setText(R.string.theme_transparent);

        RadioGroup group = findViewById(R.id.radio_theme);
        // Preselecting light means a checked button exists whenever a row is tapped.
        group.check(R.id.radio_theme_light);

        TextView locationText = findViewById(R.id.location_text);
        locationText.setText(R.string.location);

    }

    /**
     * Rows shown in the list, in display order.
     */
    ArrayList<Location> locations;
    /**
     * The widget being configured, read from the intent on each tap.
     */
    int appWidgetId;
}
