package expo.modules.radargl;

/**
 * What the native radar engine asks of the Java side: tile fetches, render requests, and the
 * snapshots and layer events it reports for JS. Handed to the engine by RadarGlNative.nativeInit.
 */
public interface RadarGlCallbacks {

   /** Fetch url and hand the result to RadarGlNative.nativeFetchResult under requestId. */
   void onFetch(String mapId, int requestId, String url, boolean nocache);

   void onCancelFetch(int requestId);

   void onRequestRender(String mapId);

   void onRequestRenderAfter(String mapId, int delayMsec);

   void onSnapshot(String mapId, String dataUrl);

   /** json is one event object of the layer. */
   void onLayerEvent(String mapId, String json);
}
