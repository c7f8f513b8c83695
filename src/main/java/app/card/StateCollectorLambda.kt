/*
 * Passes both states, in order, to blinkHighlightWhile and suspends until that call returns.
 */
package app.card

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal suspend fun CoroutineScope.stateCollector(
    state: MutableState<Boolean>,
    otherState: MutableState<Boolean>,
) {
    blinkHighlightWhile(state, otherState)
}
