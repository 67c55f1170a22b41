/*
 * Gives index-based access to the two WriteOptions fields, encoding (an EncodingType) at index 0
 * and append at index 1. It builds a_3 once at class load, listing both names with those indices
 * and one shared e1 instance as accessor. A caller resolves a property from a_3 and calls a or b
 * with its index.
 */
package expo.modules.filesystem;

import expo.modules.kotlin.records.Field;
import expo.modules.kotlin.types.l0;
import io.github.expo.pika.h_2;
import io.github.expo.pika.i_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

public final class e1 implements i_2 {

    public static final io.github.expo.pika.f_2 a_3;

    /**
     * Each branch calls value.getClass() before assigning, so null for encoding or append throws
     * NullPointerException and leaves the field as it was. A value that is not an EncodingType for
     * index 0, or not a Boolean for index 1, fails at the cast.
     */
    @Override
    public final void a(Object receiver, int index, Object value) {
        if (index == 0) {
            WriteOptions writeOptions = (WriteOptions) receiver;
            value.getClass();
            writeOptions.encoding = (EncodingType) value;
        } else if (index == 1) {
            WriteOptions writeOptions = (WriteOptions) receiver;
            value.getClass();
            writeOptions.append = (Boolean) value;
        } else {
            // Unknown property index
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
        }
    }

    /**
     * A null receiver fails at receiver.getClass(), and an index other than 0 or 1 gives null if
     * the unknown-index call returns.
     */
    @Override
    public final Object b(int index, Object receiver) {
        if (index == 0) {
            receiver.getClass();
            return ((WriteOptions) receiver).getEncoding();
        } else if (index == 1) {
            receiver.getClass();
            return ((WriteOptions) receiver).getAppend();
        } else {
            // Unknown property index
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
            return null;
        }
    }

    // Record metadata: class annotations, properties with their accessor, and extra descriptors
    static {
        e1 accessor = new e1();
        io.github.expo.pika.f_2 info = new io.github.expo.pika.f_2(WriteOptions.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, l0.class)}, new h_2[]{new h_2("encoding", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.a(EncodingType.class, false, null), 0, accessor), new h_2("append", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.k, 1, accessor)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
        a_3 = info;
    }
}
