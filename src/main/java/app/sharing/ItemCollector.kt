/*
 * Sets the match view model's dialog flag from its timer, share and overlay flags, then appends
 * the match state's cards to the list held in targetList.
 */
package app.sharing

import app.auth2.MatchViewModel
import androidx.compose.runtime.snapshots.SnapshotStateList as ItemList
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope

/**
 * Updates the dialog flag of [settingsViewModel] and copies its current cards into [targetList].
 */
class ItemCollector(
    @JvmField val settingsViewModel: MatchViewModel,
    @JvmField val targetList: Ref.ObjectRef<ItemList<app.card.Card>>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val shouldOpenForOverlayControls =
            !settingsViewModel.isTimerActive &&
                !settingsViewModel.isShareEnabled &&
                !settingsViewModel.isOverlayShown

        // The result is true when share is on, when all three flags are off, or when timer and
        // overlay are both on. With only the timer on, it is false.
        settingsViewModel.setShowDialog(
            shouldOpenForOverlayControls ||
                settingsViewModel.isShareEnabled ||
                (settingsViewModel.isTimerActive && settingsViewModel.isOverlayShown)
        )

        // Null cards add nothing, and the list is not cleared before the cards are appended.
        for (card in settingsViewModel.matchState.cards.orEmpty()) {
            targetList.element.add(card)
        }
    }
}
