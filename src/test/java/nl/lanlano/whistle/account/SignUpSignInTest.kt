package nl.lanlano.whistle.account

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import nl.lanlano.whistle.start.StartedApp
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** From the start, the account button leads to sign-up with a password, then sign-in with a wrong and the right password. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SignUpSignInTest : StartedApp() {
    @Test
    fun signUpThenSignInWithAWrongThenTheRightPassword() {
        compose.onNodeWithContentDescription("Sign in").performClick(); idle()
        compose.onNodeWithText("Sign up").performClick(); idle()
        compose.onNodeWithText("Other options").performClick(); idle()
        compose.onNodeWithText("SIGN UP WITH PASSWORD").performClick(); idle()
        compose.onNodeWithText("First name").performTextInput("Ann")
        compose.onNodeWithText("Last name").performTextInput("Dijk")
        compose.onNodeWithText("Email").performTextInput("ann@example.org")
        compose.onNodeWithText("Password").performTextInput("s3cret!Pw")
        compose.onNodeWithText("Repeat password").performTextInput("s3cret!Pw")
        // From here on, Compose's app time moves only when the test advances it.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Sign up with password").performClick(); run(3000)

        // The mail: the user opens its link and types its code.
        compose.onNodeWithText("Enter the PIN code we sent to ann@example.org").assertIsDisplayed()
        val link = Regex("activation link for ann@example.org: (\\S+)").find(log)!!.groupValues[1]
        OkHttpClient().newCall(Request.Builder().url(link).build()).execute().close()
        // The PIN field is the last editable text field on the screen.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(Regex("activation code (\\d+)").find(log)!!.groupValues[1])
        compose.onNodeWithText("Confirm").performClick(); run(4000)

        compose.onNodeWithText("Email").performTextInput("ann@example.org")
        // The first click with only the e-mail filled reveals the password field; the second
        // click, after the password, sends it.
        compose.onNodeWithText("Sign in with password").performClick(); run(1000)
        compose.onNodeWithText("Password").performTextInput("wrong")
        compose.onNodeWithText("Sign in with password").performClick(); run(3000)
        // A wrong password shows this generic error, which must be dismissed before retrying.
        compose.onNodeWithText("An unexpected error occurred").assertIsDisplayed()
        compose.onNodeWithText("OK").performClick(); run(1000)

        // The field still holds "wrong", so it is cleared before the right password is typed.
        compose.onNodeWithText("Password").performTextClearance()
        compose.onNodeWithText("Password").performTextInput("s3cret!Pw")
        compose.onNodeWithText("Sign in with password").performClick(); run(4000)
        compose.onNodeWithText("17:30").assertIsDisplayed()
        // assertExists rather than assertIsDisplayed: the name only has to be in the tree, for
        // instance inside the closed drawer.
        compose.onNodeWithText("Ann Dijk").assertExists()
        // A non-blank refresh token shows that the sign-in stored a full token pair, not an access
        // token alone.
        assertFalse(onActivity { it.mainViewModel.appDataRepository.accessToken.refresh_token }.isNullOrBlank())
    }
}
