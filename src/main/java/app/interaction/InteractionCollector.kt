/*
 * Implements one FlowCollector whose emit behaviour is chosen by collectorType, with target and
 * extra holding whatever state or downstream collector that mode needs. Several modes keep a set
 * or count of active interactions, adding on start events and removing the paired start on end
 * events, and then push a derived value into shared state. Others drive ripple effects and state
 * layers on a node, remap press positions before forwarding, or choose between animating and
 * snapping an offset. The remaining modes wrap another collector to record failures, filter
 * values, or capture a matching value and stop collection by throwing CollectionAbortedException.
 */
package app.interaction

import android.util.Log
import androidx.compose.foundation.interaction.Interaction
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.text.selection.A_2
import androidx.compose.material3.K5_2
import androidx.compose.runtime.MutableState
import animation.OffsetAnimator
import com.google.android.gms.maps.model.LatLng
import flowabort.CollectionAbortedException
import geometry.OffsetValue
import graphics.ColorValue
import indication.InteractionStateHolder
import interactions.FocusEnd
import interactions.FocusStart
import interactions.InteractionEnd
import interactions.InteractionStart
import interactions.PressCancel
import interactions.PressRelease
import interactions.PressStart
import java.util.ArrayList
import kotlin.coroutines.Continuation
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import lambdas.SuspendPredicate
import matching.SuspendMatcher
import app.card.DoubleBounds
import app.card.Match2
import nl.lanlano.whistle.data.service.MobileMatchManagerService
import nodes.NodeUtils
import prefs.PreferenceSnapshot
import pressmapping.PressOffsetMapper
import ripple.AlphaSet
import ripple.RippleContainers
import ripple.RippleEffect
import ripple.RippleHostNode
import ripple.RippleIndicationNode
import scopes.ScopeCancellation
import scopes.ScopeLaunching
import settings.SettingKeys
import settings.SettingValue
import statelayer.InteractionStateLayer
import vectors.ObjectVector

/**
 * The meaning and runtime type of target and extra depend on collectorType. A mismatched pair
 * fails with ClassCastException on the first emit.
 */
