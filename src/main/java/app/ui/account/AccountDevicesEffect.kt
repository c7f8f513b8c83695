/*
 * Turns each new account API result into state for the linked-devices screen. A status of 2 clears
 * every pending request flag and builds an error message. A status of 1 is routed by whichever
 * request flags are set: isLinking, removeDeviceRequested, linkRequested, signInTvRequested and
 * signInWatchRequested. These checks are separate ifs, so one result can go through several
 * branches, and each branch resets its own flag before doing its work. Once handled, the shared
 * apiResults value is replaced with an empty WhistleApiResults.
 */
package app.ui.account

import android.content.Context
import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.common.MatchStorageUtils
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.card.LinkedDevice
import app.prefs.AppPreferences
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.R
import nl.lanlano.whistle.data.responses.StatusResponse

@Suppress("KotlinConstantConditions")
@Composable
internal fun HandleDevicesApiResult(
    appPreferencesViewModel: AppPreferences,
    accountRepository: AuthViewModel,
    linkedDeviceViewModel: MatchViewModel,
    context: Context,
    devices: SnapshotStateList<LinkedDevice>,
    isWaitingForResponse: MutableState<Boolean>,
    isLinking: MutableState<Boolean>,
    removeDeviceRequested: MutableState<Boolean>,
    selectedDeviceIndex: MutableIntState,
    linkRequested: MutableState<Boolean>,
    signInTvRequested: MutableState<Boolean>,
    signInWatchRequested: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    showErrorDialog: MutableState<Boolean>,
    showLoading: MutableState<Boolean>,
    screenLoading: MutableState<Boolean>,
    loginCodeTitle: MutableState<String>,
    loginCodeCode1: MutableState<String>,
    loginCodeCode2: MutableState<String>,
    showEnterLoginCodeDialog: MutableState<Boolean>,
    pinRetryCount: MutableIntState,
) {
    // Reading the state here keys the effect below on each new result.
    val latestWhistleApiResults = appPreferencesViewModel.uiState

    // Runs again whenever the collected result changes. The branches read uiState.value rather
    // than the collected value, and a status of 0 does nothing.
    LaunchedEffect(latestWhistleApiResults.value) {
        // Status: 0 = idle, 1 = success, 2 = failure
        if (appPreferencesViewModel.uiState.value.status != 0) {
            Log.d("AccountDevicesScreen", "latestWhistleApiResults change!")

            when (appPreferencesViewModel.uiState.value.status) {
                0 -> {
                    Log.d("AccountDevicesScreen", "Loading / idle")
                }

                2 -> {
                    Log.d("AccountDevicesScreen", "Failure!!")
                    // A failure ends whatever request was pending. Every request flag is cleared
                    // so that a later success result cannot run a branch meant for the request
                    // that failed.
                    isWaitingForResponse.value = false
                    showLoading.value = false
                    isLinking.value = false
                    removeDeviceRequested.value = false
                    linkRequested.value = false
                    signInTvRequested.value = false
                    signInWatchRequested.value = false
                    MatchStorageUtils.setBooleanState(screenLoading, false)
                    // A network error takes precedence, then 401. Any other code goes into the
                    // server-error string, so errorCode 500 is formatted as "500".
                    errorMessage.value = if(appPreferencesViewModel.uiState.value.isNetworkError)
                        context.getString(R.string.generic_error_network_occured)
                    else {
                        if (appPreferencesViewModel.uiState.value.errorCode == 401)
                            context.getString(R.string.generic_error_network_token_expired_retry)
                        else
                            context.resources.getString(R.string.generic_error_network_server_error,"${appPreferencesViewModel.uiState.value.errorCode}")
                    }

                    showErrorDialog.value = true
                }

                1 -> {
                    Log.d("AccountDevicesScreen", "Success!!")
                    isWaitingForResponse.value = false
                    // This branch comes before the sign-in branches, which set isLinking to true
                    // again. Because of that order, the next success result is parsed as the
                    // device list, not this one.
                    if (isLinking.value) {
                        isLinking.value = false
                        showLoading.value = false
                        // A success while linking must carry a statusResponse, or the !! throws. A
                        // null result is parsed as an empty string.
                        val statusResponse: StatusResponse = appPreferencesViewModel.uiState.value.statusResponse!!
                        val jsonResponse = statusResponse.result ?: ""
                        val linkedDevices = MatchStorageUtils.parseDevicesJson(jsonResponse)
                        // The list is replaced rather than merged, so devices that are no longer
                        // returned disappear from the screen.
                        devices.clear()
                        for (device in linkedDevices) {
                            // Prevent to prompt to link THIS device as a device to this account...
                            if (device.deviceId != appPreferencesViewModel.deviceRegistration.value.deviceId)
                                devices.add(device)
                        }
                    }
                    if (removeDeviceRequested.value) {
                        removeDeviceRequested.value = false
                        // selectedDeviceIndex must still point into devices. removeAt throws if it
                        // is out of range.
                        devices.removeAt(selectedDeviceIndex.intValue)
                        // The remaining entries are copied into a plain list and saved, so stored
                        // devices match the screen after the removal.
                        val deviceList: MutableList<LinkedDevice> = ArrayList()
                        for (device in devices) {
                            deviceList.add(
                                device
                            )
                        }
                        MatchStorageUtils.saveDevices(
                            context,
                            MatchStorageUtils.devicesToJson(deviceList)
                        )
                    }
                    if (linkRequested.value) {
                        linkRequested.value = false

                        val statusResponse: StatusResponse = appPreferencesViewModel.uiState.value.statusResponse!!
                        // A non-blank error string means the link call was refused. Otherwise
                        // result holds the login codes.
                        if (!statusResponse.error.isNullOrBlank()) {
                            MatchStorageUtils.setBooleanState(screenLoading, false)
                            // The error string must parse as an integer, or toInt throws. Only -1,
                            // -4 and -2 set a message. For any other code errorMessage keeps its
                            // previous text, but the dialog still opens.
                            when(appPreferencesViewModel.uiState.value.statusResponse!!.error!!.toInt()){
                                -1 -> { /* TV Already connected */
                                    errorMessage.value = context.resources.getString(R.string.mobile_account_devices_signintv_failed_already_linked)
                                }
                                -4 -> { /* LoginCode not found */
                                    errorMessage.value = context.resources.getString(R.string.mobile_account_devices_signintv_failed_not_found)
                                }
                                -2 -> { /* Pin Protected */
                                    // A PIN-protected refusal resets the retry allowance to 5
                                    // attempts.
                                    pinRetryCount.intValue = 5
                                    errorMessage.value = context.resources.getString(R.string.mobile_account_devices_signintv_failed_pin_protected)
                                }
                            }
                            showErrorDialog.value = true
                        } else {
                            loginCodeTitle.value = context.getString(R.string.mobile_account_devices_signintv_enterlogincode_title)
                            // The result is split on commas, and the second and third fields are
                            // used, at indexes 1 and 2.
                            val parts = appPreferencesViewModel.uiState.value.statusResponse!!.result!!.split(",")
                            // Keeps the last 32 characters of the second field and the last 8 of
                            // the third. A 40-character field gives substring(8, 40). Shorter
                            // fields make substring throw.
                            loginCodeCode1.value = parts[1].substring(parts[1].length - 32, parts[1].length)
                            loginCodeCode2.value = parts[2].substring(parts[2].length - 8, parts[2].length)
                            showEnterLoginCodeDialog.value = true
                        }
                    }
                    // On TV sign-in success, isLinking and isWaitingForResponse are set and
                    // loadTemplates is called. The next success result this effect sees is then
                    // handled by the isLinking branch above.
                    if (signInTvRequested.value) {
                        signInTvRequested.value = false

                        val statusResponse: StatusResponse = appPreferencesViewModel.uiState.value.statusResponse!!
                        if (!statusResponse.error.isNullOrBlank()) {
                            errorMessage.value = context.resources.getString(R.string.mobile_account_devices_signintv_failed_already_linked)
                            MatchStorageUtils.setBooleanState(screenLoading, false)
                        } else {
                            isWaitingForResponse.value = true
                            isLinking.value = true
                            accountRepository.loadTemplates(linkedDeviceViewModel)
                            MatchStorageUtils.setBooleanState(screenLoading, true)
                            errorMessage.value = context.resources.getString(R.string.mobile_account_devices_signintv_success)
                        }
                        // The error dialog is also used for success messages, so it opens on both
                        // outcomes.
                        showErrorDialog.value = true
                    }
                    if (signInWatchRequested.value) {
                        signInWatchRequested.value = false

                        val statusResponse: StatusResponse = appPreferencesViewModel.uiState.value.statusResponse!!
                        // Only the result strings "-1" and "1" are handled. Any other value leaves
                        // errorMessage unchanged, but the dialog below still opens.
                        when(statusResponse.result){
                            "-1"->{ /* Watch Already connected */
                                MatchStorageUtils.setBooleanState(screenLoading, false)
                                errorMessage.value = context.resources.getString(R.string.mobile_account_devices_signinwatch_failed_already_linked)
                            }
                            "1"->{
                                isLinking.value = true
                                isWaitingForResponse.value = true
                                accountRepository.loadTemplates(linkedDeviceViewModel)
                                MatchStorageUtils.setBooleanState(screenLoading, true)
                                errorMessage.value = context.resources.getString(R.string.mobile_account_devices_signinwatch_success)
                            }
                        }
                        showErrorDialog.value = true
                    }
                }
            }
            // Mark the result as consumed
            accountRepository.getAppDataRepository().getAppData().apiResults.value = WhistleApiResults()
        }
    }
}
