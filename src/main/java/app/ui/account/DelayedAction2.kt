package app.ui.account

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Gets an action that runs [block] after a 2 second delay.
 */
public fun delayedAction2(block: () -> Unit): suspend CoroutineScope.() -> Unit = {
    delay(2000L)
    block()
}
