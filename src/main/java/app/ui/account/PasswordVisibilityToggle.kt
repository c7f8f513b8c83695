/*
 * Builds one of four controls, chosen by variant, whose icon follows passwordVisible, as a Compose
 * function taking a Composer and a changed mask. Each branch reads the state once to pick the
 * icon, then gets its click handler from composer, with Z.l_2.a marking that none is stored yet.
 * It passes that handler and a content lambda to androidx.compose.material3.k2_2.g. Variants 0 and
 * 1 add a sized modifier and a localized description and render through IconContent. The others
 * pass no modifier and give context and state to ContextIconContent.
 */
package app.ui.account

import android.content.Context
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.ui.fields.ContextIconContent
import kotlin.jvm.functions.Function2
import nl.lanlano.whistle.R

class PasswordVisibilityToggle(
    private val context: Context,
    private val passwordVisible: MutableState<Boolean>,
    private val inputText: MutableState<String>,
    private val variant: Int // selects which icon button is rendered
) : Function2<Composer, Int, Unit> {

    /**
     * Takes passwordVisible before context and forwards both in the primary order, so either
     * argument order gives the same object.
     */
    constructor(
        passwordVisible: MutableState<Boolean>,
        context: Context,
        inputText: MutableState<String>,
        variant: Int
    ) : this(context, passwordVisible, inputText, variant)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Only 0, 1 and 2 are matched; every other value, negatives included, takes the else
        // branch. That branch differs from 2 only in its group number and in the indexes given to
        // MutableStateAction and ContextIconContent.
        when (variant) {
            0 -> {
                // When the low two bits of changed equal 2 and composer.y() returns true, only
                // composer.e() runs and nothing is built. Any other pattern, such as 0 or 3,
                // always builds.
                if ((changed and 3) == 2 && composer.y()) {
                    composer.e()
                } else {
                    val state = passwordVisible
                    // With state.value true the icon comes from a3.a_2.t() and the description is
                    // the hide string; false gives the other icon and the show string.
                    val icon = if (state.value) a3.a_2.t() else androidx.camera.core.impl.utils.e.B()
                    val visible = state.value
                    val contentDescription = context.getString(
                        if (visible) R.string.mobile_signup_password_visibility_icon_hide else R.string.mobile_signup_password_visibility_icon_show
                    )
                    val companion = androidx.compose.ui.k_2.V
                    // size is passed twice, so both values given to Y_2.a match; changing it
                    // alters both.
                    val size = 48f
                    val modifier = androidx.compose.foundation.layout.Y_2.a(companion, size, size)
                    composer.H(5004770)
                    // The value from composer.g() is reused unless it is the Z.l_2.a marker. Only
                    // then is a MutableStateAction with index 2 made and handed to composer.w, so
                    // later passes keep the first instance and the state it captured.
                    var clickValue = composer.g()
                    if (clickValue === Z.l_2.a) {
                        clickValue = MutableStateAction(state, 2)
                        composer.w(clickValue)
                    }
                    val onClick = clickValue as () -> Unit
                    composer.v()
                    // IconContent gets the icon, the description, inputText and index 0; variant 1
                    // uses the same class with index 1.
                    androidx.compose.material3.k2_2.g(
                        onClick, modifier, false, null,
                        h0.f_2.b(-750960332, IconContent(icon, contentDescription, inputText, 0), composer),
                        composer, 196614, 28
                    )
                }
            }
            // Same steps as variant 0, but with the repeat-field strings, MutableStateAction index
            // 3 and IconContent index 1. An edit to one of these two branches usually needs the
            // same edit in the other.
            1 -> {
                if ((changed and 3) == 2 && composer.y()) {
                    composer.e()
                } else {
                    val state = passwordVisible
                    val icon = if (state.value) a3.a_2.t() else androidx.camera.core.impl.utils.e.B()
                    val visible = state.value
                    val contentDescription = context.getString(
                        if (visible) R.string.mobile_signup_password_repeat_visibility_icon_hide else R.string.mobile_signup_password_repeat_visibility_icon_show
                    )
                    val companion = androidx.compose.ui.k_2.V
                    val size = 48f
                    val modifier = androidx.compose.foundation.layout.Y_2.a(companion, size, size)
                    composer.H(5004770)
                    var clickValue = composer.g()
                    if (clickValue === Z.l_2.a) {
                        clickValue = MutableStateAction(state, 3)
                        composer.w(clickValue)
                    }
                    val onClick = clickValue as () -> Unit
                    composer.v()
                    androidx.compose.material3.k2_2.g(
                        onClick, modifier, false, null,
                        h0.f_2.b(-917289123, IconContent(icon, contentDescription, inputText, 1), composer),
                        composer, 196614, 28
                    )
                }
            }
            // Where 0 and 1 pass the sized modifier, this branch and the else branch pass null and
            // read no string resource. ContextIconContent receives context and state itself, and
            // the trailing argument is 30 instead of 28.
            2 -> {
                if ((changed and 3) == 2 && composer.y()) {
                    composer.e()
                } else {
                    val state = passwordVisible
                    val icon = if (state.value) a3.a_2.t() else androidx.camera.core.impl.utils.e.B()
                    composer.H(5004770)
                    var clickValue = composer.g()
                    if (clickValue === Z.l_2.a) {
                        // Index 25 here and 26 in the else branch are the only differences between
                        // the two handlers; the one stored on the first pass stays in use.
                        clickValue = MutableStateAction(state, 25)
                        composer.w(clickValue)
                    }
                    val onClick = clickValue as () -> Unit
                    composer.v()
                    androidx.compose.material3.k2_2.g(
                        onClick, null, false, null,
                        h0.f_2.b(246024110, ContextIconContent(icon, context, state, inputText, 0), composer),
                        composer, 196614, 30
                    )
                }
            }
            else -> {
                if ((changed and 3) == 2 && composer.y()) {
                    composer.e()
                } else {
                    val state = passwordVisible
                    val icon = if (state.value) a3.a_2.t() else androidx.camera.core.impl.utils.e.B()
                    composer.H(5004770)
                    var clickValue = composer.g()
                    if (clickValue === Z.l_2.a) {
                        clickValue = MutableStateAction(state, 26)
                        composer.w(clickValue)
                    }
                    val onClick = clickValue as () -> Unit
                    composer.v()
                    androidx.compose.material3.k2_2.g(
                        onClick, null, false, null,
                        h0.f_2.b(-1213174185, ContextIconContent(icon, context, state, inputText, 1), composer),
                        composer, 196614, 30
                    )
                }
            }
        }
    }
}
