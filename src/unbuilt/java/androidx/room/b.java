/*
 * Wraps an InvalidationTracker in a no-argument callback: case 0 returns InvalidationTracker.c,
 * case 1 returns a, and any other fixed case number returns b, each called with the stored
 * tracker.
 */
package androidx.room;

public final class b implements kotlin.jvm.functions.a {
    public final int a;
    public final InvalidationTracker b;

    public b(InvalidationTracker tracker, int caseIndex) {
        this.a = caseIndex;
        this.b = tracker;
    }

    @Override
    public final Object invoke() {
        switch (a) {
            case 0:
                return InvalidationTracker.c(b);
            case 1:
                return InvalidationTracker.a(b);
            default:
                return InvalidationTracker.b(b);
        }
    }
}
