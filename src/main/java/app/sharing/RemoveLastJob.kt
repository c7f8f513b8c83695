package app.sharing

import androidx.compose.foundation.lazy.LazyListState as CardsState
import androidx.compose.runtime.snapshots.SnapshotStateList as ItemList

class RemoveLastJob(
    private val store: CardsState,
    private val list: ItemList<*>
) {
    suspend fun removeLast() {
        // An empty list has no last item, so nothing is scrolled.
        if (list.isEmpty()) return
        val indexToRemove = list.size - 1
        store.scrollToItem(indexToRemove)
    }
}
