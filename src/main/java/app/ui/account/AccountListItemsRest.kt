package app.ui.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.State
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.auth3.SideEffectHost
import app.card.Card
import app.compose2.CardsState
import app.events.ActionCallback
import app.holder.ComposableLambdaFactory
import app.list.CardsListState
import app.nav.EntryContent
import androidx.navigation.NavBackStackEntry
import app.sharing.CardsScreenKt
import app.sharing.ForwardingCallback
import app.state.EntryStateHolder

/**
 * AccountListItems' kinds 1 (the cards list's items: CardsScreenKt.cardItem) and 2 (a navigation
 * entry's content inside its AnimatedContent transition), split off from AccountListItems.kt: nothing
 * in the tree builds them, and they still lack CardsListState, CardsScreenKt, CardsState,
 * EntryStateHolder, SideEffectHost, ComposableLambdaFactory, EntryContent and SlotValues.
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
        // The slot order matches the casts in branch 1: second is CardsListState, third
        // AuthViewModel, fourth MatchViewModel and fifth the event callback.
        kind = 1
        first = list
        second = listState
        third = authViewModel
        fourth = matchViewModel
        fifth = function
    }

    /**
     * entry goes to third and state goes to second. Branch 2 compares third with the transition's
     * current entry and casts second's value to Boolean, so a state holding anything else fails
     * there.
     */
    constructor(
        transition: CardsState,
        entry: NavBackStackEntry,
        holder: EntryStateHolder,
        state: MutableState<*>,
        state1: State<*>
    ) {
        kind = 2
        first = transition
        third = entry
        fourth = holder
        second = state
        fifth = state1
    }

    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            1 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                val dirty: Int
                if ((changed and 6) == 0) {
                    dirty = (if (composer.G(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                val fullDirty = if ((changed and 0x30) == 0) dirty or (if (composer.changed(index)) 32 else 16) else dirty
                if ((fullDirty and 0x93) == 146 && composer.y()) {
                    composer.e()
                } else {
                    val item = (first as List<*>)[index] as Card
                    composer.H(-1728562969)
                    composer.H(5004770)
                    // The wrapper around onEvent is recreated only when the check on onEvent is
                    // true or the slot is EMPTY. Both remember groups use key 5004770 and must
                    // stay in this order.
                    val onEvent = fifth as Function1<*, *>
                    val callbackChanged = composer.G(onEvent)
                    var remembered = composer.g()
                    val empty = Composer.Empty
                    if (callbackChanged || remembered === empty) {
                        remembered = ForwardingCallback(0, onEvent)
                        composer.w(remembered)
                    }
                    val function = remembered as Function1<*, *>
                    composer.v()
                    composer.H(5004770)
                    val matchViewModel = fourth as MatchViewModel
                    val modelChanged = composer.l(matchViewModel)
                    var remembered1 = composer.g()
                    if (modelChanged || remembered1 === empty) {
                        remembered1 = ActionCallback(1, matchViewModel)
                        composer.w(remembered1)
                    }
                    val function1 = remembered1 as Function1<*, *>
                    composer.v()
                    // fourth is passed both directly and through the ActionCallback built above.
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
                    composer.v()
                }
                return Unit
            }
            else -> {
                val scope = p1 as AnimatedContentScope
                var backStackEntry = p2 as NavBackStackEntry?
                val composer = p3 as Composer
                (p4 as Number).toInt()
                // The search below runs only when the Boolean in second is false and the
                // transition's current entry differs from third. Otherwise p2 is used unchanged.
                val isCurrent = (first as CardsState).current.value == third as NavBackStackEntry?
                if (!((second as MutableState<*>).value as Boolean) && !isCurrent) {
                    val entries = (fifth as State<*>).value as List<*>
                    // Walks the entries from the end and keeps the last one equal to p2. With
                    // entries [a, b, c], a p2 of b keeps b, while a p2 of d matches nothing and
                    // becomes null.
                    val iterator = entries.listIterator(entries.size)
                    while (true) {
                        val candidate: Any?
                        if (iterator.hasPrevious()) {
                            candidate = iterator.previous()
                            if (backStackEntry != candidate as NavBackStackEntry?) {
                                continue
                            }
                        } else {
                            candidate = null
                        }
                        backStackEntry = candidate as NavBackStackEntry?
                        break
                    }
                }
                // Null means p2 was null or the search found no match. Nothing is provided in that
                // case.
                if (backStackEntry != null) {
                    val content = ComposableLambdaFactory.create(
                        -1263531443,
                        EntryContent(17, backStackEntry, scope),
                        composer
                    )
                    SideEffectHost.provide(backStackEntry, fourth as EntryStateHolder, content, composer, 384)
                }
                return Unit
            }
        }
    }
}
