/*
 * Gives index-based read and write access to the two WatchOptions fields, debounce at index 0 and
 * events at index 1. It also publishes a_3, a metadata record built once at class load that lists
 * both property names with those same indices and one shared d1 instance as accessor. Code holding
 * a_3 resolves a property by name and then calls a or b with its index.
 */
package expo.modules.filesystem;

import expo.modules.filesystem.fsops.k_2;
import expo.modules.kotlin.records.Field;
import expo.modules.kotlin.types.l0;
import io.github.expo.pika.h_2;
import io.github.expo.pika.i_2;
import io.github.expo.pika.m_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

import java.util.List;

public final class d1 implements i_2 {

    public static final io.github.expo.pika.f_2 a_3;

    /**
     * A null debounce value fails at value.getClass() with NullPointerException before assignment.
     * events has no such check, so a null list is stored as given. A receiver that is not a
     * WatchOptions fails at the cast.
     */
    @Override
    public final void a(Object receiver, int index, Object value) {
        if (index == 0) {
            WatchOptions watchOptions = (WatchOptions) receiver;
            value.getClass();
            watchOptions.debounce = (Long) value;
        } else if (index == 1) {
            ((WatchOptions) receiver).events = (List) value;
        } else {
            // Unknown property index
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
        }
    }

    /**
     * Both branches first call receiver.getClass(), so a null receiver fails before the cast, and
     * an index other than 0 or 1 gives null if the unknown-index call returns.
     */
    @Override
    public final Object b(int index, Object receiver) {
        if (index == 0) {
            receiver.getClass();
            return ((WatchOptions) receiver).getDebounce();
        } else if (index == 1) {
            receiver.getClass();
            return ((WatchOptions) receiver).getEvents();
        } else {
            // Unknown property index
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
            return null;
        }
    }

    // Record metadata: class annotations, properties with their accessor, and extra descriptors
    static {
        d1 accessor = new d1();
        io.github.expo.pika.f_2 info = new io.github.expo.pika.f_2(WatchOptions.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, l0.class)}, new h_2[]{new h_2("debounce", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.c, 0, accessor), new h_2("events", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.b(List.class, true, k_2.P(new m_2[]{p_2.i})), 1, accessor)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
        a_3 = info;
    }
}
