/*
 * Maps the single property modifiers of DockedSearchBarProps to index 0. The static block
 * registers that name and index with one shared binding instance and stores the result in
 * definition. a casts the value and writes the field directly, while b reads it through the
 * getter; both pass any other index as text to a.i.
 */
package expo.modules.ui;

import com.facebook.react.bridge.Dynamic;

import java.util.List;
import java.util.Map;

// Property metadata and indexed accessors for DockedSearchBarProps.
public final class DockedSearchBarPropsBinding implements io.github.expo.pika.i_2 {

      static {
          final DockedSearchBarPropsBinding binding = new DockedSearchBarPropsBinding();
          // The modifiers descriptor is a List whose elements are Maps from the p_2.i descriptor
          // to Dynamic values; the 0 before binding is the index that a and b switch on.
          definition = new io.github.expo.pika.f_2(DockedSearchBarProps.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2((int) 26, expo.modules.kotlin.views.u.class)}, new io.github.expo.pika.h_2[]{
                  new io.github.expo.pika.h_2("modifiers", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.b(List.class, false, expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.b(Map.class, false, expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.i, io.github.expo.pika.p_2.a(Dynamic.class, false, null)}))})), 0,  binding)
              }, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
      }

      public static final io.github.expo.pika.f_2 definition;

      @Override
      public void a(Object record, int index, Object value) {
          if (index != 0) {
              com.swmansion.gesturehandler.a.i(String.valueOf(index));
              return;
          }
          ((DockedSearchBarProps) record).modifiers = (List) value;
      }

      @Override
      public Object b(int index, Object record) {
          if (index == 0) {
              // getClass throws NullPointerException on a null record before the cast and getter
              // run.
              record.getClass();
              return ((DockedSearchBarProps) record).getModifiers();
          }
          com.swmansion.gesturehandler.a.i(String.valueOf(index));
          return null;
      }
  }
