package nl.lanlano.whistle.account

import androidx.compose.ui.test.onNodeWithText
import androidx.test.core.app.ApplicationProvider
import nl.lanlano.whistle.WhistleMobileApplication
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A signed-in user's restart: the app goes on with the user's stored token and data, not a client token. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class SignedInRestartTest : SignedInApp() {
    @Test
    fun aRestartGoesOnWithTheUsersToken() {
        annSignedUp()
        signIn()
        val userToken = onActivity { it.mainViewModel.appDataRepository.accessToken.access_token }

        val app = ApplicationProvider.getApplicationContext<WhistleMobileApplication>()
        restartedBy(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        run(2000)
        awaitStartToken()
        assertEquals(userToken, onActivity { it.mainViewModel.appDataRepository.accessToken.access_token })
        assertFalse(logAfter("-- restarted"), logAfter("-- restarted").contains("POST /token/"))
        assertEquals("Ann Dijk", onActivity { it.mainViewModel.appDataRepository.user.name })
        // The drawer shows Ann's account entry again, not the logo header
        openAccount()
        compose.onNodeWithText("Security").assertExists()

        // The account's history is asked for with Ann's token (a client token is refused: 403)
        onActivity { it.mainViewModel.syncUser(it.matchViewModel) }
        repeat(20) { if (!logAfter("-- restarted").contains("GET /userhistory/v1/")) run(250) }
        assertTrue(logAfter("-- restarted"), logAfter("-- restarted").contains("GET /userhistory/v1/ -> 200"))
    }
}
