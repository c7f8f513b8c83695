/*
 * Listens for messages from a paired watch and handles only the startup path with a link-request
 * type. If this phone is not yet linked, it replies to the sending node with the request type, a
 * fixed code and the device model. It then sets rememberMe and opens the main activity with the
 * "linkwatch" extra. Other paths, other types and already-linked phones are ignored.
 */
package nl.lanlano.whistle.data.service

import android.content.Intent
import android.os.Build
import android.util.Log
import app.auth.WearableClientProvider
import app.common.MatchStorageUtils
import app.prefs.AppPreferences
import com.google.android.gms.wearable.MessageEvent
import com.google.android.gms.wearable.WearableListenerService
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import nl.lanlano.whistle.MainMobileActivity

@AndroidEntryPoint
class WearToMobileListenerService : Hilt_WearToMobileListenerService() {

    @Inject
    lateinit var appData: AppPreferences


    override fun onMessageReceived(messageEvent: MessageEvent) {
        val isLinked = appData.isLinked
        Log.d(logTag, "onMessageReceived: $messageEvent $isLinked")
        if (messageEvent.path == "/whistle-mobile-startup") {
                // The payload is read as a string array whose first element is the message type;
                // the log line expects at least two elements.
                val message = MatchStorageUtils.deserializeStringArray(messageEvent.data)
                Log.d(logTag,"onMessageReceived message: ${message[0]} ${message[1]}")
                // The type arrives as text and is parsed to an integer before comparison.
                val messageType = message[0].toInt()
                if (messageType == 70501) {
                    val sourceNodeId = messageEvent.sourceNodeId
                    // When the phone is already linked there is no reply and no activity start.
                    if (!appData.isLinked) {
                        // The reply echoes the request type and adds 80300 and the device model
                        // for the watch.
                        val messagePayload = MatchStorageUtils.serializeIdsAndName(messageType, 80300, Build.MODEL)
                        val sendMessageTask = WearableClientProvider.getClient(this).sendMessage(
                            sourceNodeId,
                            "/whistle-mobile-messages", messagePayload
                        )
                        // The send result is only logged, and linking continues without waiting
                        // for delivery.
                        sendMessageTask.addOnCompleteListener { task ->
                            Log.d(logTag, "Reply to $sourceNodeId sent: ${task.isSuccessful}")
                        }
                        appData.rememberMe.value = true
                        val intent = Intent(this, MainMobileActivity::class.java)
                        // NEW_TASK is required because the activity is started from a service
                        // context rather than an activity.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                        intent.putExtra("linkwatch", true)
                        startActivity(intent)
                    }
                }
        }
    }

    /**
     * Although it is declared after onMessageReceived, the tag is initialized when the service is
     * constructed, before any message arrives.
     */
    private val logTag = WearToMobileListenerService::class.java.simpleName

}
