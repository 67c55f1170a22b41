/*
 * Exposes the single elevation property of ShadowParams as slot 0, for writes through a and reads
 * through b, and registers it under that name in shadowParamsRecord.
 */
package expo.modules.ui;

import expo.modules.kotlin.records.Field;
import expo.modules.kotlin.types.l0;
import io.github.expo.pika.f_2;
import io.github.expo.pika.h_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

public final class ShadowParamsDescriptor implements io.github.expo.pika.i_2 {
   public static final io.github.expo.pika.f_2 shadowParamsRecord;

   /**
    * Slot 0 takes an Integer, not a Float as the other descriptors in these files do, so passing a
    * Float throws ClassCastException. Other slots assign nothing and report the index as text to
    * a.i.
    */
   @Override
   public void a(Object owner, int index, Object newValue) {
      switch (index) {
         case 0:
            ((ShadowParams)owner).elevation = (Integer)newValue;
            break;
         default:
            // Unknown property index
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
      }

   }

   /**
    * Returns getElevation() for slot 0; otherwise it returns null after a.i returns.
    */
   @Override
   public Object b(int index, Object owner) {
      Object value;
      switch (index) {
         case 0:
            value = ((ShadowParams)owner).getElevation();
            break;
         default:
            // Unknown property index
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
            value = null;
      }

      return value;
   }

   static {
      ShadowParamsDescriptor descriptor = new ShadowParamsDescriptor();
      h_2[] properties = new h_2[1];
      com.google.android.exoplayer2.source.dash.f_2[] classAnnotations = new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, l0.class)};
      // elevation is the only property in these files registered with p_2.a_3, while the Float
      // properties use p_2.e or p_2.f.
      properties[0] = new h_2("elevation", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.a_3, 0, descriptor);
      // The trailing array has five entries, one property plus four.
      shadowParamsRecord = new f_2(ShadowParams.class, classAnnotations, properties, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
   }
}
