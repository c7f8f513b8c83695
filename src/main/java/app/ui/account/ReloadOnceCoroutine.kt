/*
 * Loads the user's TV settings once per loadedState. The first run sets the flag, sets the page
 * index to 3 and calls getUserTvSettings, and later runs do nothing while the flag stays true.
 * invoke lets a launched coroutine run that body directly.
 */
package app.ui.account

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlinx.coroutines.CoroutineScope

class ReloadOnceCoroutine(
    private val loadedState: MutableState<Boolean>,
    private val pageIndex: MutableIntState,
    private val repository: AuthViewModel,
    private val matchViewModel: MatchViewModel,
    private val pageSize: Int,
) : Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /** LaunchAction builds it as a coroutine body (with a null continuation) and launches it in its scope. */
    constructor(loadedState: MutableState<Boolean>, pageIndex: MutableIntState, repository: AuthViewModel, matchViewModel: MatchViewModel, pageSize: Int, completion: Continuation<*>?) :
        this(loadedState, pageIndex, repository, matchViewModel, pageSize)

    /** The launched body: runs run() under the launch's continuation. */
    override fun invoke(scope: CoroutineScope, completion: Continuation<Unit>): Any? =
        suspend { run() }.startCoroutineUninterceptedOrReturn(completion)

    suspend fun run() {
        if (!loadedState.value) {
            // The flag is set before the request, so a relaunch during or after the request does
            // not request again, while resetting loadedState to false allows another load.
            loadedState.value = true
            pageIndex.intValue = 3
            repository.getUserTvSettings(pageSize, matchViewModel)
        }
    }
}
