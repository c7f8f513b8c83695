/*
 * Suspend block that waits 300 ms and then animates scrollPosition two thirds of the remaining way
 * from its earlier value toward maxValue.
 */
package app.sharing

import kotlinx.coroutines.CoroutineScope
import androidx.compose.foundation.ScrollState as ScrollPosition
import kotlinx.coroutines.delay

class DelayedTimeUpdateCoroutine(private val scrollPosition: ScrollPosition) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = scrollPosition.value
        delay(300L)
        val target = try {
            // With current 100 and maxValue 400, the target is 400 - 300/3 = 300.
            scrollPosition.maxValue - (scrollPosition.maxValue - current) / 3
        } catch (e: Exception) {
            current
        }
        scrollPosition.animateScrollTo(target)
    }

}
