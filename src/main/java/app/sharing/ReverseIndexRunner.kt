/*
 * Scrolls sharedCounter to the last entry of items. An empty list gives index -1 and returns
 * without scrolling.
 */
package app.sharing

import androidx.compose.foundation.lazy.LazyListState as CardsState
import androidx.compose.runtime.snapshots.SnapshotStateList as ItemList

suspend fun reverseIndexRunner(sharedCounter: CardsState, items: ItemList<*>) {
    val targetIndex = items.size - 1;
    if (targetIndex < 0) return;
    sharedCounter.scrollToItem(targetIndex);
}
