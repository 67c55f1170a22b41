/*
 * Gives index-based read and write access to the four dialog flags of an ExpoDialogProperties
 * object. The static block creates one accessor and a descriptor, and each descriptor entry
 * carries a flag name, its index from 0 to 3 and that same accessor. a writes a flag and b reads
 * one, each choosing the flag by that index, so the indexes in the descriptor and the branches in
 * a and b must stay in step.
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
 * Index-based field access for ExpoDialogProperties; indexes follow the field order of the descriptor.
 */
public final class ExpoDialogPropertiesAccessor implements i_2 {
    public static final io.github.expo.pika.f_2 descriptor;

    static {
        // A single instance with no per-object state serves every entry, because the target object
        // is passed into each call.
        ExpoDialogPropertiesAccessor accessor = new ExpoDialogPropertiesAccessor();
        descriptor = new io.github.expo.pika.f_2(ExpoDialogProperties.class, new f_2[]{new f_2(26, l0.class)}, new h_2[]{new h_2("dismissOnBackPress", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.k, 0, accessor), new h_2("dismissOnClickOutside", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.k, 1, accessor), new h_2("usePlatformDefaultWidth", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.k, 2, accessor), new h_2("decorFitsSystemWindows", q.PUBLIC, new f_2[]{new f_2(26, Field.class)}, p_2.k, 3, accessor)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }

    /**
     * Casts obj to ExpoDialogProperties and obj2 to Boolean, then stores obj2 in the field chosen
     * by i. For example, a(props, 3, Boolean.TRUE) sets decorFitsSystemWindows. The arguments run
     * object, index, value, unlike b.
     */
    @Override
    public final void a(Object obj, int i, Object obj2) {
        if (i != 0) {
            if (i != 1) {
                if (i != 2) {
                    if (i == 3) {
                        ((ExpoDialogProperties) obj).decorFitsSystemWindows = (Boolean) obj2;
                        return;
                    } else {
                        com.swmansion.gesturehandler.a.i(String.valueOf(i));
                        return;
                    }
                }
                ((ExpoDialogProperties) obj).usePlatformDefaultWidth = (Boolean) obj2;
                return;
            }
            ((ExpoDialogProperties) obj).dismissOnClickOutside = (Boolean) obj2;
            return;
        }
        ((ExpoDialogProperties) obj).dismissOnBackPress = (Boolean) obj2;
    }

    /**
     * Reads each flag through its getter rather than the field, boxing it with Boolean.valueOf.
     * For example, b(1, props) returns getDismissOnClickOutside().
     */
    @Override
    public final Object b(int i, Object obj) {
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    return Boolean.valueOf(((ExpoDialogProperties) obj).getUsePlatformDefaultWidth());
                }
                if (i == 3) {
                    return Boolean.valueOf(((ExpoDialogProperties) obj).getDecorFitsSystemWindows());
                }
                // Any index outside 0 to 3 passes its text to a.i and then returns null.
                com.swmansion.gesturehandler.a.i(String.valueOf(i));
                return null;
            }
            return Boolean.valueOf(((ExpoDialogProperties) obj).getDismissOnClickOutside());
        }
        return Boolean.valueOf(((ExpoDialogProperties) obj).getDismissOnBackPress());
    }
}
