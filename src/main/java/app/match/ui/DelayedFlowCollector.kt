package app.match.ui

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshotFlow
import app.compose2.CardsState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.distinctUntilChanged

/**
 * A suspend block that does nothing unless fetchDelayTrigger is true when it starts.
 */
class DelayedFlowCollector(
    val fetchDelayTrigger: MutableState<Boolean>,
    val fetchDelayDurationMs: CardsState,
    val timeoutConfig: Int,
    val question: List<*>,
    val cancelFetchHandler: CollectedItemHandler
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The flag is read once, so later changes neither start nor stop this collection.
        if (!fetchDelayTrigger.value) {
            return
        }
        fetchDelayDurationMs.scrollToPage(2999)
        // Observe the state and map each value through the list before collecting
        val pageFlow = snapshotFlow(CardsStateReader(fetchDelayDurationMs, 1))
        val itemFlow = ListItemFlow(
            pageFlow,
            timeoutConfig,
            question,
            1
        ).distinctUntilChanged()
        itemFlow.collect(PageItemCollector(cancelFetchHandler, 1))
    }
}
