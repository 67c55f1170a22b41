/*
 * Runs either the attach or the detach step for a radar module as a Kotlin Function0, chosen by
 * the kind given at construction. Attach registers the module with the shared manager and adds its
 * store as component callbacks on the application context, saving that context on the module.
 * Detach unregisters from the saved context, clears it, then tells the manager to detach.
 */
package expo.modules.radargl;

import android.content.Context;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class RadarGlAttachTask implements Function0 {

   public final int kind;
   public final RadarGlModule host;

   public RadarGlAttachTask(final RadarGlModule target, final int id) {
      kind = id;
      host = target;
   }

   @Override
   public final Object invoke() {
      // Kind 0 attaches; every other value detaches.
      switch (kind) {
         case 0:
            return attach(host);
         default:
            return detach(host);
      }
   }

   private Unit attach(RadarGlModule module) {
      RadarGlManager.INSTANCE.attach(module);
      Context appContext = null;
      Context moduleContext = module.getAppContext().getReactContext();
      if (moduleContext != null) {
         appContext = moduleContext.getApplicationContext();
      }

      if (appContext != null) {
         appContext.registerComponentCallbacks(module.store);
         module.context = appContext;
      }

      return Unit.INSTANCE;
   }

   private Unit detach(RadarGlModule module) {
      Context registered = module.context;
      if (registered != null) {
         registered.unregisterComponentCallbacks(module.store);
      }

      module.context = null;
      RadarGlManager.INSTANCE.detach(module);
      return Unit.INSTANCE;
   }
}
