/*
 * Runs the module's synchronous JS functions, picked by kind, each taking an argument array whose
 * first element is the map id. Kinds 0 to 6 dispose, snapshot, read debug stats and set playing,
 * display, loop and position; every other kind makes sure the manager is registered. Snapshot and
 * debug stats turn native's JSON string into nested maps, or return null when native returns null.
 */
package expo.modules.radargl;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

public final class RadarGlNativeFunction1 implements Function1 {

   public final int kind;

   public RadarGlNativeFunction1(final int id) {
      kind = id;
   }

   @Override
   public final Object invoke(Object p1) {
      try {
         switch (kind) {
            case 0:
               return dispose((Object[]) p1);
            case 1:
               return snapshot((Object[]) p1);
            case 2:
               return debugStats((Object[]) p1);
            case 3:
               return setPlaying((Object[]) p1);
            case 4:
               return setDisplay((Object[]) p1);
            case 5:
               return setLoop((Object[]) p1);
            case 6:
               return setPosition((Object[]) p1);
            default:
               return register((Object[]) p1);
         }
      } catch (JSONException e) {
         // JSONException leaves invoke unchecked, since Function1.invoke declares no checked
         // exceptions.
         throw sneakyThrow(e);
      }
   }

   private Unit dispose(Object[] p) {
      p.getClass();
      String mapId = (String) p[0];
      RadarGlManager.INSTANCE.dispose(mapId);
      return Unit.INSTANCE;
   }

   private Map snapshot(Object[] p) throws JSONException {
      p.getClass();
      String json = RadarGlNative.nativeSnapshot((String) p[0]);
      return json != null ? RadarGlManager.INSTANCE.jsonToMap(new JSONObject(json)) : null;
   }

   private Map debugStats(Object[] p) throws JSONException {
      p.getClass();
      String json = RadarGlNative.nativeDebugStats((String) p[0]);
      return json != null ? RadarGlManager.INSTANCE.jsonToMap(new JSONObject(json)) : null;
   }

   private Unit setPlaying(Object[] p) {
      p.getClass();
      Object mapId = p[0];
      // p[1] must be a Boolean; any other type throws ClassCastException.
      boolean playing = ((Boolean) p[1]).booleanValue();
      RadarGlNative.nativeSetPlaying((String) mapId, playing);
      return Unit.INSTANCE;
   }

   private Unit setDisplay(Object[] p) {
      p.getClass();
      Object mapId = p[0];
      Map options = (Map) p[1];
      // Options go to native as a JSON string, e.g. a map {speed=2} becomes {"speed":2}.
      RadarGlNative.nativeSetDisplay((String) mapId, new JSONObject(options).toString());
      return Unit.INSTANCE;
   }

   private Unit setLoop(Object[] p) {
      p.getClass();
      Object mapId = p[0];
      // Any Number is accepted, e.g. an Integer 3 becomes 3.0; setPosition reads its time the same
      // way.
      double lag = ((Number) p[1]).doubleValue();
      RadarGlNative.nativeSetLoop((String) mapId, lag);
      return Unit.INSTANCE;
   }

   private Unit setPosition(Object[] p) {
      p.getClass();
      Object mapId = p[0];
      double time = ((Number) p[1]).doubleValue();
      RadarGlNative.nativeSetPosition((String) mapId, time);
      return Unit.INSTANCE;
   }

   private boolean register(Object[] p) {
      p.getClass();
      // Arguments are only null-checked; the result is always true.
      return RadarGlManager.INSTANCE.ensureRegistered();
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
