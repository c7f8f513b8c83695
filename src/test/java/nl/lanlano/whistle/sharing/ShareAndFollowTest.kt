package nl.lanlano.whistle.sharing

import nl.lanlano.whistle.start.QrFrame
import nl.lanlano.whistle.start.previewView
import android.Manifest
import android.content.Intent
import android.net.Uri
import androidx.camera.camera2.Camera2Config
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.camera.view.CameraController
import androidx.camera.view.PreviewView
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.isDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextReplacement
import androidx.test.platform.app.InstrumentationRegistry
import app.card.Match2
import app.common.MatchStorageUtils
import com.google.android.gms.wearable.MessageEvent
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.JsonParser
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.zip.GZIPOutputStream
import kotlinx.serialization.json.Json
import nl.lanlano.whistle.data.service.MobileFirebaseMessagingService
import nl.lanlano.whistle.start.StartedApp
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Share a match, follow one by code, link or QR code, and the app links, from the app's start against the stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class ShareAndFollowTest : StartedApp() {
    /**
     * A getter, so each read goes through onActivity to the current repository; polling it inside
     * waitFor sees state changes as they happen.
     */
    private val session get() = onActivity { it.mainViewModel.appDataRepository.sharingLinkingMatch }

    /**
     * Idles before each check so pending recompositions and work can run; the wait fails after 10
     * seconds of the condition staying false.
     */
    private fun waitFor(what: () -> Boolean) = compose.waitUntil(10_000) { idle(); what() }

    /** The referee's phone, another install: shares a match with the stand-in and returns its code. */
    private fun refereeShares(match: Match2): String {
        // Paths are appended straight onto this base, so the property's value has to end with a
        // slash for "token/" and "match/v1/create" to form valid URLs.
        val url = System.getProperty("whistle.api.url")
        val http = OkHttpClient()
        // Posts form fields, with a Bearer header only when one is given, and parses the reply as
        // a JSON object; `use` closes the response, and a missing body fails on `!!`.
        fun post(path: String, bearer: String?, vararg fields: Pair<String, String>) = http.newCall(
            Request.Builder().url(url + path).post(FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build())
                .apply { if (bearer != null) header("Authorization", "Bearer $bearer") }.build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        // The client-credentials grant yields the access token that authorizes the create call
        // below.
        val token = post("token/", null, "client_id" to "YOUR_CLIENT_ID", "client_secret" to "YOUR_CLIENT_SECRET",
            "grant_type" to "client_credentials", "scope" to "mobile_app")["access_token"].asString
        // The match is encoded with the app's own Match2 serializer; the reply's "result" field is
        // the new match's code.
        return post("match/v1/create", token, "token" to "referee-phone", "matchdata" to Json.encodeToString(Match2.serializer(), match))["result"].asString
    }

    /** This phone's push token, once Firebase has it from Play services (the host's stand-in) and the app has stored it. */
    private fun pushToken(): String {
        // Firebase can hand over the token after the app has started, so this waits until the
        // repository has stored it before reading it.
        waitFor { onActivity { it.mainViewModel.appDataRepository.appData.firebaseToken } != null }
        return onActivity { it.mainViewModel.appDataRepository.appData.firebaseToken }!!
    }

    private fun openLinkAndShare() {
        // The label can appear on more than one node, so the first match is clicked.
        compose.onAllNodesWithText("Link and share").onFirst().performClick(); idle()
    }

    /** An app link opened while the app runs: the single-task activity receives it as a new intent. */
    private fun openLink(link: String) {
        onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
        // Idling lets the link's handling, and any request it starts, finish before the caller
        // asserts.
        idle()
    }

    @Test
    fun aRefereeSharesTheMatchSendsItsLinkAndStopsSharing() {
        // Kept so the PUSH log lines can be matched to this device.
        val pushed = pushToken()
        openLinkAndShare()
        compose.onNodeWithText("Share the match without a scoreboard").performClick()
        waitFor { session.sharingMatch }
        val code = session.matchCode!!
        // A shared match's code is exactly nine digits.
        assertTrue(code, Regex("\\d{9}").matches(code))
        // The screen shows it once it has laid the shared match out (a CI run found it there, not yet displayed)
        waitFor { compose.onNodeWithText("Match shared").isDisplayed() }
        compose.onNodeWithText(code).assertIsDisplayed()

        compose.onNodeWithText("Send the link").performClick(); idle()
        // Robolectric records the started chooser instead of showing it; the text that would be
        // shared sits in its wrapped EXTRA_INTENT.
        val chooser = shadowOf(onActivity { it.application }).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val sent = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // Only the end of the text is checked, since the link follows whatever text precedes it.
        assertTrue(sent.getStringExtra(Intent.EXTRA_TEXT)!!.endsWith("https://www.matchlink.example/linkmatch?matchcode=$code"))

        // As the match runs, its changes reach the server
        compose.onAllNodesWithText("Match").onFirst().performClick(); idle()
        compose.onNodeWithTag("start").performClick()
        waitFor { log.contains("POST /match/v1/update -> 200") }
        assertTrue(log.toString(), log.contains("PUSH to device $pushed: matchcode $code, action Started"))
        openLinkAndShare()

        compose.onNodeWithText("Stop sharing").performClick()
        // Stopping sends /match/v1/stop and a STOP push, and the screen returns to the share
        // button.
        waitFor { !session.sharingMatch }
        assertTrue(log.toString(), log.contains("POST /match/v1/stop -> 200"))
        assertTrue(log.contains("PUSH to device $pushed: matchcode $code, action STOP"))
        compose.onNodeWithText("Share the match without a scoreboard").assertIsDisplayed()
    }

    @Test
    fun aSecondPhoneFollowsAMatchByItsCodeSeesItUpdateAndUnlinks() {
        // Created by another install, so this phone can only follow the match, not share it.
        val code = refereeShares(Match2().apply { stadium = "Hockeyclub Oost"; competition = "Hockeyclub West" })
        pushToken()
        openLinkAndShare()
        compose.onNodeWithText("Match code").performTextInput(code)
        compose.onNodeWithText("Follow the match on this phone only").performClick()
        waitFor { session.linkedToMatch }
        assertEquals(code, session.matchCode)
        compose.onNodeWithText("Match linked").assertIsDisplayed()

        // The referee's next update, pushed to this phone as the server sends it
        val update = Match2().apply { stadium = "Hockeyclub Oost"; competition = "Hockeyclub West"; homeScore = 3; awayScore = 1 }
        // The push payload is the match's JSON, gzipped and then Base64-encoded into the
        // "matchdata" field, built as the service expects to decode it.
        val zipped = ByteArrayOutputStream().also { GZIPOutputStream(it).use { o -> o.write(Json.encodeToString(Match2.serializer(), update).toByteArray()) } }
        // Calling onMessageReceived on a service created by Robolectric delivers the message
        // without going through Firebase.
        Robolectric.setupService(MobileFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("whistle@fcm.googleapis.com")
            .setData(mapOf("matchcode" to code, "action" to "UPDATE", "matchdata" to Base64.getEncoder().encodeToString(zipped.toByteArray()))).build())
        idle()
        // The scores reaching matchViewModel show that the pushed update was applied to the
        // running match.
        assertEquals(3 to 1, onActivity { it.matchViewModel.matchState.homeScore to it.matchViewModel.matchState.awayScore })

        compose.onNodeWithText("Unlink").performClick()
        waitFor { !session.linkedToMatch }
        assertTrue(log.toString(), log.contains("POST /match/v1/unlink -> 200"))
        compose.onNodeWithText("Follow the match on this phone only").assertIsDisplayed()
    }

    @Test
    fun aCodeNoMatchHasIsNotLinked() {
        val known = refereeShares(Match2().apply { stadium = "Hockeyclub Oost" })
        pushToken()
        openLinkAndShare()
        // A second unknown code says so too, and a known one after them is followed
        for (code in listOf("987654321", "111222333")) {
            // Counting before each attempt lets the check below prove that each attempt made
            // exactly one link request.
            val links = Regex("POST /match/v1/link -> 200").findAll(log).count()
            compose.onNodeWithText("Match code").performTextReplacement(code)
            // The answer comes within the frame that sent the request, as a near server's does
            compose.mainClock.autoAdvance = false
            compose.onNodeWithText("Follow the match on this phone only").performClick()
            // The main clock is paused, so this polls in real time (up to 10 s) until the link
            // request's answer moves uiState's status off 0.
            val deadline = System.currentTimeMillis() + 10_000
            while (onActivity { it.mainViewModel.appDataRepository.appData.uiState.value.status } == 0 &&
                System.currentTimeMillis() < deadline) Thread.sleep(10)
            // The clock is resumed so the error dialog can be composed and found.
            compose.mainClock.autoAdvance = true
            waitFor { compose.onAllNodesWithText("The match could not be linked").fetchSemanticsNodes().isNotEmpty() }
            assertEquals(log.toString(), links + 1, Regex("POST /match/v1/link -> 200").findAll(log).count())
            // Exactly one such dialog shows each time, including after the second unknown code.
            assertEquals(1, compose.onAllNodesWithText("The match could not be linked").fetchSemanticsNodes().size)
            assertFalse(session.linkedToMatch)
            // Dismissing the dialog before the next code means the next search finds only that
            // code's dialog.
            compose.onNodeWithText("OK").performClick(); idle()
        }
        // Replacement, not input, so the earlier unknown code doesn't stay in front of the known
        // one.
        compose.onNodeWithText("Match code").performTextReplacement(known)
        compose.onNodeWithText("Follow the match on this phone only").performClick()
        waitFor { session.linkedToMatch }
        compose.onNodeWithText("Match linked").assertIsDisplayed()
        compose.onNodeWithText(known).assertIsDisplayed()
    }

    @Test
    fun theMatchTheWatchFollowsIsFollowedOnThePhoneToo() {
        val code = refereeShares(Match2().apply { stadium = "Hockeyclub Oost" })
        pushToken()
        openLinkAndShare()
        // The watch sends the code of the match it follows (40522), as the Data Layer delivers it
        val event = object : MessageEvent {
            override fun getRequestId() = 1
            override fun getPath() = "/whistle-wear-messages"
            override fun getSourceNodeId() = "watch-1"
            // The followed match's code travels in the name field of the serialized message.
            override fun getData() = MatchStorageUtils.serializeIdsAndName(40522, 0, code)
        }
        onActivity { it.onMessageReceived(event) }
        waitFor { session.linkedToMatch }
        assertEquals(code, session.matchCode)
        assertTrue(log.toString(), log.contains("POST /match/v1/link -> 200"))
        compose.onNodeWithText("Match linked").assertIsDisplayed()
    }

    @Test
    fun aScannedMatchQrCodeFollowsTheMatch() {
        val code = refereeShares(Match2().apply { stadium = "Hockeyclub Zuid" })
        pushToken()
        // With CAMERA granted, the scanner opens without a permission request.
        shadowOf(onActivity { it.application }).grantPermissions(Manifest.permission.CAMERA)
        // The camera library's implementation, which an app build's merged manifest names
        // (MetadataHolderService's default config provider; the hand-written manifest has none)
        ProcessCameraProvider.configureInstance(Camera2Config.defaultConfig())
        openLinkAndShare()
        compose.onNodeWithText("Follow").performClick(); idle()
        // The camera can't run here: the frame it would take goes to the analyzer the scanner set
        val controller = onActivity { it.window.decorView.previewView()!!.controller!! }
        // Reflection reads the controller's private analyzer field so that a frame can be handed
        // to it directly.
        val analyzer = CameraController::class.java.getDeclaredField("mAnalysisAnalyzer").apply { isAccessible = true }.get(controller)
            as androidx.camera.core.ImageAnalysis.Analyzer
        // The frame's QR content is a match link; decoding it should follow the match just as an
        // opened link would.
        analyzer.analyze(QrFrame("https://www.matchlink.example/linkmatch?matchcode=$code"))
        waitFor { session.linkedToMatch }
        assertEquals(code, session.matchCode)
        assertTrue(log.toString(), log.contains("POST /match/v1/link -> 200"))
        compose.onNodeWithText("Match linked").assertIsDisplayed()
    }

    @Test
    fun aMatchLinkFollowsTheMatch() {
        val code = refereeShares(Match2().apply { stadium = "Hockeyclub Oost" })
        pushToken()
        openLink("https://www.matchlink.example/linkmatch?matchcode=$code")
        waitFor { session.linkedToMatch }
        assertEquals(code, session.matchCode)
        compose.onNodeWithText("Match linked").assertIsDisplayed()
        // Already following: the next match link is refused with the reason
        openLink("https://www.matchlink.example/linkmatch?matchcode=$code")
        compose.onNodeWithText("This match is already linked").assertIsDisplayed()
    }

    @Test
    fun malformedAppLinkCodesAreRefused() {
        // A code of the wrong shape for each link type is refused with its own message, here a
        // five-digit match code, a letter TV code and a three-digit template code.
        openLink("https://www.matchlink.example/linkmatch?matchcode=12345")
        compose.onNodeWithText("Incorrect match code").assertIsDisplayed()
        compose.onNodeWithText("OK").performClick(); idle()
        openLink("https://www.matchlink.example/linktv?linktv=ABCDEF")
        compose.onNodeWithText("Incorrect TV code").assertIsDisplayed()
        compose.onNodeWithText("OK").performClick(); idle()
        openLink("https://templates.example/sharetemplate?templatecode=123")
        compose.onNodeWithText("Incorrect template code").assertIsDisplayed()
        compose.onNodeWithText("OK").performClick(); idle()
        // None of the refused links leaves the phone following a match.
        assertFalse(session.linkedToMatch)
    }
}
