/*
 * Reads and writes the four fields of a SnackbarShowOptions object by integer position. The
 * positions are fixed in a static table built at class load: message 0, actionLabel 1,
 * withDismissAction 2, duration 3. Every table entry carries one shared h7 instance, and the
 * branches in a and b must use the same positions as the table. Unlike the other property
 * accessors in this package, two positions here accept null values.
 */
package expo.modules.ui;

import expo.modules.kotlin.records.Field;
import expo.modules.kotlin.types.l0;
import io.github.expo.pika.f_2;
import io.github.expo.pika.h_2;
import io.github.expo.pika.i_2;
import io.github.expo.pika.p_2;
import io.github.expo.pika.q;

public final class h7 implements i_2 {
    // Property metadata for SnackbarShowOptions; the index of each property matches a/b below.
    public static final f_2 a_3;

    static {
        h7 ins = new h7();
        a_3 = new f_2(SnackbarShowOptions.class, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, l0.class)}, new h_2[]{new h_2("message", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.i, 0, ins), new h_2("actionLabel", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.j, 1, ins), new h_2("withDismissAction", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.k, 2, ins), new h_2("duration", q.PUBLIC, new com.google.android.exoplayer2.source.dash.f_2[]{new com.google.android.exoplayer2.source.dash.f_2(26, Field.class)}, p_2.j, 3, ins)}, new com.google.android.play.core.integrity.f_2[]{new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2(), new com.google.android.play.core.integrity.f_2()});
    }


    @Override
    public void a(Object target, int index, Object value) {
        if (index == 0) {
            // Only message (0) and withDismissAction (2) are null-checked, so a null message
            // throws NullPointerException. actionLabel and duration accept null, so a write can
            // clear them.
            value.getClass();
            ((SnackbarShowOptions) target).message = (String) value;
        } else if (index == 1) {
            ((SnackbarShowOptions) target).actionLabel = (String) value;
        } else if (index == 2) {
            // The value must already be a boxed Boolean. A String such as "true" throws
            // ClassCastException rather than being parsed.
            value.getClass();
            ((SnackbarShowOptions) target).withDismissAction = (Boolean) value;
        } else if (index == 3) {
            ((SnackbarShowOptions) target).duration = (String) value;
        } else {
            // Any position other than 0 to 3 leaves the target unwritten and passes the position
            // as text to a.i.
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
        }
    }

    @Override
    public Object b(int index, Object target) {
        if (index == 0) {
            // Every read branch null-checks the target, even for properties whose writes accept
            // null values.
            target.getClass();
            return ((SnackbarShowOptions) target).getMessage();
        } else if (index == 1) {
            target.getClass();
            return ((SnackbarShowOptions) target).getActionLabel();
        } else if (index == 2) {
            target.getClass();
            return ((SnackbarShowOptions) target).getWithDismissAction();
        } else if (index == 3) {
            target.getClass();
            return ((SnackbarShowOptions) target).getDuration();
        } else {
            com.swmansion.gesturehandler.a.i(String.valueOf(index));
            // This is reached only if a.i returns normally, and an unknown position then reads as
            // null.
            return null;
        }
    }
}
