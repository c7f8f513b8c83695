/*
 * Appends each period of the held match to the caller's list without clearing it, then asks the
 * view model to show its dialog only when there are ten or more periods.
 */
package app.sharing

import app.auth2.MatchViewModel
import app.card.Match2
import app.card.SessionState
import kotlin.jvm.internal.Ref

// Load substitutions when match is available
suspend fun LoadSubstitutionsEffect(
    holder: Ref.ObjectRef<Match2>,
    items: MutableList<SessionState>,
    viewModel: MatchViewModel,
) {
    val saveCounter = holder.element.periods.size
    holder.element.periods.forEach { element ->
        items.add(element)
    }
    val isSaved = if (saveCounter < 10) false else true
    viewModel.setShowDialog(isSaved)
}
