package nl.lanlano.whistle.match

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import java.time.Duration
import nl.lanlano.whistle.start.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * #31: a started match with the app sent to the background (the activity paused and stopped, notification
 * permission granted) goes on in the match service, whose ongoing notification shows the running clock;
 * back in the app the notification is gone and the match has run on. app.card instrumented: the match
 * reads Robolectric's clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", instrumentedPackages = ["app.card"])
class BackgroundMatchTest : StartedApp() {
    @Test
    fun aRunningMatchGoesOnInTheServiceWhileTheAppIsAway() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        compose.mainClock.autoAdvance = false
        compose.onNodeWithTag("start").performClick()
        play(2000)
        val before = clock()

        scenario.moveToState(Lifecycle.State.CREATED)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
        val ongoing = notifications.allNotifications.single()
        assertTrue(ongoing.flags and Notification.FLAG_ONGOING_EVENT != 0)
        val shown = ongoing.extras.getString(Notification.EXTRA_TEXT)!!
        assertTrue(shown, shown.matches(Regex("17:2[0-9]")) && shown < before)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertTrue(notifications.allNotifications.single().extras.getString(Notification.EXTRA_TEXT)!! < shown)

        scenario.moveToState(Lifecycle.State.RESUMED)
        play(1000)
        assertEquals(0, notifications.allNotifications.size)
        assertTrue(clock() < shown)
    }

    private fun clock() = compose.onNodeWithTag("clock").fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
}
