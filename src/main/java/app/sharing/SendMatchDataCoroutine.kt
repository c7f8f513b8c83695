/*
 * Sends the match templates to the node named by the app data's selected label. Their string form
 * is Java-serialized into bytes and passed to sendMessage on the "/whistle-wear-matchdata" path. A
 * ComposeCallback handles success and a VariantDispatcher handles failure, both attached to the
 * returned task.
 */
package app.sharing

import android.content.Context
import android.util.Log
import androidx.compose.material3.U4_2
import app.ui.account.ComposeCallback
import app.support.VariantDispatcher
import app.auth.WearableClientProvider
import java.io.ByteArrayOutputStream
import java.io.IOException
import java.io.ObjectOutputStream
import kotlinx.coroutines.CoroutineScope

class SendMatchDataCoroutine(
    private val viewModel: app.auth2.AuthViewModel,
    private val matchViewModel: app.auth2.MatchViewModel,
    private val context: Context,
    private val wearClient: U4_2,
    private val settings: CoroutineScope
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val messageClient = WearableClientProvider.getClient(context)
        val nodeInfo = viewModel.getAppDataRepository().appData
        val targetNode = nodeInfo.selectedLabel
        // Throws NullPointerException when no label is selected, before any payload is built or
        // sent.
        val senderId = targetNode!!

        val dataMap = matchViewModel.matchTemplates

        // Serializes the templates' string form; an empty payload is sent on failure
        fun matchTemplatesToBytes(): ByteArray {
            var payloadBytes = ByteArray(0)
            val stream = ByteArrayOutputStream()
            try {
                val outputStream = ObjectOutputStream(stream)
                // Only dataMap.toString() is written, so the receiver gets one serialized String
                // after the stream header, not the templates' objects.
                outputStream.writeObject(dataMap.toString())
                // ObjectOutputStream buffers its data, so flushing first makes toByteArray see the
                // whole object.
                outputStream.flush()
                payloadBytes = stream.toByteArray()
                Log.d("matchTemplatesToBytes", "payload size " + payloadBytes.size)
            } catch (e: IOException) {
                e.printStackTrace()
            } finally {
                try {
                    stream.close()
                } catch (_: IOException) {
                }
            }
            return payloadBytes
        }

        val sendTask = messageClient.sendMessage(
            senderId,
            "/whistle-wear-matchdata",
            matchTemplatesToBytes()
        )

        val alarmLambda = ComposeCallback(
            settings,
            wearClient,
            context,
            matchViewModel,
            9
        )

        // The success result is handed straight to the callback built above.
        sendTask.addOnSuccessListener { alarmLambda(it) }
        sendTask.addOnFailureListener(VariantDispatcher(4))
    }
}
