/*
 * Emits one settings row with a weighted column holding a title and a subtitle, followed by a
 * switch. The row's modifier is wrapped with a ToggleAction built from vibrationSettings and
 * pauseEnabledState. The switch's modifier carries an OnOffSemantics built from appContext and the
 * same state, and each of these two objects is rebuilt only when its own key check passes. The
 * switch's checked value and its fourth argument both come from pauseEnabledState.value.
 */
package app.sharing

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.o5_2
import androidx.compose.material3.p5_2
import androidx.compose.material3.q
import androidx.compose.material3.r5_2
import androidx.compose.material3.s
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.Modifier
import app.auth2.AuthViewModel
import app.ui.account.OnOffSemantics
import app.ui.account.ToggleAction
import nl.lanlano.whistle.R

/**
 * Settings list item with a switch for vibrating before a pause ends.
 */
class VibrationPauseItem(
    @JvmField val vibrationSettings: AuthViewModel,
    @JvmField val pauseEnabledState: MutableState<Boolean>,
    @JvmField val appContext: Context
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        intValue: Int
    ) {
        // This is the same entry check as the frequency row. For example, intValue 0 masks to 0,
        // which is not 16, so the body runs without consulting composer.y().
        if (((intValue and 0x11) != 16) || !composer.y()) {
            val companion = androidx.compose.ui.k_2.V
            var modifier: Modifier = androidx.compose.foundation.layout.Y_2.b(
                androidx.compose.foundation.layout.Y_2.e(companion, 1f), 0f, 40f, 1
            )
            composer.H(-1633490746)
            val changedInstance = composer.l(vibrationSettings)
            var rememberedValue = composer.g()
            // The sentinel is stored in empty so that the OnOffSemantics check further down
            // compares against the same value.
            val empty = Z.l_2.a
            // ToggleAction is rebuilt only when composer.l(vibrationSettings) returns true or the
            // slot holds empty. A new pauseEnabledState alone keeps the earlier action.
            if (changedInstance || rememberedValue === empty) {
                rememberedValue = ToggleAction(
                    vibrationSettings,
                    pauseEnabledState,
                    7
                )
                composer.w(rememberedValue)
            }
            composer.v()
            // The action is added to the modifier before the row node is emitted, so it is
            // attached to the whole row rather than to the switch alone.
            modifier = androidx.compose.foundation.a_2.f(
                modifier, false, null, (rememberedValue as () -> Unit), 7
            )

            // Outer row node
            val rowMeasurePolicy = androidx.compose.foundation.layout.V_2.b(
                androidx.compose.foundation.layout.k_2.a, androidx.compose.ui.b_2.k, composer, 48
            )
            val rowKeyHash = composer.z()
            val rowLocalMap: CompositionLocalMap = composer.o()
            val rowModifier = l0.d.c(composer, modifier)
            val nodeFactory = K0.h.b
            // A null from composer.F() calls Z.e.A() and throws NullPointerException, so neither
            // node is emitted.
            if (composer.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composer.x()
            if (composer.n()) {
                composer.I(nodeFactory)
            } else {
                composer.p()
            }
            // The four setters fetched here are passed again for the column node, so they must
            // stay declared before it.
            val setMeasurePolicy = K0.h.e
            Z.e.M(composer, rowMeasurePolicy, setMeasurePolicy)
            val setLocalMap = K0.h.d
            Z.e.M(composer, rowLocalMap, setLocalMap)
            val setKeyHash = K0.h.f
            if (composer.n() || composer.g() != rowKeyHash) {
                x.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = K0.h.c
            Z.e.M(composer, rowModifier, setModifier)

            val verticalPadding = 8f
            val horizontalPadding = 16f
            // The row has no icon, so the column is its first child. Here horizontalPadding is the
            // first of four values with 14 as the last argument, whereas the frequency row passes
            // it third with 11.
            val paddedModifier = androidx.compose.foundation.layout.b_2.p(
                androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.layout.Y_2.e(companion, 1f),
                    0f, verticalPadding, 1
                ),
                horizontalPadding, 0f, 0f, 0f, 14
            )
            if (!(1.0f > 0.0)) {
                val message = StringBuilder("invalid weight ").append(1.0f).append("; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // A weight of 1 with fill set to true gives the column all the row width the switch
            // does not take.
            val weightedModifier = paddedModifier.then(
                LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
            )

            // Text column node
            val columnMeasurePolicy = androidx.compose.foundation.layout.u_2.a(
                androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.b_2.m, composer, 0
            )
            val columnKeyHash = composer.z()
            val columnLocalMap: CompositionLocalMap = composer.o()
            val columnModifier = l0.d.c(composer, weightedModifier)
            if (composer.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composer.x()
            if (composer.n()) {
                composer.I(nodeFactory)
            } else {
                composer.p()
            }
            Z.e.M(composer, columnMeasurePolicy, setMeasurePolicy)
            Z.e.M(composer, columnLocalMap, setLocalMap)
            if (composer.n() || composer.g() != columnKeyHash) {
                x.a_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            Z.e.M(composer, columnModifier, setModifier)

            val title = u3.c_2.J(
                R.string.mobile_settings_vibration_before_pause_ends,
                composer
            )
            val colorSchemeLocal = androidx.compose.material3.f0_2.a
            // The title uses color-scheme field q and t3.c_2.t(20). The subtitle below uses field
            // s and t3.c_2.t(18), which sets it apart from the title.
            val titleTextStyle = androidx.compose.ui.text.J_2(
                (composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).q,
                t3.c_2.t(20), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            G5_2.b(
                title,
                androidx.compose.foundation.layout.Y_2.e(companion, 1f),
                0L, 0L, null, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, titleTextStyle, composer, 48, 0, 65532
            )
            val subtitle = u3.c_2.J(
                R.string.mobile_settings_vibration_before_pause_ends_subtitle,
                composer
            )
            val subtitleTextStyle = androidx.compose.ui.text.J_2(
                (composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).s,
                t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            G5_2.b(
                subtitle,
                androidx.compose.foundation.layout.Y_2.e(companion, 1f),
                0L, 0L, null, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, subtitleTextStyle, composer, 48, 0, 65532
            )
            // This D() comes after both texts and before the switch, matching the column block.
            // The final D() matches the row block, so the switch belongs to the row.
            composer.D()

            // The switch gets the same 8 and 16 values as the frequency row's icon, through two
            // nested b_2.o calls.
            val switchPadding = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.b_2.o(
                    companion,
                    0f, verticalPadding, 1
                ),
                horizontalPadding, 0f, 2
            )
            // OnOffSemantics is rebuilt only when composer.l(appContext) returns true or the slot
            // holds empty. Its key is the context, not the state.
            composer.H(-1633490746)
            val contextChanged = composer.l(appContext)
            var semantics = composer.g()
            if (contextChanged || semantics === empty) {
                semantics = OnOffSemantics(
                    appContext,
                    pauseEnabledState,
                    27
                )
                composer.w(semantics)
            }
            composer.v()
            val switchModifier = Q0.l_2.a(switchPadding, false, (semantics as OnOffSemantics))
            // pauseEnabledState.value is read twice in this call: once for the checked argument,
            // and once to choose the fourth argument. That argument is
            // TemplateScreenComposables.composableFour when the value is true and null when it is
            // false.
            val checked = pauseEnabledState.value
            val switchColors: o5_2 = p5_2.a(composer)
            r5_2.a(
                checked,
                null,
                switchModifier,
                if (pauseEnabledState.value) TemplateScreenComposables.composableFour else null,
                false,
                switchColors,
                composer,
                48, 80
            )
            composer.D()
        } else {
            // Otherwise only composer.e() runs and nothing is emitted in this call.
            composer.e()
        }
    }
}
