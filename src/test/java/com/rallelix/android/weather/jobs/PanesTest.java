/*
 * Checks the main screen's navigation in three screen configurations, each set by a test's
 * qualifiers: a phone with a drawer, a portrait tablet with tabs and a split forecast, and a
 * landscape tablet with a left menu that also hosts saved locations and search. Expected values
 * come from the same server responses the app loads. The two-pane test also uses reflection to
 * check that the forecast fragment and the activity leave the forecast provider's listener set
 * once paused or destroyed. The three-pane test reads the favourites file back to confirm that a
 * removed location stays removed.
 */
package com.rallelix.android.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.design.widget.TabLayout;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import com.rallelix.android.weather.AppRunner;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.activity.SettingsActivity;
import com.rallelix.android.weather.data.parcelable.LocationHistoryItem;
import com.rallelix.android.weather.data.provider.ForecastDataProvider;
import com.rallelix.android.weather.data.persistence.FileHandler;
import com.rallelix.android.weather.fragment.ForecastHourlyFragment;
import com.rallelix.android.weather.fragment.ForecastTodayFragment;
import com.rallelix.android.weather.fragment.LeftMenuFragment;
import com.rallelix.android.weather.fragment.LeftMenuLocationSearchFragment;
import com.rallelix.android.weather.fragment.LeftMenuLocationsFragment;
import com.rallelix.android.weather.fragment.NavMenuForecastFragmentTwoPanes;
import com.rallelix.android.weather.fragment.NavMenuMeteogramFragment;
import com.rallelix.android.weather.fragment.NavMenuRainCloudinessFragment;
import com.rallelix.android.weather.fragment.NavMenuSettingsFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

