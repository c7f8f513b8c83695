/*
 * Suspends for 2000 ms, then sets boolState true; cancellation during the wait leaves it
 * unchanged.
 */
package app.sharing

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

suspend fun ShowAfterDelay(boolState: MutableState<Boolean>) {
    delay(2000L)
    boolState.value = true
}
