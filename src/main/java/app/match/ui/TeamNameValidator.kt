/*
 * Re-validates the two team selections and the two team names on every call and publishes the
 * result through shared state. errorFlag is raised when team 1 is chosen without team 2.
 * sameNameFlag is cleared once both teams or neither team is chosen. hasError and errorMessage
 * report blank or duplicate names. The else branch repeats the index 0 checks with the operands
 * swapped, which gives the same results.
 */
package app.match.ui

import android.content.Context
import androidx.compose.runtime.MutableState
import app.card.MatchDetails
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.R

class TeamNameValidator(
    private val errorFlag: Ref.ObjectRef<MutableState<Boolean>>,
    private val team1State: MutableState<MatchDetails?>,
    private val team2State: MutableState<MatchDetails?>,
    private val sameNameFlag: Ref.ObjectRef<MutableState<Boolean>>,
    private val context: Context,
    private val hasError: MutableState<Boolean>,
    private val team1Name: MutableState<String>,
    private val team2Name: MutableState<String>,
    private val errorMessage: MutableState<String>,
    private val validFlag: MutableState<Boolean>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                // Reset first, so the flag reflects only the current selections.
                errorFlag.element.value = false
                if (team1State.value != null && team2State.value == null) {
                    errorFlag.element.value = true
                }
                // sameNameFlag is left untouched while exactly one team is chosen.
                if (sameNameFlag.element.value &&
                    ((team1State.value == null && team2State.value == null) ||
                        (team1State.value != null && team2State.value != null))
                ) {
                    sameNameFlag.element.value = false
                }
                hasError.value = false
                // Only a blank team 1 name next to a filled team 2 name fails here. Two blank
                // names pass, since both are trimmed before their length is counted.
                if (team1Name.value.trim().length == 0 &&
                    team2Name.value.trim().length > 0
                ) {
                    errorMessage.value = context.getString(
                        R.string.mobile_match_teams_error_both_team_names
                    )
                    hasError.value = true
                }
                // The numbers are compared through safe calls, so two unchosen teams match as null
                // == null. The length test is not trimmed, so names " " and " " still count as
                // duplicates. Example: with no teams chosen and both names "Reds", this gives the
                // same-names error.
                if (team1State.value?.number == team2State.value?.number &&
                    team2Name.value == team1Name.value &&
                    team1Name.value.length != 0
                ) {
                    errorMessage.value = context.getString(
                        R.string.mobile_match_teams_error_same_team_names
                    )
                    hasError.value = true
                } else if (!hasError.value) {
                    validFlag.value = false
                }
            }
            else -> {
                errorFlag.element.value = false
                if (team1State.value != null && team2State.value == null) {
                    errorFlag.element.value = true
                }
                if (sameNameFlag.element.value &&
                    ((team2State.value == null && team1State.value == null) ||
                        (team2State.value != null && team1State.value != null))
                ) {
                    sameNameFlag.element.value = false
                }
                hasError.value = false
                if (team1Name.value.trim().length == 0 &&
                    team2Name.value.trim().length > 0
                ) {
                    errorMessage.value = context.getString(
                        R.string.mobile_match_teams_error_both_team_names
                    )
                    hasError.value = true
                }
                if (team2State.value?.number == team1State.value?.number &&
                    team1Name.value == team2Name.value &&
                    team1Name.value.length != 0
                ) {
                    errorMessage.value = context.getString(
                        R.string.mobile_match_teams_error_same_team_names
                    )
                    hasError.value = true
                } else if (!hasError.value) {
                    validFlag.value = false
                }
            }
        }
    }
}
