/*
 * Abstract holder of one static descriptor for LazyItemsPoolProps, built from the views.u class
 * annotation and an empty property array; it has no a or b of its own.
 */
package expo.modules.ui;

public abstract class LazyItemsPoolPropsDescriptor implements io.github.expo.pika.i_2 {
   public static final io.github.expo.pika.f_2 descriptor;

   static {
      com.google.android.exoplayer2.source.dash.f_2[] classAnnotations = {new com.google.android.exoplayer2.source.dash.f_2(26,
            expo.modules.kotlin.views.u.class)};
      Class<LazyItemsPoolProps> propsClass = LazyItemsPoolProps.class;
      io.github.expo.pika.h_2[] properties = new io.github.expo.pika.h_2[0];
      // Reuses the shared array e.b instead of creating fresh marker objects as the other
      // descriptors do.
      com.google.android.play.core.integrity.f_2[] markers = io.github.expo.pika.e.b;
      descriptor = new io.github.expo.pika.f_2(propsClass, classAnnotations, properties, markers);
   }
}
