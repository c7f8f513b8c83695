/*
 * Creates a new template when the view model's isFullscreen flag is set, clearing the flag first
 * so each request is handled once. Outside editing mode it picks an unused numbered title, builds
 * a reset Match2 with default card and score types, and puts it in templateState. Signed-in users
 * get the saving dialog and loading states while the controller adds the template. Otherwise it is
 * appended to listA, saved to storage, and its uuid is passed to onCreated.
 */
package app.sharing

import android.content.Context
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Match2
import app.common.MatchStorageUtils
import nl.lanlano.whistle.R

class NewTemplateEffect(
    private val viewModel: MatchViewModel,
    private val context: Context,
    private val templateState: MutableState<Match2>,
    private val controller: AuthViewModel,
    private val savingState: MutableState<Boolean>,
    private val loadingState: MutableState<Boolean>,
    private val onCreated: (String) -> Unit,
    private val editing: MutableState<Boolean>
) {

    suspend fun run() {
        // The flag is cleared before the editing check, so a request made while editing is
        // dropped, not deferred.
        if (!viewModel.isFullscreen.value) return
        viewModel.isFullscreen.value = false
        if (editing.value) {
            return
        }
        // Generate a unique template name
        var baseIndex = viewModel.listA.size + 1
        var proposedTitle = context.resources.getString(R.string.mobile_templates_new_template_name, baseIndex)
        var found = false

        // Ensure name is unique within existing templates
        do {
            // Example: with 3 templates it tries number 4, then 5 if 4's title is taken; baseIndex
            // ends one past the number used.
            proposedTitle = context.resources.getString(R.string.mobile_templates_new_template_name, baseIndex)
            found = viewModel.listA.any { it.title == proposedTitle }
            baseIndex++
        } while (found)

        // A new template in state, with its defaults; the one held before may already be in the list
        val newTemplate = Match2().apply {
            reset()
            title = proposedTitle
            // Default cards and scoring system for template
            setDefaultCardTypes(false,
                context.getString(R.string.generic_card_green_1),
                context.getString(R.string.generic_card_green_2),
                context.getString(R.string.generic_card_yellow_2),
                context.getString(R.string.generic_card_yellow_4),
                context.getString(R.string.generic_card_yellow_5),
                context.getString(R.string.generic_card_yellow_10),
                context.getString(R.string.generic_card_red))
            resetScoreTypes(context.resources.getString(R.string.generic_scoretype))
        }
        templateState.value = newTemplate

        // The new template is not added to listA here; only the local branch appends it.
        if (controller.repository.appData.settings.signedIn.value) {
            // Sync enabled: show the dialog and create the template through the controller
            savingState.value = true
            viewModel.setShowDialog(true)
            loadingState.value = true
            // The title is non-null because it was just set; the template's hash and string form
            // go along with it.
            controller.addTemplate(viewModel, newTemplate.title!!, newTemplate.hashCode(), newTemplate.toString(), )
        } else {
            // Just save locally
            viewModel.listA.add(newTemplate)
            // The whole listA, new entry included, is written under the match_templates name
            // before onCreated runs.
            MatchStorageUtils.saveMatches(context, viewModel.listA, "match_templates", false, true)
            // A null uuid makes !! throw, so onCreated would not be called.
            onCreated.invoke(newTemplate.uuid!!)
        }
    }
}
