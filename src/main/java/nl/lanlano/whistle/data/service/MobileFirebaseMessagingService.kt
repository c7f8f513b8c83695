/*
 * Handles Firebase Cloud Messaging traffic for the app. Data payloads with a non-blank matchcode
 * carry match data, which is Base64-decoded and gunzipped when possible and otherwise read as
 * plain JSON. That data is then version-checked against a fresh Match2. A version mismatch is
 * reported by a local broadcast, and an equal version is converted into a match and posted to
 * appData.matchAction. Data payloads without a matchcode go to appData.fcmAction as an FcmPayload,
 * notification payloads are shown as a system notification that opens the main activity, and
 * refreshed tokens are posted to appData.tokenLiveData.
 */
package nl.lanlano.whistle.data.service

import app.card.Match2
import app.common.MatchStorageUtils
import app.fcm.FcmPayload
import app.interaction.MatchMessage
import app.prefs.AppPreferences
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.media.RingtoneManager
import android.os.Build
import android.util.Log
import androidx.core.app.NotificationCompat
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import dagger.hilt.android.AndroidEntryPoint
import java.io.BufferedReader
import java.io.ByteArrayInputStream
import java.io.InputStreamReader
import java.util.Base64
import java.util.zip.GZIPInputStream
import javax.inject.Inject
import nl.lanlano.whistle.MainMobileActivity
import nl.lanlano.whistle.R
import org.json.JSONException
import org.json.JSONObject

/**
 * The generated Hilt base class injects appData when the service is created, before any message
 * callback runs.
 */
@AndroidEntryPoint
class MobileFirebaseMessagingService : Hilt_MobileFirebaseMessagingService() {

    @Inject
    lateinit var appData: AppPreferences

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        Log.d(TAG, "From: ${remoteMessage.from}")

        if (remoteMessage.data.isNotEmpty()) {
            Log.d(TAG, "Message data payload: " + remoteMessage.data)
            // Only a present, non-blank matchcode selects the match path; a missing or blank one
            // falls through to the generic action branch.
            val matchcode = remoteMessage.data["matchcode"]
            if (matchcode != null && !matchcode.isBlank()) {
                val action = remoteMessage.data["action"]
                Log.d(TAG, "Action: ${action} Matchcode running match: ${appData.session.value.matchCode} Matchcode received: $matchcode")
                val dataReceived = remoteMessage.data["matchdata"]
                // Match data normally arrives Base64-encoded and gzip-compressed; otherwise it is plain JSON
                val matchJSONObject = try {
                    // Base64.getDecoder() rejects characters outside the Base64 alphabet with
                    // IllegalArgumentException, which is what sends plain JSON text to the catch
                    // branch below.
                    val input = Base64.getDecoder().decode(dataReceived)
                    Log.d(TAG, "Received data encoded and encrypted")
                    // The reader chain gunzips the decoded bytes and reads the whole result as
                    // UTF-8 text; use closes the chain afterwards.
                    val data = BufferedReader(InputStreamReader(GZIPInputStream(ByteArrayInputStream(input)), Charsets.UTF_8)).use { it.readText() }
                    Log.d(TAG, data)
                    JSONObject(data)
                } catch (iae:IllegalArgumentException) {
                    Log.d(TAG, "Received data not encoded and not encrypted")
                    // The fallback parses the raw matchdata string itself as the JSON object.
                    JSONObject(dataReceived.toString())
                }
                try {
                    val m = Match2()
                    // Key "m1" holds the sender's object version as text. For example, "2.0"
                    // against a local objectVersion of 1.0 takes the first branch and broadcasts
                    // VERSIONMISMATCHNEWER, and no match is built.
                    val mVersion = matchJSONObject.getString("m1").toFloat()
                        if (mVersion > m.objectVersion) {
                            // The broadcast stays inside the app process and carries only the
                            // "action" extra; receivers register for this intent action string.
                            val intent = Intent("/whistle-fcm-local-matchupdate")
                            intent.putExtra("action", "VERSIONMISMATCHNEWER")
                            LocalBroadcastManager
                                .getInstance(applicationContext)
                                .sendBroadcast(intent)
                        } else if (mVersion < m.objectVersion) {
                            val intent = Intent("/whistle-fcm-local-matchupdate")
                            intent.putExtra("action", "VERSIONMISMATCHOLDER")
                            LocalBroadcastManager
                                .getInstance(applicationContext)
                                .sendBroadcast(intent)
                        } else {
                            // Only an equal version gets this far; the object is re-serialized to
                            // a string and converted to a match with the application context.
                            val match = MatchStorageUtils.jsonToMatch(applicationContext, matchJSONObject.toString())
                            Log.d(TAG, "Posting received match")
                            // Observers of appData.matchAction receive the received action, the
                            // matchcode and the converted match together in one MatchMessage.
                            appData.matchAction.value = MatchMessage().apply {
                                this.action = action!!
                                matchCode = matchcode
                                this.match = match
                            }
                        }
                } catch (mjsonException:JSONException) {
                    Log.e(TAG, "Could not parse received match data", mjsonException)
                }
            } else {
                // Generic actions need both "action" and "extra" keys in the data map to build the
                // FcmPayload.
                val action = remoteMessage.data["action"]
                val extra = remoteMessage.data["extra"]
                Log.d(TAG, "Received FCM action: $action extra: $extra")
                appData.fcmAction.value = FcmPayload(action!!, extra!!)

            }
        }

        // This is checked independently of the data branch, so a message carrying both a data
        // payload and a notification payload runs both.
        remoteMessage.notification?.let {
            val messageBody = it.body
            Log.d(TAG, "Message Notification Body: $messageBody")

            val notificationTitle = it.title!!

            val intent = Intent(this, MainMobileActivity::class.java)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            // FLAG_ONE_SHOT lets the pending intent be sent once; FLAG_IMMUTABLE keeps the intent
            // from being altered by the notification's receiver.
            val pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_IMMUTABLE)

            val notificationSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            // The same channel id is used for the builder and for the channel created below, so
            // the notification lands in that channel.
            val channelId = getString(R.string.generic_service_firebase_default_notification_channel_id)
            val notificationBuilder = NotificationCompat.Builder(this, channelId)
                .setAutoCancel(true)
                .setSmallIcon(R.drawable.ic_whistle)
                .setContentTitle(notificationTitle)
                .setContentText(messageBody!!)
                .setSound(notificationSoundUri)
                .setContentIntent(pendingIntent)

            val notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

            // Since android Oreo notification channel is needed.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Creating a channel whose id already exists does not replace it, so repeating
                // this on every message keeps the user's settings for the channel.
                val channel = NotificationChannel(channelId, "Channel human readable title", NotificationManager.IMPORTANCE_DEFAULT)
                notificationManager.createNotificationChannel(channel)
            }

            // The fixed id 0 makes each new notification replace the previous one instead of
            // stacking.
            notificationManager.notify(0, notificationBuilder.build())
        }
    }

    override fun onNewToken(token: String) {
        Log.d(TAG, "Refreshed token")
        // postValue can be called off the main thread; observers get the latest token.
        appData.tokenLiveData.postValue(token)
    }

    companion object {
        private const val TAG = "MobileFirebaseMessagingService"
    }

}
