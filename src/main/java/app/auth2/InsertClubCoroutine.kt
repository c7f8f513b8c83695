/*
 * Creates a club on the server from the form fields and publishes the outcome in two places.
 * settingsResult receives Loading and then the raw result of clubRepository.safeApiCall.
 * whistleApiResults moves from status 0 to 1 with the StatusResponse, or to 2 with the failure's
 * network flag, code and body. The request is a ClubLogoUploadContinuation carrying the bearer
 * token, the logo and the fields. A 401 also either starts a fresh login, when the signed-in
 * user's token has expired, or hands off to setTimingState.
 */
package app.auth2

import nl.lanlano.whistle.data.responses.StatusResponse
import android.util.Log
import app.animation.bodyContains
import app.animation.markStartTime
import app.animation.setTimingState
import app.data.preferences.ApiSuccess
import app.data.preferences.ClubLogoUploadContinuation
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.WhistleApiResults
import java.net.HttpURLConnection
import java.util.Locale

suspend fun insertClubCoroutine(
    accountViewModel: AccountViewModel,
    clubName: String,
    clubCity: String,
    clubStreet: String,
    clubPostCode: String,
    clubContactNumber: String,
    clubEmail: String,
    clubCapacity: Int,
    clubURL: String,
    clubDescription: String,
    clubOpeningHours: String,
    clubInstagram: String,
    clubTwitter: String,
    clubLatitude: Double,
    clubLongitude: Double,
    bearerToken: String,
    clubLogo: String,
    onSignInWithPassKey: RetryAction
) {
    Log.d(accountViewModel.logTag,"Insert club " + clubName + " " + clubCity + " " + clubStreet + " " + clubPostCode + " " + clubContactNumber + " " + clubEmail + " " + clubCapacity + ", " + clubURL + " " + clubDescription + " " + clubOpeningHours + " " + clubInstagram + " " + clubTwitter + " " + clubLatitude + " " + clubLongitude)
    accountViewModel.settingsResult.postValue(LoadingState.Loading)
    accountViewModel.appDataRepository.getAppData().whistleApiResults.value = WhistleApiResults(0, null, null, null, false, null, null)
    // The language comes from the whole default locale string, so only exactly nl_NL yields NL;
    // nl_BE or en_NL both yield EN.
    val clubLanguage = if (Locale.getDefault().toString() == "nl_NL") "NL" else "EN"
    // safeApiCall receives the continuation cast to a suspending producer of Any?, and its result
    // is then matched below.
    @Suppress("UNCHECKED_CAST")
    val insertClubResult = accountViewModel.clubRepository.safeApiCall(
        ClubLogoUploadContinuation(
            bearerToken,
            clubLogo,
            accountViewModel.clubRepository,
            clubName,
            clubCity,
            clubStreet,
            clubContactNumber,
            clubPostCode,
            clubEmail,
            clubCapacity,
            clubURL,
            clubDescription,
            clubOpeningHours,
            clubInstagram,
            clubTwitter,
            clubLatitude,
            clubLongitude,
            clubLanguage,
            null
        ) as suspend () -> Any?
    )
    // setValue, unlike the postValue above, changes settingsResult at once but must run on the
    // main thread.
    accountViewModel.settingsResult.setValue(insertClubResult)
    when (insertClubResult) {
        LoadingState -> {}
        is ApiSuccess -> {
            Log.d(accountViewModel.logTag, "Insert club was successful")
            accountViewModel.appDataRepository.getAppData().whistleApiResults.value = WhistleApiResults(1, insertClubResult.data as StatusResponse, null, null, false, null, null)
        }

        is Failure -> {
            Log.d(accountViewModel.logTag, "API error occurred insertClub " + insertClubResult.errorCode)
            accountViewModel.appDataRepository.getAppData().whistleApiResults.value = WhistleApiResults(2, null, null, null, insertClubResult.isNetworkError, insertClubResult.errorCode, insertClubResult.errorBody)
            // Every failure fills whistleApiResults and calls resetTimeouts(false) before the 401
            // check, so any renewal below runs after the error is already reported.
            accountViewModel.resetTimeouts(false)
            if (insertClubResult.errorCode != null && insertClubResult.errorCode == HttpURLConnection.HTTP_UNAUTHORIZED) {
                val isSignedIn = accountViewModel.appDataRepository.getAppData().settings.signedIn.value
                // Renewal is tried only when settings say signed in and the error body contains
                // token_expired; a 401 with any other body, or while signed out, goes to
                // setTimingState with 0 and false instead.
                if (isSignedIn && bodyContains(insertClubResult.errorBody, "token_expired")) {
                    Log.d(accountViewModel.logTag, "Renewing signed in user access token")
                    markStartTime(accountViewModel.appDataRepository, accountViewModel, true)
                    accountViewModel.login(onSignInWithPassKey)
                } else {
                    setTimingState(accountViewModel, 0, false, onSignInWithPassKey)
                }
            }
        }
    }
}
