/*
 * Binds the four OutlinedCardProps properties (colors, elevation, border and modifiers) to slots 0
 * to 3, for writes through a and reads through b. Unlike the other descriptors here, its class
 * annotation is u.class, and each property takes the shared e.a array instead of a Field
 * annotation array. colors and border are registered together with the converter records from
 * CardColorsConverter and CardBorderConverter. modifiers gets a nested list-of-map type that the
 * static block builds.
 */
package expo.modules.ui;

import com.facebook.react.bridge.Dynamic;
import expo.modules.kotlin.views.u;
import io.github.expo.pika.e;
import io.github.expo.pika.f_2;
import io.github.expo.pika.h_2;
import io.github.expo.pika.k_2;
import io.github.expo.pika.m_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

import java.util.List;
import java.util.Map;

public final class OutlinedCardDescriptor implements io.github.expo.pika.i_2 {
   public static final io.github.expo.pika.f_2 outlinedCardRecord;

   /**
    * Stores straight into the props fields. Slot 3 accepts any List, because the cast is to the
    * raw List type and element types are not checked here.
    */
   @Override
   public void a(Object owner, int index, Object newValue) {
      switch (index) {
         case 0:
            ((OutlinedCardProps)owner).colors = (CardColors)newValue;
            break;
         case 1:
            ((OutlinedCardProps)owner).elevation = (Float)newValue;
            break;
         case 2:
            ((OutlinedCardProps)owner).border = (CardBorder)newValue;
            break;
         case 3:
            ((OutlinedCardProps)owner).modifiers = (List)newValue;
            break;
         default:
            // Unknown property index
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
      }

   }

   /**
    * Reads through getters with the same slot numbers, so b(3, props) returns
    * props.getModifiers().
    */
   @Override
   public Object b(int index, Object owner) {
      Object value;
      switch (index) {
         case 0:
            value = ((OutlinedCardProps)owner).getColors();
            break;
         case 1:
            value = ((OutlinedCardProps)owner).getElevation();
            break;
         case 2:
            value = ((OutlinedCardProps)owner).getBorder();
            break;
         case 3:
            value = ((OutlinedCardProps)owner).getModifiers();
            break;
         default:
            // Unknown property index
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
            value = null;
      }

      return value;
   }

   static {
      OutlinedCardDescriptor descriptor = new OutlinedCardDescriptor();
      h_2[] properties = new h_2[4];
      com.google.android.exoplayer2.source.dash.f_2[] classAnnotations = new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, u.class)};
      // Reading cardColorsRecord here, and cardBorderRecord below, starts the static
      // initialization of those converter classes before these entries are built.
      properties[0] = new h_2("colors", q.PUBLIC, e.a, p_2.a(CardColors.class, false, CardColorsConverter.cardColorsRecord), 0, descriptor);
      properties[1] = new h_2("elevation", q.PUBLIC, e.a, p_2.f, 1, descriptor);
      properties[2] = new h_2("border", q.PUBLIC, e.a, p_2.a(CardBorder.class, true, CardBorderConverter.cardBorderRecord), 2, descriptor);
      Class<Map> mapClass = Map.class;
      Class<List> listClass = List.class;
      // The modifiers type is built from the inside out: first this Dynamic type, then a Map type
      // over p_2.i and it, and then a List type over that map.
      k_2 dynamicType = p_2.a(Dynamic.class, false, null);
      // modifiers: List<Map<String, Dynamic>>
      properties[3] = new h_2("modifiers", q.PUBLIC, e.a, p_2.b(listClass, false, expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.b(mapClass, false, expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.i, dynamicType}))})), 3, descriptor);
      // The trailing array has eight entries, four properties plus four.
      outlinedCardRecord = new f_2(OutlinedCardProps.class, classAnnotations, properties, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
   }
}
