/*
 * Binds the four properties of LazyRowProps to indices 0 to 3: horizontalArrangement,
 * verticalAlignment, contentPadding and modifiers, in that order. The static block creates one
 * binding instance, hands it to every property entry along with its name and index, and stores the
 * result in definition. a and b then dispatch on that index through nested if chains. Unknown
 * indices are passed as text to a.i, after which a changes nothing and b returns null.
 */
package expo.modules.ui;

import com.facebook.react.bridge.Dynamic;

import expo.modules.kotlin.types.Either;
import expo.modules.ui.convertibles.HorizontalArrangementCustom;
import expo.modules.ui.convertibles.HorizontalArrangementDefault;
import expo.modules.ui.convertibles.VerticalAlignment;

import java.util.List;
import java.util.Map;

// Property metadata and indexed accessors for LazyRowProps.
public final class LazyRowPropsBinding implements io.github.expo.pika.i_2 {

      static {
          // All four entries share this one instance. The class has no instance fields, so the
          // accessors keep no state and one object serves every record.
          final LazyRowPropsBinding binding = new LazyRowPropsBinding();
          // Each descriptor wraps the value type in androidx.compose.runtime.c1. Arrangement is an
          // Either of HorizontalArrangementDefault or HorizontalArrangementCustom, alignment is
          // VerticalAlignment, and padding is ContentPadding with u0.a_3 as the third argument.
          // Modifiers is a List of Maps whose values are Dynamic.
          definition = new io.github.expo.pika.f_2(LazyRowProps.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2((int) 26, expo.modules.kotlin.views.u.class)}, new io.github.expo.pika.h_2[]{
                  new io.github.expo.pika.h_2("horizontalArrangement", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.b(androidx.compose.runtime.c1.class, false, expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.b(Either.class, true, expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.a(HorizontalArrangementDefault.class, false, null), io.github.expo.pika.p_2.a(HorizontalArrangementCustom.class, false, null)}))})), 0,  binding), 
                  new io.github.expo.pika.h_2("verticalAlignment", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.b(androidx.compose.runtime.c1.class, false, expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.a(VerticalAlignment.class, true, null)})), 1,  binding), 
                  new io.github.expo.pika.h_2("contentPadding", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.b(androidx.compose.runtime.c1.class, false, expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.a(ContentPadding.class, true, u0.a_3)})), 2,  binding), 
                  new io.github.expo.pika.h_2("modifiers", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.b(androidx.compose.runtime.c1.class, false, expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.b(List.class, false, expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.b(Map.class, false, expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.i, io.github.expo.pika.p_2.a(Dynamic.class, false, null)}))}))})), 3,  binding)
              }, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
      }

      public static final io.github.expo.pika.f_2 definition;

      /**
       * Stores value without unwrapping, since every field takes the c1 object itself. A caller
       * must pass that wrapper and not the inner value, or the cast throws ClassCastException; a
       * null value is stored as null.
       */
      @Override
      public void a(Object record, int index, Object value) {
          if (index != 0) {
              if (index != 1) {
                  if (index != 2) {
                      if (index != 3) {
                          com.swmansion.gesturehandler.a.i(String.valueOf(index));
                      } else {
                          ((LazyRowProps) record).modifiers = (androidx.compose.runtime.c1) value;
                      }
                  } else {
                      ((LazyRowProps) record).contentPadding = (androidx.compose.runtime.c1) value;
                  }
              } else {
                  ((LazyRowProps) record).verticalAlignment = (androidx.compose.runtime.c1) value;
              }
          } else {
              ((LazyRowProps) record).horizontalArrangement = (androidx.compose.runtime.c1) value;
          }
      }

      /**
       * Returns each property through its getter. For example, index 2 fails the first two checks
       * and returns getContentPadding(). getClass on each path throws NullPointerException for a
       * null record.
       */
      @Override
      public Object b(int index, Object record) {
          if (index != 0) {
              if (index != 1) {
                  if (index != 2) {
                      if (index == 3) {
                          record.getClass();
                          return ((LazyRowProps) record).getModifiers();
                      }
                      // An index outside 0 to 3, such as 4 or -1, reaches here and yields null if
                      // a.i returns.
                      com.swmansion.gesturehandler.a.i(String.valueOf(index));
                      return null;
                  }
                  record.getClass();
                  return ((LazyRowProps) record).getContentPadding();
              }
              record.getClass();
              return ((LazyRowProps) record).getVerticalAlignment();
          }
          record.getClass();
          return ((LazyRowProps) record).getHorizontalArrangement();
      }
  }
