/*
 * Walks one user path across three activities, each held by its own controller. The main screen
 * opens the locations list from its toolbar, and the list starts the search. Each finished
 * activity's result is handed back by hand with Jobs.result, and backTo restarts and resumes the
 * main screen around that hand-over. Along the way the test checks the list's names and order,
 * compares weather texts with the server's answers, deletes a row by swiping, and reads the
 * favourites file. The list's contents build up step by step, so the steps must run in this order.
 */
package com.rallelix.android.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.rallelix.android.weather.AppRunner;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.LocationsActivity;
import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.activity.SelectLocationActivity;
import com.rallelix.android.weather.data.parcelable.LocationHistoryItem;
import com.rallelix.android.weather.data.persistence.FileHandler;
import com.rallelix.android.weather.view.CustomSwipeLayout;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/**
 * Locations: from the main screen's toolbar, add a city found by search, see the saved and
 * recent ones with their weather, delete one by swiping, pick one and see its forecast.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LocationsTest {
    @Rule
    public final TestRule app = Jobs.app();

    @Test
    public void addSearchedCityThenSwipeDeleteAndPick() throws Exception {
        ActivityController<MainActivity> c = Jobs.startMain();
        MainActivity main = c.get();
        Jobs.waitFor("the day forecast", () -> AppRunner.texts(Jobs.root(main)).stream().anyMatch(t -> t.startsWith("Observed at")));

        // the toolbar opens the locations: the active one is listed, with its latest weather
        ActivityController<LocationsActivity> locations = openLocations(c);
        // Recreates the locations screen as a turn would, and checks its title and up button
        // survive.
        Jobs.turnKeepsTitleAndUp(locations, "Locations");
        // Read after the turn, so this is the recreated activity's list.
        RecyclerView list = locations.get().findViewById(R.id.recyclerViewLocations);
        // The name can appear before the weather. More than two texts in row 0 is taken as the
        // weather having arrived.
        Jobs.waitFor("Helsinki with its weather", () -> Jobs.names(list).contains("Helsinki") && Jobs.row(list, 0).size() > 2);
        String[] helsinki = Jobs.server("data-tz-combined.php?type=3&l=" + Jobs.HELSINKI + "&measure=metric").get(1).split("#");
        // Field 14 of the observation line is the condition text that the row shows.
        assertTrue(Jobs.row(list, 0).toString(), Jobs.row(list, 0).contains(helsinki[14]));

        // "add" searches a city and picks it
        assertTrue(shadowOf(locations.get()).clickMenuItem(R.id.action_add));
        // Jobs.next asserts that the intent last started by the locations screen is for the search
        // screen, and builds the search screen from it.
        ActivityController<SelectLocationActivity> search = Jobs.next(locations.get(), SelectLocationActivity.class);
        Jobs.turnKeepsTitleAndUp(search, "Search city");
        ((EditText) search.get().findViewById(R.id.inputSearch)).setText("Tamp");
        RecyclerView hits = search.get().findViewById(R.id.recyclerViewSelectLocation);
        Jobs.waitFor("Tampere found", () -> hits.getAdapter().getItemCount() == 1);
        Jobs.png(search.get(), "job_search");
        assertEquals("Tampere", Jobs.row(hits, 0).get(0));
        // The click finishes the search with a result. Jobs.result passes it to the locations
        // screen, and backTo then passes the locations screen's result to the main screen.
        hits.findViewHolderForAdapterPosition(0).itemView.performClick();
        Jobs.result(locations.get(), search);
        backTo(c, locations);

        // the main screen shows Tampere's forecast from the server
        Jobs.waitFor("Tampere's observations", () -> AppRunner.texts(Jobs.root(main)).stream().anyMatch(t -> t.startsWith("Observed at Tampere airport")));
        assertEquals("Tampere", Jobs.text(Jobs.root(main), R.id.toolbar_title));

        // the list now has the new city first and the earlier one below it
        locations = openLocations(c);
        RecyclerView saved = locations.get().findViewById(R.id.recyclerViewLocations);
        // names() lists only laid-out rows, so waiting for two names also waits for layout.
        Jobs.waitFor("both cities with their weather", () -> Jobs.names(saved).size() == 2 && Jobs.row(saved, 0).size() > 2);
        // The newest pick is listed first, above the earlier one.
        assertEquals("Tampere", Jobs.names(saved).get(0));
        assertEquals("Helsinki", Jobs.names(saved).get(1));
        Jobs.png(locations.get(), "job_locations");

        // tapping Helsinki picks it again: the list closes and the main screen shows its forecast
        tap(saved.findViewHolderForAdapterPosition(1).itemView);
        assertTrue(locations.get().isFinishing());
        // This RESULT_OK is what backTo hands to the main screen.
        assertEquals(Activity.RESULT_OK, shadowOf(locations.get()).getResultCode());
        backTo(c, locations);
        // helsinki[1] is the station name from the observation line read earlier.
        Jobs.waitFor("Helsinki's observations", () -> AppRunner.texts(Jobs.root(main)).stream().anyMatch(t -> t.startsWith("Observed at " + helsinki[1])));
        assertEquals("Helsinki", Jobs.text(Jobs.root(main), R.id.toolbar_title));

        // swiping Tampere, now second, to the left pulls out its delete button
        locations = openLocations(c);
        RecyclerView recent = locations.get().findViewById(R.id.recyclerViewLocations);
        // Picking Helsinki put it first again, so Tampere is at position 1.
        Jobs.waitFor("Helsinki first", () -> Jobs.names(recent).size() == 2 && Jobs.names(recent).get(0).equals("Helsinki"));
        View row = recent.findViewHolderForAdapterPosition(1).itemView;
        Jobs.swipeLeft(row);
        // Jobs.swipeLeft drags 400 px to the left in ten 40 px moves, which leaves the row open.
        assertEquals(CustomSwipeLayout.Status.Open, ((CustomSwipeLayout) row).getOpenStatus());
        // In this row, the view with id btnCancel is the pulled-out delete button.
        row.findViewById(R.id.btnCancel).performClick();
        // A fixed 300 ms for the removal to reach the list; there is no condition to wait on.
        AppRunner.settle(300, null);
        assertEquals(1, recent.getAdapter().getItemCount());
        List<String> stored = new ArrayList<>();
        // Reads the stored favourites file, up to 100 items, to check that the delete reached
        // storage and not just the list.
        for (LocationHistoryItem i : FileHandler.readLocationHistory(RuntimeEnvironment.getApplication(), "favourites.txt", 100)) {
            stored.add(i.getLocationName());
        }
        assertEquals("[Helsinki]", stored.toString());
        // Back closes the locations screen, so backTo can hand over its result.
        locations.get().onBackPressed();
        backTo(c, locations);
        c.pause().stop().destroy();
    }

    /**
     * A toolbar tap starts the locations screen. The main screen is paused and stopped by hand, as
     * when another activity covers it, and the locations screen is built from the started intent.
     */
    private static ActivityController<LocationsActivity> openLocations(ActivityController<MainActivity> c) {
        c.get().findViewById(R.id.toolbar).performClick();
        c.pause().stop();
        return Jobs.next(c.get(), LocationsActivity.class);
    }

    /** The main screen comes back: started again, given the result, resumed. */
    private static void backTo(ActivityController<MainActivity> c, ActivityController<LocationsActivity> finished) {
        // The result is handed over between restart and resume, while the main screen is started
        // but not yet resumed, matching the order Android uses for activity results.
        c.restart();
        Jobs.result(c.get(), finished);
        c.resume();
    }

    /**
     * Down, then up 50 ms later at the view's centre, then 200 ms of looper time for the click to
     * be handled.
     */
    private static void tap(View v) {
        long t = SystemClock.uptimeMillis();
        float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppRunner.settle(200, null);
    }
}
