/*
 * Reads and writes the single date field of a DatePickerResult at index 0, and builds a static
 * descriptor that names that field. Unlike the props accessors, its date entry carries its own
 * annotation array built from Field.class. Its class entry names expo.modules.kotlin.types.l0.
 */
package expo.modules.ui;

import expo.modules.kotlin.records.Field;

import io.github.expo.pika.h_2;
import io.github.expo.pika.i_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

/** Property accessor and record descriptor for {@link DatePickerResult}. */
public final class DatePickerResultAccessor implements i_2 {
    public static final io.github.expo.pika.f_2 descriptor;

    @Override
    public final Object b(int i, Object record) {
        if (i == 0) {
            record.getClass();
            return ((DatePickerResult) record).getDate();
        }
        com.swmansion.gesturehandler.a.i(String.valueOf(i));
        return null;
    }

    @Override
    public final void a(Object record, int i, Object value) {
        // There is no null check on value, so a null date is stored as given; a value that is not
        // a Long throws ClassCastException at the cast.
        if (i == 0) {
            ((DatePickerResult) record).date = (Long) value;
        } else {
            com.swmansion.gesturehandler.a.i(String.valueOf(i));
        }
    }

    static {
        DatePickerResultAccessor accessor = new DatePickerResultAccessor();
        h_2[] properties = new h_2[1];

        com.google.android.exoplayer2.source.dash.f_2[] classAnnotationArray = {
                new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.types.l0.class)};
        q q2 = q.PUBLIC;

        // The date property gets a one-entry array from Field.class with the value 26, where the
        // props accessors' properties share e.a.
        com.google.android.exoplayer2.source.dash.f_2[] annotations = {
                new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)};

        io.github.expo.pika.k_2 kType = p_2.d;
        properties[0] = new h_2("date", q2, annotations, kType, 0, accessor);

        // Five entries, four more than the single property.
        com.google.android.play.core.integrity.f_2[] recordAnnotations = {
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2()};
        descriptor = new io.github.expo.pika.f_2(DatePickerResult.class, classAnnotationArray, properties, recordAnnotations);
    }
}
