/*
 * Copies the view model's matching team into the shared reference and the selected-name state when
 * run as a coroutine.
 */
package app.match.ui

import androidx.compose.runtime.MutableState
import app.auth2.MatchViewModel
import app.card.Match2
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

class TeamSelectionSync(
    val viewModel: MatchViewModel,
    val selectedTeamRef: Ref.ObjectRef<Match2>,
    val selectedName: MutableState<String>,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Select the team whose title matches the view model's current match
        for (team in viewModel.listA) {
            // The loop does not stop at a match, so with duplicate titles the last match in listA
            // wins. With no match, both values stay unchanged.
            if (team.title == viewModel.matchState.title) {
                selectedTeamRef.element = team
                selectedName.value = team.title!!
            }
        }
    }
}
