/*
 * Fetches the list of sports, writes it to private storage as JSON strings, caches a sorted copy
 * on a second view model and derives the club filter's default sport from the user's sport.
 * Loading state and the call's result go to viewModel.userResult, while the cached list goes to
 * userViewModel, which may be the same instance or another. On failure it publishes an error
 * result and may renew the access token in the same way as the roles fetch.
 */
package app.auth2

import android.content.Context
import android.util.Log
import app.animation.bodyContains
import app.animation.markStartTime
import app.animation.setTimingState
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.data.preferences.UserCheckRequest
import app.match.ui.SortComparator
import app.whistle.model.Sport
import app.whistle.model.WhistleApiResults
import com.google.gson.Gson
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import java.util.ArrayList
import java.util.Locale
import nl.lanlano.whistle.data.responses.StatusResponse
import org.json.JSONArray
import org.json.JSONObject

class SportsFetch(
    private val viewModel: AccountViewModel,
    private val userViewModel: AccountViewModel,
    private val host: RetryAction
) {
    suspend operator fun invoke() {
        //get sports from the API
        Log.d(viewModel.logTag, "Get sports")
        viewModel.userResult.value = LoadingState
        // Only a default locale of exactly nl_NL sends NL, while nl_BE or en_GB send EN.
        val loc = if (Locale.getDefault().toString() == "nl_NL") "NL" else "EN"
        val userRepository = viewModel.getUserRepository()
        val result = userRepository.safeApiCall(
            UserCheckRequest(userRepository, loc, 0)
        )

        viewModel.userResult.value = result

        //save sports list to file
        if (result is ApiSuccess) {
            val user: Context = host.getMainActivity()
            // A null or non-array result throws here, before any file or cache changes.
            val sportsJsonArray = JSONArray((result.data as StatusResponse).result!!)
            val sportsArray: ArrayList<String> = arrayListOf()
            // Two views of the same data are built: JSON strings for the file and Sport objects
            // for the cache.
            val sportsList: ArrayList<Sport> = arrayListOf()
            for (i in 0 until sportsJsonArray.length()) {
                val jsonSport = JSONObject(sportsJsonArray[i].toString())
                val sport = Sport()
                sport.sportId = jsonSport.getInt("sportid")
                sport.sport = jsonSport.getString("sport")

                sportsArray.add(Gson().toJson(sport))
                sportsList.add(sport)
            }
            // Only the object list is sorted, so the file keeps the API's order. Lists with zero
            // or one entry are left as they are.
            if (sportsList.size > 1) sportsList.sortWith(
                SortComparator(4)
            )

            var fos: FileOutputStream? = null
            var os: ObjectOutputStream? = null
            try {
                // MODE_PRIVATE overwrites any earlier user_sports file.
                fos = user.openFileOutput(
                    "user_sports",
                    Context.MODE_PRIVATE
                )
                os = ObjectOutputStream(fos)
                // Uses Java serialization of an ArrayList of JSON strings, so readers need
                // ObjectInputStream and a cast.
                os.writeObject(sportsArray)
                Log.d("Util saveSports", "Sports saved")
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // Separate try blocks let fos close even if closing os throws.
                try {
                    os?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                try {
                    fos?.close()
                } catch (e: IOException) {
                    e.printStackTrace()
                }
            }

            // The cache is replaced even when the API returns no sports.
            userViewModel.cachedItems = sportsList

            //prefs: save to user prefs
            val prefs = viewModel.getAppDataRepository().getAppData().settings
            //select default sport in club list
            var selectedSportId = 1
            // With no sports, clubFilterSportId is left unchanged. Otherwise it is 1 when the user
            // has no sport or no cached sport name equals user.sport, or else the id of the cached
            // sport whose name equals user.sport. The user must be set here.
            if (userViewModel.cachedItems.isNotEmpty()) {
                if (viewModel.getAppDataRepository().user.sport != null) {
                    selectedSportId =
                        userViewModel.cachedItems.firstOrNull {
                            // Names must match exactly, and with duplicate names the first entry
                            // in sorted order wins. For example, user.sport Hockey with cached
                            // entries Football id 1 and Hockey id 3 gives 3, while Tennis falls
                            // back to 1.
                            it.sport == viewModel.getAppDataRepository().user.sport
                        }?.sportId ?: selectedSportId
                }
                prefs.clubFilterSportId = selectedSportId
            }
            // The refresh time is stamped on every success, even when there are no sports.
            prefs.sportsLastRefreshedAt = System.currentTimeMillis()
            viewModel.saveUserPrefs(prefs)

            viewModel.getAppDataRepository().getAppData().apiResults.value =
                WhistleApiResults(1, result.data as StatusResponse)
        } else if (result is Failure) {
            Log.d(viewModel.logTag, "API error occurred getSports " + result.errorCode)

            viewModel.getAppDataRepository().getAppData().apiResults.value =
                WhistleApiResults(
                    2,
                    isNetworkError = result.isNetworkError,
                    errorCode = result.errorCode,
                    errorBody = result.errorBody
                )

            //reset timeouts
            viewModel.resetTimeouts(false)

            //unauthorized: renew the token if it expired
            if (result.errorCode != null && result.errorCode!! == 401) {

                // Renewal runs only for a 401 from a signed-in user whose body holds
                // token_expired, and any other 401 sets timing state 0.
                if (viewModel.getAppDataRepository().getAppData().settings.signedIn.value && bodyContains(
                        result.errorBody,
                        "token_expired"
                    )
                ) {
                    Log.d(viewModel.logTag, "Renewing signed in user access token")
                    markStartTime(viewModel.getAppDataRepository(), viewModel, true)
                    viewModel.login(host)
                } else {
                    //Can't renew token
                    setTimingState(viewModel, 0, false, host)
                }
            }
        }
    }
}
