/*
 * Renders the content of a swipe-to-dismiss row for one of five screens, chosen by kind and fed by
 * three untyped fields that each branch casts to the types it needs. Branches 1, 2 and 4 wrap the
 * supplied callback in a forwarding lambda stored in the composer's slot. Branch 3 instead caches
 * an EditItemHandler keyed on both the list and the callback. Every branch calls composer.e()
 * instead of drawing when the skip test holds.
 */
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
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList as ItemList

// kind selects which swipe-to-dismiss row content is rendered.
class DismissBoxContent(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int
) : Function3<RowScope, Composer, Int, Unit> {
    /**
     * Maps onto the primary constructor in the order branch 4 casts: viewModel as first, match as
     * second, onSave as third.
     */
    constructor(match: Match2, viewModel: AuthViewModel, onSave: Function1<*, *>) :
        this(viewModel, match, onSave, 4)

    override fun invoke(scope: RowScope, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                // Content is drawn unless changed masked with 0x11 equals 16 and composer.y() is
                // true: changed 0x10 gives 16 and may skip, 0x11 gives 17 and always draws.
                if ((changed and 0x11) != 16 || !composer.y()) {
                    val card = third as Card
                    // The composable is called with this composer, as the compiled call did.
                    val content: @Composable () -> Unit = { CardItem(first as AuthViewModel, second as MatchViewModel, card) }
                    @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit).invoke(composer, 1)
                } else {
                    composer.e()
                }
            }
            1 -> {
                if ((changed and 0x11) != 16 || !composer.y()) {
                    // composer.H and composer.v bracket the cache lookup; branches with one cached
                    // input use key 5004770, while branch 3, with two inputs, uses -1633490746.
                    composer.H(5004770)
                    val onEdit = third as Function1<*, *>
                    val instanceChanged = composer.G(onEdit)
                    var cached = composer.g()
                    // The handler is rebuilt only when composer.G(onEdit) is true or the stored
                    // value is Z.l_2.a. Otherwise the stored handler is reused.
                    if (instanceChanged || cached === Z.l_2.a) {
                        // R8's lambda (kind 2) around onEdit; its body is lost: it hands the value on.
                        cached = { value: Any? -> @Suppress("UNCHECKED_CAST") (onEdit as (Any?) -> Any?).invoke(value) }
                        composer.w(cached)
                    }
                    // The forwarding lambda accepts any value, so the cast to (Match2) -> Unit is
                    // unchecked and onEdit is called with whatever Match2 ActionButton passes.
                    val handler = cached as Function1<*, *>
                    composer.v()
                    val label = second as String
                    // The history row's card (HistoryScreens.ActionButton), called with this composer.
                    val content: @Composable () -> Unit = { ActionButton(first as Match2, label, handler as (Match2) -> Unit) }
                    @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit).invoke(composer, 1)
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
                    // Same caching as branch 1, keyed on onClick alone.
                    if (instanceChanged || cached === Z.l_2.a) {
                        // R8's lambda (kind 5) around onClick; its body is lost: it hands the value on.
                        cached = { value: Any? -> @Suppress("UNCHECKED_CAST") (onClick as (Any?) -> Any?).invoke(value) }
                        composer.w(cached)
                    }
                    val handler = cached as Function1<*, *>
                    composer.v()
                    val sessionState = second as SessionState
                    // The handler is cast to take a SessionState, so onClick is invoked with the
                    // row's SessionState value.
                    val content: @Composable () -> Unit = { SessionStateItem.Content(first as Match2, sessionState, true, handler as (SessionState) -> Unit) }
                    @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit).invoke(composer, 1)
                } else {
                    composer.e()
                }
            }
            3 -> {
                if ((changed and 0x11) != 16 || !composer.y()) {
                    composer.H(-1633490746)
                    val list = second as ItemList<*>
                    val listChanged = composer.G(list)
                    @Suppress("UNCHECKED_CAST") val onEdit = third as (String) -> Unit
                    // Uses or rather than || so composer.G runs for onEdit even when the list
                    // already changed; both checks always run, in the same order.
                    val anyChanged = listChanged or composer.G(onEdit)
                    var cached = composer.g()
                    if (anyChanged || cached === Z.l_2.a) {
                        // Rebuilt with the current list and onEdit whenever either changed, so the
                        // handler captures the current list.
                        cached = EditItemHandler(list, onEdit, 1)
                        composer.w(cached)
                    }
                    val handler = cached as Function1<*, *>
                    composer.v()
                    // The item's read-only card (MatchUi.ItemTextField), called with this composer.
                    val content: @Composable () -> Unit = { ItemTextField(first as NamedItem, true, handler as (String) -> Unit) }
                    @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit).invoke(composer, 1)
                } else {
                    composer.e()
                }
            }
            else -> {
                if ((changed and 0x11) != 16 || !composer.y()) {
                    composer.H(5004770)
                    // When the secondary constructor is used, this is its onSave argument.
                    val onSave = third as Function1<*, *>
                    val instanceChanged = composer.G(onSave)
                    var cached = composer.g()
                    if (instanceChanged || cached === Z.l_2.a) {
                        // R8's lambda (kind 7) around onSave; its body is lost: it hands the value on.
                        cached = { value: Any? -> @Suppress("UNCHECKED_CAST") (onSave as (Any?) -> Any?).invoke(value) }
                        composer.w(cached)
                    }
                    val handler = cached as Function1<*, *>
                    composer.v()
                    // The template's card (TemplateDeleteComponents.DeleteActionButton), called with this composer.
                    val content: @Composable () -> Unit = { DeleteActionButton(second as Match2, first as AuthViewModel, handler as (Match2) -> Unit) }
                    @Suppress("UNCHECKED_CAST") (content as (Composer, Int) -> Unit).invoke(composer, 1)
                } else {
                    composer.e()
                }
            }
        }
    }
}
