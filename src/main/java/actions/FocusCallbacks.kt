package actions

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

/**
 * The verification code fields' next action (VerificationCodeContent kinds 16 to 18, R8's merged
 * lambda ids): moves focus to the following field's [requester]. In no file of the first commit;
 * written from its caller, whose comment says each next action moves focus to the following field.
 */
class FocusCallbacks(
    private val requester: FocusRequester,
    @Suppress("unused") private val kind: Int,
) : (KeyboardActionScope) -> Unit {
    override fun invoke(scope: KeyboardActionScope) {
        requester.requestFocus()
    }
}
