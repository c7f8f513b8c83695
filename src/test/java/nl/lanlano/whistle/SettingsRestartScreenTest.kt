/*
 * Turns off the injury switch on the settings screen, then closes the activity and relaunches it
 * through the package's launch intent. After the relaunch, the setting is checked twice: once in
 * the stored preferences read from the view model's dependency flow, and once on the relaunched
 * settings screen.
 */
package nl.lanlano.whistle

import android.app.Application
import androidx.compose.ui.test.assert
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import app.whistle.model.UserPreferences
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import nl.lanlano.whistle.start.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Settings from the drawer: the user turns off "During an injury" on the settings screen; a second
 * launch of the app reads the stored settings back and its settings screen shows the switch off.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SettingsRestartScreenTest : StartedApp() {

    @Test
    fun aSettingChangedOnTheScreenIsKeptAcrossARestart() {
        openFromDrawer("Settings")
        // Each switch row exposes its state as the content description "On" or "Off", and this one
        // starts on.
        compose.onNode(hasText("During an injury")).assert(hasContentDescription("On"))
        compose.onNodeWithText("During an injury").performClick()
        idle()
        compose.onNode(hasText("During an injury")).assert(hasContentDescription("Off"))

        // The old activity is closed before the relaunch, and scenario is reassigned to the new
        // one.
        scenario.close()
        val app = ApplicationProvider.getApplicationContext<Application>()
        scenario = ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        idle()
        // first() takes the flow's current value. The nullable cast lets an absent value become
        // null, which then fails the assertion below instead of throwing.
        val stored = onActivity { runBlocking { it.mainViewModel.dependencies.secondPreferenceFlow.first() as UserPreferences? } }
        assertEquals(false, stored?.vibrateOnInjury)
        openFromDrawer("Settings")
        compose.onNode(hasText("During an injury")).assert(hasContentDescription("Off"))
        // The untouched pause switch is still on, so the click changed only the one setting.
        compose.onNode(hasText("During a pause")).assert(hasContentDescription("On"))
    }
}
