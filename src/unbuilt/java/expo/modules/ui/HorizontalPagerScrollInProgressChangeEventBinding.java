/*
 * Describes HorizontalPagerScrollInProgressChangeEvent by its one property, isScrollInProgress,
 * and writes or reads that property by index through a and b. The static block creates a single
 * binding instance and passes it into the property entry along with the name, the Field
 * annotation, the type p_2.k and index 0. It then builds the static descriptor from the event
 * class, the l0 class annotation, that entry and five marker objects.
 */
package expo.modules.ui;

import expo.modules.kotlin.records.Field;

public final class HorizontalPagerScrollInProgressChangeEventBinding implements io.github.expo.pika.i_2 {
   public static final io.github.expo.pika.f_2 descriptor;

   static {
      HorizontalPagerScrollInProgressChangeEventBinding binding = new HorizontalPagerScrollInProgressChangeEventBinding();
      io.github.expo.pika.h_2[] properties = new io.github.expo.pika.h_2[1];
      com.google.android.exoplayer2.source.dash.f_2[] classAnnotations = {new com.google.android.exoplayer2.source.dash.f_2(26,
            expo.modules.kotlin.types.l0.class)};
      io.github.expo.pika.q visibility = io.github.expo.pika.q.PUBLIC;
      com.google.android.exoplayer2.source.dash.f_2[] fieldAnnotations = {new com.google.android.exoplayer2.source.dash.f_2(26,
            Field.class)};
      io.github.expo.pika.k_2 booleanType = io.github.expo.pika.p_2.k;
      // Index 0 here is the same index that case 0 handles in both a and b.
      properties[0] = new io.github.expo.pika.h_2("isScrollInProgress", visibility, fieldAnnotations, booleanType, 0, binding);
      com.google.android.play.core.integrity.f_2[] markers = {new com.google.android.play.core.integrity.f_2(),
            new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
            new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()};
      descriptor = new io.github.expo.pika.f_2(HorizontalPagerScrollInProgressChangeEvent.class, classAnnotations, properties, markers);
   }

   @Override
   public final void a(Object target, int index, Object value) {
      switch (index) {
         case 0:
            HorizontalPagerScrollInProgressChangeEvent event = (HorizontalPagerScrollInProgressChangeEvent) target;
            event.isScrollInProgress = (Boolean) value;
            break;
         default:
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
      }
   }

   @Override
   public final Object b(int index, Object target) {
      Object result;
      switch (index) {
         case 0:
            result = ((HorizontalPagerScrollInProgressChangeEvent) target).isScrollInProgress();
            break;
         default:
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
            result = null;
      }

      return result;
   }
}
