package nl.lanlano.whistle.push

import androidx.compose.ui.test.onAllNodesWithText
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
import nl.lanlano.whistle.start.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Messages the watch and the server push, delivered to the app's handlers as Play services would. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PushMessagesTest : StartedApp() {
    private fun push(vararg data: Pair<String, String>) =
        Robolectric.setupService(MobileFirebaseMessagingService::class.java)
            .onMessageReceived(RemoteMessage.Builder("whistle@fcm.googleapis.com").setData(mapOf(*data)).build())

    @Test
    fun aMatchTheWatchSendsLandsInHistory() {
        val match = Match2().apply { title = "Cup final"; homeScore = 4; awayScore = 2; isStarted = true; isFinished = true }
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { o -> o.writeObject(Json.encodeToString(Match2.serializer(), match)) } }
        val event = object : MessageEvent {
            override fun getRequestId() = 1
            override fun getPath() = "/whistle-mobile-matchhistory"
            override fun getSourceNodeId() = "watch-1"
            override fun getData() = bytes.toByteArray()
        }
        onActivity { it.onMessageReceived(event) }
        idle()
        val saved = onActivity { MatchStorageUtils.loadMatches(it, "match_history", false) }.single()
        assertEquals("Cup final", saved.title)
        assertEquals(4 to 2, saved.homeScore to saved.awayScore)
        assertEquals(listOf("Cup final"), onActivity { it.matchViewModel.matchHistoryFlow.value.map { m -> (m as Match2).title } })
    }

    @Test
    fun aPushedUpdateOfTheFollowedMatchReachesTheMatchScreen() {
        onActivity { it.mainViewModel.appDataRepository.setSharingLinkingMatch(SharingLinkingMatch("ABC123", false, true)) }
        val match = Match2().apply { stadium = "Hockeyclub Oost"; competition = "Hockeyclub West"; homeScore = 7; awayScore = 5 }
        val zipped = ByteArrayOutputStream().also { GZIPOutputStream(it).use { o -> o.write(Json.encodeToString(Match2.serializer(), match).toByteArray()) } }
        push("matchcode" to "ABC123", "action" to "UPDATE", "matchdata" to Base64.getEncoder().encodeToString(zipped.toByteArray()))
        idle()
        compose.waitUntil(10_000) { compose.onAllNodesWithText("Hockeyclub Oost").fetchSemanticsNodes().isNotEmpty() }
        assertEquals(1, compose.onAllNodesWithText("Hockeyclub West").fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodesWithText("7").fetchSemanticsNodes().size)
        assertEquals(1, compose.onAllNodesWithText("5").fetchSemanticsNodes().size)
    }

    @Test
    fun aPushedSignOutSignsTheUserOut() {
        onActivity {
            val repository = it.mainViewModel.appDataRepository
            repository.user = User("Piet", "", "Fluit", "piet@club.nl", null, null, null, null, null, 0, null, null, null, null, null)
            repository.appData.settings.signedIn.value = true
        }
        push("action" to "signout", "extra" to "piet@club.nl")
        idle()
        assertFalse(onActivity { it.mainViewModel.appDataRepository.appData.settings.signedIn.value })
        assertEquals("", onActivity { it.mainViewModel.appDataRepository.user.email })
    }

    @Test
    fun aNewPushTokenRegistersTheDeviceWithTheServer() {
        val received = mutableListOf<String>()
        val log = object : Handler() {
            override fun publish(record: LogRecord) { synchronized(received) { received.add(record.message) } }
            override fun flush() {}
            override fun close() {}
        }
        Logger.getLogger("standin").addHandler(log)
        try {
            // The start-up load ends loading in MainMobileFlowHandler, not built yet (README, Left out)
            onActivity { it.matchViewModel.setLoading(false) }
            Robolectric.setupService(MobileFirebaseMessagingService::class.java).onNewToken("push-token-1")
            idle()
            compose.waitUntil(10_000) { synchronized(received) { received.any { it.startsWith("POST /devices/v1/ ->") } } }
        } finally {
            Logger.getLogger("standin").removeHandler(log)
        }
        assertTrue(synchronized(received) { received.toString() }, synchronized(received) { received.any { it == "POST /devices/v1/ -> 200" } })
    }
}
