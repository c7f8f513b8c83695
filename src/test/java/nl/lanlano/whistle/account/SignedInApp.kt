package nl.lanlano.whistle.account

import android.content.Intent
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import nl.lanlano.whistle.ComponentBuilderImpl
import nl.lanlano.whistle.WhistleMobileApplication
import nl.lanlano.whistle.start.StartedApp
import okhttp3.FormBody
import okhttp3.OkHttpClient
import okhttp3.Request
import org.json.JSONObject
import org.junit.After
import org.robolectric.Shadows.shadowOf

/**
 * Base of the account tests: Ann Dijk has an activated account at the API stand-in (made through the
 * stand-in's own sign-up and activation link, as the app's sign-up makes it), and signs in from the
 * started app's account button with her password.
 */
abstract class SignedInApp : StartedApp() {
    @After
    fun clearTokenLifetime() {
        System.clearProperty("whistle.token.lifetime")
    }

    /** Frames at a device's pace (16 ms of app time per 16 ms), while answers from the stand-in come in. */
    protected fun frames(ms: Long, each: () -> Unit = {}) {
        repeat((ms / 16).toInt()) {
            Thread.sleep(16)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16))
            compose.mainClock.advanceTimeBy(16)
            each()
        }
    }

    /** A request to the stand-in as a client outside the app would make it. */
    protected fun standin(path: String, token: String?, vararg form: String): JSONObject {
        val body = FormBody.Builder().apply { for (i in form.indices step 2) add(form[i], form[i + 1]) }.build()
        val request = Request.Builder().url(System.getProperty("whistle.api.url") + path)
        if (form.isNotEmpty()) request.post(body)
        if (token != null) request.header("Authorization", "Bearer $token")
        return OkHttpClient().newCall(request.build()).execute().use { JSONObject(it.body!!.string()) }
    }

    protected fun clientToken(): String =
        standin("token/", null, "client_id", "YOUR_CLIENT_ID", "client_secret", "YOUR_CLIENT_SECRET", "grant_type", "client_credentials", "scope", "mobile_app")
            .getString("access_token")

    /** Ann's own token, as another of her devices holds it. */
    protected fun annsToken() = standin("token/", null, "client_id", "YOUR_CLIENT_ID", "client_secret", "YOUR_CLIENT_SECRET",
        "grant_type", "password", "username", "ann@example.org", "password", PASSWORD, "scope", "mobile_app").getString("access_token")

    /** The id the stand-in gave the TV that tvSwitchedOn switched on (this phone registers as a device too). */
    protected var tvId = 0

    /** A TV switched on: it registers with the stand-in; its unique code (what its QR code and links hold). */
    protected fun tvSwitchedOn(): String {
        standin("devices/v1/", clientToken(), "token", "tv-push", "os", "Android TV", "os_version", "12", "os_sdk", "31", "version", "1",
            "manufacturer", "Sony", "model", "Bravia", "country", "NL", "language", "nl", "timezone", "Europe/Amsterdam")
        val registered = Regex("TV (\\d+) registered, unique code (\\w+)").find(log)!!
        tvId = registered.groupValues[1].toInt()
        return registered.groupValues[2]
    }

    /** The code screen: the sign-in code the TV shows (in the stand-in's log) typed into its two fields. */
    protected fun tvSignInCodeTyped() {
        compose.onNodeWithText("Enter login code").assertIsDisplayed()
        val shown = Regex("shows sign-in code (\\w+)").find(log)!!.groupValues[1]
        compose.onAllNodes(hasSetTextAction())[0].performTextInput(shown.take(4)); run(1000)
        compose.onAllNodes(hasSetTextAction())[1].performTextInput(shown.drop(4)); run(3000)
    }

    /** Ann's account: signed up with a password from the Netherlands and activated through the mailed link. */
    protected fun annSignedUp() {
        val code = standin("user/v1/signuppassword", clientToken(), "firstname", "Ann", "prefixlastname", "", "lastname", "Dijk",
            "email", "ann@example.org", "password", PASSWORD, "country", "NL").getString("matchdata")
        standin("user/v1/activate?email=ann%40example.org&code=$code", null)
    }

    /** From the match screen: the account button, then Ann's e-mail and password; back on the match screen signed in. */
    protected fun signIn(password: String = PASSWORD, afterPassword: () -> Unit = {}) {
        compose.mainClock.autoAdvance = false
        compose.onNodeWithContentDescription("Sign in").performClick(); run(1000)
        compose.onNodeWithText("Email").performTextInput("ann@example.org")
        compose.onNodeWithText("Sign in with password").performClick(); run(1000)
        compose.onNodeWithText("Password").performTextInput(password)
        compose.onNodeWithText("Sign in with password").performClick()
        // The sign-in screen leaves while the user's token comes; its post-sign-in loads start once the token is stored
        frames(2000, afterPassword)
        run(2000)
    }

    /** The drawer's account entry (Ann's initials and name). */
    protected fun openAccount() {
        compose.onNodeWithContentDescription("Menu").performClick(); run(1000)
        compose.onNode(hasText("AD") and hasText("Ann Dijk")).performClick(); run(2000)
    }

    /**
     * The app closed and started again by intent as a new process: the app's singletons (its state, the token
     * and user in memory) are built anew, the stored preferences stay. The stand-in's log marks it "-- restarted".
     */
    protected fun restartedBy(intent: Intent) {
        scenario.close()
        val app = ApplicationProvider.getApplicationContext<WhistleMobileApplication>()
        WhistleMobileApplication::class.java.getDeclaredField("external_javacomponentManager")
            .apply { isAccessible = true }.set(app, H4.d(ComponentBuilderImpl(app)))
        log.append("-- restarted\n")
        scenario = ActivityScenario.launch(intent)
    }

    /** The lines the stand-in logged after the first one holding mark. */
    protected fun logAfter(mark: String) = log.toString().substringAfter(mark, "")

    companion object {
        const val PASSWORD = "s3cret!Pw"
    }
}
