/*
 * Suspend body that reacts to the latest API result on the TV detail screen, run once per invoke
 * through a fresh copy made by g. On a success status it works through the pending request flags
 * in order: sync, status, PIN and unlink. In doing so it rewrites the stored device list through
 * MatchStorageUtils, fills the TvMatchViewModel fields from the status JSON and sets the dialog
 * state. On a failure status it clears every flag and picks an error message. Any non-zero result
 * is replaced with WhistleApiResults(8) once handled, and the Compose states passed in are shared
 * with the screen.
 */
package app.ui.account

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.common.MatchStorageUtils
import app.whistle.model.WhistleApiResults
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import nl.lanlano.whistle.R
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import app.prefs.AppPreferences
import app.auth2.MatchViewModel
import app.auth2.TvMatchViewModel
import app.auth2.AuthViewModel
import app.card.LinkedDevice
import app.card.Match2

// Reacts to the latest API result on the TV detail screen
class TvDetailSyncCoroutine(
    val viewModel: AppPreferences,
    val isSyncRequested: MutableState<Boolean>,
    val isRefreshing: MutableState<Boolean>,
    val tvListStore: MatchViewModel,
    val screenContext: Context,
    val isStatusRequested: MutableState<Boolean>,
    val showDialog: MutableState<Boolean>,
    val appScope: kotlinx.coroutines.CoroutineScope,
    val detailState: TvMatchViewModel,
    val lastUpdateTime: MutableLongState,
    val isPinRequested: MutableState<Boolean>,
    val isUnlinkRequested: MutableState<Boolean>,
    val repository: AuthViewModel,
    val tvId: Int,
    val selectedItem: MutableState<LinkedDevice>,
    val nameState: MutableState<String>,
    val isSuccess: MutableState<Boolean>,
    val messageState: MutableState<String>,
    val navigator: androidx.navigation.NavController,
    val uniqueCodeState: MutableState<String>,
    val buttonLabelState: MutableState<String>,
    completion: Continuation<Any?>?
) : Q4.g_2(2, completion), (Any?, Any?) -> Any? {
    /**
     * Returns a new instance with the same captured states and the given continuation, so each
     * invoke runs the body on its own copy.
     */
    override fun g(o: Any?, continuation: Continuation<Any?>): Continuation<Any?> {
        return TvDetailSyncCoroutine(
            viewModel, isSyncRequested, isRefreshing, tvListStore, screenContext, isStatusRequested, showDialog,
            appScope, detailState, lastUpdateTime, isPinRequested, isUnlinkRequested, repository, tvId,
            selectedItem, nameState, isSuccess, messageState, navigator, uniqueCodeState, buttonLabelState,
            continuation
        )
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: Any?, completion: Any?): Any? {
        val coroutine = g(scope as CoroutineScope, completion as Continuation<Any?>) as TvDetailSyncCoroutine
        coroutine.j(Unit)
        return Unit
    }

    /**
     * All four success branches are checked in one pass, so several flags set at once are all
     * handled against the same result.
     */
    override fun j(o: Any?): Any? {
        // A zero status leaves everything untouched, including the reset at the end.
        if (viewModel.uiState.value.status != 0) {
            Log.d("AccountTVDetailScreen", "latestWhistleApiResults change!")

            when (viewModel.uiState.value.status) {
                0 -> {
                    Log.d("AccountTVDetailScreen", "Loading / idle")
                }

                1 -> {
                    // Success
                    Log.d("AccountTVDetailScreen", "Success!!")
                    // Reloads devices from tvListStore.mainActivity but saves through
                    // screenContext; the matching device is renamed only when the selected item's
                    // name is non-empty.
                    if (isSyncRequested.value) {
                        isSyncRequested.value = false
                        isRefreshing.value = false
                        val list = MatchStorageUtils.parseDevicesJson(MatchStorageUtils.loadDevicesJson(tvListStore.mainActivity))
                        list.forEach { tva ->
                            if (tva.deviceId == tvId && selectedItem.value.name.length > 0) {
                                tva.name = nameState.value
                            }
                        }
                        val arrayListOf = MatchStorageUtils.devicesToJson(list)
                        MatchStorageUtils.saveDevices(screenContext, arrayListOf)
                    }
                    if (isStatusRequested.value) {
                        isStatusRequested.value = false
                        isRefreshing.value = false
                        Log.d("AccountTVDetailScreen", "Retrieving TV Status was successful")

                        // statusResponse is force-unwrapped here and below, so a null response
                        // throws NullPointerException; a result of "-1" takes the signed-out path.
                        if (viewModel.uiState.value.statusResponse!!.result == "-1") {
                            val list2 = MatchStorageUtils.parseDevicesJson(MatchStorageUtils.loadDevicesJson(tvListStore.mainActivity))
                            val iterator: Iterator<LinkedDevice> = list2.iterator()
                            // i2 ends as the index of the last device whose id equals tvId; for
                            // ids [3, 7, 7] and tvId 7 it ends at 2, so only that entry is
                            // removed, and with no match the list is saved unchanged.
                            var i = 0
                            var i2 = -1
                            while (iterator.hasNext()) {
                                var it = iterator.next()
                                if (it.deviceId == tvId) {
                                    i2 = i
                                }
                                i++
                            }
                            if (i2 >= 0) {
                                list2.removeAt(i2)
                            }
                            val arrayListOf3 = MatchStorageUtils.devicesToJson(list2)
                            MatchStorageUtils.saveDevices(screenContext, arrayListOf3)
                            isSuccess.value = false
                            messageState.value =
                                screenContext.getString(R.string.mobile_account_tv_detail_tv_signed_out)
                            showDialog.value = true
                            // Starts TvSignedOutCoroutine on appScope with the navigator after the
                            // signed-out dialog state is set.
                            f5.x_2.i(appScope, null, TvSignedOutCoroutine(navigator, null), 3)
                        } else {
                            // Any other result is parsed as a JSON array whose element at index
                            // length minus length, which is 0, is itself a JSON string parsed into
                            // an object; an empty array makes getString throw a JSONException that
                            // this method does not catch.
                            val jSONArray = JSONArray(viewModel.uiState.value.statusResponse!!.result)
                            val jSONObject =
                                JSONObject(jSONArray.getString(jSONArray.length() - jSONArray.length()))
                            Log.d("AccountTVDetailScreen", "Values $jSONObject")
                            // The name is replaced and persisted only when "Name" is non-empty and
                            // differs from the current name.
                            if (jSONObject.optString("Name") != "" && jSONObject.getString("Name") != nameState.value) {
                                nameState.value = jSONObject.getString("Name")
                                val list3 = MatchStorageUtils.parseDevicesJson(MatchStorageUtils.loadDevicesJson(tvListStore.mainActivity))
                                val iterator2: Iterator<LinkedDevice> = list3.iterator()
                                while (iterator2.hasNext()) {
                                    val next2 = iterator2.next()
                                    if (next2.deviceId == tvId) {
                                        next2.name = nameState.value
                                    }
                                }
                                val arrayListOf4 = MatchStorageUtils.devicesToJson(list3)
                                MatchStorageUtils.saveDevices(screenContext, arrayListOf4)
                            }
                            // "UniqueCode" is assigned before "Status" is read, so a missing
                            // Status keeps the new code but the old team code.
                            try {
                                uniqueCodeState.value = jSONObject.getString("UniqueCode")
                                detailState.teamCode.value = jSONObject.getString("Status")

                                // A missing PIN clears the stored one
                                try {
                                    detailState.retryCode.value = jSONObject.getString("PIN")
                                } catch (exception: JSONException) {
                                    detailState.retryCode.value = ""
                                }

                            } catch (exception2: java.lang.Exception) {
                                // Missing fields leave the previous values in place
                            }
                            // If any field in this block is missing or not an int, the catch
                            // overwrites all of them with defaults, even values already set,
                            // including a ticker text that was just read.
                            try {
                                detailState.pinDigits.value = jSONObject.getString("MatchCode")
                                detailState.searchQuery.value = jSONObject.getString("MatchData")
                                if (jSONObject.optString("Setting_TickerText") != "") {
                                    detailState.lastMessage.value = jSONObject.getString("Setting_TickerText")
                                }
                                detailState.isRefreshing.value =
                                    jSONObject.getInt("Setting_ShowLinkingPINOnMatchScreen") == 1
                                detailState.showHome.value = jSONObject.getInt("Setting_UseShowCards") == 1
                                detailState.showAway.value =
                                    jSONObject.getInt("Setting_UseShowCardCountDown") == 1
                            } catch (exception3: java.lang.Exception) {
                                detailState.pinDigits.value = ""
                                detailState.searchQuery.value = ""
                                detailState.isRefreshing.value = true
                                detailState.showHome.value = true
                                detailState.showAway.value = true
                                detailState.lastMessage.value =
                                    screenContext.getResources().getString(
                                        R.string.mobile_account_tv_settings_ticker_defaulttext
                                    )
                            }
                            // "A" as the current team code offers unlink; any other value offers
                            // link.
                            buttonLabelState.value = if (detailState.currentTeamCode() == "A") {
                                screenContext.getString(R.string.mobile_account_tv_detail_button_unlink_label)
                            } else {
                                screenContext.getString(R.string.mobile_account_tv_detail_button_link_label)
                            }
                            lastUpdateTime.longValue = System.currentTimeMillis()
                            // A match is built only from non-empty data other than the literal
                            // "null", and it is reset when the team code is "I" or "null".
                            if (detailState.searchQuery.value.length != 0 && detailState.searchQuery.value != "null") {
                                val createMatchObject: Match2 =
                                    MatchStorageUtils.jsonToMatch(screenContext, detailState.searchQuery.value)
                                if (detailState.currentTeamCode() == "I" || detailState.currentTeamCode() == "null") {
                                    createMatchObject.reset()
                                }
                                createMatchObject.isFromTv = true
                                detailState.matchState = createMatchObject
                            }
                        }
                    }
                    // The PIN request runs on Dispatchers.IO and receives isStatusRequested so it
                    // can affect later status handling.
                    if (isPinRequested.value) {
                        isPinRequested.value = false
                        f5.x_2.i(
                            appScope, kotlinx.coroutines.Dispatchers.IO, TvPinRequestCoroutine(
                                isStatusRequested, repository, tvListStore, tvId, null
                            ), 2
                        )
                    }
                    if (isUnlinkRequested.value) {
                        isUnlinkRequested.value = false
                        isRefreshing.value = false

                        // Only a result of "1" shows the success dialog, but either way the status
                        // flag is raised after the status branch above has already run. That
                        // request is therefore handled on a later success result.
                        if (viewModel.uiState.value.statusResponse!!.result == "1") {
                            isSuccess.value = true
                            messageState.value = screenContext.getResources().getString(
                                R.string.mobile_account_tv_detail_unlink_success_message
                            )
                            showDialog.value = true
                        }
                        isStatusRequested.value = true
                        isRefreshing.value = true
                        repository.setPlayerCount(tvListStore, tvId)
                    }
                }

                2 -> {
                    // Failure
                    Log.d("AccountTVDetailScreen", "Failure!!")

                    // Failure clears every pending flag, so a retry has to set them again.
                    isRefreshing.value = false
                    isSyncRequested.value = false
                    isStatusRequested.value = false
                    isPinRequested.value = false
                    isUnlinkRequested.value = false
                    isSuccess.value = false
                    // A network error wins over the error code; 401 gets the expired-token text,
                    // and any other code, for example 500, is formatted into the server-error
                    // string as "500".
                    messageState.value = if (viewModel.uiState.value.isNetworkError) {
                        screenContext.getString(R.string.generic_error_network_occured)
                    } else if (viewModel.uiState.value.errorCode == 401) {
                        screenContext.getString(R.string.generic_error_network_token_expired_retry)
                    } else {
                        screenContext.getResources().getString(
                            R.string.generic_error_network_server_error,
                            viewModel.uiState.value.errorCode.toString()
                        )
                    }
                    showDialog.value = true
                }
            }

            // Replaces the handled result so the same value is not processed again.
            viewModel.uiState.value = WhistleApiResults(8)
        }

        return Unit
    }
}
