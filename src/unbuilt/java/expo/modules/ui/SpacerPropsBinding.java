/*
 * Describes SpacerProps by a single modifiers property and writes or reads it by index through a
 * and b. The static block creates the binding and builds the modifiers type from nested p_2.b
 * calls for List and Map, with p_2.i and a Dynamic type as the Map arguments. It stores the entry
 * at index 0 with the empty annotation array e.a, then builds the static descriptor from the props
 * class, the views.u class annotation, that entry and five marker objects.
 */
package expo.modules.ui;

import com.facebook.react.bridge.Dynamic;

import java.util.List;
import java.util.Map;

public final class SpacerPropsBinding implements io.github.expo.pika.i_2 {
   public static final io.github.expo.pika.f_2 descriptor;

   static {
      SpacerPropsBinding binding = new SpacerPropsBinding();
      io.github.expo.pika.h_2[] properties = new io.github.expo.pika.h_2[1];
      com.google.android.exoplayer2.source.dash.f_2[] classAnnotations = {new com.google.android.exoplayer2.source.dash.f_2(26,
            expo.modules.kotlin.views.u.class)};
      io.github.expo.pika.q visibility = io.github.expo.pika.q.PUBLIC;
      Class<Map> mapClass = Map.class;
      Class<List> listClass = List.class;
      io.github.expo.pika.k_2 dynamicType = io.github.expo.pika.p_2.a(Dynamic.class, false, null);
      // Unlike the tooltip's modifiers type, no c1 layer wraps the List here, which agrees with
      // the setter storing a plain List.
      io.github.expo.pika.j_2 modifiersType = io.github.expo.pika.p_2.b(listClass, false,
            expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.b(mapClass, false,
            expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.i, dynamicType}))}));
      com.google.android.exoplayer2.source.dash.f_2[] noAnnotations = io.github.expo.pika.e.a;
      // Index 0 here is the case label handled in both a and b.
      properties[0] = new io.github.expo.pika.h_2("modifiers", visibility, noAnnotations, modifiersType, 0, binding);
      com.google.android.play.core.integrity.f_2[] markers = {new com.google.android.play.core.integrity.f_2(),
            new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
            new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()};
      descriptor = new io.github.expo.pika.f_2(SpacerProps.class, classAnnotations, properties, markers);
   }

   @Override
   public final void a(Object target, int index, Object value) {
      switch (index) {
         case 0:
            SpacerProps props = (SpacerProps) target;
            props.modifiers = (List) value;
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
            result = ((SpacerProps) target).getModifiers();
            break;
         default:
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
            result = null;
      }

      return result;
   }
}
