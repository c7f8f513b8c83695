/*
 * Waits delayMillis milliseconds, then sets the shared flag to false; cancelling first skips it.
 */
package app.sharing

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class DelayedFlagEffect(
    private val delayMillis: Long,
    private val flag: MutableState<Boolean>
) {
    suspend fun run() {
        delay(delayMillis)
        flag.value = false
    }
}
