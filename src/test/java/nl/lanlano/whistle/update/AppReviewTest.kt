/*
 * Drives complete matches on the match screen and reads the stored preferences back after each
 * batch. Each match is started, waited on until reset is enabled, reset and confirmed. The
 * counters are read from the first value of the preference flow.
 */
package nl.lanlano.whistle.update

import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.whistle.model.UserPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.lanlano.whistle.start.StartedApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The review prompt's threshold: each match ended on the match screen (started, then reset) is counted
 * in the stored review counters, and the fifth asks Play's review flow (FakeReviewManager, by the
 * setting whistle.play.fake) and counts the prompt.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h891dp")
class AppReviewTest : StartedApp() {
    /**
     * Set in the constructor, so the property is already present when the app starts for the test.
     */
    init {
        System.setProperty("whistle.play.fake", "true")
    }

    @After
    fun clearSetting() {
        // Cleared so the setting does not carry over into later tests in the same JVM.
        System.clearProperty("whistle.play.fake")
    }

    /**
     * Polls for up to 10 s until a node with the tag is enabled.
     */
    private fun waitForEnabled(tag: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag(tag) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }

    private fun playAndReset() {
        compose.onNodeWithTag("start").performClick(); idle()
        waitForEnabled("reset")
        compose.onNodeWithTag("reset").performClick(); idle()
        compose.onNodeWithText("Confirm").performClick(); idle()
        // Waiting for start to become enabled again ensures the reset has finished before the next
        // match or a counter read.
        waitForEnabled("start")
    }

    private fun stored() = onActivity { runBlocking { it.mainViewModel.dependencies.secondPreferenceFlow.first() as UserPreferences } }

    @Test
    fun theFifthEndedMatchAsksForAReview() {
        repeat(4) { playAndReset() }
        assertEquals(4, stored().appReviewFinishedMatches)
        // Four ended matches are below the threshold: no review has been attempted yet.
        assertEquals(0, stored().appReviewReviewAttempts)
        playAndReset()
        assertEquals(5, stored().appReviewFinishedMatches)
        assertEquals(1, stored().appReviewReviewAttempts)
        // The prompt also records the finished-match count at which it was made.
        assertEquals(5, stored().appReviewAttemptsFinishedMatches)
    }
}
