/*
 * Repeats a duration-based vectorized spec a fixed number of times and shifts the play time by an
 * offset. Value and velocity queries both fold the overall play time into a position within one
 * repetition, reversing odd repetitions unless repeatMode is 1. They then ask the wrapped spec for
 * that position, and once play has passed the first repetition they supply the velocity from its
 * end.
 */
package app.animation2;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

public final class RepeatableVectorizedSpec implements VectorizedFiniteAnimationSpec {
    public final int iterations;
    public final int repeatMode;
    public final long delayNanos;
    public final VectorizedDurationBasedAnimationSpec durationSpec;
    public final long durationNanos;

    public RepeatableVectorizedSpec(int iterations, VectorizedDurationBasedAnimationSpec durationSpec, int repeatMode, long delayNanos) {
        this.iterations = iterations;
        this.durationSpec = durationSpec;
        this.repeatMode = repeatMode;
        if (iterations < 1) {
            throw new IllegalArgumentException("Iterations count can't be less than 1");
        }
        // One repetition spans the wrapped spec's delay plus its duration, in nanoseconds: a 100
        // ms delay and a 300 ms duration give 400,000,000.
        this.durationNanos = (((long) durationSpec.getDelayMillis()) + ((long) durationSpec.getDurationMillis())) * 1000000;
        this.delayNanos = delayNanos * 1000000;
    }

    @Override
    public final long getDurationNanos(AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        // Example: 3 iterations of 400,000,000 with delayNanos 100,000,000 give 1,100,000,000.
        return (((long) this.iterations) * this.durationNanos) - this.delayNanos;
    }

    @Override
    public final AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        long repetitionPlayTime = getPlayTimeNanos(playTimeNanos);
        return this.durationSpec.getValueFromNanos(repetitionPlayTime, initialValue, targetValue, getInitialVelocity(playTimeNanos, initialValue, initialVelocity, targetValue));
    }

    public final long getPlayTimeNanos(long playTimeNanos) {
        long delay = this.delayNanos;
        long iterationPlayTime = playTimeNanos + delay;
        if (iterationPlayTime <= 0) {
            return 0;
        }
        // A zero-length wrapped spec makes this zero, and then the division below throws
        // ArithmeticException.
        long duration = this.durationNanos;
        // Capped at the last repetition: with a 400 ms span and 3 iterations, play time 1300 ms
        // gives index min(3, 2) = 2. That index is even, so the result is 500 ms, longer than one
        // span.
        long iteration = Math.min(iterationPlayTime / duration, ((long) this.iterations) - 1);
        // Odd iterations run backwards unless the repeat mode is 1
        if (this.repeatMode == 1 || iteration % 2 == 0) {
            return iterationPlayTime - (iteration * duration);
        }
        // Example with a 400 ms span and no offset: 500 ms falls in repetition 1, so it maps back
        // to 800 - 500 = 300 ms, whereas repeatMode 1 gives 100 ms.
        return ((iteration + 1) * duration) - iterationPlayTime;
    }

    public final AnimationVector getInitialVelocity(long playTimeNanos, AnimationVector initialValue, AnimationVector initialVelocity, AnimationVector targetValue) {
        // The nested velocity call receives exactly durationNanos after the offset is added back,
        // which is not greater than durationNanos, so it takes the first branch and does not
        // recurse again.
        return playTimeNanos + this.delayNanos > this.durationNanos ? getVelocityFromNanos(this.durationNanos - this.delayNanos, initialValue, initialVelocity, targetValue) : initialVelocity;
    }

    @Override
    public final AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector initialVelocity) {
        long repetitionPlayTime = getPlayTimeNanos(playTimeNanos);
        return this.durationSpec.getVelocityFromNanos(repetitionPlayTime, initialValue, targetValue, getInitialVelocity(playTimeNanos, initialValue, initialVelocity, targetValue));
    }
}
