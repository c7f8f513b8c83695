package app.sharing

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedScrollContinuation(
    private val host: ScrollState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val clock = host
        delay(300L)
        // Target lies two eighths of the remaining distance short of the maximum.
        val offset = try {
            // Division runs before multiplication, so a gap of 15 gives 15 / 8 * 2 = 2, not 3.
            host.maxValue - (host.maxValue - clock.value) / 8 * 2
        } catch (_: Exception) {
            clock.value
        }
        host.animateScrollTo(offset)
    }
}
