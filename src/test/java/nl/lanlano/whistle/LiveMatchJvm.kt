package nl.lanlano.whistle

import android.os.Looper
import java.time.Duration
import nl.lanlano.whistle.start.StartedApp
import org.robolectric.Shadows.shadowOf

/**
 * Firebase sessions may send to its lifecycle service before the hosted binder is there (a
 * NullPointerException on a Firebase thread); with no default handler behind it, Crashlytics'
 * handler ends the JVM with System.exit(1), which the test run reports as a crashed fork. Call it
 * from @BeforeClass, before the app starts.
 */
internal fun keepJvmOnFirebaseThreadErrors() {
    if (Thread.getDefaultUncaughtExceptionHandler() == null) {
        Thread.setDefaultUncaughtExceptionHandler { thread, e -> System.err.println("Uncaught in ${thread.name}: $e") }
    }
}

/**
 * Lets the match run for ms of play, in the match screen's 500 ms ticks: the device clock the
 * match reads (Robolectric's) moves first, then Compose's clock, on which the screen's loop waits.
 */
internal fun StartedApp.play(ms: Long) {
    repeat((ms / 500).toInt()) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500))
        compose.mainClock.advanceTimeBy(500)
    }
    compose.waitForIdle()
}
