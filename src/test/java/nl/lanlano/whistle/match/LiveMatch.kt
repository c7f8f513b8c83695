package nl.lanlano.whistle.match

import android.os.Looper
import java.time.Duration
import nl.lanlano.whistle.start.StartedApp
import org.robolectric.Shadows.shadowOf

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
