/*
 * Two-argument versions of dispose, snapshot and debug stats, picked by kind 0, 1 or anything
 * else, each given the argument array and an m_2 value that is null-checked. They read the map id
 * from the first argument and call the same manager and native code as RadarGlNativeFunction1,
 * returning Unit when they do not throw.
 */
package expo.modules.radargl;

import expo.modules.kotlin.m_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import org.json.JSONException;
import org.json.JSONObject;

public final class RadarGlNativeFunction2 implements Function2 {

   public final int kind;

   public RadarGlNativeFunction2(final int id) {
      kind = id;
   }

   @Override
   public final Object invoke(Object arg0, Object arg1) {
      try {
         switch (kind) {
            case 0:
               return dispose((Object[]) arg0, (m_2) arg1);
            case 1:
               return snapshot((Object[]) arg0, (m_2) arg1);
            default:
               return debugStats((Object[]) arg0, (m_2) arg1);
         }
      } catch (JSONException e) {
         // Malformed native JSON surfaces here as a rethrown JSONException.
         throw sneakyThrow(e);
      }
   }

   private Unit dispose(Object[] p, m_2 callback) {
      p.getClass();
      callback.getClass();
      String mapId = (String) p[0];
      RadarGlManager.INSTANCE.dispose(mapId);
      return Unit.INSTANCE;
   }

   private Unit snapshot(Object[] p, m_2 callback) throws JSONException {
      p.getClass();
      callback.getClass();
      String json = RadarGlNative.nativeSnapshot((String) p[0]);
      // A null result from native skips parsing.
      if (json != null) RadarGlManager.INSTANCE.jsonToMap(new JSONObject(json));
      return Unit.INSTANCE;
   }

   private Unit debugStats(Object[] p, m_2 callback) throws JSONException {
      p.getClass();
      callback.getClass();
      String json = RadarGlNative.nativeDebugStats((String) p[0]);
      if (json != null) RadarGlManager.INSTANCE.jsonToMap(new JSONObject(json));
      return Unit.INSTANCE;
   }

   // Rethrows a checked exception without declaring it.
   @SuppressWarnings("unchecked")
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T) thrown;
   }
}
