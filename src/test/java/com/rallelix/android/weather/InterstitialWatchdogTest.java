/*
 * Tests the interstitial watchdog module through a JsHost, calling it as the JS side would. Each
 * test loads the module into its own host, arms it, opens AdInterstitialActivity and advances the
 * main looper's clock in steps to fix when the watchdog acts. One test configures a 3 s page
 * probe, one leaves a stuck web page to be asked to close before it is finished, and one disarms
 * the watchdog.
 */
package com.rallelix.android.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.webkit.WebView;

import expo.modules.interstitialwatchdog.InterstitialWatchdogModule;
import expo.modules.kotlin.modules.ModuleDefinitionData;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Job 7: the JS side arms the watchdog before an interstitial; a stuck one is closed and reported. */
@RunWith(RobolectricTestRunner.class)
public class InterstitialWatchdogTest {

    /** An ad activity as the ad SDK names it. */
    public static class AdInterstitialActivity extends Activity {
    }

    @Test
    public void armedWatchdogDismissesAStuckInterstitialAndReportsIt() {
        JsHost host = new JsHost(RuntimeEnvironment.getApplication());
        ModuleDefinitionData watchdog = host.load(new InterstitialWatchdogModule());
        assertEquals("InterstitialWatchdog", watchdog.getName());
        // A 3 s probe after the click is what the 2900 ms and 200 ms steps below fall on either
        // side of.
        host.call(watchdog, "configurePageProbe", true, 3.0, 1.0);
        host.call(watchdog, "arm");

        Activity ad = Robolectric.buildActivity(AdInterstitialActivity.class).setup().get();
        host.call(watchdog, "noteClick");
        // At 2.9 s the probe has not fired yet; the next 200 ms brings the total to 3.1 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2900));
        assertFalse(ad.isFinishing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertTrue(ad.isFinishing());
        assertEquals(1, host.events.size());
        Map<String, Object> e = host.events.get(0);
        assertEquals("onWatchdogEvent", e.get("event"));
        assertEquals("probe_dismissed_native", e.get("action"));
        assertEquals(true, e.get("clicked"));
        assertEquals(AdInterstitialActivity.class.getName(), e.get("controller"));
        // The time reported must fall between 2.8 and 3.2 s after the activity was presented.
        assertEquals(3.0, (Double) e.get("secondsSincePresent"), 0.2);
    }

    @Test
    public void aWebAdIsAskedToCloseBeforeTheActivityIsFinished() {
        JsHost host = new JsHost(RuntimeEnvironment.getApplication());
        ModuleDefinitionData watchdog = host.load(new InterstitialWatchdogModule());
        host.call(watchdog, "arm");
        // The activity is built step by step so that the WebView is its content before start,
        // resume and visible run.
        ActivityController<AdInterstitialActivity> c = Robolectric.buildActivity(AdInterstitialActivity.class).create();
        Activity ad = c.get();
        WebView page = new WebView(ad);
        ad.setContentView(page);
        c.start().resume().visible();

        // With no probe configured, by 6.1 s the page is reported as probe_stuck and asked to
        // close, but the activity is not finished yet.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(6100));
        assertEquals("probe_stuck", host.events.get(0).get("action"));
        assertTrue(shadowOf(page).getLastEvaluatedJavascript().contains("mraid.close"));
        assertFalse(ad.isFinishing());

        // 1.5 s more, 7.6 s in all, and the activity is finished and reported as dismissed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        assertTrue(ad.isFinishing());
        assertEquals("probe_dismissed_native", host.events.get(host.events.size() - 1).get("action"));
    }

    @Test
    public void disarmedWatchdogLeavesTheInterstitialAlone() {
        JsHost host = new JsHost(RuntimeEnvironment.getApplication());
        ModuleDefinitionData watchdog = host.load(new InterstitialWatchdogModule());
        host.call(watchdog, "arm");
        host.call(watchdog, "disarm");
        Activity ad = Robolectric.buildActivity(AdInterstitialActivity.class).setup().get();
        // Ten seconds is past the points at which the other two tests see the watchdog act.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        assertFalse(ad.isFinishing());
        assertTrue(host.events.isEmpty());
        watchdog.destroy();
    }
}
