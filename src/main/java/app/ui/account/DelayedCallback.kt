/*
 * Waits two seconds, then calls popBackStack on the stored onReady.
 */
package app.ui.account

import kotlinx.coroutines.delay

class DelayedCallback(
    val onReady: T1.F_2
) {
    suspend operator fun invoke() {
        delay(2000L)
        onReady.popBackStack()
    }
}
