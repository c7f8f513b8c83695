package app.sharing

import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences

class MatchLaunchAction(
    private val loadingState: MutableState<Boolean>,
    private val viewModel: AuthViewModel,
    private val matchViewModel: MatchViewModel,
    private val item: AppPreferences,
    private val kind: Int,
) : () -> Unit {
    override operator fun invoke() {
        // Loading is set before the !! reads, so a null matchCode or push token throws with the flag
        // left true.
        loadingState.value = true
        val token = item.session.value.matchCode!!
        // Kind 0 stops sharing; any other kind unlinks this device, named by its push token.
        if (kind == 0) {
            viewModel.launchStop(
                token = token,
                matchViewModel = matchViewModel,
            )
            return
        }
        val deviceId = item.firebaseToken!!
        viewModel.launchUnlink(
            token = token,
            deviceId = deviceId,
            matchViewModel = matchViewModel,
        )
    }
}
