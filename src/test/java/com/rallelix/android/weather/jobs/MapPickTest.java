/*
 * Follows the route main screen, locations, search, map and back, building each activity with
 * Jobs.next from the intent its caller started. On the map it checks the active location's marker
 * window against the server's observation. It then taps a point computed from the view's width,
 * waits for the info window to show the nearest place, and clicks the window. The results are
 * passed back in reverse order (map to search, search to locations, locations to main) before the
 * main screen resumes and is checked.
 */
package com.rallelix.android.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.rallelix.android.weather.AppRunner;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.LocationsActivity;
import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.activity.MapActivity;
import com.rallelix.android.weather.activity.SelectLocationActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Map pick, from the city search's map item: the active location's marker shows its weather; a
 * tap asks the nearest location and its weather, shown in the info window; tapping the window
 * takes that location to the main screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MapPickTest {
    @Rule
    public final TestRule app = Jobs.app();

    @Test
    public void tapNearTampereShowsItsWeatherAndPicksIt() throws Exception {
        ActivityController<MainActivity> c = Jobs.startMain();
        MainActivity main = c.get();
        Jobs.waitFor("the day forecast", () -> AppRunner.texts(Jobs.root(main)).stream().anyMatch(t -> t.startsWith("Observed at")));
        main.findViewById(R.id.toolbar).performClick();
        // The main screen is stopped by hand, as when the locations screen covers it.
        c.pause().stop();
        ActivityController<LocationsActivity> locations = Jobs.next(main, LocationsActivity.class);
        assertTrue(shadowOf(locations.get()).clickMenuItem(R.id.action_add));
        ActivityController<SelectLocationActivity> search = Jobs.next(locations.get(), SelectLocationActivity.class);
        // action_add_poi is the search screen's item that starts the map.
        assertTrue(shadowOf(search.get()).clickMenuItem(R.id.action_add_poi));
        ActivityController<MapActivity> map = Jobs.next(search.get(), MapActivity.class);
        MapActivity a = map.get();
        AppRunner.settle(300, null);

        // the active location's marker and its latest observation
        View mapView = a.getSupportFragmentManager().findFragmentById(R.id.map).getView();
        assertEquals("Helsinki", ((TextView) mapView.findViewById(R.id.title)).getText().toString());
        String[] helsinki = Jobs.server("data-tz-combined.php?type=3&l=" + Jobs.HELSINKI + "&measure=metric").get(1).split("#");
        // The snippet holds the temperature in the app's metric form, the same as on the main
        // screen.
        assertEquals(DayForecastTest.celsius(helsinki[2]), ((TextView) mapView.findViewById(R.id.snippet)).getText().toString());

        // the map spans 10 degrees of longitude around Helsinki: a tap 1.2 degrees west and 1.3
        // north is nearest to Tampere
        float perDegree = mapView.getWidth() / 10f;
        // The tap is offset from the centre, where Helsinki is: 1.15 degrees left (82.8 px) and
        // 1.3 degrees up (93.6 px). Screen y grows downward, so subtracting moves north.
        tap(mapView, mapView.getWidth() / 2f - 1.15f * perDegree, mapView.getHeight() / 2f - 1.3f * perDegree);
        // The null check lets the wait go on while no title view is present.
        Jobs.waitFor("Tampere's info window", () -> mapView.findViewById(R.id.title) != null
                && "Tampere".equals(((TextView) mapView.findViewById(R.id.title)).getText().toString()));
        Jobs.png(a, "job_map_pick");
        String[] tampere = Jobs.server("data-tz-combined.php?type=3&l=" + Jobs.TAMPERE + "&measure=metric").get(1).split("#");
        assertEquals(DayForecastTest.celsius(tampere[2]), ((TextView) mapView.findViewById(R.id.snippet)).getText().toString());

        // tapping the window takes Tampere back through the search and the locations to the main screen
        View window = (View) mapView.findViewById(R.id.title).getParent().getParent().getParent();
        window.performClick();
        // Each finished activity's result goes to the one that started it, innermost first, so
        // each caller has its result before it finishes in turn.
        Jobs.result(search.get(), map);
        Jobs.result(locations.get(), search);
        c.restart();
        Jobs.result(main, locations);
        c.resume();
        Jobs.waitFor("Tampere's forecast", () -> AppRunner.texts(Jobs.root(main)).stream().anyMatch(t -> t.startsWith("Observed at " + tampere[1])));
        assertEquals("Tampere", Jobs.text(Jobs.root(main), R.id.toolbar_title));
        c.pause().stop().destroy();
    }

    /**
     * No settling after the touch; the caller's waitFor runs the looper.
     */
    private static void tap(View v, float x, float y) {
        long t = SystemClock.uptimeMillis();
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
    }
}
