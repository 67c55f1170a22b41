/*
 * Changes two settings on the phone's settings screen and checks their effects. Picking US units
 * makes the day forecast reload in °F, mph and inHg, with values matched against the server's US
 * response. Picking a three-hour widget interval updates the shown label and stores the interval
 * in minutes in preferences.
 */
package com.rallelix.android.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.View;

import com.rallelix.android.weather.AppRunner;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.fragment.NavMenuSettingsFragment;
import com.rallelix.android.weather.preference.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/** Settings: other units change the values on the forecast screens; the widget update interval is stored. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class SettingsTest {
    @Rule
    public final TestRule app = Jobs.app();

    @Test
    public void usUnitsOnTheForecastAndWidgetIntervalStored() throws Exception {
        ActivityController<MainActivity> c = Jobs.startMain();
        MainActivity a = c.get();
        View root = Jobs.root(a);
        Jobs.waitFor("the day forecast", () -> AppRunner.texts(root).stream().anyMatch(t -> t.startsWith("Observed at")));
        // Baseline in metric, so the later °F proves that the units actually switched.
        assertTrue(Jobs.text(root, R.id.latest_current_temp).endsWith("°C"));

        Jobs.menu(a, R.id.menu_item_settings);
        Jobs.waitFor("the settings", () -> Jobs.fragment(a, NavMenuSettingsFragment.class) != null
                && Jobs.text(root, R.id.inputUnits).length() > 0);
        assertEquals("Settings", Jobs.text(root, R.id.toolbar_title));
        assertEquals("Metric (m/s, hPa, mm)", Jobs.text(root, R.id.inputUnits));
        // Default interval label, before any change.
        assertEquals("1 hour", Jobs.text(root, R.id.inputWidgetUpdate));

        // units: the chooser's fifth entry
        a.findViewById(R.id.inputUnits).performClick();
        AppRunner.settle(200, null);
        AlertDialog units = ShadowAlertDialog.getLatestAlertDialog();
        // The index is zero-based, so 4 is the fifth entry, which the next check expects to read
        // as the US label.
        shadowOf(units).clickOnItem(4);
        AppRunner.settle(200, null);
        assertEquals("US (mph, inHg, in, °F)", Jobs.text(root, R.id.inputUnits));

        // widget update interval: 3 hours
        a.findViewById(R.id.inputWidgetUpdate).performClick();
        AppRunner.settle(200, null);
        // Index 3 is the "3 hours" entry, stored below as 180: 3 × 60 minutes.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(3);
        AppRunner.settle(200, null);
        assertEquals("3 hours", Jobs.text(root, R.id.inputWidgetUpdate));
        // The preference holds a string, so the check compares against "180", not a number.
        assertEquals("180", Preferences.getInstance(RuntimeEnvironment.getApplication()).getPreference("widget_refresh_interval"));
        Jobs.png(a, "job_settings");

        // the day forecast comes again from the server, in the new units
        Jobs.menu(a, R.id.menu_item_day_forecast);
        // The null and visibility checks come first, because the forecast view is rebuilt and may
        // not exist yet when polling starts.
        Jobs.waitFor("°F on the day forecast", () -> a.findViewById(R.id.latest_current_temp) != null
                && a.findViewById(R.id.latest_current_temp).isShown() && Jobs.text(root, R.id.latest_current_temp).endsWith("°F"));
        Jobs.png(a, "job_settings_us_forecast");
        String[] o = Jobs.server("data-tz-combined.php?type=3&l=" + Jobs.HELSINKI + "&measure=us").get(1).split("#");
        assertEquals(o[2] + "°F", Jobs.text(root, R.id.latest_current_temp));
        assertEquals(o[9] + " mph", Jobs.text(root, R.id.text_latest_windspeed));
        // Field 8, the pressure, is rounded to a whole number with %.0f; for example 29.92 is
        // expected as "30 inHg".
        assertEquals(String.format("%.0f", Double.parseDouble(o[8])) + " inHg", Jobs.text(root, R.id.text_latest_barometer));
        c.pause().stop().destroy();
    }
}
