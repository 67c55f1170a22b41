/*
 * Gives index-based read and write access to the four size values of a UniversalLayoutParams
 * object: widthPoints, widthFraction, heightPoints and heightFraction at indexes 0 to 3. The
 * static block pairs each name with its index and one shared accessor in the descriptor. a writes
 * through the public fields and b reads through the getters, so both must keep the same index
 * order.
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
 * Index-based field access for UniversalLayoutParams; indexes follow the field order of the descriptor.
 */
public final class UniversalLayoutParamsAccessor implements i_2 {
    public static final io.github.expo.pika.f_2 descriptor;

    static {
        UniversalLayoutParamsAccessor accessor = new UniversalLayoutParamsAccessor();
        descriptor = new io.github.expo.pika.f_2(UniversalLayoutParams.class, new f_2[]{new f_2(26, l0.class)}, new h_2[]{new h_2("widthPoints", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.h, 0, accessor), new h_2("widthFraction", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.h, 1, accessor), new h_2("heightPoints", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.h, 2, accessor), new h_2("heightFraction", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.h, 3, accessor)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }

    /**
     * Casts obj2 to Double and stores it in the chosen field. For example, a(params, 1, 0.5) sets
     * widthFraction to 0.5. A boxed Integer or any other type fails the cast.
     */
    @Override
    public final void a(Object obj, int i, Object obj2) {
        if (i == 0) {
            ((UniversalLayoutParams) obj).widthPoints = (Double) obj2;
        } else if (i == 1) {
            ((UniversalLayoutParams) obj).widthFraction = (Double) obj2;
        } else if (i == 2) {
            ((UniversalLayoutParams) obj).heightPoints = (Double) obj2;
        } else if (i == 3) {
            ((UniversalLayoutParams) obj).heightFraction = (Double) obj2;
        } else {
            com.swmansion.gesturehandler.a.i(String.valueOf(i));
        }
    }

    /**
     * Returns the getter's value for indexes 0 to 3. For example, b(2, params) gives
     * getHeightPoints().
     */
    @Override
    public final Object b(int i, Object obj) {
        if (i == 0) {
            return ((UniversalLayoutParams) obj).getWidthPoints();
        }
        if (i == 1) {
            return ((UniversalLayoutParams) obj).getWidthFraction();
        }
        if (i == 2) {
            return ((UniversalLayoutParams) obj).getHeightPoints();
        }
        if (i == 3) {
            return ((UniversalLayoutParams) obj).getHeightFraction();
        }
        // Any other index passes its text to a.i, then returns null.
        com.swmansion.gesturehandler.a.i(String.valueOf(i));
        return null;
    }
}
