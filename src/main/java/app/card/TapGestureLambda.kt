/*
 * Waits on pointer input and calls onTap only on a double tap; single taps do nothing.
 */
package app.card

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.tapGestureLambda(onTap: () -> Unit) {
    detectTapGestures(onDoubleTap = { onTap() })
}
