package nl.lanlano.whistle.account

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import nl.lanlano.whistle.data.responses.TokenResponse
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The stand-in expires the signed-in user's access token; the app refreshes it and stays signed in. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TokenRefreshTest : SignedInApp() {
    @Test
    fun anExpiredAccessTokenIsRefreshedWithTheRefreshToken() {
        annSignedUp()
        // The stand-in gives the sign-in a token of eight seconds; later tokens get its usual day
        System.setProperty("whistle.token.lifetime", "8")
        var signInToken: TokenResponse? = null
        signIn {
            val token = onActivity { it.mainViewModel.appDataRepository.accessToken }
            if (signInToken == null && token.expires_in == 8) {
                signInToken = token
                System.clearProperty("whistle.token.lifetime")
            }
        }
        val expiring = signInToken!!
        assertEquals(expiring.access_token, onActivity { it.mainViewModel.appDataRepository.accessToken.access_token })
        Thread.sleep(maxOf(0L, expiring.expires_at - System.currentTimeMillis() + 500))

        // The security screen asks for the passkeys with the expired token: refused, the token is refreshed
        openAccount()
        log.append("-- security opened\n")
        compose.onNodeWithText("Security").performClick(); run(3000)
        val afterOpening = logAfter("-- security opened")
        assertTrue(afterOpening, afterOpening.contains("GET /user/v1/passkeys -> 401"))
        assertTrue(afterOpening, afterOpening.substringAfter("GET /user/v1/passkeys -> 401").contains("POST /token/ -> 200"))
        val refreshed = onActivity { it.mainViewModel.appDataRepository.accessToken }
        assertNotEquals(expiring.access_token, refreshed.access_token)
        assertNotEquals(expiring.refresh_token, refreshed.refresh_token)
        compose.onNodeWithText("Change password").assertIsDisplayed()

        // The next call goes out with the new token and is answered
        compose.onNodeWithContentDescription("Back").performClick(); run(1000)
        log.append("-- security reopened\n")
        compose.onNodeWithText("Security").performClick(); run(3000)
        assertTrue(logAfter("-- security reopened").contains("GET /user/v1/passkeys -> 200"))
        compose.onNodeWithText("ann@example.org").assertIsDisplayed()
    }
}
