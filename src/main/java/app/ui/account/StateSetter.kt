/*
 * One function object serves many Compose callbacks. Its fixed selector picks a case that casts
 * the argument to that callback's type and writes a derived value into the single shared state.
 * Most cases return Unit; the swipe cases return a Boolean instead. If a selector is paired with
 * an argument of another type, the cast throws ClassCastException.
 */
package app.ui.account

import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.unit.toSize

// Shared state-updating callback; [state] selects which update is applied to [state1].
class StateSetter(
    @JvmField val state1: MutableState<Any?>,
    @JvmField val state: Int
) : (Any?) -> Any? {

    override fun invoke(o1: Any?): Any? {
        when (state) {
            0 -> {
                val focusState = o1 as FocusState
                val focused = focusState.isFocused
                // Gaining focus always stores true. Losing focus flips the stored Boolean, so true
                // becomes false and false becomes true.
                state1.value = focused || !(state1.value as Boolean)
                return Unit
            }
            1 -> {
                o1 as String
                state1.value = false
                return Unit
            }
            2 -> {
                val s = o1 as String
                // Input longer than 50 characters is dropped and the old text stays. Shorter input
                // keeps only characters whose code is not above the limit.
                if (s.length <= 50) {
                    state1.value = s.filter { it <= '\u7530' }
                }
                return Unit
            }
            3 -> {
                o1 as Boolean
                state1.value = false
                return Unit
            }
            4 -> {
                val focusState = o1 as FocusState
                val focused = focusState.isFocused
                // Only a blur while the state is true stores false. Any focus gain, or a blur
                // while the state is already false, stores true.
                if (!focused && (state1.value as Boolean)) {
                    state1.value = false
                } else {
                    state1.value = true
                }
                return Unit
            }
            5 -> {
                val coordinates = o1 as LayoutCoordinates
                state1.value = coordinates.size.toSize()
                return Unit
            }
            6, 8, 9, 11 -> {
                val s = o1 as String
                // This uses the same kind of length guard at 30 characters, without a character
                // filter. For example, a 31-character string leaves the state unchanged.
                if (s.length <= 30) {
                    state1.value = s
                }
                return Unit
            }
            // The Boolean argument is only cast, never read; each call toggles the stored value,
            // as cases 12 to 15 also do.
            7, 10, 16, 21, 22 -> {
                o1 as Boolean
                state1.value = !(state1.value as Boolean)
                return Unit
            }
            12, 13 -> {
                o1 as Boolean
                state1.value = !(state1.value as Boolean)
                return Unit
            }
            14, 15 -> {
                o1 as Boolean
                state1.value = !(state1.value as Boolean)
                return Unit
            }
            17 -> {
                state1.value = o1 as androidx.compose.ui.text.TextLayoutResult
                return Unit
            }
            18, 19, 20 -> {
                val value = o1 as SwipeToDismissBoxValue
                // StartToEnd clears the state and returns true. Every other target leaves the
                // state alone and returns false.
                if (value == SwipeToDismissBoxValue.StartToEnd) {
                    state1.value = false
                    return true
                }
                return false
            }
            else -> {
                o1 as Offset
                state1.value = true
                return Unit
            }
        }
    }
}
