/*
 * Waits one second, then reads the current text value and the session's match code, and passes
 * both to linkMatch along with a zero and a null.
 */
package app.sharing

import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences
import kotlinx.coroutines.delay

internal class DelayedSaveAction2 internal constructor(
    private val viewModel: AppPreferences,
    private val callbacks: AuthViewModel,
    private val target: MatchViewModel,
    private val valueState: MutableState<String>,
) {
    suspend operator fun invoke() {
        delay(1000L)
        // The value is read after the delay, so any edits made during the one-second wait are
        // included.
        val value = valueState.value
        val name = viewModel.session.value.matchCode
        // A null match code throws IllegalStateException, and linkMatch is not called.
        checkNotNull(name)
        callbacks.linkMatch(target, value, name, 0, null)
    }
}
