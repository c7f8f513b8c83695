package app.sharing

import androidx.compose.foundation.ScrollState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScrollOffsetThreeEighthsContinuation(
    private val host: ScrollState,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val clock = host
        delay(500L)
        // Target lies three eighths of the remaining distance short of the maximum.
        val offset = try {
            // A gap of 20 gives 20 / 8 * 3 = 6; any gap under 8 yields an offset of 0.
            host.maxValue - (host.maxValue - clock.value) / 8 * 3
        } catch (_: Exception) {
            clock.value
        }
        host.animateScrollTo(offset)
    }
}
