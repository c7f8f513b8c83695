/*
 * Handles a selection from the club sheet. With showSheet set, it clears visibleState, raises the
 * expanded and dismissed flags and asks AuthViewModel to update the user's club with the selected
 * match's number, ignoring the tapped index. Otherwise it passes the tapped index, as a string, to
 * onSelect.
 */
package app.ui.account

import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.MatchDetails

class BottomSheetCallback(
    private val repository: AuthViewModel,
    private val matchViewModel: MatchViewModel,
    private val visibleState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val dismissedState: MutableState<Boolean>,
    private val selectedState: MutableState<MatchDetails>,
    private val onSelect: (String) -> Unit,
    private val showSheet: Boolean,
) : Function1<Int, Unit> {

    override fun invoke(selectedIndex: Int) {
        if (showSheet) {
            visibleState.value = false
            expandedState.value = true
            dismissedState.value = true
            val matchId = selectedState.value.number
            repository.updateUserClub(matchId, matchViewModel)
        } else {
            onSelect(selectedIndex.toString())
        }
    }
}
