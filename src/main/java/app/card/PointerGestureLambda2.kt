/*
 * Routes double taps to onPress and long presses to onRelease, suspending while detecting; a
 * single tap triggers nothing.
 */
package app.card

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

internal suspend fun PointerInputScope.pointerGesture2(onPress: () -> Unit, onRelease: () -> Unit) {
    detectTapGestures(
        onDoubleTap = { onPress() },
        onLongPress = { onRelease() },
    )
}
