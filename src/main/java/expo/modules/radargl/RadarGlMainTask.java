package expo.modules.radargl;

import android.view.View;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.maplibre.android.maps.MapView;

/**
 * The main-thread steps RadarGlManager posts; kind selects the step (the numbers the manager uses).
 * The argument is a map id, except for kinds 2 (an event's JSON) and 3 (a snapshot's data URL).
 */
public final class RadarGlMainTask implements Runnable {

   public final String argument;
   public final int kind;

   public RadarGlMainTask(String argument, int kind) {
      this.argument = argument;
      this.kind = kind;
   }

   @Override
   public void run() {
      RadarGlModule host = RadarGlManager.attachedHost;
      switch (kind) {
         case 2:
            // A layer event goes to JS as the object it encodes; nothing is sent without a host.
            if (host != null) {
               try {
                  host.sendEvent("onLayerEvent", RadarGlManager.INSTANCE.jsonToMap(new JSONObject(argument)));
               } catch (JSONException e) {
                  Map<String, Object> body = new HashMap<>();
                  body.put("error", "unparseable layer event");
                  host.sendEvent("onLayerEvent", body);
               }
            }
            return;
         case 3:
            if (host != null) {
               Map<String, Object> body = new HashMap<>();
               body.put("dataUrl", argument);
               host.sendEvent("onSnapshot", body);
            }
            return;
         case 4:
            // 60 s after an unmount with no new layer for the id.
            RadarGlManager.pendingCallbacks.remove(argument);
            RadarGlManager.INSTANCE.dispose(argument);
            return;
         case 5:
         case 6:
            RadarGlManager.INSTANCE.onRequestRender(argument);
            return;
         default:
            // No render thread to wake: redraw the map's render view.
            WeakReference reference = (WeakReference) RadarGlManager.mapViews.get(argument);
            MapView mapView = reference == null ? null : (MapView) reference.get();
            View surface = mapView == null ? null : mapView.getRenderView();
            if (surface != null) {
               surface.invalidate();
            }
      }
   }
}
