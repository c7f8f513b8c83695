/*
 * Suspends for two seconds, then runs the given action once.
 */
package app.ui.account

import kotlinx.coroutines.delay

suspend fun DelayedAction(action: () -> Unit) {
    delay(2000L)
    action()
}
