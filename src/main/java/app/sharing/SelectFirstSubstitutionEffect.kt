package app.sharing

import androidx.compose.runtime.MutableState
import app.auth2.MatchViewModel

// Auto-select first saved substitution
suspend fun SelectFirstSubstitutionEffect(
    viewModel: MatchViewModel,
    onSubstitutionSelected: () -> Unit,
    selectedName: MutableState<String>,
) {
    // If the overlay is hidden or nothing is saved, the callback runs instead of a selection.
    if (viewModel.isOverlayShown.value && viewModel.savedSubstitutions.size != 0) {
        var verticalOffset = false
        viewModel.savedSubstitutions.forEach { match ->
            if (match.title == selectedName.value) {
                verticalOffset = true
            }
        }
        // A selection that still matches a saved title is kept. Otherwise the first title is used,
        // and a null title there throws.
        if (!verticalOffset) {
            selectedName.value = viewModel.savedSubstitutions[0].title!!
        }
    } else {
        onSubstitutionSelected()
    }
}
