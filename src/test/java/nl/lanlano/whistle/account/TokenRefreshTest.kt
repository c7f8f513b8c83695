package nl.lanlano.whistle.account

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** #15: the stand-in expires the signed-in user's access token; the app refreshes it and stays signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TokenRefreshTest : SignedInApp() {
    @Test
    fun anExpiredAccessTokenIsRefreshedWithTheRefreshToken() {
        annSignedUp()
        // The stand-in gives the sign-in a token of one second; later tokens get its usual day
        System.setProperty("whistle.token.lifetime", "1")
        signIn {
            if (onActivity { it.mainViewModel.appDataRepository.accessToken.expires_in } == 1) System.clearProperty("whistle.token.lifetime")
        }
        val signInToken = onActivity { it.mainViewModel.appDataRepository.accessToken }
        assertEquals(1, signInToken.expires_in)
        Thread.sleep(1500)

        // The security screen asks for the passkeys with the expired token: refused, the token is refreshed
        openAccount()
        log.append("-- security opened\n")
        compose.onNodeWithText("Security").performClick(); run(3000)
        val afterOpening = logAfter("-- security opened")
        assertTrue(afterOpening, afterOpening.contains("GET /user/v1/passkeys -> 401"))
        assertTrue(afterOpening, afterOpening.substringAfter("GET /user/v1/passkeys -> 401").contains("POST /token/ -> 200"))
        val refreshed = onActivity { it.mainViewModel.appDataRepository.accessToken }
        assertNotEquals(signInToken.access_token, refreshed.access_token)
        assertNotEquals(signInToken.refresh_token, refreshed.refresh_token)
        compose.onNodeWithText("Change password").assertIsDisplayed()

        // The next call goes out with the new token and is answered
        compose.onNodeWithContentDescription("Back").performClick(); run(1000)
        log.append("-- security reopened\n")
        compose.onNodeWithText("Security").performClick(); run(3000)
        assertTrue(logAfter("-- security reopened").contains("GET /user/v1/passkeys -> 200"))
        compose.onNodeWithText("ann@example.org").assertIsDisplayed()
    }
}
