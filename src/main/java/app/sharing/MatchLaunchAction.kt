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
        // Loading is set before the !! reads, so a null matchCode or deviceId throws with the flag
        // left true.
        loadingState.value = true
        val token = item.activeMatch().matchCode!!
        // Kind 0 stops; any other kind unlinks and needs deviceId.
        if (kind == 0) {
            viewModel.launchStop(
                token = token,
                matchViewModel = matchViewModel,
            )
            return
        }
        val deviceId = item.deviceId!!
        viewModel.launchUnlink(
            token = token,
            deviceId = deviceId,
            matchViewModel = matchViewModel,
        )
    }
}
