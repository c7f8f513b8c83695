package app.ui.account

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.State
import app.auth3.SideEffectHost
import app.compose2.CardsState
import app.holder.ComposableLambdaFactory
import app.nav.EntryContent
import androidx.navigation.NavBackStackEntry
import app.state.EntryStateHolder

/**
 * AccountListItems' kind 2, split off from AccountListItems.kt: navigation-compose's own NavHost
 * AnimatedContent content (library code R8 merged into the app's lambda class): first is the
 * SeekableTransitionState (CardsState; current its current-state field), second the predictive-back
 * flag, third the back stack entry, fourth the SaveableStateHolder (EntryStateHolder), fifth the
 * visible entries; SideEffectHost.provide is LocalOwnersProvider, ComposableLambdaFactory.create
 * rememberComposableLambda and EntryContent the internal ComposeNavigator.Destination content call.
 * Nothing in the tree builds it.
 */
class AccountListItemsNavContent : Function4<Any?, Any?, Any?, Any?, Any?> {
    val kind: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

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
