package nl.lanlano.whistle.match

import android.os.Looper
import android.view.WindowManager
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import java.time.Duration
import nl.lanlano.whistle.start.StartedApp
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * With the setting keepScreenOn off a running match leaves the screen's timeout alone; with it on the
 * window keeps the screen on while the match runs, and no more once it has ended. app.card instrumented:
 * the match reads Robolectric's clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", instrumentedPackages = ["app.card"])
class KeepScreenOnTest : StartedApp() {
    @Test
    fun theScreenIsKeptOnDuringARunningMatchWhenTheSettingIsOn() {
        compose.mainClock.autoAdvance = false
        setting(false)
        compose.onNodeWithTag("start").performClick()
        play(1000)
        assertFalse(keptOn())

        compose.onNodeWithTag("reset").performClick()
        play(500)
        compose.onNodeWithTag("reset_confirm").performClick()
        play(500)
        setting(true)
        compose.onNodeWithTag("start").performClick()
        play(1000)
        assertTrue(keptOn())

        // The period runs out: the match has ended.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(18))
        play(1000)
        assertFalse(keptOn())
    }

    private fun setting(on: Boolean) = onActivity { it.mainViewModel.appDataRepository.appData.settings.keepScreenOn = on }

    private fun keptOn() = onActivity { it.window.attributes.flags and WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON != 0 }
}
