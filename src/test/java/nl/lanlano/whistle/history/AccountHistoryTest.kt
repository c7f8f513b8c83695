package nl.lanlano.whistle.history

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeDown
import androidx.compose.ui.test.swipeRight
import app.card.Match2
import com.google.android.gms.wearable.MessageEvent
import java.io.ByteArrayOutputStream
import java.io.ObjectOutputStream
import nl.lanlano.whistle.account.SignedInApp
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * Signed in, History lists the account's matches from the server (the stand-in) and one the watch
 * sent, a pull on the list reloads the account's, a match deleted by a swipe is deleted on the server, and a
 * pull the server can't answer shows the network error.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AccountHistoryTest : SignedInApp() {
    private fun annToken() = standin("token/", null, "client_id", "YOUR_CLIENT_ID", "client_secret", "YOUR_CLIENT_SECRET",
        "grant_type", "password", "scope", "mobile_app", "username", "ann@example.org", "password", PASSWORD).getString("access_token")

    /** A match Ann refereed on another device of hers, stored in her history on the server. */
    private fun storedOnServer(home: String, away: String) {
        val match = Match2().apply { applyDefaults(); stadium = home; competition = away; isFinished = true }
        val body = FormBody.Builder().add("historyid", "0").add("templatename", match.title!!).add("historydata", match.toString()).build()
        OkHttpClient().newCall(Request.Builder().url(System.getProperty("whistle.api.url") + "userhistory/v1/").put(body)
            .header("Authorization", "Bearer ${annToken()}").build()).execute().close()
    }

    private fun serverHistory() = JSONArray(standin("userhistory/v1/", annToken()).getString("result"))

    @Test
    fun theAccountsHistoryComesFromTheServerReloadsAndDeletes() {
        annSignedUp()
        storedOnServer("Quick Boys", "Rapid Utrecht")
        signIn()
        // The watch sends a match it refereed, as the Data Layer hands it over
        val fromWatch = Match2().apply { applyDefaults(); stadium = "Cup final"; competition = "Hockeyclub West"; isFinished = true }
        val bytes = ByteArrayOutputStream().also { ObjectOutputStream(it).use { o -> o.writeObject(fromWatch.toString()) } }.toByteArray()
        onActivity { it.onMessageReceived(object : MessageEvent {
            override fun getRequestId() = 1
            override fun getPath() = "/whistle-mobile-matchhistory"
            override fun getSourceNodeId() = "watch-1"
            override fun getData() = bytes
        }) }
        compose.onNodeWithContentDescription("Menu").performClick(); run(1000)
        compose.onNodeWithText("History").performClick(); run(2000)
        compose.onNodeWithText("Quick Boys").assertIsDisplayed()
        compose.onNodeWithText("Cup final").assertIsDisplayed()

        // Another match reaches the account meanwhile: a pull on the list brings it
        storedOnServer("Hockeyclub Zuid", "Hockeyclub Noord")
        compose.onNodeWithText("Quick Boys").performTouchInput { swipeDown() }
        run(3000)
        compose.onNodeWithText("Hockeyclub Zuid").assertIsDisplayed()
        compose.onNodeWithText("Quick Boys").assertIsDisplayed()

        // A swipe and the confirm delete the match on the server; the list is the server's again
        compose.onNodeWithText("Quick Boys").performTouchInput { swipeRight() }
        run(1000)
        compose.onNodeWithText("Confirm").performClick()
        run(3000)
        assertTrue(log.toString(), log.contains("DELETE /userhistory/v1/ -> 200"))
        compose.onNodeWithText("Quick Boys").assertDoesNotExist()
        compose.onNodeWithText("Hockeyclub Zuid").assertIsDisplayed()
        assertEquals(1, serverHistory().length())

        // The server can't be reached: a pull tells so
        server.stop()
        compose.onNodeWithText("Hockeyclub Zuid").performTouchInput { swipeDown() }
        run(3000)
        compose.onNodeWithText("A network error occurred").assertIsDisplayed()
    }
}
