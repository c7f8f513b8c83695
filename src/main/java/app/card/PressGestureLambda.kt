/*
 * Waits on pointer input and calls onPress only on a double tap; single taps do nothing.
 */
package app.card

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.pressGestureLambda(onPress: () -> Unit) {
    detectTapGestures(onDoubleTap = { onPress() })
}
