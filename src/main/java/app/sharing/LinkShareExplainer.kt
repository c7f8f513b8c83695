/*
 * Builds a scrolling column with a title and five question headers, each tied to a remembered
 * collapsed flag that starts true. LinkShareExplainer keeps the five flags and hands each to
 * LinkShareQuestion, which flips it on tap and picks the arrow, while the caller's
 * AnimatedVisibility shows that answer only when its flag is false. The answers are composed by
 * direct calls with the current composer and zero change flags, and the back action is registered
 * before the layout.
 */
package app.sharing

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.rounded.KeyboardArrowDown
import androidx.compose.material.icons.rounded.KeyboardArrowUp
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import app.navigation.ExplainerNavAction
import nl.lanlano.whistle.R

/**
 * The sharing and linking explainer (route "sharinglinkingexplainer"): a title and five collapsible
 * questions, laid out as TemplateExplainer. The answers are AddClubClickHandler's LinkShareAnswer
 * blocks; answer 2 (LinkShareExplainerContent) links on to the TV explainer. Back runs
 * ExplainerNavAction 5.
 */
@Composable
fun LinkShareExplainer(navController: NavController) {
    // The caller must pass a NavHostController; any other NavController makes this cast throw.
    val navHostController = navController as NavHostController
    // Keyed on the controller, so one back callback is kept across recompositions and rebuilt only
    // when the controller changes.
    BackHandler(onBack = remember(navHostController) { ExplainerNavAction(navHostController, 5) as () -> Unit })
    // A true flag means collapsed, as in TemplateExplainer, so every question starts closed.
    val collapsed = remember { List(5) { mutableStateOf(true) } }
    // Remembered per controller like the back action, then called below with the same scope,
    // composer and zero flags as the AddClubClickHandler blocks.
    val answerTwo = remember(navHostController) { LinkShareExplainerContent(navHostController) }
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(top = 8.dp)
    ) {
        Text(
            modifier = Modifier.fillMaxWidth().padding(top = 15.dp).padding(horizontal = 16.dp),
            text = stringResource(R.string.mobile_linkshare_explainer_title),
            fontSize = 28.sp
        )
        // The first header gets 25 dp of top padding and the rest 15, which leaves a larger gap
        // under the title; tapping header i flips collapsed[i], which this AnimatedVisibility
        // reads to animate the answer in or out.
        LinkShareQuestion(R.string.mobile_linkshare_explainer_question_1, collapsed[0], 25) {
            AnimatedVisibility(visible = !collapsed[0].value) { AddClubClickHandler.LinkShareAnswer1(this, currentComposer, 0) }
        }
        LinkShareQuestion(R.string.mobile_linkshare_explainer_question_2, collapsed[1], 15) {
            AnimatedVisibility(visible = !collapsed[1].value) { answerTwo(this, currentComposer, 0) }
        }
        LinkShareQuestion(R.string.mobile_linkshare_explainer_question_3, collapsed[2], 15) {
            AnimatedVisibility(visible = !collapsed[2].value) { AddClubClickHandler.LinkShareAnswer3(this, currentComposer, 0) }
        }
        LinkShareQuestion(R.string.mobile_linkshare_explainer_question_4, collapsed[3], 15) {
            AnimatedVisibility(visible = !collapsed[3].value) { AddClubClickHandler.LinkShareAnswer4(this, currentComposer, 0) }
        }
        LinkShareQuestion(R.string.mobile_linkshare_explainer_question_5, collapsed[4], 15) {
            AnimatedVisibility(visible = !collapsed[4].value) { AddClubClickHandler.LinkShareAnswer5(this, currentComposer, 0) }
        }
    }
}

/** One question: a tappable header that flips collapsed, with its arrow, above the answer. */
@Composable
private fun LinkShareQuestion(question: Int, collapsed: MutableState<Boolean>, topPadding: Int, answer: @Composable () -> Unit) {
    // The Int padding becomes dp here and applies to the header and its answer together, since
    // both sit in this column.
    Column(modifier = Modifier.fillMaxWidth().padding(top = topPadding.dp)) {
        // The 48 dp minimum height keeps the tap target usable; the tap writes the caller's shared
        // flag, which drives both the arrow and the answer's visibility.
        Row(
            modifier = Modifier.defaultMinSize(minHeight = 48.dp).clickable { collapsed.value = !collapsed.value },
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = stringResource(question),
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                modifier = Modifier.fillMaxWidth().padding(start = 16.dp).weight(1f)
            )
            // Down while collapsed and up while open, from the same flag the tap flips.
            Icon(
                imageVector = if (collapsed.value) Icons.Rounded.KeyboardArrowDown else Icons.Rounded.KeyboardArrowUp,
                contentDescription = "",
                modifier = Modifier.padding(end = 16.dp)
            )
        }
        // The answer goes under the header whether or not it is visible; the caller's
        // AnimatedVisibility decides what shows.
        answer()
    }
}
