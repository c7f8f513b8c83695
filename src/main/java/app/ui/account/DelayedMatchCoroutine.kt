/*
 * Runs as a suspend block on a coroutine scope, at most once per started flag: after a one-second
 * wait it marks the flow started, moves the shared step to 3, shows the match, and asks the auth
 * view model for TV settings for the given match index.
 */
package app.ui.account

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

class DelayedMatchCoroutine(
    @JvmField val started: MutableState<Boolean>,
    @JvmField val step: MutableIntState,
    @JvmField val matchShown: MutableState<Boolean>,
    @JvmField val authViewModel: AuthViewModel,
    @JvmField val matchViewModel: MatchViewModel,
    @JvmField val matchIndex: Int
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // A set flag returns at once. The flag is set only after the delay.
        if (started.value) {
            return
        }
        delay(1000L)
        started.value = true
        // The step and match flag are set before the TV settings are asked for again.
        step.intValue = 3
        matchShown.value = true
        authViewModel.getUserTvSettings(matchIndex, matchViewModel)
    }
}
