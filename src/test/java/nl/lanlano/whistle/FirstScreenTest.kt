/*
 * Uses the StartedApp base at a 411dp-wide configuration. It checks the first screen's top bar and
 * clock, then opens the navigation drawer.
 */
package nl.lanlano.whistle

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import nl.lanlano.whistle.start.StartedApp
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The launcher starts MainMobileActivity on the match screen, with its top bar; the menu button opens the drawer. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class FirstScreenTest : StartedApp() {
    @Test
    fun firstScreenHasTheTopBarAndTheDrawer() {
        compose.onNodeWithContentDescription("Menu").assertIsDisplayed()
        // The clock text shows the match screen is the one displayed.
        compose.onNodeWithText("17:30").assertIsDisplayed()
        compose.onNodeWithContentDescription("Menu").performClick()
        // idle lets the drawer open before its History and Templates entries are looked for.
        idle()
        compose.onNodeWithText("History").assertIsDisplayed()
        compose.onNodeWithText("Templates").assertIsDisplayed()
    }
}
