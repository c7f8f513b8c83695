/*
 * Sets flashActive to true, suspends for 1.5 seconds in the given coroutine, then sets flashDone
 * to false; flashActive itself is not reset here.
 */
package app.sharing

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Raises [flashActive], waits 1.5 seconds and then clears [flashDone].
 */
class FlashFlagSequence(
    val flashActive: MutableState<Boolean>,
    val flashDone: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        flashActive.value = true

        delay(
            1500L
        )

        flashDone.value = false
    }

}
