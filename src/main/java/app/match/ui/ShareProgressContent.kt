/*
 * Draws a rounded card that reports the progress of a share flow as a numbered checklist, followed
 * by a spinning progress indicator. The caller owns the three MutableState flags and the title.
 * Because their `.value` is read during composition, the card recomposes whenever any of them
 * changes. When templateSelected is true, the list has two steps: step 1 shows the template string
 * and is ticked by firstChecked, and step 2 shows textMessageTitle and is ticked by secondChecked.
 * Otherwise only step 1 appears, showing textMessageTitle and ticked by secondChecked, and
 * firstChecked has no effect on what is drawn.
 */
package app.match.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckBox
import androidx.compose.material.icons.filled.CheckBoxOutlineBlank
import nl.lanlano.whistle.R

@Composable
fun ShareProgressContent(
    firstChecked: MutableState<Boolean>,
    secondChecked: MutableState<Boolean>,
    templateSelected: MutableState<Boolean>,
    textMessageTitle: String
) {
    // The height is capped at 200dp. clip comes before background so the rectangular fill is cut
    // to the 16dp rounded corners; with the order swapped, the fill would be drawn unclipped with
    // square corners.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(max = 200.dp)
            .clip(RoundedCornerShape(16.dp))
            .background(MaterialTheme.colorScheme.surfaceContainer, RectangleShape)
            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 8.dp)
    ) {
        Column(modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = 16.dp,
                top = 16.dp,
                end = 16.dp,
                bottom = 16.dp
            )) {
            // This is a fixed title from string resources; the 8dp top and 16dp bottom padding set
            // the gap above the first step.
            Text(
                text = stringResource(id = R.string.mobile_linkshare_wizard_share_progressmessage_title),
                modifier = Modifier.padding(top = 8.dp, bottom = 16.dp),
                style = TextStyle(
                    color = MaterialTheme.colorScheme.onSurfaceVariant,
                    fontSize = 20.sp
                )
            )
            Row(modifier = Modifier.fillMaxWidth()) {
                // weight(1f) gives the number and label only the width left after the unweighted
                // check icon is measured. This keeps the icon at the right edge while long labels
                // wrap, up to two lines.
                Row(modifier = Modifier.fillMaxWidth().weight(1f)) {
                    Text(
                        text = "1.", style = TextStyle(
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 18.sp
                        )
                    )
                    // The label is recomputed on every recomposition. It defaults to the caller's
                    // title and is replaced by the template string only in template mode, so
                    // flipping templateSelected relabels step 1 in place.
                    var fistLineText = textMessageTitle
                    if (templateSelected.value)
                        fistLineText =
                            stringResource(id = R.string.mobile_linkshare_wizard_share_progressmessage_set_template)
                    Text(
                        modifier = Modifier.padding(start = 4.dp),
                        text = fistLineText,
                        maxLines = 2,
                        style = TextStyle(
                            color = MaterialTheme.colorScheme.onSurfaceVariant,
                            fontSize = 18.sp
                        )
                    )
                }
                // The first step is checked by firstChecked in template mode, else by secondChecked
                var imageVector = Icons.Filled.CheckBoxOutlineBlank
                if (firstChecked.value && templateSelected.value)
                    imageVector = Icons.Filled.CheckBox
                else if (secondChecked.value && !templateSelected.value)
                    imageVector = Icons.Filled.CheckBox
                val squareCheckBox = stringResource(id = R.string.mobile_linkshare_wizard_share_progressmessage_checkbox_icon_description)
                // The tint follows the same two-branch condition as the icon, so a ticked box is
                // green and a blank one uses onSurface. For example, templateSelected=true,
                // firstChecked=true, secondChecked=false gives a green ticked step 1. With
                // templateSelected=false and the same flags, the single step stays blank.
                var tintColor = MaterialTheme.colorScheme.onSurface
                if (firstChecked.value && templateSelected.value)
                    tintColor = Color.Green
                else if (secondChecked.value && !templateSelected.value)
                    tintColor = Color.Green
                Icon(
                    imageVector = imageVector,
                    contentDescription = squareCheckBox,
                    modifier = Modifier
                        .padding(start = 8.dp)
                        .size(24.dp),
                    tint = tintColor
                )
            }
            // The second step exists only in template mode. Its row adds 16dp above and below to
            // separate it from step 1 and the spinner.
            if (templateSelected.value) {
                // In template mode the caller's title moves down to step 2, because step 1 shows
                // the template string instead.
                var fistLineText = textMessageTitle
                Row(modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        top = 16.dp,
                        bottom = 16.dp
                    )) {
                    Row(modifier = Modifier.fillMaxWidth().weight(1f)) {
                        Text(
                            text = "2.", style = TextStyle(
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 18.sp
                            )
                        )
                        Text(
                            modifier = Modifier.padding(start = 4.dp),
                            text = fistLineText,
                            maxLines = 2,
                            style = TextStyle(
                                color = MaterialTheme.colorScheme.onSurfaceVariant,
                                fontSize = 18.sp
                            )
                        )
                    }
                    // Step 2 depends only on secondChecked, so in template mode the two steps are
                    // ticked independently by the two flags.
                    var imageVector = Icons.Filled.CheckBoxOutlineBlank
                    if (secondChecked.value)
                        imageVector = Icons.Filled.CheckBox
                    val squareCheckBox = stringResource(id = R.string.mobile_linkshare_wizard_share_progressmessage_checkbox_icon_description)
                    var tintColor = MaterialTheme.colorScheme.onSurface
                    if (secondChecked.value)
                        tintColor = Color.Green
                    Icon(
                        imageVector = imageVector,
                        contentDescription = squareCheckBox,
                        modifier = Modifier
                            .padding(start = 8.dp)
                            .size(24.dp),
                        tint = tintColor
                    )
                }
            }
            // The spinner row is centred horizontally, with 16dp top and 8dp bottom spacing below
            // the checklist.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 16.dp, bottom = 8.dp),
                horizontalArrangement = Arrangement.Center
            ) {
                // The fixed 74dp box centres the indicator. No progress value is passed, so it
                // keeps spinning regardless of the checkbox states.
                Box(modifier = Modifier.size(74.dp), contentAlignment = Alignment.Center) {
                    CircularProgressIndicator(
                        modifier = androidx.compose.foundation.layout.b_2.d(
                            androidx.compose.foundation.layout.Y_2.u(Modifier, 64f)
                        ).fillMaxWidth()
                    )
                }
            }
        }
    }
}
