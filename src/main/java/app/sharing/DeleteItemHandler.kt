/*
 * Deletes one saved match entry when invoked with it, and kind chooses the list: 0 means the
 * history list and any other value means the template list. When the user is signed in and the
 * entry has a lastCardIndex, that id goes into selectedId, both flags are raised and the server
 * delete runs in the view model's scope. Without an id, the flags are raised and syncUser or
 * loadSports runs instead. Local lists are edited in place, written to storage and then pushed
 * into their event flow, so observers get the edited list.
 */
package app.sharing

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.auth2.AuthViewModel
import app.auth2.deleteUserHistory
import app.auth2.deleteUserTemplate
import app.auth2.MatchViewModel
import app.card.Match2
import app.common.MatchStorageUtils
import app.prefs.AppPreferences
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * kind is fixed at construction, and MatchListItem passes 0.
 */
class DeleteItemHandler(
    private val screen: AppPreferences,
    private val pendingDelete: MutableState<Boolean>,
    private val deleteFinished: MutableState<Boolean>,
    private val viewModel: AuthViewModel,
    private val matchViewModel: MatchViewModel,
    private val selectedId: MutableState<Int?>,
    private val selectedFlag: MutableState<Boolean>,
    private val kind: Int,
) : (Match2) -> Unit {
    override fun invoke(historyToDelete: Match2) {
        when (kind) {
            0 -> {
            if (screen.settings.signedIn.value) {
                // With no lastCardIndex there is no id to hand to deleteUserHistory, so the delete
                // is marked finished at once.
                if (historyToDelete.lastCardIndex == null) {
                    pendingDelete.value = true
                    deleteFinished.value = true
                    viewModel.syncUser(matchViewModel)
                } else {
                    // The id is held in a local before launching, so the coroutine deletes the id
                    // read here.
                    val deleteId = historyToDelete.lastCardIndex!!
                    selectedId.value = deleteId
                    pendingDelete.value = true
                    selectedFlag.value = true
                    Log.d("HistoryScreen", "Adding history ${historyToDelete.title} ${historyToDelete.lastCardIndex}")
                    viewModel.viewModelScope.launch { deleteUserHistory(viewModel, deleteId, matchViewModel) }
                }
            } else if (!screen.settings.signedIn.value) {
                // The entry deleted is removed (history entries share titles: their template's name)
                val index = matchViewModel.listB.indexOfLast { historyToDelete.uuid == it.uuid }
                // Guard avoids removeAt(-1) when no entry matches.
                if (index != -1) matchViewModel.listB.removeAt(index)
                // The entry is saved only after the removal, so the stored history matches listB.
                MatchStorageUtils.saveMatches(matchViewModel.mainActivity, matchViewModel.listB, "match_history", false, false)
                matchViewModel.awayEvents.update { matchViewModel.listB }
            }
        }
        else -> {
            if (screen.settings.signedIn.value) {
                if (historyToDelete.lastCardIndex == null) {
                    pendingDelete.value = true
                    deleteFinished.value = true
                    viewModel.loadSports(matchViewModel)
                } else {
                    val deleteId = historyToDelete.lastCardIndex!!
                    selectedId.value = deleteId
                    pendingDelete.value = true
                    selectedFlag.value = true
                    viewModel.viewModelScope.launch { deleteUserTemplate(viewModel, deleteId, matchViewModel) }
                }
            }
            // This is read from the repository's settings, not screen.settings, and it picks the
            // storage key below.
            val isLoggedIn = viewModel.appDataRepository.appData.settings.signedIn.value
            // The last entry with the same title is removed
            val index = matchViewModel.listA.indexOfLast { historyToDelete.title == it.title }
            if (index != -1) matchViewModel.listA.removeAt(index)
            if (isLoggedIn) {
                MatchStorageUtils.saveMatches(matchViewModel.mainActivity, matchViewModel.listA, "user_match_templates", false, true)
            } else {
                MatchStorageUtils.saveMatches(matchViewModel.mainActivity, matchViewModel.listA, "match_templates", false, true)
            }
            // The list is pushed only after saving, so observers and storage see the same
            // contents.
            matchViewModel.homeEvents.update { matchViewModel.listA }
        }
        }
    }
}
