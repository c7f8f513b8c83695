/*
 * Decides what a share action does when run: with a non-null appData.selectedLabel, position 0 and
 * sharingMatch false it fills the shared states with a start-from-watch question, otherwise it
 * marks infusionLog and calls registerWithToken.
 */
package app.sharing

import android.content.Context

import androidx.compose.runtime.MutableState

import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences

class WearShareStarter(
    val authViewModel: AuthViewModel,
    val position: Int,
    val account: AppPreferences,
    val element: MutableState<Int>,
    val securityModel: MutableState<String>,
    val context: Context,
    val pumpType: MutableState<Boolean>,
    val pumpHost: MutableState<Boolean>,
    val infusionLog: MutableState<Boolean>,
    val deviceId: MatchViewModel
) : Function0<Unit> {
    override fun invoke() {
        val wearNodeId = authViewModel.getAppDataRepository().appData.selectedLabel
        // With a linked watch, first ask whether sharing should start from the watch.
        if (wearNodeId != null && position == 0 && !account.session.value.sharingMatch) {
            element.value = 2
            val dummy = nl.lanlano.whistle.R.string.mobile_wear_communication_question_start_sharing_from_watch
            val text = androidx.compose.ui.platform.K_2.i(dummy, context, "getString(...)")
            securityModel.value = text
            pumpType.value = false
            pumpHost.value = true
        } else {
            infusionLog.value = true
            // The !! throws a NullPointerException when no password is stored, after infusionLog
            // has already been set to true and before registerWithToken runs.
            val prefs = account.password!!
            val auth_tag = deviceId.matchState.toString()
            authViewModel.registerWithToken(deviceId, prefs, auth_tag)
        }
    }
}
