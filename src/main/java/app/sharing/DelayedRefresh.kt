package app.sharing

import app.support.LazyListHost
import kotlinx.coroutines.delay

class DelayedRefresh(private val owner: LazyListHost) {
    suspend fun refresh() {
        // Waits 500 ms, then scrolls to the index the list shows at that moment.
        delay(500)
        val lastIndex = owner.listState.currentIndex()
        owner.scrollTo(lastIndex)
    }
}
