/*
 * Composes a stored match's team header and scoring rows through the lazy list helper a, and
 * checks their texts. The Match2 has only its stadium set, so the header's expected texts are that
 * stadium and "Away team".
 */
package app.sharing

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.a
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import app.card.Match2
import app.card.NamedItem
import app.card.Score
import kotlin.jvm.internal.Ref
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The history details' team header (MatchTeamsItem) and scoring rows (HistoryScoringItem) for a stored match. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HistoryDetailsRowsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val match = Match2().apply { stadium = "Hurley" }
    private val holder = Ref.ObjectRef<Match2>().apply { element = match }
    private val goal = NamedItem().apply { name = "Goal"; amount = 1 }

    @Test
    fun teamHeaderNamesTheTeams() {
        // The second argument is a country code passed to the header.
        rule.setContent { LazyColumn { a(MatchTeamsItem(holder, "NL")) } }
        rule.onNodeWithText("Hurley").assertExists()
        rule.onNodeWithText("Away team").assertExists()
    }

    @Test
    fun goalShowsTimesPointsAndPlayer() {
        // A goal worth one point, at 65,000 ms (01:05) and 125,000 ms (02:05). The row shows 02:05
        // with the points and 01:05 with the period. Period index 0 shows as period 1.
        val score = Score(true, false, goal, false, 0, 65_000L, 125_000L, "Kees")
        rule.setContent { LazyColumn { a(HistoryScoringItem(holder, score, mutableStateOf(false))) } }
        rule.onNodeWithText("At 02:05: +1").assertExists()
        rule.onNodeWithText("At 01:05 in period 1").assertExists()
        rule.onNodeWithText("Kees").assertExists()
    }

    @Test
    fun deductionHasNoPlayerRow() {
        // The same goal with the fourth argument true and period index 1. The points show as -1 in
        // period 2, and with a null player no player row appears, not even a "Not provided" one.
        val score = Score(true, false, goal, true, 1, 65_000L, 125_000L, null)
        rule.setContent { LazyColumn { a(HistoryScoringItem(holder, score, mutableStateOf(false))) } }
        rule.onNodeWithText("At 02:05: -1").assertExists()
        rule.onNodeWithText("At 01:05 in period 2").assertExists()
        rule.onNodeWithText("Not provided").assertDoesNotExist()
    }
}
