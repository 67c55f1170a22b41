/*
 * Lets the five EnterTransitionRecord properties be set and read by slot number: slot 0 holds the
 * transition type, and slots 1 to 4 hold the initial alpha, x offset, y offset and scale. The
 * static block registers each name with its slot and the shared descriptor in
 * enterTransitionRecord, while a and b dispatch on the same numbers. Reordering only one side
 * would route values to the wrong field.
 */
package expo.modules.ui;

import expo.modules.kotlin.records.Field;
import expo.modules.kotlin.types.l0;
import io.github.expo.pika.f_2;
import io.github.expo.pika.h_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

public final class EnterTransitionDescriptor implements io.github.expo.pika.i_2 {
   public static final io.github.expo.pika.f_2 enterTransitionRecord;

   /**
    * Assigns fields directly. An EnterTransitionType is accepted only at slot 0 and a Float only
    * at slots 1 to 4; any other type there throws ClassCastException from the cast.
    */
   @Override
   public void a(Object owner, int index, Object newValue) {
      switch (index) {
         case 0:
            ((EnterTransitionRecord)owner).type = (EnterTransitionType)newValue;
            break;
         case 1:
            ((EnterTransitionRecord)owner).initialAlpha = (Float)newValue;
            break;
         case 2:
            ((EnterTransitionRecord)owner).initialOffsetX = (Float)newValue;
            break;
         case 3:
            ((EnterTransitionRecord)owner).initialOffsetY = (Float)newValue;
            break;
         case 4:
            ((EnterTransitionRecord)owner).initialScale = (Float)newValue;
            break;
         // A negative slot or one of 5 and above assigns nothing and hands the number as text to
         // a.i.
         default:
            // Unknown property index
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
      }

   }

   /**
    * Reads through the getters with the same numbering, for example b(4, record) returns
    * record.getInitialScale().
    */
   @Override
   public Object b(int index, Object owner) {
      Object value;
      switch (index) {
         case 0:
            value = ((EnterTransitionRecord)owner).getType();
            break;
         case 1:
            value = ((EnterTransitionRecord)owner).getInitialAlpha();
            break;
         case 2:
            value = ((EnterTransitionRecord)owner).getInitialOffsetX();
            break;
         case 3:
            value = ((EnterTransitionRecord)owner).getInitialOffsetY();
            break;
         case 4:
            value = ((EnterTransitionRecord)owner).getInitialScale();
            break;
         default:
            // Unknown property index
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
            // Null is returned only if the call above returns normally.
            value = null;
      }

      return value;
   }

   static {
      // This one object is shared by all five property entries built below.
      EnterTransitionDescriptor descriptor = new EnterTransitionDescriptor();
      h_2[] properties = new h_2[5];
      com.google.android.exoplayer2.source.dash.f_2[] classAnnotations = new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, l0.class)};
      // type is the only entry built with p_2.a and a class argument; the four numeric entries all
      // share p_2.f.
      properties[0] = new h_2("type", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.a(EnterTransitionType.class, false, null), 0, descriptor);
      properties[1] = new h_2("initialAlpha", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.f, 1, descriptor);
      properties[2] = new h_2("initialOffsetX", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.f, 2, descriptor);
      properties[3] = new h_2("initialOffsetY", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.f, 3, descriptor);
      properties[4] = new h_2("initialScale", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.f, 4, descriptor);
      // The trailing array has nine entries, the five properties plus four.
      enterTransitionRecord = new f_2(EnterTransitionRecord.class, classAnnotations, properties, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
   }
}
