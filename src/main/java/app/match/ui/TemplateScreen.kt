/*
 * Lays out the template screen's four sections: the card type field, the match teams header, the
 * toggle section and the text input field. In portrait all four stack in one column. Otherwise a
 * fixed-size row splits them into two equally weighted columns: the field and header on the left,
 * the toggles and text input on the right. Every parameter is passed straight through to those
 * sections, and the screen itself creates no state.
 */
package app.match.ui

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.auth2.MatchViewModel
import app.card.MatchDetails
import androidx.compose.runtime.snapshots.SnapshotStateList as ItemList

@Composable
fun TemplateScreen(
    configuration: Configuration,
    templateSource: MatchViewModel,
    selectedTemplateIndex: Int,
    context: Context,
    isLoadingTemplateCards: Boolean,
    reversedState: MutableState<Boolean>,
    isEditable: MutableState<Boolean>,
    selectedCardIndex: MutableIntState,
    isEditing: MutableState<Boolean>,
    isAlignControllerInitialized: MutableState<Boolean>,
    viewState: MutableState<Boolean>,
    primaryId: MutableLongState,
    cardController: MutableState<Boolean>,
    isPortrait: Boolean,
    selectedIndex: MutableIntState,
    matchDetails: MatchDetails,
    fetchCards: String,
    refreshCardAlignmentTemplateSpecified: String,
    otherMatchDetails: MatchDetails,
    refreshCardAlignmentSingleCard: String,
    alignControllerEvent: MutableState<Boolean>,
    alignHistory: MutableState<Boolean>,
    isFaceUp: ItemList<*>,
    keyState: MutableIntState,
    canvasElementsState: MutableState<Boolean>
) {
    // The branch is chosen from configuration.orientation; the separate isPortrait argument does
    // not affect it and is only forwarded to cardTypeField.
    if (configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
        // Single column: template, cards, toggles and text input
        Column(
            modifier = Y_2.e(Modifier, 1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // Gets the template source, selection indices and editing flags unchanged; the
            // landscape branch makes the same call with identical arguments.
            cardTypeField(
                templateSource,
                selectedTemplateIndex,
                context,
                isLoadingTemplateCards,
                reversedState,
                isEditable,
                selectedCardIndex,
                isEditing,
                isAlignControllerInitialized,
                viewState,
                primaryId,
                cardController,
                isPortrait
            )
            // The header's isPortrait is fixed to true to match this branch, while cardTypeField
            // gets the caller's value.
            MatchTeamsHeader(
                selectedIndex, context, matchDetails, fetchCards,
                refreshCardAlignmentTemplateSpecified, otherMatchDetails, refreshCardAlignmentSingleCard, isPortrait = true
            )
            // The toggle section sits below the header here and gets the same four states it gets
            // in the right column otherwise.
            ToggleSection(
                alignControllerEvent,
                alignHistory,
                isFaceUp,
                keyState
            )
            // Text input comes last and takes only the canvas elements flag.
            TextInputField(canvasElementsState)
        }
    } else {
        // MainContent Row with fixed size
        Row(
            modifier = Y_2.p(400f, 500f),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Left Column: Template and Cards
            Column(
                modifier = b_2.p(Y_2.e(Modifier, 1f), 0.dp, 0.dp, 8.dp, 0.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The arguments are identical to the portrait call, so template selection behaves
                // the same in either orientation.
                cardTypeField(
                    templateSource,
                    selectedTemplateIndex,
                    context,
                    isLoadingTemplateCards,
                    reversedState,
                    isEditable,
                    selectedCardIndex,
                    isEditing,
                    isAlignControllerInitialized,
                    viewState,
                    primaryId,
                    cardController,
                    isPortrait
                )
                // The header is told false here, the counterpart of the portrait branch's true.
                MatchTeamsHeader(
                    selectedIndex, context, matchDetails, fetchCards,
                    refreshCardAlignmentTemplateSpecified, otherMatchDetails, refreshCardAlignmentSingleCard, isPortrait = false
                )
            }

            // Right Column: Toggle Items and Text Input
            Column(
                modifier = b_2.p(Y_2.e(Modifier, 1f), 8.dp, 0.dp, 0.dp, 0.dp)
                    .weight(1f),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // The right column repeats the portrait sections in the same order, so each state
                // object reaches the same composable in both layouts.
                ToggleSection(
                    alignControllerEvent,
                    alignHistory,
                    isFaceUp,
                    keyState
                )
                // Placed under the toggles, as in portrait.
                TextInputField(canvasElementsState)
            }
        }
    }
}
