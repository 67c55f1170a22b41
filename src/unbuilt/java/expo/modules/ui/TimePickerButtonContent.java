/*
 * Picks a button label for the time picker and passes it to dg.b, with kind choosing between the
 * confirm and dismiss branches. Each call first checks flag bits from the third argument through N
 * on the i0 passed as the second argument. Only when that check passes is a label read from props,
 * and both branches end by returning Unit.INSTANCE.
 */
package expo.modules.ui;

import androidx.compose.material3.dg;
import androidx.compose.runtime.i0;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Button label content of the time picker dialog: kind 0 shows the confirm label,
 * any other kind the dismiss label, falling back to the platform's OK / Cancel strings.
 */
public final class TimePickerButtonContent implements Function3 {
    public final int kind;
    public final TimePickerDialogProps props;

    public TimePickerButtonContent(TimePickerDialogProps timePickerDialogProps, int i) {
        this.kind = i;
        this.props = timePickerDialogProps;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        // Bit 0, and whether bits 0 and 4 together equal exactly 16, are passed to N. A value of
        // 17 gives N(1, true), and 16 gives N(0, false).
        int intValue = ((Integer) obj3).intValue();
        if (this.kind == 0) {
            if (!((i0) obj2).N(intValue & 1, (intValue & 17) != 16)) {
                ((i0) obj2).Q();
            } else {
                String confirmButtonLabel = this.props.getConfirmButtonLabel();
                // Each path calls X with its own number before the shared p(false), so the
                // null-label and set-label cases stay distinct.
                if (confirmButtonLabel == null) {
                    ((i0) obj2).X(1638780690);
                    confirmButtonLabel = net.time4j.engine.j_2.x((i0) obj2, android.R.string.ok);
                } else {
                    ((i0) obj2).X(1638779822);
                }
                ((i0) obj2).p(false);
                dg.b(confirmButtonLabel, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, (i0) obj2, 0, 0, 262142);
            }
            return Unit.INSTANCE;
        }
        if (!((i0) obj2).N(intValue & 1, (intValue & 17) != 16)) {
            ((i0) obj2).Q();
        } else {
            String dismissButtonLabel = this.props.getDismissButtonLabel();
            if (dismissButtonLabel == null) {
                ((i0) obj2).X(1098351188);
                dismissButtonLabel = net.time4j.engine.j_2.x((i0) obj2, android.R.string.cancel);
            } else {
                ((i0) obj2).X(1098350320);
            }
            ((i0) obj2).p(false);
            dg.b(dismissButtonLabel, null, 0L, 0L, 0L, null, 0L, 0, false, 0, 0, null, (i0) obj2, 0, 0, 262142);
        }
        return Unit.INSTANCE;
    }
}
