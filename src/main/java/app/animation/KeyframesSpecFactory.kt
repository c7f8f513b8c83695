/*
 * Turns a KeyframeTrack into one Float animation spec inside composition. Each track entry becomes
 * a pair of its start time and a registry-backed spec, optionally wrapped for repetition. The
 * pairs feed a KeyframesAnimationSpec. That spec is wrapped in DelayedAnimationSpec when the
 * Boolean read from the segment is false.
 */
package app.animation

import androidx.compose.animation.core.FiniteAnimationSpec
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import app.animation2.AnimationRegistry
import app.animation2.RegistrySpec
import app.animation2.TweenSpec
import kotlin.jvm.functions.Function3
import kotlin.jvm.internal.Lambda

/** Builds a keyframes spec from the track's entries, delayed when the segment's state is false. */
class KeyframesSpecFactory(
    val keyframes: KeyframeTrack,
    val delay: Int
) : Lambda<FiniteAnimationSpec<Float>>(3), Function3<Transition.Segment<Boolean>, Composer, Int, FiniteAnimationSpec<Float>> {
    override fun invoke(segment: Transition.Segment<Boolean>, composer: Composer, num: Int): FiniteAnimationSpec<Float> {
        // The fixed key passed to H differs from the one TransitionSpecFactory uses.
        composer.H(-361329948)
        val samples = keyframes.entries.map { entry ->
            val timeOffset = entry.time
            val holder = entry.value
            val duration = entry.duration
            // Path and array holders build the same registry; any other holder type throws
            // RuntimeException naming the holder.
            val spec = when (holder) {
                is PathKeyframeValue -> RegistrySpec(
                    AnimationRegistry().apply {
                        // Keyframe times scale by the entry's own duration, so duration 400 and
                        // fraction 0.25 place a sample at 100.
                        this.durationMillis = duration
                        for (sample in holder.samples) {
                            val anim = addAnimation(
                                (duration * sample.fraction).toInt(),
                                sample.value
                            )
                            anim.listeners = sample.listeners
                        }
                    }
                )
                is ArrayKeyframeValue -> RegistrySpec(
                    AnimationRegistry().apply {
                        this.durationMillis = duration
                        for (sample in holder.samples) {
                            val anim = addAnimation(
                                (duration * sample.fraction).toInt(),
                                sample.value
                            )
                            anim.listeners = sample.listeners
                        }
                    }
                )
                else -> throw RuntimeException("Unexpected value type: $holder")
            }
            // A repeat count of -1 repeats without end
            val finalSpec = if (entry.repeatCount == 0) spec
                            else TweenSpec(
                                if (entry.repeatCount == -1) Int.MAX_VALUE else entry.repeatCount + 1,
                                spec,
                                entry.delay,
                                0L
                            )
            // With a repeat count of 0 the spec is kept as is; otherwise TweenSpec receives
            // repeatCount + 1, so 2 becomes 3 and -1 becomes Int.MAX_VALUE.
            Pair(timeOffset, finalSpec)
        }
        val keyframesSpec = KeyframesAnimationSpec(samples)
        // The same delay value applies to every entry, and only when segment.d() yields false.
        val result = if (!(segment.d() as Boolean)) DelayedAnimationSpec(keyframesSpec, delay)
                     else keyframesSpec
        composer.v()
        return result
    }
}
