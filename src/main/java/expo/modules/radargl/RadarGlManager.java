/*
 * Singleton bridge between the MapLibre React Native custom-layer host and the native radar
 * engine. The host drives createLayer, the region and option callbacks and didDetach per map id;
 * the engine calls back through RadarGlCallbacks to fetch URLs with OkHttp, request renders and
 * hand over snapshots and layer events, most of them posted to the main looper. Per-map state sits
 * in static maps keyed by map id, and in-flight HTTP calls are keyed by request id.
 * ensureRegistered has to run, through attach or the register function, before the registry holds
 * this host.
 */
package expo.modules.radargl;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.View;

import com.google.firebase.perf.network.FirebasePerfOkHttpClient;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

import okhttp3.CacheControl;
import okhttp3.Call;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import org.json.JSONArray;
import org.json.JSONObject;
import org.maplibre.android.maps.MapView;
import org.maplibre.android.maps.renderer.surfaceview.MapLibreSurfaceView;
import org.maplibre.android.style.layers.CustomLayer;
import org.maplibre.android.style.layers.Layer;
import org.maplibre.reactnative.components.customlayer.DetachReason;
import org.maplibre.reactnative.components.customlayer.LayerHost;
import org.maplibre.reactnative.components.customlayer.LayerHostRegistry;

public final class RadarGlManager implements RadarGlCallbacks, LayerHost {

