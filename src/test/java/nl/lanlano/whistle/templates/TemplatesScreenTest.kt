/*
 * Robolectric UI tests drive the templates screen through the Compose rule that StartedApp
 * provides. Each test checks its result in up to three places: the screen, the template files read
 * back through MatchStorageUtils, and, once signed in, the API at the whistle.api.url system
 * property, called directly over OkHttp. An account is made over HTTP and then signed in through
 * the app's own sign-in screen. Direct calls carry the access token the running activity holds at
 * that moment, so a call made after signUpAndIn acts as the newly signed-in account. Server
 * answers arrive on other threads, so the helpers poll rather than relying on a single idle.
 */
package nl.lanlano.whistle.templates

import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ApplicationProvider
import androidx.test.platform.app.InstrumentationRegistry
import app.common.MatchStorageUtils
import nl.lanlano.whistle.data.service.MobileFirebaseMessagingService
import nl.lanlano.whistle.start.StartedApp
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONArray
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** Templates from the drawer: added, edited, kept in step with the account and shared as a link that imports them. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp")
class TemplatesScreenTest : StartedApp() {
    @Test
    fun addedTemplateIsStoredAndItsEditorOpens() {
        openFromDrawer("Templates")
        compose.onNodeWithContentDescription("Add template").performClick()
        // One press both creates the template and opens its editor: the defaults it shows (name,
        // one period, 00:19:30) are checked right away.
        idle()
        compose.onNodeWithText("Template name").assertIsDisplayed()
        compose.onNodeWithText("Template 1").assertIsDisplayed()
        compose.onNodeWithText("Periods (1)").assertIsDisplayed()
        compose.onNodeWithText("00:19:30").assertIsDisplayed()
        // The new template is already written to match_templates while the editor is still open,
        // and it is the only entry.
        assertEquals(listOf("Template 1"), stored("match_templates").map { it.title })
    }

    @Test
    fun aSettingChangedInTheEditorIsKeptWhenTheEditorCloses() {
        openFromDrawer("Templates")
        compose.onNodeWithContentDescription("Add template").performClick(); idle()
        // A new template starts with the countdown on; the toggle below must turn it off, and the
        // change must be saved when Back leaves the editor.
        assertTrue(stored("match_templates").single().displayCountdown)
        compose.onNodeWithText("Count period down").performClick(); idle()
        compose.onNodeWithContentDescription("Back").performClick(); idle()
        compose.onNodeWithContentDescription("Open template").assertIsDisplayed()
        assertFalse(stored("match_templates").single().displayCountdown)
    }

    @Test
    fun theEditorOpensTheTemplatesCardTypes() {
        openFromDrawer("Templates")
        compose.onNodeWithContentDescription("Add template").performClick(); idle()
        // The card types row lies below the first screen of the editor at this height, so the list
        // is swiped until it appears.
        scrollTo("Card types (4)")
        compose.onNodeWithText("Card types (4)").performClick(); idle()
        compose.onNodeWithText("Card type").assertIsDisplayed()
        // The count of four in the row's label matches the four default card types listed here.
        for (name in listOf("Green 2 min", "Yellow 5 min", "Yellow 10 min", "Red")) compose.onNodeWithText(name).assertIsDisplayed()
    }

