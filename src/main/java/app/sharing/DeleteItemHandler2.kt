/*
 * Deletes one row from a session editor: kind 0 removes a period and any other kind removes a
 * score type, each from both the session in sessionRef and the displayed list. After removal the
 * session is flagged ntpSynced, the dialog is hidden when fewer than 10 entries remain, and
 * canDelete is cleared once one entry is left.
 */
package app.sharing

import android.util.Log
import app.auth2.MatchViewModel
import app.card.Match2
import app.card.NamedItem
import app.card.SessionState
import androidx.compose.runtime.snapshots.SnapshotStateList as ItemList
import kotlin.jvm.internal.Ref

class DeleteItemHandler2(
    private val sessionRef: Ref.ObjectRef<Match2>,
    private val items: ItemList<Any?>,
    private val viewModel: MatchViewModel,
    private val canDelete: Ref.BooleanRef,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(item: Any?) {
        when (kind) {
            0 -> {
                val period = item as SessionState
                Log.d(
                    "TemplatePeriodsScreen",
                    "Delete period ${period.level} met key ${period.id}"
                )
                val session = sessionRef.element
                // Levels are 1-based: a period at level 3 is removed at index 2 from both the
                // session and the list, so both must hold periods in the same order.
                session.removePeriod2(period.level - 1)
                items.removeAt(period.level - 1)
                session.ntpSynced = true
                if (session.periods.size < 10) {
                    viewModel.setShowDialog(false)
                }
                if (sessionRef.element.periods.size == 1) {
                    canDelete.element = false
                }
            }
            else -> {
                val score = item as NamedItem
                val scoreTypes = sessionRef.element.scoreTypes
                var index = 0
                // Keeps the last score type whose normalizedName matches; with no match, index
                // stays 0 and the first score type is removed from the session.
                scoreTypes.forEachIndexed { itemIndex, scoreType ->
                    if ((scoreType as NamedItem).normalizedName == score.normalizedName) {
                        index = itemIndex
                    }
                }
                val session = sessionRef.element
                session.removeScoreType2(index)
                // The list drops the item by equality, not by the index found above.
                items.remove(score)
                session.ntpSynced = true
                if (session.scoreTypes.size < 10) {
                    viewModel.setShowDialog(false)
                }
                if (sessionRef.element.scoreTypes.size == 1) {
                    canDelete.element = false
                }
            }
        }
    }
}
