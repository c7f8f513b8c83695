package nl.lanlano.whistle.history

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.assertCountEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.test.core.app.ApplicationProvider
import app.card.DoubleBounds
import app.card.Match2
import app.common.MatchStorageUtils
import nl.lanlano.whistle.start.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A match stored as the app stores a played one ("match_history") before the app starts shows in
 * the drawer's History, and its card opens its details; a match that recorded a track shows the map with
 * its heatmap and the distance; a match swiped away (and confirmed) leaves the list and the stored history.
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
                // A match that recorded its track (fetchLocation): five positions 0.002° apart northwards
                val tracked = Match2().apply {
                    applyDefaults()
                    stadium = "Hockeyclub Zuid"
                    competition = "Hockeyclub Noord"
                    startOffset = 1_700_100_000_000L
                    isFinished = true
                    for (i in 0..4) pendingEvents.add(DoubleBounds(52.090 + 0.002 * i, 5.120))
                }
                MatchStorageUtils.saveMatches(ApplicationProvider.getApplicationContext<Application>(), listOf(match, tracked), "match_history", false, false)
                base.evaluate()
            }
        }
    }

    @Test
    fun storedMatchIsListedAndItsDetailsOpen() {
        openFromDrawer("History")
        compose.onNodeWithText("Quick Boys").assertIsDisplayed()
        compose.onNodeWithText("Rapid Utrecht").assertIsDisplayed()
        compose.onNodeWithText("Quick Boys").performClick()
        idle()
        compose.onNodeWithText("Scoring").assertIsDisplayed()
        compose.onAllNodesWithText("No scores").assertCountEquals(2)
        compose.onNodeWithText("Total match time").assertIsDisplayed()
    }

    @Test
    fun aTrackedMatchShowsItsHeatmapAndDistance() {
        openFromDrawer("History")
        compose.onNodeWithText("Hockeyclub Zuid").performClick()
        idle()
        // The map with the heatmap over the track, and the distance computed from it (4 × 222.4 m)
        compose.onNodeWithText("Heat map").assertIsDisplayed()
        compose.onNodeWithText("Distance: 0.89 km").assertIsDisplayed()
    }

    @Test
    fun aMatchSwipedAwayIsDeleted() {
        openFromDrawer("History")
        compose.onNodeWithText("Hockeyclub Zuid").performTouchInput { swipeRight() }
        idle()
        compose.onNodeWithText("Confirm").performClick()
        idle()
        compose.onNodeWithText("Hockeyclub Zuid").assertDoesNotExist()
        compose.onNodeWithText("Quick Boys").assertIsDisplayed()
        val stored = MatchStorageUtils.loadMatches(ApplicationProvider.getApplicationContext<Application>(), "match_history", false)
        assertEquals(listOf("Quick Boys"), stored.map { it.stadium })
    }
}
