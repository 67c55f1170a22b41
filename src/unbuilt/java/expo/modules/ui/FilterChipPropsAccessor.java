/*
 * Lets generic code read and write the six fields of a FilterChipProps record by index, and
 * publishes a static descriptor that maps each field name to that index. b reads through the
 * getters and a assigns the fields. The static block builds six h_2 entries in local variables,
 * each with the shared accessor instance, and then copies them into the array in index order. Each
 * entry's index, its array slot and its case in b and a must all agree.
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

/** Property accessor and record descriptor for {@link FilterChipProps}. */
public final class FilterChipPropsAccessor implements i_2 {
    public static final io.github.expo.pika.f_2 descriptor;

    @Override
    public final Object b(int i, Object record) {
        if (i == 0) {
            // getClass makes a null record throw NullPointerException before the cast; every
            // branch does this.
            record.getClass();
            return ((FilterChipProps) record).getSelected();
        }
        if (i == 1) {
            record.getClass();
            return ((FilterChipProps) record).getEnabled();
        }
        if (i == 2) {
            record.getClass();
            return ((FilterChipProps) record).getColors();
        }
        if (i == 3) {
            record.getClass();
            return ((FilterChipProps) record).getElevation();
        }
        if (i == 4) {
            record.getClass();
            return ((FilterChipProps) record).getBorder();
        }
        if (i == 5) {
            record.getClass();
            return ((FilterChipProps) record).getModifiers();
        }
        // An index outside 0 to 5 is passed as text to com.swmansion.gesturehandler.a.i; if that
        // call returns, b yields null.
        com.swmansion.gesturehandler.a.i(String.valueOf(i));
        return null;
    }

    @Override
    public final void a(Object record, int i, Object value) {
        if (i == 0) {
            FilterChipProps filterChipProps = (FilterChipProps) record;
            // selected, enabled, colors and modifiers reject null through getClass; elevation and
            // border, at indexes 3 and 4, take null unchecked.
            value.getClass();
            filterChipProps.selected = (Boolean) value;
            return;
        }
        if (i == 1) {
            FilterChipProps filterChipProps = (FilterChipProps) record;
            value.getClass();
            filterChipProps.enabled = (Boolean) value;
            return;
        }
        if (i == 2) {
            FilterChipProps filterChipProps = (FilterChipProps) record;
            value.getClass();
            filterChipProps.colors = (FilterChipColors) value;
            return;
        }
        // A non-null value that is not a Float throws ClassCastException here.
        if (i == 3) {
            ((FilterChipProps) record).elevation = (Float) value;
            return;
        }
        if (i == 4) {
            ((FilterChipProps) record).border = (ChipBorder) value;
            return;
        }
        if (i == 5) {
            FilterChipProps filterChipProps = (FilterChipProps) record;
            value.getClass();
            filterChipProps.modifiers = (List) value;
            return;
        }
        com.swmansion.gesturehandler.a.i(String.valueOf(i));
    }

    static {
        FilterChipPropsAccessor filterChipPropsAccessor = new FilterChipPropsAccessor();

        h_2[] properties = new h_2[6];
        com.google.android.exoplayer2.source.dash.f_2[] classAnnotationArray = {
                new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.views.u.class)};
        q q2 = q.PUBLIC;
        // p_2.k is reused for both selected and enabled, the two fields a stores as Boolean.
        io.github.expo.pika.k_2 typeRef = p_2.k;
        com.google.android.exoplayer2.source.dash.f_2[] propertyAnnotationArray = e.a;

        h_2 propInfo1 = new h_2("selected", q2, propertyAnnotationArray, typeRef, 0, filterChipPropsAccessor);

        h_2 propInfo2 = new h_2("enabled", q2, propertyAnnotationArray, typeRef, 1, filterChipPropsAccessor);

        // Reading FilterChipColorsAccessor.descriptor, and ChipBorderAccessor.descriptor below,
        // starts those classes' static initialization inside this block.
        io.github.expo.pika.k_2 typeRef2 = p_2.a(FilterChipColors.class, false, FilterChipColorsAccessor.descriptor);
        h_2 propInfo3 = new h_2("colors", q2, propertyAnnotationArray, typeRef2, 2, filterChipPropsAccessor);

        io.github.expo.pika.k_2 typeRef4 = p_2.f;
        h_2 propInfo4 = new h_2("elevation", q2, propertyAnnotationArray, typeRef4, 3, filterChipPropsAccessor);

        // border passes true and colors passes false, the same split as the null checks in a.
        io.github.expo.pika.k_2 typeRef5 = p_2.a(ChipBorder.class, true, ChipBorderAccessor.descriptor);
        h_2 propInfo5 = new h_2("border", q2, propertyAnnotationArray, typeRef5, 4, filterChipPropsAccessor);

        Class<Map> mapClass = Map.class;
        Class<List> listClass = List.class;

        io.github.expo.pika.k_2 typeRef6 = p_2.a(Dynamic.class, false, null);

        // A List type whose only argument is a Map type whose arguments are p_2.i and the Dynamic
        // reference.
        j_2 typeRef7 = p_2.b(listClass, false,
                expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.b(mapClass, false,
                expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.i, typeRef6}))}));

        h_2 propInfo6 = new h_2("modifiers", q2, propertyAnnotationArray, typeRef7, 5, filterChipPropsAccessor);

        // The slot order must follow the index given to each h_2, from 0 to 5.
        properties[0] = propInfo1;
        properties[1] = propInfo2;
        properties[2] = propInfo3;
        properties[3] = propInfo4;
        properties[4] = propInfo5;
        properties[5] = propInfo6;

        // Ten entries, four more than the six properties.
        com.google.android.play.core.integrity.f_2[] recordAnnotations = {
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()};
        descriptor = new io.github.expo.pika.f_2(FilterChipProps.class, classAnnotationArray, properties, recordAnnotations);
    }
}
