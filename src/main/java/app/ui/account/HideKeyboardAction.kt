package app.ui.account

import androidx.compose.foundation.text.KeyboardActionScope

/**
 * Ignores the action scope; each keyboard action only calls keyboardController.requestFocus().
 */
class HideKeyboardAction(
    private val keyboardController: q0.k_2
) : Function1<KeyboardActionScope, Unit> {
    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        keyboardController.requestFocus()
    }
}
