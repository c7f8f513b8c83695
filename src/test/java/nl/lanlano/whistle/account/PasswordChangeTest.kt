package nl.lanlano.whistle.account

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signed in, the security screen's password change; the stand-in then signs Ann in with the new
 * password and refuses the old one. On a 320dp-wide screen: from about 360dp wide, Robolectric never
 * settles the layout of a dialog holding a focused text field (the new-password dialog).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h891dp")
class PasswordChangeTest : SignedInApp() {
    /** The stand-in's answer to a password sign-in of Ann's: 0 signed in, -3 a wrong password. */
    private fun standinSignIn(password: String) =
        standin("user/v1/signinpassword", clientToken(), "email", "ann@example.org", "password", password, "token", "").getString("result")

    @Test
    fun aChangedPasswordSignsInAndTheOldOneIsRefused() {
        annSignedUp()
        signIn()
        openAccount()
        compose.onNodeWithText("Security").performClick(); run(2000)
        compose.onNodeWithText("Change password").performClick(); run(1000)
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput("n3w!Secret")
        compose.onNodeWithText("Save").performClick(); run(3000)

        compose.onNodeWithText("Password changed").assertIsDisplayed()
        assertEquals("0", standinSignIn("n3w!Secret"))
        assertEquals("-3", standinSignIn(PASSWORD))
    }
}
