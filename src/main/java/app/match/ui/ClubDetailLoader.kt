package app.match.ui

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import androidx.compose.foundation.lazy.LazyListState

/** Observes the selected index and forwards the matching value to the target. */
class ClubDetailLoader(
    val indexState: LazyListState,
    val offset: Int,
    val values: List<String>,
    val target: TextState
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits only when the read index changes, so equal consecutive selections
        // reach the target once.
        val indexFlow = snapshotFlow { indexState.firstVisibleItemIndex }
        // The centre row lies offset rows below the first visible one; the list repeats values.
        val flow: Flow<String> = indexFlow.map { index -> values[(index + offset) % values.size] }.distinctUntilChanged()
        flow.collect { value -> target.setText(value) }
    }
}
