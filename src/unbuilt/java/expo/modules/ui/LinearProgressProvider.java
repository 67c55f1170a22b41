package expo.modules.ui;

import kotlin.jvm.functions.Function0;

/**
 * Supplies the current progress of a linear progress indicator; every kind reads the same value.
 */
public final class LinearProgressProvider implements Function0 {
    public final int kind;
    public final LinearProgressIndicatorProps props;

    public LinearProgressProvider(LinearProgressIndicatorProps linearProgressIndicatorProps, int i) {
        this.kind = i;
        this.props = linearProgressIndicatorProps;
    }

    @Override
    public final Object invoke() {
        // Both kinds return the same progress boxed as Float; a null progress throws
        // NullPointerException at the floatValue call.
        if (this.kind == 0) {
            return (Float) this.props.getProgress().floatValue();
        }
        return (Float) this.props.getProgress().floatValue();
    }
}
