/*
 * Handles taps on this pointer input: a double tap invokes onPress and a long press invokes
 * onRelease.
 */
package app.card

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.tapGesture(
    onPress: () -> Unit?,
    onRelease: () -> Unit?
) = detectTapGestures(
    onDoubleTap = { onPress() },
    onLongPress = { onRelease() }
)
