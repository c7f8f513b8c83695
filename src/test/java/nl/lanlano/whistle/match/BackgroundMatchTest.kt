package nl.lanlano.whistle.match

import android.Manifest
import android.app.Application
import android.app.Notification
import android.app.NotificationManager
import android.os.Looper
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.lifecycle.Lifecycle
import androidx.test.core.app.ApplicationProvider
import app.common.MatchStorageUtils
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
 * A started (and shared) match with the app sent to the background (the activity paused and stopped,
 * notification permission granted) goes on in the match service, whose ongoing notification shows the running
 * clock; back in the app the notification is gone and the match has run on, on each of two trips. Back in the
 * app, its match events are the app's again: a goal is pushed to the match's followers, the match's end too,
 * and the finished match is stored in the history and counted. w320dp: above 320dp wide, Robolectric's dialog
 * with a text field (the score details) never settles (robolectric/robolectric#8460); app.card instrumented:
 * the match reads Robolectric's clock.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h891dp", instrumentedPackages = ["app.card"])
class BackgroundMatchTest : StartedApp() {
    @Test
    fun aRunningMatchGoesOnInTheServiceWhileTheAppIsAway() {
        val app = ApplicationProvider.getApplicationContext<Application>()
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val notifications = shadowOf(app.getSystemService(NotificationManager::class.java))
        // The match shared from Link and share once the phone has its push token: the phone is pushed the match's updates
        compose.waitUntil(10_000) { idle(); onActivity { it.mainViewModel.appDataRepository.appData.firebaseToken } != null }
        val pushed = onActivity { it.mainViewModel.appDataRepository.appData.firebaseToken }
        compose.onAllNodesWithText("Link and share").onFirst().performClick(); idle()
        compose.onNodeWithText("Share the match without a scoreboard").performClick()
        compose.waitUntil(10_000) { idle(); onActivity { it.mainViewModel.appDataRepository.sharingLinkingMatch.sharingMatch } }
        val code = onActivity { it.mainViewModel.appDataRepository.sharingLinkingMatch.matchCode }
        compose.onAllNodesWithText("Match").onFirst().performClick(); idle()
        compose.mainClock.autoAdvance = false
        compose.onNodeWithTag("start").performClick()
        play(2000)

        repeat(2) {
            val before = clock()
            scenario.moveToState(Lifecycle.State.CREATED)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5))
            val ongoing = notifications.allNotifications.single()
            assertTrue(ongoing.flags and Notification.FLAG_ONGOING_EVENT != 0)
            val shown = ongoing.extras.getString(Notification.EXTRA_TEXT)!!
            assertTrue(shown, shown.matches(Regex("17:[12][0-9]")) && shown < before)
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
            assertTrue(notifications.allNotifications.single().extras.getString(Notification.EXTRA_TEXT)!! < shown)

            scenario.moveToState(Lifecycle.State.RESUMED)
            play(1000)
            assertEquals(0, notifications.allNotifications.size)
            assertTrue(clock() < shown)
        }

        // A goal: the score details' one score type, Goal, given; the followers are pushed it
        compose.onNodeWithTag("goal_home").performClick()
        play(500)
        compose.onNodeWithTag("score_confirm").performClick()
        play(500)
        compose.onNodeWithTag("score_home").assertTextEquals("1")
        compose.waitUntil(10_000) { play(500); log.contains("PUSH to device $pushed: matchcode $code, action ScoreHome") }

        // The period runs out: the match's end is pushed, the finished match stored in the history and counted
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(18))
        compose.waitUntil(10_000) { play(500); log.contains("PUSH to device $pushed: matchcode $code, action Finished") }
        val stored = MatchStorageUtils.loadMatches(app, "match_history", false)
        assertEquals(listOf(true to 1), stored.map { it.isFinished to it.homeScore })
        assertEquals(1, onActivity { it.mainViewModel.appDataRepository.appData.settings.appReviewFinishedMatches })
    }

    private fun clock() = compose.onNodeWithTag("clock").fetchSemanticsNode().config[SemanticsProperties.Text].joinToString()
}
