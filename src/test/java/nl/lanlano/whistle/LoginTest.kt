package nl.lanlano.whistle

import app.data.preferences.ApiSuccess
import nl.lanlano.whistle.data.responses.TokenResponse
import nl.lanlano.whistle.start.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TestRule
import org.junit.runner.RunWith
import org.junit.runners.model.Statement
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The started app's AuthViewModel.login asks the API stand-in for a client token: loginResult
 * gets the stand-in's answer and the session holds the token.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class LoginTest : StartedApp() {
    /**
     * Firebase's own background coroutines fail without Google's servers, and Crashlytics' handler
     * then ends the VM (System.exit) some seconds after the start: their failures are printed
     * instead; any other thread's still go to Crashlytics.
     */
    @get:Rule
    val firebaseFailuresPrinted = TestRule { base, _ ->
        object : Statement() {
            override fun evaluate() {
                val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
                Thread.setDefaultUncaughtExceptionHandler { thread, e ->
                    if (thread.name.startsWith("Firebase") || crashHandler == null) e.printStackTrace()
                    else crashHandler.uncaughtException(thread, e)
                }
                base.evaluate()
            }
        }
    }

    @Test
    fun loginGetsAClientTokenFromTheStandIn() {
        val before = onActivity { it.mainViewModel.appDataRepository.accessToken.access_token }
        onActivity { it.mainViewModel.login(it.matchViewModel) }
        repeat(5) {
            if (onActivity { it.mainViewModel.appDataRepository.accessToken.access_token } == before) idle()
        }

        val answer = onActivity { it.mainViewModel.loginResult.value } as ApiSuccess
        val token = answer.data as TokenResponse
        assertTrue(token.access_token.isNotEmpty())
        assertTrue(token.expires_in > 0)
        assertTrue(token.access_token != before)
        assertEquals(token, onActivity { it.mainViewModel.appDataRepository.accessToken })
    }
}
