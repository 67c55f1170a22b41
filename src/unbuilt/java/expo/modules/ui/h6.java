/*
 * Reads and writes the four properties of an RNHostViewProps object by integer position. The
 * positions are fixed in a static table built once when the class loads. In that table each
 * property name carries its position and the same h6 instance that performs the reads and writes.
 * The table positions and the branches in a and b must stay in step: matchContentsHorizontal 0,
 * matchContentsVertical 1, expoInternalSizeFromChildren 2, modifiers 3.
 */
package expo.modules.ui;

import androidx.compose.runtime.c1;
import com.facebook.react.bridge.Dynamic;
import expo.modules.filesystem.fsops.k_2;
import expo.modules.kotlin.views.u;
import io.github.expo.pika.e;
import io.github.expo.pika.f_2;
import io.github.expo.pika.h_2;
import io.github.expo.pika.i_2;
import io.github.expo.pika.m_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

import java.util.List;
import java.util.Map;

public final class h6 implements i_2 {
    // Property metadata for RNHostViewProps; the index of each property matches a/b below.
    public static final f_2 a_3;

    static {
        // h6 has no fields, so this one object can back all four table entries.
        h6 ins = new h6();
        // Adding a property means adding an entry here with the next free position, plus a
        // matching branch in both a and b. The type description of each entry is built around c1,
        // and the one for modifiers also names List, Map and Dynamic.
        a_3 = new f_2(RNHostViewProps.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, u.class)}, new h_2[]{new h_2("matchContentsHorizontal", q.PUBLIC, e.a, p_2.b(c1.class, false, k_2.P(new m_2[]{p_2.l})), 0, ins), new h_2("matchContentsVertical", q.PUBLIC, e.a, p_2.b(c1.class, false, k_2.P(new m_2[]{p_2.l})), 1, ins), new h_2("expoInternalSizeFromChildren", q.PUBLIC, e.a, p_2.b(c1.class, false, k_2.P(new m_2[]{p_2.l})), 2, ins), new h_2("modifiers", q.PUBLIC, e.a, p_2.b(c1.class, false, k_2.P(new m_2[]{p_2.b(List.class, false, k_2.P(new m_2[]{p_2.b(Map.class, false, k_2.P(new m_2[]{p_2.i, p_2.a(Dynamic.class, false, null)}))}))})), 3, ins)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }


    @Override
    public void a(Object target, int index, Object value) {
        if (index == 0) {
            // Calling getClass() on a null value throws NullPointerException before the field is
            // written, so none of the four properties can be set to null. The later cast to c1
            // throws ClassCastException for any other type.
            value.getClass();
            ((RNHostViewProps) target).matchContentsHorizontal = (c1) value;
        } else if (index == 1) {
            value.getClass();
            ((RNHostViewProps) target).matchContentsVertical = (c1) value;
        } else if (index == 2) {
            value.getClass();
            ((RNHostViewProps) target).expoInternalSizeFromChildren = (c1) value;
        } else if (index == 3) {
            value.getClass();
            ((RNHostViewProps) target).modifiers = (c1) value;
        } else {
            // Any position outside 0 to 3, such as 4 or -1, leaves the target unwritten and passes
            // the position as text to a.i.
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
        }
    }

    @Override
    public Object b(int index, Object target) {
        if (index == 0) {
            // Reads go through the getters rather than the fields, after target.getClass() rejects
            // a null target with NullPointerException.
            target.getClass();
            return ((RNHostViewProps) target).getMatchContentsHorizontal();
        } else if (index == 1) {
            target.getClass();
            return ((RNHostViewProps) target).getMatchContentsVertical();
        } else if (index == 2) {
            target.getClass();
            return ((RNHostViewProps) target).getExpoInternalSizeFromChildren();
        } else if (index == 3) {
            target.getClass();
            return ((RNHostViewProps) target).getModifiers();
        } else {
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
            // This is reached only if a.i returns normally for an unknown position, and the caller
            // then receives null.
            return null;
        }
    }
}
