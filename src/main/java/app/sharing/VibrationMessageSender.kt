/*
 * Waits one second and then takes one of two paths. When both vibration flags are set and mode is
 * 1, it messages the selected wearable node. Otherwise it registers with the stored password as
 * token, if there is one.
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
import kotlinx.coroutines.delay
import kotlin.jvm.internal.Ref

class VibrationMessageSender(
    val mode: Int,
    val settings: AppPreferences,
    val viewModel: AuthViewModel,
    val btnPressed: MatchViewModel,
    val context: Context,
    val whistleStateSend: MutableLongState,
    val leftButton: MutableState<Boolean>,
    val showMessageSent: MutableState<Boolean>,
    val vibrationDuringPauseLocal: MutableState<Boolean>,
    val vibrationDuringPause: Ref.ObjectRef<MutableState<Boolean>>
) {

    suspend fun send() {
        // All three conditions must hold, and the shared flag is read through the Ref on every
        // call. If any is false, control falls through to the token path.
        if (vibrationDuringPause.element.value && mode == 1 && vibrationDuringPauseLocal.value) {
            leftButton.value = true
            val now = System.currentTimeMillis()
            whistleStateSend.longValue = now
            val wearableClient = WearableClientProvider.getClient(context)
            // The !! throws when no label is selected, after leftButton and the timestamp are
            // already set, so no message is sent.
            val nodesMin = viewModel.getAppDataRepository().appData.selectedLabel!!
            wearableClient.sendMessage(
                nodesMin,
                "/whistle-wear-messages",
                MatchStorageUtils.serializeIdsAndName(40521, 0, "")
            )
            // The wearable path also waits one second, then returns without registering.
            delay(1000L)
            return
        }

        delay(1000L)

        if (settings.password != null) {
            showMessageSent.value = true
            viewModel.registerWithToken(
                matchViewModel = btnPressed,
                token = settings.password!!,
                matchUID = btnPressed.matchState.toString()
            )
        }
    }
}
