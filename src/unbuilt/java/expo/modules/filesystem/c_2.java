/*
 * Reads and writes the three Boolean fields of CreateOptions by numeric property index, and builds
 * the static metadata record a_3 that names those properties and ties each name to the index this
 * class's branches expect. The static block runs once at class load and gives one shared c_2
 * instance to every property entry. A caller holding a_3 can look up a property, read its index,
 * and call a or b with that index. Indices 0, 1 and 2 map to intermediates, overwrite and
 * idempotent, and any other index goes to the unknown-index call.
 */
package expo.modules.filesystem;

import expo.modules.kotlin.records.Field;
import expo.modules.kotlin.types.l0;
import io.github.expo.pika.h_2;
import io.github.expo.pika.i_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

public final class c_2 implements i_2 {

    public static final io.github.expo.pika.f_2 a_3;

    /**
     * Sets one field on receiver, which must be a CreateOptions or the cast fails.
     * value.getClass() makes a null value fail with NullPointerException before any field changes,
     * so none of the three flags can be set to null here.
     */
    @Override
    public final void a(Object receiver, int index, Object value) {
        if (index == 0) {
            CreateOptions createOptions = (CreateOptions) receiver;
            value.getClass();
            createOptions.intermediates = (Boolean) value;
        } else if (index != 1) {
            if (index == 2) {
                CreateOptions createOptions = (CreateOptions) receiver;
                value.getClass();
                createOptions.idempotent = (Boolean) value;
                return;
            }
            // Unknown property index
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
        } else {
            CreateOptions createOptions = (CreateOptions) receiver;
            value.getClass();
            createOptions.overwrite = (Boolean) value;
        }
    }

    /**
     * Returns the field for the index through its getter; receiver.getClass() makes a null
     * receiver fail before the cast, and an unknown index gives null if the unknown-index call
     * returns.
     */
    @Override
    public final Object b(int index, Object receiver) {
        if (index == 0) {
            receiver.getClass();
            return ((CreateOptions) receiver).getIntermediates();
        } else if (index != 1) {
            if (index == 2) {
                receiver.getClass();
                return ((CreateOptions) receiver).getIdempotent();
            }
            // Unknown property index
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
            return null;
        } else {
            receiver.getClass();
            return ((CreateOptions) receiver).getOverwrite();
        }
    }

    // Record metadata: class annotations, properties with their accessor, and extra descriptors
    static {
        c_2 accessor = new c_2();
        io.github.expo.pika.f_2 info = new io.github.expo.pika.f_2(CreateOptions.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, l0.class)}, new h_2[]{new h_2("intermediates", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.k, 0, accessor), new h_2("overwrite", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.k, 1, accessor), new h_2("idempotent", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.k, 2, accessor)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
        a_3 = info;
    }
}
