package app.ui.account

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

/**
 * The TV detail screen's status poll, started by TvDetailLoader on the main thread. Whenever no
 * status was asked yet (lastStatusTime 0) or refreshStatus marked it expired, and no request or
 * other call is waiting, it asks the server for the TV's status again, as a tap on the status row
 * (LaunchAction) does, and TvDetailSyncCoroutine takes the answer. It ends with its scope.
 */
class WebLiveViewModel(
    private val lastStatusTime: MutableLongState,
    private val isStatusRequested: MutableState<Boolean>,
    private val isLoading: MutableState<Boolean>,
    private val viewModel: AuthViewModel,
    private val matchViewModel: MatchViewModel,
    private val deviceId: Int,
    private val statusExpired: MutableState<Boolean>,
    @Suppress("UNUSED_PARAMETER") completion: Continuation<Any?>?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        while (scope.isActive) {
            if ((lastStatusTime.longValue == 0L || statusExpired.value) && !isStatusRequested.value && !isLoading.value) {
                lastStatusTime.longValue = System.currentTimeMillis()
                statusExpired.value = false
                isStatusRequested.value = true
                viewModel.setPlayerCount(matchViewModel, deviceId)
            }
            delay(500L)
        }
    }
}
