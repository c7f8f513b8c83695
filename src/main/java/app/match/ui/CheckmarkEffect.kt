package app.match.ui

import androidx.compose.runtime.MutableState
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * VerificationCodeContent's launched effect: once the dialog is shown it sets checkmarkState, so the
 * mail icon's animated vector runs to its end state (the checkmark). checkmarkState must hold a Boolean.
 */
class CheckmarkEffect(
    private val checkmarkState: MutableState<*>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override suspend fun invoke(scope: CoroutineScope) {
        (checkmarkState as MutableState<Boolean>).value = true
    }
}
