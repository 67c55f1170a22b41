/*
 * Holds two shared instances: a runtime.v wrapping selector-0 x, and one y.
 */
package androidx.compose.foundation.gestures;

public abstract class z {
    public static final androidx.compose.runtime.v a = new androidx.compose.runtime.v(new x(0));
    public static final y b = new y();
}
