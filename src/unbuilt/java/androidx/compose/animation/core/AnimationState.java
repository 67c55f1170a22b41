/*
 * Holds one animation's value and velocity together with two frame times and a running flag. The
 * value lives in the holder built by h_2.A and is read by getValue, while velocity stays in c as a
 * t vector that a() turns back into a value through the converter's b function, as toString shows.
 */
package androidx.compose.animation.core;

import androidx.compose.runtime.y2;

public final class AnimationState implements y2 {
    public final d2 a;
    public final androidx.compose.runtime.c1 value;
    public t c;
    public long lastFrameTimeNanos;
    public long finishedTimeNanos;
    public boolean isRunning;

    public AnimationState(d2 converter, Object initialValue, t velocity, long lastFrameTimeNanos, long finishedTimeNanos, boolean isRunning) {
        this.a = converter;
        this.value = androidx.compose.runtime.h_2.A(initialValue);
        t vector;
        // A given velocity goes through e.k before it is stored; otherwise the converter's a
        // function builds the vector from initialValue and d is called on it.
        if (velocity != null) {
            vector = e.k(velocity);
        } else {
            vector = (t) converter.a.invoke(initialValue);
            vector.d();
        }
        this.c = vector;
        this.lastFrameTimeNanos = lastFrameTimeNanos;
        this.finishedTimeNanos = finishedTimeNanos;
        this.isRunning = isRunning;
    }

    public final Object a() {
        return this.a.b.invoke(this.c);
    }

    @Override
    public final Object getValue() {
        return this.value.getValue();
    }

    @Override
    public final String toString() {
        return "AnimationState(value=" + this.value.getValue() + ", velocity=" + a() + ", isRunning=" + this.isRunning + ", lastFrameTimeNanos=" + this.lastFrameTimeNanos + ", finishedTimeNanos=" + this.finishedTimeNanos + ')';
    }

    // Bit 4 of defaults set means no velocity was passed.
    public AnimationState(d2 converter, Object initialValue, t velocity, int defaults) {
        // Both frame times start at Long.MIN_VALUE and isRunning at false; defaults 4 gives 4 & 4
        // = 4, so velocity becomes null, while defaults 0 keeps it.
        this(converter, initialValue, (defaults & 4) != 0 ? null : velocity, Long.MIN_VALUE, Long.MIN_VALUE, false);
    }
}
