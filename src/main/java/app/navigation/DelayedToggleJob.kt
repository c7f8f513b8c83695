/*
 * After a 3000 ms suspension, clears the flip flag first and then inverts the dark-theme state.
 */
package app.navigation

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun delayedToggleJob(
    isFlipped: MutableState<Boolean>,
    isDarkTheme: MutableState<Boolean>
) {
    delay(3000)
    isFlipped.value = false
    isDarkTheme.value = !isDarkTheme.value
}
