/*
 * Describes WrapContentWidthParams by one alignment property and writes or reads it by index
 * through a and b. The static block gives the entry the Field annotation, a type built from
 * AlignmentType with flag true, index 0 and the binding instance. It then builds the static
 * descriptor from the params class, the l0 class annotation, that entry and five marker objects.
 */
package expo.modules.ui;

import expo.modules.kotlin.records.Field;
import expo.modules.ui.convertibles.AlignmentType;

public final class WrapContentWidthParamsBinding implements io.github.expo.pika.i_2 {
   public static final io.github.expo.pika.f_2 descriptor;

   static {
      WrapContentWidthParamsBinding binding = new WrapContentWidthParamsBinding();
      io.github.expo.pika.h_2[] properties = new io.github.expo.pika.h_2[1];
      com.google.android.exoplayer2.source.dash.f_2[] classAnnotations = {new com.google.android.exoplayer2.source.dash.f_2(26,
            expo.modules.kotlin.types.l0.class)};
      io.github.expo.pika.q visibility = io.github.expo.pika.q.PUBLIC;
      com.google.android.exoplayer2.source.dash.f_2[] fieldAnnotations = {new com.google.android.exoplayer2.source.dash.f_2(26,
            Field.class)};
      io.github.expo.pika.k_2 alignmentType = io.github.expo.pika.p_2.a(AlignmentType.class, true, null);
      // Index 0 here matches case 0 in both a and b.
      properties[0] = new io.github.expo.pika.h_2("alignment", visibility, fieldAnnotations, alignmentType, 0, binding);
      com.google.android.play.core.integrity.f_2[] markers = {new com.google.android.play.core.integrity.f_2(),
            new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
            new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()};
      descriptor = new io.github.expo.pika.f_2(WrapContentWidthParams.class, classAnnotations, properties, markers);
   }

   @Override
   public final void a(Object target, int index, Object value) {
      switch (index) {
         case 0:
            ((WrapContentWidthParams) target).alignment = (AlignmentType) value;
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
            result = ((WrapContentWidthParams) target).getAlignment();
            break;
         default:
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
            result = null;
      }

      return result;
   }
}
