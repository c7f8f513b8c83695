/*
 * After a 300 ms delay, scrolls the given ScrollState to its own current position, leaving the
 * offset unchanged.
 */
package app.sharing

import androidx.compose.foundation.ScrollState as LazyListHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedRefreshCoroutine(val refresher: LazyListHost): suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(300L)
        refresher.scrollTo(refresher.value)
    }

}
