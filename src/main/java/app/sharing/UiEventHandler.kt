package app.sharing

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.snapshots.SnapshotStateList
import app.auth2.MatchViewModel
import app.card.CardTypeDraft
import app.card.Match2
import app.card.SessionState
import kotlin.jvm.internal.Ref

/**
 * The template screens' row events. Kind 0 (card types list, CardTypeList and ResultEffectLambda):
 * deletes the given card type from the template in first and from the shown list in second. Kind 1
 * (periods list, PeriodEditSheet): opens the editor on the period in second, as ResultCallback opens
 * the card type editor: the dialog flag set and the period's index in the editor's index state (third).
 */
class UiEventHandler(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function1<Any?, Unit> {
    constructor(viewModel: MatchViewModel, period: SessionState, editedIndex: MutableIntState) :
        this(viewModel, period, editedIndex, 1)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?) {
        when (kind) {
            0 -> {
                val cardType = p as CardTypeDraft
                val template = (first as Ref.ObjectRef<*>).element as Match2
                val index = template.cardTypes.indexOfFirst { it.searchKey == cardType.searchKey }
                if (index >= 0) template.removeCardType2(index)
                (second as SnapshotStateList<Any?>).remove(cardType)
                template.ntpSynced = true
            }
            else -> {
                (first as MatchViewModel).setShowDialog(true)
                (third as MutableIntState).intValue = (second as SessionState).level - 1
            }
        }
    }
}
