/*
 * Runs one delayed step after a match action, as a suspend function that must be called from a
 * coroutine. If the state held in ref is true, phase is 1 and vibration is on, it sets the send
 * flag, stamps the time, messages the watch and stops after one second. Otherwise it waits one
 * second, sets startMatch and registers through viewModel.
 */
package app.sharing

import android.content.Context
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.auth.WearableClientProvider
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.common.MatchStorageUtils
import app.prefs.AppPreferences
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.delay

private class WearMessageSendJob(
    private val ref: Ref.ObjectRef<MutableState<Boolean>>,
    private val phase: Int,
    private val sendMatchIdToWearAction: MutableState<Boolean>,
    private val context: Context,
    private val viewModel: AuthViewModel,
    private val startMatch: MutableState<Boolean>,
    private val navController: AppPreferences,
    private val currentMatch: MatchViewModel,
    private val vibrationEnabled: MutableState<Boolean>,
    private val lastVibrationTime: MutableLongState,
) {

    suspend fun send() {
        // Either notify the watch and stop, or wait and then register the match.
        if (ref.element.value && phase == 1 && vibrationEnabled.value) {
            sendMatchIdToWearAction.value = true
            lastVibrationTime.longValue = System.currentTimeMillis()
            val wearableClient = WearableClientProvider.getClient(context)
            // This throws if no label is selected. The label is the node the message goes to.
            val phoneNodeId = viewModel.getAppDataRepository().appData.selectedLabel!!
            wearableClient.sendMessage(
                phoneNodeId,
                "/whistle-wear-messages",
                MatchStorageUtils.serializeIdsAndName(40521, matchId = 0, matchName = ""),
            )
            // Returning here skips setting startMatch and the registration.
            delay(1000L)
            return
        }
        delay(1000L)
        startMatch.value = true
        // This throws if password is null; the value is passed on as the token.
        val username = navController.password!!
        viewModel.registerWithToken(token = username, matchViewModel = currentMatch, matchUID = currentMatch.matchState.toString())
    }
}
