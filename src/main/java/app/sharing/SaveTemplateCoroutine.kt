/*
 * After a one-second delay, opens the expanded flag, then calls connectMatch with the form, the
 * stored token and the form's start time as text.
 */
package app.sharing

import androidx.compose.runtime.MutableState
import app.prefs.AppPreferences
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class SaveTemplateCoroutine(
    private val card: AppPreferences,
    private val viewModel: AuthViewModel,
    private val form: MatchViewModel,
    private val expanded: MutableState<Boolean>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        delay(1000L)
        expanded.value = true
        // token!! throws NullPointerException when no token is stored, after expanded is already
        // true.
        val token = card.token!!
        val startTime = form.startTime.toString()
        viewModel.connectMatch(form, token, startTime)
    }
}
