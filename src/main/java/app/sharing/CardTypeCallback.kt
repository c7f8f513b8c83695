/*
 * Adapts three unrelated one-argument callbacks into one Function1, where kind picks the branch
 * and decides how source, holder and owner are cast. Kind 0 deletes a card type draft from a
 * Match2 held in a Ref and from a list. Kind 1 shows the dialog and stores a level, and any other
 * kind detaches a pre-draw listener. The secondary constructor always builds kind 1.
 */
package app.sharing

import android.view.ViewTreeObserver
import androidx.compose.runtime.MutableIntState
import app.auth2.MatchViewModel
import app.card.CardTypeDraft
import app.card.Match2
import app.card.SessionState
import android.view.ViewTreeObserver.OnPreDrawListener as SizeListener
import coil.size.ViewSizeResolver
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class CardTypeCallback(private val source: Any, private val holder: Any, private val owner: Any, private val kind: Int) :
    Function1<Any?, Unit> {
    constructor(owner: MatchViewModel, source: SessionState, holder: MutableIntState) : this(source, holder, owner, 1)
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                val cardTypeToDelete = p1 as CardTypeDraft
                val ref: Ref.ObjectRef<Match2> = source as Ref.ObjectRef<Match2>
                var deleteIndex = 0
                // The scan does not stop at a match, so with duplicates the last equal searchKey
                // wins; keys A, B, A searched for A give index 2.
                ref.element.cardTypes.forEachIndexed { index, cardTypeDraft ->
                    if (cardTypeDraft.searchKey == cardTypeToDelete.searchKey) {
                        deleteIndex = index
                    }
                }
                ref.element.removeCardType2(deleteIndex)

                @Suppress("UNCHECKED_CAST")
                (holder as MutableList<CardTypeDraft>).remove(cardTypeToDelete)

                ref.element.ntpSynced = true
                // The check uses the count after removal, so a list that drops from 10 to 9 card
                // types calls setShowDialog(false).
                if (ref.element.cardTypes.size < 10) {
                    (owner as MatchViewModel).setShowDialog(false)
                }
            }
            1 -> {
                (p1 as Number).toInt()
                (owner as MatchViewModel).setShowDialog(true)
                (holder as MutableIntState).intValue = (source as SessionState).level - 1
            }
            else -> {
                val error = p1 as Throwable
                with(source as ViewSizeResolver<*>) {
                    // coil's private removePreDrawListenerSafe: a dead observer hands over to the view's current one
                    (holder as ViewTreeObserver).let { if (it.isAlive) it else view.viewTreeObserver }.removeOnPreDrawListener(owner as SizeListener)
                }
            }
        }
    }

}