/** The one-pane drawer, the two-pane tabs (7" tablet) and the three-pane left menu (10" landscape). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PanesTest {
    @Rule
    public final TestRule app = Jobs.app();

    @Test
    @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void onePaneDrawerMenu() throws Exception {
        ActivityController<MainActivity> c = Jobs.startMain();
        MainActivity a = c.get();
        // Waits for the observation line, so the drawer is exercised over a loaded screen.
        Jobs.waitFor("the day forecast", () -> AppRunner.texts(Jobs.root(a)).stream().anyMatch(t -> t.startsWith("Observed at")));
        DrawerLayout drawer = a.findViewById(R.id.drawer_layout);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));

        // the toolbar's drawer button opens the menu
        Toolbar toolbar = a.findViewById(R.id.toolbar);
        // The first ImageButton in the toolbar is used as the drawer toggle.
        Jobs.views(toolbar, ImageButton.class).get(0).performClick();
        // Gives the drawer animation time before its open state is read.
        Jobs.frames(a, 600);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        Jobs.png(a, "job_drawer");
        View nav = a.findViewById(R.id.nav_view);
        List<String> items = AppRunner.texts(nav);
        // containsAll lets extra items or a different order pass; the whole list is the failure
        // message.
        assertTrue(items.toString(), items.containsAll(java.util.Arrays.asList("Forecast", "10-day forecast", "Rain", "Cloudiness",
                "Meteogram", "Settings", "Mobile site")));

        // tapping an item closes the drawer and shows the screen
        clickText(nav, "Meteogram");
        Jobs.frames(a, 600);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        Jobs.waitFor("the meteogram", () -> Jobs.fragment(a, NavMenuMeteogramFragment.class) != null);
        c.pause().stop().destroy();
    }

    @Test
    @Config(qualifiers = "sw600dp-w600dp-h960dp-port-mdpi")
    public void twoPanesTabsDaysAndSettings() throws Exception {
        ActivityController<MainActivity> c = Jobs.startMain();
        MainActivity a = c.get();
        // This layout has no drawer, so findViewById returns null.
        assertNull(a.findViewById(R.id.drawer_layout));
        TabLayout tabs = a.findViewById(R.id.menu_tabs);
        assertEquals(4, tabs.getTabCount());
        assertEquals("Forecast", tabs.getTabAt(0).getText().toString());

        // the days on the left, today on the right
        Jobs.waitFor("days and today", () -> Jobs.fragment(a, NavMenuForecastFragmentTwoPanes.class) != null
                && a.findViewById(R.id.recyclerView10day) != null
                && ((RecyclerView) a.findViewById(R.id.recyclerView10day)).getAdapter().getItemCount() == 10
                && AppRunner.texts(Jobs.root(a)).stream().anyMatch(t -> t.startsWith("Observed at")));
        Jobs.png(a, "job_two_panes");
        // Today's fragment sits beside the days list in the same activity.
        assertNotNull(Jobs.fragment(a, ForecastTodayFragment.class));

        // a day picked on the left shows its hours on the right
        RecyclerView days = a.findViewById(R.id.recyclerView10day);
        // findViewHolderForAdapterPosition returns null for a row that has no laid-out view, so
        // row 2 is made ready before its holder is fetched.
        Jobs.row(days, 2);
        days.findViewHolderForAdapterPosition(2).itemView.performClick();
        AppRunner.settle(800, null);
        ForecastHourlyFragment hours = Jobs.fragment(a, ForecastHourlyFragment.class);
        assertNotNull("hours of the day", hours);
        String[] day2 = Jobs.server("data-tz-combined.php?type=2&l=" + Jobs.HELSINKI + "&measure=metric").get(3).split("#");
        assertTrue(AppRunner.texts(hours.getView()).toString(), AppRunner.texts(hours.getView()).contains(day2[11]));

        // settings come from the overflow menu; on return the forecast is read again in km/h
        NavMenuForecastFragmentTwoPanes forecast = Jobs.fragment(a, NavMenuForecastFragmentTwoPanes.class);
        // Opens settings from the overflow menu, then pauses and stops the main screen as happens
        // when another activity covers it.
        shadowOf(a).clickMenuItem(R.id.action_settings);
        c.pause().stop();
        // Once paused, the fragment must have left the provider's listener set, so it gets no
        // updates while hidden.
        assertFalse("the paused forecast still listens", listensToForecasts(forecast));
        ActivityController<SettingsActivity> settings = Jobs.next(a, SettingsActivity.class);
        Jobs.turnKeepsTitleAndUp(settings, "Settings");
        settings.get().findViewById(R.id.inputUnits).performClick();
        AppRunner.settle(200, null);
        AlertDialog chooser = ShadowAlertDialog.getLatestAlertDialog();
        // The wind check below reads measure=metrickmh, so item 1 of the units chooser is the km/h
        // entry.
        shadowOf(chooser).clickOnItem(1);
        AppRunner.settle(200, null);
        settings.get().onBackPressed();
        // The order is required: restart, deliver the settings result, then resume, because an
        // activity receives its result before onResume.
        c.restart();
        Jobs.result(a, settings);
        c.resume();
        // The expected wind is field 3 of the same day line in the km/h response, followed by the
        // " km/h" suffix.
        String[] kmh = Jobs.server("data-tz-combined.php?type=2&l=" + Jobs.HELSINKI + "&measure=metrickmh").get(3).split("#");
        Jobs.waitFor("the day's wind in km/h", () -> Jobs.fragment(a, ForecastHourlyFragment.class) != null
                && AppRunner.texts(Jobs.fragment(a, ForecastHourlyFragment.class).getView()).contains(kmh[3] + " km/h"));
        Jobs.png(a, "job_two_panes_kmh");

        // the rain tab
        tabs.getTabAt(1).select();
        // Waits until the seek bar is enabled, not only until the fragment exists, before the
        // frame title is read.
        Jobs.waitFor("the rain animation", () -> Jobs.fragment(a, NavMenuRainCloudinessFragment.class) != null
                && a.findViewById(R.id.animation_seekbar).isEnabled());
        assertTrue(Jobs.text(Jobs.root(a), R.id.animation_frame_title).length() > 0);
        c.pause().stop().destroy();
        // Checked after destroy: the activity itself must also be gone from the provider's
        // listener set.
        assertFalse("the closed screen still listens", listensToForecasts(a));
    }

    @Test
    @Config(qualifiers = "sw800dp-w1280dp-h800dp-land-mdpi")
    public void threePanesLeftMenuAndLocations() throws Exception {
        ActivityController<MainActivity> c = Jobs.startMain();
        MainActivity a = c.get();
        // All three conditions are needed: the left menu exists, its temperature carries a unit,
        // and the content pane has loaded.
        Jobs.waitFor("the left menu with Helsinki's temperature", () -> Jobs.fragment(a, LeftMenuFragment.class) != null
                && Jobs.text(Jobs.root(a), R.id.textTemperature).endsWith("°C")
                && AppRunner.texts(Jobs.root(a)).stream().anyMatch(t -> t.startsWith("Observed at")));
        Jobs.png(a, "job_three_panes");
        String[] helsinki = Jobs.server("data-tz-combined.php?type=3&l=" + Jobs.HELSINKI + "&measure=metric").get(1).split("#");
        assertEquals(DayForecastTest.celsius(helsinki[2]), Jobs.text(Jobs.root(a), R.id.textTemperature));

        // menu buttons swap the content pane
        a.findViewById(R.id.btn_menuitem_meteogram).performClick();
        Jobs.waitFor("the meteogram", () -> Jobs.fragment(a, NavMenuMeteogramFragment.class) != null);
        // the rain map's bar runs the other way here: the first frame at its right end
        a.findViewById(R.id.btn_menuitem_rain).performClick();
        Jobs.waitFor("the rain animation", () -> Jobs.fragment(a, NavMenuRainCloudinessFragment.class) != null
                && a.findViewById(R.id.animation_seekbar).isEnabled());
        String[] times = Jobs.server("info-tz3.php?l=" + Jobs.HELSINKI).get(1).split(":", 2)[1].split("#");
        android.widget.SeekBar bar = a.findViewById(R.id.animation_seekbar);
        // The bar runs from the right, so progress 7 shows times[0], and setting 5 shows times[2]:
        // the frame index is 7 minus the progress.
        assertEquals(7, bar.getProgress());
        assertEquals(AnimationTest.shown(times[0]), Jobs.text(Jobs.root(a), R.id.animation_frame_title));
        bar.setProgress(5);
        assertEquals(AnimationTest.shown(times[2]), Jobs.text(Jobs.root(a), R.id.animation_frame_title));
        Jobs.png(a, "job_three_panes_rain");
        a.findViewById(R.id.btn_menuitem_settings).performClick();
        Jobs.waitFor("the settings", () -> Jobs.fragment(a, NavMenuSettingsFragment.class) != null);
        a.findViewById(R.id.btn_menuitem_forecast).performClick();
        Jobs.waitFor("the forecast", () -> Jobs.fragment(a, NavMenuForecastFragmentTwoPanes.class) != null);

        // the location header opens the saved locations in the left pane; "add" searches
        a.findViewById(R.id.layout_left_menu_location).performClick();
        Jobs.waitFor("the saved locations", () -> Jobs.fragment(a, LeftMenuLocationsFragment.class) != null
                && AppRunner.texts(Jobs.fragment(a, LeftMenuLocationsFragment.class).getView()).contains("Helsinki"));
        a.findViewById(R.id.left_menu_add).performClick();
        Jobs.waitFor("the search", () -> Jobs.fragment(a, LeftMenuLocationSearchFragment.class) != null);
        ((EditText) a.findViewById(R.id.inputSearch)).setText("Oulu");
        RecyclerView hits = a.findViewById(R.id.recyclerViewSearchLocations);
        // Typing the name must give exactly one hit before it is tapped.
        Jobs.waitFor("Oulu found", () -> hits.getAdapter().getItemCount() == 1);
        Jobs.row(hits, 0);
        hits.findViewHolderForAdapterPosition(0).itemView.performClick();

        // back at the menu, both panes show Oulu's weather from the server
        String[] oulu = Jobs.server("data-tz-combined.php?type=3&l=100643492&measure=metric").get(1).split("#");
        Jobs.waitFor("Oulu's forecast", () -> Jobs.fragment(a, LeftMenuFragment.class) != null
                && AppRunner.texts(Jobs.root(a)).stream().anyMatch(t -> t.startsWith("Observed at " + oulu[1])));
        assertEquals("Oulu", Jobs.text(Jobs.root(a), R.id.text_location));

        // Helsinki swiped away in the saved locations stays away, stored and when the list is opened again
        a.findViewById(R.id.layout_left_menu_location).performClick();
        // Two names are expected: Helsinki from the start and Oulu just picked.
        Jobs.waitFor("both saved locations", () -> Jobs.fragment(a, LeftMenuLocationsFragment.class) != null
                && Jobs.names(a.findViewById(R.id.recyclerViewLocations)).size() == 2);
        RecyclerView saved = a.findViewById(R.id.recyclerViewLocations);
        // Helsinki's row is found by name, so nothing depends on the order of the list.
        View row = saved.findViewHolderForAdapterPosition(Jobs.names(saved).indexOf("Helsinki")).itemView;
        Jobs.swipeLeft(row);
        // The swipe exposes btnCancel, and clicking it completes the removal checked below.
        row.findViewById(R.id.btnCancel).performClick();
        AppRunner.settle(300, null);
        List<String> stored = new java.util.ArrayList<>();
        // Reads the favourites file directly, up to 100 entries, so the check sees what was stored
        // rather than what the list shows.
        for (LocationHistoryItem i : FileHandler.readLocationHistory(a, "favourites.txt", 100)) {
            stored.add(i.getLocationName());
        }
        assertEquals("[Oulu]", stored.toString());
        a.findViewById(R.id.left_menu_back_arrow).performClick();
        Jobs.waitFor("the left menu", () -> Jobs.fragment(a, LeftMenuFragment.class) != null);
        a.findViewById(R.id.layout_left_menu_location).performClick();
        // Reopening the list must rebuild it from what is stored, with Helsinki still absent.
        AppRunner.settle(1000, null);
        Jobs.waitFor("Oulu alone", () -> Jobs.fragment(a, LeftMenuLocationsFragment.class) != null
                && Jobs.names(a.findViewById(R.id.recyclerViewLocations)).equals(java.util.Arrays.asList("Oulu")));
        c.pause().stop().destroy();
    }

    /** Whether the forecast provider still holds the listener. */
    private static boolean listensToForecasts(Object listener) {
        // Reads the provider singleton's private mDataListeners set through reflection; contains
        // relies on equals, which is identity for both fragments and activities.
        return ReflectionHelpers.<java.util.Set<?>>getField(ForecastDataProvider.getInstance(), "mDataListeners").contains(listener);
    }

    /** Clicks the clickable view around the visible text. */
    private static void clickText(View root, String text) {
        for (TextView t : Jobs.views(root, TextView.class)) {
            // contentEquals compares against the CharSequence directly; views that are not shown
            // are skipped, so only a visible item is clicked.
            if (t.isShown() && text.contentEquals(t.getText())) {
                View v = t;
                // Climbs from the label to the first clickable ancestor, which is the view that
                // handles the tap.
                while (!v.isClickable()) {
                    v = (View) v.getParent();
                }
                v.performClick();
                return;
            }
        }
        // Reached only when no shown TextView carries the text.
        throw new AssertionError("no " + text);
    }
}