    @Test
    fun signedInTheEditsReachTheServerAndAChangeFromAnotherDeviceComesBack() {
        signUpAndIn("ann@example.org", "s3cret!Pw")
        openFromDrawer("Templates")
        // Signed in, the template is added through the server, so the test polls for the editor
        // instead of relying on one idle.
        compose.onNodeWithContentDescription("Add template").performClick(); waitFor("Template name")
        compose.onNodeWithText("Count period down").performClick(); idle()
        compose.onNodeWithContentDescription("Back").performClick(); idle()

        // The GET answer's result is itself a JSON array, and the single template is its first
        // element.
        val held = JSONArray(api("GET", "usertemplates/v1/")).getJSONObject(0)
        assertEquals("Template 1", held.getString("templatename"))
        // The template data is a JSON string nested inside the record, so it is parsed a second
        // time to read the flag the countdown toggle set.
        assertFalse(JSONObject(held.getString("matchdata")).getBoolean("m30"))

        // The same account renames it on another device.
        val renamed = JSONObject(held.getString("matchdata")).put("m2", "Club rules").toString()
        // The PUT targets the server's own id (apiid) and sends the renamed data, just as a second
        // device would.
        api("PUT", "usertemplates/v1/", "templateid" to held.getString("apiid"), "templatename" to "Club rules", "templatehash" to "1", "templatedata" to renamed)
        compose.onNodeWithContentDescription("Menu").performClick(); idle()
        compose.onNodeWithText("Match").performClick(); idle()
        // Going to Match and back makes the templates screen load again, and the rename then
        // arrives through that load.
        openFromDrawer("Templates"); waitFor("Club rules")
        compose.onNodeWithText("Club rules").performClick(); waitFor("Template name")
        compose.onNodeWithText("Club rules").assertIsDisplayed()
        // Signed-in templates are kept in user_match_templates, a file separate from the
        // match_templates used by the signed-out tests.
        assertEquals(listOf("Club rules"), stored("user_match_templates").map { it.title })
    }

