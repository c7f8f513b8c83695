/*
 * Drives the started app from the StartedApp base through each shared dialog. The compose rule,
 * idle, onActivity and the log text come from that base. Each test reaches its dialog through the
 * real screens, answers it, then checks that the dialog closed and what changed in app state.
 * Server answers arrive on other threads, so waitForText and waitForEnabled poll the semantics
 * tree for up to 10 seconds rather than relying on one idle.
 */
package app.ui.dialogs

import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.assertIsEnabled
import androidx.compose.ui.test.assertIsNotEnabled
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.isEnabled
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import app.card.Match2
import app.whistle.model.SharingLinkingMatch
import com.google.firebase.messaging.RemoteMessage
import java.io.ByteArrayOutputStream
import java.util.Base64
import java.util.zip.GZIPOutputStream
import kotlinx.serialization.json.Json
import nl.lanlano.whistle.data.service.MobileFirebaseMessagingService
import org.robolectric.Robolectric
import nl.lanlano.whistle.start.StartedApp
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * One shared dialog of each kind, shown from the app's start and answered: the question (reset of the
 * match), the input (a template's name), the message (the troubleshooter's unknown email) and the PIN
 * (the troubleshooter's reset code), and the scaffold's own message (the followed match reset by its
 * referee). 320dp wide: at more, Robolectric lays a dialog holding a text
 * field out again without end (robolectric/robolectric#8460).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h891dp")
class AppDialogsTest : StartedApp() {
    /**
     * Polls until at least one node carries the text, failing after 10,000 ms. It is used where
     * the text depends on an answer from the server.
     */
    private fun waitForText(text: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasText(text)).fetchSemanticsNodes().isNotEmpty() }

    /**
     * The same polling for a tagged node that is also enabled. Needed where a button's enabled
     * state follows match state.
     */
    private fun waitForEnabled(tag: String) =
        compose.waitUntil(10_000) { compose.onAllNodes(hasTestTag(tag) and isEnabled()).fetchSemanticsNodes().isNotEmpty() }

    /** The account button's sign-in, then its troubleshooter. */
    private fun openTroubleshooter() {
        // Each click is followed by idle so the next screen is composed before it is searched.
        compose.onNodeWithContentDescription("Sign in").performClick(); idle()
        compose.onNodeWithText("Trouble signing in?").performClick(); idle()
    }

    private fun requestReset(email: String) {
        // The troubleshooter screen has a single text field at this point, so the plain
        // hasSetTextAction matcher finds the email field.
        compose.onNode(hasSetTextAction()).performTextInput(email)
        compose.onNodeWithText("Reset password").performClick(); idle()
    }

    @Test
    fun resetQuestionResetsTheStartedMatchOnlyWhenConfirmed() {
        // Starting the match enables reset only once the state change reaches the screen, hence
        // the wait rather than a plain idle.
        compose.onNodeWithTag("start").performClick(); idle()
        waitForEnabled("reset")
        compose.onNodeWithTag("reset").performClick(); idle()
        compose.onNodeWithText("Do you want to reset the match?").assertIsDisplayed()
        compose.onNodeWithText("Cancel").performClick(); idle()
        compose.onNodeWithText("Do you want to reset the match?").assertDoesNotExist()
        // After Cancel the match is still started, so start stays disabled.
        compose.onNodeWithTag("start").assertIsNotEnabled()

        compose.onNodeWithTag("reset").performClick(); idle()
        compose.onNodeWithText("Confirm").performClick(); idle()
        waitForEnabled("start")
        compose.onNodeWithTag("reset").assertIsNotEnabled()
        // 17:30 is the clock text the first screen also shows, so seeing it here means the clock
        // went back to its starting value.
        compose.onNodeWithText("17:30").assertIsDisplayed()
        // The view model's isStarted being false shows the reset reached the match state, not only
        // the screen.
        assertEquals(false, onActivity { it.matchViewModel.matchState.isStarted })
    }

    @Test
    fun inputDialogRenamesTheTemplate() {
        compose.onNodeWithContentDescription("Menu").performClick(); idle()
        compose.onNodeWithText("Templates").performClick(); idle()
        compose.onNodeWithContentDescription("Add template").performClick(); idle()
        // The first clickable node beside the "Template name" label opens the name input dialog.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Template name"))).onFirst().performClick(); idle()
        // The field starts prefilled with "Template 1". Clearing it must disable OK, so an empty
        // name cannot be confirmed.
        compose.onNode(hasSetTextAction() and hasText("Template 1")).performTextClearance()
        compose.onNodeWithText("OK").assertIsNotEnabled()
        compose.onNode(hasSetTextAction()).performTextInput("Club cup")
        compose.onNodeWithText("OK").assertIsEnabled().performClick(); idle()
        // No text field remains, so the dialog closed.
        compose.onNode(hasSetTextAction()).assertDoesNotExist()
        compose.onNodeWithText("Club cup").assertIsDisplayed()
        compose.onNodeWithText("Template 1").assertDoesNotExist()
    }

    @Test
    fun messageDialogTellsAnUnknownEmailAndOkClosesIt() {
        openTroubleshooter()
        // This address has no account on the server, which answers with the unknown-email message.
        requestReset("nobody@example.org")
        waitForText("This email address is not known")
        compose.onNodeWithText("OK").performClick(); idle()
        compose.onNodeWithText("OK").assertDoesNotExist()
        compose.onNodeWithText("Forgot password").assertIsDisplayed()
    }

    @Test
    fun theScaffoldsMessageTellsThatTheRefereeResetTheFollowedMatch() {
        // Marks the app as following match code ABC123, the code the message below carries.
        onActivity { it.mainViewModel.appDataRepository.setSharingLinkingMatch(SharingLinkingMatch("ABC123", false, true)) }
        val match = Match2().apply { stadium = "Hockeyclub Oost"; competition = "Hockeyclub West"; homeScore = 7 }
        // The match is serialised to JSON and gzipped here, then Base64-encoded into the matchdata
        // field.
        val zipped = ByteArrayOutputStream().also { GZIPOutputStream(it).use { o -> o.write(Json.encodeToString(Match2.serializer(), match).toByteArray()) } }
        // Robolectric creates the messaging service, and its onMessageReceived is called directly
        // with a data message holding the code, the RESET action and the match data.
        Robolectric.setupService(MobileFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("whistle@fcm.googleapis.com")
            .setData(mapOf("matchcode" to "ABC123", "action" to "RESET", "matchdata" to Base64.getEncoder().encodeToString(zipped.toByteArray()))).build())
        idle()
        waitForText("The match was reset by the referee")
        compose.onNodeWithText("OK").performClick(); idle()
        compose.onNodeWithText("The match was reset by the referee").assertDoesNotExist()
        // After the reset message and OK, no match code is followed any more.
        assertEquals(null, onActivity { it.mainViewModel.appDataRepository.sharingLinkingMatch.matchCode })
        compose.onNodeWithText("17:30").assertIsDisplayed()
    }

    @Test
    fun pinDialogRefusesAWrongCode() {
        // An active account on the stand-in, made as the app's sign-up makes one (its activation link opened).
        val base = System.getProperty("whistle.api.url")!!
        // The account is made over plain HTTP. A client-credentials token authorises the password
        // sign-up, then the activation link is fetched to activate it.
        val http = OkHttpClient()
        fun post(path: String, token: String?, vararg fields: Pair<String, String>): String {
            val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
            // The bearer header is added only when a token is passed; the token/ request itself
            // goes without one.
            val request = Request.Builder().url(base + path).post(form).apply { if (token != null) header("Authorization", "Bearer $token") }
            return http.newCall(request.build()).execute().use { it.body!!.string() }
        }
        // token returns the access_token captured by the regex, or null when the response has
        // none, so a refused sign-in yields null.
        fun token(vararg fields: Pair<String, String>) = Regex("\"access_token\":\"(\\w+)\"").find(
            post("token/", null, "client_id" to "YOUR_CLIENT_ID", "client_secret" to "YOUR_CLIENT_SECRET", *fields))?.groupValues?.get(1)
        post("user/v1/signuppassword", token("grant_type" to "client_credentials"),
            "firstname" to "Ann", "lastname" to "Dijk", "email" to "ann@example.org", "password" to "s3cret!Pw", "country" to "NL")
        // The server writes the activation link into the log text, which is searched for it here.
        val link = Regex("activation link for ann@example.org: (\\S+)").find(log)!!.groupValues[1]
        http.newCall(Request.Builder().url(link).build()).execute().close()

        openTroubleshooter()
        requestReset("ann@example.org")
        waitForText("Enter the PIN code we sent to your email address")
        val code = Regex("password reset code (\\d+)").find(log)!!.groupValues[1]
        // Makes a wrong PIN by changing the first digit: 9 becomes 1 and any other digit goes up
        // by one, such as 4 to 5. The entered code therefore always differs.
        compose.onAllNodes(hasSetTextAction()).onLast().performTextInput(code.replaceFirstChar { if (it == '9') '1' else it + 1 })
        compose.onNodeWithText("Confirm").performClick(); idle()
        // A wrong code closes the PIN dialog and shows the generic error message instead.
        compose.onNodeWithText("Enter the PIN code we sent to your email address").assertDoesNotExist()
        compose.onNodeWithText("An unexpected error occurred").assertIsDisplayed()
        // Nothing was changed: the password still signs in.
        assertEquals(true, token("grant_type" to "password", "username" to "ann@example.org", "password" to "s3cret!Pw") != null)
    }
}
