/*
 * Persists an edited template when its lifecycle owner stops, provided the template's ntpSynced
 * flag is set. If the template's title equals the default template in app settings, it becomes
 * currentTemplate, is saved under "match_current_template", and replaces matchState unless that
 * match has started. listA is then saved under "match_templates". Finally, a signed-in user with a
 * non-null lastCardIndex gets matchPending set before updateUserTemplate is called.
 */
package app.sharing

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import app.auth2.AuthViewModel
import app.card.Match2
import app.common.MatchStorageUtils
import app.prefs.AppPreferences
import app.auth2.MatchViewModel

class TemplateCloseObserver(
    val templateController: AuthViewModel,
    val templateState: MatchViewModel,
    val context: Context,
    val settingsHolder: AppPreferences,
    val matchPending: MutableState<Boolean>,
    val templateData: MutableState<Match2>
) : LifecycleEventObserver {

    // On stop the edited template is stored locally and, when signed in, sent on as an update
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        // ON_START matches this branch and does nothing. Every event other than ON_STOP falls
        // through, and so does ON_STOP when ntpSynced is false.
        if (event == Lifecycle.Event.ON_START) {
        } else if (event == Lifecycle.Event.ON_STOP && templateData.value.ntpSynced) {
            Log.d("TemplateScreen", "Close template window ${templateData.value.lastCardIndex} ${templateData.value.title} ${templateData.value}")

            // A title that differs from the default still reaches the listA save below; only the
            // current-template updates are skipped.
            if (templateData.value.title == templateController.appDataRepository.appData.settings.defaultTemplate) {
                templateState.currentTemplate = templateData.value
                MatchStorageUtils.saveMatch(templateState.getMainActivity(), templateData.value, "match_current_template")
                // matchState is replaced only when it has not started. The listener is then set on
                // the newly assigned object.
                if (!templateState.matchState.isStarted) {
                    templateState.matchState = templateData.value
                    templateState.matchState.listener = templateState.matchListener
                }
            }
            MatchStorageUtils.saveMatches(context, templateState.listA, "match_templates", false, true)
            // The null check covers lastCardIndex!!, but title!! throws a NullPointerException
            // when the title is null. The template's hashCode and toString are sent along with it.
            if(settingsHolder.settings.signedIn.value && templateData.value.lastCardIndex != null) {
                matchPending.value = true;
                templateController.updateUserTemplate(
                    templateState,
                    templateData.value.lastCardIndex!!,
                    templateData.value.title!!,
                    templateData.value.hashCode(),
                    templateData.value.toString()
                )
            }
        }
    }
}
