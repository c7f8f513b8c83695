/*
 * Keeps the selected template title valid. When the overlay is shown and templates exist, a
 * selection that matches no template title falls back to the first template; otherwise
 * onSubstitutionSelected runs.
 */
package app.sharing

import androidx.compose.runtime.MutableState
import app.auth2.MatchViewModel

// Auto-select the first saved template (the selection is a template title)
suspend fun SelectFirstSubstitutionEffect(
    viewModel: MatchViewModel,
    onSubstitutionSelected: () -> Unit,
    selectedName: MutableState<String>,
) {
    if (viewModel.isOverlayShown && viewModel.templates.size != 0) {
        var verticalOffset = false
        viewModel.templates.forEach { match ->
            if (match.title == selectedName.value) {
                verticalOffset = true
            }
        }
        if (!verticalOffset) {
            // The !! throws if the first template's title is null.
            selectedName.value = viewModel.templates[0].title!!
        }
    } else {
        onSubstitutionSelected()
    }
}
