/*
 * Reads and writes the one modifiers field of a SingleChoiceSegmentedButtonRowProps record at
 * index 0, and builds a static descriptor that names it. The static block gives the one h_2 entry
 * the shared accessor instance, the e.a annotations and a List-of-Map type. The index 0 in that
 * entry must match the case in b and a.
 */
package expo.modules.ui;

import com.facebook.react.bridge.Dynamic;

import io.github.expo.pika.e;
import io.github.expo.pika.h_2;
import io.github.expo.pika.i_2;
import io.github.expo.pika.j_2;
import io.github.expo.pika.m_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

import java.util.List;
import java.util.Map;

/** Property accessor and record descriptor for {@link SingleChoiceSegmentedButtonRowProps}. */
public final class SingleChoiceSegmentedButtonRowPropsAccessor implements i_2 {
    public static final io.github.expo.pika.f_2 descriptor;

    @Override
    public final Object b(int i, Object record) {
        if (i == 0) {
            // getClass makes a null record throw NullPointerException before the cast.
            record.getClass();
            return ((SingleChoiceSegmentedButtonRowProps) record).getModifiers();
        }
        // Any nonzero index goes as text to com.swmansion.gesturehandler.a.i; if that call
        // returns, b yields null.
        com.swmansion.gesturehandler.a.i(String.valueOf(i));
        return null;
    }

    @Override
    public final void a(Object record, int i, Object value) {
        if (i == 0) {
            SingleChoiceSegmentedButtonRowProps singleChoiceSegmentedButtonRowProps = (SingleChoiceSegmentedButtonRowProps) record;
            // A null modifiers value throws NullPointerException here, so the field cannot be set
            // to null through a.
            value.getClass();
            singleChoiceSegmentedButtonRowProps.modifiers = (List) value;
        } else {
            com.swmansion.gesturehandler.a.i(String.valueOf(i));
        }
    }

    static {
        SingleChoiceSegmentedButtonRowPropsAccessor accessor = new SingleChoiceSegmentedButtonRowPropsAccessor();
        h_2[] properties = new h_2[1];

        com.google.android.exoplayer2.source.dash.f_2[] classAnnotationArray = {
                new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.views.u.class)};
        q q2 = q.PUBLIC;

        Class<Map> mapClass = Map.class;
        Class<List> listClass = List.class;

        io.github.expo.pika.k_2 typeRef = p_2.a(Dynamic.class, false, null);
        // A List type whose single argument is a Map type with arguments p_2.i and the Dynamic
        // reference.
        j_2 typeRef3 = p_2.b(listClass, false,
                expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.b(mapClass, false,
                expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.i, typeRef}))}));

        com.google.android.exoplayer2.source.dash.f_2[] propertyAnnotationArray = e.a;
        properties[0] = new h_2("modifiers", q2, propertyAnnotationArray, typeRef3, 0, accessor);

        // Five entries, four more than the single property.
        com.google.android.play.core.integrity.f_2[] recordAnnotations = {
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2()};
        descriptor = new io.github.expo.pika.f_2(SingleChoiceSegmentedButtonRowProps.class, classAnnotationArray, properties, recordAnnotations);
    }
}
