/*
 * Composes the match screen's restart lambdas directly in a Compose test rule and checks what they
 * show, what is enabled and which action each tap runs. face() builds the wide face with fixed
 * texts and two varied flags; show() casts a lambda to a composable function and sets it as the
 * content. Every action lambda appends its name to calls, so each test ends by comparing the
 * ordered list of taps that reached a handler.
 */
package app.card

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The match faces as their restart lambdas (ScreenContent, ScreenContentNarrow) compose them. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class MatchFaceTest {
    /**
     * Hosts the content in a ComponentActivity under Robolectric; each test sets content once
     * through show().
     */
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    /**
     * Records every action that fires, in order; a disabled button that is clicked adds nothing.
     */
    private val calls = mutableListOf<String>()
    /**
     * Each action is recognised by name in calls, so the tests can tell which handler a tap
     * reached.
     */
    private fun action(name: String): () -> Unit = { calls.add(name) }

    /**
     * The lambda is called with the composer of the composition setContent opens and 0 as its Int
     * argument; a lambda of another shape fails at the cast.
     */
    @Suppress("UNCHECKED_CAST")
    private fun show(lambda: Any) = rule.setContent { (lambda as (Composer, Int) -> Unit).invoke(currentComposer, 0) }

    /**
     * The 2 and 1 after the width are shown as "Period 1 of 2"; "00:00:12" is the text the clock
     * shows during a pause and "12:00" the one it shows otherwise.
     */
    private fun face(started: Boolean, pauseActive: Boolean) = ScreenContent(
        400f, 2, 1, 0L, "00:00:12", "12:00", "00:00", "+00:00", "00:03:00", "00:00:00", "Lions", "Tigers", 3, 1,
        started, false, pauseActive, false, false, false, false, false, false, 0L, 0L, 0L,
        action("start"), action("endperiod"), action("pause"), action("injury"), action("homescore"), action("awayscore"),
        action("homecard"), action("awaycard"), action("reset"), 0, 0, 0, 0
    )

    @Test
    fun beforeTheStartTheClockStartsTheMatch() {
        // Not started and no pause: the clock is the only way to start.
        show(face(started = false, pauseActive = false))
        rule.onNodeWithTag("period").assertTextEquals("Period 1 of 2")
        rule.onNodeWithText("Lions").assertExists()
        rule.onNodeWithTag("score_home").assertTextEquals("3")
        rule.onNodeWithTag("score_away").assertTextEquals("1")
        // The goal and end-period buttons stay disabled until the match starts.
        rule.onNodeWithTag("goal_home").assertIsNotEnabled()
        rule.onNodeWithTag("endperiod").assertIsNotEnabled()
        // Before the start the clock shows "12:00", and tapping it runs start, not pause.
        rule.onNodeWithTag("clock").assertTextEquals("12:00").performClick()
        assertEquals(listOf("start"), calls)
    }

    @Test
    fun duringAPauseTheClockShowsThePauseAndThePeriodCannotEnd() {
        // Started with a pause running.
        show(face(started = true, pauseActive = true))
        // During a pause the clock shows the pause time "00:00:12" instead of "12:00".
        rule.onNodeWithTag("clock").assertTextEquals("00:00:12")
        // The period cannot end, and injury time cannot start, while paused.
        rule.onNodeWithTag("endperiod").assertIsNotEnabled()
        rule.onNodeWithTag("injury").assertIsNotEnabled()
        // Goals can still be given during a pause.
        rule.onNodeWithTag("goal_away").assertIsEnabled().performClick()
        // Both the clock and the pause button run pause, hence "pause" twice in the list.
        rule.onNodeWithTag("clock").performClick()
        rule.onNodeWithTag("pause").performClick()
        assertEquals(listOf("awayscore", "pause", "pause"), calls)
    }

    @Test
    fun withClubsTheClubsNameTheTeams() {
        // The home side has club details named "HC Lions"; the away side gets null, so its plain
        // name is shown.
        val home = MatchDetails(1, "HC Lions", "", "", "NL", null, "", null, null, null, null, null, null, null, null, null, "", null, null)
        show(ScreenContentNarrow(
            "EN", 0L, 0L, 0L, 2, 2, true, false, false, true, false, false, false, 0L,
            "00:00:00", "05:00", "00:00", "+00:00", "00:10:00", "00:01:30", home, "Lions", null, "Tigers", 0, 0,
            false, false, true,
            action("start"), action("endperiod"), action("pause"), action("injury"), action("homescore"), action("awayscore"),
            action("homecard"), action("awaycard"), action("reset"), action("hometeam"), action("awayteam"),
            action("homesubst"), action("awaysubst"), 0, 0, 0, 0, 0
        ))
        // Club details override the team name "Lions"; the tap runs hometeam.
        rule.onNodeWithTag("team_home").assertTextEquals("HC Lions").performClick()
        rule.onNodeWithTag("team_away").assertTextEquals("Tigers")
        // Injury time runs: it stands beside the clock, and only injury time itself can be ended.
        rule.onNodeWithTag("beside").assertTextEquals("00:01:30")
        // The pause button is disabled while injury time runs, so its tap adds no call.
        rule.onNodeWithTag("pause").assertIsNotEnabled()
        rule.onNodeWithTag("injury").performClick()
        assertEquals(listOf("hometeam", "injury"), calls)
    }
}
