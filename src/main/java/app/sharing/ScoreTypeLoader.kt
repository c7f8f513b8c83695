package app.sharing

import app.auth2.MatchViewModel
import app.card.Match2
import app.card.NamedItem
import androidx.compose.runtime.snapshots.SnapshotStateList as ItemList
import kotlin.jvm.internal.Ref

class ScoreTypeLoader(
    private val holder: Ref.ObjectRef<Match2>,
    private val target: ItemList<NamedItem>,
    private val listener: MatchViewModel
) {
    /**
     * Every score type is appended without a duplicate check, so each extra load() adds them
     * again. The flag uses the source list's size: 9 gives false and 10 gives true.
     */
    fun load() {
        for (scoreType in holder.element.scoreTypes) {
            target.add(scoreType)
        }
        listener.setShowDialog(holder.element.scoreTypes.size >= 10)
    }
}
