package nl.lanlano.whistle.sharing

import android.content.Intent
import android.net.Uri
import androidx.compose.ui.semantics.ProgressBarRangeInfo
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasProgressBarRangeInfo
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.platform.app.InstrumentationRegistry
import app.card.Match2
import app.common.MatchStorageUtils
import com.google.android.gms.wearable.MessageEvent
import kotlinx.serialization.json.Json
import nl.lanlano.whistle.account.SignedInApp
import nl.lanlano.whistle.data.service.MobileFirebaseMessagingService
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLog
import org.robolectric.Shadows.shadowOf

/** What the Link and share screen is handed (TV app links, the watch's answer), its explainer, a template link signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h891dp")
class LinkShareScreenTest : SignedInApp() {
    /** An app link opened while the app runs: the single-task activity receives it as a new intent. */
    private fun openLink(link: String) {
        onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, Intent(Intent.ACTION_VIEW, Uri.parse(link))) }
    }

    /** A watch's message as the Data Layer delivers it. */
    private fun watchMessage(path: String, command: Int) = object : MessageEvent {
        override fun getRequestId() = 1
        override fun getPath() = path
        override fun getSourceNodeId() = "watch-1"
        override fun getData() = MatchStorageUtils.serializeIdsAndName(command, 0, "")
    }

    private fun openLinkAndShare() {
        compose.onAllNodesWithText("Link and share").onFirst().performClick(); run(1000)
    }

    @Test
    fun aLinkTvToAccountLinkSignsTheTvInToTheAccount() {
        annSignedUp()
        signIn()
        val unique = tvSwitchedOn()
        openLink("https://www.matchlink.example/linktvtoaccount?linktv=$unique"); run(4000)

        tvSignInCodeTyped()
        compose.onNodeWithText("TV signed in").assertIsDisplayed()
        assertTrue(log.toString(), log.contains("TV $tvId signed in to ann@example.org"))
    }

    @Test
    fun aLinkTvLinkLinksTheTvToTheSharedMatchWithItsPin() {
        annSignedUp()
        signIn()
        val unique = tvSwitchedOn() // not Ann's TV: it asks for the linking PIN it shows
        openLinkAndShare()
        compose.onNodeWithText("Share the match without a scoreboard").performClick(); run(3000)
        val code = onActivity { it.mainViewModel.appDataRepository.sharingLinkingMatch.matchCode }!!
        onActivity { it.onBackPressedDispatcher.onBackPressed() }; run(1000) // back to the match
        openLink("https://www.matchlink.example/linktv?linktv=$unique"); run(4000)

        compose.onAllNodesWithText("Enter PIN").onFirst().assertIsDisplayed()
        val pin = Regex("asks for its linking PIN (\\d+)").find(log)!!.groupValues[1]
        compose.onNode(hasSetTextAction()).performTextInput(pin); run(500)
        compose.onNodeWithText("OK").performClick(); run(3000)
        compose.onNodeWithText("TV linked").assertIsDisplayed()
        // The TV signed in to Ann's account (from another device) to read its status
        val token = annsToken()
        standin("userdevices/v1/requestsignintv", token, "uniquecode", unique)
        standin("userdevices/v1/signintv", token, "uniquecode", unique, "signincode", Regex("shows sign-in code (\\w+)").find(log)!!.groupValues[1])
        assertEquals(code, JSONArray(standin("usertv/v1/status?tv_id=$tvId", token).getString("result")).getJSONObject(0).getString("MatchCode"))
    }

    @Test
    fun aWatchThatIsReadyShowsOnLinkAndShare() {
        openLinkAndShare()
        compose.onNodeWithText("Watch").assertDoesNotExist()
        // The watch answers ready (40520), following no match, as the Data Layer delivers it
        onActivity { it.onMessageReceived(watchMessage("/whistle-wear-messages", 40520)) }; run(1000)
        compose.onNodeWithText("Watch").assertIsDisplayed()
    }

    @Test
    fun aSignedInTemplateLinkRetrievesAtOnceWithTheSpinner() {
        annSignedUp()
        // Play services hand the app its push token, which retrieving sends along
        Robolectric.setupService(MobileFirebaseMessagingService::class.java).onNewToken("push-token-1")
        signIn()
        val data = Json.encodeToString(Match2.serializer(), Match2().apply { title = "Club rules" })
        val code = standin("templates/v1/share", clientToken(), "templatename", "Club rules", "templatehash", "1", "templatedata", data).getString("result")
        openLink("https://templates.example/sharetemplate?templatecode=$code")
        compose.waitUntil(5_000) { frames(16); compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isNotEmpty() }
        frames(1000) // the models are loaded: no two-second wait
        assertTrue(log.toString(), log.contains("POST /templates/v1/retrieve -> 200"))
        run(3000)
        compose.onNodeWithText("Template Club rules added").assertIsDisplayed()
        assertFalse(compose.onAllNodes(hasProgressBarRangeInfo(ProgressBarRangeInfo.Indeterminate)).fetchSemanticsNodes().isNotEmpty())
    }

    @Test
    fun aWatchThatAsksToBeAddedIsAskedForItsCode() {
        annSignedUp()
        signIn()
        // The capability lookup found the watch (Play services hand its node); it asks to be added (40523)
        onActivity { it.mainViewModel.appDataRepository.appData.selectedLabel = "watch-1" }
        onActivity { it.onMessageReceived(watchMessage("/whistle-wear-linkwatch", 40523)) }; run(500)
        val again = shadowOf(onActivity { it.application }).nextStartedActivity
        onActivity { InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(it, again) }; run(3000)
        // The devices screen asks the watch for its code; without Play services the Data Layer's send fails
        val sent = ShadowLog.getLogsForTag("AccountDevicesScreen").map { it.msg }
        assertTrue(sent.toString(), sent.containsAll(listOf("Sending link message to watch", "Failed to send request to watch")))
    }

    @Test
    fun theExplainerOpensFromLinkAndShare() {
        openLinkAndShare()
        compose.onNodeWithText("Learn more").performClick(); run(1000)
        compose.onNodeWithText("About sharing and linking").assertIsDisplayed()
    }
}
