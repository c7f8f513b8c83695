/*
 * Renders one card row of a lazy list. Given the item scope, index, composer and change bits, it
 * looks up the Card at that index and calls CardsScreenKt.cardItem with the list state, both view
 * models and two remembered callbacks. The first callback wraps the stored function in a
 * ForwardingCallback, and the second wraps the MatchViewModel in an ActionCallback. Each callback
 * is rebuilt only when its input changes or its slot still holds Composer.Empty. The constructor
 * always sets kind 1, so the fallback return is reached only for other kinds.
 */
package app.ui.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Card
import app.events.ActionCallback
import app.list.CardsListState
import app.sharing.CardsScreenKt
import app.sharing.ForwardingCallback

/**
 * AccountListItems' kind 1 (the cards list's items: CardsScreenKt.cardItem), split off from
 * AccountListItems.kt: nothing in the tree builds it, and it lacks CardsListState, CardsScreenKt,
 * app.events.ActionCallback and a public ForwardingCallback. Its kind 2, navigation-compose's own
 * NavHost content, is in AccountListItemsNavContent.kt.
 */
class AccountListItemsRest : Function4<Any?, Any?, Any?, Any?, Any?> {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(
        list: List<*>,
        listState: CardsListState,
        authViewModel: AuthViewModel,
        matchViewModel: MatchViewModel,
        function: Function1<*, *>
    ) {
        kind = 1
        first = list
        second = listState
        third = authViewModel
        fourth = matchViewModel
        fifth = function
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            1 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val dirty: Int
                // When the caller left bits 6 of changed at 0, the result of composer.G(scope)
                // decides whether 4 or 2 is ORed in.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.G(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // The index bits 0x30 are handled the same way: 32 if composer.changed(index),
                // otherwise 16. For example, changed 0 with an unchanged scope and index gives 2
                // or 16 = 18.
                val fullDirty = if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty
                // 0x93 keeps bits 1, 2, 16 and 128, and 146 needs 2, 16 and 128 set with 1 clear.
                // Bit 128 only comes from the caller's changed, so with changed 0 (fullDirty 18)
                // this test is false and the body runs.
                if ((fullDirty and 0x93) == 146 && composer.y()) {
                    composer.e()
                } else {
                    // The index must be inside the list or get throws IndexOutOfBoundsException,
                    // and the element must be a Card.
                    val item = (first as List<*>)[index] as Card
                    composer.H(-1728562969)
                    composer.H(5004770)
                    val onEvent = fifth as Function1<*, *>
                    val callbackChanged = composer.G(onEvent)
                    var remembered = composer.g()
                    val empty = Composer.Empty
                    // A slot still equal to Composer.Empty has never been written, so the first
                    // pass always builds the callback.
                    if (callbackChanged || remembered === empty) {
                        // The new instance goes to composer.w, and later passes read the slot back
                        // through composer.g, so an unchanged onEvent reuses it.
                        remembered = ForwardingCallback(0, onEvent)
                        composer.w(remembered)
                    }
                    val function = remembered as Function1<*, *>
                    composer.v()
                    composer.H(5004770)
                    val matchViewModel = fourth as MatchViewModel
                    val modelChanged = composer.l(matchViewModel)
                    var remembered1 = composer.g()
                    // This is the same pattern for the view model, tested with composer.l instead
                    // of composer.G.
                    if (modelChanged || remembered1 === empty) {
                        remembered1 = ActionCallback(1, matchViewModel)
                        composer.w(remembered1)
                    }
                    val function1 = remembered1 as Function1<*, *>
                    composer.v()
                    CardsScreenKt.cardItem(
                        second as CardsListState,
                        third as AuthViewModel,
                        fourth as MatchViewModel,
                        item,
                        function,
                        function1,
                        composer,
                        4096
                    )
                    // This closes the group opened by composer.H(-1728562969). Each inner
                    // H(5004770)/v pair wraps one remembered callback.
                    composer.v()
                }
                return Unit
            }
        }
        return Unit
    }
}
