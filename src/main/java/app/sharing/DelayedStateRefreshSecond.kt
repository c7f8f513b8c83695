/*
 * Waits half a second, then scrolls the given scroll state to the position it reports at that
 * moment.
 */
package app.sharing

import androidx.compose.foundation.ScrollState as LazyListHost

import kotlinx.coroutines.delay

suspend fun delayedStateRefreshSecond(presenter: LazyListHost) {
    delay(500L)
    val newState = presenter.value
    presenter.scrollTo(newState)
}
