package app.sharing

import C.M0_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedScrollContinuation(
    private val host: M0_2,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val clock = host.a
        delay(300L)
        // Target lies two eighths of the remaining distance short of the maximum.
        val offset = try {
            // Division runs before multiplication, so a gap of 15 gives 15 / 8 * 2 = 2, not 3.
            host.d.b() - (host.d.b() - clock.b()) / 8 * 2
        } catch (_: Exception) {
            clock.b()
        }
        M0_2.f(host, offset)
    }
}
