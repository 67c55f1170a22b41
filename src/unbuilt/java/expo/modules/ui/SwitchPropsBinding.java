/*
 * Binds SwitchProps properties to indices 0 to 4: value, enabled, nativeClickable, colors and
 * modifiers. The static block registers every name and index with one shared instance and stores
 * the result in definition. a casts the value and writes the field directly, while b reads through
 * getters after a null check on the record. An index outside 0 to 4 is passed as text to a.i.
 */
package expo.modules.ui;

import com.facebook.react.bridge.Dynamic;

import java.util.List;
import java.util.Map;

// Property metadata and indexed accessors for SwitchProps.
public final class SwitchPropsBinding implements io.github.expo.pika.i_2 {

      static {
          final SwitchPropsBinding binding = new SwitchPropsBinding();
          // The three flags share the p_2.k descriptor and are stored as Boolean. Colors is a
          // SwitchColors with p7.a_3 as its third argument, and modifiers is a List of Maps whose
          // values are Dynamic.
          definition = new io.github.expo.pika.f_2(SwitchProps.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2((int) 26, expo.modules.kotlin.views.u.class)}, new io.github.expo.pika.h_2[]{
                  new io.github.expo.pika.h_2("value", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.k, 0,  binding), 
                  new io.github.expo.pika.h_2("enabled", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.k, 1,  binding), 
                  new io.github.expo.pika.h_2("nativeClickable", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.k, 2,  binding), 
                  new io.github.expo.pika.h_2("colors", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.a(SwitchColors.class, false, p7.a_3), 3,  binding), 
                  new io.github.expo.pika.h_2("modifiers", io.github.expo.pika.q.PUBLIC, io.github.expo.pika.e.a, io.github.expo.pika.p_2.b(List.class, false, expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.b(Map.class, false, expo.modules.filesystem.fsops.k_2.P(new io.github.expo.pika.m_2[]{io.github.expo.pika.p_2.i, io.github.expo.pika.p_2.a(Dynamic.class, false, null)}))})), 4,  binding)
              }, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
      }

      public static final io.github.expo.pika.f_2 definition;

      /**
       * Index 3 needs a SwitchColors and indices 0 to 2 need a Boolean. A wrong type throws
       * ClassCastException, a null value is stored as null, and index 5 changes nothing if a.i
       * returns.
       */
      @Override
      public void a(Object record, int index, Object value) {
          if (index != 0) {
              if (index != 1) {
                  if (index != 2) {
                      if (index != 3) {
                          if (index != 4) {
                              // Only reached once all five comparisons fail, for example for index
                              // 5 or -1.
                              com.swmansion.gesturehandler.a.i(String.valueOf(index));
                          } else {
                              ((SwitchProps) record).modifiers = (List) value;
                          }
                      } else {
                          ((SwitchProps) record).colors = (SwitchColors) value;
                      }
                  } else {
                      ((SwitchProps) record).nativeClickable = (Boolean) value;
                  }
              } else {
                  ((SwitchProps) record).enabled = (Boolean) value;
              }
          } else {
              ((SwitchProps) record).value = (Boolean) value;
          }
      }

      /**
       * Mirrors the chain in a. The index order here, in a and in the static block must match, or
       * reading index n returns a different field than the name registered for n.
       */
      @Override
      public Object b(int index, Object record) {
          if (index != 0) {
              if (index != 1) {
                  if (index != 2) {
                      if (index != 3) {
                          // Index 4, modifiers, is tested last; getClass throws
                          // NullPointerException on a null record before each getter.
                          if (index == 4) {
                              record.getClass();
                              return ((SwitchProps) record).getModifiers();
                          }
                          // Any other index yields null if a.i returns.
                          com.swmansion.gesturehandler.a.i(String.valueOf(index));
                          return null;
                      }
                      record.getClass();
                      return ((SwitchProps) record).getColors();
                  }
                  record.getClass();
                  return ((SwitchProps) record).getNativeClickable();
              }
              record.getClass();
              return ((SwitchProps) record).getEnabled();
          }
          record.getClass();
          return ((SwitchProps) record).getValue();
      }
  }
