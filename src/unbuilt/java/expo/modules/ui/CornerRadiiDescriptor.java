/*
 * Gives the four corner values of CornerRadii (topStart, topEnd, bottomStart and bottomEnd) the
 * slots 0 to 3, so they can be written with a(owner, slot, value) and read with b(slot, owner).
 * The static block registers each name with its slot and the shared descriptor in
 * cornerRadiiRecord, so the slot numbers there and in both switches have to agree.
 */
package expo.modules.ui;

import expo.modules.kotlin.records.Field;
import expo.modules.kotlin.types.l0;
import io.github.expo.pika.f_2;
import io.github.expo.pika.h_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

public final class CornerRadiiDescriptor implements io.github.expo.pika.i_2 {
   public static final io.github.expo.pika.f_2 cornerRadiiRecord;

   /**
    * Stores the Float directly in the chosen corner field; a newValue that is not a Float fails
    * the cast with ClassCastException, and a slot outside 0 to 3 changes nothing.
    */
   @Override
   public void a(Object owner, int index, Object newValue) {
      switch (index) {
         case 0:
            ((CornerRadii)owner).topStart = (Float)newValue;
            break;
         case 1:
            ((CornerRadii)owner).topEnd = (Float)newValue;
            break;
         case 2:
            ((CornerRadii)owner).bottomStart = (Float)newValue;
            break;
         case 3:
            ((CornerRadii)owner).bottomEnd = (Float)newValue;
            break;
         default:
            // Unknown property index
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
      }

   }

   /**
    * Uses the same numbering as a but reads through getters, so b(2, radii) yields
    * radii.getBottomStart().
    */
   @Override
   public Object b(int index, Object owner) {
      Object value;
      switch (index) {
         case 0:
            value = ((CornerRadii)owner).getTopStart();
            break;
         case 1:
            value = ((CornerRadii)owner).getTopEnd();
            break;
         case 2:
            value = ((CornerRadii)owner).getBottomStart();
            break;
         case 3:
            value = ((CornerRadii)owner).getBottomEnd();
            break;
         default:
            // Unknown property index
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
            // An unknown slot yields null once the call above returns.
            value = null;
      }

      return value;
   }

   static {
      CornerRadiiDescriptor descriptor = new CornerRadiiDescriptor();
      h_2[] properties = new h_2[4];
      com.google.android.exoplayer2.source.dash.f_2[] classAnnotations = new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, l0.class)};
      // Each corner here is registered with p_2.e, while BuiltinShapeDescriptor registers its
      // corner fields of the same names with p_2.f, so entries can't be copied between the two
      // unchanged.
      properties[0] = new h_2("topStart", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.e, 0, descriptor);
      properties[1] = new h_2("topEnd", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.e, 1, descriptor);
      properties[2] = new h_2("bottomStart", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.e, 2, descriptor);
      properties[3] = new h_2("bottomEnd", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.e, 3, descriptor);
      // The trailing array has eight entries, four properties plus four.
      cornerRadiiRecord = new f_2(CornerRadii.class, classAnnotations, properties, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
   }
}
