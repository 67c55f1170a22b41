/*
 * Drives the city search screen through four inputs in one activity: a name the server does not
 * know, a partial name with one hit, a two-letter name, and a pick that ends the activity. Each
 * step sets the search field's text, then waits before asserting, because the list and the message
 * change only after the text does. The steps share one activity and one list, so their order
 * matters: the two-letter step checks that the hit from "hels" is gone.
 */
package com.rallelix.android.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.rallelix.android.weather.AppRunner;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.SelectLocationActivity;
import com.rallelix.android.weather.preference.ActiveLocation;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** City search: a name finds the server's cities; a name without match shows the app's message. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class CitySearchTest {
    @Rule
    public final TestRule app = Jobs.app();

    @Test
    public void searchFindsCitiesOrSaysNoneFound() throws Exception {
        // setup() takes the activity through create, start and resume, so its views exist before
        // any text is typed.
        ActivityController<SelectLocationActivity> c = Robolectric.buildActivity(SelectLocationActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), SelectLocationActivity.class)).setup();
        SelectLocationActivity a = c.get();
        View root = Jobs.root(a);
        assertEquals("Search city", Jobs.text(root, R.id.toolbar_title));
        EditText input = a.findViewById(R.id.inputSearch);
        RecyclerView hits = a.findViewById(R.id.recyclerViewSelectLocation);

        // a name no location has
        input.setText("Atlantis");
        // Jobs.waitFor runs the looper for up to 45 seconds until the condition holds, and fails
        // the test with this label if it never does.
        Jobs.waitFor("the no-result message", () -> a.findViewById(R.id.layout_no_data).isShown());
        Jobs.png(a, "job_search_none");
        assertEquals("No city found. Check the spelling or try another name.", Jobs.text(root, R.id.layout_no_data));
        // With no match the list is hidden while the message is shown.
        assertFalse(hits.isShown());

        // part of a name: the server's matching city, with its country
        input.setText("hels");
        // Waits for exactly one hit. Row 0's texts are then the city name and its country, in that
        // order.
        Jobs.waitFor("Helsinki", () -> hits.isShown() && hits.getAdapter().getItemCount() == 1);
        assertEquals("[Helsinki, Finland]", Jobs.row(hits, 0).toString());

        // two letters are not searched; the list empties
        input.setText("he");
        // There is nothing to wait for here, so the looper runs for a fixed 300 ms (settle with no
        // condition) to let any pending update land before the count is read.
        AppRunner.settle(300, null);
        assertEquals(0, hits.getAdapter().getItemCount());

        // picking a hit makes it the active location
        input.setText("york");
        Jobs.waitFor("New York", () -> hits.getAdapter().getItemCount() == 1 && Jobs.row(hits, 0).contains("New York"));
        // findViewHolderForAdapterPosition gives null for a row that is not laid out. This relies
        // on the wait above, which read row 0 through Jobs.row.
        hits.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertTrue(a.isFinishing());
        // The pick closes the search and stores the hit's id as the active location. This is the
        // id expected for the "york" hit.
        assertEquals(105128581L, ActiveLocation.getLocationId());
        // Takes the activity through pause, stop and destroy so it does not outlive the test.
        c.pause().stop().destroy();
    }
}
