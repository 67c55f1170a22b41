/*
 * Starts the main screen with the weather service stopped and goes through the menu's screens,
 * checking the error bar and each screen's no-data message. It then restarts the service and
 * checks that opening the day forecast loads data and hides the error bar. The service is stopped
 * in setUp, so it is already down before the activity's first request.
 */
package com.rallelix.android.weather.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.rallelix.android.weather.AppRunner;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.fragment.ForecastDailyFragment;
import com.rallelix.android.weather.fragment.NavMenuMeteogramFragment;
import com.rallelix.android.weather.fragment.NavMenuRainCloudinessFragment;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TestRule;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** With the weather service down, every screen of the menu shows the app's own error and no-data state. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ServerDownTest {
    @Rule
    public final TestRule app = Jobs.app();

    @Before
    public void setUp() throws Exception {
        AppRunner.serverDown();
    }

    @Test
    public void errorBarAndNoDataOnEveryScreen() throws Exception {
        ActivityController<MainActivity> c = Jobs.startMain();
        MainActivity a = c.get();
        View root = Jobs.root(a);
        // One reference is kept for the whole test, and the same view is checked after each screen
        // change, so the bar belongs to the activity rather than to one fragment.
        View error = a.findViewById(R.id.layout_error);
        Jobs.waitFor("the error bar", () -> error.isShown());
        assertEquals("Could not load weather data. Check the network connection.", Jobs.text(root, R.id.layout_error));
        Jobs.waitFor("no data on the day forecast", () -> shown(a, "No weather data available."));
        Jobs.png(a, "job_server_down");
        // No observation line may appear anywhere while the service is down.
        assertFalse(AppRunner.texts(root).stream().anyMatch(t -> t.startsWith("Observed at")));

        Jobs.menu(a, R.id.menu_item_10_day_forecast);
        Jobs.waitFor("no data on the 10-day forecast", () -> Jobs.fragment(a, ForecastDailyFragment.class) != null
                && shown(a, "No weather data available."));
        Jobs.menu(a, R.id.menu_item_rain);
        Jobs.waitFor("no data on the rain animation", () -> Jobs.fragment(a, NavMenuRainCloudinessFragment.class) != null
                && shown(a, "No weather data available."));
        // With no frames loaded, the animation's seek bar stays disabled.
        assertFalse(a.findViewById(R.id.animation_seekbar).isEnabled());
        Jobs.menu(a, R.id.menu_item_meteogram);
        Jobs.waitFor("no data on the meteogram", () -> Jobs.fragment(a, NavMenuMeteogramFragment.class) != null
                && shown(a, "No weather data available."));
        // After three more screens have been visited, the error bar is still shown.
        assertTrue(error.isShown());
        assertFalse(a.isFinishing());

        // with the service back, the next screen opened brings the data and hides the error
        AppRunner.startServer();
        Jobs.menu(a, R.id.menu_item_day_forecast);
        Jobs.waitFor("the forecast again", () -> AppRunner.texts(root).stream().anyMatch(t -> t.startsWith("Observed at")));
        // The bar hides once data has loaded again.
        assertFalse(error.isShown());
        c.pause().stop().destroy();
    }

    private static boolean shown(MainActivity a, String text) {
        // Looks only inside content_main, so the error bar's own text can never satisfy the check.
        return AppRunner.texts(a.findViewById(R.id.content_main)).contains(text);
    }
}
