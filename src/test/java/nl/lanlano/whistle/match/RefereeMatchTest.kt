package nl.lanlano.whistle.match

import android.app.Application
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.common.MatchStorageUtils
import java.time.Duration
import nl.lanlano.whistle.start.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * From the first screen a user names the teams and referees the default one-period match: the
 * clock runs from the start, a goal counts, a pause and injury time stop the countdown, the period
 * runs out and ends the match, which is stored in the history and listed in History. w320dp: above 320dp
 * wide, Robolectric's dialog with a text field (the score details) never settles (robolectric/robolectric#8460);
 * app.card instrumented: the match reads the device clock, which is Robolectric's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h891dp", instrumentedPackages = ["app.card"])
class RefereeMatchTest : StartedApp() {
    @Test
    fun refereedMatchLandsInHistory() {
        // The teams: a tap on the template's row opens the teams sheet.
        compose.onNodeWithTag("template", useUnmergedTree = true).performClick()
        idle()
        compose.onNodeWithText("Teams").assertIsDisplayed()
        compose.onAllNodes(hasSetTextAction())[0].performTextInput("Quick Boys")
        compose.onAllNodes(hasSetTextAction())[1].performTextInput("Rapid Utrecht")
        compose.onNodeWithText("Confirm").performClick()
        idle()

        compose.mainClock.autoAdvance = false
        compose.onNodeWithTag("start").performClick()
        play(2000)
        assertClock("17:2[78]")
        compose.onNodeWithTag("goal_home").performClick()
        play(500)
        // The score details: the template's one score type, Goal, given.
        compose.onNodeWithTag("score_confirm").performClick()
        play(500)
        compose.onNodeWithTag("score_home").assertTextEquals("1")
        compose.onNodeWithText("Quick Boys").assertIsDisplayed()

        compose.onNodeWithTag("pause").performClick()
        play(3000)
        // The pause clock (hours, minutes, seconds) stands in for the countdown.
        assertClock("00:00:0[23]")
        compose.onNodeWithTag("pause").performClick()
        play(500)
        val resumed = clock()
        assertTrue(resumed, resumed.matches(Regex("17:2[67]")))

        compose.onNodeWithTag("injury").performClick()
        play(3000)
        assertTrue(text("beside").matches(Regex("00:00:0[23]")))
        assertEquals(resumed, clock())
        compose.onNodeWithTag("injury").performClick()
        play(3000)
        assertTrue(clock() < resumed)

        // The rest of the period runs out: the match ends.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(18))
        play(1000)
        assertEquals("00:00", clock())
        compose.onNodeWithTag("pause").assertIsNotEnabled()
        compose.onNodeWithTag("endperiod").assertIsNotEnabled()
        // The end of the match vibrates.
        assertTrue(shadowOf(onActivity { it.matchViewModel.vibrator }).isVibrating)
        val stored = MatchStorageUtils.loadMatches(ApplicationProvider.getApplicationContext<Application>(), "match_history", false)
        assertEquals(listOf(Triple(true, 1, "Quick Boys")), stored.map { Triple(it.isFinished, it.homeScore, it.stadium) })

        compose.mainClock.autoAdvance = true
        compose.onNodeWithContentDescription("Menu").performClick()
        idle()
        compose.onNodeWithText("History").performClick()
        idle()
        compose.onNodeWithText("Quick Boys").assertIsDisplayed()
        compose.onNodeWithText("Rapid Utrecht").assertIsDisplayed()
        compose.onNodeWithText("Play time").assertIsDisplayed()
    }

    private fun assertClock(pattern: String) = clock().let { assertTrue(it, it.matches(Regex(pattern))) }

    private fun clock() = text("clock")

    private fun text(tag: String) = compose.onNodeWithTag(tag).fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
}
