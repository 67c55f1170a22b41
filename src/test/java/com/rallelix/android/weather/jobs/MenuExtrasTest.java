/*
 * Drives the main screen and the widget configuration screen under Robolectric to check three
 * extras. The mobile-site menu item starts a browser intent that carries the location and app
 * query parameters, and the day forecast is selected again once the browser is left. The ad slot
 * holds a single smart banner, which the app replaces with a standard banner when the ad listener
 * reports any failure other than a network error. The terms dialog gates widget setup: declining
 * finishes the activity, and accepting stores the flag and moves on to the locations list.
 */
package com.rallelix.android.weather.jobs;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.appwidget.AppWidgetManager;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.rallelix.android.weather.AppRunner;
import com.rallelix.android.weather.R;
import com.rallelix.android.weather.activity.LocationsActivity;
import com.rallelix.android.weather.activity.MainActivity;
import com.rallelix.android.weather.preference.Preferences;
import com.rallelix.android.weather.widget.WeatherWidgetConfigureActivity;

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
import org.robolectric.shadows.ShadowAlertDialog;

/** The menu's mobile site, the ad banner slot and the terms dialog. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class MenuExtrasTest {
    @Rule
    public final TestRule app = Jobs.app();

    @Test
    public void mobileSiteOpensTheBrowserForTheLocation() throws Exception {
        ActivityController<MainActivity> c = Jobs.startMain();
        MainActivity a = c.get();
        Jobs.waitFor("the day forecast", () -> AppRunner.texts(Jobs.root(a)).stream().anyMatch(t -> t.startsWith("Observed at")));
        // Drains any activity started while the main screen came up, so the next read returns only
        // the intent fired by the menu item.
        shadowOf(a).getNextStartedActivity();
        Jobs.menu(a, R.id.menu_item_mobilesite);
        Intent browser = shadowOf(a).getNextStartedActivity();
        assertNotNull("browser started", browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        Uri uri = browser.getData();
        assertEquals("http", uri.getScheme());
        // The loc value must equal the location the shared helpers start the app with; src, lang
        // and ver are compared as exact strings, so any change to them fails here.
        assertEquals(Jobs.HELSINKI, uri.getQueryParameter("loc"));
        assertEquals("android", uri.getQueryParameter("src"));
        assertEquals("en", uri.getQueryParameter("lang"));
        assertEquals("1.0", uri.getQueryParameter("ver"));
        // coming back from the browser shows the day forecast again
        c.pause().stop().restart().resume();
        // Lets work posted by the restart and resume run before the selected navigation item is
        // read.
        AppRunner.settle(500, null);
        assertEquals(R.id.menu_item_day_forecast, a.getNavItemId());
        c.pause().stop().destroy();
    }

    @Test
    public void adSlotHoldsTheBannerAndFallsBackWhenNoAdComes() throws Exception {
        ActivityController<MainActivity> c = Jobs.startMain();
        MainActivity a = c.get();
        FrameLayout slot = a.findViewById(R.id.layoutAdBanner);
        // Exactly one child, so the smart banner and a replacement never sit in the slot together.
        assertEquals(1, slot.getChildCount());
        PublisherAdView smart = (PublisherAdView) slot.getChildAt(0);
        assertArrayEquals(new AdSize[]{AdSize.SMART_BANNER}, smart.getAdSizes());

        assertEquals("ca-app-pub-0000000000000000/0000000000", smart.getAdUnitId());

        // Offline the SDK answers "no ad" through the view's listener after its own timeout (in a
        // fresh process; the SDK's static state keeps a second test in the same JVM from hearing
        // it), so its answers are given here the same way. A network error keeps the banner...
        smart.getAdListener().onAdFailedToLoad(AdRequest.ERROR_CODE_NETWORK_ERROR);
        // View does not override equals, so this is identity: the very same smart banner object
        // must still be in place.
        assertEquals(smart, slot.getChildAt(0));
        // ...any other answer makes the app ask for a standard banner in its place
        smart.getAdListener().onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL);
        // Gives the app time to swap the view before the slot is inspected again.
        AppRunner.settle(200, null);
        assertEquals(1, slot.getChildCount());
        PublisherAdView banner = (PublisherAdView) slot.getChildAt(0);
        // Reference comparison shows a new view was made, rather than the smart banner being given
        // another size.
        assertTrue(banner != smart);
        assertArrayEquals(new AdSize[]{AdSize.BANNER}, banner.getAdSizes());
        // A failed ad must not close the screen.
        assertFalse(a.isFinishing());
        c.pause().stop().destroy();
    }

    @Test
    public void termsDialogBeforeTheWidgetsLocation() throws Exception {
        // The same intent, with widget id 7, serves both launches below, so declining and
        // accepting start from identical input.
        Intent configure = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClass(RuntimeEnvironment.getApplication(), WeatherWidgetConfigureActivity.class)
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 7);
        Preferences prefs = Preferences.getInstance(RuntimeEnvironment.getApplication());
        // Precondition for the test: the stored flag is false, so the dialog is expected on
        // launch.
        assertEquals(Boolean.FALSE, prefs.getPreference("tc_accepted"));

        // declining closes the configuration without a widget
        ActivityController<WeatherWidgetConfigureActivity> c = Robolectric.buildActivity(WeatherWidgetConfigureActivity.class, configure).setup();
        AppRunner.settle(200, null);
        // getLatestAlertDialog returns the most recently created dialog, so it is read only after
        // setup and a settle.
        AlertDialog terms = ShadowAlertDialog.getLatestAlertDialog();
        assertNotNull(terms);
        assertTrue(terms.isShowing());
        assertEquals("Terms of use", shadowOf(terms).getTitle().toString());
        terms.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        AppRunner.settle(200, null);
        // Finishing while the flag stays false shows that declining leaves nothing behind in
        // preferences.
        assertTrue(c.get().isFinishing());
        assertEquals(Boolean.FALSE, prefs.getPreference("tc_accepted"));
        c.pause().stop().destroy();

        // accepting stores it and goes on to pick the widget's location
        c = Robolectric.buildActivity(WeatherWidgetConfigureActivity.class, configure).setup();
        AppRunner.settle(200, null);
        // The second launch creates a new dialog, which replaces the first as the latest one.
        terms = ShadowAlertDialog.getLatestAlertDialog();
        WebView text = Jobs.views(terms.getWindow().getDecorView(), WebView.class).get(0);
        // The terms body is HTML loaded into a WebView, so it is checked through the shadow's
        // record of the last loadDataWithBaseURL call rather than through rendered text.
        assertTrue(shadowOf(text).getLastLoadDataWithBaseURL().data.contains("<h3>Terms of use</h3>"));
        AppRunner.png(terms.getWindow().getDecorView(), "job_terms");
        terms.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        AppRunner.settle(200, null);
        assertEquals(Boolean.TRUE, prefs.getPreference("tc_accepted"));
        // The locations screen is expected as the next activity started by the configure screen.
        ActivityController<LocationsActivity> locations = Jobs.next(c.get(), LocationsActivity.class);
        // a new user has no saved location yet
        Jobs.waitFor("the empty list's message", () -> locations.get().findViewById(R.id.layout_no_data).isShown());
        assertEquals("No saved locations. Tap + to add a city.", Jobs.text(Jobs.root(locations.get()), R.id.layout_no_data));
        locations.pause().stop().destroy();
        // Both controllers are torn down, the locations screen first, then the configure screen.
        c.pause().stop().destroy();
    }
}
