/*
 * Drives the app's native modules the way the JavaScript side would, in one Robolectric test that
 * prints what each call returns and asserts nothing. The manifest's providers start first so
 * WorkManager exists, a plain activity is built and the host is resumed with it, and then React
 * modules, the banner view and two Expo modules are called in turn through one JsHost. Events sent
 * by the Expo modules collect in host.events, which every module shares, so the radar part records
 * the list's size first and prints only later events. Each Expo module is destroyed once its part
 * is done.
 */
package com.rallelix.android.weather;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.facebook.react.bridge.NativeModule;
import com.rallelix.android.weather.util.RNBannerPackage;
import com.valvino.reservedregions.ReservedRegionsPackage;

import expo.modules.interstitialwatchdog.InterstitialWatchdogModule;
import expo.modules.kotlin.modules.ModuleDefinitionData;
import expo.modules.radargl.RadarGlModule;

import java.time.Duration;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.prebid.mobile.api.rendering.BannerView;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The JavaScript host's part, as an example (README): loads the app's React packages and Expo
 * modules, finds each module by name, calls its commands as the JS side would and prints what comes
 * back. Run: mvn -q -B test -Dtest=HostExample -Dtest.redirect=false
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample {

    /**
     * All output goes to standard output, so the example's result is its printed lines rather than
     * a pass or a fail.
     */
    static void print(String line) {
        System.out.println(line);
    }

    @Test
    public void run() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // the app's process starts with its manifest's providers, which set WorkManager up
        AppRunner.startProviders();
        // The host is resumed with this activity, and the banner later becomes its content view.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        JsHost host = new JsHost(app, new ReservedRegionsPackage(1), new ReservedRegionsPackage(2),
                new ReservedRegionsPackage(3), new RNBannerPackage());
        host.resume(activity);
        print("== React packages list:");
        // A module the host lists but could not build is printed with "(not built)".
        for (Map.Entry<String, Object> e : host.moduleInfos().entrySet()) {
            print("  " + e.getKey() + " -> " + e.getValue() + (host.module(e.getKey()) == null ? " (not built)" : ""));
        }

        // NativeWidgetUpdate is called only when the host built it; NativeTheme below is called
        // without that check.
        NativeModule widgets = host.module("NativeWidgetUpdate");
        if (widgets != null) {
            print("NativeWidgetUpdate.updateAllWidgets() -> " + host.call(widgets, "updateAllWidgets"));
        }

        NativeModule theme = host.module("NativeTheme");
        print("NativeTheme.getSystemTheme() -> " + host.call(theme, "getSystemTheme"));

        // the measurement SDK has been at work: its periodic job, a record, a client id
        NativeObraZoModuleTest.tracking(app);
        NativeModule obrazo = host.module("NativeObraZo");
        print("NativeObraZo.hasStoredData() -> " + host.call(obrazo, "hasStoredData"));
        // The SDK's periodic work and hasStoredData are printed both before and after eraseData,
        // so the two pairs of lines show what erasing changed.
        print("  SDK work CR_PERIODIC_WORKER: " + NativeObraZoModuleTest.periodicWork(app));
        // eraseData answers with a JsHost.Answer rather than a plain value, so the result is read
        // through await.
        JsHost.Answer erased = (JsHost.Answer) host.call(obrazo, "eraseData");
        print("NativeObraZo.eraseData() -> " + erased.await(5000));
        print("  SDK work CR_PERIODIC_WORKER: " + NativeObraZoModuleTest.periodicWork(app));
        print("NativeObraZo.hasStoredData() -> " + host.call(obrazo, "hasStoredData"));

        host.withModuleClasses(SharedNativePreferencesTest.MODULE);
        NativeModule prefs = host.module("SharedNativePreferences");
        // module returns null when this build lacks the class, and the part is then skipped.
        if (prefs == null) {
            print("SharedNativePreferences: not in this build");
        } else {
            print("SharedNativePreferences.setItem(\"locations\", ...) -> " + host.call(prefs, "setItem", "locations", "[658225]"));
            print("SharedNativePreferences.setData(\"temperature\", \"C\") -> " + host.call(prefs, "setData", "temperature", "C"));
            print("SharedNativePreferences.getItem(\"locations\") -> " + host.call(prefs, "getItem", "locations"));
            // The count covers every broadcast the application has sent, not just those from the
            // two calls above.
            print("  broadcasts sent so far: " + shadowOf(RuntimeEnvironment.getApplication()).getBroadcastIntents().size());
        }

        View banner = host.createView("RNBanner", activity);
        host.setProp("RNBanner", banner, "width", 320f);
        activity.setContentView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        // With no condition, settle runs the looper and any started services for the full 500 ms
        // and then returns true, which gives the banner time to lay out and request an ad.
        AppRunner.settle(500, null);
        print("<RNBanner/> -> " + banner.getClass().getSimpleName() + " " + banner.getWidth() + "x" + banner.getHeight()
                + " px, showing " + AppRunner.texts(banner) + ", ad requests: " + ((BannerView) banner).getAdRequestCount());

        ModuleDefinitionData watchdog = host.load(new InterstitialWatchdogModule());
        print("Expo module " + watchdog.getName() + ": functions " + watchdog.getFunctions().keySet()
                + ", events " + watchdog.getEventNames());
        print("  configurePageProbe(true, 3, 1) -> " + host.call(watchdog, "configurePageProbe", true, 3.0, 1.0));
        print("  setLoggingEnabled(true) -> " + host.call(watchdog, "setLoggingEnabled", true));
        print("  arm() -> " + host.call(watchdog, "arm"));
        Activity ad = Robolectric.buildActivity(InterstitialWatchdogTest.AdInterstitialActivity.class).setup().get();
        print("  an interstitial opens: " + ad.getLocalClassName());
        print("  noteClick() -> " + host.call(watchdog, "noteClick"));
        // Four seconds is past the 3 s probe configured above, after which the watchdog test
        // expects the interstitial to be finishing.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        print("  4 s later, interstitial finishing: " + ad.isFinishing());
        for (Map<String, Object> e : host.events) {
            print("  event " + e);
        }
        watchdog.destroy();

        ModuleDefinitionData radar = host.load(new RadarGlModule());
        // Only events added after this size are printed for the radar module.
        int before = host.events.size();
        print("Expo module " + radar.getName() + ": functions " + radar.getFunctions().keySet()
                + ", events " + radar.getEventNames());
        print("  ensureRegistered() -> " + host.call(radar, "ensureRegistered").await(0));
        print("  setPosition(\"radar-1\", 0.5) -> " + host.call(radar, "setPosition", "radar-1", 0.5).await(0));
        print("  setLoop(\"radar-1\", 12) -> " + host.call(radar, "setLoop", "radar-1", 12.0).await(1000));
        print("  setPlaying(\"radar-1\", true) -> " + host.call(radar, "setPlaying", "radar-1", true).await(1000));
        print("  getSnapshot(\"radar-1\") -> " + host.call(radar, "getSnapshot", "radar-1").await(1000));
        print("  getDebugStats(\"radar-1\") -> " + host.call(radar, "getDebugStats", "radar-1").await(1000));
        print("  dispose(\"radar-1\") -> " + host.call(radar, "dispose", "radar-1").await(1000));
        // Radar events reach JS through tasks posted to the main thread, so the looper is run
        // before the events are printed.
        AppRunner.settle(200, null);
        for (Map<String, Object> e : host.events.subList(before, host.events.size())) {
            print("  event " + e);
        }
        radar.destroy();
    }
}
