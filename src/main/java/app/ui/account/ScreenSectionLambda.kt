package app.ui.account

import androidx.compose.material3.l5
import androidx.compose.material3.m5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.Modifier
import app.auth2.AuthViewModel
import app.auth2.LinkStatusViewModel
import app.auth2.MatchViewModel
import app.card.Card
import app.card.Match2
import app.card.NamedItem
import app.card.SessionState
import app.match.ui.MatchComposables
import app.match.ui.TeamNameLabel
import app.navigation.LaunchInScopeAction
import app.navigation.LoggedInIcon
import app.navigation.RailIcons
import app.sharing.DismissBoxContent
import app.sharing.SwipeDismissContent
import app.ui.components.ActionButton
import nl.lanlano.whistle.R

/**
 * Composable section bodies taking (scope, composer, changed); [variant] selects the body,
 * the other fields hold the values it captured.
 */
class ScreenSectionLambda(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val variant: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Reorders its arguments: state becomes second, state2 third and ref fourth, all read by
     * variant 1.
     */
    constructor(list: List<*>, ref: kotlin.jvm.internal.Ref.ObjectRef<Any?>, state: MutableState<*>, state2: MutableState<*>) : this(list, state, state2, ref, 1)

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Variants 0 to 2 check the changed bits in p3; variants 3 and up never read p1 or p3 and
        // always call l5.a.
        return when (variant) {
            0 -> {
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // Bit 4 set and bit 0 clear, e.g. 16 or 18 but not 17, is the only case that
                // consults y().
                if ((intValue and 17) == 16 && composer.y()) {
                    composer.e()
                } else {
                    val modifier: Modifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.b_2.o(androidx.compose.ui.k_2.V, 0.0f, 8f, 1), 16f, 0.0f, 2)
                    val str = (second as MutableState<*>).value as String
                    val linkModel = first as LinkStatusViewModel
                    // Status "A" gives ic_unlink; every other status, "U" included, gives ic_link.
                    val icon: Int? = if (linkModel.linkStatus() == "A") R.drawable.ic_unlink else R.drawable.ic_link
                    // Only "U" disables the row, so it still shows the ic_link icon.
                    val enabled = linkModel.linkStatus() != "U"
                    composer.H(-1746271574)
                    // Only a change in linkModel, or the Z.l_2.a result, leads to a new
                    // ItemClickActions; the two states are not compared.
                    val changed = composer.l(linkModel)
                    var onClick = composer.g()
                    if (changed || onClick === Z.l_2.a) {
                        onClick = ItemClickActions(linkModel, third as MutableState<*>, fourth as MutableState<*>, 0)
                        composer.w(onClick)
                    }
                    val function0 = onClick as Function0<*>
                    composer.v()
                    ActionButton(modifier, false, str, icon, null, null, false, false, false, false, enabled, function0, composer, 6, 0, 1010)
                }
                Unit
            }
            1 -> {
                val composer2 = p2 as Composer
                val intValue2 = (p3 as Number).toInt()
                if ((intValue2 and 17) == 16 && composer2.y()) {
                    composer2.e()
                } else {
                    val list = first as List<*>
                    // A non-empty list gives one entry per element; an empty one gives a single
                    // noItemsContent entry instead.
                    if (!list.isEmpty()) {
                        composer2.H(504859329)
                        for (item in list) {
                            // Every element must be a Match2; another type throws
                            // ClassCastException after o_2.a has run for the earlier ones.
                            val match2 = item as Match2
                            val label = h0.f_2.b(1333156050, TeamNameLabel(match2, 1), composer2)
                            val state = third as MutableState<*>
                            val ref = fourth as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                            val state1 = second as MutableState<*>
                            // A new DropdownSelectActions is built for each element on every pass;
                            // it is not cached through g().
                            androidx.compose.material3.o_2.a(label, DropdownSelectActions(match2, ref, state1, state, 5), null, false, null, androidx.compose.material3.B1.b, composer2, 6, 380)
                        }
                        composer2.v()
                    } else {
                        composer2.H(506100879)
                        val emptyText = MatchComposables.noItemsContent
                        composer2.H(1849434622)
                        var onClick = composer2.g()
                        // The empty entry's handler is built only when g() returns Z.l_2.a;
                        // nothing else is compared.
                        if (onClick === Z.l_2.a) {
                            onClick = {}
                            composer2.w(onClick)
                        }
                        val function0 = onClick as Function0<*>
                        composer2.v()
                        androidx.compose.material3.o_2.a(emptyText, function0, null, false, null, androidx.compose.material3.B1.b, composer2, 54, 380)
                        composer2.v()
                    }
                }
                Unit
            }
            2 -> {
                val composer3 = p2 as Composer
                val intValue3 = (p3 as Number).toInt()
                if ((intValue3 and 17) == 16 && composer3.y()) {
                    composer3.e()
                } else {
                    composer3.H(-1633490746)
                    val scope = first as kotlinx.coroutines.CoroutineScope
                    val scopeChanged = composer3.l(scope)
                    val drawerState = second as androidx.compose.material3.t1_2
                    // or runs both checks even when l(scope) is already true.
                    val changed = scopeChanged or composer3.G(drawerState)
                    var onMenuClick = composer3.g()
                    // The same sentinel is compared against all three g() results below.
                    val empty = Z.l_2.a
                    if (changed || onMenuClick === empty) {
                        onMenuClick = LaunchInScopeAction(scope, drawerState, 2)
                        composer3.w(onMenuClick)
                    }
                    val function02 = onMenuClick as Function0<*>
                    composer3.v()
                    androidx.compose.material3.k2_2.g(function02, null, false, null, RailIcons.menuIcon, composer3, 196608, 30)
                    val authViewModel = third as AuthViewModel
                    // A value that is not a Boolean, or null, throws here.
                    val loggedIn = authViewModel.session().current().status.isLoggedIn.value as Boolean
                    val onAccountClick = fourth as Function0<*>
                    // Both branches wrap the same onAccountClick; only the CallbackActions
                    // variant, 14 or 13, and the icon differ.
                    if (loggedIn) {
                        composer3.H(-876226825)
                        composer3.H(5004770)
                        val callbackChanged = composer3.G(onAccountClick)
                        var onClick = composer3.g()
                        if (callbackChanged || onClick === empty) {
                            onClick = CallbackActions(onAccountClick, 14)
                            composer3.w(onClick)
                        }
                        val function03 = onClick as Function0<*>
                        composer3.v()
                        androidx.compose.material3.k2_2.g(function03, null, false, null, h0.f_2.b(-1094735859, LoggedInIcon(authViewModel, 0), composer3), composer3, 196608, 30)
                        composer3.v()
                    } else {
                        composer3.H(-877047612)
                        composer3.H(5004770)
                        val callbackChanged = composer3.G(onAccountClick)
                        var onClick = composer3.g()
                        if (callbackChanged || onClick === empty) {
                            onClick = CallbackActions(onAccountClick, 13)
                            composer3.w(onClick)
                        }
                        val function04 = onClick as Function0<*>
                        composer3.v()
                        androidx.compose.material3.k2_2.g(function04, null, false, null, RailIcons.loggedOutIcon, composer3, 196608, 30)
                        composer3.v()
                    }
                }
                Unit
            }
            3 -> {
                val composer4 = p2 as Composer
                val modifier = androidx.compose.ui.k_2.V
                // dismissState is passed both to l5.a and to the SwipeDismissContent background,
                // so both receive the same object.
                val dismissState = first as m5_2
                val background = h0.f_2.b(-154301102, SwipeDismissContent(dismissState, 0), composer4)
                val authViewModel = second as AuthViewModel
                val matchViewModel = third as MatchViewModel
                val card = fourth as Card
                // This is the only row variant that passes true as the fourth argument of l5.a.
                l5.a(dismissState, background, modifier, true, false, h0.f_2.b(-930434195, DismissBoxContent(authViewModel, matchViewModel, card, 0), composer4), composer4, 1600944, 32)
                Unit
            }
            4 -> {
                val composer5 = p2 as Composer
                val dismissState2 = first as m5_2
                val background = h0.f_2.b(-1479512118, SwipeDismissContent(dismissState2, 1), composer5)
                // Field order differs per variant: here second is the Match2 and third the String.
                val str = third as String
                val match2 = second as Match2
                val function1 = fourth as Function1<*, *>
                // Unlike the other row variants, this one passes null instead of k_2.V as the
                // modifier and 36 as the last argument.
                l5.a(dismissState2, background, null, false, false, h0.f_2.b(-1686376881, DismissBoxContent(match2, str, function1, 1), composer5), composer5, 1600560, 36)
                Unit
            }
            5 -> {
                val composer6 = p2 as Composer
                val modifier = androidx.compose.ui.k_2.V
                val dismissState3 = first as m5_2
                val background = h0.f_2.b(919735084, SwipeDismissContent(dismissState3, 3), composer6)
                val sessionState = third as SessionState
                val match2 = second as Match2
                val function1 = fourth as Function1<*, *>
                l5.a(dismissState3, background, modifier, false, false, h0.f_2.b(1475832177, DismissBoxContent(match2, sessionState, function1, 2), composer6), composer6, 1600944, 32)
                Unit
            }
            6 -> {
                val composer7 = p2 as Composer
                val modifier = androidx.compose.ui.k_2.V
                val dismissState4 = first as m5_2
                val background = h0.f_2.b(-1948846278, SwipeDismissContent(dismissState4, 4), composer7)
                val namedItem = second as NamedItem
                val items = third as androidx.compose.runtime.snapshots.SnapshotStateList<Any?>
                val function1 = fourth as Function1<*, *>
                l5.a(dismissState4, background, modifier, false, false, h0.f_2.b(-92156225, DismissBoxContent(namedItem, items, function1, 3), composer7), composer7, 1600944, 32)
                Unit
            }
            else -> {
                val composer8 = p2 as Composer
                val modifier = androidx.compose.ui.k_2.V
                val dismissState5 = first as m5_2
                val background = h0.f_2.b(874679872, SwipeDismissContent(dismissState5, 5), composer8)
                val match2 = second as Match2
                val authViewModel = third as AuthViewModel
                val function1 = fourth as Function1<*, *>
                // This DismissBoxContent takes no variant number, unlike the calls in variants 3
                // to 6.
                l5.a(dismissState5, background, modifier, false, false, h0.f_2.b(-1193710971, DismissBoxContent(match2, authViewModel, function1), composer8), composer8, 1600944, 32)
                Unit
            }
        }
    }
}
