/*
 * Sends a new name and note for one match ID to the match repository and reports progress through
 * deviceResult and the app-data uiState. Both get a loading value before the request, and
 * deviceResult then receives the returned result. Success only writes a log line. On failure, only
 * a 401 leads to further action: token renewal for a signed-in user whose error body contains
 * token_expired, otherwise setTimingState. Nothing here moves uiState past LOADING or calls
 * resetTimeouts.
 */
package app.auth2

import app.data.preferences.LoadingState
import app.data.preferences.Failure
import app.data.preferences.ApiSuccess
import app.whistle.model.ApiStatus
import android.util.Log
import app.animation.bodyContains
import app.animation.markStartTime
import app.animation.setTimingState
import app.whistle.model.WhistleApiResults

class UpdateSharedMatch(
    private val viewModel: AuthViewModel,
    private val matchId: String,
    private val matchName: String,
    private val matchNote: String,
    private val host: MatchViewModel
) {
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "Update shared match")
        // Set the auth status to Loading
        viewModel.deviceResult.postValue(LoadingState)
        // Set the api status to Loading
        viewModel.getAppDataRepository().getAppData().uiState.value =
            WhistleApiResults(status = ApiStatus.LOADING)
        // Call method to update user match
        val result = viewModel.getMatchRepository().updateMatch(matchId, matchName, matchNote)
        // deviceResult receives the result before branching, whatever its outcome.
        viewModel.deviceResult.setValue(result)
        // Handle api call result
        when (result) {
            is ApiSuccess -> {
                Log.d(viewModel.logTag, "Update match data was successfully")
            }

            is Failure -> {
                Log.d(viewModel.logTag, "API error occurred updateMatch ${result.errorCode}")
                // Failures with any other code are logged and change nothing else.
                if (result.errorCode == 401) {
                    val isSignedIn =
                        viewModel.getAppDataRepository().getAppData().settings.signedIn.value
                    // signedIn.value must be non-null, or !! throws. Renewal also requires
                    // token_expired in the error body, and any other 401 goes to setTimingState.
                    if (isSignedIn!! && bodyContains(result.errorBody,"token_expired")
                    ) {
                        Log.d(viewModel.logTag, "Renewing signed in user access token")

                            // Called with true before login(host) starts the renewal.
                            markStartTime(
                                viewModel.getAppDataRepository(),
                                viewModel,
                                true
                            )
                        viewModel.login(host)
                    } else {
                        setTimingState(
                            viewModel,
                            0,
                            false,
                            host
                        )
                    }
                }
            }

            // A LoadingState result changes nothing.
            LoadingState -> {

            }
        }
    }
}
