/*
 * Checks that each of four widget providers, once configured for the Helsinki favourite, renders
 * the city name and the server's current temperature, and that wind directions snap to the nearest
 * arrow symbol. Before each test, setUp starts the local server, initialises WorkManager and
 * registers the favourite, so every provider test starts from the same station. The shared helper
 * reads the expected temperature from the same server JSON the app fetches.
 */
package com.rallelix.android.weather.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.appwidget.AppWidgetProvider;

import com.rallelix.android.weather.AppRunner;
import com.rallelix.android.weather.NativeRunner;
import com.rallelix.android.weather.fixedcurrentconditionsonlywidget.FixedCurrentConditionsOnlyWidget;
import com.rallelix.android.weather.fixedcurrentconditionswidget.FixedCurrentConditionsWidget;
import com.rallelix.android.weather.legacywidget.LegacyWidget;
import com.rallelix.android.weather.newwidget.Widget;
import com.rallelix.android.weather.util.DataUtil;

import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * Each RemoteViews widget placed on the home screen and configured for a city shows that city's
 * weather from the server (PNGs in target/screens).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class RemoteViewsWidgetTest {

    @Before
    public void setUp() {
        // The server must be running before the favourite is added and before any widget is drawn,
        // because the widget's texts come from it.
        AppRunner.startServer();
        NativeRunner.initWorkManager();
        NativeRunner.addFavourite("100658225", "Helsinki", "fi");
    }

    private static String temperature() throws Exception {
        // Builds the expected text from the station's "nowcast" object, e.g. a temp of 5 gives
        // "5°". It throws if either the object or the key is missing.
        return new JSONObject(NativeRunner.serverText("/mobile/100658225.json")).getJSONObject("nowcast").getInt("temp") + "°";
    }

    private static void showsHelsinki(Class<? extends AppWidgetProvider> provider, int widthDp, int heightDp) throws Exception {
        // The temperature is read both before and after the widget is drawn. A server value that
        // changes during rendering still matches one of the two readings.
        String before = temperature();
        List<String> texts = AppRunner.texts(NativeRunner.showConfiguredWidget(provider, widthDp, heightDp, "Helsinki"));
        // The full text list is the failure message, so a miss shows everything the widget did
        // display.
        assertTrue(texts.toString(), texts.contains("Helsinki"));
        assertTrue(texts.toString(), texts.contains(before) || texts.contains(temperature()));
    }

    @Test
    public void gridWidgetShowsTheCity() throws Exception {
        showsHelsinki(LegacyWidget.class, 320, 180);
    }

    @Test
    public void resizableWidgetShowsTheCity() throws Exception {
        showsHelsinki(Widget.class, 320, 180);
    }

    @Test
    public void currentConditionsAndForecastWidgetShowsTheCity() throws Exception {
        showsHelsinki(FixedCurrentConditionsWidget.class, 320, 180);
    }

    @Test
    public void currentConditionsWidgetShowsTheCity() throws Exception {
        // This provider is checked at 110 dp high; the other three use 180 dp.
        showsHelsinki(FixedCurrentConditionsOnlyWidget.class, 320, 110);
    }

    @Test
    public void windArrowTakesTheNearestDirectionAroundTheCircle() {
        // 350° is 10° from 0° across the wrap but 80° from 270°, so it must map to the 0 symbol.
        // 100° is 10° from 90°.
        assertEquals("arrow0", DataUtil.mapWindDirectionToSymbol(350, "arrow"));
        assertEquals("arrow90", DataUtil.mapWindDirectionToSymbol(100, "arrow"));
    }
}