   public static final RadarGlManager INSTANCE = new RadarGlManager();
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());
   /**
    * Map id to a WeakReference of its MapView, so an entry does not keep a destroyed view alive;
    * read by onRequestRender and dropped by dispose.
    */
   public static final ConcurrentHashMap mapViews = new ConcurrentHashMap();
   /**
    * Request id to its in-flight OkHttp Call, stored by onFetch and taken out by onCancelFetch.
    */
   public static final ConcurrentHashMap calls = new ConcurrentHashMap();
   /**
    * Map id to the deferred task that didDetach posts on unmount; createLayer, dispose and a later
    * unmount cancel it.
    */
   public static final HashMap pendingCallbacks = new HashMap();
   /**
    * Map id to its current manifest poller; a RadarGlDeferredTask keeps running only while its own
    * instance is the stored value.
    */
   public static final HashMap pollTasks = new HashMap();

   public static RadarGlModule attachedHost;
   public static boolean registered;
   public static final Lazy httpClient;

   static {
      // The client is built on first use.
      httpClient = LazyKt.lazy(new Function0<OkHttpClient>() {
         @Override
         public OkHttpClient invoke() {
            return new OkHttpClient();
         }
      });
   }

   /**
    * Converts a JSONObject into a HashMap through jsonValueToObject, recursing into nested objects
    * and arrays; key order is not kept.
    */
   public final Map<String, Object> jsonToMap(JSONObject json) {
      json.getClass();
      Map<String, Object> map = new HashMap<>();
      Iterator<String> keys = json.keys();

      while (keys.hasNext()) {
         String key = keys.next();
         map.put(key, this.jsonValueToObject(json.opt(key)));
      }

      return map;
   }

   public final Object jsonValueToObject(Object value) {
      // Both Java null and JSONObject.NULL become null, e.g. {"a":null,"b":[1,{}]} gives a mapped
      // to null and b mapped to a list holding 1 and an empty map.
      if (value != null && !value.equals(JSONObject.NULL)) {
         if (value instanceof JSONObject) {
            return this.jsonToMap((JSONObject) value);
         } else if (!(value instanceof JSONArray)) {
            return value;
         } else {
            JSONArray array = (JSONArray) value;
            ArrayList list = new ArrayList<>(array.length());
            int length = array.length();
            for (int i = 0; i < length; i++) {
               list.add(this.jsonValueToObject(array.opt(i)));
            }

            return list;
         }
      } else {
         return null;
      }
   }

   /**
    * A pending deferred task from an earlier unmount is cancelled first, so a remount within its
    * 60 s window is not followed by it. The native shell is built from the options as JSON (null
    * options become "{}") and the screen density; handle 0 returns null with no poller started.
    */
   public Layer createLayer(String mapId, Map<String, ? extends Object> options, MapView mapView) {
      mapId.getClass();
      mapView.getClass();
      Runnable pendingDispose = (Runnable) pendingCallbacks.remove(mapId);
      if (pendingDispose != null) {
         mainHandler.removeCallbacks(pendingDispose);
      }

      mapViews.put(mapId, new WeakReference(mapView));
      float scale = mapView.getResources().getDisplayMetrics().density;
      String optionsJson = new JSONObject(options == null ? Collections.emptyMap() : options).toString();
      optionsJson.getClass();
      long handle = RadarGlNative.nativeCreateShell(mapId, optionsJson, scale);
      if (handle == 0L) {
         return null;
      } else {
         // Replacing the entry both unposts the old poller and, through its identity check, stops
         // one already running.
         Runnable task = (Runnable) pollTasks.remove(mapId);
         if (task != null) {
            mainHandler.removeCallbacks(task);
         }

         RadarGlDeferredTask pollTask = new RadarGlDeferredTask(mapId, 0);
         pollTasks.put(mapId, pollTask);
         mainHandler.postDelayed(pollTask, 60000L);
         CustomLayer layer = new CustomLayer(mapId, handle);
         return layer;
      }
   }

   public void regionWillChange(String mapId, boolean animated) {
      mapId.getClass();
      RadarGlNative.nativeRegionWillChange(mapId, animated);
   }

   public void regionIsChanging(String mapId) {
      mapId.getClass();
   }

   public void regionDidChange(String mapId, boolean animated) {
      mapId.getClass();
      RadarGlNative.nativeRegionDidChange(mapId, animated);
      // A follow-up main task runs 220 ms after the native side hears of the change.
      RadarGlMainTask task = new RadarGlMainTask(mapId, 6);
      mainHandler.postDelayed(task, 220L);
   }

   public void willStartRenderingFrame(String mapId) {
      mapId.getClass();
   }

   public void didFinishRenderingFrame(String mapId, boolean fully) {
      mapId.getClass();
   }

   public void didUpdateOptions(String mapId, Map<String, ? extends Object> options) {
      mapId.getClass();
      String optionsJson = new JSONObject(options == null ? Collections.emptyMap() : options).toString();
      optionsJson.getClass();
      RadarGlNative.nativeUpdateOptions(mapId, optionsJson);
   }

   /**
    * The reason reaches native as its ordinal, so reordering DetachReason constants changes what
    * native sees. Only UNMOUNT stops polling and schedules the deferred task 60 s out, replacing
    * any earlier one; other reasons leave the poller running.
    */
   public void didDetach(String mapId, DetachReason reason) {
      mapId.getClass();
      reason.getClass();
      RadarGlNative.nativeDetach(mapId, reason.ordinal());
      if (reason == DetachReason.UNMOUNT) {
         Runnable task = (Runnable) pollTasks.remove(mapId);
         if (task != null) {
            mainHandler.removeCallbacks(task);
         }

         Runnable pending = (Runnable) pendingCallbacks.remove(mapId);
         if (pending != null) {
            mainHandler.removeCallbacks(pending);
         }

         Runnable deferred = new RadarGlMainTask(mapId, 4);
         pendingCallbacks.put(mapId, deferred);
         mainHandler.postDelayed(deferred, 60000L);
      }

   }

   @Override
   public void onFetch(String mapId, int requestId, String url, boolean nocache) {
      mapId.getClass();
      url.getClass();
      Request.Builder requestBuilder = (new Request.Builder())
         .url(url)
         .header("Accept", "image/png,application/json;q=0.9,*/*;q=0.8");
      if (nocache) {
         requestBuilder.cacheControl(CacheControl.FORCE_NETWORK);
      }

      Call call = ((OkHttpClient) httpClient.getValue())
         .newCall(requestBuilder.build());
      calls.put(requestId, call);
      FirebasePerfOkHttpClient.enqueue(call, new androidx.webkit.FetchCallback(requestId, url));
   }

   @Override
   public void onCancelFetch(int requestId) {
      // An unknown or already removed id does nothing.
      Call call = (Call) calls.remove(requestId);
      if (call != null) {
         call.cancel();
      }

   }

   @Override
   public void onRequestRender(String mapId) {
      mapId.getClass();
      WeakReference reference = (WeakReference) mapViews.get(mapId);
      View surface = null;
      MapView mapView;
      if (reference != null && (mapView = (MapView) reference.get()) != null) {
         surface = mapView.getRenderView();
      }

      if (surface instanceof MapLibreSurfaceView) {
         try {
            // Sets the render thread's request flag under its lock and wakes that thread, then
            // returns without posting.
            ((MapLibreSurfaceView) surface).requestRender();
            return;
         } catch (Exception ignored) {
            // Falls back to posting the render request below.
         }
      }

      Runnable task = new RadarGlMainTask(mapId, 7);
      mainHandler.post(task);
   }

   @Override
   public void onRequestRenderAfter(String mapId, int delayMsec) {
      mapId.getClass();
      Runnable task = new RadarGlMainTask(mapId, 5);
      // Negative delays are clamped, e.g. -50 becomes 0 and the task is queued to run as soon as
      // the handler can.
      long delay = delayMsec < 0 ? 0L : (long) delayMsec;
      mainHandler.postDelayed(task, delay);
   }

   @Override
   public void onSnapshot(String mapId, String dataUrl) {
      mapId.getClass();
      dataUrl.getClass();
      // Only the data URL travels on; the map id is null-checked and dropped, and onLayerEvent
      // does the same with its JSON.
      Runnable task = new RadarGlMainTask(dataUrl, 3);
      mainHandler.post(task);
   }

   @Override
   public void onLayerEvent(String mapId, String json) {
      mapId.getClass();
      json.getClass();
      Runnable task = new RadarGlMainTask(json, 2);
      mainHandler.post(task);
   }

   /**
    * Forgets a layer for good: its manifest poller and any deferred task stop, and its map view is
    * dropped. Runs when JS disposes the layer and 60 s after an unmount.
    */
   public final void dispose(String mapId) {
      mapId.getClass();
      Runnable task = (Runnable) pollTasks.remove(mapId);
      if (task != null) {
         mainHandler.removeCallbacks(task);
      }

      Runnable pending = (Runnable) pendingCallbacks.remove(mapId);
      if (pending != null) {
         mainHandler.removeCallbacks(pending);
      }

      mapViews.remove(mapId);
   }

   /**
    * Latest attach wins; detach clears the field only for the same instance, so a late detach from
    * an old host leaves a newer one in place.
    */
   public final void attach(RadarGlModule host) {
      host.getClass();
      attachedHost = host;
      this.ensureRegistered();
   }

   public final void detach(RadarGlModule host) {
      host.getClass();
      if (attachedHost == host) {
         attachedHost = null;
      }

   }

   /**
    * Idempotent: the first call hands this object to native, then, under the registry lock, stores
    * it in LayerHostRegistry under its key and takes the callbacks queued for that key; those are
    * posted to the registry's main handler after the lock is released. Returns true on every path.
    */
   public final boolean ensureRegistered() {
      if (registered) {
         return true;
      } else {
         RadarGlNative.nativeInit(this);
         List pending;
         synchronized (LayerHostRegistry.INSTANCE) {
            LayerHostRegistry.hosts.put("rallelix-radar", this);
            pending = (List) LayerHostRegistry.pendingCallbacks.remove("rallelix-radar");
            if (pending == null) {
               pending = Collections.emptyList();
            }
         }

         // Runs the callbacks that were waiting for this factory to be registered.
         for (final Function0 callback : (List<Function0>) pending) {
            LayerHostRegistry.mainHandler.post(new Runnable() {
               @Override
               public void run() {
                  callback.invoke();
               }
            });
         }

         registered = true;
         Log.i("RadarGl", "registered custom layer factory acme-radar");
         return true;
      }
   }
}
