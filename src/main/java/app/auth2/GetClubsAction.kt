package app.auth2

import android.util.Log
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

            is Failure -> viewModel.handleApiFailure("getClubs", result, host)

            LoadingState -> {}
        }
    }
}
