package app.ui.account

import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences

/**
 * The share button of the template screen (TemplateContentLambda kind 5): shares the template the
 * screen shows (MatchViewModel.template) with the push token as the token, as template codes are
 * retrieved. sharingState keeps the button off until TemplateShareEffect handles the answer and
 * opens the share sheet with the link. showDialogState, the screen's dialog flag, is left as it is.
 */
class ShareTemplateAction(
    private val sharingState: MutableState<*>,
    private val authViewModel: AuthViewModel,
    private val matchViewModel: MatchViewModel,
    private val preferences: AppPreferences,
    private val showDialogState: MutableState<*>
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (sharingState as MutableState<Boolean>).value = true
        authViewModel.shareTemplate(matchViewModel, preferences.firebaseToken ?: "", matchViewModel.template)
    }
}
