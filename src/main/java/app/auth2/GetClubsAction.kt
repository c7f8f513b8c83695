package app.auth2

import android.content.Context
import android.util.Log
import java.io.IOException
import java.io.ObjectOutputStream
import java.time.LocalDate
import java.util.Locale
import app.card.MatchDetails
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.ApiStatus
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.StatusResponse
import org.json.JSONArray
import org.json.JSONObject

/**
 * Looks up the clubs of a country and sport (AuthViewModel.setCountryAndSports launches it), saves
 * them to the file "clubs" that ClubUtils.loadClubs reads, and reports the outcome on
 * settingsResult and uiState for the club screens.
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
        val clubApi = viewModel.getClubRepository().userClubApiHelper
        val result = viewModel.getClubRepository().safeApiCall { clubApi.getClubs(country, language, sports) }
        viewModel.settingsResult.value = result
        when (result) {
            is ApiSuccess -> {
                viewModel.resetTimeouts(false)
                // Each club is stored as its JSON with the country code, as ClubUtils.saveClub
                // stores the user's club.
                val clubsArray: ArrayList<String> = arrayListOf()
                try {
                    val clubsJsonArray = JSONArray((result.data as StatusResponse).result ?: "[]")
                    for (i in 0 until clubsJsonArray.length()) {
                        clubsArray.add(clubOf(clubsJsonArray.getJSONObject(i)).toString())
                    }
                } catch (e: Exception) {
                    // A reply that isn't a clubs array (a missing key, a date that isn't ISO) is an error.
                    Log.d(viewModel.logTag, "Could not read clubs: ${e.message}")
                    viewModel.getAppDataRepository().getAppData().uiState.value = WhistleApiResults(status = ApiStatus.ERROR)
                    return
                }
                try {
                    host.getMainActivity().openFileOutput("clubs", Context.MODE_PRIVATE).use { fos ->
                        ObjectOutputStream(fos).use { it.writeObject(clubsArray) }
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                val prefs = viewModel.getAppDataRepository().getAppData().settings
                prefs.clubsLastRefreshedAt = System.currentTimeMillis()
                viewModel.saveUserPrefs(prefs)
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = result.data as StatusResponse)
            }

            is Failure -> viewModel.handleApiFailure("getClubs", result, host)

            LoadingState -> {}
        }
    }

    /** One club of the reply, read as fetchUserClub reads the user's club; "null" strings mean no value. */
    private fun clubOf(clubObject: JSONObject): MatchDetails {
        fun text(key: String) = clubObject.optString(key).takeIf { it != "null" && it.isNotEmpty() }
        return MatchDetails(
            clubObject.getInt("Id"),
            clubObject.getString("Name"),
            clubObject.getString("Visit_StreetName"),
            clubObject.getString("Visit_Zipcode"),
            clubObject.getString("Visit_City"),
            text("Visit_State"),
            clubObject.getString("Country"),
            if (clubObject.optDouble("Latitude").isNaN()) null else clubObject.optDouble("Latitude"),
            if (clubObject.optDouble("Longitude").isNaN()) null else clubObject.optDouble("Longitude"),
            text("Phonenumber"),
            text("Email"),
            text("Website"),
            text("Facebook"),
            text("X"),
            text("Instagram"),
            text("YouTube"),
            clubObject.getString("ClubLogo"),
            clubObject.getString("Sports").split(",").toTypedArray(),
            text("Founded")?.let { LocalDate.parse(it) }
        )
    }
}
