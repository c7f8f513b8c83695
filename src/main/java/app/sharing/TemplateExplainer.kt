/*
 * Builds a scrollable screen of thirteen collapsible question-and-answer sections; each question's
 * text comes from a string resource, and each answer body comes from a separate answer composable.
 * Each section owns one remembered Boolean flag. Tapping its header row flips that flag, which
 * swaps the arrow icon and animates the answers in or out. All sections share one ScrollState and
 * one coroutine scope, so opening any section except the first launches an animated scroll to the
 * bottom of the content. One handler also reaches across sections: toggling the ninth question
 * forces the fifth open.
 */
package app.sharing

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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import nl.lanlano.whistle.R

/**
 * Renders the whole explainer as one vertically scrolling Column. It takes no parameters and keeps
 * all expand state in plain remember calls, so every section returns to collapsed whenever this
 * composable leaves composition.
 */
@Composable
fun TemplateExplainer() {
    // This scope is tied to this composable's lifetime. The header click handlers use it because
    // animateScrollTo is a suspend function and cannot be called directly from a click callback.
    val coroutineScope = rememberCoroutineScope()
    // One state is shared by the verticalScroll modifier, the clamping effect and every
    // scroll-to-bottom launch, so all of them read and move the same position.
    val scrollState = rememberScrollState()

    // In every flag, true means collapsed (arrow down, answers hidden) and false means expanded,
    // so every section starts closed. The nth flag drives the nth question header, not the nth
    // answer composable; for example, flag 4 reveals answers 5 and 6, and flag 13 reveals answers
    // 16 to 18.
    val questionState1 = remember { mutableStateOf(true) }
    val questionState2 = remember { mutableStateOf(true) }
    val questionState3 = remember { mutableStateOf(true) }
    val questionState4 = remember { mutableStateOf(true) }
    val questionState5 = remember { mutableStateOf(true) }
    val questionState6 = remember { mutableStateOf(true) }
    val questionState7 = remember { mutableStateOf(true) }
    val questionState8 = remember { mutableStateOf(true) }
    val questionState9 = remember { mutableStateOf(true) }
    val questionState10 = remember { mutableStateOf(true) }
    val questionState11 = remember { mutableStateOf(true) }
    val questionState12 = remember { mutableStateOf(true) }
    val questionState13 = remember { mutableStateOf(true) }

    // Re-runs whenever the scroll position changes
    LaunchedEffect(scrollState.value) {
        // Because the effect is keyed on the scroll value, it runs on first composition and again
        // each time the position changes. If the position lies past the current maximum, it jumps
        // back to the maximum without animation. For example, with value 900 and maxValue 700,
        // scrollTo(700) runs; with value 500 and maxValue 700, nothing happens.
        if (scrollState.value > scrollState.maxValue) {
            // scrollTo moves instantly rather than animating, so the clamp itself does not produce
            // a further chain of intermediate positions.
            scrollState.scrollTo(scrollState.maxValue)
        }
    }

    // verticalScroll comes before padding, so the 8dp top inset sits inside the scrolling content
    // and scrolls away with it, rather than staying fixed above the list.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(scrollState)
            .padding(top = 8.dp)
    ) {
        // The title and intro below it are always visible. Each adds its own 15dp top gap and a
        // 16dp side inset, which matches the 16dp start and end insets used by every question
        // header.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.mobile_template_explainer_title),
            fontSize = 28.sp
        )
        // The intro is set at 18sp, smaller than the 20sp bold question headers, so the headers
        // stand out as the tappable items.
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
                .padding(horizontal = 16.dp),
            text = stringResource(R.string.mobile_template_explainer_intro),
            fontSize = 18.sp
        )
        // Each section is its own Column: a header Row followed by an AnimatedVisibility block.
        // The first section gets a 25dp top gap to separate it from the intro, while every later
        // section uses 15dp.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 25.dp)
        ) {
            // The whole row is the tap target and stays at least 48dp tall, even for one-line
            // questions. Each tap flips the section's flag. Unlike every later header, this one
            // does not launch a scroll when it opens, so the view stays where it is.
            Row(modifier = Modifier.defaultMinSize(minHeight = 48.dp).clickable {
                questionState1.value = !questionState1.value
            }, verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) gives the question text all the width the icon leaves over, so a long
                // question wraps within the row and the arrow stays at the end.
                Text(
                    text = stringResource(R.string.mobile_template_explainer_question_1),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp).weight(1f)
                )
                // The arrow points down while the flag is true (collapsed) and up while it is
                // false (expanded). It is recomputed from the same flag that drives the
                // AnimatedVisibility below, so the icon and the answers always agree.
                Icon(
                    imageVector = if (questionState1.value) Icons.Rounded.KeyboardArrowDown else Icons.Rounded.KeyboardArrowUp,
                    contentDescription = "",
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
            // The block shows its content only while the flag is false. Both answer composables
            // enter and leave under this single animation, so they cannot be toggled separately.
            AnimatedVisibility(visible = !questionState1.value) {
                TemplateExplainerAnswer1()
                TemplateExplainerAnswer2()
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
        ) {
            // Flips the flag first, then tests the new value. Only an opening (new value false)
            // launches the scroll, so collapsing leaves the position alone. The target is
            // maxValue, the bottom of the whole list, not the top of this section. Example: flag
            // true, tap: it becomes false, the answers show, and a scroll launches; tap again: it
            // becomes true and no scroll starts.
            Row(modifier = Modifier.defaultMinSize(minHeight = 48.dp).clickable {
                questionState2.value = !questionState2.value
                // Every later header repeats this line with its own flag. scrollState.maxValue is
                // read inside the launched coroutine, so the target is whatever maximum the state
                // holds when the coroutine runs.
                if (!questionState2.value) coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
            }, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.mobile_template_explainer_question_2),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp).weight(1f)
                )
                Icon(
                    imageVector = if (questionState2.value) Icons.Rounded.KeyboardArrowDown else Icons.Rounded.KeyboardArrowUp,
                    contentDescription = "",
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
            // The second question shows exactly one answer composable.
            AnimatedVisibility(visible = !questionState2.value) {
                TemplateExplainerAnswer3()
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
        ) {
            // Same toggle-then-scroll-on-open handler as the second header, applied to the third
            // flag only.
            Row(modifier = Modifier.defaultMinSize(minHeight = 48.dp).clickable {
                questionState3.value = !questionState3.value
                if (!questionState3.value) coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
            }, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.mobile_template_explainer_question_3),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp).weight(1f)
                )
                Icon(
                    imageVector = if (questionState3.value) Icons.Rounded.KeyboardArrowDown else Icons.Rounded.KeyboardArrowUp,
                    contentDescription = "",
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
            AnimatedVisibility(visible = !questionState3.value) {
                TemplateExplainerAnswer4()
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
        ) {
            Row(modifier = Modifier.defaultMinSize(minHeight = 48.dp).clickable {
                questionState4.value = !questionState4.value
                if (!questionState4.value) coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
            }, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.mobile_template_explainer_question_4),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp).weight(1f)
                )
                Icon(
                    imageVector = if (questionState4.value) Icons.Rounded.KeyboardArrowDown else Icons.Rounded.KeyboardArrowUp,
                    contentDescription = "",
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
            // The fourth section, like the first and fifth, shows two answer composables under one
            // visibility toggle.
            AnimatedVisibility(visible = !questionState4.value) {
                TemplateExplainerAnswer5()
                TemplateExplainerAnswer6()
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
        ) {
            // This flag has two writers: its own header toggles it, and the ninth header's handler
            // sets it to false.
            Row(modifier = Modifier.defaultMinSize(minHeight = 48.dp).clickable {
                questionState5.value = !questionState5.value
                if (!questionState5.value) coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
            }, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.mobile_template_explainer_question_5),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp).weight(1f)
                )
                Icon(
                    imageVector = if (questionState5.value) Icons.Rounded.KeyboardArrowDown else Icons.Rounded.KeyboardArrowUp,
                    contentDescription = "",
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
            // Answers 7 and 8 can appear without this header being tapped, because the ninth
            // header expands this section as a side effect.
            AnimatedVisibility(visible = !questionState5.value) {
                TemplateExplainerAnswer7()
                TemplateExplainerAnswer8()
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
        ) {
            Row(modifier = Modifier.defaultMinSize(minHeight = 48.dp).clickable {
                questionState6.value = !questionState6.value
                if (!questionState6.value) coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
            }, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.mobile_template_explainer_question_6),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp).weight(1f)
                )
                Icon(
                    imageVector = if (questionState6.value) Icons.Rounded.KeyboardArrowDown else Icons.Rounded.KeyboardArrowUp,
                    contentDescription = "",
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
            // Sections six through twelve each follow the same pattern with a single answer
            // composable: toggle on tap, scroll to bottom on open.
            AnimatedVisibility(visible = !questionState6.value) {
                TemplateExplainerAnswer9()
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
        ) {
            Row(modifier = Modifier.defaultMinSize(minHeight = 48.dp).clickable {
                questionState7.value = !questionState7.value
                if (!questionState7.value) coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
            }, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.mobile_template_explainer_question_7),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp).weight(1f)
                )
                Icon(
                    imageVector = if (questionState7.value) Icons.Rounded.KeyboardArrowDown else Icons.Rounded.KeyboardArrowUp,
                    contentDescription = "",
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
            AnimatedVisibility(visible = !questionState7.value) {
                TemplateExplainerAnswer10()
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
        ) {
            Row(modifier = Modifier.defaultMinSize(minHeight = 48.dp).clickable {
                questionState8.value = !questionState8.value
                if (!questionState8.value) coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
            }, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.mobile_template_explainer_question_8),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp).weight(1f)
                )
                Icon(
                    imageVector = if (questionState8.value) Icons.Rounded.KeyboardArrowDown else Icons.Rounded.KeyboardArrowUp,
                    contentDescription = "",
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
            AnimatedVisibility(visible = !questionState8.value) {
                TemplateExplainerAnswer11()
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
        ) {
            // Besides toggling its own flag, this handler unconditionally sets the fifth flag to
            // false, expanding the fifth section whether the ninth is opening or closing. Example:
            // both collapsed, tap the ninth header: flag 9 and flag 5 both become false, both
            // sections open, and a scroll launches. Tap the ninth again: flag 9 becomes true and
            // closes, flag 5 stays false, and the fifth stays open.
            Row(modifier = Modifier.defaultMinSize(minHeight = 48.dp).clickable {
                questionState9.value = !questionState9.value
                // Writing false is idempotent. If the fifth section is already open, the value
                // does not change and the fifth section stays as it is.
                questionState5.value = false
                // The scroll check reads only the ninth flag, so whether the fifth section was
                // just opened has no effect on whether a scroll is launched.
                if (!questionState9.value) coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
            }, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.mobile_template_explainer_question_9),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp).weight(1f)
                )
                Icon(
                    imageVector = if (questionState9.value) Icons.Rounded.KeyboardArrowDown else Icons.Rounded.KeyboardArrowUp,
                    contentDescription = "",
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
            // Only answer 12 belongs to this section. The answers of the fifth section remain in
            // their own block further up the column.
            AnimatedVisibility(visible = !questionState9.value) {
                TemplateExplainerAnswer12()
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
        ) {
            Row(modifier = Modifier.defaultMinSize(minHeight = 48.dp).clickable {
                questionState10.value = !questionState10.value
                if (!questionState10.value) coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
            }, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.mobile_template_explainer_question_10),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp).weight(1f)
                )
                Icon(
                    imageVector = if (questionState10.value) Icons.Rounded.KeyboardArrowDown else Icons.Rounded.KeyboardArrowUp,
                    contentDescription = "",
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
            // Answer 13 belongs to the tenth question, one position off from its flag, as with
            // every section after the first.
            AnimatedVisibility(visible = !questionState10.value) {
                TemplateExplainerAnswer13()
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
        ) {
            Row(modifier = Modifier.defaultMinSize(minHeight = 48.dp).clickable {
                questionState11.value = !questionState11.value
                if (!questionState11.value) coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
            }, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.mobile_template_explainer_question_11),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp).weight(1f)
                )
                Icon(
                    imageVector = if (questionState11.value) Icons.Rounded.KeyboardArrowDown else Icons.Rounded.KeyboardArrowUp,
                    contentDescription = "",
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
            AnimatedVisibility(visible = !questionState11.value) {
                TemplateExplainerAnswer14()
            }
        }
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
        ) {
            Row(modifier = Modifier.defaultMinSize(minHeight = 48.dp).clickable {
                questionState12.value = !questionState12.value
                if (!questionState12.value) coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
            }, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.mobile_template_explainer_question_12),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp).weight(1f)
                )
                Icon(
                    imageVector = if (questionState12.value) Icons.Rounded.KeyboardArrowDown else Icons.Rounded.KeyboardArrowUp,
                    contentDescription = "",
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
            AnimatedVisibility(visible = !questionState12.value) {
                TemplateExplainerAnswer15()
            }
        }
        // This is the last section in the column. When it opens, scrolling to maxValue moves
        // toward its answers, because the bottom of the content is where they end.
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 15.dp)
        ) {
            // This uses the same open-then-scroll handler as the earlier sections; no other header
            // writes the thirteenth flag.
            Row(modifier = Modifier.defaultMinSize(minHeight = 48.dp).clickable {
                questionState13.value = !questionState13.value
                if (!questionState13.value) coroutineScope.launch { scrollState.animateScrollTo(scrollState.maxValue) }
            }, verticalAlignment = Alignment.CenterVertically) {
                Text(
                    text = stringResource(R.string.mobile_template_explainer_question_13),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fillMaxWidth().padding(start = 16.dp).weight(1f)
                )
                Icon(
                    imageVector = if (questionState13.value) Icons.Rounded.KeyboardArrowDown else Icons.Rounded.KeyboardArrowUp,
                    contentDescription = "",
                    modifier = Modifier.padding(end = 16.dp)
                )
            }
            // This block holds three answer composables, more than any other section, so opening
            // this section adds the most height to the scrollable content.
            AnimatedVisibility(visible = !questionState13.value) {
                // Answers 16, 17 and 18 are shown and hidden together under the thirteenth flag,
                // with one shared enter and exit animation.
                TemplateExplainerAnswer16()
                TemplateExplainerAnswer17()
                TemplateExplainerAnswer18()
            }
        }
    }
}
