package com.rallelix.android.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rallelix.android.weather.AppRunner;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.fragment.ForecastHourlyFragment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.List;

/** Day forecast: the header of latest observations, today's hours and the hours of the next days. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class DayForecastTest {
    @Rule
    public final TestRule app = Jobs.app();

    @Test
    public void newUserSeesHelsinkiObservationsAndHoursFromTheServer() throws Exception {
        ActivityController<MainActivity> c = Jobs.startMain();
        MainActivity a = c.get();
        final View root = Jobs.root(a);
        // The "Observed at" text is the sign that the header has been filled from the server.
        Jobs.waitFor("the observations header", () -> AppRunner.texts(root).stream().anyMatch(t -> t.startsWith("Observed at")));
        Jobs.png(a, "job_day_forecast");

        // header: the observation of the location's station, as the server gave it
        assertEquals("Helsinki", Jobs.text(root, R.id.toolbar_title));
        List<String> obs = Jobs.server("data-tz-combined.php?type=3&l=" + Jobs.HELSINKI + "&measure=metric");
        // Fields used below: 1 is the station name, 2 the temperature, 5 the humidity and 14 the
        // condition text.
        String[] o = obs.get(1).split("#");
        // Only the prefix up to the comma is compared. The message shows the whole text on
        // failure.
        assertTrue(Jobs.text(root, R.id.text_latest_station), Jobs.text(root, R.id.text_latest_station).startsWith("Observed at " + o[1] + ", "));
        assertEquals(celsius(o[2]), Jobs.text(root, R.id.latest_current_temp));
        assertEquals(o[5] + "%", Jobs.text(root, R.id.text_latest_humidity));
        assertEquals(o[14], Jobs.text(root, R.id.latest_condition_text));

        // today's list: the header row, then the hours of the server from the next full hour
        RecyclerView today = Jobs.recycler(root, R.id.recyclerViewToday);
        String[] firstHour = Jobs.server("data-tz-combined.php?type=1&l=" + Jobs.HELSINKI + "&measure=metric").get(1).split("#");
        // Row 0 of today's list is a header row, so the first hour sits at position 1.
        List<String> row = Jobs.row(today, 1);
        assertEquals(row.toString(), celsius(firstHour[1]), row.get(1));
        assertEquals(row.toString(), firstHour[4] + "%", row.get(2));
        // The last text of the row is compared with field 7, so this depends on the row's column
        // order.
        assertEquals(row.toString(), firstHour[7] + "%", row.get(row.size() - 1));

        // swiping to the next page shows tomorrow's hours, from midnight on
        ViewPager pager = a.findViewById(R.id.viewPager);
        pager.setCurrentItem(1);
        // A fixed 500 ms lets the next page's fragment be made and resumed before it is searched
        // for.
        AppRunner.settle(500, null);
        // Jobs.fragment returns the first resumed fragment of this class, searching the activity's
        // fragments and then their child fragments, breadth first.
        ForecastHourlyFragment tomorrow = Jobs.fragment(a, ForecastHourlyFragment.class);
        RecyclerView hours = Jobs.recycler(tomorrow.getView(), R.id.recyclerViewHourly);
        Jobs.waitFor("tomorrow's hours", () -> hours.getAdapter().getItemCount() > 1);
        String midnight = null;
        for (String line : Jobs.server("data-tz-combined.php?type=1&l=" + Jobs.HELSINKI + "&measure=metric")) {
            // Lines without a colon are skipped. In field 0, characters 8 and 9 after the first
            // colon are read as the hour, and the first line where they are "00" is taken as
            // midnight.
            if (line.contains(":") && line.split("#")[0].split(":")[1].substring(8, 10).equals("00")) {
                midnight = line;
                break;
            }
        }
        List<String> first = Jobs.row(hours, 1);
        // The midnight row is tomorrow's first hour row, written in 12-hour form.
        assertEquals(first.toString(), "12 AM", first.get(0).trim());
        // If no line had hour 00, midnight is still null here and this throws a
        // NullPointerException.
        assertEquals(first.toString(), celsius(midnight.split("#")[1]), first.get(1));
        c.pause().stop().destroy();
    }

    /** The app's way of writing a metric temperature: a plus sign above zero. */
    static String celsius(String t) {
        // parseInt accepts whole numbers only, so "3.5" throws NumberFormatException. "5" gives
        // "+5°C"; "0" and "-3" get no sign and give "0°C" and "-3°C".
        return (Integer.parseInt(t) > 0 ? "+" : "") + t + "°C";
    }
}
