/*
 * Converts a size into an offset along one axis by scaling it by the record's initial offset
 * fraction; axis 0 reads the X offset and any other axis reads the Y offset.
 */
package expo.modules.ui;

import kotlin.jvm.functions.Function1;

public final class EnterTransitionOffsetFunction implements Function1 {
    public final int axis;

    public EnterTransitionOffsetFunction(EnterTransitionRecord record, int axis) {
        this.axis = axis;
        this.transitionRecord = record;
    }

    public final EnterTransitionRecord transitionRecord;

    @Override
    public final Object invoke(Object p) {
        int axis = this.axis;
        EnterTransitionRecord record = this.transitionRecord;
        int size = (Integer) p;
        switch (axis) {
            case 0:
                // The int cast truncates toward zero, so size 300 with an offset of 0.25 gives 75,
                // and 0.5 on size 3 gives 1.
                return Integer.valueOf((int) (size * record.getInitialOffsetX()));
            default:
                return Integer.valueOf((int) (size * record.getInitialOffsetY()));
        }
    }
}
