/*
 * Exercises the WeatherWidget provider through WidgetTestSupport. Each test places a widget and
 * copies the city chosen in the app onto that widget id. It then checks a system update against
 * the widget's cached observations, a refresh-button re-fetch, and the removal of the per-widget
 * preferences.
 */
package com.rallelix.android.weather.widget;

import static com.rallelix.android.weather.widget.WidgetTestSupport.app;
import static com.rallelix.android.weather.widget.WidgetTestSupport.awaitStation;
import static com.rallelix.android.weather.widget.WidgetTestSupport.chooseCity;
import static com.rallelix.android.weather.widget.WidgetTestSupport.placeWidget;
import static com.rallelix.android.weather.widget.WidgetTestSupport.removeWidget;
import static com.rallelix.android.weather.widget.WidgetTestSupport.settle;
import static com.rallelix.android.weather.widget.WidgetTestSupport.systemUpdate;
import static com.rallelix.android.weather.widget.WidgetTestSupport.widgetText;
import static com.rallelix.android.weather.widget.WidgetTestSupport.widgetView;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rallelix.android.weather.R;
import com.rallelix.android.weather.data.persistence.FileHandler;
import com.rallelix.android.weather.data.persistence.LatestObservations;
import com.rallelix.android.weather.preference.ActiveLocation;
import com.rallelix.android.weather.preference.ActiveWidgetConfig;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.util.MeasureUnitHelper;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;

/** The provider WeatherWidget: update, refresh button, removal. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = {PlayServicesStandIn.ShadowPlayServicesUtil.class,
        PlayServicesStandIn.ShadowApiClientBuilder.class, PlayServicesStandIn.ShadowLocationServices.class})
public class WeatherWidgetTest {

    @Rule
    public final TestRule widgetRule = WidgetTestSupport.rule();

    @Test
    public void updateShowsTheServersConditionsInTheLayoutOfTheWidgetsSize() throws Exception {
        int id = placeWidget(4, 1);
        String city = chooseCity("Tampere");
        // chooseCity sets the app's current location; this copies it onto the widget id.
        ActiveLocation.set(id, ActiveLocation.getLocation());

        systemUpdate(id);

        assertTrue(awaitStation(id, city));
        // Each widget caches its data in its own "w" + id folder under the files dir. The shown
        // temperature must equal the cached observation formatted without a unit.
        LatestObservations fetched = FileHandler.readLatestObservations(new File(app().getFilesDir(), "w" + id), "latest_observations.txt");
        assertEquals(MeasureUnitHelper.getTemperatureStringWithoutUnit(app(), fetched.getTemperature()),
                widgetText(id, R.id.widget_current_temp));
        // widget_4x1: two forecast days, filled from the daily forecast
        assertNotNull(widgetText(id, R.id.widget_day1_temp));
        // Two signed integer temperatures, e.g. "-3° 2°".
        assertTrue(widgetText(id, R.id.widget_day1_temp).matches("-?\\d+° -?\\d+°"));
        // The 4x1 layout has no second forecast day, so the lookup returns null.
        assertNull(widgetView(id).findViewById(R.id.widget_day2_temp));
    }

    @Test
    public void refreshButtonFetchesTheDataAgain() throws Exception {
        int id = placeWidget(2, 1);
        chooseCity("Oulu");
        ActiveLocation.set(id, ActiveLocation.getLocation());
        systemUpdate(id);
        assertTrue(awaitStation(id, "Oulu"));
        File cached = new File(app().getFilesDir(), "w" + id + "/latest_observations.txt");
        // Deleting the cache makes its reappearance proof of a new fetch. The assertion also fails
        // if the first update never wrote the file.
        assertTrue(cached.delete());

        widgetView(id).findViewById(R.id.widget_button_refresh).performClick();

        // Polls for up to 45,000 ms until the refresh has written the file again.
        assertTrue(settle(45000, cached::exists));
        assertTrue(awaitStation(id, "Oulu"));
    }

    @Test
    public void removingTheWidgetDropsItsConfigAndLocation() {
        int id = placeWidget(4, 1);
        chooseCity("Oulu");
        ActiveLocation.set(id, ActiveLocation.getLocation());
        // The assertions below show that this call leaves the config key stored, so removal has
        // something to drop.
        ActiveWidgetConfig.getWidgetConfig(id);
        Preferences prefs = Preferences.getInstance(app());
        assertTrue(prefs.isKeyExists(id + "_active_widget_config"));
        assertTrue(prefs.isKeyExists(id + "_active_location"));

        removeWidget(id);

        assertFalse(prefs.isKeyExists(id + "_active_widget_config"));
        assertFalse(prefs.isKeyExists(id + "_active_location"));
    }
}
