/*
 * Vectorized tween spec with a fixed duration, start delay and easing. It stores the three
 * settings, builds a FloatTweenSpec from them once and wraps it in VectorizedFloatAnimationSpec,
 * so every dimension of a vector follows the same curve. Value and velocity queries delegate to
 * that wrapped spec, while the duration and delay getters return the stored integers directly.
 */
package app.animation2;

import androidx.compose.animation.core.AnimationVector;
import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.FloatTweenSpec;
import androidx.compose.animation.core.VectorizedFloatAnimationSpec;
import androidx.compose.animation.core.VectorizedDurationBasedAnimationSpec;

public final class EasingDurationSpec implements VectorizedDurationBasedAnimationSpec {
    public final int durationMillis;
    public final int delayMillis;
    public final Easing easing;
    public final VectorizedFloatAnimationSpec vectorSpec;

    public EasingDurationSpec(int durationMillis, int delayMillis, Easing easing) {
        this.durationMillis = durationMillis;
        this.delayMillis = delayMillis;
        this.easing = easing;
        // Built once here, so the easing and timing stay fixed for the life of this object.
        this.vectorSpec = new VectorizedFloatAnimationSpec(new FloatTweenSpec(durationMillis, delayMillis, easing));
    }

    @Override
    public final AnimationVector getValueFromNanos(long playTimeNanos, AnimationVector start, AnimationVector end, AnimationVector initialVelocity) {
        return this.vectorSpec.getValueFromNanos(playTimeNanos, start, end, initialVelocity);
    }

    @Override
    public final AnimationVector getVelocityFromNanos(long playTimeNanos, AnimationVector start, AnimationVector end, AnimationVector initialVelocity) {
        return this.vectorSpec.getVelocityFromNanos(playTimeNanos, start, end, initialVelocity);
    }

    @Override
    public final int getDelayMillis() {
        return this.delayMillis;
    }

    @Override
    public final int getDurationMillis() {
        return this.durationMillis;
    }
}
