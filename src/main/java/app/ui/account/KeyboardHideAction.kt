/*
 * Hides the software keyboard when a keyboard action fires, and does nothing when no controller is
 * available.
 */
package app.ui.account

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlin.jvm.functions.Function1

class KeyboardHideAction(val controller: SoftwareKeyboardController?, val kind: Int) : Function1<KeyboardActionScope, Unit> {
    public override fun invoke(p1: KeyboardActionScope) {
        // Every branch, including else, makes the same null-checked hide call, so kind never
        // changes the result.
        when (this.kind) {
            0 -> {
                if (controller != null) controller.hide()
            }

            1 -> {
                if (controller != null) controller.hide()
            }

            2 -> {
                if (controller != null) controller.hide()
            }

            3 -> {
                if (controller != null) controller.hide()
            }

            else -> {
                if (controller != null) controller.hide()
            }
        }
    }
}
