package app.auth2

import app.animation.setTimingState
import app.animation.markStartTime
import app.animation.bodyContains
import android.util.Log
import androidx.lifecycle.viewModelScope
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * viewModelVal receives updateUserProfile, while viewModel is passed to it as authStateProvider
 * and handles everything else.
 */
class UserDataUpdate(
    val viewModel: AuthViewModel,
    val firstName: String,
    val lastName: String,
    val emailAddress: String,
    val phoneNumber: String,
    val language: String,
    val height: Int,
    val country: String,
    val weight: Int,
    val birthday: String,
    val contextProvider: MatchViewModel,
    val viewModelVal: AuthViewModel,
) {
    suspend fun invokeSuspend() {
        val logPrefix: String = viewModel.logTag
        Log.d(logPrefix, "User data update")
        viewModel.userResult.setValue(LoadingState)
        // uiState is reset to code 0 with no data before the request, so an earlier result is not
        // shown while this call runs.
        viewModel.appDataRepository.getAppData().uiState.value =
            WhistleApiResults(0, null, null, null, false, null, null)
        val repository = viewModel.userRepository
        // height and weight go into the request but are not passed to updateUserProfile after
        // success.
        val result = repository.safeApiCall(
            UserDataUpdateContinuation(repository, firstName, lastName, emailAddress, phoneNumber, language, height, country, weight, birthday)
        )
        viewModel.userResult.postValue(result)

        when(result){
            is ApiSuccess -> {
                // The profile update runs on the IO dispatcher in the view model's scope, so this
                // method does not wait for it.
                viewModel.viewModelScope.launch(Dispatchers.IO) {
                    viewModelVal.updateUserProfile(
                        firstName = firstName,
                        lastName = lastName,
                        emailAddress = emailAddress,
                        phoneNumber = phoneNumber,
                        language = language,
                        country = country,
                        birthday = birthday,
                        authStateProvider = viewModel,
                        loginResult = result
                    )
                }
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
                // A 401 renews the login only for a signed-in user whose session token contains
                // "token_expired". Otherwise it resets the timing state with 0L.
                if (result.errorCode == 401) {
                    val isSignedIn = viewModel.appDataRepository.getAppData().settings.signedIn.value
                    if (isSignedIn && bodyContains(result.errorBody, "token_expired")) {
                        Log.d(logPrefix, "Renewing signed in user access token")
                        markStartTime(viewModel.appDataRepository, viewModel, true)
                        viewModel.login(contextProvider)
                    } else {
                        setTimingState(viewModel, 0L, false, contextProvider)
                    }
                }
            }
        }
    }
}
