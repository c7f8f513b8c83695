/*
 * Lazy-list item with one clickable row that places a weighted text column of title and subtitle
 * before a switch. Clicking the row runs a ToggleLambda built from expandedState and checkedState.
 * The switch's checked value follows expandedState.value, and its semantics come from an
 * OnOffSemantics tied to context. The row and the column each open their own node with the same
 * steps, sharing the constructor and K0.h setters, with the column nested inside the row.
 */
package app.sharing

import app.ui.account.OnOffSemantics

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.q
import androidx.compose.material3.s
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.ui.account.ToggleAction2 as ToggleLambda
import nl.lanlano.whistle.R

class SubstitutionsSettingsItem(private val context: Context, private val expandedState: MutableState<Boolean>, private val checkedState: MutableState<*>) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, int: Int) {
        // As in the other items, int 16 or 18 with composer.y() true leaves only composer.e();
        // otherwise the whole row is built.
        if ((int and 0x11) == 16 && composer.y()) {
            composer.e()
        } else {
            val modifier = androidx.compose.ui.k_2.V
            val rowModifier = androidx.compose.foundation.layout.Y_2.b(androidx.compose.foundation.layout.Y_2.e(modifier, 1.0f), 0.0f, 40f, 1)
            // The click lambda is created only when the stored value equals Z.l_2.a, so a later
            // instance of this class with different expandedState or checkedState objects does not
            // replace a lambda already stored.
            composer.H(-1633490746)
            var rememberedValue = composer.g()
            val empty = Z.l_2.a
            val expandedState = expandedState
            if (rememberedValue == empty) {
                rememberedValue = ToggleLambda(1, expandedState, checkedState)
                composer.w(rememberedValue)
            }
            val onClick = rememberedValue as () -> Unit
            composer.v()
            val clickableModifier = androidx.compose.foundation.a_2.f(rowModifier, false, null, onClick, 7)
            val alignment = androidx.compose.ui.b_2.k
            val rowPolicy = androidx.compose.foundation.layout.V_2.b(androidx.compose.foundation.layout.k_2.a, alignment, composer, 48)
            // start a layout node and apply its measure policy, locals and modifier
            val keyHash = composer.z()
            val localMap = composer.o()
            val materialized = l0.d.c(composer, clickableModifier)
            val constructor = K0.h.b
            if (composer.F() == null) {
                Z.e.A()
            }
            composer.x()
            if (composer.n()) {
                composer.I(constructor)
            } else {
                composer.p()
            }
            // The setters are kept in locals so the column below reuses the same setter and
            // constructor objects when it opens its own node.
            val setMeasurePolicy = K0.h.e
            Z.e.M(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = K0.h.d
            Z.e.M(composer, localMap, setLocalMap)
            val setKeyHash = K0.h.f
            if (composer.n() || composer.g() != keyHash) {
                x.a_2.p(keyHash, composer, keyHash, setKeyHash)
            }
            val setModifier = K0.h.c
            Z.e.M(composer, materialized, setModifier)
            val fullWidth = androidx.compose.foundation.layout.Y_2.e(modifier, 1.0f)
            val verticalPadding = 8f
            val paddedVertically = androidx.compose.foundation.layout.b_2.o(fullWidth, 0.0f, verticalPadding, 1)
            val horizontalPadding = 16f
            val paddedStart = androidx.compose.foundation.layout.b_2.p(paddedVertically, horizontalPadding, 0.0f, 0.0f, 0.0f, 14)
            if (!(1.0f > 0.0)) {
                val message = "invalid weight " + 1.0f + "; must be greater than zero"
                throw IllegalArgumentException(message.toString())
            }
            // A weight of 1.0 passes the positive check and the Float.MAX_VALUE cap unchanged;
            // with the true fill flag the column takes the row width left after the switch.
            val weighted = paddedStart.then(LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true))
            val columnPolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.b_2.m, composer, 0)
            // The column's node steps repeat the row's but with their own keyHash, locals and
            // materialized modifier, taken from the composer after the row node is open.
            val columnKeyHash = composer.z()
            val columnLocalMap = composer.o()
            val columnMaterialized = l0.d.c(composer, weighted)
            if (composer.F() == null) {
                Z.e.A()
            }
            composer.x()
            if (composer.n()) {
                composer.I(constructor)
            } else {
                composer.p()
            }
            Z.e.M(composer, columnPolicy, setMeasurePolicy)
            Z.e.M(composer, columnLocalMap, setLocalMap)
            if (composer.n() || composer.g() != columnKeyHash) {
                x.a_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            Z.e.M(composer, columnMaterialized, setModifier)
            val text = u3.c_2.J(R.string.mobile_template_match_settings_use_substitutions, composer)
            val colorSchemeLocal = androidx.compose.material3.f0_2.a
            val fontSize = t3.c_2.t(20)
            // Title and subtitle differ only in string, colour field (q versus s of the d0_2 read
            // through composer.E) and size, 20 versus 18.
            val subtitle1 = androidx.compose.ui.text.J_2((composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).q, fontSize, null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
            androidx.compose.material3.G5_2.b(text, androidx.compose.foundation.layout.Y_2.e(modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, subtitle1, composer, 48, 0, 65532)
            val subtitle = u3.c_2.J(R.string.mobile_template_match_settings_use_substitutions_subtitle, composer)
            val subtitleStyle = androidx.compose.ui.text.J_2((composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).s, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
            androidx.compose.material3.G5_2.b(subtitle, androidx.compose.foundation.layout.Y_2.e(modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 65532)
            composer.D()
            // switchModifier starts from the base modifier rather than fullWidth or weighted, and
            // reuses the verticalPadding and horizontalPadding values.
            val switchModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.b_2.o(modifier, 0.0f, verticalPadding, 1), horizontalPadding, 0.0f, 2)
            // OnOffSemantics(context, expandedState, 3) is rebuilt when composer.l reports context
            // as changed or nothing is stored yet; expandedState is not checked, so a new state
            // object alone does not rebuild it.
            composer.H(-1633490746)
            val context = context
            val argument2 = composer.l(context)
            var rememberedValue2 = composer.g()
            if (argument2 || rememberedValue2 == empty) {
                rememberedValue2 = OnOffSemantics(context, expandedState, 3)
                composer.w(rememberedValue2)
            }
            val properties = rememberedValue2 as (Any?) -> Unit
            composer.v()
            val semanticsModifier = Q0.l_2.a(switchModifier, false, properties)
            // The check thumb (SwitchThumbs) is passed only while expandedState is true, otherwise null.
            val checked = expandedState.value
            val switchColors = androidx.compose.material3.p5_2.a(composer)
            // checked and the thumb choice both read expandedState.value in the same pass, so they
            // cannot disagree; in this class checkedState is reached only through the row's click
            // lambda.
            androidx.compose.material3.r5_2.a(checked, null, semanticsModifier, if (expandedState.value) SwitchThumbs else null, false, switchColors, composer, 48, 80)
            composer.D()
        }
    }

}
