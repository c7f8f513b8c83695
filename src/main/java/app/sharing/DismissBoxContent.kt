package app.sharing

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Card
import app.card.Match2
import app.card.NamedItem
import app.card.SessionState
import app.ui.account.OnOffSemantics
import app.state.ItemList

// kind selects which swipe-to-dismiss row content is rendered.
class DismissBoxContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Used for kind 4. The view model goes into first and the match into second, which is the
     * order the else branch casts them back in.
     */
    constructor(match: Match2, viewModel: AuthViewModel, onSave: Function1<*, *>) :
        this(viewModel, match, onSave, 4)

    /**
     * Each kind expects specific types in first, second and third, and a mismatch fails with
     * ClassCastException at the cast. Any kind outside 0 to 3 falls to the else branch.
     */
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Content is emitted unless the 0x11 bits of changed equal exactly 16 and
                // composer.y() returns true. In that case only composer.e() runs.
                if ((changed and 0x11) != 16 || !composer.y()) {
                    val card = third as Card
                    CardItem(first as AuthViewModel, second as MatchViewModel, card, composer, 512)
                } else {
                    composer.e()
                }
            }
            1 -> {
                if ((changed and 0x11) != 16 || !composer.y()) {
                    composer.H(5004770)
                    val onEdit = third as Function1<*, *>
                    val instanceChanged = composer.G(onEdit)
                    var cached = composer.g()
                    // The handler is rebuilt only when composer.G(onEdit) is true or the stored
                    // value is Z.l_2.a. Otherwise the stored handler is reused.
                    if (instanceChanged || cached === Z.l_2.a) {
                        cached = OnOffSemantics(2, onEdit)
                        composer.w(cached)
                    }
                    val handler = cached as Function1<*, *>
                    composer.v()
                    val label = second as String
                    MatchLabelItem.Content(first as Match2, label, handler, composer, 8)
                } else {
                    composer.e()
                }
            }
            2 -> {
                if ((changed and 0x11) != 16 || !composer.y()) {
                    composer.H(5004770)
                    val onClick = third as Function1<*, *>
                    val instanceChanged = composer.G(onClick)
                    var cached = composer.g()
                    if (instanceChanged || cached === Z.l_2.a) {
                        cached = OnOffSemantics(5, onClick)
                        composer.w(cached)
                    }
                    val handler = cached as Function1<*, *>
                    composer.v()
                    val sessionState = second as SessionState
                    SessionStateItem.Content(first as Match2, sessionState, true, handler, composer, 456)
                } else {
                    composer.e()
                }
            }
            3 -> {
                if ((changed and 0x11) != 16 || !composer.y()) {
                    composer.H(-1633490746)
                    val list = second as ItemList
                    val listChanged = composer.G(list)
                    val onEdit = third as Function1<*, *>
                    // Uses or, not ||, so composer.G is called for onEdit even when the list check
                    // is already true.
                    val anyChanged = listChanged or composer.G(onEdit)
                    var cached = composer.g()
                    if (anyChanged || cached === Z.l_2.a) {
                        cached = EditItemHandler(list, onEdit, 1)
                        composer.w(cached)
                    }
                    val handler = cached as Function1<*, *>
                    composer.v()
                    EditableItemRowHost.Content(first as NamedItem, true, handler, composer, 56)
                } else {
                    composer.e()
                }
            }
            else -> {
                if ((changed and 0x11) != 16 || !composer.y()) {
                    composer.H(5004770)
                    val onSave = third as Function1<*, *>
                    val instanceChanged = composer.G(onSave)
                    var cached = composer.g()
                    if (instanceChanged || cached === Z.l_2.a) {
                        cached = OnOffSemantics(7, onSave)
                        composer.w(cached)
                    }
                    val handler = cached as Function1<*, *>
                    composer.v()
                    MatchListContent.Content(second as Match2, first as AuthViewModel, handler, composer, 8)
                } else {
                    composer.e()
                }
            }
        }
    }
}
