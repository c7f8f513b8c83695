/*
 * When fetchDelayTrigger is true, this suspending block jumps the list to item 2999. It then maps
 * every later first visible index onto an entry of question and passes each changed entry to
 * cancelFetchHandler.setText.
 */
package app.match.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.lazy.LazyListState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class DelayedFlowCollector(
    val fetchDelayTrigger: MutableState<Boolean>,
    val fetchDelayDurationMs: LazyListState,
    val timeoutConfig: Int,
    val question: List<*>,
    val cancelFetchHandler: TextState
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        if (!fetchDelayTrigger.value) {
            return
        }
        fetchDelayDurationMs.scrollToItem(2999)
        // Observe the state and map each value through the list before collecting
        val pageFlow = snapshotFlow { fetchDelayDurationMs.firstVisibleItemIndex }
        // The index wraps with modulo. For example, size 4, timeoutConfig 1 and index 2999 give
        // 3000 % 4 = 0, which is question[0]. An empty list throws ArithmeticException.
        // distinctUntilChanged skips setText while scrolling stays on the same entry.
        val itemFlow = pageFlow.map { index ->
            question[(index + timeoutConfig) % question.size].toString()
        }.distinctUntilChanged()
        // snapshotFlow never completes, so this collect only ends when the calling coroutine is
        // cancelled.
        itemFlow.collect { item -> cancelFetchHandler.setText(item) }
    }
}
