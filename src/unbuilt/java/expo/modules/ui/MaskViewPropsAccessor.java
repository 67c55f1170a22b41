/*
 * Lets generic code read and write the alignment and modifiers fields of a MaskViewProps record at
 * indexes 0 and 1, and publishes a static descriptor that names them. b reads through the getters
 * and a assigns the fields, both dispatching on the same index numbers. The static block gives
 * both h_2 entries the one shared accessor instance and the shared e.a annotations. Any change to
 * the field order must be made in b, a and the static block together.
 */
package expo.modules.ui;

import com.facebook.react.bridge.Dynamic;

import expo.modules.ui.convertibles.ContentAlignment;

import io.github.expo.pika.e;
import io.github.expo.pika.h_2;
import io.github.expo.pika.i_2;
import io.github.expo.pika.j_2;
import io.github.expo.pika.m_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

import java.util.List;
import java.util.Map;

/** Property accessor and record descriptor for {@link MaskViewProps}. */
public final class MaskViewPropsAccessor implements i_2 {
    public static final io.github.expo.pika.f_2 descriptor;

    @Override
    public final Object b(int i, Object record) {
        if (i == 0) {
            // getClass makes a null record throw NullPointerException before the cast, in both
            // branches.
            record.getClass();
            return ((MaskViewProps) record).getAlignment();
        }
        if (i == 1) {
            record.getClass();
            return ((MaskViewProps) record).getModifiers();
        }
        // An index other than 0 or 1 goes as text to com.swmansion.gesturehandler.a.i; if that
        // call returns, b yields null.
        com.swmansion.gesturehandler.a.i(String.valueOf(i));
        return null;
    }

    @Override
    public final void a(Object record, int i, Object value) {
        if (i == 0) {
            MaskViewProps maskViewProps = (MaskViewProps) record;
            // Both fields reject a null value through getClass, so neither can be cleared to null
            // through a.
            value.getClass();
            maskViewProps.alignment = (ContentAlignment) value;
            return;
        }
        if (i == 1) {
            MaskViewProps maskViewProps = (MaskViewProps) record;
            value.getClass();
            maskViewProps.modifiers = (List) value;
        } else {
            com.swmansion.gesturehandler.a.i(String.valueOf(i));
        }
    }

    static {
        MaskViewPropsAccessor maskViewPropsAccessor = new MaskViewPropsAccessor();

        h_2[] properties = new h_2[2];

        com.google.android.exoplayer2.source.dash.f_2[] classAnnotationArray = {
                new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.views.u.class)};
        q q2 = q.PUBLIC;

        // ContentAlignment is passed with null as its third argument, whereas the record types
        // CardColors and CardBorder pass their converters' descriptors.
        io.github.expo.pika.k_2 typeRef = p_2.a(ContentAlignment.class, false, null);
        com.google.android.exoplayer2.source.dash.f_2[] propertyAnnotationArray = e.a;

        properties[0] = new h_2("alignment", q2, propertyAnnotationArray, typeRef, 0, maskViewPropsAccessor);

        Class<Map> mapClass = Map.class;
        Class<List> listClass = List.class;

        io.github.expo.pika.k_2 typeRef2 = p_2.a(Dynamic.class, false, null);
        // A List type with one Map argument, whose own arguments are p_2.i and the Dynamic
        // reference.
        j_2 typeRef3 = p_2.b(listClass, false,
                expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.b(mapClass, false,
                expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.i, typeRef2}))}));
        properties[1] = new h_2("modifiers", q2, propertyAnnotationArray, typeRef3, 1, maskViewPropsAccessor);

        // Six entries, four more than the two properties.
        com.google.android.play.core.integrity.f_2[] recordAnnotations = {
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()};
        descriptor = new io.github.expo.pika.f_2(MaskViewProps.class, classAnnotationArray, properties, recordAnnotations);
    }
}
