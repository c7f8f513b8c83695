package app.sharing

import C.M0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScrollOffsetThreeEighthsContinuation(
    private val host: M0_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val clock = host.a
        delay(500L)
        // Target lies three eighths of the remaining distance short of the maximum.
        val offset = try {
            // A gap of 20 gives 20 / 8 * 3 = 6; any gap under 8 yields an offset of 0.
            host.d.b() - (host.d.b() - clock.b()) / 8 * 3
        } catch (_: Exception) {
            clock.b()
        }
        M0_2.f(host, offset)
    }
}
