package nl.lanlano.whistle.match

import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import java.time.Duration
import nl.lanlano.whistle.start.StartedApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The home score button opens the score details: a goal of the template's score type "Penalty stroke"
 * (2 points) is given to a player, then taken back; the score counts the points and drops again, and the
 * finished match's history details list both. w320dp: above 320dp wide, Robolectric's dialog with a text
 * field never settles (robolectric/robolectric#8460); app.card instrumented: the match reads Robolectric's clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h891dp", instrumentedPackages = ["app.card"])
class ScoreDetailsTest : StartedApp() {
    @Test
    fun aGoalOfAScoreTypeIsGivenAndTakenBack() {
        // The template's score types: the default "Goal" (1) and one worth 2, as the template editor adds it.
        onActivity { it.matchViewModel.matchState.addScoreType2("Penalty stroke", 2) }
        compose.mainClock.autoAdvance = false
        compose.onNodeWithTag("start").performClick()
        play(1000)
        compose.onNodeWithTag("goal_home").performClick()
        play(1000)
        compose.onNodeWithText("Score details").assertIsDisplayed()
        compose.onNodeWithText("Penalty stroke (2)").performClick()
        compose.onNode(hasSetTextAction()).performTextInput("Jansen 7")
        compose.onNodeWithTag("score_confirm").performClick()
        play(1000)
        compose.onNodeWithTag("score_home").assertTextEquals("2")

        compose.onNodeWithTag("goal_home").performClick()
        play(1000)
        compose.onNodeWithText("Penalty stroke (2)").performClick()
        play(500)
        compose.onNodeWithText("-2").performClick()
        compose.onNodeWithTag("score_confirm").performClick()
        play(1000)
        compose.onNodeWithTag("score_home").assertTextEquals("0")

        // The match runs out and goes to the history, whose details list the goal and its take-back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(18))
        play(1000)
        compose.mainClock.autoAdvance = true
        compose.onNodeWithContentDescription("Menu").performClick()
        idle()
        compose.onNodeWithText("History").performClick()
        idle()
        compose.onNodeWithText("Score").performClick()
        idle()
        compose.onNodeWithText(": +2", substring = true).assertIsDisplayed()
        compose.onNodeWithText(": -2", substring = true).assertIsDisplayed()
        compose.onNodeWithText("Jansen 7").assertIsDisplayed()
    }
}