class InteractionCollector(
    val collectorType: Int,
    val target: Any?,
    val extra: Any?
) : FlowCollector<Any?>
{
    /**
     * Fixes the mode to 11, so target is the predicate and extra is the Ref that receives the
     * first value the predicate accepts.
     */
    constructor(
        match: Function2<Any?, Continuation<Any?>, Any?>,
        flowState: Ref.ObjectRef<Any?>
    ) : this(11, match as SuspendPredicate, flowState)

    /**
     * Every call casts obj, target and extra for the selected mode, so the same instance must
     * always see values of the types its mode expects.
     */
    public override suspend fun emit(obj: Any?)
    {
        when (collectorType)
        {
            // Keeps a list of focus starts that have not ended, since a FocusEnd removes the start
            // it refers to. For example, after FocusStart a, FocusStart b and FocusEnd(a), the
            // list holds b and the state stays true.
            1 ->
            {
                val interaction = obj as Interaction
                val interactions: ArrayList<Interaction> = target as ArrayList<Interaction>
                if (interaction is FocusStart)
                {
                    interactions.add(interaction)
                } else if (interaction is FocusEnd)
                {
                    interactions.remove(interaction.start)
                }

                (extra as MutableState<Boolean>).value = !interactions.isEmpty()
            }

            // Tracks open interactions of three kinds in an ObjectVector. Each end, release or
            // cancel removes the start it points to, and any other interaction leaves the vector
            // unchanged.
            3 ->
            {
                val interaction = obj as Interaction
                val isStart =
                    interaction is InteractionStart || interaction is FocusStart || interaction is PressStart
                val interactions: ObjectVector = target as ObjectVector
                if (isStart)
                {
                    interactions.add(interaction)
                } else if (interaction is InteractionEnd)
                {
                    interactions.remove(interaction.start)
                } else if (interaction is FocusEnd)
                {
                    interactions.remove(interaction.start)
                } else if (interaction is PressRelease)
                {
                    interactions.remove(interaction.press)
                } else if (interaction is PressCancel)
                {
                    interactions.remove(interaction.press)
                }
                val items = interactions.items
                val size: Int = interactions.size
                // The flags are rebuilt from the whole vector on every emit, so a kind drops out
                // as soon as its last start is removed. For example, one open focus and one open
                // press give 1 or 4 = 5.
                var flags = 0
                val holder = extra as InteractionStateHolder
                var index = 0
                // Collect one bit per kind of interaction still active
                while (index < size)
                {
                    val item = items[index] as Interaction
                    if (item is InteractionStart)
                    {
                        flags = flags or 2
                    } else if (item is FocusStart)
                    {
                        flags = flags or 1
                    } else if (item is PressStart)
                    {
                        flags = flags or 4
                    }
                    index += 1
                }
                // The holder receives the new flags on every emit, even when they have not
                // changed.
                holder.flags.update(flags)
            }

            // A press start creates the node's container the first time and reuses it afterwards.
            // The effect starts with the node's current color and its pressed alpha. Release and
            // cancel finish the effect stored on the node, and every other interaction goes to the
            // state layer in the scope passed as extra.
            4 ->
            {
                val interaction = obj as Interaction
                val node: RippleHostNode = target as RippleHostNode
                if (interaction is PressStart)
                {
                    var container = node.container
                    if (container == null)
                    {
                        container = RippleContainers.create(node.host)
                        node.container = container
                    }
                    val effect = container!!.createEffect(node)
                    effect.start(
                        interaction,
                        node.bounded,
                        node.size,
                        node.radius,
                        (node.color.value as ColorValue).value,
                        (node.alpha.value as AlphaSet).pressed,
                        node.onInvalidate
                    )

                    // Only the latest effect is kept, so a later release or cancel finishes the
                    // most recently started ripple.
                    node.currentEffect.value = effect
                } else if (interaction is PressRelease)
                {
                    (node.currentEffect.value as RippleEffect?)?.finish()
                } else if (interaction is PressCancel)
                {
                    (node.currentEffect.value as RippleEffect?)?.finish()
                } else
                {
                    node.stateLayer.handleInteraction(interaction, extra as CoroutineScope)
                }
            }

            // Presses are handled at once only when the node is ready. Otherwise they are queued
            // in pendingInteractions. Non-press interactions go to a state layer that is created
            // on first use.
            5 ->
            {
                val interaction = obj as Interaction
                val node: RippleIndicationNode = target as RippleIndicationNode

                if (interaction is PressInteraction)
                {
                    if (node.ready)
                    {
                        node.handlePress(interaction)
                    } else
                    {
                        node.pendingInteractions.add(interaction)
                    }
                } else
                {
                    var stateLayer = node.stateLayer
                    if (stateLayer == null)
                    {
                        stateLayer = InteractionStateLayer(
                            node.bounded,
                            node.alphaProvider
                        )
                        // The node is invalidated when the layer is first created, so it is
                        // redrawn with the new layer.
                        NodeUtils.invalidate(node)
                        node.stateLayer = stateLayer
                    }
                    stateLayer.handleInteraction(interaction, extra as CoroutineScope)
                }
            }

            // Moves each press start by mapper.offset and forwards it downstream in target. The
            // map links the incoming start to the shifted one, so a release or cancel for that
            // start is rebuilt around the shifted start and stays paired with it downstream. A
            // release or cancel whose start is not in the map passes through unchanged.
            6 ->
            {
                var interaction = obj as Interaction
                val mapper: PressOffsetMapper = extra as PressOffsetMapper

                if (interaction is PressStart)
                {
                    val shifted = PressStart(OffsetValue.shift(interaction.position, mapper.offset))
                    mapper.mappedPresses.put(interaction, shifted)
                    interaction = shifted
                } else if (interaction is PressCancel)
                {
                    val original = mapper.mappedPresses.remove(interaction.press) as PressStart?
                    if (original != null)
                    {
                        interaction = PressCancel(original)
                    }
                } else if (interaction is PressRelease)
                {
                    val original = mapper.mappedPresses.remove(interaction.press) as PressStart?
                    if (original != null)
                    {
                        interaction = PressRelease(original)
                    }
                }

                (target as FlowCollector<Any?>).emit(interaction)
            }

            // Animates only when both the current and the new packed offsets pass the E check and
            // their componentOf values differ. In every other case the animator jumps straight to
            // the new value.
            7 ->
            {
                val packed = (obj as OffsetValue).packed
                val animator: OffsetAnimator = target as OffsetAnimator
                val animate: Boolean =
                    (androidx.camera.core.impl.utils.e.E((animator.currentValue() as OffsetValue).packed) && androidx.camera.core.impl.utils.e.E(
                        packed
                    ) && OffsetValue.componentOf(
                        (animator.currentValue() as OffsetValue).packed
                    ) != OffsetValue.componentOf(packed))

                if (animate)
                {
                    val block = A_2(
                        animator,
                        packed,
                        null
                    )
                    // The animation runs in a coroutine launched in the scope passed as extra, so
                    // emit returns without waiting for it.
                    ScopeLaunching.launch(extra as CoroutineScope, null, block, 3)
                } else
                {
                    animator.snapTo(OffsetValue(packed))
                }
            }

            // Counts open presses in a shared IntRef. For example, two starts and one release
            // leave a count of 1, so the node still reads as pressed.
            8 ->
            {
                val interaction = obj as Interaction
                val pressCount: Ref.IntRef = target as Ref.IntRef
                if (interaction is PressStart)
                {
                    pressCount.element += 1
                } else if (interaction is PressRelease)
                {
                    pressCount.element -= 1
                } else if (interaction is PressCancel)
                {
                    pressCount.element -= 1
                }
                val isPressed = pressCount.element > 0
                val node: K5_2 = extra as K5_2
                // The owner is refreshed only when the pressed state flips, not on every press
                // event.
                if (node.k0 != isPressed)
                {
                    node.k0 = isPressed
                    NodeUtils.requireOwner(node).refresh()
                }
            }

            // Forwards each value unchanged. On failure, the throwable is stored in the Ref before
            // being rethrown, so the caller can see what ended collection.
            9 ->
            {
                try
                {
                    (target as FlowCollector<Any?>).emit(obj)
                } catch (error: Throwable)
                {
                    (extra as Ref.ObjectRef<Throwable?>).element = error
                    throw error
                }
            }

            // Forwards values while the matcher returns true. The first false aborts collection
            // with an exception tagged with this collector, so no later values are forwarded.
            10 ->
            {
                val match = target as SuspendMatcher
                if (match.invoke(obj) as Boolean)
                {
                    (extra as FlowCollector<Any?>).emit(obj)
                    return
                }

                throw CollectionAbortedException(this)
            }

            // Values that fail the predicate are skipped. The first value that passes is stored in
            // the Ref, and collection then stops, so the Ref holds the first match or keeps its
            // previous value if none arrives.
            11 ->
            {
                val match = target as suspend (Any?) -> Any?
                if (!(match(obj) as Boolean))
                    return

                (extra as Ref.ObjectRef<Any?>).element = obj
                throw CollectionAbortedException(this)
            }

            else ->
            {
                // Any mode without its own branch lands here, including 0 and 2. It maps a
                // preference snapshot to a SettingValue wrapping the string under primaryKey,
                // which may be null, and forwards it to target.
                val preferences = obj as PreferenceSnapshot
                val stored = preferences.get(SettingKeys.primaryKey) as String?
                val result = SettingValue(stored)
                (target as FlowCollector<Any?>).emit(result)
            }
        }
    }
}
