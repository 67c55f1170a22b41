/*
 * Snap offset provider whose h returns 0 for every input value.
 */
package androidx.compose.material3.carousel;

public final class b implements androidx.compose.foundation.gestures.snapping.k_2 {
    @Override
    public final float h(float value) {
        return 0.0F;
    }
}
