/*
 * Reads and writes the two DownloadOptions fields by index, headers at 0 and idempotent at 1. It
 * also publishes a_3, a metadata record built once at class load that pairs each property name
 * with that index and with one shared e instance as accessor. Callers look up a property in a_3
 * and pass its index to a or b, so the indices there and in the branches here must match.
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

public final class e implements i_2 {

    public static final io.github.expo.pika.f_2 a_3;

    /**
     * Both fields reject null: value.getClass() throws NullPointerException before assignment, so
     * a null headers map or a null idempotent flag leaves the receiver unchanged. The Map cast
     * does not check key or value types.
     */
    @Override
    public final void a(Object receiver, int index, Object value) {
        if (index == 0) {
            DownloadOptions downloadOptions = (DownloadOptions) receiver;
            value.getClass();
            downloadOptions.headers = (Map) value;
        } else if (index == 1) {
            DownloadOptions downloadOptions = (DownloadOptions) receiver;
            value.getClass();
            downloadOptions.idempotent = (Boolean) value;
        } else {
            // Unknown property index
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
        }
    }

    /**
     * receiver.getClass() makes a null receiver fail before the cast, and an index other than 0 or
     * 1 yields null if the unknown-index call returns.
     */
    @Override
    public final Object b(int index, Object receiver) {
        if (index == 0) {
            receiver.getClass();
            return ((DownloadOptions) receiver).getHeaders();
        } else if (index == 1) {
            receiver.getClass();
            return ((DownloadOptions) receiver).getIdempotent();
        } else {
            // Unknown property index
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
            return null;
        }
    }

    // Record metadata: class annotations, properties with their accessor, and extra descriptors
    static {
        e accessor = new e();
        io.github.expo.pika.f_2 info = new io.github.expo.pika.f_2(DownloadOptions.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, l0.class)}, new h_2[]{new h_2("headers", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.b(Map.class, false, k_2.P(new m_2[]{p_2.i, p_2.i})), 0, accessor), new h_2("idempotent", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.k, 1, accessor)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
        a_3 = info;
    }
}
