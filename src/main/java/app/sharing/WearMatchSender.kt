/*
 * Pushes the current match to a wearable node and then resets the sending flag. The match's
 * toString() text is written through ObjectOutputStream, so the payload is a Java-serialized
 * String that a receiver must read back with ObjectInputStream. The message goes to the node id
 * stored as selectedLabel, on the path /whistle-wear-pushmatch. A success launches
 * PushSnackbarCoroutine on the sender scope.
 */
package app.sharing

import android.content.Context
import androidx.compose.material3.U4_2
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * Sends the current match, serialized as its string form, to the connected watch and
 * clears the sending flag after a fixed wait.
 */
class WearMatchSender(
    val context: Context,
    val matchRepository: AuthViewModel,
    val matchState: MatchViewModel,
    val sender: CoroutineScope,
    val resultHandler: U4_2,
    val isSending: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val messageClient = com.google.android.gms.wearable.Wearable.getMessageClient(context)
        // Because of !!, a null selectedLabel throws NullPointerException before anything is sent.
        val nodeId = matchRepository.getAppDataRepository().appData.selectedLabel!!
        val match = matchState.currentMatch
        // bytes stays empty if serialization fails, and the send below still runs with that
        // zero-length payload.
        var bytes = ByteArray(0)
        val bos = ByteArrayOutputStream()
        try {
            val out = ObjectOutputStream(bos)
            out.writeObject(match.toString())
            out.flush()
            bytes = bos.toByteArray()
        } catch (ie: IOException) {
            ie.printStackTrace()
        } finally {
            try {
                bos.close()
            } catch (ie: IOException) {
                // ignore close exception here
            }
        }

        val sendTask = messageClient.sendMessage(nodeId, "/whistle-wear-pushmatch", bytes)
        val sendDataCallback = { _: Int -> sender.launch(block = PushSnackbarCoroutine(resultHandler, context)) }
        sendTask.addOnSuccessListener { result -> sendDataCallback.invoke(result) }
        sendTask.addOnFailureListener { }
        // isSending is cleared after a fixed 3 seconds whether the send succeeded, failed or is
        // still pending; the listeners do not touch it.
        delay(3000L)
        isSending.value = false
    }
}
