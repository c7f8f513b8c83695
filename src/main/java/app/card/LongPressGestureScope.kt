/*
 * Runs tap detection on a pointer input scope: a double tap calls onPress, a long press calls
 * onRelease, plain taps neither.
 */
package app.card

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

class LongPressGestureScope(
    private val onPress: () -> Unit,
    private val onRelease: () -> Unit
) {
    suspend operator fun invoke(scope: PointerInputScope) {
        scope.detectTapGestures(
            onDoubleTap = { onPress() },
            onLongPress = { onRelease() },
        )
    }
}
