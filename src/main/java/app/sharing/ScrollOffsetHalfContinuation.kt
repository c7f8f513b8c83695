package app.sharing

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScrollOffsetHalfContinuation(
    private val host: ScrollState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val clock = host
        delay(500L)
        // Target lies four eighths of the remaining distance short of the maximum.
        val offset = try {
            // Dividing by 8 before multiplying by 4 drops remainders: a gap of 15 gives 4, not 7.
            host.maxValue - (host.maxValue - clock.value) / 8 * 4
        } catch (_: Exception) {
            clock.value
        }
        host.animateScrollTo(offset)
    }
}
