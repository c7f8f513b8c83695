/*
 * Sends the device's OS release, model, SDK level, app version, country, language and time zone to
 * the device repository. The OS release and model come from android.os.Build, not from the caller.
 * The result goes to registerResult, and whistleApiResults is not touched. On success a
 * DeviceRegistration is built, marked registered, with the stored deviceId, the current OS release
 * and the new app version. It is written to appDataRepository and passed to
 * saveDeviceRegistration. Failures other than 401 set the token expiry to 0 and reset timeouts,
 * while a 401 goes to renewal or setTimingState.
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
import java.net.HttpURLConnection

/**
 * Updates the device registration. On success, it stores a DeviceRegistration holding only
 * appVersion.
 */
suspend fun updateRegisteredDeviceCoroutine(
    accountViewModel: AccountViewModel,
    bearerToken: String,
    osSdk: String,
    appVersion: String,
    country: String,
    language: String,
    timeZone: String,
    onSignInWithPassKey: RetryAction
) {
    Log.d(accountViewModel.logTag,"Update registered device")
    accountViewModel.registerResult.postValue(LoadingState.Loading)
    // updateRegisteredDevice is called directly rather than through safeApiCall, yet its result is
    // still matched as LoadingState, ApiSuccess or Failure.
    val apiResult = accountViewModel.deviceRepository.updateRegisteredDevice(
        bearerToken,
        Build.VERSION.RELEASE,
        osSdk,
        appVersion,
        Build.MODEL,
        country,
        language,
        timeZone
    )
    accountViewModel.registerResult.setValue(apiResult)
    when (apiResult) {
        LoadingState -> {}
        is ApiSuccess -> {
            accountViewModel.resetTimeouts(false)
            // The id stays the one the first registration gave.
            val deviceRegistration = DeviceRegistration(deviceRegistered = true, deviceId = accountViewModel.appDataRepository.deviceRegistration.deviceId,
                osVersion = Build.VERSION.RELEASE, appVersion = appVersion)
            accountViewModel.appDataRepository.setDeviceRegistration(deviceRegistration)
            // Both calls receive this one instance, so the repository value and the saved one
            // agree.
            accountViewModel.saveDeviceRegistration(deviceRegistration)
        }

        is Failure -> {
            Log.d(accountViewModel.logTag, "API error occurred updateRegisteredDevice " + apiResult.errorCode)
            when (apiResult.errorCode) {
                HttpURLConnection.HTTP_UNAUTHORIZED -> {
                    val isSignedIn = accountViewModel.appDataRepository.getAppData().settings.signedIn.value
                    // Renewal needs both a signed-in state and token_expired in the body;
                    // otherwise setTimingState is called with 0 and false.
                    if (isSignedIn && bodyContains(apiResult.errorBody, "token_expired")) {
                        Log.d(accountViewModel.logTag, "Renewing signed in user access token")
                        markStartTime(accountViewModel.appDataRepository, accountViewModel, true)
                        accountViewModel.login(onSignInWithPassKey)
                    } else {
                        setTimingState(accountViewModel, 0, false, onSignInWithPassKey)
                    }
                }

                else -> {
                    // Any non-401 code, a null one included, sets the token expiry to 0 before
                    // resetTimeouts; a 401 leaves it unchanged.
                    accountViewModel.appDataRepository.setTokenExpiry(0)
                    accountViewModel.resetTimeouts(false)
                }
            }
        }
    }
}
