package app.sharing

import kotlinx.coroutines.CoroutineScope
import scrolling.ScrollPosition
import timing.Delays

class DelayedTimeUpdateCoroutine(private val scrollPosition: ScrollPosition) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val current = scrollPosition.value
        Delays.delay(300L)
        // Moves two thirds of the remaining distance. For example, current 100 and max 400 gives
        // 400 - 300/3 = 300.
        val target = try {
            scrollPosition.maxValue.intValue() - (scrollPosition.maxValue.intValue() - current.intValue()) / 3
        } catch (e: Exception) {
            current.intValue()
        }
        ScrollPosition.animateTo(scrollPosition, target)
    }

}
