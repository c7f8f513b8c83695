/*
 * Waits on pointer input, calling onTap on a double tap and onLongPress on a long press.
 */
package app.card

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.doubleTapGestureLambda(onTap: () -> Unit, onLongPress: () -> Unit) {
    detectTapGestures(onDoubleTap = { onTap() }, onLongPress = { onLongPress() })
}
