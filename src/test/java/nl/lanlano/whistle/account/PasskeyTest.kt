package nl.lanlano.whistle.account

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Signed in, a passkey made on the security screen (by the host's provider stand-in), then a sign-in with it. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class PasskeyTest : SignedInApp() {
    @Test
    fun aPasskeyMadeOnTheSecurityScreenSignsIn() {
        annSignedUp()
        signIn()
        openAccount()
        compose.onNodeWithText("Security").performClick(); run(2000)
        compose.onNodeWithText("Create passkey").performClick(); run(4000)

        compose.onNodeWithText("Passkey created").assertIsDisplayed()
        compose.onNodeWithText("OK").performClick(); run(2000)
        val token = onActivity { it.mainViewModel.appDataRepository.accessToken.access_token }
        // The passkey list arrives as a JSON array encoded inside the result string, so it has to
        // be parsed a second time.
        val kept = JSONArray(standin("user/v1/passkeys", token).getString("result"))
        assertEquals(1, kept.length())
        compose.onNodeWithText(kept.getJSONObject(0).getString("devicemodel")).assertIsDisplayed()

        compose.onNodeWithContentDescription("Back").performClick(); run(1000)
        compose.onNodeWithText("Sign out").performClick(); run(3000)
        compose.onNodeWithContentDescription("Sign in").performClick(); run(1000)
        compose.onNodeWithText("Email").performTextInput("ann@example.org")
        compose.onNodeWithText("Sign in with passkey").performClick()
        frames(3000)
        run(2000)

        // The log is the failure message, so a missing request shows which calls were made
        // instead.
        assertTrue(log.toString(), log.contains("POST /user/v1/signinpasskey -> 200"))
        compose.onNodeWithText("17:30").assertIsDisplayed()
        openAccount() // the drawer's entry of Ann's, signed in
        compose.onNodeWithText("Sign out").assertIsDisplayed()
    }
}
