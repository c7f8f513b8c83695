/*
 * Fetches one club by id, in a language picked from the device locale. The first entry of the
 * returned JSON array is parsed into a Club, published to currentClub and saved with ClubUtils.
 * settingsResult carries the raw call result, while the UiState holder goes from loading to
 * success or error. A parse failure turns a successful call into an error UiState. Call failures
 * follow the same 401 token-renewal path as the other jobs.
 */
package app.auth2

import app.animation.bodyContains
import nl.lanlano.whistle.data.responses.StatusResponse
import app.whistle.model.ApiStatus
import app.animation.setTimingState
import app.animation.markStartTime
import android.util.Log
import app.card.MatchDetails as Club
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.match.ui.ClubUtils
import app.whistle.model.WhistleApiResults
import org.json.JSONArray
import org.json.JSONObject
import java.time.LocalDate
import java.util.Locale

/**
 * Loads the club with this id. settingsResult goes to LoadingState and then holds the call
 * result. The UiState holder mirrors loading, success or error. On success the parsed Club is
 * published and saved.
 */
internal suspend fun AuthViewModel.fetchUserClub(
    clubId: Int,
    mainActivityViewModel: MatchViewModel
) {
    Log.d(logTag, "Get user club")

    settingsResult.value = LoadingState

    // Save that call is loading
    appDataRepository.appData.uiState.value = (WhistleApiResults(status = ApiStatus.LOADING))

    // Only the exact locale string nl_NL selects NL; nl_BE or plain nl fall back to EN.
    val language = if (Locale.getDefault().toString() == "nl_NL") {
        "NL"
    } else {
        "EN"
    }
    val result = clubRepository.safeApiCall {
        clubRepository.userClubApiHelper.getUserClub(clubId, language)
    }

    // settingsResult is set before parsing, so it stays ApiSuccess even when the parse below fails
    // and the UiState reports an error.
    settingsResult.value = result

    when (result) {
        LoadingState -> {}
        is ApiSuccess -> {
            Log.d(logTag, "Retrieving user club was successful")

            // The club is the first entry of the returned array; "null" strings mean no value
            val club = try {
            // Any of these throw here or in the getString calls below: a null result text, a
            // non-array, an empty array or a missing key. The exception is caught and ends the job
            // with an error UiState, leaving currentClub and the saved club unchanged.
            val clubObject = JSONObject(JSONArray((result.data as StatusResponse).result!!).get(0).toString())
            // On Android, org.json getString returns the text null for a JSON null, so each
            // optional field is compared against that string. optDouble gives NaN for an absent or
            // non-numeric coordinate, and NaN is mapped to null. Founded must be an ISO date such
            // as 1905-03-01 for LocalDate.parse. Sports is split on commas, so a,b gives two
            // entries.
            Club(
                clubObject.getInt("Id"),
                clubObject.getString("Name"),
                clubObject.getString("Visit_StreetName"),
                clubObject.getString("Visit_Zipcode"),
                clubObject.getString("Visit_City"),
                if (clubObject.getString("Visit_State") != "null") clubObject.getString("Visit_State") else null,
                clubObject.getString("Country"),
                if (clubObject.optDouble("Latitude").isNaN()) null else clubObject.optDouble("Latitude"),
                if (clubObject.optDouble("Longitude").isNaN()) null else clubObject.optDouble("Longitude"),
                if (clubObject.getString("Phonenumber") != "null") clubObject.getString("Phonenumber") else null,
                if (clubObject.getString("Email") != "null") clubObject.getString("Email") else null,
                if (clubObject.getString("Website") != "null") clubObject.getString("Website") else null,
                if (clubObject.getString("Facebook") != "null") clubObject.getString("Facebook") else null,
                if (clubObject.getString("X") != "null") clubObject.getString("X") else null,
                if (clubObject.getString("Instagram") != "null") clubObject.getString("Instagram") else null,
                if (clubObject.getString("YouTube") != "null") clubObject.getString("YouTube") else null,
                clubObject.getString("ClubLogo"),
                clubObject.getString("Sports").split(",").toTypedArray(),
                if (clubObject.getString("Founded") != "null") LocalDate.parse(clubObject.getString("Founded")) else null
            )
            } catch (e: Exception) {
                Log.d(logTag, "Could not read user club: ${e.message}")

                // Save error uiState
                appDataRepository.appData.uiState.value = (WhistleApiResults(status = ApiStatus.ERROR))
                return
            }
            // The club is published before it is saved and before the success UiState is set.
            appDataRepository.appData.currentClub.value = club
            Log.d(logTag, "Received Club $club")
            ClubUtils.saveClub(mainActivityViewModel.mainActivity, club)

            // Save success uiState
            appDataRepository.appData.uiState.value = (WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = result.data as StatusResponse))
        }
        is Failure -> {
            Log.d(logTag, "API error occurred getUserClub ${result.errorCode}")

            // Save error uiState
            appDataRepository.appData.uiState.value = (WhistleApiResults(status = ApiStatus.ERROR, isNetworkError = result.isNetworkError, errorCode = result.errorCode, errorBody = result.errorBody))

            resetTimeouts(false)

            //401 Renew token
            if (result.errorCode == 401) {
                if (appDataRepository.appData.settings.signedIn.value == true && bodyContains(result.errorBody, "token_expired")) {
                    Log.d(logTag, "Renewing signed in user access token")

                    markStartTime(appDataRepository, this, true)

                    login(mainActivityViewModel)
                } else {
                    setTimingState(this, 0L, false, mainActivityViewModel)
                }
            }
        }
    }
}
