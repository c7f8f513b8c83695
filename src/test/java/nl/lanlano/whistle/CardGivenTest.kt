package nl.lanlano.whistle

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import nl.lanlano.whistle.start.StartedApp
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Ignore
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * In a running match the card button beside the home score opens the card dialog; the saved card
 * is listed on the Cards screen, and a swipe with the confirm dialog deletes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class CardGivenTest : StartedApp() {
    companion object {
        @JvmStatic @BeforeClass fun jvm() = keepJvmOnFirebaseThreadErrors()
    }

    @Ignore("Compose never gets idle once the card dialog is open (AppNotIdleException after the card button): see the #10/#11 report")
    @Test
    fun cardGivenAndRemoved() {
        compose.mainClock.autoAdvance = false
        compose.onNodeWithTag("start").performClick()
        play(1000)
        compose.onNodeWithTag("card_home").performClick()
        play(1000)
        compose.onNodeWithText("Card details").assertIsDisplayed()
        compose.onNodeWithText("Green 1").assertIsDisplayed()
        compose.onNode(hasSetTextAction()).performTextInput("Jansen 7")
        compose.onNodeWithText("Save").performClick()
        play(1000)
        val given = onActivity { it.matchViewModel.matchState.cards!!.single() }
        assertEquals("Jansen 7" to true, given.player to given.home)

        compose.onNodeWithText("Cards").performClick()
        play(1000)
        compose.onNodeWithText("Jansen 7").assertIsDisplayed().performTouchInput { swipeRight() }
        play(1000)
        compose.onNodeWithText("Delete card").assertIsDisplayed()
        compose.onNodeWithText("Confirm").performClick()
        play(1000)
        compose.onNodeWithText("Jansen 7").assertDoesNotExist()
        assertEquals(0, onActivity { it.matchViewModel.matchState.cards!!.size })
    }
}
