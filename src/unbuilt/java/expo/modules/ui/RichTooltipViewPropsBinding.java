/*
 * Describes RichTooltipViewProps as five indexed properties and writes or reads them by index
 * through a and b. The static block builds one type value per property from p_2 calls. Each entry
 * gets its name, public visibility, the shared empty annotation array e.a, its type, its index and
 * the single binding instance. The descriptor is then built from the props class, the views.u
 * class annotation, the five entries and nine marker objects. The indices 0 to 4 given to the
 * entries are the case labels used in both a and b.
 */
package expo.modules.ui;

import android.graphics.Color;

import com.facebook.react.bridge.Dynamic;

import java.util.List;
import java.util.Map;

public final class RichTooltipViewPropsBinding implements io.github.expo.pika.i_2 {
   public static final io.github.expo.pika.f_2 descriptor;

   static {
      RichTooltipViewPropsBinding binding = new RichTooltipViewPropsBinding();
      com.google.android.exoplayer2.source.dash.f_2[] classAnnotations = {new com.google.android.exoplayer2.source.dash.f_2(26,
            expo.modules.kotlin.views.u.class)};
      io.github.expo.pika.q visibility = io.github.expo.pika.q.PUBLIC;
      // The four color types come from the same expression: c1 with flag false, given one argument
      // built from Color with flag true and null. Each property gets its own instance.
      io.github.expo.pika.j_2 containerColorType = io.github.expo.pika.p_2.b(androidx.compose.runtime.c1.class, false,
            expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.a(Color.class,
            true, null)}));
      com.google.android.exoplayer2.source.dash.f_2[] noAnnotations = io.github.expo.pika.e.a;
      io.github.expo.pika.h_2 containerColorProperty = new io.github.expo.pika.h_2("containerColor", visibility, noAnnotations, containerColorType, 0, binding);
      io.github.expo.pika.j_2 contentColorType = io.github.expo.pika.p_2.b(androidx.compose.runtime.c1.class, false,
            expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.a(Color.class,
            true, null)}));
      io.github.expo.pika.h_2 contentColorProperty = new io.github.expo.pika.h_2("contentColor", visibility, noAnnotations, contentColorType, 1, binding);
      io.github.expo.pika.j_2 titleContentColorType = io.github.expo.pika.p_2.b(androidx.compose.runtime.c1.class, false,
            expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.a(Color.class,
            true, null)}));
      io.github.expo.pika.h_2 titleContentColorProperty = new io.github.expo.pika.h_2("titleContentColor", visibility, noAnnotations, titleContentColorType, 2, binding);
      io.github.expo.pika.j_2 actionContentColorType = io.github.expo.pika.p_2.b(androidx.compose.runtime.c1.class, false,
            expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.a(Color.class,
            true, null)}));
      io.github.expo.pika.h_2 actionContentColorProperty = new io.github.expo.pika.h_2("actionContentColor", visibility, noAnnotations, actionContentColorType, 3, binding);
      // Five slots are filled in index order, except that slot 3 is stored after the modifiers
      // type is built. Each slot is written once, so the final contents do not depend on that
      // order.
      io.github.expo.pika.h_2[] properties = new io.github.expo.pika.h_2[5];
      properties[0] = containerColorProperty;
      properties[1] = contentColorProperty;
      properties[2] = titleContentColorProperty;
      Class<Map> mapClass = Map.class;
      Class<List> listClass = List.class;
      Class<androidx.compose.runtime.c1> stateClass = androidx.compose.runtime.c1.class;
      io.github.expo.pika.k_2 dynamicType = io.github.expo.pika.p_2.a(Dynamic.class, false, null);
      // Built by nesting p_2.b calls for c1, then List, then Map, with p_2.i and the Dynamic type
      // as the two arguments given for Map.
      io.github.expo.pika.j_2 modifiersType = io.github.expo.pika.p_2.b(stateClass, false,
            expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.b(listClass, false,
            expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.b(mapClass, false,
            expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.i, dynamicType}))}))}));
      properties[3] = actionContentColorProperty;
      properties[4] = new io.github.expo.pika.h_2("modifiers", visibility, noAnnotations, modifiersType, 4, binding);
      // Nine fresh marker objects, where the one-property descriptors use five.
      com.google.android.play.core.integrity.f_2[] markers = {new com.google.android.play.core.integrity.f_2(),
            new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
            new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
            new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
            new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()};
      descriptor = new io.github.expo.pika.f_2(RichTooltipViewProps.class, classAnnotations, properties, markers);
   }

   @Override
   public final void a(Object target, int index, Object value) {
      switch (index) {
         case 0:
            ((RichTooltipViewProps) target).containerColor = (androidx.compose.runtime.c1) value;
            break;
         case 1:
            ((RichTooltipViewProps) target).contentColor = (androidx.compose.runtime.c1) value;
            break;
         case 2:
            ((RichTooltipViewProps) target).titleContentColor = (androidx.compose.runtime.c1) value;
            break;
         case 3:
            ((RichTooltipViewProps) target).actionContentColor = (androidx.compose.runtime.c1) value;
            break;
         case 4:
            ((RichTooltipViewProps) target).modifiers = (androidx.compose.runtime.c1) value;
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
            result = ((RichTooltipViewProps) target).getContainerColor();
            break;
         case 1:
            result = ((RichTooltipViewProps) target).getContentColor();
            break;
         case 2:
            result = ((RichTooltipViewProps) target).getTitleContentColor();
            break;
         case 3:
            result = ((RichTooltipViewProps) target).getActionContentColor();
            break;
         case 4:
            result = ((RichTooltipViewProps) target).getModifiers();
            break;
         default:
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
            result = null;
      }

      return result;
   }
}
