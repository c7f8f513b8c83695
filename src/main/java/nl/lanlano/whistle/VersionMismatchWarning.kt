package nl.lanlano.whistle

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.LocalContext
import androidx.localbroadcastmanager.content.LocalBroadcastManager

/**
 * The receiver of the local broadcast "/whistle-fcm-local-matchupdate" MobileFirebaseMessagingService
 * sends when a pushed match of the followed match has another format version than this app's
 * (action VERSIONMISMATCHNEWER or VERSIONMISMATCHOLDER): the warning shows in the activity's
 * message dialog, where MatchUpdateCoroutine shows a reset or unlink by the referee.
 */
@Composable
fun VersionMismatchWarning(showDialog: MutableState<Boolean>, isSuccess: MutableState<Boolean>, message: MutableState<String>) {
    val context = LocalContext.current
    DisposableEffect(context) {
        val receiver = object : BroadcastReceiver() {
            override fun onReceive(receiverContext: Context, intent: Intent) {
                message.value = context.getString(
                    if (intent.getStringExtra("action") == "VERSIONMISMATCHNEWER") R.string.mobile_match_message_version_mismatch_newer
                    else R.string.mobile_match_message_version_mismatch_older
                )
                isSuccess.value = false
                showDialog.value = true
            }
        }
        val broadcasts = LocalBroadcastManager.getInstance(context)
        broadcasts.registerReceiver(receiver, IntentFilter("/whistle-fcm-local-matchupdate"))
        onDispose { broadcasts.unregisterReceiver(receiver) }
    }
}
