/*
 * Checks countMatchForReview against the counters kept in UserPreferences. Each call counts one
 * finished match, returns true when a review prompt is due, and updates the attempt counters in
 * that same object.
 */
package app.sharing

import app.whistle.model.UserPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class AppReviewCounterTest {
    @Test
    fun promptIsAskedEveryFifthMatchAtMostThreeTimes() {
        val prefs = UserPreferences()
        // Twenty calls on fresh preferences keep the match numbers whose call returned true. The
        // expected 5, 10, 15 means every fifth match prompts, and a fourth prompt at match 20 is
        // withheld.
        val due = (1..20).filter { countMatchForReview(prefs) }
        assertEquals(listOf(5, 10, 15), due)
        assertEquals(20, prefs.appReviewFinishedMatches)
        assertEquals(3, prefs.appReviewReviewAttempts)
        assertEquals(15, prefs.appReviewAttemptsFinishedMatches)
    }

    @Test
    fun storedCountersCarryOn() {
        // The next call makes nine finished matches, five past the four recorded at the last
        // attempt, so it is due. The call after that is only one past and is not.
        val prefs = UserPreferences(appReviewFinishedMatches = 8, appReviewAttemptsFinishedMatches = 4, appReviewReviewAttempts = 1)
        assertTrue(countMatchForReview(prefs))
        assertFalse(countMatchForReview(prefs))
    }
}
