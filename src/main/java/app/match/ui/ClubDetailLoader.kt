package app.match.ui

import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import state.SelectionIndexState

/** Observes the selected index and forwards the matching value to the target. */
class ClubDetailLoader(
    val indexState: SelectionIndexState,
    val offset: Int,
    val values: List<String>,
    val target: SelectedValueHolder
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // snapshotFlow emits only when the read index changes, so equal consecutive selections
        // reach the target once.
        val indexFlow = snapshotFlow(IndexReader(indexState, 0))
        val flow: Flow<*> = OffsetValuesFlow(indexFlow, offset, values, 0).distinctUntilChanged()
        flow.collect(SelectedValueCollector(target, 0))
    }
}
