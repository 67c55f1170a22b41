/*
 * Loads RadarGlModule through JsHost and drives layer "radar-1" by its JS method names. Setters
 * and getSnapshot, the emitted events, a memory-trim count and teardown are each checked against
 * what JS would see. A second case calls RadarGlManager.onFetch against the local server and reads
 * the answer from RadarGlNative.lastFetchResult. A success is written as "id: N bytes" and a
 * failure as "id: HTTP status from url".
 */
package com.rallelix.android.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentCallbacks2;

import expo.modules.kotlin.modules.ModuleDefinitionData;
import expo.modules.radargl.RadarGlManager;
import expo.modules.radargl.RadarGlModule;
import expo.modules.radargl.RadarGlNative;

import java.util.Collections;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.maplibre.reactnative.components.customlayer.LayerHostRegistry;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 7: the JS side drives a radar layer through the RadarGlLayer module and hears its events. */
@RunWith(RobolectricTestRunner.class)
public class RadarGlLayerTest {
    @Test
    public void jsDrivesTheLayerAndHearsItsEvents() {
        JsHost host = new JsHost(RuntimeEnvironment.getApplication());
        ModuleDefinitionData radar = host.load(new RadarGlModule());
        assertEquals("RadarGlLayer", radar.getName());
        // ensureRegistered resolves immediately (await of 0) and puts a host named
        // "rallelix-radar" into LayerHostRegistry.
        assertEquals(Boolean.TRUE, host.call(radar, "ensureRegistered").await(0));
        assertNotNull(LayerHostRegistry.find("rallelix-radar"));

        // All four setters address the same layer id, so the snapshot taken afterwards must
        // reflect each of them.
        host.call(radar, "setPosition", "radar-1", 0.25);
        host.call(radar, "setLoop", "radar-1", 12.0);
        host.call(radar, "setDisplay", "radar-1", Collections.singletonMap("opacity", 0.7));
        host.call(radar, "setPlaying", "radar-1", true);
        @SuppressWarnings("unchecked")
        Map<String, Object> snapshot = (Map<String, Object>) host.call(radar, "getSnapshot", "radar-1").await(1000);
        // Events are read only after the looper has run for 200 ms, since they can arrive after
        // the calls return.
        AppRunner.settle(200, null);

        assertEquals(0.25, snapshot.get("position"));
        // loopLength is compared as a Number because only its value, not its boxed type, is fixed.
        assertEquals(12.0, ((Number) snapshot.get("loopLength")).doubleValue(), 0);
        assertEquals(true, snapshot.get("playing"));
        assertEquals(Collections.singletonMap("opacity", 0.7), snapshot.get("display"));
        // Order matters: the play event from setPlaying comes first, the snapshot event second.
        assertEquals("onLayerEvent", host.events.get(0).get("event"));
        assertEquals("play", host.events.get(0).get("type"));
        assertEquals("onSnapshot", host.events.get(1).get("event"));
        assertTrue(((String) host.events.get(1).get("dataUrl")).startsWith("data:image/png;base64,"));

        // A low-memory trim sent to the application must be counted once by the layer's debug
        // stats.
        RuntimeEnvironment.getApplication().onTrimMemory(ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW);
        @SuppressWarnings("unchecked")
        Map<String, Object> stats = (Map<String, Object>) host.call(radar, "getDebugStats", "radar-1").await(1000);
        assertEquals(1, stats.get("memoryWarnings"));

        radar.destroy();
        // Destroying the module definition detaches the manager's host.
        assertNull(RadarGlManager.attachedHost);
    }

    @Test
    public void tileFetchesReachTheEngineAsBodyOrError() {
        // The server is started first because its base URL is then read from the system property.
        AppRunner.startServer();
        String server = System.getProperty("rallelix.weather.server");
        // Request id 7 prefixes the result, so waiting for a "7:" prefix tells this answer from
        // any earlier one.
        RadarGlManager.INSTANCE.onFetch("radar-1", 7, server + "/gp/layer2.php?lat=60.17&lon=24.94&z=4&w=64&h=64", false);
        assertTrue(AppRunner.settle(30000, () -> RadarGlNative.lastFetchResult != null && RadarGlNative.lastFetchResult.startsWith("7:")));
        assertTrue(RadarGlNative.lastFetchResult, RadarGlNative.lastFetchResult.endsWith(" bytes"));

        String missing = server + "/gp/none.php?lat=60.17&lon=24.94";
        RadarGlManager.INSTANCE.onFetch("radar-1", 8, missing, true);
        // By now lastFetchResult is non-null from request 7, so the condition only has to look for
        // the "8:" prefix.
        assertTrue(AppRunner.settle(30000, () -> RadarGlNative.lastFetchResult.startsWith("8:")));
        assertEquals("8: HTTP 404 from " + missing, RadarGlNative.lastFetchResult);
    }
}
