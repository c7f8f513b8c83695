package nl.lanlano.whistle.sharing

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.onNodeWithText
import app.card.Match2
import com.google.gson.JsonParser
import kotlinx.serialization.json.Json
import nl.lanlano.whistle.MainMobileActivity
import nl.lanlano.whistle.start.StartedApp
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** #32: a match link that starts the app (not yet running): the VIEW intent is the activity's first. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class AppLinkStartTest : StartedApp() {
    private lateinit var code: String

    /** The referee's phone, another install, shares a match with the stand-in; its link starts this app. */
    override fun startIntent(app: Application): Intent {
        val http = OkHttpClient()
        fun post(path: String, bearer: String?, vararg fields: Pair<String, String>) = http.newCall(
            Request.Builder().url(System.getProperty("whistle.api.url") + path).post(FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build())
                .apply { if (bearer != null) header("Authorization", "Bearer $bearer") }.build()
        ).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
        val token = post("token/", null, "client_id" to "YOUR_CLIENT_ID", "client_secret" to "YOUR_CLIENT_SECRET",
            "grant_type" to "client_credentials", "scope" to "mobile_app")["access_token"].asString
        code = post("match/v1/create", token, "token" to "referee-phone",
            "matchdata" to Json.encodeToString(Match2.serializer(), Match2().apply { stadium = "Hockeyclub Noord" }))["result"].asString
        return Intent(Intent.ACTION_VIEW, Uri.parse("https://www.matchlink.example/linkmatch?matchcode=$code")).setClass(app, MainMobileActivity::class.java)
    }

    @Test
    fun aMatchLinkThatStartsTheAppFollowsTheMatch() {
        compose.waitUntil(15_000) { idle(); onActivity { it.mainViewModel.appDataRepository.sharingLinkingMatch.linkedToMatch } }
        assertEquals(code, onActivity { it.mainViewModel.appDataRepository.sharingLinkingMatch.matchCode })
        assertTrue(log.toString(), log.contains("POST /match/v1/link -> 200"))
        compose.onNodeWithText("Match linked").assertIsDisplayed()
        assertFalse(onActivity { it.mainViewModel.appDataRepository.appData.isStartingUp.value })
    }
}
