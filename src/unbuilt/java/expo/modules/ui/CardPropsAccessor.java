/*
 * Lets generic code read and write the four fields of a CardProps record by integer index, and
 * publishes a static descriptor that ties each field name to that index. b reads through the
 * getters and a writes the fields directly. The static block builds one h_2 entry per field; each
 * entry holds the name, a type built with p_2, the index and the one CardPropsAccessor instance
 * shared by all entries. The index given to each h_2 must equal the case that handles it in b and
 * a, or a named field would read or write a different one.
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

/** Property accessor and record descriptor for {@link CardProps}. */
public final class CardPropsAccessor implements i_2 {
    public static final io.github.expo.pika.f_2 descriptor;

    @Override
    public final Object b(int i, Object record) {
        if (i == 0) {
            // Calling getClass on a null record throws NullPointerException before the cast, so a
            // null record fails here rather than later; every branch of b does the same.
            record.getClass();
            return ((CardProps) record).getColors();
        }
        if (i == 1) {
            record.getClass();
            return ((CardProps) record).getElevation();
        }
        if (i == 2) {
            record.getClass();
            return ((CardProps) record).getBorder();
        }
        if (i == 3) {
            record.getClass();
            return ((CardProps) record).getModifiers();
        }
        // An index outside 0 to 3 is passed as text to com.swmansion.gesturehandler.a.i; if that
        // call returns, b yields null.
        com.swmansion.gesturehandler.a.i(String.valueOf(i));
        return null;
    }

    @Override
    public final void a(Object record, int i, Object value) {
        if (i == 0) {
            CardProps cardProps = (CardProps) record;
            // getClass makes a null colors value throw NullPointerException, as index 3 does for
            // modifiers; indexes 1 and 2 skip this check and store null as given.
            value.getClass();
            cardProps.colors = (CardColors) value;
            return;
        }
        if (i == 1) {
            ((CardProps) record).elevation = (Float) value;
            return;
        }
        if (i == 2) {
            ((CardProps) record).border = (CardBorder) value;
            return;
        }
        if (i == 3) {
            CardProps cardProps = (CardProps) record;
            value.getClass();
            cardProps.modifiers = (List) value;
            return;
        }
        com.swmansion.gesturehandler.a.i(String.valueOf(i));
    }

    static {
        CardPropsAccessor cardPropsAccessor = new CardPropsAccessor();
        h_2[] properties = new h_2[4];
        com.google.android.exoplayer2.source.dash.f_2[] classAnnotationArray = {
                new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.views.u.class)};
        q q2 = q.PUBLIC;

        // Reading CardColorsConverter.descriptor starts that class's static initialization inside
        // this block. colors passes false where border passes true, the same split as the null
        // checks in a.
        io.github.expo.pika.k_2 typeRef = p_2.a(CardColors.class, false, CardColorsConverter.descriptor);
        com.google.android.exoplayer2.source.dash.f_2[] propertyAnnotationArray = e.a;
        properties[0] = new h_2("colors", q2, propertyAnnotationArray, typeRef, 0, cardPropsAccessor);

        io.github.expo.pika.k_2 typeRef2 = p_2.f;
        properties[1] = new h_2("elevation", q2, propertyAnnotationArray, typeRef2, 1, cardPropsAccessor);

        io.github.expo.pika.k_2 typeRef3 = p_2.a(CardBorder.class, true, CardBorderConverter.descriptor);
        properties[2] = new h_2("border", q2, propertyAnnotationArray, typeRef3, 2, cardPropsAccessor);

        Class<Map> mapClass = Map.class;
        Class<List> listClass = List.class;
        io.github.expo.pika.k_2 typeRef4 = p_2.a(Dynamic.class, false, null);
        // Built inside out: a Map type whose two arguments are p_2.i and the Dynamic reference,
        // then a List type with that Map as its only argument.
        j_2 typeRef5 = p_2.b(listClass, false,
                expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.b(mapClass, false,
                expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.i, typeRef4}))}));
        properties[3] = new h_2("modifiers", q2, propertyAnnotationArray, typeRef5, 3, cardPropsAccessor);

        // Eight entries, four more than the four properties, the same relation every accessor in
        // this package keeps.
        com.google.android.play.core.integrity.f_2[] recordAnnotations = {
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()};
        descriptor = new io.github.expo.pika.f_2(CardProps.class, classAnnotationArray, properties, recordAnnotations);
    }
}
