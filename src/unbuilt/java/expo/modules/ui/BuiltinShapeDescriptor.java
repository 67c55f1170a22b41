/*
 * Maps the seven BuiltinShapeRecord properties to slots 0 to 6 so that each can be written through
 * a(owner, slot, value) and read through b(slot, owner). The static initializer builds one h_2 for
 * each property, holding its name, its slot and the one shared descriptor instance, and gathers
 * them with the record class into builtinShapeRecord. The slot numbers in the static block and in
 * both switches must stay in step, or a value meant for one field lands in another.
 */
package expo.modules.ui;

import expo.modules.kotlin.records.Field;
import expo.modules.kotlin.types.l0;
import io.github.expo.pika.f_2;
import io.github.expo.pika.h_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

public final class BuiltinShapeDescriptor implements io.github.expo.pika.i_2 {
   /**
    * Assigned once in the static block and final afterwards, and every h_2 inside it refers back
    * to the same descriptor object.
    */
   public static final io.github.expo.pika.f_2 builtinShapeRecord;

   /**
    * Assigns the field directly, without a setter, after casting owner to BuiltinShapeRecord and
    * newValue to the field's type; a value of the wrong type throws ClassCastException before
    * anything is stored. For example, slot 6 takes a MaterialShapeType into name.
    */
   @Override
   public void a(Object owner, int index, Object newValue) {
      switch (index) {
         case 0:
            ((BuiltinShapeRecord)owner).type = (BuiltinShapeType)newValue;
            break;
         case 1:
            ((BuiltinShapeRecord)owner).radius = (Float)newValue;
            break;
         case 2:
            ((BuiltinShapeRecord)owner).topStart = (Float)newValue;
            break;
         case 3:
            ((BuiltinShapeRecord)owner).topEnd = (Float)newValue;
            break;
         case 4:
            ((BuiltinShapeRecord)owner).bottomStart = (Float)newValue;
            break;
         case 5:
            ((BuiltinShapeRecord)owner).bottomEnd = (Float)newValue;
            break;
         case 6:
            ((BuiltinShapeRecord)owner).name = (MaterialShapeType)newValue;
            break;
         // Any slot outside 0 to 6 assigns nothing and passes the index as decimal text, for
         // example "7", to a.i.
         default:
            // Unknown property index
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
      }

   }

   /**
    * Reads through the getters rather than the fields but uses the same numbering as a, so b(1, r)
    * returns r.getRadius().
    */
   @Override
   public Object b(int index, Object owner) {
      Object value;
      switch (index) {
         case 0:
            value = ((BuiltinShapeRecord)owner).getType();
            break;
         case 1:
            value = ((BuiltinShapeRecord)owner).getRadius();
            break;
         case 2:
            value = ((BuiltinShapeRecord)owner).getTopStart();
            break;
         case 3:
            value = ((BuiltinShapeRecord)owner).getTopEnd();
            break;
         case 4:
            value = ((BuiltinShapeRecord)owner).getBottomStart();
            break;
         case 5:
            value = ((BuiltinShapeRecord)owner).getBottomEnd();
            break;
         case 6:
            value = ((BuiltinShapeRecord)owner).getName();
            break;
         default:
            // Unknown property index
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
            // Reached only if the call above returns normally; the null result then looks the same
            // as a getter that returned null.
            value = null;
      }

      return value;
   }

   static {
      // Created first because each h_2 below takes it as its last argument.
      BuiltinShapeDescriptor descriptor = new BuiltinShapeDescriptor();
      h_2[] properties = new h_2[7];
      com.google.android.exoplayer2.source.dash.f_2[] classAnnotations = new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, l0.class)};
      // The number before descriptor is the slot that a and b switch on; type is slot 0 here, so
      // moving it means editing both case 0 branches too.
      properties[0] = new h_2("type", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.a(BuiltinShapeType.class, false, null), 0, descriptor);
      properties[1] = new h_2("radius", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.f, 1, descriptor);
      properties[2] = new h_2("topStart", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.f, 2, descriptor);
      properties[3] = new h_2("topEnd", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.f, 3, descriptor);
      properties[4] = new h_2("bottomStart", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.f, 4, descriptor);
      properties[5] = new h_2("bottomEnd", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.f, 5, descriptor);
      properties[6] = new h_2("name", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.a(MaterialShapeType.class, true, null), 6, descriptor);
      // The trailing array holds eleven newly built entries, the property count plus four, which
      // is the same relation each descriptor in these files keeps.
      builtinShapeRecord = new f_2(BuiltinShapeRecord.class, classAnnotations, properties, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
   }
}
