/*
 * Computes an adjusted value by arithmetic alone: for velocity 10, friction 2 and threshold 1,
 * absVelocity is 2 and the offset 0.3, the range test fails, so 9.7 is returned.
 */
package androidx.compose.foundation.gestures;

public final class y implements w {
    @Override
    public final float a(float velocity, float friction, float velocityThreshold) {
        float absVelocity = Math.abs((velocity + friction) - velocity);
        float calculatedOffset = -0.0f * absVelocity + 0.3f * velocityThreshold;
        return velocity - ((absVelocity <= velocityThreshold && velocityThreshold - calculatedOffset < absVelocity) ? velocityThreshold - absVelocity : calculatedOffset);
    }
}
