/*
 * Packs several single-argument callbacks into one Function1 class. The constructor stores an
 * integer offset, a receiver and a kind, and invoke picks its body by kind, casting both its
 * argument and the receiver to the types that body expects. Kinds 0 and 1 fill an
 * AnimationRegistry from keyframe samples, 2 and 3 issue two prefetch calls, 4 places items, 5
 * inserts into a list, and any other kind computes a flag from a StateRecord. A mismatched
 * argument or receiver type fails with ClassCastException.
 */
package app.animation

import androidx.compose.foundation.lazy.layout.NestedPrefetchScope
import app.animation2.AnimationRegistry
import app.compose2.CardsState
import app.layout.measure.PlaceableItem
import app.layout.measure.PlaceableScope
import app.prefetch.PrefetchHolder
import app.snapshot.SnapshotUtils
import app.state.StateRecord
import app.state.StateUtils
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/** Lambda shared by several call sites; [kind] selects which body runs. */
class DispatchLambda(val offset: Int, val receiver: Any, val kind: Int
) : Lambda<Any>(1), Function1<Any, Any> {
    /**
     * Takes the receiver first but fills the same three fields as the primary constructor.
     */
    constructor(receiver: Any, offset: Int, kind: Int) : this(offset, receiver, kind)

    override fun invoke(p1: Any): Any {
        return when (kind) {
            0 -> {
                (p1 as AnimationRegistry).also { builder ->
                    builder.durationMillis = offset
                    // Each sample lands at offset times its fraction, truncated toward zero, so
                    // offset 300 and fraction 0.5 give 150; the sample's listeners are set on the
                    // returned animation.
                    for (sample in (receiver as ArrayKeyframeValue).samples) {
                        val anim = builder.addAnimation((offset * sample.fraction).toInt(), sample.value)
                        anim.listeners = sample.listeners
                    }
                }
                Unit
            }
            1 -> {
                (p1 as AnimationRegistry).also { builder ->
                    builder.durationMillis = offset
                    // Same body as kind 0, except the receiver must be a PathKeyframeValue.
                    for (sample in (receiver as PathKeyframeValue).samples) {
                        val anim = builder.addAnimation((offset * sample.fraction).toInt(), sample.value)
                        anim.listeners = sample.listeners
                    }
                }
                Unit
            }
            2 -> {
                val scope = p1 as NestedPrefetchScope
                (receiver as CardsState).prefetch
                val snapshot = SnapshotUtils.current()
                val observer = snapshot?.observer()
                SnapshotUtils.restore(snapshot, SnapshotUtils.enter(snapshot), observer)
                // Calls scope.a twice, with offset and offset + 1, so offset 4 gives 4 and then 5.
                for (i in 0 until 2) {
                    scope.a(offset + i)
                }
                Unit
            }
            3 -> {
                val scope = p1 as NestedPrefetchScope
                (receiver as PrefetchHolder).prefetch
                val snapshot = SnapshotUtils.current()
                val observer = snapshot?.observer()
                SnapshotUtils.restore(snapshot, SnapshotUtils.enter(snapshot), observer)
                for (i in 0 until 2) {
                    scope.a(offset + i)
                }
                Unit
            }
            4 -> {
                val ctx = p1 as PlaceableScope
                (receiver as ArrayList<*>).let { list ->
                    for (elem in list) {
                        val p = elem as PlaceableItem
                        // Passes 0 and (offset - width) / 2, so offset 100 and width 40 give 30; a
                        // width larger than offset gives a negative value.
                        PlaceableScope.placeAt(ctx, p, 0, (offset - p.width) / 2)
                    }
                }
                Unit
            }
            5 -> {
                val list = p1 as MutableList<Any?>
                // Inserts the receiver's elements at index offset, which must lie in 0..size or
                // addAll throws IndexOutOfBoundsException; this kind returns addAll's Boolean
                // instead of Unit.
                list.addAll(offset, receiver as Collection<Any?>)
            }
            else -> {
                val sr = p1 as StateRecord
                val result = StateUtils.computeFlag(sr, offset)
                (receiver as Ref.ObjectRef<Boolean?>).element = result
                // The flag is also stored in the ObjectRef, and a null flag returns false.
                result == true
            }
        }
    }
}
