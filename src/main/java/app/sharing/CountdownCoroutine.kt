/*
 * A suspend function object over three shared Compose state holders that lowers secondsLeft once
 * per 1000 ms delay until it reaches zero, then sets both flags.
 */
package app.sharing

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class CountdownCoroutine(
    val secondsLeft: MutableIntState,
    val running: MutableState<Boolean>,
    val finished: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Counts down once per second, then marks the countdown as finished
        while (secondsLeft.b() > 0) {
            delay(1000L)
            secondsLeft.l(secondsLeft.b() - 1)
        }
        // If secondsLeft starts at zero or below, the loop is skipped and both flags change with
        // no delay.
        running.value = false
        finished.value = true
    }
}
