package app.sharing

import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences
import kotlinx.coroutines.delay

class DelayedSaveEffect(
    private val matchSession: AppPreferences,
    private val controller: AuthViewModel,
    private val viewModel: MatchViewModel,
    private val selectedName: MutableState<String>
) {
    suspend fun run() {
        // selectedName is read after the 2 s wait, so the value current at that moment is linked.
        // The shared match code must be non-null.
        delay(2000)
        val title = selectedName.value
        controller.linkMatch(viewModel, title, matchSession.session.value.matchCode!!, 0, null)
    }
}
