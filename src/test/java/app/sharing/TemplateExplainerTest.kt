/*
 * Composes TemplateExplainer alone and toggles one question. Its answer shows after one click and
 * is gone after a second, while a neighbouring answer stays closed.
 */
package app.sharing

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The templates FAQ: a question opens its own answer and closes it again. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TemplateExplainerTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun questionOpensAndClosesItsAnswer() {
        rule.setContent { TemplateExplainer() }
        rule.onNodeWithText("Answer 13").assertDoesNotExist()
        // performScrollTo brings the question into view within its scroll container before the
        // click.
        rule.onNodeWithText("Question 13").performScrollTo().performClick()
        rule.onNodeWithText("Answer 13").assertExists()
        // Opening one question leaves the others closed.
        rule.onNodeWithText("Answer 12").assertDoesNotExist()
        rule.onNodeWithText("Question 13").performScrollTo().performClick()
        // waitForIdle lets recomposition and any running animation settle before the answer is
        // checked as gone.
        rule.waitForIdle()
        rule.onNodeWithText("Answer 13").assertDoesNotExist()
    }
}
