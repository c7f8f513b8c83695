/*
 * Finite vectorized spec that picks one of two animations in its constructor and forwards every
 * query to a SpecWrapper built around it. When a vector is given, a VelocityAnimation receives
 * both scale factors and the vector; otherwise the other animation receives only the two scale
 * factors. a always returns false, and b, c, e and g pass their arguments unchanged to the
 * wrapper's methods of the same names.
 */
package app.animation2;

import androidx.compose.animation.core.Animations;
import androidx.compose.animation.core.VectorizedFiniteAnimationSpec;
import runtime.VelocityAnimation;

public final class WrappedFiniteSpec implements VectorizedFiniteAnimationSpec {
    public final SpecWrapper wrappedSpec;

    public WrappedFiniteSpec(float durationScale, float delayScale, AnimationVector vector) {
        Animations animation = vector != null
                ? (Animations) new VelocityAnimation(durationScale, delayScale, vector)
                : (Animations) new androidx.compose.foundation.text.selection.K_2(durationScale, delayScale);
        // Built once, so the choice made above stays fixed for the life of this object.
        this.wrappedSpec = new SpecWrapper(animation);
    }

    @Override
    public final boolean a() {
        return false;
    }

    @Override
    public final long b(AnimationVector initialValue, AnimationVector targetValue, AnimationVector velocityOrNull) {
        return this.wrappedSpec.b(initialValue, targetValue, velocityOrNull);
    }

    @Override
    public final AnimationVector c(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector velocityOrNull) {
        return this.wrappedSpec.c(playTimeNanos, initialValue, targetValue, velocityOrNull);
    }

    @Override
    public final AnimationVector e(AnimationVector startValue, AnimationVector endValue, AnimationVector initialVelocity) {
        return this.wrappedSpec.e(startValue, endValue, initialVelocity);
    }

    @Override
    public final AnimationVector g(long playTimeNanos, AnimationVector initialValue, AnimationVector targetValue, AnimationVector velocityOrNull) {
        return this.wrappedSpec.g(playTimeNanos, initialValue, targetValue, velocityOrNull);
    }
}
