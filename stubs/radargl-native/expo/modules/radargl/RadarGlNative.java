/*
 * Stand-in for RadarGlNative, the JNI face of the app's native radar renderer (its shared library is
 * not in the repository): the calls the Java side makes, with no drawing. It keeps what JS set on
 * each layer, answers snapshots and stats from that, and reports back through the callbacks as the
 * engine does: a layer event when playing starts or stops, an (empty) image for each snapshot.
 */
package expo.modules.radargl;

import java.util.LinkedHashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class RadarGlNative {

    /** A 1x1 transparent PNG: what the stand-in "draws". */
    static final String EMPTY_PNG = "data:image/png;base64,"
            + "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAQAAAC1HAwCAAAAC0lEQVR42mNkYAAAAAYAAjCB0C8AAAAASUVORK5CYII=";

    private static RadarGlCallbacks callbacks;
    private static final Map<String, JSONObject> layers = new LinkedHashMap<>();
    private static long nextHandle = 1;
    private static int manifestPolls;
    private static int memoryWarnings;
    /** The last tile result handed back: request id, body size or error. */
    public static String lastFetchResult;

    private RadarGlNative() {
    }

    private static JSONObject layer(String mapId) {
        JSONObject state = layers.get(mapId);
        if (state == null) {
            state = new JSONObject();
            put(state, "id", mapId);
            layers.put(mapId, state);
        }
        return state;
    }

    private static void put(JSONObject o, String key, Object value) {
        try {
            o.put(key, value);
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    private static JSONObject parse(String json) {
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            return new JSONObject();
        }
    }

    public static synchronized void nativeInit(RadarGlCallbacks cb) {
        callbacks = cb;
    }

    public static synchronized long nativeCreateShell(String mapId, String optionsJson, float scale) {
        put(layer(mapId), "options", parse(optionsJson));
        put(layer(mapId), "scale", scale);
        return nextHandle++;
    }

    public static synchronized void nativeUpdateOptions(String mapId, String optionsJson) {
        put(layer(mapId), "options", parse(optionsJson));
    }

    public static synchronized void nativeDetach(String mapId, int reason) {
        layers.remove(mapId);
    }

    public static void nativeRegionWillChange(String mapId, boolean animated) {
    }

    public static void nativeRegionDidChange(String mapId, boolean animated) {
    }

    public static synchronized void nativeSetPosition(String mapId, double position) {
        put(layer(mapId), "position", position);
    }

    public static void nativeSetPlaying(String mapId, boolean playing) {
        synchronized (RadarGlNative.class) {
            put(layer(mapId), "playing", playing);
        }
        if (callbacks != null) {
            JSONObject event = new JSONObject();
            put(event, "type", playing ? "play" : "pause");
            put(event, "id", mapId);
            callbacks.onLayerEvent(mapId, event.toString());
        }
    }

    public static synchronized void nativeSetDisplay(String mapId, String displayJson) {
        put(layer(mapId), "display", parse(displayJson));
    }

    public static synchronized void nativeSetLoop(String mapId, double loopLength) {
        put(layer(mapId), "loopLength", loopLength);
    }

    /** The layer's state as JSON, or null for a layer it does not know; the image follows by callback. */
    public static String nativeSnapshot(String mapId) {
        String json;
        synchronized (RadarGlNative.class) {
            JSONObject state = layers.get(mapId);
            json = state == null ? null : state.toString();
        }
        if (json != null && callbacks != null) {
            callbacks.onSnapshot(mapId, EMPTY_PNG);
        }
        return json;
    }

    public static synchronized String nativeDebugStats(String mapId) {
        JSONObject stats = new JSONObject();
        put(stats, "layers", layers.size());
        put(stats, "known", layers.containsKey(mapId));
        put(stats, "manifestPolls", manifestPolls);
        put(stats, "memoryWarnings", memoryWarnings);
        return stats.toString();
    }

    public static synchronized void nativePollManifest(String mapId) {
        manifestPolls++;
    }

    public static synchronized void nativeMemoryWarning() {
        memoryWarnings++;
    }

    public static synchronized void nativeFetchResult(int requestId, byte[] body, String error) {
        lastFetchResult = requestId + ": " + (body != null ? body.length + " bytes" : error);
    }
}
