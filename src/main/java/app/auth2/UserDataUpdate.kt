/*
 * Submits profile edits through the user repository's safeApiCall and reports progress on
 * userResult and the shared uiState. invokeSuspend marks both as loading, waits for the call and
 * posts its result. A success is passed on, with the entered names, city, country, sport and role,
 * to UpdateUserProfileContinuation together with viewModelScope and Dispatchers.IO. A failure
 * publishes an error uiState, resets timeouts and handles a 401.
 */
package app.auth2

import app.animation.setTimingState
import app.animation.markStartTime
import app.animation.bodyContains
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.data.preferences.UserDataUpdateContinuation
import app.whistle.model.WhistleApiResults
import kotlinx.coroutines.Dispatchers

/**
 * Sends the edited profile (MatchFormValidator launches it): the names, city (mname), country
 * code, and the sport's and the role's id and name. clubViewModel writes the saved fields onto the
 * stored user after success, while viewModel handles everything else.
 */
class UserDataUpdate(
    val viewModel: AuthViewModel,
    val fname: String,
    val lprefix: String,
    val lname: String,
    val mname: String,
    val country: String,
    val sportCode: Int,
    val sport: String,
    val roleId: Int,
    val role: String,
    val matchViewModel: MatchViewModel,
    val clubViewModel: AuthViewModel,
) {
    suspend fun invokeSuspend() {
        val logPrefix: String = viewModel.logTag
        Log.d(logPrefix, "User data update")
        viewModel.userResult.setValue(LoadingState)
        // uiState kind 0 with no payload marks the request as pending until a later write replaces
        // it.
        viewModel.appDataRepository.getAppData().uiState.value =
            WhistleApiResults(0, null, null, null, false, null, null)
        val repository = viewModel.userRepository
        // The ids go into the request but not onto the stored user, which keeps the names only.
        val result = repository.safeApiCall(
            UserDataUpdateContinuation(repository, fname, lprefix, lname, mname, country, sportCode, sport, roleId, role)
        )
        viewModel.userResult.postValue(result)

        when(result){
            is ApiSuccess -> {
                // Receives the ApiSuccess result and the text fields, but neither sportCode nor
                // roleId.
                f5.x_2.i(
                    viewModel.viewModelScope,
                    Dispatchers.IO,
                    UpdateUserProfileContinuation(viewModel, fname, lprefix, lname, mname, country, sport, role, clubViewModel, result, null),
                    0
                )
            }
            is Failure -> {
                Log.d(logPrefix, "API error occurred userDataUpdate ${result.errorCode}")
                viewModel.appDataRepository.getAppData().uiState.value = WhistleApiResults(
                    2,
                    null,
                    null,
                    null,
                    result.isNetworkError,
                    result.errorCode,
                    result.errorBody
                )
                viewModel.resetTimeouts(false)
                // Session handling uses matchViewModel, not clubViewModel: login for a signed-in
                // user with token_expired in the error body, and setTimingState with 0L and false
                // for any other 401.
                if (result.errorCode == 401) {
                    val isSignedIn = viewModel.appDataRepository.getAppData().settings.signedIn.value
                    if (isSignedIn && bodyContains(result.errorBody, "token_expired")) {
                        Log.d(logPrefix, "Renewing signed in user access token")
                        markStartTime(viewModel.appDataRepository, viewModel, true)
                        viewModel.login(matchViewModel)
                    } else {
                        setTimingState(viewModel, 0L, false, matchViewModel)
                    }
                }
            }
            // A loading result needs no action once posted.
            LoadingState -> {}
        }
    }
}
