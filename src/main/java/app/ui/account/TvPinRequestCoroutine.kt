package app.ui.account

import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * Runs once the TV detail's link request (a match code entered for the TV) was answered: it asks
 * for the TV's status, so the screen shows the match the TV now holds.
 */
class TvPinRequestCoroutine(
    val isStatusRequested: MutableState<Boolean>,
    val repository: AuthViewModel,
    val tvListStore: MatchViewModel,
    val tvId: Int,
    completion: Continuation<Any?>?
) : Q4.g_2(2, completion), (Any?, Any?) -> Any? {
    override fun g(o: Any?, continuation: Continuation<Any?>): Continuation<Any?> =
        TvPinRequestCoroutine(isStatusRequested, repository, tvListStore, tvId, continuation)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? =
        (g(scope as CoroutineScope, completion as Continuation<Any?>) as TvPinRequestCoroutine).j(Unit)

    override fun j(o: Any?): Any? {
        isStatusRequested.value = true
        repository.setPlayerCount(tvListStore, tvId)
        return Unit
    }
}
