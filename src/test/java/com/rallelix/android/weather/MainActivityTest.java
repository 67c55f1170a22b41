/*
 * Checks with Robolectric how MainActivity starts, from the launcher and from a widget's deep
 * link. The launcher start must show the toolbar. The deep-link start must open the app on the
 * linked location. Both tests start the local server through AppRunner before building the
 * activity. They then wait with AppRunner.settle so that work run on the main looper can finish
 * before the asserts.
 */
package com.rallelix.android.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.support.v7.widget.Toolbar;
import android.widget.TextView;

import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.preference.ActiveLocation;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void launcherStartsMainActivityWithToolbar() throws Exception {
        // The intent is limited to the app's own package, so resolveActivity can only match this
        // manifest's entries.
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        // Resolving before building the activity tests the manifest's launcher entry on its own,
        // apart from what the activity does once created.
        assertNotNull("the manifest has a launcher", info);
        assertEquals(MainActivity.class.getName(), info.activityInfo.name);

        AppRunner.startServer();
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, launcher).setup()) {
            Activity a = c.get();
            // Lets the main looper run for up to 2000 ms before the toolbar is looked up.
            AppRunner.settle(2000, null);
            Toolbar toolbar = a.findViewById(R.id.toolbar);
            assertNotNull(toolbar);
            assertTrue(toolbar.isShown());
        }
    }

    @Test
    public void widgetLinkOpensTheAppOnThatLocation() {
        // Starts from reset state, so the active location checked below can only come from the
        // link.
        FreshApp.reset();
        AppRunner.startServer();
        // as the Glance widgets send it, through the manifest's alias
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("rallelix://$100634963$Tampere"))
                .setComponent(new ComponentName(RuntimeEnvironment.getApplication(), "com.rallelix.android.weather.MainActivity"));
        // The intent names the alias class, so resolveActivity returns the alias entry, and its
        // targetActivity must be MainActivity; the URI carries the id 100634963 and the name
        // Tampere that the later asserts expect.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(link, 0);
        assertEquals(MainActivity.class.getName(), info.activityInfo.targetActivity);
        try (ActivityController<MainActivity> c = Robolectric.buildActivity(MainActivity.class, link).setup()) {
            // Waits up to 45 s for a text starting with "Observed at Tampere", which shows the
            // linked location's data has been drawn; the test fails if the time runs out first.
            assertTrue(AppRunner.settle(45000, () -> AppRunner.texts(c.get()).stream().anyMatch(t -> t.startsWith("Observed at Tampere"))));
            assertEquals(100634963, ActiveLocation.getLocation().getLocationId());
            assertEquals("Tampere", ((TextView) c.get().findViewById(R.id.toolbar_title)).getText().toString());
        }
    }
}
