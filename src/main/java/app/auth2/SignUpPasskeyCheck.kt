package app.auth2

import android.util.Log
import androidx.lifecycle.viewModelScope
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The first step of a passkey sign-up: the account details go to signuppasskeycheck, which answers
 * with the passkey creation options (webauthnresponse) for the credential manager. The answer is
 * published as passkeyResultHandler2 publishes signUpCheck's.
 */
suspend fun signUpPasskeyCheck(viewModel: AuthViewModel, firstName: String, prefixLastName: String, lastName: String, country: String, email: String, token: String, matchViewModel: MatchViewModel) {
    Log.d(viewModel.logTag, "SignUp passkey check")
    viewModel.templateResult.value = LoadingState
    viewModel.getAppDataRepository().getAppData().apiResults.value = WhistleApiResults()
    val userRepository = viewModel.getUserRepository()
    val response = userRepository.safeApiCall { userRepository.userApi.signUpPasskeyCheck(firstName, prefixLastName, lastName, country, email, token) }
    viewModel.templateResult.postValue(response)
    if (response is ApiSuccess) {
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            passkeyResultHandler2(response, viewModel)
        }
    } else if (response is Failure) {
        viewModel.handleApiFailure("signUpPasskeyCheck", response, matchViewModel)
    }
}
