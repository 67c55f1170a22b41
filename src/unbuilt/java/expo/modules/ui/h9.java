/*
 * Reads and writes the single weight property of a WeightParams object at position 0. That
 * position is registered in a static table built when the class loads, and its entry points back
 * to one shared h9 instance.
 */
package expo.modules.ui;

import expo.modules.kotlin.records.Field;
import expo.modules.kotlin.types.l0;
import io.github.expo.pika.f_2;
import io.github.expo.pika.h_2;
import io.github.expo.pika.i_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

public final class h9 implements i_2 {
    // Property metadata for WeightParams; the index of each property matches a/b below.
    public static final f_2 a_3;

    static {
        h9 ins = new h9();
        a_3 = new f_2(WeightParams.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, l0.class)}, new h_2[]{new h_2("weight", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.e, 0, ins)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }


    @Override
    public void a(Object target, int index, Object value) {
        if (index == 0) {
            // A null value throws NullPointerException here. The value must already be a boxed
            // Float: an Integer such as 1 throws ClassCastException instead of widening to 1.0.
            value.getClass();
            ((WeightParams) target).weight = (Float) value;
        } else {
            // Every index but 0 leaves the target unwritten and passes the index as text to a.i.
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
        }
    }

    @Override
    public Object b(int index, Object target) {
        if (index == 0) {
            target.getClass();
            return ((WeightParams) target).getWeight();
        } else {
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
            // This is returned only if a.i returns normally, so an unknown position reads as null.
            return null;
        }
    }
}
