/*
 * Draws one of two composable sections, using p2 as the Composer and p3 as an Int, chosen by
 * variant. Variant 1 shows each match of a list as an entry labelled by TeamNameLabel, or a single
 * no-op entry when the list is empty. Variant 2 shows a menu button and an account button whose
 * icon and action follow the session's logged-in value. The four slots are cast per variant, so
 * constructor and variant must agree. Callbacks are made anew only when g() returned Z.l_2.a or a
 * change check is true; otherwise the value from g() is used.
 */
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
import app.ui.util.ComposeUtils
import nl.lanlano.whistle.R

/**
 * ScreenSectionLambda's variants 1 (a dropdown's match entries) and 2 (a top bar's menu and account
 * buttons), split off from ScreenSectionLambda.kt: nothing in the tree builds them, and they still
 * lack MatchComposables.noItemsContent, DropdownSelectActions, RailIcons, LoggedInIcon and
 * CallbackActions, while variant 0 there (MatchListBuilder's link row) is what the app reaches.
 */
class ScreenSectionLambdaRest(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val variant: Int) : (Any?, Any?, Any?) -> Any? {

    /**
     * Slots are filled out of parameter order: list goes to first, state to second, state2 to
     * third and ref to fourth, with variant fixed at 1.
     */
    constructor(list: List<*>, ref: kotlin.jvm.internal.Ref.ObjectRef<Any?>, state: MutableState<*>, state2: MutableState<*>) : this(list, state, state2, ref, 1)

    /**
     * Neither variant reads p1; both return Unit, as does any other variant.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Both variants check the changed bits in p3.
        return when (variant) {
            1 -> {
                val composer2 = p2 as Composer
                val intValue2 = (p3 as Number).toInt()
                // With p3 = 16 the masked value is 16, and if y() is also true, only e() runs and
                // nothing below is drawn this time; p3 = 17 or p3 = 0 never takes this path.
                if ((intValue2 and 17) == 16 && composer2.y()) {
                    composer2.e()
                } else {
                    val list = first as List<*>
                    if (!list.isEmpty()) {
                        // Every H(...) call in this body is matched by a later v() before its
                        // branch ends; the empty-list branch opens two and closes two, so adding
                        // or removing one side needs the other.
                        composer2.H(504859329)
                        for (item in list) {
                            val match2 = item as Match2
                            val label = h0.f_2.b(1333156050, TeamNameLabel(match2, 1), composer2)
                            val state = third as MutableState<*>
                            val ref = fourth as kotlin.jvm.internal.Ref.ObjectRef<Any?>
                            val state1 = second as MutableState<*>
                            // A fresh DropdownSelectActions in mode 5 is built for each match on
                            // each pass, and all entries share the same ref and both states.
                            androidx.compose.material3.o_2.a(label, DropdownSelectActions(match2, ref, state1, state, 5), null, false, null, androidx.compose.material3.B1.b, composer2, 6, 380)
                        }
                        composer2.v()
                    } else {
                        // Empty list: one entry showing MatchComposables.noItemsContent, whose
                        // action does nothing.
                        composer2.H(506100879)
                        val emptyText = MatchComposables.noItemsContent
                        composer2.H(1849434622)
                        var onClick = composer2.g()
                        // The no-op lambda captures nothing, so its only trigger is g() returning
                        // Z.l_2.a.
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
                    // Kotlin's or on Booleans evaluates both sides, so G(drawerState) runs even
                    // when l(scope) is already true; either one being true replaces
                    // LaunchInScopeAction(scope, drawerState, 2).
                    val changed = scopeChanged or composer3.G(drawerState)
                    var onMenuClick = composer3.g()
                    val empty = Z.l_2.a
                    if (changed || onMenuClick === empty) {
                        onMenuClick = LaunchInScopeAction(scope, drawerState, 2)
                        composer3.w(onMenuClick)
                    }
                    val function02 = onMenuClick as Function0<*>
                    composer3.v()
                    androidx.compose.material3.k2_2.g(function02, null, false, null, RailIcons.menuIcon, composer3, 196608, 30)
                    val authViewModel = third as AuthViewModel
                    // isLoggedIn's value is read each time this body runs and must be a non-null
                    // Boolean for the cast.
                    val loggedIn = authViewModel.session().current().status.isLoggedIn.value as Boolean
                    val onAccountClick = fourth as Function0<*>
                    // The two branches differ only in their H keys, the CallbackActions mode (14
                    // when logged in, 13 when not) and the icon: LoggedInIcon(authViewModel, 0)
                    // through h0.f_2.b, or RailIcons.loggedOutIcon.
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
            else -> Unit
        }
    }
}
