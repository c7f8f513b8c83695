/*
 * Applies one argument in one of three ways, chosen by type: 0 submits a new password with the
 * stored e-mail, 1 lays out the profile list in a LazyListScope, and 5 reacts to a card row's
 * swipe. Each constructor fixes type and fills the six slots in its own order, and the branch for
 * that type casts them back, so a change to one side needs the same change to the other. Types 0
 * and 1 return Unit, type 5 returns false, and other types do nothing.
 */
package app.ui.account

import android.content.Context
import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.a
import androidx.compose.foundation.lazy.c
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.U4_2
import androidx.compose.material3.t1_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import nl.lanlano.whistle.R
import app.animation.trimmedLength
import app.auth2.AuthViewModel
import app.auth2.forgetPasswordUpdate
import app.auth2.MatchViewModel
import app.auth2.TvMatchViewModel
import app.builder.ArgumentBuilder
import app.card.Card
import app.card.VibrationPatterns
import androidx.compose.foundation.lazy.LazyListState as CardsState
import androidx.compose.runtime.internal.composableLambdaInstance
import app.navgraph.NavArgumentSpec
import app.navgraph.NavArgumentType
import app.navgraph.NavController
import app.navgraph.NavGraphBuilder
import app.navgraph.NavTypeDefaults
import app.navgraph.NavValueType
import app.navigation.ComposableRouteContent
import app.navigation.HistoryRouteContent
import app.navigation.RouteContentSimple
import app.navigation.RouteContentWithBackStack
import app.navigation.RouteContentWithScope
import app.navigation.SharingLinkingRouteContent
import app.navigation.TemplateNavContent
import app.prefs.AppPreferences
import androidx.compose.runtime.snapshots.SnapshotStateList as ItemList
import app.text.FontLoader
import app.util.ValueRef
import java.util.Locale
import kotlinx.coroutines.launch
import java.util.regex.Pattern
/**
 * SwitchingLambda's types 0 (set a new password), 1 (the profile list) and 5 (a card's swipe),
 * split off from SwitchingLambdaScreens.kt: nothing in the tree builds them, and they still lack
 * AuthViewModel.submit, TvMatchViewModel.currentValue, the profile list's Lazy* item classes
 * and ProfileComposableSingletons' items, while type 4 there (the navigation graph) is what the
 * app reaches.
 */
class SwitchingLambdaRest : Function1<Any?, Any?> {
    /**
     * The constructors set only 0, 1 or 5; for any other value invoke ignores p1 and returns Unit.
     */
    val type: Int
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?

    constructor(
        preferences: AppPreferences,
        accounts: ItemList<*>,
        onLoad: Function0<*>,
        onItem: Function1<*, *>,
        onSwipe: Function0<*>,
        onFooter: Function0<*>
    ) {
        // Type 1 layout: first holds the preferences whose uiState gates loading, second the
        // accounts, and third to sixth the loading, per-item, swipe and footer callbacks.
        type = 1
        first = preferences
        second = accounts
        third = onLoad
        fourth = onItem
        fifth = onSwipe
        sixth = onFooter
    }


    constructor(
        cardsState: CardsState,
        card: Card,
        deleteState: MutableState<*>,
        onEditCard: Function1<*, *>,
        visibleState: MutableState<*>,
        selectedCardState: MutableState<*>
    ) {
        // Type 5 layout: fourth is the cards list state, fifth the swiped card, first the delete
        // flag, second the visibility flag, third the selected card, and sixth the edit callback.
        type = 5
        fourth = cardsState
        fifth = card
        first = deleteState
        sixth = onEditCard
        second = visibleState
        third = selectedCardState
    }


