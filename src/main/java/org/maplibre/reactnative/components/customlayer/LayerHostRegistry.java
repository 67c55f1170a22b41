package org.maplibre.reactnative.components.customlayer;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * The layer hosts by type. A custom layer whose host type is not registered yet leaves a callback
 * that runs once the host registers. Lock: synchronize on INSTANCE.
 */
public final class LayerHostRegistry {

   public static final LayerHostRegistry INSTANCE = new LayerHostRegistry();
   public static final Map<String, LayerHost> hosts = new HashMap<>();
   public static final Map<String, List> pendingCallbacks = new HashMap<>();
   public static final Handler mainHandler = new Handler(Looper.getMainLooper());

   private LayerHostRegistry() {
   }

   /** The host registered for the type, or null. */
   public static LayerHost find(String type) {
      synchronized (INSTANCE) {
         return hosts.get(type);
      }
   }
}
