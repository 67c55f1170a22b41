/*
 * Exposes the single fraction property of FillMaxSizeParams as slot 0, writable through a and
 * readable through b, and registers it under the name "fraction" in fillMaxSizeRecord.
 */
package expo.modules.ui;

import expo.modules.kotlin.records.Field;
import expo.modules.kotlin.types.l0;
import io.github.expo.pika.f_2;
import io.github.expo.pika.h_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

public final class FillMaxSizeDescriptor implements io.github.expo.pika.i_2 {
   public static final io.github.expo.pika.f_2 fillMaxSizeRecord;

   /**
    * Only slot 0 is accepted: the Float is stored in fraction. Any other slot assigns nothing and
    * reports the index as text to a.i.
    */
   @Override
   public void a(Object owner, int index, Object newValue) {
      switch (index) {
         case 0:
            ((FillMaxSizeParams)owner).fraction = (Float)newValue;
            break;
         default:
            // Unknown property index
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
      }

   }

   /**
    * Returns getFraction() for slot 0, and null for every other slot once a.i returns.
    */
   @Override
   public Object b(int index, Object owner) {
      Object value;
      switch (index) {
         case 0:
            value = ((FillMaxSizeParams)owner).getFraction();
            break;
         default:
            // Unknown property index
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
            value = null;
      }

      return value;
   }

   static {
      FillMaxSizeDescriptor descriptor = new FillMaxSizeDescriptor();
      h_2[] properties = new h_2[1];
      com.google.android.exoplayer2.source.dash.f_2[] classAnnotations = new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, l0.class)};
      // fraction is registered with p_2.e and slot 0, which matches the single case in both
      // switches.
      properties[0] = new h_2("fraction", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.e, 0, descriptor);
      // The trailing array has five entries, one property plus four.
      fillMaxSizeRecord = new f_2(FillMaxSizeParams.class, classAnnotations, properties, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
   }
}
