/*
 * Binds start and end of SelectableDatesRecord to indices 0 and 1, both described by p_2.d and
 * stored as Long. Unlike the props bindings, the class-level array names
 * expo.modules.kotlin.types.l0, each property also carries an entry naming Field, and the last
 * constructor argument is e.b.
 */
package expo.modules.ui;

import expo.modules.kotlin.records.Field;

// Property metadata and indexed accessors for SelectableDatesRecord.
public final class SelectableDatesRecordBinding implements io.github.expo.pika.i_2 {

      static {
          final SelectableDatesRecordBinding binding = new SelectableDatesRecordBinding();
          definition = new io.github.expo.pika.f_2(SelectableDatesRecord.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2((int) 26, expo.modules.kotlin.types.l0.class)}, new io.github.expo.pika.h_2[]{
                  new io.github.expo.pika.h_2("start", io.github.expo.pika.q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2((int) 26, Field.class)}, io.github.expo.pika.p_2.d, 0,  binding), 
                  new io.github.expo.pika.h_2("end", io.github.expo.pika.q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2((int) 26, Field.class)}, io.github.expo.pika.p_2.d, 1,  binding)
              }, io.github.expo.pika.e.b);
      }

      public static final io.github.expo.pika.f_2 definition;

      /**
       * A null value passes the Long cast and clears the field. An Integer such as 5 throws
       * ClassCastException rather than widening to Long.
       */
      @Override
      public void a(Object record, int index, Object value) {
          if (index != 0) {
              if (index != 1) {
                  com.swmansion.gesturehandler.a.i(String.valueOf(index));
              } else {
                  ((SelectableDatesRecord) record).end = (Long) value;
              }
          } else {
              ((SelectableDatesRecord) record).start = (Long) value;
          }
      }

      @Override
      public Object b(int index, Object record) {
          // Index 1 returns getEnd() and index 0 returns getStart(). getClass rejects a null
          // record with NullPointerException first.
          if (index != 0) {
              if (index == 1) {
                  record.getClass();
                  return ((SelectableDatesRecord) record).getEnd();
              }
              com.swmansion.gesturehandler.a.i(String.valueOf(index));
              return null;
          }
          record.getClass();
          return ((SelectableDatesRecord) record).getStart();
      }
  }
