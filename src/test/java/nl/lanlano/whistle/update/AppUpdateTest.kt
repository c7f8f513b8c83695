/*
 * Closes the launched activity and launches it again, so the start-up update check runs against an
 * update that Play's fake now reports. The test assumes the relaunched activity uses the same fake
 * instance. The flexible case then moves the fake through acceptance and download by hand, and
 * each step is checked on both the fake and the UI.
 */
package nl.lanlano.whistle.update

import android.app.Application
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import com.google.android.play.core.install.model.AppUpdateType
import nl.lanlano.whistle.start.StartedApp
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The update check at start, against Play's FakeAppUpdateManager (the setting whistle.play.fake):
 * an immediate update starts its flow; a flexible one is asked for, downloaded, offered by the
 * restart snackbar, and Restart completes it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppUpdateTest : StartedApp() {
    /**
     * Set in the constructor so the fake manager is already in use when the app starts.
     */
    init {
        System.setProperty("whistle.play.fake", "true")
    }

    @After
    fun clearSetting() {
        // Cleared so later tests in the same JVM use the normal manager again.
        System.clearProperty("whistle.play.fake")
    }

    /** Play has an update of the given type; the app starts again and checks. */
    private fun restartWithUpdate(type: Int): FakeAppUpdateManager {
        val fake = onActivity { it.appUpdateManager } as FakeAppUpdateManager
        // Reports an update of the given type with available version code 2.
        fake.setUpdateAvailable(2, type)
        scenario.close()
        val app = ApplicationProvider.getApplicationContext<Application>()
        // Relaunched from the package's launch intent, as a fresh start from the launcher would
        // be.
        scenario = ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        idle()
        return fake
    }

    @Test
    fun anImmediateUpdateStartsItsFlowAtStart() {
        val fake = onActivity { it.appUpdateManager } as FakeAppUpdateManager
        // Before the update is offered, the first start shows no flow.
        assertFalse(fake.isImmediateFlowVisible)
        restartWithUpdate(AppUpdateType.IMMEDIATE)
        assertTrue(fake.isImmediateFlowVisible)
        // An immediate update goes straight to its flow, with no confirmation dialog.
        assertFalse(fake.isConfirmationDialogVisible)
    }

    @Test
    fun aFlexibleUpdateIsDownloadedAndTheSnackbarRestartsIntoIt() {
        val fake = restartWithUpdate(AppUpdateType.FLEXIBLE)
        assertTrue(fake.isConfirmationDialogVisible)
        assertFalse(fake.isImmediateFlowVisible)
        fake.userAcceptsUpdate()
        fake.downloadStarts()
        // The fake's acceptance, download start and download completion are stepped through by
        // hand, in that order.
        fake.downloadCompletes()
        // Idling lets the app react to the completed download and show its snackbar.
        idle()
        compose.onNodeWithText("An update has been downloaded").assertExists()
        // The install has not started before Restart is pressed.
        assertFalse(fake.isInstallSplashScreenVisible)
        compose.onNodeWithText("Restart").performClick()
        idle()
        assertTrue(fake.isInstallSplashScreenVisible)
    }
}
