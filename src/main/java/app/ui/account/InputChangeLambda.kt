package app.ui.account

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

// Mode 0 moves to step 2 and clears the flag; otherwise the text is stored and step 1 is shown.
class InputChangeLambda private constructor(
    private val mode: Int,
    private val stepState: MutableIntState,
    private val textState: MutableState<Any>,
) : Function1<Any?, Unit> {

    constructor(
        stepState: MutableIntState,
        textState: MutableState<Any>,
        mode: Int,
    ) : this(mode, stepState, textState)

    override operator fun invoke(p1: Any?) {

        when (mode) {
            0 -> {
                // Mode 0 ignores p1 and stores false into the Any-typed text state.
                stepState.intValue = 2
                textState.value = false
            }

            else -> {
                // p1 must be a String, or the cast throws before either state changes.
                val value = p1 as String
                textState.value = value
                stepState.intValue = 1
            }
        }
    }
}
