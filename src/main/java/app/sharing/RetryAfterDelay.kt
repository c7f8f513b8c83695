package app.sharing

import androidx.compose.foundation.ScrollState as LazyListHost

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class RetryAfterDelay(val retryHelper: LazyListHost) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Waits 500 ms before reading an index.
        delay(500L)
        var value: Int = 0
        // Fall back to the second source when the first one fails.
        try {
            value = retryHelper.maxValue
        } catch (e: Exception) {
            value = retryHelper.value
        }
        retryHelper.animateScrollTo(value)
    }
}
