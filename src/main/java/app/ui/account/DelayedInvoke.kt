/*
 * Suspends for two seconds, then runs the callback once; cancelling during the delay skips the
 * callback.
 */
package app.ui.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedInvoke(
    private val callback: () -> Unit
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(p1: CoroutineScope) {
        delay(2000)
        callback()
    }
}
