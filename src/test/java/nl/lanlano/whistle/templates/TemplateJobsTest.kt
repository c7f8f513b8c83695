/*
 * Each test starts from the match screen that StartedApp leaves and goes through the drawer to
 * Templates, where it adds a template and opens one of its rows with openRow. It then edits
 * through the time picker, the name dialog or the editor's unlabelled confirm button. Backing out
 * with backToList makes the editor store the template, and stored() reads it back from the
 * templates file. Every helper idles after each click, so the next node lookup sees the recomposed
 * screen.
 */
package nl.lanlano.whistle.templates

import android.app.Application
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.test.SemanticsMatcher
import androidx.compose.ui.test.assertIsDisplayed
import androidx.compose.ui.test.hasAnyDescendant
import androidx.compose.ui.test.hasContentDescription
import androidx.compose.ui.test.hasScrollToNodeAction
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasAnySibling
import androidx.compose.ui.test.hasTestTag
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithTag
import androidx.compose.ui.test.assertTextEquals
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.onLast
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextReplacement
import androidx.compose.ui.test.performTouchInput
import androidx.compose.ui.test.swipeRight
import androidx.compose.ui.test.swipeUp
import androidx.test.core.app.ApplicationProvider
import app.common.MatchStorageUtils
import nl.lanlano.whistle.start.StartedApp
import nl.lanlano.whistle.match.play
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A template's periods, card types and score types edited on their screens reach the template and its
 * stored file, and the template is picked for the next match. 320dp wide: at more, Robolectric lays a
 * dialog holding a text field out again without end (robolectric/robolectric#8460). app.card instrumented: the
 * match reads the device clock, which is Robolectric's.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w320dp-h891dp", instrumentedPackages = ["app.card"])
class TemplateJobsTest : StartedApp() {
    /**
     * A new template has one period. The added period is set the same way, so both must reach the
     * stored file.
     */
    @Test
    fun addedAndEditedPeriodsReachTheTemplateAndItsStoredFile() {
        openTemplateScreen("Periods (1)")
        compose.onNodeWithText("Add period").performClick(); idle()
        compose.onNodeWithText("10:00").assertIsDisplayed()
        // The first period shows 17:30 and the added one 10:00. Each is opened in turn and given a
        // 25 minute duration and a 5 minute pause.
        for (shown in listOf("17:30", "10:00")) {
            compose.onNodeWithText(shown).performClick(); idle()
            setTime("Duration", "25"); setTime("Pause", "5")
            confirm()
        }
        // Two 25:00 texts mean both edits were confirmed, not just the last.
        assertEquals(2, compose.onAllNodesWithText("25:00").fetchSemanticsNodes().size)
        backToList()
        val periods = stored().single().periods
        // 25 minutes is 25 × 60 × 1000 = 1500000 ms, held in baseTime.
        assertEquals(listOf(1500000L, 1500000L), periods.map { it.baseTime })
        // The 5 minute pause is stored in lastSyncTime: 5 × 60 × 1000 = 300000 ms.
        assertEquals(listOf(300000L, 300000L), periods.map { it.lastSyncTime })
    }

    @Test
    fun aSwipedAwayPeriodIsGoneFromTheTemplate() {
        openTemplateScreen("Periods (1)")
        repeat(2) { compose.onNodeWithText("Add period").performClick(); idle() }
        // With periods 17:30, 10:00 and 10:00, the first 10:00 (the second period) is swiped right
        // to remove it.
        compose.onAllNodesWithText("10:00").onFirst().performTouchInput { swipeRight() }; idle()
        compose.onNodeWithText("17:30").assertIsDisplayed()
        compose.onNodeWithText("10:00").assertIsDisplayed() // the third period, now the second
        compose.onNodeWithContentDescription("Back").performClick(); idle()
        compose.onNodeWithText("Periods (2)").assertIsDisplayed()
        // Favorite makes this the template of the next match, so the match screen counts its two
        // periods.
        compose.onNodeWithContentDescription("Favorite").performClick(); idle()
        compose.onNodeWithContentDescription("Back").performClick(); idle()
        // 17:30 is 1050 s, or 1050000 ms, and 10:00 is 600000 ms, so only the swiped period is
        // gone.
        assertEquals(listOf(1050000L, 600000L), stored().single().periods.map { it.baseTime })
        openFromDrawer("Match")
        compose.onNodeWithTag("period", useUnmergedTree = true).assertTextEquals("Period 1 of 2")
    }

    @Test
    fun aTappedCardTypeOpensItsEditorWhoseNameAndPenaltyReachTheTemplate() {
        openTemplateScreen("Card types (4)")
        compose.onNodeWithText("Add card type").performClick(); idle()
        compose.onNodeWithText("Card type 5").performClick(); idle()
        compose.onNode(hasSetTextAction()).performTextReplacement("Blue 2 min")
        // The new card type's penalty field shows 00:00. Setting it to 2 minutes gives the 02:00
        // and 120000 ms checked below.
        setTime("00:00", "2")
        // Several nodes may match an unlabelled button. The last one is taken as the editor's
        // confirm button.
        compose.onAllNodes(buttonWithoutLabel()).onLast().performClick(); idle()
        compose.onNode(hasText("Blue 2 min") and hasText("02:00")).assertIsDisplayed()
        backToList()
        val cardType = stored().single().cardTypes.last()
        assertEquals("Blue 2 min" to 120000L, cardType.name to cardType.timePenalty)
    }

    @Test
    fun theAddButtonAddsAScoreTypeToTheTemplate() {
        openTemplateScreen("Score types (1)")
        compose.onNodeWithText("Add score type").performClick(); idle()
        compose.onNodeWithText("Score type 2").assertIsDisplayed()
        backToList()
        assertEquals(listOf("Goal", "Score type 2"), stored().single().scoreTypes.map { it.name })
    }

    @Test
    fun aTappedScoreTypeOpensItsPointsEditorWhosePointsReachTheTemplate() {
        // The score types screen takes taps only with the template's cardTypesEnabled off, which this switch sets
        openTemplateScreen("Cards for indoor hockey")
        openRow("Score types (1)")
        compose.onNodeWithText("Add score type").performClick(); idle()
        compose.onNodeWithText("Score type 2").performClick(); idle()
        // Two taps on the increase button give the 3 points asserted below.
        repeat(2) { compose.onNodeWithContentDescription("Increase awarded points").performClick(); idle() }
        compose.onNodeWithText("Save").performClick(); idle()
        compose.onNode(hasText("Score type 2") and hasText("3")).assertIsDisplayed()
        backToList()
        assertEquals("Score type 2" to 3, stored().single().scoreTypes.last().let { it.name to it.amount })
    }

    @Test
    fun theStarPicksTheTemplateForTheNextMatch() {
        openTemplateScreen("Periods (1)")
        compose.onNodeWithText("Add period").performClick(); idle()
        compose.onNodeWithContentDescription("Back").performClick(); idle()
        rename("Club cup")
        openRow("Card types (4)")
        compose.onNodeWithText("Add card type").performClick(); idle()
        compose.onNodeWithText("Card type 5").performClick(); idle()
        setTime("00:00", "2")
        compose.onAllNodes(buttonWithoutLabel()).onLast().performClick(); idle()
        compose.onNodeWithContentDescription("Back").performClick(); idle()
        compose.onNodeWithContentDescription("Favorite").performClick(); idle()
        compose.onNodeWithContentDescription("Back").performClick(); idle()
        // The match screen's template and period texts show which template the next match took.
        openFromDrawer("Match")
        compose.onNodeWithTag("template", useUnmergedTree = true).assertTextEquals("Club cup")
        compose.onNodeWithTag("period", useUnmergedTree = true).assertTextEquals("Period 1 of 2")
        // What a restart reads: the stored match, and the default template that the preferences save
        val stored = MatchStorageUtils.loadMatch(ApplicationProvider.getApplicationContext<Application>(), "match_current", false, false)
        // Two periods: the template's first and the one added above.
        assertEquals("Club cup" to 2, stored.title to stored.periods.size)
        assertEquals(120000L, stored.cardTypes.single { it.name == "Card type 5" }.timePenalty)
        assertEquals("Club cup", onActivity { it.mainViewModel.appDataRepository.appData.settings.defaultTemplate })
        // With autoAdvance off, the Compose clock moves only through play, so the match's timing
        // stays under the test's control.
        compose.mainClock.autoAdvance = false
        compose.onNodeWithTag("start").performClick(); play(1000)
        compose.onNodeWithTag("card_home").performClick(); play(1000)
        // Each tap on cardType moves to another card type. Up to 8 taps are tried until the added
        // fifth type (after the four defaults) shows.
        repeat(8) { if (compose.onAllNodesWithText("Card type 5").fetchSemanticsNodes().isEmpty()) { compose.onNodeWithTag("cardType").performClick(); play(500) } }
        compose.onNode(hasTestTag("cardType") and hasText("Card type 5") and hasText("Time penalty 02:00")).assertExists()
    }

    /** From the match screen: Templates, a new template, and its row that opens the screen named row. */
    private fun openTemplateScreen(row: String) {
        openFromDrawer("Templates")
        compose.onNodeWithContentDescription("Add template").performClick(); idle()
        openRow(row)
    }

    /** The template editor's row named row, scrolled to and opened. */
    private fun openRow(row: String) {
        // Up to six upward swipes on the scrollable list that holds "Count period down" or the
        // row. Each pass checks first, so swiping stops once the row is in the tree.
        repeat(6) {
            if (compose.onAllNodesWithText(row).fetchSemanticsNodes().isEmpty()) {
                compose.onNode(hasScrollToNodeAction() and hasAnyDescendant(hasText("Count period down") or hasText(row))).performTouchInput { swipeUp() }
                idle()
            }
        }
        compose.onNodeWithText(row).performClick(); idle()
    }

    /** The template editor's name, changed in its input dialog. */
    private fun rename(name: String) {
        // The clickable node beside the "Template name" label opens the name dialog. The first
        // such node is taken.
        compose.onAllNodes(hasClickAction() and hasAnySibling(hasText("Template name"))).onFirst().performClick(); idle()
        compose.onNode(hasSetTextAction()).performTextReplacement(name)
        compose.onNodeWithText("OK").performClick(); idle()
    }

    /** The editor's time picker for the (last) field labelled label, set to minutes:00. */
    private fun setTime(label: String, minutes: String) {
        // The label can appear in more than one node, so substring matching is used and the last
        // match is opened as the field.
        compose.onAllNodesWithText(label, substring = true).onLast().performClick(); idle()
        // The picker's minutes and seconds fields are found by their texts, and the seconds are
        // set to 0 so the time is whole minutes.
        compose.onNodeWithText("minutes").performTextReplacement(minutes)
        compose.onNodeWithText("seconds").performTextReplacement("0")
        compose.onNodeWithText("OK").performClick(); idle()
    }

    /** The open editor's confirm (check) button, the one button without a text or description. */
    private fun confirm() {
        compose.onNode(buttonWithoutLabel()).performClick(); idle()
    }

    /**
     * Every text contains the empty string, so hasText("", substring = true) matches any node with
     * text. Negating it, and the same for the description, leaves buttons with neither.
     */
    private fun buttonWithoutLabel() = SemanticsMatcher.expectValue(SemanticsProperties.Role, Role.Button) and
        !hasText("", substring = true) and !hasContentDescription("", substring = true)

    /** Back from a template's screen to the templates list: the editor stores the template as it closes. */
    private fun backToList() {
        // The first Back leaves the row's screen for the template editor, and the second leaves
        // the editor for the list, which stores the template.
        compose.onNodeWithContentDescription("Back").performClick(); idle()
        compose.onNodeWithContentDescription("Back").performClick(); idle()
    }

    /**
     * Reads the templates back from the "match_templates" file that the editor writes, as a
     * restart would.
     */
    private fun stored() = MatchStorageUtils.loadMatches(ApplicationProvider.getApplicationContext<Application>(), "match_templates", true)
}
