/*
 * Registers this device with the server using the given access token and device details. The
 * platform name, OS release, manufacturer and model are read from the system rather than passed
 * in. registerResult shows loading and then the raw result. On success the timeouts are reset, and
 * a DeviceRegistration is set on the app data repository and saved through the view model. On
 * failure, a 401 leads to a new login or to setTimingState. Any other failure sets the token
 * expiry to 0 and resets the timeouts.
 */
package app.auth2

import android.os.Build
import android.util.Log
import app.animation.bodyContains
import app.animation.markStartTime
import app.animation.setTimingState
import app.data.preferences.ApiSuccess
import app.data.preferences.Failure
import app.data.preferences.LoadingState
import app.whistle.model.DeviceRegistration
import nl.lanlano.whistle.data.responses.StatusResponse

class RegisterDeviceCoroutine(
    private val viewModel: AuthViewModel,
    private val accessToken: String,
    private val osSdk: String,
    private val appVersion: String,
    private val country: String,
    private val language: String,
    private val timeZone: String,
    private val owner: MatchViewModel
) {

    suspend fun invokeSuspend() {
        Log.d(viewModel.logTag, "Register Device")
        viewModel.registerResult.value = LoadingState()
        // The arguments are positional strings, so their order must match registerNewDevice's
        // parameter order exactly.
        val result = viewModel.getDeviceRepository().registerNewDevice(
            accessToken,
            "Android",
            Build.VERSION.RELEASE,
            osSdk,
            appVersion,
            Build.MANUFACTURER,
            Build.MODEL,
            country,
            language,
            timeZone
        )
        viewModel.registerResult.value = result
        if (result is ApiSuccess) {
            viewModel.resetTimeouts()
            // The registration (the id the server gave, the OS release and app version sent) is
            // set on the repository and then saved, and only on success. checkFirebaseToken
            // compares these with the running app to decide on a new registration or an update.
            val deviceId = (result.data as StatusResponse).result?.toIntOrNull() ?: 0
            viewModel.getAppDataRepository().setDeviceRegistration(
                DeviceRegistration(
                    deviceRegistered = true,
                    deviceId = deviceId,
                    osVersion = Build.VERSION.RELEASE,
                    appVersion = appVersion,
                )
            )
            // A second DeviceRegistration with the same values is built for the saved copy.
            viewModel.saveDeviceRegistration(
                DeviceRegistration(
                    deviceRegistered = true,
                    deviceId = deviceId,
                    osVersion = Build.VERSION.RELEASE,
                    appVersion = appVersion,
                )
            )
        } else if (result is Failure) {
            Log.d(viewModel.logTag, "API error occurred registerDevice " + result.errorCode)
            // A 401 renews the login only for a signed-in user whose error body holds
            // "token_expired". Every other failure, including network errors with no code, takes
            // the else branch.
            if (result.errorCode != null && result.errorCode!! == 401) {
                if (viewModel.getAppDataRepository().appData.settings.signedIn.value && bodyContains(result.errorBody, "token_expired")) {
                    Log.d(viewModel.logTag, "Renewing signed in user access token")
                    markStartTime(viewModel.getAppDataRepository(), viewModel, true)
                    viewModel.login(owner)
                } else {
                    setTimingState(viewModel, 0L, false, owner)
                }
            } else {
                //didn't work this time
                viewModel.getAppDataRepository().setTokenExpiry(0)
                viewModel.resetTimeouts()
            }
        }
    }
}
