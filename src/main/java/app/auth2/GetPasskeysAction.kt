package app.auth2

import android.util.Log
import app.match.ui.ClubUtils
import app.match.ui.DateDeserializer
import com.google.gson.GsonBuilder
import java.time.LocalDateTime
import org.json.JSONArray
import nl.lanlano.whistle.data.responses.Passkey
import app.data.preferences.AccountRequest
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.ApiStatus
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.data.responses.StatusResponse

/**
 * Loads the user's passkeys (AuthViewModel.loadMatches launches it) into appData.pendingSession,
 * the list the account security screen shows, and the file user_passkey_info, and reports the
 * result on userResult and uiState.
 */
class GetPasskeysAction(
    private val viewModel: AuthViewModel,
    private val host: MatchViewModel
) {
    suspend operator fun invoke() {
        Log.d(viewModel.logTag, "Get passkeys")
        viewModel.userResult.value = LoadingState
        val result = viewModel.getUserRepository().safeApiCall(AccountRequest(viewModel.getUserRepository(), 1))
        viewModel.userResult.value = result
        when (result) {
            is ApiSuccess -> {
                viewModel.resetTimeouts(false)
                // result is a JSON array of {credentialID, lastupdate, devicemodel}; the time is
                // read as the local time it names.
                val gson = GsonBuilder().registerTypeAdapter(LocalDateTime::class.java, DateDeserializer(1)).create()
                val stored = JSONArray((result.data as StatusResponse).result ?: "[]")
                val passkeys = ArrayList<Passkey>()
                for (i in 0 until stored.length()) passkeys.add(gson.fromJson(stored[i].toString(), Passkey::class.java))
                // Replaced in place, so a screen showing the list recomposes.
                viewModel.getAppDataRepository().getAppData().pendingSession.clear()
                viewModel.getAppDataRepository().getAppData().pendingSession.addAll(passkeys)
                ClubUtils.savePasskeys(host.mainActivity, passkeys)
                viewModel.getAppDataRepository().getAppData().uiState.value =
                    WhistleApiResults(status = ApiStatus.SUCCESS, statusResponse = result.data as StatusResponse)
            }

            is Failure -> viewModel.handleApiFailure("getPasskeys", result, host)

            LoadingState -> {}
        }
    }
}
