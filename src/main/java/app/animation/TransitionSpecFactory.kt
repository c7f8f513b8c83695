/*
 * Supplies one Float animation spec inside composition. SpecFactory builds it with the stored
 * delay and default easing. When the segment's Boolean is false, the spec is wrapped in
 * DelayedAnimationSpec with that same delay.
 */
package app.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import app.animation2.EasingCurves
import app.animation2.SpecFactory
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/** Builds a default-eased spec, delayed when the segment's state is false. */
class TransitionSpecFactory(val delay: Int) :
    Lambda<FiniteAnimationSpec<Float>>(3), Function3<Transition.Segment<Boolean>, Composer, Int, FiniteAnimationSpec<Float>> {
    override fun invoke(segment: Transition.Segment<Boolean>, composer: Composer, num: Int): FiniteAnimationSpec<Float> {
        composer.H(2115989621)
        val spec = SpecFactory.spec(delay, 0, EasingCurves.DEFAULT, 2)
        // A true segment returns the unwrapped spec.
        val result = if (!(segment.d() as Boolean)) DelayedAnimationSpec(spec, delay)
                     else spec
        composer.v()
        return result
    }
}
