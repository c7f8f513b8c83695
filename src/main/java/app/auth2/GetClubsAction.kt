package app.auth2

import android.util.Log
import app.animation.bodyContains
import app.animation.markStartTime
import app.animation.setTimingState
import app.network.UserClubApiHelperImpl
import java.util.Locale
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.ApiStatus
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.StatusResponse

/**
 * Looks up the clubs of a country and sport (AuthViewModel.setCountryAndSports launches it) and
 * reports them on settingsResult and uiState for the club search.
 */
class GetClubsAction(
    private val viewModel: AuthViewModel,
    private val country: String,
    private val sports: String,
    @Suppress("unused") private val userViewModel: AuthViewModel,
    private val host: MatchViewModel
) {
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "Get clubs $country $sports")
        viewModel.settingsResult.value = LoadingState
        val language = if (Locale.getDefault().toString() == "nl_NL") "NL" else "EN"
        val clubApi = viewModel.getClubRepository().userClubApiHelper as UserClubApiHelperImpl
        val result = viewModel.getClubRepository().safeApiCall { clubApi.getClubs(country, language, sports) }
        viewModel.settingsResult.value = result
        when (result) {
            is ApiSuccess -> {
                viewModel.resetTimeouts(false)
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = result.data as StatusResponse)
            }

            is Failure -> {
                Log.d(viewModel.logTag, "API error occurred getClubs ${result.errorCode}")
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    WhistleApiResults(
                        status = ApiStatus.ERROR,
                        isNetworkError = result.isNetworkError,
                        errorCode = result.errorCode,
                        errorBody = result.errorBody
                    )
                viewModel.resetTimeouts(false)
                if (result.errorCode == 401) {
                    if (viewModel.getAppDataRepository().getAppData().settings.signedIn.value && bodyContains(result.errorBody, "token_expired")) {
                        Log.d(viewModel.logTag, "Renewing signed in user access token")
                        markStartTime(viewModel.getAppDataRepository(), viewModel, true)
                        viewModel.login(host)
                    } else {
                        setTimingState(viewModel, 0, false, host)
                    }
                }
            }

            LoadingState -> {}
        }
    }
}
