package app.card

import gestures.detectGestures
import androidx.compose.ui.input.pointer.PointerInputScope

suspend fun PointerInputScope.detectThirdPressGestures(
    firstCallback: () -> Unit,
    secondCallback: () -> Unit
) {
    // Indices 4 and 5; the other detectors use 0–1 and 2–3.
    detectGestures(
        clickProcessor = CallbackDispatcher(firstCallback, 4),
        lxProcessor = CallbackDispatcher(secondCallback, 5)
    )
}
