/*
 * Sets the keep-screen-on flag when an unfinished match asks for it, waits five seconds, then
 * calls PanelContent.autoReturn with both view models.
 */
package app.sharing

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class KeepScreenOnCoroutine(
    private val activity: app.auth2.AuthViewModel,
    private val viewModel: app.auth2.MatchViewModel
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val matchState = viewModel.matchData
        if (matchState.keepScreenOn && !matchState.isFinished) {
            // WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
            viewModel.requireActivity().window.addFlags(128)
        }
        // Waits five seconds in one-second steps before returning
        var remainingMillis = 5000
        while (remainingMillis > 0) {
            delay(1000L)
            remainingMillis -= 1000
        }
        // Skipped if the coroutine is cancelled during a delay, because delay then throws
        // CancellationException.
        PanelContent.autoReturn(activity, viewModel)
    }
}
