/*
 * Drives MainActivity under Robolectric from the day forecast to the 10-day list and checks the
 * list against the server's own type=2 answer for the same location. It then opens one day's
 * hourly view and leaves it twice, once by the toolbar's up button and once by back. Screenshots
 * of the list and of the detail are saved on the way, at the fixed screen size and density given
 * in @Config.
 */
package com.rallelix.android.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.rallelix.android.weather.AppRunner;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.fragment.ForecastDailyFragment;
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

/** 10-day forecast: the list of days from the server, a day's detail view and back. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class TenDayForecastTest {
    @Rule
    public final TestRule app = Jobs.app();

    @Test
    public void tenDaysListAndDetailOfADay() throws Exception {
        ActivityController<MainActivity> c = Jobs.startMain();
        MainActivity a = c.get();
        View root = Jobs.root(a);
        // The day forecast counts as loaded once any visible text starts with "Observed at"; only
        // then is the 10-days menu action clicked.
        Jobs.waitFor("the day forecast", () -> AppRunner.texts(root).stream().anyMatch(t -> t.startsWith("Observed at")));

        // the toolbar's "10 days" action of the day forecast
        assertTrue(shadowOf(a).clickMenuItem(R.id.action_10days));
        AppRunner.settle(400, null);
        // Needs both the daily fragment and at least one row, since the checks below read rows 0
        // and 3 from this adapter.
        Jobs.waitFor("the 10-day list", () -> Jobs.fragment(a, ForecastDailyFragment.class) != null
                && ((RecyclerView) a.findViewById(R.id.recyclerView10day)).getAdapter().getItemCount() > 0);
        Jobs.png(a, "job_10day_forecast");
        RecyclerView list = a.findViewById(R.id.recyclerView10day);
        List<String> days = Jobs.server("data-tz-combined.php?type=2&l=" + Jobs.HELSINKI + "&measure=metric");
        // The server's answer has one line more than the list has rows, so row i is compared with
        // line i + 1: row 3 below with days.get(4).
        assertEquals(days.size() - 1, list.getAdapter().getItemCount());

        // a later day: weekday, max and min, summary and wind of the server's line
        String[] day3 = days.get(4).split("#");
        List<String> row = Jobs.row(list, 3);
        assertEquals("TODAY", Jobs.row(list, 0).get(0));
        // Characters 19-20 and 21-22 of the line's first '#' field are parsed as numbers, which
        // drops leading zeros, and joined with '/': "03" and "09" give "3/9".
        assertEquals(row.toString(), Integer.parseInt(day3[0].substring(19, 21)) + "/" + Integer.parseInt(day3[0].substring(21, 23)), row.get(1));
        // Fields 2 and 1 of the line must both appear as degree texts, formatted by degrees() the
        // way the row shows them.
        assertTrue(row.toString(), row.contains(degrees(day3[2])) && row.contains(degrees(day3[1])));
        // Fields 11 and 3 must appear verbatim in the row; field 11 is checked again in the
        // detail's header.
        assertTrue(row.toString(), row.contains(day3[11]) && row.contains(day3[3]));

        // tapping it shows that day's hours; back returns to the list
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(3);
        h.itemView.performClick();
        AppRunner.settle(1000, null);
        ForecastHourlyFragment detail = Jobs.fragment(a, ForecastHourlyFragment.class);
        assertNotNull("detail view", detail);
        RecyclerView hours = detail.getView().findViewById(R.id.recyclerViewHourly);
        Jobs.waitFor("the day's hours", () -> hours.getAdapter().getItemCount() > 1);
        Jobs.png(a, "job_10day_detail");
        List<String> header = Jobs.row(hours, 0);
        assertTrue(header.toString(), header.contains(day3[11]));
        List<String> firstHour = Jobs.row(hours, 1);
        // Row 0 of the detail is a header, so the first hour is row 1 and must read "12 AM".
        assertEquals(firstHour.toString(), "12 AM", firstHour.get(0).trim());

        // the toolbar's up arrow returns to the list; so does back
        android.support.v7.widget.Toolbar toolbar = a.findViewById(R.id.toolbar);
        // The up arrow is taken to be the first ImageButton inside the toolbar.
        Jobs.views(toolbar, android.widget.ImageButton.class).get(0).performClick();
        AppRunner.settle(1000, null);
        assertNull(Jobs.fragment(a, ForecastHourlyFragment.class));
        assertNotNull(Jobs.fragment(a, ForecastDailyFragment.class));
        Jobs.row(list, 1);
        // A second day is opened so that back, not only the up arrow, is shown to close the
        // detail.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        AppRunner.settle(1000, null);
        assertNotNull(Jobs.fragment(a, ForecastHourlyFragment.class));
        a.onBackPressed();
        AppRunner.settle(1000, null);
        assertNull(Jobs.fragment(a, ForecastHourlyFragment.class));
        assertNotNull(Jobs.fragment(a, ForecastDailyFragment.class));
        // Back closed only the detail; the activity itself must not be finishing.
        assertTrue(!a.isFinishing());
        // Ends the activity through pause, stop and destroy, in that order.
        c.pause().stop().destroy();
    }

    /**
     * Formats a server temperature as the row shows it: positives get a '+', zero and negatives do
     * not, e.g. "5" gives "+5°", "0" gives "0°", "-3" gives "-3°".
     */
    private static String degrees(String t) {
        return (Integer.parseInt(t) > 0 ? "+" : "") + t + "°";
    }
}
