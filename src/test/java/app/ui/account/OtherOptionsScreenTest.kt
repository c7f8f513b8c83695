/*
 * Composes OtherOptionsScreen with a callback that records each Boolean it receives, then clicks
 * both chip buttons in turn.
 */
package app.ui.account

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The sign-up options screen: its two chip buttons (ComposeUtils.FilledChipButton) sign up with a passkey or a password. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OtherOptionsScreenTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun chipButtonsPickPasskeyOrPassword() {
        val picked = mutableListOf<Boolean>()
        // The second lambda records the choice; the third is left empty, as no check here depends
        // on it.
        rule.setContent { OtherOptionsScreen(rememberNavController(), { picked += it }, {}) }
        // ButtonContent shows the label in upper case
        rule.onNodeWithText("SIGN UP WITH PASSKEY").performScrollTo().performClick()
        rule.onNodeWithText("SIGN UP WITH PASSWORD").performScrollTo().performClick()
        // The passkey button sends true and the password button false, recorded in click order.
        assertEquals(listOf(true, false), picked)
    }
}
