/*
 * Lets generic code read and write three fields of a PlainTooltipViewProps record by index, and
 * publishes a static descriptor that names them. Unlike the other props accessors, every field
 * here has a c1 type wrapping an inner type. a stores the c1 object itself, and the descriptor
 * types are built as c1 with one argument to match. b reads through the getters and a assigns the
 * fields, with indexes 0, 1 and 2 matching the h_2 entries.
 */
package expo.modules.ui;

import android.graphics.Color;

import androidx.compose.runtime.c1;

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

/** Property accessor and record descriptor for {@link PlainTooltipViewProps}. */
public final class PlainTooltipViewPropsAccessor implements i_2 {
    public static final io.github.expo.pika.f_2 descriptor;

    @Override
    public final Object b(int i, Object record) {
        if (i == 0) {
            record.getClass();
            // getClass is called on the record first, so a null record throws NullPointerException
            // in every branch.
            return ((PlainTooltipViewProps) record).getContainerColor();
        }
        if (i == 1) {
            record.getClass();
            return ((PlainTooltipViewProps) record).getContentColor();
        }
        if (i == 2) {
            record.getClass();
            return ((PlainTooltipViewProps) record).getModifiers();
        }
        // An index outside 0 to 2 goes as text to com.swmansion.gesturehandler.a.i; if that call
        // returns, b yields null.
        com.swmansion.gesturehandler.a.i(String.valueOf(i));
        return null;
    }

    @Override
    public final void a(Object record, int i, Object value) {
        if (i == 0) {
            PlainTooltipViewProps plainTooltipViewProps = (PlainTooltipViewProps) record;
            value.getClass();
            // The value is cast to c1 and not to Color, so callers must pass the wrapper. A null
            // value throws NullPointerException at getClass.
            plainTooltipViewProps.containerColor = (c1) value;
            return;
        }
        if (i == 1) {
            PlainTooltipViewProps plainTooltipViewProps = (PlainTooltipViewProps) record;
            value.getClass();
            plainTooltipViewProps.contentColor = (c1) value;
        } else if (i == 2) {
            PlainTooltipViewProps plainTooltipViewProps = (PlainTooltipViewProps) record;
            value.getClass();
            // modifiers is also cast to c1, matching typeRef8; passing a bare List throws
            // ClassCastException.
            plainTooltipViewProps.modifiers = (c1) value;
        } else {
            com.swmansion.gesturehandler.a.i(String.valueOf(i));
        }
    }

    static {
        PlainTooltipViewPropsAccessor plainTooltipViewPropsAccessor = new PlainTooltipViewPropsAccessor();

        h_2[] properties = new h_2[3];

        com.google.android.exoplayer2.source.dash.f_2[] classAnnotationArray = {
                new com.google.android.exoplayer2.source.dash.f_2(26, expo.modules.kotlin.views.u.class)};
        q q2 = q.PUBLIC;

        Class<c1> stateClass = c1.class;

        // Color is built with true, then wrapped as the only argument of a c1 type.
        io.github.expo.pika.k_2 typeRef = p_2.a(Color.class, true, null);
        j_2 typeRef2 = p_2.b(stateClass, false, expo.modules.filesystem.fsops.k_2.P(new m_2[]{typeRef}));
        com.google.android.exoplayer2.source.dash.f_2[] propertyAnnotationArray = e.a;

        properties[0] = new h_2("containerColor", q2, propertyAnnotationArray, typeRef2, 0, plainTooltipViewPropsAccessor);

        // contentColor gets its own Color and c1 type objects, built the same way as
        // containerColor's rather than reusing them.
        io.github.expo.pika.k_2 typeRef3 = p_2.a(Color.class, true, null);
        j_2 typeRef4 = p_2.b(stateClass, false, expo.modules.filesystem.fsops.k_2.P(new m_2[]{typeRef3}));
        properties[1] = new h_2("contentColor", q2, propertyAnnotationArray, typeRef4, 1, plainTooltipViewPropsAccessor);

        Class<Map> mapClass = Map.class;
        Class<List> listClass = List.class;

        io.github.expo.pika.k_2 typeRef5 = p_2.a(Dynamic.class, false, null);
        // Built inside out: a Map of p_2.i and the Dynamic reference, then a List of that Map,
        // then a c1 holding the List.
        j_2 typeRef6 = p_2.b(mapClass, false, expo.modules.filesystem.fsops.k_2.P(new m_2[]{p_2.i, typeRef5}));
        j_2 typeRef7 = p_2.b(listClass, false, expo.modules.filesystem.fsops.k_2.P(new m_2[]{typeRef6}));
        j_2 typeRef8 = p_2.b(stateClass, false, expo.modules.filesystem.fsops.k_2.P(new m_2[]{typeRef7}));

        properties[2] = new h_2("modifiers", q2, propertyAnnotationArray, typeRef8, 2, plainTooltipViewPropsAccessor);

        // Seven entries, four more than the three properties.
        com.google.android.play.core.integrity.f_2[] recordAnnotations = {
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(),
                new com.google.android.play.core.integrity.f_2()};
        descriptor = new io.github.expo.pika.f_2(PlainTooltipViewProps.class, classAnnotationArray, properties, recordAnnotations);
    }
}
