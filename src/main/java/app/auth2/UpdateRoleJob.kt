/*
 * Sends the role id and nickname through userRepository and follows the same path as
 * updatePassword: userResult holds LoadingState and then the result, and uiState is cleared first.
 * On success, statusResult runs in a separate IO coroutine, so this function can return before
 * SUCCESS appears. On failure, ERROR is published and resetTimeouts(false) runs. Only a 401 then
 * branches: if the user is signed in and the body contains "token_expired", login(onResult) is
 * called after markStartTime; otherwise setTimingState(this, 0, false, onResult) is called.
 */
package app.auth2

import app.animation.setTimingState
import app.animation.markStartTime
import app.animation.bodyContains
import app.whistle.model.ApiStatus
import android.util.Log
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Sends an API request to update the user role and responds with the result.
 *
 * @param roleId The id of the new role.
 * @param nickname The nickname of the user.
 */
internal suspend fun AuthViewModel.updateRole(
    roleId: Int,
    nickname: String,
    onResult: RetryAction
) {
    Log.d(logTag, "User update role")
    userResult.value = LoadingState
    appDataRepository.appData.uiState.value = WhistleApiResults()
    // Both values go to the repository unchanged; nothing here checks roleId or nickname.
    val result = userRepository.updateRole(roleId, nickname)
    userResult.value = result
    when (result) {
        LoadingState -> {}
        is ApiSuccess -> {
            viewModelScope.launch(Dispatchers.IO) { statusResult(result) }
        }
        is Failure -> {
            Log.d(logTag, "API error occurred userUpdateRole ${result.errorCode}")
            appDataRepository.appData.uiState.value = WhistleApiResults(
                status = ApiStatus.ERROR,
                isNetworkError = result.isNetworkError,
                errorCode = result.errorCode,
                errorBody = result.errorBody
            )
            resetTimeouts(false)
            when (result.errorCode) {
                401 -> {
                    if (appDataRepository.appData.settings.signedIn.value == true && bodyContains(result.errorBody, "token_expired")) {
                        Log.d(logTag, "Renewing signed in user access token")
                        markStartTime(appDataRepository, this, true)
                        login(onResult)
                    }
                    else {
                        setTimingState(this, 0, false, onResult)
                    }
                }
            }
        }
    }
}
