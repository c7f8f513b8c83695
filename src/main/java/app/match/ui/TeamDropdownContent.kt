/*
 * Emits the items of a team-picking dropdown into the caller's column. First comes a fixed block
 * of None, then either the current team or an add-team prompt, then Clear. A divider follows, then
 * one row per team, sorted by name. Each item that picks a team, or picks none, writes
 * selectedState, then calls onTeamSelected, then collapses the menu by setting expanded to false.
 */
package app.match.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.ExposedDropdownMenuDefaults
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import app.card.MatchDetails

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun ColumnScope.TeamDropdownContent(
    expanded: MutableState<Boolean>,
    selectedState: MutableState<MatchDetails?>,
    teams: List<MatchDetails>,
    selectedTeam: MatchDetails?,
    noTeamsAvailableString: String,
    onTeamSelected: () -> Unit,
    onAddTeamClick: () -> Unit,
    onClearSelectionClick: () -> Unit
) {
    DropdownMenuItem(
        text = { Text("None") },
        onClick = {
            selectedState.value = null
            onTeamSelected()
            expanded.value = false
        },
        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
    )

    // Conditionally render the exposed dropdown menu items based on the selectedTeam
    if (selectedTeam != null) {
        DropdownMenuItem(
            text = { Text(selectedTeam.name) },
            onClick = {
                selectedState.value = selectedTeam
                onTeamSelected()
                expanded.value = false
            },
            contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
        )
    } else {
        // Unlike the other items, this one leaves expanded unchanged, so the menu stays open while
        // onAddTeamClick runs.
        DropdownMenuItem(
            text = { Text(noTeamsAvailableString) },
            onClick = { onAddTeamClick() },
            contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
        )
    }

    // Clear only collapses the menu and hands off to onClearSelectionClick; it never writes
    // selectedState itself.
    DropdownMenuItem(
        text = { Text("Clear") },
        onClick = {
            onClearSelectionClick()
            expanded.value = false
        },
        contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
    )

    HorizontalDivider()

    if (teams.isNotEmpty()) {
        // sortedWith builds a sorted copy and leaves teams untouched. String order goes by
        // character code, so "Zebra" comes before "ajax", and teams with equal names keep their
        // input order.
        teams.sortedWith(compareBy<MatchDetails> { it.name }).forEach { team ->
            DropdownMenuItem(
                text = { TeamRowContent(team) },
                onClick = {
                    selectedState.value = team
                    onTeamSelected()
                    expanded.value = false
                },
                contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
            )
        }
    } else {
        // Disabled placeholder item shown when there are no teams
        DropdownMenuItem(
            text = { Text("No teams") },
            onClick = {
                selectedState.value = null
                onTeamSelected()
                expanded.value = false
            },
            enabled = false,
            contentPadding = ExposedDropdownMenuDefaults.ItemContentPadding
        )
    }
}
