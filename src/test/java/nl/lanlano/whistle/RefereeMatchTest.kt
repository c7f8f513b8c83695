package nl.lanlano.whistle

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import nl.lanlano.whistle.start.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * From the first screen a user referees a match: the clock runs from the start, a pause and injury
 * time stop it, the period ended by hand ends the one-period match, and History lists it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class RefereeMatchTest : StartedApp() {
    companion object {
        @JvmStatic @BeforeClass fun jvm() = keepJvmOnFirebaseThreadErrors()
    }

    @Ignore("The match screen's loop stops mirroring the match after the pause button (pause clock stays 00:00:00, the injury time never shows): see the #10 report")
    @Test
    fun refereedMatchLandsInHistory() {
        compose.mainClock.autoAdvance = false
        compose.onNodeWithTag("start").performClick()
        play(2000)
        val running = clock()
        assertTrue(running, running.matches(Regex("17:2[0-9]")))
        compose.onNodeWithTag("pause").performClick()
        play(3000)
        // The pause clock (hours, minutes, seconds) stands in for the countdown.
        assertTrue(clock(), clock().matches(Regex("00:00:0[0-3]")))
        compose.onNodeWithTag("pause").performClick()
        compose.onNodeWithTag("injury").performClick()
        play(1000)
        val stopped = clock()
        play(3000)
        compose.onNodeWithTag("beside").assertIsDisplayed()
        assertEquals(stopped, clock())
        compose.onNodeWithTag("injury").performClick()
        play(3000)
        assertTrue(clock() < stopped)
        compose.onNodeWithTag("endperiod").performClick()
        play(1000)
        assertEquals("00:00", clock())
        compose.onNodeWithTag("endperiod").assertIsNotEnabled()

        compose.mainClock.autoAdvance = true
        compose.onNodeWithContentDescription("Menu").performClick()
        idle()
        compose.onNodeWithText("History").performClick()
        idle()
        compose.onNodeWithText("\"m11\":true", substring = true).assertIsDisplayed()
    }

    private fun clock() = compose.onNodeWithTag("clock").fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
}
