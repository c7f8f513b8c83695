/*
 * Keeps the chosen score type, the give or take-back choice and the player name in three
 * remembered states. The chips and the text field write these states, and the confirm button reads
 * all three at click time. Nothing reaches the caller until confirm is pressed; dismissing or
 * cancelling only calls onDismiss.
 */
package app.match.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.FilterChip
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import app.auth2.MatchViewModel

/**
 * The score details of a goal for the side whose score button was pressed (isHome): the score type
 * of the match's template (its points), whether the score is given (+) or taken back (-) and the
 * player. Confirm closes the dialog and hands (isHome, index into the match's score types, checked
 * (taken back), player) to onConfirm, ScoreOrCardAction kind 0's arguments. The texts are
 * ComposableLambdas' score-details labels and buttons.
 */
@OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
@Composable
fun ScoreDialog(
    isHome: Boolean,
    matchViewModel: MatchViewModel,
    onDismiss: () -> Unit,
    onConfirm: (Boolean, Int, Boolean, String) -> Unit
) {
    // Read from matchState on each composition. Its indices decide which chips are drawn and
    // whether confirm is enabled.
    val scoreTypes = matchViewModel.matchState.scoreTypes
    // The first type starts out selected. If the list is empty, index 0 is outside
    // scoreTypes.indices, so confirm stays disabled.
    val selectedIndex = remember { mutableIntStateOf(0) }
    // false means the score is given (+) and true means it is taken back (-). The two chips below
    // show the two sides of this one flag.
    val takeBack = remember { mutableStateOf(false) }
    // The name goes to onConfirm exactly as typed, untrimmed, and is an empty string if the field
    // is left blank.
    val player = remember { mutableStateOf("") }
    // On confirm, onDismiss runs first and then onConfirm, with the index, flag and name read when
    // the button is clicked.
    AlertDialog(
        onDismissRequest = onDismiss,
        confirmButton = {
            TextButton(
                onClick = {
                    onDismiss()
                    onConfirm(isHome, selectedIndex.intValue, takeBack.value, player.value)
                },
                enabled = selectedIndex.intValue in scoreTypes.indices,
                modifier = Modifier.testTag("score_confirm")
            ) { ComposableLambdas.confirmButtonB.invoke(this, currentComposer, 0) }
        },
        dismissButton = {
            TextButton(onClick = onDismiss) { ComposableLambdas.textButtonCancelBare.invoke(this, currentComposer, 0) }
        },
        title = { ComposableLambdas.scoreTitle.invoke(currentComposer, 0) },
        text = {
            Column {
                // The chips below choose one type from the list.
                ComposableLambdas.scoreTypeLabel.invoke(currentComposer, 0)
                FlowRow {
                    // Each chip sets the index to its own position, so clicking the chip that is
                    // already selected keeps it selected. A type named Try with amount 5 is shown
                    // as "Try (5)".
                    scoreTypes.forEachIndexed { index, scoreType ->
                        FilterChip(
                            selectedIndex.intValue == index, { selectedIndex.intValue = index },
                            { Text(scoreType.name + " (" + scoreType.amount + ")") },
                            Modifier.padding(end = 8.dp)
                        )
                    }
                }
                // With no valid selection the amount falls back to 0, and the chips then read "+0"
                // and "-0". With amount 3 they read "+3" and "-3".
                val amount = scoreTypes.getOrNull(selectedIndex.intValue)?.amount ?: 0
                // Picking either chip sets takeBack, so exactly one of the pair is shown as
                // selected.
                Row {
                    FilterChip(!takeBack.value, { takeBack.value = false }, { Text("+$amount") }, Modifier.testTag("score_give"))
                    FilterChip(takeBack.value, { takeBack.value = true }, { Text("-$amount") }, Modifier.padding(start = 8.dp).testTag("score_takeback"))
                }
                // Single-line field, written on every keystroke.
                OutlinedTextField(
                    player.value, { player.value = it },
                    label = { ComposableLambdas.playerLabelText.invoke(currentComposer, 0) },
                    placeholder = { ComposableLambdas.scorePlayerHint.invoke(currentComposer, 0) },
                    singleLine = true
                )
            }
        }
    )
}
