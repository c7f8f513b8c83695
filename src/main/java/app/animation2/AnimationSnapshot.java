/*
 * Mutable record of one animation's progress: elapsed and total nanoseconds, the vectorized spec,
 * a completion flag, the current float value, and the start and velocity vectors. toString joins
 * every field into one labelled line.
 */
package app.animation2;

import androidx.compose.animation.core.AnimationVector1D;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;

public final class AnimationSnapshot {
    public AnimationVector1D initialVelocity;
    public VectorizedFiniteAnimationSpec animationSpec;
    public boolean isComplete;
    public float currentValue;
    /**
     * Final and starts as a one-dimensional zero vector, so this field is never reassigned.
     */
    public final AnimationVector1D startValue = new AnimationVector1D(0.0f);
    public long progressNanos;
    public long durationNanos;
    public long animationSpecDuration;

    @Override
    public final String toString() {
        return "progress nanos: "
                + this.progressNanos
                + ", animationSpec: "
                + this.animationSpec
                + ", isComplete: "
                + this.isComplete
                + ", value: "
                + this.currentValue
                + ", start: "
                + this.startValue
                + ", initialVelocity: "
                + this.initialVelocity
                + ", durationNanos: "
                + this.durationNanos
                + ", animationSpecDuration: "
                + this.animationSpecDuration;
    }
}
