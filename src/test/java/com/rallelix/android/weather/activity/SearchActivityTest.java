/*
 * Seeds one recent location, Stockholm, places a 250×110 widget and completes its configuration
 * through SearchActivity by picking that name. It then waits until the widget's rendered texts
 * include the city.
 */
package com.rallelix.android.weather.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import com.rallelix.android.weather.AppRunner;
import com.rallelix.android.weather.NativeRunner;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.newwidget.Widget;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The older widget location screen: a recent location picked there is the widget's city. */
@RunWith(RobolectricTestRunner.class)
public class SearchActivityTest {

    @Test
    public void pickedRecentLocationIsShownByTheWidget() throws Exception {
        AppRunner.startServer();
        // Widget updates go through WorkManager, so it is initialised before the widget is placed.
        NativeRunner.initWorkManager();
        // The recent list is stored before the screen opens so that Stockholm is there to pick.
        NativeRunner.settings().setItem("recent", "[{\"location_id\":\"102673730\",\"name\":\"Stockholm\",\"country_name\":\"se\"}]");
        int id = NativeRunner.placeWidget(Widget.class, R.layout.empty_widget_layout, 250, 110);
        Activity search = NativeRunner.configureWidget(SearchActivity.class, id, "Stockholm");
        assertEquals(Activity.RESULT_OK, shadowOf(search).getResultCode());
        // The redraw arrives asynchronously from the local server, so the check polls for up to 45
        // s.
        assertTrue(AppRunner.settle(45000, () -> AppRunner.texts(NativeRunner.widgetView(id)).contains("Stockholm")));
    }
}
