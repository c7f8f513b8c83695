/*
 * Acts as a two-argument composable body, taking a Composer and a flags Number, with the content
 * chosen by variant. Variant 3 reads a Boolean state to pick one of two icons and the hide or show
 * description, remembers a StateActions click for that state and passes it to k2_2.g. Variant 4
 * remembers an ActionClickLambda built from a state and a RunCheckAction and passes it, with
 * MatchComposables.actionButtonContent, to k2_2.m. Both variants return Unit.
 */
package app.ui.account

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.match.ui.ActionClickLambda
import app.match.ui.MatchComposables
import app.sharing.RunCheckAction
import nl.lanlano.whistle.R

/**
 * ComposeContentLambda2's variants 3 (the password visibility toggle) and 4 (an action button),
 * split off from ComposeContentLambda2.kt: nothing in the tree builds them, and they lack
 * StateActions, ActionClickLambda and MatchComposables.
 */
class ComposeContentLambda2Rest(val variant: Int, val first: Any?, val second: Any?) : (Any?, Any?) -> Any? {

    /**
     * Variant 4 keeps the RunCheckAction in first and the state in second. Variant 3, built
     * through the primary constructor, needs a Context in first and the state in second.
     */
    constructor(state: MutableState<*>, b2: RunCheckAction) : this(4, b2, state)

    override fun invoke(p1: Any?, p2: Any?): Any? {
        return when (variant) {
            3 -> {
                val composer4 = p1 as Composer
                // With flags 6, 6 and 3 is 2, so composer4.y() decides whether composer4.e()
                // replaces the content.
                if (((p2 as Number).toInt() and 3) == 2 && composer4.y()) {
                    composer4.e()
                } else {
                    val state = second as MutableState<*>
                    val icon = if (state.value as Boolean) a3.a_2.t() else androidx.camera.core.impl.utils.e.B()
                    val visible = state.value as Boolean
                    // A true state yields the hide text and a false state the show text, matching
                    // the icon picked above.
                    val description = (first as Context).getString(
                        if (visible) R.string.mobile_signup_password_visibility_icon_hide
                        else R.string.mobile_signup_password_visibility_icon_show
                    )
                    composer4.H(5004770)
                    var onClick = composer4.g()
                    // The click is built only when g() returns Z.l_2.a, so unlike variant 4, a
                    // later change of state does not rebuild it.
                    if (onClick === Z.l_2.a) {
                        onClick = StateActions(state, 27)
                        composer4.w(onClick)
                    }
                    val function0 = onClick as Function0<*>
                    composer4.v()
                    // The icon and description chosen above reach the content through
                    // ComposeContentLambda2 variant 2.
                    androidx.compose.material3.k2_2.g(function0, null, false, null, h0.f_2.b(699885781, ComposeContentLambda2(2, icon, description), composer4), composer4, 196614, 30)
                }
                Unit
            }
            else -> {
                val composer5 = p1 as Composer
                if (((p2 as Number).toInt() and 3) == 2 && composer5.y()) {
                    composer5.e()
                } else {
                    composer5.H(-1633490746)
                    val state2 = second as MutableState<*>
                    val stateChanged = composer5.G(state2)
                    val b2 = first as RunCheckAction
                    // Kotlin's or does not short-circuit, so G runs for both the state and the
                    // action on every pass.
                    val changed = stateChanged or composer5.G(b2)
                    var onClick = composer5.g()
                    // A new ActionClickLambda is built when either input changed or when g()
                    // returns Z.l_2.a; otherwise the stored one is reused.
                    if (changed || onClick === Z.l_2.a) {
                        onClick = ActionClickLambda(state2, b2, 1)
                        composer5.w(onClick)
                    }
                    val function0 = onClick as Function0<*>
                    composer5.v()
                    androidx.compose.material3.k2_2.m(function0, null, false, null, null, null, MatchComposables.actionButtonContent, composer5, 805306368, 510)
                }
                Unit
            }
        }
    }
}
