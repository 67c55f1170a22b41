/*
 * Relays system memory pressure to the native radar engine: onLowMemory and any trim level at or
 * above TRIM_MEMORY_RUNNING_LOW send the same native memory warning, while configuration changes
 * only null-check their argument.
 */
package expo.modules.radargl;

import android.content.ComponentCallbacks2;
import android.content.res.Configuration;

import kotlin.Unit;

/**
 * Forwards low-memory and trim-memory signals to the native radar engine.
 */
public final class RadarGlComponentCallbacks implements ComponentCallbacks2 {

   @Override
   public final void onConfigurationChanged(Configuration config) {
      requireConfiguration(config);
   }

   @Override
   public final void onLowMemory() {
      RadarGlNative.nativeMemoryWarning();
   }

   @Override
   public final void onTrimMemory(int level) {
      // Lower levels such as TRIM_MEMORY_RUNNING_MODERATE are ignored.
      if (level >= ComponentCallbacks2.TRIM_MEMORY_RUNNING_LOW) RadarGlNative.nativeMemoryWarning();
   }

   private Unit requireConfiguration(Configuration config) {
      config.getClass();
      return Unit.INSTANCE;
   }
}
