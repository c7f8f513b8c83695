/*
 * After a half-second pause, scrolls the held scroll state to the offset it currently reports.
 */
package app.sharing

import androidx.compose.foundation.ScrollState as LazyListHost
import kotlinx.coroutines.delay

class DelayedRefresh(private val owner: LazyListHost) {
    suspend fun refresh() {
        delay(500)
        val lastIndex = owner.value
        owner.scrollTo(lastIndex)
    }
}
