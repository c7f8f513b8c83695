/*
 * Finite animation spec holding a duration, an easing spec, a delay and a start delay, with value
 * equality over all four fields. vectorize wraps the easing spec's own vectorized form in a
 * RepeatableVectorizedSpec.
 */
package app.animation2;

import androidx.compose.animation.core.DurationBasedAnimationSpec;
import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.animation.core.TwoWayConverter;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

public final class TweenSpec implements FiniteAnimationSpec {
    public final int durationMillis;
    public final DurationBasedAnimationSpec easingSpec;
    public final int delayMillis;
    public final long startDelay;

    public TweenSpec(int durationMillis, DurationBasedAnimationSpec easingSpec, int delayMillis, long startDelay) {
        this.durationMillis = durationMillis;
        this.easingSpec = easingSpec;
        this.delayMillis = delayMillis;
        this.startDelay = startDelay;
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof TweenSpec
                && ((TweenSpec) other).durationMillis == this.durationMillis
                && ((TweenSpec) other).easingSpec.equals(this.easingSpec)
                && ((TweenSpec) other).delayMillis == this.delayMillis
                && ((TweenSpec) other).startDelay == this.startDelay;
    }

    @Override
    public final int hashCode() {
        int result = this.durationMillis * 31;
        // The fields are chained with the multiplier 31 in declaration order; a durationMillis of
        // 300 starts the chain at 9300.
        return (((result + this.easingSpec.hashCode()) * 31) + Integer.hashCode(this.delayMillis)) * 31
                + Long.hashCode(this.startDelay);
    }

    @Override
    public final VectorizedFiniteAnimationSpec vectorize(TwoWayConverter converter) {
        // durationMillis fills RepeatableVectorizedSpec's first argument, which must be at least
        // 1, so a value of 0 makes this throw IllegalArgumentException.
        return new RepeatableVectorizedSpec(this.durationMillis, this.easingSpec.vectorize(converter), this.delayMillis, this.startDelay);
    }
}
