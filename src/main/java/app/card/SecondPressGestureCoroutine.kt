/*
 * Runs Compose's tap detector in this pointer-input scope, sending double taps to firstCallback
 * and long presses to secondCallback, each wrapped in a CallbackDispatcher tagged 2 or 3 and cast
 * to an Offset handler.
 */
package app.card

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectSecondPressGestures(
    firstCallback: () -> Unit,
    secondCallback: () -> Unit
) {
    detectTapGestures(
        onDoubleTap = CallbackDispatcher(firstCallback, 2) as (Offset) -> Unit,
        onLongPress = CallbackDispatcher(secondCallback, 3) as (Offset) -> Unit
    )
}
