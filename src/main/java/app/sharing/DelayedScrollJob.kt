package app.sharing

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.delay

class DelayedScrollJob(
    private val scrollState: ScrollState
) {
    suspend fun run() {
        // Waits 300 ms before reading the scroll bounds.
        delay(300L)
        // Scroll to a point close to the end, falling back to the current position.
        val offset = try {
            val static1 = scrollState.value
            val min1 = scrollState.maxValue - static1
            // With integer division, value 200 and maxValue 1400 give a factor of 100 and a target
            // of 1300.
            val factor = min1 / 12
            scrollState.maxValue - factor
        } catch (e: Exception) {
            scrollState.value
        }
        scrollState.animateScrollTo(offset)
    }
}
