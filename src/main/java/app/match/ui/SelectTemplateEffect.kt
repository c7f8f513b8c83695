/*
 * Stores a picked template in the shared reference and copies its title into the name state.
 */
package app.match.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import app.card.Match2
import kotlin.jvm.internal.Ref

fun SelectTemplateEffect(
    template: Match2?,
    templateRef: Ref.ObjectRef<Match2?>,
    nameState: MutableState<String>
) {
    Log.d("SelectRecommendedTemplate", "Input '${template?.title}' '$template'")
    templateRef.element = template
    // A null template clears the reference but keeps the current name; a non-null one needs a
    // title.
    template?.let {
        nameState.value = it.title!!
    }
}
