package app.sharing

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.delay

class DelayedTimeRefresh(val owner: ScrollState) {
    // Waits 500ms, then animates the scroll toward the end, leaving 5/8 of the remaining distance
    suspend operator fun invoke() {
        delay(500)
        val instant = with(owner) {
            try {
                // Integer division runs before the multiply. With 800 remaining, 800 / 8 * 5 =
                // 500, so the target is maxValue - 500.
                maxValue - (maxValue - value) / 8 * 5
            } catch (e: Exception) {
                value
            }
        }
        with(owner) { animateScrollTo(instant) }
    }
}
