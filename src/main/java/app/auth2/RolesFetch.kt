/*
 * Fetches the user's roles from the API and, on success, writes them to private storage, stamps
 * the refresh time in the settings and publishes a success result. On failure it publishes an
 * error result and may start a token renewal. The view model's userResult is set to LoadingState
 * before the call and to the call's result after it, so observers see both steps. All shared state
 * is reached through the view model, its repositories and the host activity.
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
import app.whistle.model.Role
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

class RolesFetch(
    private val viewModel: AccountViewModel,
    private val host: RetryAction
) {
    /**
     * Runs one fetch and, being suspend, waits for safeApiCall, so it must be called from a
     * coroutine.
     */
    suspend operator fun invoke() {
        //get roles from the API
        Log.d(viewModel.logTag, "Get roles")
        viewModel.userResult.value = LoadingState
        // Picks the language sent with the request: a default locale of exactly nl_NL gives NL,
        // while any other, such as nl_BE or en_US, gives EN.
        val loc = if (Locale.getDefault().toString() == "nl_NL") "NL" else "EN"
        val userRepository = viewModel.getUserRepository()
        val result = userRepository.safeApiCall(
            UserCheckRequest(userRepository, loc, 3)
        )

        viewModel.userResult.value = result

        //save user roles list to file
        if (result is ApiSuccess) {
            val user: Context = host.getMainActivity()
            // The response result must be a JSON array string: a null result fails the !! check
            // and invalid JSON makes the constructor throw, both before any file is written.
            val rolesJsonArray = JSONArray((result.data as StatusResponse).result!!)
            val rolesArray = ArrayList<String>()
            for (i in 0 until rolesJsonArray.length()) {
                // Each element is re-parsed as an object and must hold an integer roleid and a
                // string role, else JSONObject throws.
                val jsonRole = JSONObject(rolesJsonArray[i].toString())
                val role = Role()
                role.roleId = jsonRole.getInt("roleid")
                role.role = jsonRole.getString("role")
                // Each role is stored as its own JSON string, so the file holds a list of strings,
                // not Role objects.
                rolesArray.add(Gson().toJson(role))
            }

            var fos: FileOutputStream? = null
            var os: ObjectOutputStream? = null
            try {
                // MODE_PRIVATE replaces any earlier user_roles file with this list.
                fos = user.openFileOutput(
                    "user_roles",
                    Context.MODE_PRIVATE
                )
                os = ObjectOutputStream(fos)
                // Writes the ArrayList by Java serialization, so readers must use
                // ObjectInputStream and cast back to a list of strings.
                os.writeObject(rolesArray)
                Log.d("Util saveRoles", "Roles saved")
            } catch (e: FileNotFoundException) {
                e.printStackTrace()
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                // The streams are closed in separate try blocks, so a failure closing one still
                // lets the other close.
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

            //prefs: save refresh time to user prefs
            val prefs = viewModel.getAppDataRepository().getAppData().settings
            // The time is in milliseconds since the epoch and persists through saveUserPrefs.
            prefs.rolesLastRefreshedAt = System.currentTimeMillis()
            viewModel.saveUserPrefs(prefs)

            viewModel.getAppDataRepository().getAppData().apiResults.value =
                WhistleApiResults(1, result.data as StatusResponse)
        } else if (result is Failure) {
            Log.d(viewModel.logTag, "API error occurred getRoles " + result.errorCode)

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

                // Only a 401 from a signed-in user whose body contains token_expired starts a
                // renewal: the start time is marked and login runs again with the same host. Any
                // other 401 sets timing state 0, and other error codes stop after the timeouts
                // reset.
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
