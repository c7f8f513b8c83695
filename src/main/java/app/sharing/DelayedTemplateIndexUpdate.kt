package app.sharing

import androidx.compose.foundation.ScrollState as LazyListHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedTemplateIndexUpdate(val controller: LazyListHost) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val position = controller.value
        delay(300)
        // Two thirds of the way from the current index towards the last one
        val target = try {
            // Example: last index 30 and position 9 give 30 - 21/3 = 23. Integer division
            // truncates.
            controller.maxValue - (controller.maxValue - position) / 3
        }
        catch(e: java.lang.Exception) {
            // Any exception falls back to position.b(), which is called again outside the try.
            position
        }
        controller.animateScrollTo(target)
    }
}
