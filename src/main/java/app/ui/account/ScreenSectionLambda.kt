/*
 * Picks one of several composable section bodies by variant and runs it with the composer taken
 * from p2. Variant 0 builds a chip button from the link view model: its text comes from a state,
 * its icon and enabled flag come from the model's team code, and its click handler is cached in
 * the composer. Every other branch passes the state in first to l5.a. That call also gets a
 * background made from SwipeDismissContent and a content lambda made from DismissBoxContent. Both
 * are wrapped by h0.f_2.b with a fixed key for each branch.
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
import app.match.ui.TeamNameLabel
import app.navigation.LaunchInScopeAction
import app.sharing.DismissBoxContent
import app.sharing.SwipeDismissContent
import app.ui.util.ComposeUtils
import nl.lanlano.whistle.R

/**
 * Composable section bodies taking (scope, composer, changed); [variant] selects the body,
 * the other fields hold the values it captured.
 */
class ScreenSectionLambda(val first: Any?, val second: Any?, val third: Any?, val fourth: Any?, val variant: Int) : (Any?, Any?, Any?) -> Any? {

    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        // Variant 0 checks the changed bits in p3 (variants 1 and 2, which do too, are in
        // ScreenSectionLambdaRest.kt); variants 3 and up never read p1 or p3 and always call l5.a.
        return when (variant) {
            0 -> {
                val composer = p2 as Composer
                val intValue = (p3 as Number).toInt()
                // The mask keeps bits 0 and 4 of p3, so 16 gives 16 and goes on to check
                // composer.y(), while 17 or 0 go straight to the else branch. When both tests
                // pass, composer.e() is called instead of building the button.
                if ((intValue and 17) == 16 && composer.y()) {
                    composer.e()
                } else {
                    val modifier: Modifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.b_2.o(androidx.compose.ui.k_2.V, 0.0f, 8f, 1), 16f, 0.0f, 2)
                    val str = (second as MutableState<*>).value as String
                    val linkModel = first as LinkStatusViewModel
                    // Code "A" gives ic_unlink; every other code, "U" included, gives ic_link.
                    val icon: Int? = if (linkModel.currentTeamCode() == "A") R.drawable.ic_unlink else R.drawable.ic_link
                    // The button is disabled only for code "U", so "A" and any other code leave it
                    // enabled.
                    val enabled = linkModel.currentTeamCode() != "U"
                    composer.H(-1746271574)
                    val changed = composer.l(linkModel)
                    var onClick = composer.g()
                    // A new ItemClickActions is made only when composer.l(linkModel) returns true
                    // or the value from composer.g() is Z.l_2.a. Only then are third and fourth
                    // cast, and the result is handed to composer.w. In every other case the value
                    // from g() is reused.
                    if (changed || onClick === Z.l_2.a) {
                        onClick = ItemClickActions(linkModel, third as MutableState<*>, fourth as MutableState<*>, 0)
                        composer.w(onClick)
                    }
                    val function0 = onClick as Function0<*>
                    // composer.v() pairs with composer.H(-1746271574) above, so keep both calls
                    // around the cached lookup.
                    composer.v()
                    @Suppress("UNCHECKED_CAST")
                    ComposeUtils.FilledChipButton(modifier, false, str, icon, null, null, false, false, false, false, enabled, function0 as () -> Unit, composer, 6, 0, 1010)
                }
                Unit
            }
            // This is the only branch that passes true as the fourth argument of l5.a.
            3 -> {
                val composer4 = p2 as Composer
                val modifier = androidx.compose.ui.k_2.V
                val dismissState = first as m5_2
                // The last argument of SwipeDismissContent differs in each branch (0, 1, 3, 4, 5)
                // and picks its body. DismissBoxContent gets 0 to 3 in the same way.
                val background = h0.f_2.b(-154301102, SwipeDismissContent(dismissState, 0), composer4)
                val authViewModel = second as AuthViewModel
                val matchViewModel = third as MatchViewModel
                val card = fourth as Card
                l5.a(dismissState, background, modifier, true, false, h0.f_2.b(-930434195, DismissBoxContent(authViewModel, matchViewModel, card, 0), composer4), composer4, 1600944, 32)
                Unit
            }
            // This branch passes null instead of k_2.V as the modifier. Its masks (1600560, 36)
            // differ from the 1600944, 32 used elsewhere.
            4 -> {
                val composer5 = p2 as Composer
                val dismissState2 = first as m5_2
                val background = h0.f_2.b(-1479512118, SwipeDismissContent(dismissState2, 1), composer5)
                val str = third as String
                val match2 = second as Match2
                // The callback goes into DismissBoxContent unchanged. Its parameter types are not
                // checked here.
                val function1 = fourth as Function1<*, *>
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
                l5.a(dismissState5, background, modifier, false, false, h0.f_2.b(-1193710971, DismissBoxContent(match2, authViewModel, function1), composer8), composer8, 1600944, 32)
                Unit
            }
        }
    }
}
