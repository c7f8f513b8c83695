/*
 * Sets highlighted, suspends for 1500 ms, then clears blinkDone; cancelling the coroutine during
 * the delay leaves blinkDone unchanged.
 */
package app.sharing

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class HighlightBlinkCoroutine(
    private val highlighted: MutableState<Boolean>,
    private val blinkDone: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        highlighted.value = true
        delay(1500L)
        blinkDone.value = false
    }
}
