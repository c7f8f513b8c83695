/*
 * Renders the home and away card rows of one match inside a LazyColumn and checks their content
 * description and texts. A shared Match2 holding a single red card is built when the test instance
 * is created. Both rows read it through the same Ref holder.
 */
package app.sharing

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import app.card.Match2
import kotlin.jvm.internal.Ref
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A match's red card in the history details' rows, the home side's (CardItemLambda) and the away side's (CardDetailsItem). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class CardRowsTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    private val match = Match2().apply {
        applyDefaults()
        // A red card type with a penalty of 5 × 60,000 ms = 300,000 ms, which the rows show as
        // 05:00.
        addCardType2("Red", 2, true, 5 * 60_000L)
        startMatch()
        // The card is added after startMatch. Index 1 in fouls is "Foul B", the text both tests
        // look for.
        addCard2(true, false, cardTypes.last(), "Jan", 1)
    }
    /**
     * The row functions take the match wrapped in a Ref.ObjectRef, not the match itself.
     */
    private val holder = Ref.ObjectRef<Match2>().apply { element = match }
    private val fouls = arrayOf("Foul A", "Foul B")

    @Test
    fun homeRow() {
        rule.setContent {
            // CardItemLambda returns a function over the item scope, called here with this.
            // CardDetailsItem's result is instead passed as the item's content.
            LazyColumn { item { CardItemLambda(holder, match.cards!!.single(), fouls, rule.activity, mutableStateOf(false)).invoke(this) } }
        }
        rule.onNodeWithContentDescription("Red card").assertExists()
        rule.onNodeWithText("Penalty 05:00", substring = true).assertExists()
        rule.onNodeWithText("Jan").assertExists()
        rule.onNodeWithText("Foul B", substring = true).assertExists()
    }

    @Test
    fun awayRow() {
        rule.setContent {
            LazyColumn { item(content = CardDetailsItem(holder, match.cards!!.single(), fouls, rule.activity, mutableStateOf(true))) }
        }
        rule.onNodeWithContentDescription("Red card").assertExists()
        // The away row shows the penalty and its time as one exact text. The card was given right
        // after the start, hence 00:00 in period 1.
        rule.onNodeWithText("Penalty 05:00, at 00:00 in period 1").assertExists()
        rule.onNodeWithText("Foul B", substring = true).assertExists()
    }
}
