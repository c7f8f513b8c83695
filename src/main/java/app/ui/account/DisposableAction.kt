package app.ui.account

import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.MutableState
import app.auth2.TvMatchViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Job

// Dispose actions of several DisposableEffect calls, selected by kind
// Kinds 1-3 and the other kinds, the served libraries' own effects, moved to DisposableActionRest.kt.
// Nothing builds kind 0 (AccountTvSettingsContent stops its refresh with stopTvStatusRefresh).
class DisposableAction(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : androidx.compose.runtime.DisposableEffectResult {

    override fun dispose () {
        when (kind) {
            // A null job reference throws instead of being skipped. Clearing the flag and the
            // running state happens around the cancel.
            0 -> {
                (first as MutableState<Boolean>).value = false
                (second as Ref.ObjectRef<Job?>).element
                    ?.cancel()
                    ?: throw UninitializedPropertyAccessException("lateinit property automaticUpdateTimerJob has not been initialized")
                (third as TvMatchViewModel).isRunning.value = false
            }
        }
    }
}
