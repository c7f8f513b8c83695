/*
 * Renders navDrawerEntries inside a LazyColumn, clicks every label in turn and collects the
 * numbers the entries report, then checks that sequence and the final value of pick.
 */
package app.navigation

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.ui.test.hasScrollAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.performScrollToNode
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The drawer's entries report the target numbers the drawer's handler (ClickActionHandler) opens. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DrawerEntriesTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun eachEntryReportsItsTarget() {
        val pick = mutableIntStateOf(1)
        val reported = mutableListOf<Int>()
        rule.setContent { LazyColumn { navDrawerEntries(pick) { reported += it } } }
        for (label in listOf("About", "Match", "History", "Templates", "Scoreboards", "Settings", "Feedback", "Rate with 5 stars", "Terms of use", "Privacy policy")) {
            // LazyColumn composes only the items on screen, so each label is scrolled into view
            // before it is clicked.
            rule.onNode(hasScrollAction()).performScrollToNode(hasText(label))
            rule.onNodeWithText(label).performClick()
        }
        // The numbers follow the click order; About reports 11 and no entry reports 6.
        assertEquals(listOf(11, 1, 2, 3, 4, 5, 7, 8, 9, 10), reported)
        // pick ends at 5, Settings' number, although 10 was reported last, so the last four
        // entries do not set pick to their own numbers.
        assertEquals(5, pick.intValue)
    }
}
