package app.sharing

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.lazy.LazyListState as ListState
import androidx.compose.runtime.snapshots.SnapshotStateList

class RemoveLastCoroutine(private val listState: ListState, private val parentRules: SnapshotStateList<*>) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Scrolls to the last index. An empty list gives the index -1, which scrollToItem refuses.
        if (parentRules.isNotEmpty()) listState.scrollToItem(parentRules.size - 1)
    }

}
