/*
 * Loads SharedNativePreferences by class name into a JsHost, then drives setItem, setData, getItem
 * and clear the way JS would. Each result is checked against the "wit_player_shared_preferences"
 * file and the broadcasts sent, including the widget update that setData on "interval" triggers.
 */
package com.rallelix.android.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.appwidget.AppWidgetManager;

import android.content.Context;
import android.content.SharedPreferences;

import com.facebook.react.bridge.NativeModule;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Job 3: the JS side keeps the widgets' and notification's settings in SharedNativePreferences
 * (wit_player_shared_preferences).
 */
@RunWith(RobolectricTestRunner.class)
public class SharedNativePreferencesTest {
    /**
     * The module is given by its full class name and loaded reflectively through withModuleClasses
     * rather than constructed here.
     */
    static final String MODULE = "com.rallelix.android.weather.util.SharedNativePreferences";

    @Test
    public void jsSetsReadsAndClearsTheSharedSettings() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        JsHost host = new JsHost(app).withModuleClasses(MODULE);
        NativeModule prefs = host.module("SharedNativePreferences");
        assertNotNull(prefs);
        // The preferences file is opened directly so that writes can be seen in storage, not only
        // through the module.
        SharedPreferences file = app.getSharedPreferences("wit_player_shared_preferences", Context.MODE_PRIVATE);

        host.call(prefs, "setItem", "locations", "[{\"id\":658225}]");
        host.call(prefs, "setData", "interval", "30");
        // getItem answers through a JsHost.Answer whose value holds the stored string unchanged.
        assertEquals("[{\"id\":658225}]", ((JsHost.Answer) host.call(prefs, "getItem", "locations")).value);
        // setData writes the raw value under its key in the same file.
        assertEquals("30", file.getString("interval", null));
        // a new update interval asks the widgets to redraw
        assertTrue(shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().stream()
                .anyMatch(i -> AppWidgetManager.ACTION_APPWIDGET_UPDATE.equals(i.getAction())));

        host.call(prefs, "clear");
        // After clear, a read gives null and the file holds no keys at all.
        assertNull(((JsHost.Answer) host.call(prefs, "getItem", "locations")).value);
        assertEquals(0, file.getAll().size());
    }
}
