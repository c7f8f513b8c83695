/*
 * Dispatches one two-argument callback on the kind field. Kinds 3 and 4 write an edited card type
 * or period back into the config held by a Ref.ObjectRef, close the editor through MatchViewModel
 * and reset a UI state. Kinds 0, 1 and 2, and every other value, treat the arguments as a Composer
 * and an Int and emit a button, an icon or route content. first, second and third are untyped, so
 * each kind casts them to the types it expects, and a value of the wrong type throws
 * ClassCastException when the callback runs.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.match.ui

import androidx.compose.material3.a2_2
import androidx.compose.material3.d
import androidx.compose.material3.k2_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.card.CardTypeDraft
import app.card.SessionState
import app.card.Match2 as TemplateConfig
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Info
import app.ui.account.CallbackAction
import app.navigation.routeContent
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import kotlin.jvm.internal.Ref

/**
 * One instance serves one kind, and the three constructor values must match what that kind casts
 * them to, so they have to be created together.
 */
class ShareTemplateActions(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val kind: Int
) : Function2<Any?, Any?, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(a: Any?, b: Any?) {
        // Kinds 3 and 4 are plain callbacks, while all other kinds take (Composer, Int) as (a, b).
        when (kind) {
            3 -> {
                val s = a as String
                val d = b as CardTypeDraft
                val state = first as Ref.ObjectRef<*>
                // The collection held by the config is assigned in place, not copied. The Ref is
                // read again when setting changed, so the object it holds at that moment is the
                // one marked.
                val cardTypes = (state.element as TemplateConfig).cardTypes
                for (index in cardTypes.indices) {
                    // s is the edited card type's search key; a card type (immutable) with that key
                    // is replaced by the edited one. changed is set only when there is a match.
                    if (cardTypes[index].searchKey == s) {
                        // The loop does not stop at a match, so every card type with a duplicate
                        // key is replaced by the same draft.
                        cardTypes[index] = d
                        (state.element as TemplateConfig).changed = true
                    }
                }
                (second as MatchViewModel).setEditorOpen(false)
                (third as MutableState<String>).value = ""
            }
            4 -> {
                // Any Number is accepted and truncated by toInt, so 2, 2L and 2.7 all select i =
                // 2, which matches the period with level 3.
                val i = (a as Number).toInt()
                val d = b as SessionState
                val state = first as Ref.ObjectRef<*>
                val periods = (state.element as TemplateConfig).periods
                for (index in periods.indices) {
                    // Period numbers (level) start at 1 and i starts at 0, so i = 0 replaces the
                    // period numbered 1 by the edited one.
                    if (periods[index].level - 1 == i) {
                        // As with kind 3, there is no break, so two periods sharing a level would
                        // both be replaced.
                        periods[index] = d
                        (state.element as TemplateConfig).changed = true
                    }
                }
                (second as MatchViewModel).setEditorOpen(false)
                (third as MutableIntState).l(-1)
            }
            0 -> {
                val composer = a as Composer
                // When b's low two bits equal 2 and composer.y() returns true, only composer.e()
                // runs. For example, b = 6 (binary 110) can take this path, but b = 7 cannot.
                if ((((b as Number).toInt()) and 3) == 2 && composer.y()) {
                    composer.e()
                } else {
                    // composer.H(-1746271574) is paired with the composer.v() below, and the
                    // remembered callback is read and stored between them.
                    composer.H(-1746271574)
                    val onAction = first as Function1<*, *>
                    val actionChanged = composer.G(onAction)
                    val sheetState = second as androidx.compose.material3.i1_2
                    val sheetChanged = actionChanged or composer.G(sheetState)
                    val onDone = third as Function0<*>
                    // d is true if any of the three captured values reports a change through
                    // composer.G. Because or does not short-circuit, composer.G is called for all
                    // three every time.
                    val d = sheetChanged or composer.G(onDone)
                    var e = composer.g()
                    // The callback is rebuilt only when d is true or composer.g() returns the same
                    // object as Z.l_2.a. Otherwise the stored CallbackAction is reused, and a new
                    // one is handed to composer.w.
                    if (d || e === Z.l_2.a) {
                        e = CallbackAction(onAction, sheetState, onDone, 1)
                        composer.w(e)
                    }
                    val actionCallback = e as () -> Unit
                    composer.v()
                    // The button runs the CallbackAction built with tag 1 and shows
                    // ComposableLambdas.textButtonConfirm as its content.
                    k2_2.m(
                        actionCallback, null, false, null, null, null,
                        ComposableLambdas.textButtonConfirm, composer, 805306368, 510
                    )
                }
            }
            1 -> {
                val composer = a as Composer
                if ((((b as Number).toInt()) and 3) == 2 && composer.y()) {
                    composer.e()
                } else {
                    val ref = second as Ref.ObjectRef<*>
                    val state = third as MutableState<*>
                    val onAction = first as Function1<*, *>
                    // Unlike kind 0, this CallbackAction (tag 4) is created again on every pass,
                    // with no reuse through composer.g().
                    k2_2.m(
                        CallbackAction(onAction, ref, state, 4),
                        null, false, null, null, null, ComposableLambdas.textButtonSave, composer, 805306368, 510
                    )
                }
            }
            2 -> {
                val composer = a as Composer
                if ((((b as Number).toInt()) and 3) == 2 && composer.y()) {
                    composer.e()
                } else {
                    // arrayOf("0")[0] is "0", so route is "accountprofile/{0}", and first must
                    // equal that exact template string.
                    val argument = "/{" + arrayOf("0")[0] + "}"
                    val route = "accountprofile" + argument
                    // Only an exact match picks a3.a_2.s(). A concrete path such as
                    // "accountprofile/5" does not match and gets the info icon.
                    val icon = if ((first as String) == route) a3.a_2.s() else Icons.Filled.Info /* R8's u3.c_2.w(): the info icon of the other routes */
                    val title = (second as Ref.ObjectRef<*>).element as String
                    val tint: Long
                    // third must hold a Boolean. When it is false, the tint is field d of the d0_2
                    // value read through composer.E. When it is true, that same color is passed
                    // with 0.38f to s0.t_2.b.
                    if (!((third as MutableState<*>).value as Boolean)) {
                        // Each branch opens with its own key, and both are closed by the single
                        // composer.v() after the if.
                        composer.H(1643934532)
                        tint = (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).d
                    } else {
                        composer.H(1643936779)
                        tint = s0.t_2.b(
                            0.38f,
                            (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).d
                        )
                    }
                    composer.v()
                    // title is read from second's Ref on this pass, so a later change to the Ref
                    // shows only when this lambda runs again.
                    a2_2.b(icon, title, null, tint, composer, 0, 4)
                }
            }
            else -> {
                // Any kind outside 0–4 renders the current route's floating buttons (routeContent),
                // with first, second and third as its arguments.
                val composer = a as Composer
                // This uses the same skip rule as kinds 0 to 2.
                if ((((b as Number).toInt()) and 3) == 2 && composer.y()) {
                    composer.e()
                } else {
                    composeIn(composer) { routeContent(
                        first as T1.F_2,
                        second as AuthViewModel,
                        third as MatchViewModel
                    ) }
                }
            }
        }
    }
}
