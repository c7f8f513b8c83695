package nl.lanlano.whistle.welcome

import android.app.Application
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.whistle.model.UserPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.lanlano.whistle.start.StartedApp
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A first start opens the welcome screen, without the top bar; Done goes on to the match screen, and
 * the next start opens the match screen at once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class WelcomeFlowTest : StartedApp() {
    override val passWelcome = false

    @Test
    fun aFirstStartWelcomesOnceThenTheMatchScreenOpens() {
        compose.onNodeWithText("Select a template").assertIsDisplayed()
        compose.onNodeWithContentDescription("Menu").assertDoesNotExist()
        compose.onNodeWithText("Done").performClick()
        idle()
        compose.onNodeWithContentDescription("Menu").assertIsDisplayed()
        compose.onNodeWithText("17:30").assertIsDisplayed()
        // The first start saved the default settings, so the next start is no first start
        val stored = onActivity { runBlocking { it.mainViewModel.dependencies.secondPreferenceFlow.first() as UserPreferences? } }
        assertNotNull(stored)

        scenario.close()
        val app = ApplicationProvider.getApplicationContext<Application>()
        scenario = ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        idle()
        compose.onNodeWithContentDescription("Menu").assertIsDisplayed()
        compose.onNodeWithText("Select a template").assertDoesNotExist()
    }
}
