/*
 * Drives the app's server-push and watch-message handlers directly, without Play services, and
 * checks what each message leaves in the repository, in storage or on screen. Server pushes go
 * through MobileFirebaseMessagingService.onMessageReceived, built by push; pushMatch packs a
 * Match2 as JSON, gzipped, then Base64. Watch messages are MessageEvent objects whose payload
 * comes from MatchStorageUtils.serializeIdsAndName, handed to WearToMobileListenerService or to
 * the activity's own onMessageReceived. Each test first sets the state the handler checks, such as
 * the followed match or the signed-in user, then lets the main looper and Compose settle before
 * asserting.
 */
package nl.lanlano.whistle.push

import android.content.Intent
import androidx.compose.ui.test.performTextInput
import com.google.gson.JsonParser
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.platform.app.InstrumentationRegistry
import app.card.Match2
import app.common.MatchStorageUtils
import app.whistle.model.SharingLinkingMatch
import com.google.android.gms.wearable.MessageEvent
import com.google.firebase.messaging.RemoteMessage
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import java.util.Base64
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import java.util.zip.GZIPOutputStream
import kotlinx.serialization.json.Json
import nl.lanlano.whistle.data.responses.User
import nl.lanlano.whistle.data.service.MobileFirebaseMessagingService
import nl.lanlano.whistle.data.service.WearToMobileListenerService
import nl.lanlano.whistle.start.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Messages the watch and the server push, delivered to the app's handlers as Play services would. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PushMessagesTest : StartedApp() {
    /**
     * Robolectric.setupService creates the service and runs its onCreate, so onMessageReceived
     * runs as it would on a device. The message carries only the data map; with mapOf, a repeated
     * key keeps its last value.
     */
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.setupService(MobileFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("whistle@fcm.googleapis.com").setData(mapOf(*data)).build())

    /** A followed match's push as the server sends it: the match gzipped and Base64-encoded. */
    private fun pushMatch(code: String, action: String, match: Match2 = Match2()) {
        // The JSON is written as UTF-8 bytes into the gzip stream. `use` closes the
        // GZIPOutputStream, which writes the gzip trailer, before zipped is read on the next line;
        // reading it earlier would give a truncated stream.
        val zipped = ByteArrayOutputStream().also { GZIPOutputStream(it).use { o -> o.write(Json.encodeToString(Match2.serializer(), match).toByteArray()) } }
        // matchcode names the match the push is about, action names its kind, and matchdata is the
        // Base64 text of the gzipped bytes.
        push("matchcode" to code, "action" to action, "matchdata" to Base64.getEncoder().encodeToString(zipped.toByteArray()))
    }

    /** A Wear OS message as the Data Layer hands it over: the path and the payload the watch sends. */
    private fun watchMessage(path: String, code: Int, value: Int, text: String) = object : MessageEvent {
        // The request id and source node are fixed; no test here varies them.
        override fun getRequestId() = 1
        override fun getPath() = path
        override fun getSourceNodeId() = "watch-1"
        // serializeIdsAndName is called on each read, so every read gets fresh bytes for the code,
        // the value and the text.
        override fun getData() = MatchStorageUtils.serializeIdsAndName(code, value, text)
    }

    @Test
    fun theRefereeResettingThenUnlinkingTheFollowedMatchIsShown() {
        // The repository is taken once; the later onActivity blocks read the same object.
        val repository = onActivity { it.mainViewModel.appDataRepository }
        onActivity { repository.setSharingLinkingMatch(SharingLinkingMatch("123456789", false, true)) }
        // A RESET for the followed code, carrying a default Match2.
        pushMatch("123456789", "RESET")
        idle()
        compose.onNodeWithText("The match was reset by the referee").assertIsDisplayed()
        // The reset clears the followed match code to null.
        assertNull(onActivity { repository.sharingLinkingMatch.matchCode })
        // The dialog is dismissed so it cannot cover the later dialog texts.
        compose.onNodeWithText("OK").performClick(); idle()

        // The match is followed again, since the reset cleared its code.
        onActivity { repository.setSharingLinkingMatch(SharingLinkingMatch("123456789", false, true)) }
        pushMatch("987654321", "UNLINK") // another match's unlink leaves the followed one alone
        idle()
        assertEquals("123456789", onActivity { repository.sharingLinkingMatch.matchCode })
        pushMatch("123456789", "UNLINK")
        idle()
        compose.onNodeWithText("The match was unlinked by the referee").assertIsDisplayed()
        assertFalse(onActivity { repository.sharingLinkingMatch.linkedToMatch })
    }

    @Test
    fun aPushedMatchOfANewerVersionShowsTheVersionWarning() {
        onActivity { it.mainViewModel.appDataRepository.setSharingLinkingMatch(SharingLinkingMatch("123456789", false, true)) }
        // objectVersion is one above a fresh Match2's, so the push counts as coming from a newer
        // app. The stadium is set so the check at 414 can tell whether the match's data reached
        // the screen.
        val newer = Match2().apply { objectVersion = Match2().objectVersion + 1; stadium = "Hockeyclub Noord" }
        pushMatch("123456789", "UPDATE", newer)
        idle()
        compose.onNodeWithText("The followed match comes from a newer version of the app: update the app to follow it").assertIsDisplayed()
        // No node shows the stadium, so the newer match is not displayed.
        assertTrue(compose.onAllNodesWithText("Hockeyclub Noord").fetchSemanticsNodes().isEmpty())
    }

    @Test
    fun aWatchStartingTheAppAsksToLinkItToTheAccount() {
        // shadowOf(app).nextStartedActivity returns the started intents in order, and each call
        // consumes one.
        val app = onActivity { it.application }
        // The watch app starts: the listener service answers it (no Play services here: the send
        // fails) and opens the app to link the watch to the account.
        Robolectric.setupService(WearToMobileListenerService::class.java).onMessageReceived(watchMessage("/whistle-mobile-startup", 70501, 0, "watch"))
        // The listener service's intent is kept, so it can be delivered again later as a new
        // intent.
        val started = shadowOf(app).nextStartedActivity
        assertTrue(started.getBooleanExtra("linkwatch", false))
        // The running app asks the same through the activity's listener
        onActivity { it.onMessageReceived(watchMessage("/whistle-wear-linkwatch", 40523, 0, "")) }
        idle()
        // The activity's listener, given code 40523, also starts the activity with linkwatch set.
        assertTrue(shadowOf(app).nextStartedActivity.getBooleanExtra("linkwatch", false))

        // The activity is single-task: the intent reaches it as a new intent. Signed out, the app
        // opens the sign-in screen and says why.
        onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, started) }
        idle()
        compose.onNodeWithText("Sign in to link your watch").assertIsDisplayed()
        compose.onNodeWithText("OK").performClick(); idle()

        // The user has an account, the watch is registered with the server: signed in, the
        // watch's next request opens the devices and its push token signs it in to the account
        val http = OkHttpClient()
        // With fields the request is a form POST, without them a GET; a bearer adds the
        // Authorization header. The base URL comes from whistle.api.url and the path is appended
        // with no separator, so the property must end in a slash. The response is parsed as a JSON
        // object, and `use` closes it.
        fun call(path: String, bearer: String?, vararg fields: Pair<String, String>) = http.newCall(
            Request.Builder().url(System.getProperty("whistle.api.url") + path).apply {
                if (fields.isNotEmpty()) post(FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build())
                if (bearer != null) header("Authorization", "Bearer $bearer")
            }.build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        // A client-credentials token for the account set-up calls below.
        val client = call("token/", null, "client_id" to "YOUR_CLIENT_ID", "client_secret" to "YOUR_CLIENT_SECRET",
            "grant_type" to "client_credentials", "scope" to "mobile_app")["access_token"].asString
        // Sign-up returns the activation code under "matchdata"; the next call activates the
        // account with it.
        val pin = call("user/v1/signuppassword", client, "firstname" to "Ann", "prefixlastname" to "", "lastname" to "Dijk", "country" to "NL",
            "email" to "ann@example.org", "password" to "s3cret!Pw", "token" to "", "language" to "en")["matchdata"].asString
        call("user/v1/activate?email=ann@example.org&code=$pin", null)
        // Registers a device under "watch-token", the same token the watch sends at 466, so the
        // watch sign-in can find this device.
        call("devices/v1/", client, "token" to "watch-token", "os" to "Wear OS", "manufacturer" to "Google", "os_version" to "5",
            "os_sdk" to "34", "version" to "1.0", "model" to "Pixel Watch", "country" to "NL", "language" to "en", "timezone" to "UTC")

        // With autoAdvance off, Compose's clock moves only through the test's run calls.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Email").performTextInput("ann@example.org")
        // The first click brings up the password field, which is filled next.
        compose.onNodeWithText("Sign in with password").performClick(); run(1000)
        compose.onNodeWithText("Password").performTextInput("s3cret!Pw")
        compose.onNodeWithText("Sign in with password").performClick(); run(4000)
        assertTrue(onActivity { it.mainViewModel.appDataRepository.appData.settings.signedIn.value })

        // Signed in now, the same link request starts the activity again; that intent is delivered
        // as a new intent.
        onActivity { it.onMessageReceived(watchMessage("/whistle-wear-linkwatch", 40523, 0, "")) }; run(500)
        val again = shadowOf(app).nextStartedActivity
        onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, again) }; run(2000)
        // The phone asks the watch for its token (no Play services here: the send fails); the
        // watch answers with it
        onActivity { it.onMessageReceived(watchMessage("/whistle-wear-linkwatch", 40524, 0, "watch-token")) }; run(3000)
        // The log holds one "METHOD path -> status" line per request; the watch sign-in must have
        // returned 200.
        assertTrue(log.toString(), log.contains("POST /userdevices/v1/signinwatch -> 200"))
        val user = call("token/", null, "client_id" to "YOUR_CLIENT_ID", "client_secret" to "YOUR_CLIENT_SECRET", "grant_type" to "password",
            "scope" to "mobile_app", "username" to "ann@example.org", "password" to "s3cret!Pw")
        // A password-grant token for the account lists its devices, which now include the watch
        // model registered at 451.
        assertTrue(user.toString(), call("userdevices/v1/", user["access_token"]?.asString)["result"].asString.contains("Pixel Watch"))
    }

    @Test
    fun aMatchTheWatchSendsLandsInHistory() {
        val match = Match2().apply { title = "Cup final"; homeScore = 4; awayScore = 2; isStarted = true; isFinished = true }
        // Unlike a server push, this payload is the JSON string written with Java object
        // serialization, not gzipped and not Base64-encoded.
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { o -> o.writeObject(Json.encodeToString(Match2.serializer(), match)) } }
        val event = object : MessageEvent {
            override fun getRequestId() = 1
            override fun getPath() = "/whistle-mobile-matchhistory"
            override fun getSourceNodeId() = "watch-1"
            override fun getData() = bytes.toByteArray()
        }
        onActivity { it.onMessageReceived(event) }
        idle()
        // single() fails unless exactly one match is stored.
        val saved = onActivity { MatchStorageUtils.loadMatches(it, "match_history", false) }.single()
        assertEquals("Cup final", saved.title)
        assertEquals(4 to 2, saved.homeScore to saved.awayScore)
        // The view model's history flow holds the match too; its elements are cast to Match2 to
        // read the title.
        assertEquals(listOf("Cup final"), onActivity { it.matchViewModel.matchHistoryFlow.value.map { m -> (m as Match2).title } })
    }

    @Test
    fun aPushedUpdateOfTheFollowedMatchReachesTheMatchScreen() {
        // The followed code matches the push's matchcode, so the update applies to the shown
        // match.
        onActivity { it.mainViewModel.appDataRepository.setSharingLinkingMatch(SharingLinkingMatch("ABC123", false, true)) }
        val match = Match2().apply { stadium = "Hockeyclub Oost"; competition = "Hockeyclub West"; homeScore = 7; awayScore = 5 }
        // The same encoding as pushMatch, written out inline.
        val zipped = ByteArrayOutputStream().also { GZIPOutputStream(it).use { o -> o.write(Json.encodeToString(Match2.serializer(), match).toByteArray()) } }
        push("matchcode" to "ABC123", "action" to "UPDATE", "matchdata" to Base64.getEncoder().encodeToString(zipped.toByteArray()))
        idle()
        // Waits up to 10 s of real time for the stadium to appear.
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Hockeyclub Oost").fetchSemanticsNodes().isNotEmpty() }
        // Exactly one node per value: neither the competition nor either score appears twice or
        // anywhere else.
        assertEquals(1, compose.onAllNodesWithText("Hockeyclub West").fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodesWithText("7").fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodesWithText("5").fetchSemanticsNodes().size)
    }

    @Test
    fun aPushedSignOutSignsTheUserOut() {
        onActivity {
            val repository = it.mainViewModel.appDataRepository
            // The user's email equals the push's extra field, which names the user being signed
            // out.
            repository.user = User("Piet", "", "Fluit", "piet@club.nl", null, null, null, null, null, 0, null, null, null, null, null)
            repository.appData.settings.signedIn.value = true
        }
        push("action" to "signout", "extra" to "piet@club.nl")
        idle()
        assertFalse(onActivity { it.mainViewModel.appDataRepository.appData.settings.signedIn.value })
        // Signing out also empties the stored user's email.
        assertEquals("", onActivity { it.mainViewModel.appDataRepository.user.email })
    }

    @Test
    fun aNewPushTokenRegistersTheDeviceWithTheServer() {
        val received = mutableListOf<String>()
        // publish runs on whichever thread logs, so the list is read and written only inside
        // synchronized blocks.
        val log = object : Handler() {
            override fun publish(record: LogRecord) { synchronized(received) { received.add(record.message) } }
            override fun flush() {}
            override fun close() {}
        }
        // Removed in finally, so later tests do not collect into this list.
        Logger.getLogger("standin").addHandler(log)
        try {
            // The start-up load ends loading in MainMobileFlowHandler, not built yet (README, Left out)
            onActivity { it.matchViewModel.setLoading(false) }
            Robolectric.setupService(MobileFirebaseMessagingService::class.java).onNewToken("push-token-1")
            idle()
            // Waits until any POST /devices/v1/ line appears, whatever its status.
            compose.waitUntil(10_000) { synchronized(received) { received.any { it.startsWith("POST /devices/v1/ ->") } } }
        } finally {
            Logger.getLogger("standin").removeHandler(log)
        }
        // The request must have ended with status 200; on failure the message lists every
        // collected line.
        assertTrue(synchronized(received) { received.toString() }, synchronized(received) { received.any { it == "POST /devices/v1/ -> 200" } })
    }
}