    /**
     * Type 0: this differs from SwitchingLambda's type 2 constructor only in its sixth parameter,
     * a TvMatchViewModel instead of a MutableState.
     */
    constructor(
        firstFlag: MutableState<*>,
        secondFlag: MutableState<*>,
        viewModel: AuthViewModel,
        matchVm: MatchViewModel,
        tvVm: TvMatchViewModel,
        emailState: MutableState<*>
    ) {
        // Type 0 layout: first and second are the flags raised on submit, third the e-mail, and
        // fourth to sixth the three view models.
        type = 0
        first = firstFlag
        second = secondFlag
        fourth = viewModel
        fifth = matchVm
        sixth = tvVm
        third = emailState
    }


    override fun invoke(p1: Any?): Any? {
        when (type) {
            0 -> {
                val newPassword = p1 as String
                val s0 = first as MutableState<Boolean>
                val s1 = second as MutableState<Boolean>
                val s2 = third as MutableState<String>
                val s3 = fourth as AuthViewModel
                val matchVm = fifth as MatchViewModel
                val tvVm = sixth as TvMatchViewModel
                // Both flags are true before submit is called, and the TV view model's current
                // value must be a String for the cast.
                s0.value = true; s1.value = true
                val email = s2.value
                s3.submit(matchVm, email, newPassword, 1, tvVm.currentValue.value as String)
                return Unit
            }
            1 -> {
                val listScope = p1 as LazyListScope
                val showExplainer = first as AppPreferences
                // In both cases, a() gets the header first and the footer last. Between them comes
                // one loading entry while isLoaded is false. Once it is loaded, they hold a title
                // (only when there is at least one account), the accounts passed to c(), and a
                // swipe entry.
                listScope.a(ProfileComposableSingletons.headerItem)
                if (!(showExplainer.uiState.isLoaded.value as Boolean)) {
                    listScope.a(composableLambdaInstance(36127351, true, LazyLoadingItem(third as Function0<*>)))
                } else {
                    val accounts = second as ItemList<*>
                    if (!accounts.isEmpty()) {
                        listScope.a(ProfileComposableSingletons.listTitleItem)
                    }
                    val size = accounts.size
                    // The key factory and the item content both read the same accounts list whose
                    // size goes to c().
                    val keyFunc = LazyItemKeyFactory(2, accounts)
                    val typeFunc = fourth as Function1<*, *>
                    val itemContent = LazyItemContent(accounts, typeFunc)
                    listScope.c(size, null, keyFunc, composableLambdaInstance(-1091073711, true, itemContent))
                    listScope.a(composableLambdaInstance(-1745349490, true, LazySwipeContent(fifth as Function0<*>)))
                }
                listScope.a(composableLambdaInstance(1157644059, true, LazyFooterContent(sixth as Function0<*>)))
                return Unit
            }
            5 -> {
                // Worked cases: StartToEnd while no scroll runs sets the delete flag true and the
                // visible flag false. EndToStart while no scroll runs calls the edit callback. Any
                // other value, such as Settled, changes nothing.
                val value = p1 as SwipeToDismissBoxValue
                val cardUiState = fourth as CardsState
                val card = fifth as Card
                // Both branches require that no scroll of the cards list is running, so a swipe made
                // while one is in progress does nothing.
                if (value == SwipeToDismissBoxValue.StartToEnd && !cardUiState.isScrollInProgress) {
                    Log.d("CardsScreen", "Deleting card " + card)
                    (first as MutableState<Boolean>).value = true
                    (second as MutableState<Boolean>).value = false
                } else if (value == SwipeToDismissBoxValue.EndToStart && !cardUiState.isScrollInProgress) {
                    Log.d("CardsScreen", "Edit card " + card)
                    // The edit callback gets the card held in the selected state, which may be
                    // null, not the swiped card; the swiped card only appears in the log.
                    val selectedPreviewCard = (third as MutableState<Card?>).value
                    val onEditCard = sixth as Function1<Any?, Any?>
                    onEditCard(selectedPreviewCard)
                }
                // false is returned in every case, after a delete or an edit as well.
                return false
            }
            else -> return Unit
        }
    }
}
