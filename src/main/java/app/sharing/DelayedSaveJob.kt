/*
 * After a one-second delay, registers the draft through the auth view model using the stored
 * password and the draft's match state as text.
 */
package app.sharing

import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class DelayedSaveJob(
    private val repository: AppPreferences,
    private val viewModel: AuthViewModel,
    private val draft: MatchViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(1000L)
        // The !! throws when no password is stored, before registration runs.
        val password = repository.password!!
        val matchState = draft.matchState.toString()
        viewModel.registerWithToken(draft, password, matchState)
    }
}
