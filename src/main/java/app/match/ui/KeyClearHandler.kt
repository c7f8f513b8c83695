package app.match.ui

import C0.a
import androidx.compose.runtime.MutableState

/**
 * Key handler for a text field backed by [state]. When the matching key is pressed,
 * modes 0, 1 and 2 clear the field and every other mode cuts it down to its first
 * three characters; [callback] is notified afterwards. The event is always consumed.
 */
class KeyClearHandler(
    val callback: q0.k_2,
    val state: MutableState<String>,
    /** 0, 1 or 2 clears the field; any other value keeps its first three characters. */
    val mode: Int,
) : (C0.b_2) -> Boolean {

    /**
     * The event is consumed whatever the mode or key, so every key event stops here.
     */
    override fun invoke(event: C0.b_2): Boolean {
        if (mode !in 0..2) {
            if (C0.a_2.a(androidx.camera.core.impl.utils.e.b(event.a.keyCode), C0.a_2.j)) {
                // Keep only the first three characters.
                state.value = state.value.take(3)
                // The callback runs only after the new text is stored, so it sees the updated
                // value.
                callback.requestFocus()
            }
        } else if (C0.a_2.a(androidx.camera.core.impl.utils.e.b(event.a.keyCode), C0.a_2.j)) {
            state.value = ""
            callback.requestFocus()
        }
        return true
    }
}
