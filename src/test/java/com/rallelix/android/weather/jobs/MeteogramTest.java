/*
 * Opens the meteogram from the main screen's menu and checks it against the server's raw series:
 * the hour labels, the wind texts and what the chart paints. Expected values are parsed from the
 * same server response the app reads, so the test follows whatever the server returns instead of
 * fixed numbers. Drawn views are rasterized to bitmaps and checked by counting pixels of exact
 * resource colours.
 */
package com.rallelix.android.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

import com.rallelix.android.weather.AppRunner;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.fragment.NavMenuMeteogramFragment;
import com.rallelix.android.weather.view.MeteogramRulerView;

import org.achartengine.GraphicalView;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Meteogram: hours, symbols and winds of the server's series, the chart of rain bars and the temperature line, the rulers. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MeteogramTest {
    @Rule
    public final TestRule app = Jobs.app();

    @Test
    public void chartOfTheServersSeries() throws Exception {
        ActivityController<MainActivity> c = Jobs.startMain();
        MainActivity a = c.get();
        Jobs.menu(a, R.id.menu_item_meteogram);
        Jobs.waitFor("the chart", () -> Jobs.fragment(a, NavMenuMeteogramFragment.class) != null
                && !Jobs.views(Jobs.root(a), GraphicalView.class).isEmpty());
        Jobs.png(a, "job_meteogram");

        List<String> series = Jobs.server("data-tz-combined.php?type=4&l=" + Jobs.HELSINKI + "&measure=metric");
        // Skips the response's first line; each remaining line yields one expected hour label and
        // one expected wind text.
        series = series.subList(1, series.size());
        ViewGroup panels = a.findViewById(R.id.layout_meteogram_root);
        List<String> hours = new ArrayList<>();
        // The hour labels are the texts of the second child of the first panel, trimmed before
        // they are compared.
        for (String t : AppRunner.texts(((ViewGroup) panels.getChildAt(0)).getChildAt(1))) {
            hours.add(t.trim());
        }
        List<String> winds = AppRunner.texts(panels.getChildAt(2));
        List<String> expectedHours = new ArrayList<>();
        List<String> expectedWinds = new ArrayList<>();
        SimpleDateFormat in = new SimpleDateFormat("yyyyMMddHHmmss", Locale.US);
        SimpleDateFormat out = new SimpleDateFormat("h a", Locale.US);
        boolean rain = false;
        for (String line : series) {
            String[] f = line.split("#");
            // Field 0 is split at its colon and the part after it is parsed as yyyyMMddHHmmss; a
            // value whose hour is 15 formats as "3 PM".
            expectedHours.add(out.format(in.parse(f[0].split(":")[1])));
            // Field 6 is expected verbatim as the wind text; field 3 greater than zero on any row
            // means rain bars must appear.
            expectedWinds.add(f[6]);
            rain |= Double.parseDouble(f[3]) > 0;
        }
        assertEquals(expectedHours, hours);
        assertEquals(expectedWinds, winds);

        // the chart draws the temperature line, and rain bars where the series has rain
        GraphicalView chart = Jobs.views(Jobs.root(a), GraphicalView.class).get(0);
        int red = a.getResources().getColor(R.color.temperature_red);
        int blue = a.getResources().getColor(R.color.lightblue);
        // Draws the chart into its own bitmap so the test checks pixels rather than chart data.
        Bitmap drawn = draw(chart);
        // The threshold of 100 requires a drawn line, not a few isolated pixels that happen to
        // have that colour.
        assertTrue("temperature line", count(drawn, red) > 100);
        // Blue pixels must be present exactly when some row had rain, and absent otherwise.
        assertEquals("rain bars", rain, count(drawn, blue) > 0);

        // the rulers beside it label the scales
        MeteogramRulerView temperatures = a.findViewById(R.id.temperature_ruler);
        assertTrue("temperature labels", count(draw(temperatures), red) > 0);
        c.pause().stop().destroy();
    }

    /**
     * Uses the view's laid-out size; createBitmap throws if the width or height is zero, so the
     * view must already be laid out.
     */
    private static Bitmap draw(View v) {
        Bitmap b = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        v.draw(new Canvas(b));
        return b;
    }

    /**
     * Counts exact ARGB matches only, so anti-aliased edges blended with the background do not add
     * to the count.
     */
    private static int count(Bitmap b, int color) {
        int n = 0;
        for (int y = 0; y < b.getHeight(); y++) {
            for (int x = 0; x < b.getWidth(); x++) {
                if (b.getPixel(x, y) == color) {
                    n++;
                }
            }
        }
        return n;
    }
}
