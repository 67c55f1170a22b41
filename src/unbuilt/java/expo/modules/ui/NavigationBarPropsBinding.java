/*
 * Binds NavigationBarProps properties to indices: containerColor 0, contentColor 1, tonalElevation
 * 2 and modifiers 3. The static block registers each name and index with one shared binding
 * instance and stores the result in definition. a casts the value and assigns the field directly,
 * while b reads through the getters. Any other index is passed as text to a.i.
 */
package expo.modules.ui;

import android.graphics.Color;

import com.facebook.react.bridge.Dynamic;

import java.util.List;
import java.util.Map;

// Property metadata and indexed accessors for NavigationBarProps.
public final class NavigationBarPropsBinding implements io.github.expo.pika.i_2 {

      static {
          // One instance serves all four entries and every record, as the class keeps no fields
          // besides definition.
          final NavigationBarPropsBinding binding = new NavigationBarPropsBinding();
          // Both colors are described as android.graphics.Color, tonalElevation uses the p_2.f
          // descriptor, and modifiers is a List of Maps whose values are Dynamic.
          definition = new io.github.expo.pika.f_2(NavigationBarProps.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2((int) 26, expo.modules.kotlin.views.u.class)}, new io.github.expo.pika.h_2[]{
                  new io.github.expo.pika.h_2("containerColor", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.a(Color.class, true, null), 0,  binding), 
                  new io.github.expo.pika.h_2("contentColor", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.a(Color.class, true, null), 1,  binding), 
                  new io.github.expo.pika.h_2("tonalElevation", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.f, 2,  binding), 
                  new io.github.expo.pika.h_2("modifiers", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.b(List.class, false, expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.b(Map.class, false, expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.i, io.github.expo.pika.p_2.a(Dynamic.class, false, null)}))})), 3,  binding)
              }, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
      }

      public static final io.github.expo.pika.f_2 definition;

      /**
       * The casts decide which types are accepted. Index 2 needs a Float, so passing an Integer
       * such as 4 or a Double throws ClassCastException. A null value passes every cast and clears
       * the field.
       */
      @Override
      public void a(Object record, int index, Object value) {
          if (index != 0) {
              if (index != 1) {
                  if (index != 2) {
                      if (index != 3) {
                          com.swmansion.gesturehandler.a.i(String.valueOf(index));
                      } else {
                          ((NavigationBarProps) record).modifiers = (List) value;
                      }
                  } else {
                      ((NavigationBarProps) record).tonalElevation = (Float) value;
                  }
              } else {
                  ((NavigationBarProps) record).contentColor = (Color) value;
              }
          } else {
              ((NavigationBarProps) record).containerColor = (Color) value;
          }
      }

      /**
       * Each branch calls getClass first, so a null record throws NullPointerException before the
       * cast. The getter's result is then returned as Object.
       */
      @Override
      public Object b(int index, Object record) {
          if (index != 0) {
              if (index != 1) {
                  if (index != 2) {
                      if (index == 3) {
                          record.getClass();
                          return ((NavigationBarProps) record).getModifiers();
                      }
                      // Reached for any index other than 0 to 3; returns null if a.i returns.
                      com.swmansion.gesturehandler.a.i(String.valueOf(index));
                      return null;
                  }
                  record.getClass();
                  return ((NavigationBarProps) record).getTonalElevation();
              }
              record.getClass();
              return ((NavigationBarProps) record).getContentColor();
          }
          record.getClass();
          return ((NavigationBarProps) record).getContainerColor();
      }
  }
