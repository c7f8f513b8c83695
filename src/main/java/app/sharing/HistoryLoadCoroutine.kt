package app.sharing

// Refills the history list from the view model, sorted, and shows the tooltip when enabled
@OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)
internal suspend fun loadHistory(
    noteList: androidx.compose.runtime.snapshots.SnapshotStateList<app.card.Match2>,
    viewModel: app.auth2.MatchViewModel,
    prefs: app.prefs.AppPreferences,
    tooltipState: androidx.compose.material3.TooltipState
) {
    // Cleared first so a reload does not append duplicates of earlier entries.
    noteList.clear()
    val matches = viewModel.listB
    // Sorts the view model's list in place; a list of zero or one items is left as is.
    if (matches.size > 1) matches.sortWith(app.sharing.ItemComparator(0))
    for (m in viewModel.listB) {
        android.util.Log.d("HistoryScreen", "Adding history ${m.title} ${m.lastCardIndex}")
        noteList.add(m)
    }
    // The tooltip shows only when signed in and until the user turned it off.
    if (prefs.settings.signedIn.value && prefs.settings.showTooltipHistory) {
        tooltipState.show(androidx.compose.foundation.MutatePriority.Default)
    }
}
