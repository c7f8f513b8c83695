/*
 * Suspends for 2100 ms, then inverts the dark-theme state; cancelling the coroutine first skips
 * the flip.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun delayedFlipJob(
    isDarkTheme: MutableState<Boolean>
) {
    delay(2100)
    isDarkTheme.value = !isDarkTheme.value
}
