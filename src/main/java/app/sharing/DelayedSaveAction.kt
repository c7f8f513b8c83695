/*
 * Waits one second, then connects the match using the current link text and the stored password,
 * which must be non-null or the call throws.
 */
package app.sharing

import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences
import kotlinx.coroutines.delay

class DelayedSaveAction(
    private val preferences: AppPreferences,
    private val model: AuthViewModel,
    private val repository: MatchViewModel,
    private val state: MutableState<String>
) {
    suspend operator fun invoke() {
        delay(1000)

        // Read after the delay, so edits made during the wait are used.
        val link = state.value
        val password = preferences.password!!
        model.connectMatch(repository, link, password)
    }
}
