/*
 * Applies the latest Whistle API result to the TV settings screen state. On success with an update
 * pending, it parses the settings JSON into the setting states and falls back to defaults when a
 * required value is missing. On success with a save pending, it only ends the save. On failure it
 * clears every in-progress flag, picks an error step and builds the error text. The tmp flags and
 * step are both read and reset here, so their values before the call decide which branches run,
 * and every nonzero result ends by resetting the repository UI state to status 8.
 */
package app.ui.account

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

private const val TAG = "AccountTVSettingsScreen"

fun TvSettingsLoader(
    latestWhistleApiResults: WhistleApiResults,
    tmpSettingsLoading: MutableState<Boolean>,
    tmpSettingsUpdating: MutableState<Boolean>,
    tmpSettingsStep: MutableIntState,
    reloadWhistleApiResults: MutableState<Boolean> ,
    context: Context,
    tmpSettingsSaving: MutableState<Boolean>,
    tmpSettingsLoadingError: MutableState<Boolean>,
    viewModel: AuthViewModel,
    tmpSettingsForceRedraw: MutableState<Boolean>,

    protectSettings: MutableState<Boolean>,
    settingsPin: MutableState<String>,
    useShowCards: MutableState<Boolean>,
    useShowCardCountdown: MutableState<Boolean>,
    useSoundWarning: MutableState<Boolean>,
    recommendedTemplateName: MutableState<String?>,
    recommendedTemplate: MutableState<String?>,
    refreshLinkingPin: MutableIntState,
    autoUnlink: MutableState<Boolean>,
    alwaysAskLinkingPin: MutableState<Boolean>,
    forceUnlink: MutableState<Boolean>,
    showLinkingPinOnMatch: MutableState<Boolean>,
    tickerText: MutableState<String>,

    tmpSettingsLoaded: MutableState<Boolean>,
    tmpSettingsErrorText: MutableState<String>
)  {
    // Status 0 means nothing to handle, 1 success, 2 failure
    if (latestWhistleApiResults.status != 0) {
        Log.d(
            TAG,
            "latestWhistleApiResults change!"
        )
        when (latestWhistleApiResults.status) {
            0 -> {
                Log.d(TAG, "Loading / idle")
            }

            1 -> {
                Log.d(TAG, "Success!!")

                tmpSettingsLoading.value = false

                // Settings are parsed only when an update is pending; a success that only
                // completes a save goes straight to the saving check below.
                if(tmpSettingsUpdating.value){
                    tmpSettingsForceRedraw.value = false
                    tmpSettingsUpdating.value = false
                    tmpSettingsStep.intValue = 0
                    reloadWhistleApiResults.value = false
                    Log.d(
                        TAG,
                        "Retrieving TV Settings was successful"
                    )
                    // The result must be a JSON array whose first element is read as text and
                    // parsed as the settings object, e.g. ["{\"Setting_UseShowCards\":1}"]. Parse
                    // errors here come before the try below, so that try does not catch them.
                    val jsonString =
                        latestWhistleApiResults.statusResponse!!.result
                    //Load json
                    val jsonResultArray = JSONArray(jsonString)
                    val jsonResult: JSONObject = JSONObject(jsonResultArray.getString(0))
                    // The logged copy has the PIN removed, which keeps the PIN out of the log
                    // while jsonResult itself stays intact.
                    Log.d(
                        TAG,
                        "Values ${JSONObject(jsonResult.toString()).apply { remove("Setting_SettingsPIN") }}"
                    )
                    try {
                        // Flags arrive as integers and only 1 means true, so both 0 and 2 give
                        // false.
                        protectSettings.value = jsonResult.getInt("Setting_ProtectSettings") == 1
                        try{
                            // A missing PIN becomes an empty string without triggering the full
                            // fallback below.
                            settingsPin.value = jsonResult.getString("Setting_SettingsPIN")

                        }catch (ex: JSONException){
                            settingsPin.value = ""
                        }

                        useShowCards.value =
                            jsonResult.getInt("Setting_UseShowCards") == 1
                        useShowCardCountdown.value =
                            jsonResult.getInt("Setting_UseShowCardCountdown") == 1
                        useSoundWarning.value =
                            jsonResult.getInt("Setting_UseSoundWarning") == 1
                        try{
                            // optString gives an empty string for an absent key and the text
                            // "null" for a JSON null. Only the JSON null case is turned into null,
                            // so an absent name stays "".
                            recommendedTemplateName.value = jsonResult.optString("Setting_RecommendedTemplateName")
                            if(recommendedTemplateName.value == "null"){
                                recommendedTemplateName.value = null
                            }
                            recommendedTemplate.value =  jsonResult.optString("Setting_RecommendedTemplate")
                            if(recommendedTemplate.value == "null"){
                                recommendedTemplate.value = null
                            }
                        }catch (e: Exception){
                            recommendedTemplateName.value = null
                            recommendedTemplate.value = null
                        }


                        refreshLinkingPin.intValue = jsonResult.getInt("Setting_RefreshLinkingPIN")
                        autoUnlink.value =
                            jsonResult.getInt("Setting_AutoUnlink") == 1
                        alwaysAskLinkingPin.value =
                            jsonResult.getInt("Setting_AlwaysAskLinkingPIN") == 1
                        forceUnlink.value =
                            jsonResult.getInt("Setting_ForceUnlink") == 1
                        showLinkingPinOnMatch.value =
                            jsonResult.getInt("Setting_ShowLinkingPINOnMatchScreen") == 1
                        tickerText.value =
                            jsonResult.getString("Setting_TickerText")
                    } catch (ex: Exception) {
                        //Fallback
                        protectSettings.value = false
                        // Any required key that is missing or not readable as a number lands here,
                        // and every field below is overwritten with defaults, even fields already
                        // set from the JSON. The recommended template fields are not reset here
                        // and keep whatever the inner block set.
                        settingsPin.value = ""
                        useShowCards.value =
                            true
                        useShowCardCountdown.value =
                            true
                        useSoundWarning.value =
                            true

                        refreshLinkingPin.intValue = 0
                        autoUnlink.value =
                            true //Auto unlink
                        alwaysAskLinkingPin.value =
                            false
                        forceUnlink.value =
                            true
                        showLinkingPinOnMatch.value =
                            true //Show linking pin on match screen

                        tickerText.value =
                            context.resources.getString(R.string.mobile_account_tv_settings_ticker_defaulttext)
                    }
                }



                // This is checked separately from the update branch, so a success with both flags
                // set ends both the update and the save.
                if(tmpSettingsSaving.value){
                    tmpSettingsSaving.value = false
                    tmpSettingsStep.intValue = 0
                    reloadWhistleApiResults.value = false
                }
            }

            2 -> {
                Log.d(TAG, "Failure!!")

                // A failure ends every in-progress request at once and also clears the loaded
                // flag.
                tmpSettingsForceRedraw.value = false
                reloadWhistleApiResults.value = false
                tmpSettingsUpdating.value = false
                tmpSettingsSaving.value = false
                tmpSettingsLoaded.value = false

                // tmpSettingsLoading is not cleared on failure, so it still shows whether the
                // initial load was running: true gives step 4 and false gives step 1.
                if(tmpSettingsLoading.value){
                    tmpSettingsStep.intValue = 4
                }else{
                    tmpSettingsStep.intValue = 1
                }

                // Network errors take priority, and a 401 code gives the token-expired text. Any
                // other code, such as 500, is inserted into the server-error text, and the text
                // shows "null" when errorCode is null.
                tmpSettingsErrorText.value =
                    if (latestWhistleApiResults.isNetworkError) {
                        context.getString(R.string.generic_error_network_occured)
                    } else {
                        if (latestWhistleApiResults.errorCode != null  && latestWhistleApiResults.errorCode == 401) {
                            context.getString(R.string.generic_error_network_token_expired_retry)
                        } else {
                            context.resources.getString(
                                R.string.generic_error_network_server_error,
                                latestWhistleApiResults.errorCode.toString()
                            )
                        }
                    }
                tmpSettingsLoadingError.value = true
            }
        }
        val repo = viewModel.getAppDataRepository()
        // Status 8 passes the nonzero check but matches no branch, so a later call with this value
        // only repeats this reset.
        repo.getAppData().uiState.value = WhistleApiResults(8)
    }
}