    @Test
    fun aSharedTemplateLinkAddsTheTemplateToAnAccount() {
        // Play services hand the app its push token, which sharing and retrieving send along.
        Robolectric.setupService(MobileFirebaseMessagingService::class.java).onNewToken("push-token-1"); idle()
        openFromDrawer("Templates")
        compose.onNodeWithContentDescription("Add template").performClick(); idle()
        scrollTo("Share template")
        compose.onNodeWithText("Share template").performClick(); idle()
        val app = shadowOf(ApplicationProvider.getApplicationContext<Application>())
        // Sharing completes asynchronously, so this waits up to 20 × 200 ms for the share activity
        // to start.
        repeat(20) { if (app.peekNextStartedActivity() == null) { Thread.sleep(200); idle() } }
        val chooser = app.nextStartedActivity
        // The chooser wraps the real send intent, whose text carries the link.
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val text = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!.getStringExtra(Intent.EXTRA_TEXT)!!
        // The link is accepted only if templatecode= is followed by exactly 30 digits.
        val link = Regex("https://\\S+templatecode=\\d{30}").find(text)!!.value

        // Signed in, the account has no templates yet; the link opens the app.
        compose.onNodeWithContentDescription("Back").performClick(); idle()
        compose.onNodeWithContentDescription("Menu").performClick(); idle()
        compose.onNodeWithText("Match").performClick(); idle()
        // A second account is made and signed in; it is the one that should receive the template.
        signUpAndIn("bob@example.org", "s3cret!Pw")
        // Three 200 ms pauses give the account's template list time to load, so the absence check
        // below is not passed by an empty screen that is still loading.
        openFromDrawer("Templates"); repeat(3) { Thread.sleep(200); idle() }
        compose.onNodeWithText("Template 1").assertDoesNotExist()
        compose.onNodeWithContentDescription("Menu").performClick(); idle()
        compose.onNodeWithText("Match").performClick(); idle()
        // The link is delivered to the running activity as a VIEW intent through onNewIntent, the
        // same way a tapped link would reach it.
        InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(onActivity { it }, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        idle()
        // The start-up load has loaded the models (modelsLoaded): the template is retrieved at once.
        compose.mainClock.advanceTimeBy(2500)
        waitFor("Template Template 1 added")
        compose.onNodeWithText("Template Template 1 added").assertIsDisplayed()
        compose.onNodeWithText("OK").performClick(); idle()
        // The server now lists the shared template under the second account.
        assertEquals("Template 1", JSONArray(api("GET", "usertemplates/v1/")).getJSONObject(0).getString("templatename"))
        openFromDrawer("Templates")
        compose.onNodeWithText("Template 1").assertIsDisplayed()
    }

    @Test
    fun deletingTheFirstTemplateLeavesTheNextOnTheScreen() {
        openFromDrawer("Templates")
        // Each pass adds a template and leaves its editor, giving Template 1 and Template 2.
        for (i in 1..2) { compose.onNodeWithContentDescription("Add template").performClick(); idle(); compose.onNodeWithContentDescription("Back").performClick(); idle() }
        // A right swipe on a row starts its deletion, which only takes effect after Confirm.
        compose.onNodeWithText("Template 1").performTouchInput { swipeRight() }; idle()
        compose.onNodeWithText("Confirm").performClick(); idle()
        // The next row takes the first's place, not its hidden state
        compose.onNodeWithText("Template 2").assertIsDisplayed()
        compose.onNodeWithText("Template 1").assertDoesNotExist()
        // The file keeps only the second template.
        assertEquals(listOf("Template 2"), stored("match_templates").map { it.title })
    }

    /**
     * Reads a template file from the app's storage by file name.
     */
    private fun stored(file: String) = MatchStorageUtils.loadMatches(ApplicationProvider.getApplicationContext<Application>(), file, true)

    /** Lets the app run until text shows (answers of the stand-in come on OkHttp's threads). */
    private fun waitFor(text: String) {
        // Polls at most 30 times at 200 ms, about 6 s. If the text never appears it returns
        // quietly, and the assertion that follows then fails.
        repeat(30) {
            if (compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()) return
            Thread.sleep(200)
            idle()
        }
    }

    private fun scrollTo(text: String) {
        repeat(6) {
            if (compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty()) return
            // Only the scrollable node containing the editor's countdown row or the target text is
            // swiped, so swipes go to the editor's list. After six swipes the helper gives up
            // without failing.
            compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("Count period down") or hasText(text))).performTouchInput { swipeUp() }
            idle()
        }
    }

    /** An account made on the stand-in (its activation link opened), then signed in with on the sign-in screen. */
    private fun signUpAndIn(email: String, password: String) {
        val form = FormBody.Builder().add("firstname", "Ann").add("lastname", "Dijk").add("country", "NL")
            .add("email", email).add("password", password).add("token", "").add("language", "EN").build()
        // The sign-up request carries the app's current token, and the matchdata field of its
        // answer is the activation code used in the next call.
        val code = JSONObject(call(Request.Builder().url(base() + "user/v1/signuppassword").header("Authorization", "Bearer ${token()}").post(form))).getString("matchdata")
        call(Request.Builder().url(base() + "user/v1/activate?email=$email&code=$code"))
        compose.onNodeWithContentDescription("Sign in").performClick(); idle()
        // The sign-in screen's spinners never end: its clock is advanced by hand.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithText("Email").performTextInput(email)
        // The same button is pressed twice: first with only the email filled in, which brings up
        // the password field, then again to sign in.
        compose.onNodeWithText("Sign in with password").performClick(); run(1000)
        compose.onNodeWithText("Password").performTextInput(password)
        compose.onNodeWithText("Sign in with password").performClick(); run(4000)
        // Automatic clock advance is turned back on so that later idle calls run the app normally.
        compose.mainClock.autoAdvance = true
        idle()
    }

    /** The stand-in's answer ("result") to a call with the app's current token. */
    private fun api(method: String, path: String, vararg fields: Pair<String, String>): String {
        val form = FormBody.Builder().apply { fields.forEach { add(it.first, it.second) } }.build()
        // GET is sent without a body because OkHttp refuses a body on GET, while PUT and POST need
        // the form.
        val request = Request.Builder().url(base() + path).header("Authorization", "Bearer ${token()}").method(method, if (method == "GET") null else form)
        return JSONObject(call(request)).getString("result")
    }

    /**
     * A new client runs each call synchronously on the test thread, and use closes the response
     * once its body is read.
     */
    private fun call(request: Request.Builder) = OkHttpClient().newCall(request.build()).execute().use { it.body!!.string() }
    private fun base() = System.getProperty("whistle.api.url")!!
    /**
     * The token is read fresh from the activity on every call, so it follows sign-ins made during
     * the test.
     */
    private fun token() = onActivity { it.mainViewModel.appDataRepository.accessToken.access_token }
}
