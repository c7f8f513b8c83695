/*
 * Zero-length spec that jumps straight from the start value to the end value: it reports no delay
 * and no duration, and it passes the start velocity through unchanged.
 */
package app.animation2;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

public final class InstantVectorizedSpec implements VectorizedDurationBasedAnimationSpec {
    @Override
    public final int getDelayMillis() {
        return 0;
    }

    @Override
    public final int getDurationMillis() {
        return 0;
    }

    @Override
    public final AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector startValue, AnimationVector endValue, AnimationVector startVelocity) {
        // The bound is 0 * 1000000L, which is 0, so a play time of -1 returns startValue and a
        // play time of 0 or more returns endValue.
        return playTimeNanos < 0 * 1000000L ? startValue : endValue;
    }

    @Override
    public final AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector startValue, AnimationVector endValue, AnimationVector startVelocity) {
        return startVelocity;
    }
}
