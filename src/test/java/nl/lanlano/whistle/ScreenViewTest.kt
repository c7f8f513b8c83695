/*
 * Checks that navigation reports a screen view to analytics. A Robolectric shadow replaces
 * FirebaseAnalytics.logEvent, so each event the app logs lands in a shared list of pairs holding
 * the event name and its screen_name parameter. The test reads the newest pair before and after
 * moving from the match screen to Settings through the drawer.
 */
package nl.lanlano.whistle

import android.os.Bundle
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import com.google.firebase.analytics.FirebaseAnalytics
import nl.lanlano.whistle.start.StartedApp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.Implementation
import org.robolectric.annotation.Implements

/** Each navigation logs its screen view: opening Settings from the drawer logs SettingsAndroidScreen. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w411dp-h891dp", shadows = [ScreenViewTest.RecordingAnalytics::class])
class ScreenViewTest : StartedApp() {
    /** Keeps the events the app logs (Robolectric has no measurement service to send them to). */
    @Implements(FirebaseAnalytics::class)
    class RecordingAnalytics {
        /**
         * Robolectric runs this in place of the real logEvent for every FirebaseAnalytics
         * instance, because the class is listed under shadows in the test's Config.
         */
        @Implementation
        fun logEvent(name: String, params: Bundle?) {
            // Keeps only the screen_name value. If params is null or lacks that key, the pair
            // holds null.
            events.add(name to params?.getString("screen_name"))
        }

        companion object {
            /**
             * It is kept in the companion, so it collects events from every shadow instance.
             * Nothing clears it, so the assertions read only its last entry.
             */
            val events = ArrayList<Pair<String, String?>>()
        }
    }

    @Test
    fun navigatingToSettingsLogsItsScreenView() {
        // Expects the start to have logged the match screen already; last() throws if nothing was
        // logged at all.
        assertEquals("screen_view" to "MatchAndroidScreen", RecordingAnalytics.events.last())
        compose.onNodeWithContentDescription("Menu").performClick()
        // Lets the drawer finish opening before Settings is looked up in it.
        idle()
        compose.onNodeWithText("Settings").performClick()
        idle()
        assertEquals("screen_view" to "SettingsAndroidScreen", RecordingAnalytics.events.last())
    }
}
