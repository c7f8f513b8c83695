package nl.lanlano.whistle.match

import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeLeft
import androidx.compose.ui.test.swipeRight
import app.card.Match2
import nl.lanlano.whistle.start.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * In a running match the Cards screen's green card button gives a card of the match's card type
 * "Green 1" to a home player; a swipe to the left edits it to "Green 2" (its two-minute penalty), the
 * match screen shows it with the countdown the match computes, and a swipe to the right with the
 * confirm dialog deletes it, leaving a second card shown.
 * w320dp: above 320dp wide, Robolectric's dialog with a text field never
 * settles (robolectric/robolectric#8460); app.card instrumented: the match reads Robolectric's clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h891dp", instrumentedPackages = ["app.card"])
class CardsTest : StartedApp() {
    @Test
    fun cardAddedEditedCountedDownAndDeleted() {
        compose.mainClock.autoAdvance = false
        compose.onNodeWithTag("start").performClick()
        play(1000)
        compose.onNodeWithText("Cards").performClick()
        play(1000)
        compose.onNodeWithContentDescription("Green card").performClick()
        play(4000)
        compose.onNodeWithText("Card details").assertIsDisplayed()
        compose.onNodeWithText("Green 1").assertIsDisplayed()
        compose.onNode(hasSetTextAction()).performTextInput("Jansen 7")
        compose.onNodeWithText("Save").performClick()
        play(1000)
        compose.onNodeWithText("Jansen 7").assertIsDisplayed()
        compose.onNodeWithText("Time penalty: 01:00").assertIsDisplayed()

        compose.onNodeWithText("Jansen 7").performTouchInput { swipeLeft() }
        play(1000)
        compose.onNodeWithText("Edit card").assertIsDisplayed()
        compose.onNodeWithTag("cardType").performClick()
        play(500)
        compose.onNodeWithText("Green 2").assertIsDisplayed()
        compose.onNodeWithText("Save").performClick()
        play(1000)
        compose.onNodeWithText("Time penalty: 02:00").assertIsDisplayed()

        // Back to the match screen, as the system back does.
        onActivity { it.onBackPressedDispatcher.onBackPressed() }
        play(1000)
        val shown = cardTime()
        assertEquals("Green 2  " + Match2.formatMinutesSeconds(onActivity { it.matchViewModel.matchState.cards!!.single().timeRemaining.longValue }), shown)
        assertTrue(shown, shown.matches(Regex("Green 2  01:5[0-9]")))
        play(3000)
        assertTrue(cardTime() < shown)

        compose.onNodeWithText("Cards").performClick()
        play(1000)
        // A second card, below the first: deleting the first moves it up into the first row.
        compose.onNode(hasContentDescription("Green card") and hasClickAction()).performClick()
        play(4000)
        compose.onNode(hasSetTextAction()).performTextInput("Bakker 4")
        compose.onNodeWithText("Save").performClick()
        play(1000)
        compose.onNodeWithText("Jansen 7").performTouchInput { swipeRight() }
        play(1000)
        compose.onNodeWithText("Delete card").assertIsDisplayed()
        compose.onNodeWithText("Confirm").performClick()
        play(1000)
        compose.onNodeWithText("Jansen 7").assertDoesNotExist()
        compose.onNodeWithText("Bakker 4").assertIsDisplayed()
        assertEquals(1, onActivity { it.matchViewModel.matchState.cards!!.size })
    }

    private fun cardTime() = compose.onNodeWithTag("cardtime_home").fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
}
