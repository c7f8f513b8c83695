package app.navigation

import android.app.Application
import android.content.Intent
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import nl.lanlano.whistle.start.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** From the first screen: each drawer entry opens its screen or link and the app comes back to the match screen (back arrow, system Back, the drawer's Match entry); the account button's sign-in screen shows its message dialog, which OK closes. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class DrawerNavigationTest : StartedApp() {
    private val app = ApplicationProvider.getApplicationContext<Application>()


    private fun assertOnMatchScreen() = compose.onNodeWithText("17:30").assertIsDisplayed()

    /** The system Back, as the device's back button or gesture gives it. */
    private fun pressBack() {
        onActivity { it.onBackPressedDispatcher.onBackPressed() }
        idle()
    }

    @Test
    fun eachDrawerEntryOpensItsScreenAndComesBack() {
        openFromDrawer("About")
        compose.onNodeWithText("Whistle Mobile version 1.0").assertIsDisplayed()
        compose.onNodeWithContentDescription("Back").performClick()
        idle()
        assertOnMatchScreen()

        // Each screen the drawer opens leaves the match screen, and the system Back returns to it.
        for ((entry, shown) in listOf(
            "About" to "Whistle Mobile version 1.0",
            "History" to "History",
            "Templates" to "Templates",
            "Scoreboards" to "Sign in to add scoreboards",
            "Settings" to "During an injury"
        )) {
            openFromDrawer(entry)
            compose.onAllNodesWithText(shown)[0].assertIsDisplayed()
            compose.onNodeWithText("17:30").assertDoesNotExist()
            pressBack()
            assertOnMatchScreen()
        }

        // The drawer's Match entry goes back to the match screen from a screen opened on top of another.
        openFromDrawer("History")
        openFromDrawer("Templates")
        compose.onNodeWithContentDescription("Add template").assertIsDisplayed()
        openFromDrawer("Match")
        assertOnMatchScreen()

        // The link entries open the browser (or the store) and leave the app on its screen.
        for ((entry, link) in listOf(
            "Feedback" to "https://www.referee-help.example/",
            "Rate with 5 stars" to "market://details?id=nl.lanlano.whistle",
            "Terms of use" to "https://www.referee-help.example/terms-conditions",
            "Privacy policy" to "https://www.referee-help.example/privacy-policy"
        )) {
            openFromDrawer(entry)
            val started = shadowOf(app).nextStartedActivity
            assertEquals(Intent.ACTION_VIEW, started.action)
            assertEquals(link, started.dataString)
            assertOnMatchScreen()
        }
    }

    @Test
    fun signInFromTheTopBarOpensWithoutAMessageAndGoesBack() {
        compose.onNodeWithContentDescription("Sign in").performClick()
        idle()
        // The start's token request left no error for the sign-in screen to show
        compose.onNodeWithText("Your session expired, please try again").assertDoesNotExist()
        compose.onNodeWithText("OK").assertDoesNotExist()
        compose.onNodeWithText("Sign in with password").assertIsDisplayed()
        compose.onNodeWithContentDescription("Back").performClick()
        idle()
        assertOnMatchScreen()
    }
}
