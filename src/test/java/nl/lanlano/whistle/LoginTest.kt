package nl.lanlano.whistle

import app.data.preferences.ApiSuccess
import nl.lanlano.whistle.data.responses.TokenResponse
import nl.lanlano.whistle.start.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The started app's AuthViewModel.login asks the API stand-in for a client token: loginResult
 * gets the stand-in's answer and the session holds the token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LoginTest : StartedApp() {
    @Test
    fun loginGetsAClientTokenFromTheStandIn() {
        val before = onActivity { it.mainViewModel.appDataRepository.accessToken.access_token }
        onActivity { it.mainViewModel.login(it.matchViewModel) }
        // The start's own client login may change the token first: this login's answer is waited for,
        // in real time too (the stand-in answers on its own threads)
        repeat(50) {
            if (onActivity { it.mainViewModel.loginResult.value } !is ApiSuccess) {
                Thread.sleep(100)
                idle()
            }
        }

        val answer = onActivity { it.mainViewModel.loginResult.value } as ApiSuccess
        val token = answer.data as TokenResponse
        assertTrue(token.access_token.isNotEmpty())
        assertTrue(token.expires_in > 0)
        assertTrue(token.access_token != before)
        // The session holds it (once stored, as the store reads it back: MainMobileFlowHandler kind 4)
        assertEquals(token.access_token, onActivity { it.mainViewModel.appDataRepository.accessToken.access_token })
    }
}
