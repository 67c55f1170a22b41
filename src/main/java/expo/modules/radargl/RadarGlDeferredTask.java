/*
 * Main-thread Runnable that either re-polls a map's manifest or deletes a file, chosen by the kind
 * given at construction; the string is a map id for kind 0 and a file path otherwise. The manager
 * posts the poller and tracks it in pollTasks, which this task checks on every run.
 */
package expo.modules.radargl;

import java.io.File;

import org.maplibre.android.log.Logger;

public final class RadarGlDeferredTask implements Runnable {

   public final int kind;
   public final String path;

   public RadarGlDeferredTask(final String mapId, final int id) {
      kind = id;
      path = mapId;
   }

   @Override
   public final void run() {
      switch (kind) {
         case 0:
            pollManifest(path);
            return;
         default:
            deleteFile(path);
            return;
      }
   }

   // Re-polls the manifest every minute for as long as this task is the registered one.
   private void pollManifest(String mapId) {
      // Identity check: once createLayer, didDetach or dispose removes or replaces the entry, the
      // next run stops without polling or rescheduling.
      if (RadarGlManager.pollTasks.get(mapId) == this) {
         RadarGlNative.nativePollManifest(mapId);
         RadarGlManager.mainHandler.postDelayed(this, 60000L);
      }

   }

   private void deleteFile(String filePath) {
      try {
         File file = new File(filePath);
         // A file that is already absent is skipped without logging.
         if (file.exists()) {
            boolean deleted = file.delete();
            if (deleted) {
               Logger.d("Mbgl-FileUtils", "File deleted to save space: " + filePath);
            } else {
               Logger.e("Mbgl-FileUtils", "Failed to delete file: " + filePath);
            }
         }

      } catch (Exception e) {
         Logger.e("Mbgl-FileUtils", "Failed to delete file: ", e);
      }
   }
}
