/*
 * After a one-second pause, stamps the refresh time as now, ends the reset state, marks sync
 * started and shows the status, then calls setPlayerCount for the device index. Because the time
 * is stamped first, a status loop reports a fresh refresh rather than not up to date.
 */
package app.ui.account

import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import kotlinx.coroutines.delay

suspend fun syncReset(
    lastRefreshTime: MutableLongState,
    syncStarted: MutableState<Boolean>,
    statusVisible: MutableState<Boolean>,
    viewModel: AuthViewModel,
    matchViewModel: MatchViewModel,
    deviceIndex: Int,
    isResetting: MutableState<Boolean>,
) {
    delay(1_000L)
    lastRefreshTime.longValue = System.currentTimeMillis()
    isResetting.value = false
    syncStarted.value = true
    statusVisible.value = true

    // The TV status request, as the status row does (setPlayerCount launches GetUserTvStatus)
    viewModel.setPlayerCount(matchViewModel, deviceIndex)
}
