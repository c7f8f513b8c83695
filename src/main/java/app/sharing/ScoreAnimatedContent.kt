/*
 * Supplies the body of an AnimatedContent transition. On each composition it reads the current
 * match details, the flag and the index from shared mutable holders. It then builds the event and
 * dialog handlers and passes everything, together with the target state, to PeriodEditSheet.
 */
package app.sharing

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import app.auth2.MatchViewModel
import app.card.SessionState
import app.card.Match2
import app.match.ui.ShareTemplateActions
import kotlin.jvm.internal.Ref
import androidx.compose.runtime.snapshots.SnapshotStateList as ItemList

internal class ScoreAnimatedContent(
    private val detailsRef: Ref.ObjectRef<Match2>,
    private val scoreEntry: SessionState,
    private val indexRef: Ref.BooleanRef,
    private val callbacks: MatchViewModel,
    private val indexState: MutableIntState,
    private val content: ItemList<Any?>,
) {
    // The AnimatedContent scope is the receiver (the build does not enable context parameters).
    @Composable
    fun AnimatedContentScope.Content(targetState: Boolean) {
        val details = detailsRef.element
        val showFlag = indexRef.element
        val index = indexState.intValue
        // Remembered with callbacks and scoreEntry as keys, so this handler is rebuilt only when
        // one of those two changes.
        val onEvent =
            remember(
                callbacks,
                scoreEntry,
            ) { UiEventHandler(callbacks, scoreEntry, indexState) }
        val onDialog =
            remember(
                callbacks,
            ) { DialogAction(1, callbacks, indexState) }
        // Unlike the two handlers above, these are not remembered and are created anew on every
        // recomposition. Both receive the holder objects rather than the values read from them.
        val actions = ShareTemplateActions(detailsRef, callbacks, indexState, 4)
        val handler = DeleteItemHandler2(detailsRef, content, callbacks, indexRef, 0)
        PeriodEditSheet(
            details,
            scoreEntry,
            showFlag,
            index,
            targetState,
            onEvent,
            onDialog,
            actions,
            handler,
        )
    }
}
