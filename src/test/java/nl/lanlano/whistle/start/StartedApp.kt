package nl.lanlano.whistle.start

import android.app.Application
import android.os.Looper
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import java.util.logging.Handler
import java.util.logging.LogRecord
import java.util.logging.Logger
import nl.lanlano.whistle.MainMobileActivity
import org.junit.After
import org.junit.Before
import org.junit.Rule
import org.robolectric.Shadows.shadowOf
import standin.ApiServer

/**
 * Base of the tests that go through the app as the launcher starts it: the manifest's application and
 * launcher activity (MainMobileActivity), hosted as AppHost does, against the API stand-in.
 */
abstract class StartedApp {
    @get:Rule
    val compose = createEmptyComposeRule()
    protected val server = ApiServer()
    protected lateinit var scenario: ActivityScenario<MainMobileActivity>

    /** What the API stand-in logged during the test: each request with its status, and its mails. */
    protected val log = StringBuffer()
    private val logHandler = object : Handler() {
        override fun publish(record: LogRecord) { log.append(record.message).append('\n') }
        override fun flush() {}
        override fun close() {}
    }

    init {
        Logger.getLogger("standin").addHandler(logHandler)
    }

    @Before
    fun launch() {
        System.setProperty("whistle.api.url", "http://127.0.0.1:${server.start(0)}/")
        val app = ApplicationProvider.getApplicationContext<Application>()
        hostApp(app)
        scenario = ActivityScenario.launch(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
        idle()
        awaitStartToken()
        // A first start opens the welcome screen: tests that don't test it go on to the match screen
        if (passWelcome) {
            compose.onNodeWithText("Select a template").assertIsDisplayed()
            compose.onNodeWithText("Done").performClick()
            idle()
        }
    }

    /** False in a test of the first start's welcome screen. */
    protected open val passWelcome = true

    @After
    fun stop() {
        scenario.close()
        server.stop()
        Logger.getLogger("standin").removeHandler(logHandler)
        System.clearProperty("whistle.api.url")
    }

    /**
     * Waits until the start's token request (MainMobileFlowHandler kind 4) has settled: a token held and
     * none requested (tokenExpiry 0); in real time too, as the stand-in answers on its own threads.
     */
    protected fun awaitStartToken() {
        repeat(100) {
            if (onActivity { it.mainViewModel.appDataRepository.let { a -> a.accessToken.access_token.isEmpty() || a.appData.tokenExpiry != 0L } }) {
                Thread.sleep(50)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            }
        }
    }

    /** Lets the frames, launched effects and short delays run. */
    protected fun idle() {
        repeat(4) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
            compose.waitForIdle()
        }
    }

    /** Opens a drawer entry as a user does: the menu button, then the entry. */
    protected fun openFromDrawer(entry: String) {
        compose.onNodeWithContentDescription("Menu").performClick()
        idle()
        compose.onAllNodesWithText(entry).onLast().performClick()
        idle()
    }

    /** Lets ms of app time pass with the Compose clock advanced by hand (for screens whose spinners never end). */
    protected fun run(ms: Long) {
        repeat((ms / 250).toInt()) {
            Thread.sleep(50)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
            compose.mainClock.advanceTimeBy(250)
        }
    }

    /** Runs block on the started activity. */
    protected fun <T> onActivity(block: (MainMobileActivity) -> T): T {
        var result: Any? = null
        scenario.onActivity { result = block(it) }
        @Suppress("UNCHECKED_CAST")
        return result as T
    }
}
