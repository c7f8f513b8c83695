/*
 * Hosts the sharing explainer and the account TV explainer as two routes of one NavHost. The test
 * clicks the link text, then goes back through the activity's back dispatcher. NavHost registers
 * its back handling with that dispatcher, so back pops the second route.
 */
package app.sharing

import android.app.Application
import androidx.activity.ComponentActivity
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.ui.account.MobileAccountExplainer
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The link under the sharing explainer's second answer opens the TV explainer, and back returns. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ExplainerLinkTest {
    @get:Rule
    val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun answerLinkOpensTheTvExplainerAndBackReturns() {
        rule.setContent {
            val navController = rememberNavController()
            NavHost(navController, startDestination = "sharinglinkingexplainer") {
                composable("sharinglinkingexplainer") {
                    // LinkShareExplainerContent is used as a function value, called with the
                    // AnimatedVisibility scope, the current composer and 0.
                    AnimatedVisibility(visible = true) { LinkShareExplainerContent(navController)(this, currentComposer, 0) }
                }
                composable("accounttvexplainer") { MobileAccountExplainer(navController) }
            }
        }
        rule.onNodeWithText("Answer 2").assertExists()
        // The click navigates to accounttvexplainer, whose screen contains "About scoreboards".
        rule.onNodeWithText("Link").performClick()
        rule.onNodeWithText("About scoreboards").assertExists()
        // onBackPressed has to run on the UI thread; it pops accounttvexplainer off the back
        // stack.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        rule.onNodeWithText("About scoreboards").assertDoesNotExist()
        // The start destination is shown again, so its link is back.
        rule.onNodeWithText("Link").assertExists()
    }
}
