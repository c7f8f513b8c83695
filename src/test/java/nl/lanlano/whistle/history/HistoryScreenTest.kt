package nl.lanlano.whistle.history

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.card.Match2
import app.common.MatchStorageUtils
import nl.lanlano.whistle.start.StartedApp
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * #13: a match stored as the app stores a played one ("match_history") before the app starts shows in
 * the drawer's History, and its card opens its details.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class HistoryScreenTest : StartedApp() {
    /** Runs before StartedApp starts the app: the history file is there at the app's start. */
    @get:Rule
    val storedMatch = TestRule { base, _ ->
        object : org.junit.runners.model.Statement() {
            override fun evaluate() {
                val match = Match2().apply {
                    applyDefaults()
                    stadium = "Quick Boys"
                    competition = "Rapid Utrecht"
                    homeScore = 3
                    awayScore = 1
                    startOffset = 1_700_000_000_000L
                    isFinished = true
                }
                MatchStorageUtils.saveMatches(ApplicationProvider.getApplicationContext<Application>(), listOf(match), "match_history", false, false)
                base.evaluate()
            }
        }
    }

    @Test
    fun storedMatchIsListedAndItsDetailsOpen() {
        compose.onNodeWithContentDescription("Menu").performClick()
        idle()
        compose.onNodeWithText("History").performClick()
        idle()
        compose.onNodeWithText("Quick Boys").assertIsDisplayed()
        compose.onNodeWithText("Rapid Utrecht").assertIsDisplayed()
        compose.onNodeWithText("Quick Boys").performClick()
        idle()
        compose.onNodeWithText("Scoring").assertIsDisplayed()
        compose.onAllNodesWithText("No scores").assertCountEquals(2)
        compose.onNodeWithText("Total match time").assertIsDisplayed()
    }
}
