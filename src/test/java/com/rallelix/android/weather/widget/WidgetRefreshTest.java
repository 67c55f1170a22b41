/*
 * Covers what refreshes a placed widget: the repeating alarm, its interval set in the settings
 * screen, its cancellation when the last widget goes, and the connectivity broadcast. Alarms are
 * inspected through Robolectric's ShadowAlarmManager. Completed fetches are seen as station names
 * on the widgets, data files under the files dir, and timestamp preferences.
 */
package com.rallelix.android.weather.widget;

import static com.rallelix.android.weather.widget.WidgetTestSupport.app;
import static com.rallelix.android.weather.widget.WidgetTestSupport.awaitStation;
import static com.rallelix.android.weather.widget.WidgetTestSupport.chooseCity;
import static com.rallelix.android.weather.widget.WidgetTestSupport.placeWidget;
import static com.rallelix.android.weather.widget.WidgetTestSupport.removeWidget;
import static com.rallelix.android.weather.widget.WidgetTestSupport.settle;
import static com.rallelix.android.weather.widget.WidgetTestSupport.widgetView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.SettingsActivity;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.preference.Preferences;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlarmManager;

import java.io.File;

/** What refreshes a placed widget: the refresh alarm at the interval chosen in settings, and the network coming back. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {PlayServicesStandIn.ShadowPlayServicesUtil.class,
        PlayServicesStandIn.ShadowApiClientBuilder.class, PlayServicesStandIn.ShadowLocationServices.class})
public class WidgetRefreshTest {

    @Rule
    public final TestRule widgetRule = WidgetTestSupport.rule();

    private static ShadowAlarmManager alarms() {
        // The shadow of the application's AlarmManager, so tests can list, peek and fire scheduled
        // alarms.
        return shadowOf((AlarmManager) app().getSystemService(Context.ALARM_SERVICE));
    }

    @Test
    public void theIntervalChosenInSettingsDrivesTheRefreshAlarm() {
        int id = placeWidget(4, 1);
        chooseCity("Stockholm");
        ActiveLocation.set(id, ActiveLocation.getLocation());
        // Assigning a city leaves a repeating alarm of 3,600,000 ms, one hour.
        assertEquals("default hourly", 60 * 60 * 1000L, alarms().peekNextScheduledAlarm().interval);

        // settings: widget update frequency -> "30 minutes"
        try (ActivityController<SettingsActivity> c = Robolectric.buildActivity(SettingsActivity.class).setup()) {
            Fragment settings = c.get().getSupportFragmentManager().findFragmentById(R.id.container);
            // Opens the update-frequency chooser, which is added as a child fragment tagged with
            // its dialog id as a string.
            settings.getView().findViewById(R.id.inputWidgetUpdate).performClick();
            settle(300, null);
            DialogFragment chooser = (DialogFragment) settings.getChildFragmentManager()
                    .findFragmentByTag(String.valueOf(R.id.dialog_settings_widget_update));
            // Item 0 is the "30 minutes" entry, per the comment above.
            shadowOf((AlertDialog) chooser.getDialog()).clickOnItem(0);
            settle(300, null);
        }

        // The new interval replaces the old alarm rather than adding a second one.
        assertEquals(1, alarms().getScheduledAlarms().size());
        ShadowAlarmManager.ScheduledAlarm alarm = alarms().peekNextScheduledAlarm();
        assertEquals(30 * 60 * 1000L, alarm.interval);
        // RTC runs on wall-clock time and does not wake a sleeping device.
        assertEquals(AlarmManager.RTC, alarm.type);

        // the alarm goes off: the widget is fetched and drawn
        alarms().fireAlarm(alarm);
        assertTrue(awaitStation(id, "Stockholm"));
        // The cast to Long throws if the tick was never stored.
        assertTrue((Long) Preferences.getInstance(app()).getPreference("last_alarm_tick") > 0);
    }

    @Test
    public void removingTheLastWidgetCancelsTheAlarm() {
        int first = placeWidget(4, 1);
        int second = placeWidget(2, 2);
        removeWidget(first);
        // With one widget still placed, the alarm stays.
        assertEquals(1, alarms().getScheduledAlarms().size());

        removeWidget(second);

        assertNull(alarms().peekNextScheduledAlarm());
        // Removing the last widget also stores alarm_enabled as false.
        assertEquals(false, Preferences.getInstance(app()).getPreference("alarm_enabled"));
    }

    @Test
    public void theNetworkComingBackRefreshesTheWidgetAndTheAppsData() {
        chooseCity("Helsinki");
        int id = placeWidget(4, 1);
        chooseCity("London");
        ActiveLocation.set(id, ActiveLocation.getLocation());
        // The widget is set to London while the app's own city ends as Helsinki. The refresh must
        // therefore use the widget's location, not the app's.
        chooseCity("Helsinki");
        File files = app().getFilesDir();

        app().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));

        assertTrue(awaitStation(id, "London"));
        // Besides the widget, the broadcast must refresh the app's own data files, which the test
        // waits for up to 45,000 ms.
        assertTrue(settle(45000, () -> new File(files, "daily_forecast.txt").exists()
                && new File(files, "meteogram_data.txt").exists()
                && new File(files, "animation_timestamps.txt").exists()));
        assertTrue((Long) Preferences.getInstance(app()).getPreference("last_connection_established") > 0);
        assertTrue(widgetView(id) != null);
    }
}
