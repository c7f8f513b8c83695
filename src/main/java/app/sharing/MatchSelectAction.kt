/*
 * Applies the template whose title text equals selectedName as the new current match, then reports
 * the choice. For a matching template it stores the name as the default template in user prefs. It
 * points both matchState and currentTemplate at that same template object, reattaches
 * matchListener and saves it under "match_current" and "match_current_template". Both caseIndex
 * branches run identical steps.
 */
package app.sharing

import android.content.Context

import androidx.compose.runtime.MutableState

import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.common.MatchStorageUtils

class MatchSelectAction(
    val viewModel: MatchViewModel,
    val onSelected: () -> Unit,
    val settings: AuthViewModel,
    val context: Context?,
    val selectedName: MutableState<String>,
    val caseIndex: Int,
) : () -> Unit {
    override fun invoke() {
        return when (caseIndex) {
            0 -> {
                // The loop never breaks, so if several templates share the title each is applied
                // in turn and the last one stays current.
                for (element in viewModel.templates) if (element.title.toString() == selectedName.value) {
                        settings.appDataRepository.getAppData().settings.defaultTemplate = selectedName.value
                        settings.saveUserPrefs(settings.appDataRepository.getAppData().settings)
                        viewModel.matchState = element
                        viewModel.matchState.listener = viewModel.matchListener
                        // context!! throws only when a template matched; with no match, context is
                        // never touched.
                        MatchStorageUtils.saveMatch(context!!, viewModel.matchState, "match_current")
                        viewModel.currentTemplate = element
                        MatchStorageUtils.saveMatch(context, viewModel.currentTemplate, "match_current_template")
                    }
                // Runs even when nothing matched, so the status shows the name while the old match
                // stays current.
                viewModel.statusText = selectedName.value
                onSelected()
                Unit
            }
            else -> {
                for (element in viewModel.templates) if (element.title.toString() == selectedName.value) {
                        settings.appDataRepository.getAppData().settings.defaultTemplate = selectedName.value
                        settings.saveUserPrefs(settings.appDataRepository.getAppData().settings)
                        viewModel.matchState = element
                        viewModel.matchState.listener = viewModel.matchListener
                        MatchStorageUtils.saveMatch(context!!, viewModel.matchState, "match_current")
                        viewModel.currentTemplate = element
                        MatchStorageUtils.saveMatch(context, viewModel.currentTemplate, "match_current_template")
                    }
                viewModel.statusText = selectedName.value
                onSelected()
                Unit
            }
        }
    }
}
