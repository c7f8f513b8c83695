/*
 * Calls onTap on double taps and onLongPress on long presses through Compose tap detection until
 * cancelled.
 */
package app.card

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.pointerTap(onTap: () -> Unit, onLongPress: () -> Unit) {
    detectTapGestures(
        { onTap() },
        { onLongPress() }
    )
}
