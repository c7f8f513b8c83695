package app.sharing

import app.support.LazyListHost

import kotlinx.coroutines.delay

/**
 * Waits 500 ms, then reapplies the host's current list index.
 */
suspend fun delayedStateRefreshSecond(presenter: LazyListHost) {
    delay(500L)
    val newState = presenter.position.index
    presenter.applyIndex(newState)
}
