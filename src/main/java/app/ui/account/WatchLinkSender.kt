/*
 * Asks a watch to link. It sets the state to true, sends an empty message to the node on the path
 * /whistle-wear-linkwatch, and attaches success and failure listeners.
 */
package app.ui.account

import android.content.Context
import androidx.compose.runtime.MutableState
import app.auth.WearableClientProvider
import app.support.VariantDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

class WatchLinkSender(
    private val state: MutableState<Boolean>,
    private val context: Context,
    private val nodeId: String,
    private val callback: kotlinx.coroutines.CoroutineScope
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        state.value = true
        android.util.Log.d("AccountDevicesScreen", "Sending link message to watch")
        val client = WearableClientProvider.getClient(context)
        val task = client.sendMessage(nodeId, "/whistle-wear-linkwatch", null)
        // On success, the result goes to a ClickActionHandler built with 1, the callback scope and
        // the same state.
        task.addOnSuccessListener { ClickActionHandler(1, callback, state)(it) }
        task.addOnFailureListener(VariantDispatcher(kind = 1))
        // Suspends the caller for 3 s after the listeners are attached, whatever the send's
        // outcome.
        delay(3000L)
    }
}
