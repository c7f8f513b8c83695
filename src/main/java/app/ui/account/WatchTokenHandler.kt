/*
 * Consumes a code left in shareUrl and starts the watch sign-in only while divider is false. The
 * code is cleared before that check, so one arriving while divider is true is dropped.
 */
package app.ui.account

import android.util.Log
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

class WatchTokenHandler(
    val infoButton: MatchViewModel,
    val divider: MutableState<Boolean>,
    val network: MutableState<Boolean>,
    val repository: AuthViewModel,
) {
    fun handle() {
        if (infoButton.shareUrl.isNotEmpty()) {
            val code = infoButton.shareUrl
            infoButton.shareUrl = ""

            if (!divider.value) {
                Log.d("AccountDevicesScreen", "Received watch Firebase Code")
                network.value = true
                divider.value = true
                repository.signInWatch(code, infoButton)
            }
        }
    }
}
