package nl.lanlano.whistle.sharing

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.card.Match2
import kotlinx.serialization.json.Json
import nl.lanlano.whistle.MainMobileActivity
import nl.lanlano.whistle.account.SignedInApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * An app link or a watch's link request that starts the app (not running: a new process, the
 * intent its activity's first) is handled once: its requests reach the stand-in once each, its screen opens once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppLinkStartTest : SignedInApp() {
    /** The app, not running, started by the link. */
    private fun startedByLink(url: String) = restartedBy(Intent(Intent.ACTION_VIEW, Uri.parse(url))
        .setClass(ApplicationProvider.getApplicationContext<Application>(), MainMobileActivity::class.java))

    /** How often the app sent request (path) to the stand-in since it was started by the link. */
    private fun sent(request: String) = logAfter("-- restarted").lines().count { it.startsWith("POST /$request -> ") }

    @Test
    fun aMatchLinkThatStartsTheAppFollowsTheMatch() {
        // The referee's phone, another install, shares a match with the stand-in
        val code = standin("match/v1/create", clientToken(), "token", "referee-phone",
            "matchdata", Json.encodeToString(Match2.serializer(), Match2().apply { stadium = "Hockeyclub Noord" })).getString("result")
        startedByLink("https://www.matchlink.example/linkmatch?matchcode=$code")
        // Followed, and the start-up wait (IntentStateUpdater) is over
        compose.waitUntil(15_000) { idle(); onActivity { it.mainViewModel.appDataRepository.sharingLinkingMatch.linkedToMatch && !it.mainViewModel.appDataRepository.appData.isStartingUp.value } }
        assertEquals(code, onActivity { it.mainViewModel.appDataRepository.sharingLinkingMatch.matchCode })
        assertTrue(log.toString(), log.contains("POST /match/v1/link -> 200"))
        compose.onNodeWithText("Match linked").assertIsDisplayed()
    }

    @Test
    fun aMatchLinkWithACodeNoMatchHasSaysSoOnce() {
        startedByLink("https://www.matchlink.example/linkmatch?matchcode=987654321"); run(6000)
        assertEquals(1, compose.onAllNodesWithText("The match could not be linked").fetchSemanticsNodes().size)
        assertEquals(logAfter("-- restarted"), 1, sent("match/v1/link"))
    }

    /** The app, not running, started by a watch's request to link it to the account (WearToMobileListenerService's intent). */
    private fun startedByWatchLink() = restartedBy(Intent().putExtra("linkwatch", true)
        .setClass(ApplicationProvider.getApplicationContext<Application>(), MainMobileActivity::class.java))

    private fun back() {
        onActivity { it.onBackPressedDispatcher.onBackPressed() }; run(1000)
    }

    @Test
    fun aWatchStartingTheAppSignedInOpensTheDevicesOnce() {
        annSignedUp()
        signIn()
        startedByWatchLink(); run(6000)
        compose.onNodeWithText("Devices").assertIsDisplayed()
        assertTrue(compose.onAllNodesWithText("Sign in to link your watch").fetchSemanticsNodes().isEmpty())
        back()
        assertTrue(compose.onAllNodesWithText("Devices").fetchSemanticsNodes().isEmpty())
        assertTrue(compose.onAllNodesWithText("Sign in with password").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("Link and share").assertIsDisplayed()
    }

    @Test
    fun aWatchStartingTheAppSignedOutAsksToSignInOnce() {
        startedByWatchLink(); run(6000)
        assertEquals(1, compose.onAllNodesWithText("Sign in to link your watch").fetchSemanticsNodes().size)
        compose.onNodeWithText("OK").performClick(); run(1000)
        compose.onNodeWithText("Sign in with password").assertIsDisplayed()
        back()
        assertTrue(compose.onAllNodesWithText("Sign in with password").fetchSemanticsNodes().isEmpty())
        compose.onNodeWithText("Link and share").assertIsDisplayed()
    }

    @Test
    @Config(qualifiers = "w320dp-h891dp") // the PIN dialog as LinkShareScreenTest shows it: at 411dp its layout never settles here
    fun aLinkTvLinkSharesTheMatchAndLinksTheTvOnce() {
        val unique = tvSwitchedOn() // not the user's TV: it asks for the linking PIN it shows
        compose.mainClock.autoAdvance = false // the wizard's spinner never ends
        startedByLink("https://www.matchlink.example/linktv?linktv=$unique"); run(6000)

        compose.onAllNodesWithText("Enter PIN").onFirst().assertIsDisplayed()
        assertEquals(logAfter("-- restarted"), listOf(1, 1), listOf(sent("match/v1/create"), sent("tv/v2/link_tv")))
        compose.onNode(hasSetTextAction()).performTextInput(Regex("asks for its linking PIN (\\d+)").find(log)!!.groupValues[1]); run(500)
        compose.onNodeWithText("OK").performClick(); run(3000)
        compose.onNodeWithText("Match shared and TV linked").assertIsDisplayed()
    }

    @Test
    fun aTemplateLinkSignedInAddsTheTemplateOnce() {
        annSignedUp()
        signIn()
        val data = Json.encodeToString(Match2.serializer(), Match2().apply { title = "Club rules" })
        val code = standin("templates/v1/share", clientToken(), "templatename", "Club rules", "templatehash", "1", "templatedata", data).getString("result")
        startedByLink("https://templates.example/sharetemplate?templatecode=$code"); run(6000)

        compose.onNodeWithText("Template Club rules added").assertIsDisplayed()
        assertEquals(logAfter("-- restarted"), 1, sent("templates/v1/retrieve"))
    }

    @Test
    fun aLinkTvToAccountLinkSignedInSignsTheTvIn() {
        annSignedUp()
        signIn()
        val unique = tvSwitchedOn()
        startedByLink("https://www.matchlink.example/linktvtoaccount?linktv=$unique"); run(6000)

        tvSignInCodeTyped()
        compose.onNodeWithText("TV signed in").assertIsDisplayed()
        assertTrue(log.toString(), log.contains("TV $tvId signed in to ann@example.org"))
        assertEquals(logAfter("-- restarted"), 1, sent("userdevices/v1/requestsignintv"))
        compose.onNodeWithText("OK").performClick(); run(1000)
        compose.onNodeWithText("Bravia").assertIsDisplayed() // listed on the devices screen
    }
}
