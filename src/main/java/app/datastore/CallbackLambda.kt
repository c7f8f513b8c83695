/*
 * Bundles many unrelated one-argument callbacks into one Function1, where invoke picks a branch by
 * caseIndex and casts input, target and argument to the types that branch expects. A wrong pairing
 * of index and objects fails with ClassCastException only when the callback runs, not at
 * construction. SerialActor registers case 0 as its scope's completion handler, and the secondary
 * constructor builds case 21. Most branches return Unit, some return a Boolean for key handling,
 * and others return a list or whatever the wrapped function or L_2 produces.
 */
package app.datastore

import C.v0_2
import E.J0_2
import E.m1
import M.I0_2
import M.K0_2
import M.d0_2
import M.f0_2
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import androidx.compose.foundation.gestures.DragScope
import androidx.compose.foundation.gestures.NestedScrollScope
import androidx.compose.foundation.interaction.FocusInteraction
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.C0
import C0.a
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.compose.ui.platform.ViewConfiguration
import androidx.compose.ui.platform.q0_2
import androidx.compose.ui.text.input.EditCommand
import java.util.concurrent.CancellationException
import kotlin.jvm.internal.Lambda

/** Several one-argument callbacks in one class; [caseIndex] selects the body that runs. */
class CallbackLambda(
    @JvmField val caseIndex: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Lambda<Any?>(1), Function1<Any?, Any?> {

    /**
     * Builds case 21, so k0 becomes the target whose b.value is written and function1 becomes the
     * optional listener.
     */
    constructor(k0: K0_2?, function1: Function1<*, *>?) : this(21, k0, function1)

    override fun invoke(input: Any?): Any? {
        return when (caseIndex) {
            0 -> {
                // fails every queued update once the owning scope has completed
                val cause = input as Throwable?
                (target as (Throwable?) -> Unit).invoke(cause)
                // The completion callback runs first, then the queue is told about the cause, and
                // only then drained.
                val actor = argument as SerialActor<*>
                actor.messages.i(cause, false)
                // Draining repeats until f() yields null or an h5.h value, which is treated the
                // same as null and ends the loop.
                do {
                    var next: Any? = actor.messages.f()
                    if (next is h5.h) {
                        next = null
                    }
                    if (next != null) {
                        val message = next as UpdateMessage<*>
                        // A normal completion passes a null cause, so each waiting update gets a
                        // CancellationException instead.
                        val error = cause
                            ?: CancellationException("DataStore scope was cancelled before updateData could complete")
                        message.ack.y(error)
                    }
                } while (next != null)
                Unit
            }
            1 -> {
                val cds = input as ContentDrawScope
                // Content is drawn before C0, so the extra drawing lands on top of it.
                cds.drawContent()
                DrawScope.C0(cds, (target as s0.C_2).a, argument as s0.O_2, 0.0f, null, 60)
                Unit
            }
            2 -> {
                val cds = input as ContentDrawScope
                cds.drawContent()
                DrawScope.C0(cds, target as Path, argument as s0.O_2, 0.0f, null, 60)
                Unit
            }
            3 -> {
                (target as MutableInteractionSource).tryEmit(argument as FocusInteraction)
                Unit
            }
            4 -> {
                // layout scope x offset
                val layoutScope = input as I0.I_2
                val v = argument as v0_2
                // The x offset is q0's value negated and scaled by D1(); for example q0 of 3 and
                // D1() of 2 give -6 before J converts it, and y stays 0.
                val leadingmargin = -(v.q0.d() as Number).toFloat()
                val leadingInt = X4.a_2.J(v.D1() * leadingmargin)
                I0.I_2.h(layoutScope, target as I0.J_2, leadingInt, 0, null, 12)
                Unit
            }
            5 -> {
                (target as E.b_2).a.r(argument as E.h)
                Unit
            }
            6 -> {
                // records the pointer change, then sends the resulting fling velocity
                val change = input as E0.r_2
                val tracker = target as F0.c_2
                W5.l_2.g(tracker, change)
                val node = argument as E.S
                val maxVelocity = (K0.e.i(node, q0_2.q) as ViewConfiguration).a()
                val velocity = u3.c_2.l(maxVelocity, maxVelocity)
                // Both components must be strictly positive; the negated comparison also rejects
                // NaN, which fails every > test.
                if (!(d1.n_2.b(velocity) > 0.0f) || !(d1.n_2.c(velocity) > 0.0f)) {
                    D3.b_2.D("maximumVelocity should be a positive value. You specified=" + d1.n_2.g(velocity))
                    throw NullPointerException()
                }
                val maxVelocityX = d1.n_2.b(velocity)
                val xTracker = tracker.W as F0.b_2
                val clampedX = xTracker.b(maxVelocityX)
                val maxVelocityY = d1.n_2.c(velocity)
                val yTracker = tracker.X as F0.b_2
                val clamped = u3.c_2.l(clampedX, yTracker.b(maxVelocityY))
                (xTracker.c as Array<F0.a_2?>).fill(null)
                xTracker.b = 0
                (yTracker.c as Array<F0.a_2?>).fill(null)
                yTracker.b = 0
                tracker.V = 0L

                // The listener is optional; NaN components are replaced with 0 so it never
                // receives an undefined velocity.
                val velocityListener = node.o0
                if (velocityListener != null) {
                    var vx = d1.n_2.b(clamped)
                    if (vx.isNaN()) {
                        vx = 0.0f
                    }
                    var vy = d1.n_2.c(clamped)
                    if (vy.isNaN()) {
                        vy = 0.0f
                    }
                    val offsetVal = u3.c_2.l(vx, vy)
                    velocityListener.h(E.z_2(offsetVal))
                }
                Unit
            }
            7 -> {
                val pos = (input as E.x_2).a
                val node = argument as E.Z_2
                // x0 picks -1 or 1 for combining with pos, and t0 picks which component becomes
                // the drag amount: e for Vertical, d for any other value.
                val offset = r0.c_2.i(if (node.x0) -1.0f else 1.0f, pos)
                val orientation = node.t0
                val delta = if (orientation == E.c0_2.Vertical) r0.c_2.e(offset) else r0.c_2.d(offset)
                (target as DragScope).dragBy(delta)
                Unit
            }
            8 -> {
                val pos = (input as E.x_2).a
                // Only the code passed to a changes between orientations: 1 for Horizontal, 2
                // otherwise.
                val offset = if ((argument as J0_2).d == E.c0_2.Horizontal) {
                    r0.c_2.a(0.0f, 1, pos)
                } else {
                    r0.c_2.a(0.0f, 2, pos)
                }
                val scrollScope = target as NestedScrollScope
                scrollScope.a(offset, 1)
                Unit
            }
            9 -> {
                val state = target as m1
                val delta = state.e_2
                // The stored delta is zeroed before dispatch, so a call that reaches this state
                // again during dispatch reads 0 rather than sending the same amount twice.
                state.e_2 = 0.0f
                val dispatcher = argument as Function1<Any?, Any?>
                dispatcher.invoke(delta)
                Unit
            }
            10 -> {
                val event = input as MotionEvent
                val action = event.actionMasked
                val node = argument as E0.x_2
                // Action 0 is MotionEvent.ACTION_DOWN; only then does the handler's Boolean result
                // set W, 2 when it returns true and 3 otherwise, while later events are forwarded
                // and their result ignored.
                if (action == 0) {
                    val onTouchEvent = node.V
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    val mode = if (onTouchEvent.invoke(event) as Boolean) 2 else 3
                    (target as E0.w_2).W = mode
                } else {
                    val onTouchEvent = node.V
                        ?: throw UninitializedPropertyAccessException("lateinit property onTouchEvent has not been initialized")
                    onTouchEvent.invoke(event)
                }
                Unit
            }
            11 -> {
                // Returns one pair per item of the line, keyed by consecutive item indices from
                // line.b, with constraints from c(offset, span) where offset sums the earlier
                // spans; spans 2 and 1 starting at index 5 give (5, c(0,2)) and (6, c(2,1)).
                val lineIndex = (input as Number).toInt()
                val line = (target as H.v_2).b(lineIndex)
                val items = line.c as List<*>
                val itemCount = items.size
                val spans = ArrayList<Any?>(itemCount)
                val size = items.size
                var itemIndex = line.b
                var offset = 0
                for (position in 0 until size) {
                    val span = (items[position] as H.b_2).a.toInt()
                    val key = itemIndex
                    val constraints = (argument as F0.b_2).c(offset, span)
                    spans.add(Pair(key, d1.a_2(constraints)))
                    itemIndex++
                    offset += span
                }
                spans
            }
            12 -> {
                val layoutContext = input as I0.I_2
                val chunks = target as ArrayList<*>
                val count = chunks.size
                for (iter in 0 until count) {
                    val chunk = chunks[iter] as H.p
                    // Int.MIN_VALUE in m marks a chunk that has not been positioned yet, and
                    // placing one throws before any of its children are placed.
                    if (chunk.m == Int.MIN_VALUE) {
                        throw IllegalArgumentException("position() should be called first")
                    }
                    val children = chunk.e as List<*>
                    val childCount = children.size
                    for (item in 0 until childCount) {
                        val child = children[item] as I0.J_2
                        val position = chunk.o_3
                        // Every child of a chunk is placed at the same o_3 combined with f, after
                        // h is updated with the child index and b.
                        chunk.h.a(item, chunk.b)
                        I0.I_2.i(layoutContext, child, d1.g_2.c(position, chunk.f))
                    }
                }
                (argument as MutableState<*>).value
                Unit
            }
            13 -> {
                val manager = target as I.M_2
                // The argument is removed from c before the L_2 result is built, and that result
                // is what invoke returns.
                manager.c.remove(argument)
                I.L_2(0, manager, argument)
            }
            14 -> {
                // Cases 14 to 19 look up the list element at the given index, so an index outside
                // the list throws; 15 and 19 also pass the index itself.
                val argIndex = (input as Number).toInt()
                val value = (argument as List<*>)[argIndex]
                (target as Function1<Any?, Any?>).invoke(value)
            }
            15 -> {
                val argIndex = (input as Number).toInt()
                val value = (argument as List<*>)[argIndex]
                (target as Function2<Any?, Any?, Any?>).invoke(argIndex, value)
            }
            16 -> {
                val argIndex = (input as Number).toInt()
                val value = (argument as List<*>)[argIndex]
                (target as Function1<Any?, Any?>).invoke(value)
            }
            17 -> {
                val argIndex = (input as Number).toInt()
                val value = (argument as List<*>)[argIndex]
                (target as Function1<Any?, Any?>).invoke(value)
            }
            18 -> {
                val argIndex = (input as Number).toInt()
                val value = (argument as List<*>)[argIndex]
                (target as Function1<Any?, Any?>).invoke(value)
            }
            19 -> {
                val argIndex = (input as Number).toInt()
                val value = (argument as List<*>)[argIndex]
                (target as Function2<Any?, Any?, Any?>).invoke(argIndex, value)
            }
            20 -> {
                // The callback fires only when the new value differs from the current one by
                // equals, so an identical value, including null to null, is dropped.
                val newTextField = input as W0.x_2?
                val currentState = target as W0.x_2?
                if (currentState != newTextField) {
                    (argument as Function1<Any?, Any?>).invoke(newTextField)
                }
                Unit
            }
            21 -> {
                // text layout result
                val textLayoutResult = input as androidx.compose.ui.text.G_2?
                val manager = target as K0_2?
                if (manager != null) {
                    // Either part may be null; the layout result is stored in the manager's b
                    // state first, then handed to the listener.
                    manager.b.value = textLayoutResult
                }
                val onTextChange = argument as Function1<Any?, Any?>?
                if (onTextChange != null) {
                    onTextChange.invoke(textLayoutResult)
                }
                Unit
            }
            22 -> {
                val action = input as androidx.compose.ui.text.f_2
                val manager = target as d0_2
                val imeSession = manager.e_2
                val onValueChange = manager.t
                var handled: Unit? = null
                // With an IME session, two edit commands are applied to d and the resulting state
                // goes both to the session and to onValueChange.
                if (imeSession != null) {
                    val currentCommands = listOf<EditCommand>(W0.f_2(), W0.a_2(action, 1))
                    val newState = manager.d.k(currentCommands)
                    imeSession.a(null, newState)
                    onValueChange.invoke(newState)
                    handled = Unit
                }
                // Without a session the value is replaced by the action's text with the cursor at
                // its end; text of length 5 gives a selection of 5 to 5.
                if (handled == null) {
                    val text = action.V
                    val textLength = text.length
                    val newSelection = t3.c_2.d(textLength, textLength)
                    onValueChange.invoke(W0.x_2(4, newSelection, text))
                }
                // Reports the action as handled in both paths.
                true
            }
            23 -> {
                val event: KeyEvent = (input as C0.b_2).a
                val manager = target as d0_2
                var handled = false
                // Key code 4 is KeyEvent.KEYCODE_BACK; it clears the selection only in Selection
                // mode and when z(event) equals 1, and every other key is reported unhandled.
                if (manager.a() == M.S.Selection && event.keyCode == 4 && C0.c_2.z(event) == 1) {
                    val selectionState = argument as androidx.compose.foundation.text.selection.L_2
                    selectionState.e(null)
                    handled = true
                }
                handled
            }
            24 -> {
                val paintingScope = input as I0.I_2
                val drawing = argument as f0_2
                val isEnabled = drawing.b as Function0<*>
                // When l returns null nothing is placed; otherwise each image goes at its
                // provider's offset, or 0L when it has no provider.
                val handleImages = M.Z_2.l(target as List<*>, isEnabled)
                if (handleImages != null) {
                    val size = handleImages.size
                    for (index in 0 until size) {
                        val imageResult = handleImages[index] as Pair<*, *>
                        val image = imageResult.first as I0.J_2
                        val offsetProvider = imageResult.second as Function0<*>?
                        val topLeft = if (offsetProvider != null) (offsetProvider.invoke() as d1.g_2).a else 0L
                        I0.I_2.e(paintingScope, image, topLeft)
                    }
                }
                Unit
            }
            25 -> {
                val event: KeyEvent = (input as C0.b_2).a
                val device: InputDevice? = event.device
                var handled = false
                // 513 and 257 are InputDevice.SOURCE_DPAD and SOURCE_KEYBOARD, so only a physical
                // device with D-pad support qualifies, when z(event) is 2 and the event is not
                // from a plain keyboard source.
                if (device != null && device.supportsSource(513)
                    && !device.isVirtual && C0.c_2.z(event) == 2
                    && event.source != 257
                ) {
                    val focusManager = target as FocusManager
                    // Key codes 19 to 22 are the D-pad up, down, left and right keys, each mapped
                    // to a focus move via g, whose result becomes the return value.
                    if (M.Z_2.k(19, event)) {
                        handled = focusManager.g(5)
                    } else if (M.Z_2.k(20, event)) {
                        handled = focusManager.g(6)
                    } else if (M.Z_2.k(21, event)) {
                        handled = focusManager.g(3)
                    } else if (M.Z_2.k(22, event)) {
                        handled = focusManager.g(4)
                    } else if (M.Z_2.k(23, event)) {
                        // Key code 23 is the D-pad centre; it calls a() on the keyboard controller
                        // if one exists and counts as handled even without one.
                        val controller: SoftwareKeyboardController? = (argument as d0_2).c
                        if (controller != null) {
                            controller.a()
                        }
                        handled = true
                    }
                }
                handled
            }
            26 -> {
                val state = target as MutableState<*>
                val source = argument as MutableInteractionSource
                I.L_2(2, state, source)
            }
            27 -> {
                val stateOwner = target as K0_2
                // The function is added to d before the L_2 result is built, so the listener is
                // registered as soon as this case runs.
                val listeners = stateOwner.d
                val function = argument as Function1<*, *>
                listeners.add(function)
                I.L_2(3, stateOwner, function)
            }
            28 -> {
                // clips the layer to the text path of the given range
                val graphicsLayerScope = input as GraphicsLayerScope
                val stateHolder = target as K0_2
                var path: s0.j_2? = null
                // A clip shape is built only when o_2 allows it, a layout result is stored, and c
                // finds a range for the argument; otherwise the layer's shape and clip stay
                // unchanged.
                if (M.o_2(stateHolder, 2).invoke() as Boolean) {
                    val inputState = stateHolder.b.value as androidx.compose.ui.text.G_2?
                    if (inputState != null) {
                        val range = K0_2.c(argument as androidx.compose.ui.text.d, inputState)
                        if (range != null) {
                            val start = range.b
                            val end = range.c
                            path = inputState.k(start, end)
                            val startBox = inputState.b(start)
                            val last = end - 1
                            val endBox = inputState.b(last)
                            // When the range starts and ends on the same line, the path shift uses
                            // the smaller left edge of the first and last character boxes; across
                            // lines it uses 0.
                            val left = if (inputState.f(start) == inputState.f(last)) Math.min(endBox.a, startBox.a) else 0.0f
                            path.j(androidx.camera.core.impl.utils.e.f(left, startBox.b) xor (-0x7fffffff80000000L))
                        }
                    }
                }
                var selection: I0_2? = null
                if (path != null) {
                    selection = I0_2(path)
                }
                if (selection != null) {
                    graphicsLayerScope.shape = selection
                    graphicsLayerScope.clip = true
                }
                Unit
            }
            else -> {
                // Handles every caseIndex above 28: pairs from target are placed at their fixed
                // offsets, then pairs from argument at their providers' offsets, and a null list
                // is skipped.
                val layoutChild = input as I0.I_2
                val placed = target as List<*>?
                if (placed != null) {
                    val size = placed.size
                    for (index in 0 until size) {
                        val imageResult = placed[index] as Pair<*, *>
                        I0.I_2.e(layoutChild, imageResult.first as I0.J_2, (imageResult.second as d1.g_2).a)
                    }
                }

                val arrangement = argument as ArrayList<*>?
                if (arrangement != null) {
                    val size = arrangement.size
                    for (index in 0 until size) {
                        val imageResult = arrangement[index] as Pair<*, *>
                        val image = imageResult.first as I0.J_2
                        val offsetProvider = imageResult.second as Function0<*>?
                        val topLeft = if (offsetProvider != null) (offsetProvider.invoke() as d1.g_2).a else 0L
                        I0.I_2.e(layoutChild, image, topLeft)
                    }
                }
                Unit
            }
        }
    }
}
