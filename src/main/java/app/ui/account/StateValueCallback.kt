package app.ui.account

import androidx.compose.runtime.MutableState
import app.card.Card
import app.card.Match2
import app.card.VibrationPatterns

// Passes the current state value, or a value derived from it, to the callback; selected by kind
class StateValueCallback(
    private val kind: Int,
    private val state: MutableState<*>,
    typedCallback: Function1<*, Unit>
) : () -> Unit {
    // The screens pass callbacks typed for the value they get (Int, Boolean, ...) and states of
    // their own type; this is a click action for any of them.
    @Suppress("UNCHECKED_CAST")
    private val callback = typedCallback as (Any?) -> Unit

    override fun invoke () {
        when (kind) {
            0 -> {
                // A string that does not match the email pattern is passed on as "none".
                val value = if (VibrationPatterns.emailPattern.matches(state.value as String)) {
                    state.value as String
                } else {
                    "none"
                }
                callback(value)
            }
            1 -> callback((state.value as Card).startTimestamp)
            2 -> callback(state.value as Match2)
            // A null state value throws NullPointerException here.
            3, 4, 5 -> callback(state.value!!)
            else -> callback(state.value as Match2)
        }
    }
}
