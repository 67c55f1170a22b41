/*
 * Reads and writes the single DownloadTaskOptions property headers at index 0 through its setter
 * and getter. It builds a_3 once at class load, naming headers with index 0 and one shared f_2
 * instance as accessor.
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

import java.util.Map;

public final class f_2 implements i_2 {

    public static final io.github.expo.pika.f_2 a_3;

    /**
     * No null check runs on value, so a null map is passed to setHeaders unchanged, while a
     * non-Map value fails at the cast.
     */
    @Override
    public final void a(Object receiver, int index, Object value) {
        if (index == 0) {
            ((DownloadTaskOptions) receiver).setHeaders((Map) value);
        } else {
            // Unknown property index
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
        }
    }

    /**
     * A null receiver fails at receiver.getClass(), and any index but 0 yields null if the
     * unknown-index call returns.
     */
    @Override
    public final Object b(int index, Object receiver) {
        if (index == 0) {
            receiver.getClass();
            return ((DownloadTaskOptions) receiver).getHeaders();
        }
        // Unknown property index
        com.swmansion.gesturehandler.a.i(String.valueOf(index));
        return null;
    }

    // Record metadata: class annotations, properties with their accessor, and shared descriptors
    static {
        f_2 accessor = new f_2();
        io.github.expo.pika.f_2 info = new io.github.expo.pika.f_2(DownloadTaskOptions.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, l0.class)}, new h_2[]{new h_2("headers", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.b(Map.class, true, k_2.P(new m_2[]{p_2.i, p_2.i})), 0, accessor)}, io.github.expo.pika.e.b);
        a_3 = info;
    }
}
