/*
 * Maps indices 0 through 6 onto the seven DirectoryInfo properties exists, uri, files, md5, size,
 * modificationTime and creationTime, reading through getters and writing through setters rather
 * than fields. The static block builds a_3 once at class load, listing each property name with the
 * same index the switch cases below use and one shared d_2 instance as the accessor for all seven.
 * A caller resolves a property from a_3 and passes its index to a to store a value or to b to read
 * one. The indices in the metadata and in both switches must stay in step.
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

public final class d_2 implements i_2 {

    public static final io.github.expo.pika.f_2 a_3;

    /**
     * Writes one DirectoryInfo property through its setter. A receiver of any other type fails at
     * the cast, and an index outside 0 to 6 reaches the unknown-index call and returns without
     * writing.
     */
    @Override
    public final void a(Object receiver, int index, Object value) {
        switch (index) {
            case 0:
                DirectoryInfo directoryInfo = (DirectoryInfo) receiver;
                // Only exists checks its value: value.getClass() makes a null fail with
                // NullPointerException before setExists runs, while cases 1 to 6 pass null
                // straight to their setters.
                value.getClass();
                directoryInfo.setExists((Boolean) value);
                return;
            case 1:
                ((DirectoryInfo) receiver).setUri((String) value);
                return;
            case 2:
                ((DirectoryInfo) receiver).setFiles((List) value);
                return;
            case 3:
                ((DirectoryInfo) receiver).setMd5((String) value);
                return;
            // size, modificationTime and creationTime (cases 4 to 6) cast to Long, so a value of
            // another numeric type, such as an Integer, fails at the cast.
            case 4:
                ((DirectoryInfo) receiver).setSize((Long) value);
                return;
            case 5:
                ((DirectoryInfo) receiver).setModificationTime((Long) value);
                return;
            case 6:
                ((DirectoryInfo) receiver).setCreationTime((Long) value);
                return;
            default:
                // Unknown property index
                com.swmansion.gesturehandler.a.i(String.valueOf(index));
                return;
        }
    }

    /**
     * Reads one property through its getter. Every case calls receiver.getClass() first, so a null
     * receiver fails before the cast, and an unknown index gives null if the unknown-index call
     * returns.
     */
    @Override
    public final Object b(int index, Object receiver) {
        switch (index) {
            case 0:
                receiver.getClass();
                return ((DirectoryInfo) receiver).getExists();
            case 1:
                receiver.getClass();
                return ((DirectoryInfo) receiver).getUri();
            case 2:
                receiver.getClass();
                return ((DirectoryInfo) receiver).getFiles();
            case 3:
                receiver.getClass();
                return ((DirectoryInfo) receiver).getMd5();
            case 4:
                receiver.getClass();
                return ((DirectoryInfo) receiver).getSize();
            case 5:
                receiver.getClass();
                return ((DirectoryInfo) receiver).getModificationTime();
            case 6:
                receiver.getClass();
                return ((DirectoryInfo) receiver).getCreationTime();
            default:
                // Unknown property index
                com.swmansion.gesturehandler.a.i(String.valueOf(index));
                return null;
        }
    }

    // Record metadata: class annotations, properties with their accessor, and extra descriptors
    static {
        d_2 accessor = new d_2();
        io.github.expo.pika.f_2 info = new io.github.expo.pika.f_2(DirectoryInfo.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, l0.class)}, new h_2[]{new h_2("exists", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.k, 0, accessor), new h_2("uri", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.j, 1, accessor), new h_2("files", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.b(List.class, true, k_2.P(new m_2[]{p_2.i})), 2, accessor), new h_2("md5", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.j, 3, accessor), new h_2("size", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.d, 4, accessor), new h_2("modificationTime", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.d, 5, accessor), new h_2("creationTime", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.d, 6, accessor)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
        a_3 = info;
    }
}
