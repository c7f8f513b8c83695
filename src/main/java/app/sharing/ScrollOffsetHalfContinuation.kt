package app.sharing

import C.M0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class ScrollOffsetHalfContinuation(
    private val host: M0_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val clock = host.a
        delay(500L)
        // Target lies four eighths of the remaining distance short of the maximum.
        val offset = try {
            // Dividing by 8 before multiplying by 4 drops remainders: a gap of 15 gives 4, not 7.
            host.d.b() - (host.d.b() - clock.b()) / 8 * 4
        } catch (_: Exception) {
            clock.b()
        }
        M0_2.f(host, offset)
    }
}
