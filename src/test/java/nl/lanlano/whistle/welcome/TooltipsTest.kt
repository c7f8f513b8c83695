/*
 * Signs up and in, dismisses each screen's tooltip, and checks that it stays hidden after leaving
 * the screen and coming back. The activity is then relaunched, and the check is repeated with the
 * sign-in kept.
 */
package nl.lanlano.whistle.welcome

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import nl.lanlano.whistle.account.SignedInApp
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signed in, History and Templates show their pull-to-refresh tooltips; once "Got it" turned one
 * off it stays off, also after a restart.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TooltipsTest : SignedInApp() {
    /**
     * Opens a drawer entry, with fixed pauses for the drawer and then for the screen.
     */
    private fun open(entry: String) {
        compose.onNodeWithContentDescription("Menu").performClick(); run(1000)
        compose.onNodeWithText(entry).performClick(); run(2000)
    }

    @Test
    fun aTooltipTurnedOffStaysOff() {
        annSignedUp()
        signIn()
        for (screen in listOf("History", "Templates")) {
            open(screen)
            compose.onNodeWithText("Pull to refresh").assertIsDisplayed()
            compose.onNodeWithText("Got it").performClick(); run(1000)
            compose.onNodeWithText("Pull to refresh").assertDoesNotExist()
            // Leaving for Match and returning checks that the dismissal is kept, not just hidden
            // while the screen stays open.
            open("Match")
            open(screen)
            compose.onNodeWithText("Pull to refresh").assertDoesNotExist()
        }

        scenario.close()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Relaunched from the launch intent, like a fresh start.
        scenario = ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        run(2000)
        // The sign-in must survive the restart, or the tooltips would not show anyway and the
        // checks below would prove nothing.
        assertTrue(onActivity { it.mainViewModel.appDataRepository.appData.settings.signedIn.value })
        for (screen in listOf("History", "Templates")) {
            open(screen)
            compose.onNodeWithText("Pull to refresh").assertDoesNotExist()
        }
    }
}
