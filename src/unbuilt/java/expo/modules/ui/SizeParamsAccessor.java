/*
 * Gives index-based read and write access to the width and height of a SizeParams object, with 0
 * for width and 1 for height. The static block lists both names with those indexes and one shared
 * accessor in the descriptor. Any change to an index here must match the branches in a and b.
 */
package expo.modules.ui;

import com.google.android.exoplayer2.source.dash.f_2;
import expo.modules.kotlin.records.Field;
import expo.modules.kotlin.types.l0;
import io.github.expo.pika.h_2;
import io.github.expo.pika.i_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

/**
 * Index-based field access for SizeParams; indexes follow the field order of the descriptor.
 */
public final class SizeParamsAccessor implements i_2 {
    public static final io.github.expo.pika.f_2 descriptor;

    static {
        SizeParamsAccessor accessor = new SizeParamsAccessor();
        descriptor = new io.github.expo.pika.f_2(SizeParams.class, new f_2[]{new f_2(26, l0.class)}, new h_2[]{new h_2("width", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a_3, 0, accessor), new h_2("height", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.a_3, 1, accessor)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }

    /**
     * Stores obj2, cast to Integer, as width for index 0 or height for index 1. A value of another
     * type fails the cast.
     */
    @Override
    public final void a(Object obj, int i, Object obj2) {
        if (i != 0) {
            if (i == 1) {
                ((SizeParams) obj).height = (Integer) obj2;
                return;
            } else {
                com.swmansion.gesturehandler.a.i(String.valueOf(i));
                return;
            }
        }
        ((SizeParams) obj).width = (Integer) obj2;
    }

    /**
     * Returns getWidth() for 0 or getHeight() for 1 without further conversion. Other indexes pass
     * their text to a.i, then return null.
     */
    @Override
    public final Object b(int i, Object obj) {
        if (i != 0) {
            if (i == 1) {
                return ((SizeParams) obj).getHeight();
            }
            com.swmansion.gesturehandler.a.i(String.valueOf(i));
            return null;
        }
        return ((SizeParams) obj).getWidth();
    }
}
