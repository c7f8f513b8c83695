/*
 * Draws one row: a weighted column with a title string resource over the current text of label,
 * then a counter built from count with a "+" prefix, then a button only when enabled is true. When
 * enabled is false, the three texts switch to a 38% alpha color and no click handler is built. The
 * button's handler is an ItemCallback over onChange and option, kept across passes until either
 * input changes. The row and the column are set up by the same composer sequence that
 * ScreenContent uses, and each one ends at one composer.D() call.
 */
package app.sharing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.G5_2
import androidx.compose.material3.o
import androidx.compose.material3.s
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.actions.ItemCallback
import app.card.NamedItem
import nl.lanlano.whistle.R

class StateClickLambda(
    val enabled: Boolean,
    val onChange: (NamedItem) -> Unit,
    val option: NamedItem,
    val label: MutableState<String>,
    val count: MutableIntState
) : (ColumnScope, Composer, Int) -> Unit {
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // This is the same skip test that ScreenContent uses: changed = 0x10 with composer.y()
        // true runs only composer.e(), while changed = 0x01 or 0x11 always draws the row.
        if ((changed and 0x11) == 16 && composer.y()) {
            composer.e()
        } else {
            val companion = androidx.compose.ui.k_2.V
            val weight = 1.0f
            val rowModifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.Y_2.e(companion, 1.0f), 0.0f, 4f, 1
            )
            val horizontalPadding = 8f
            // horizontalPadding is reused for the column's base modifier and for the button's
            // modifier, so changing it shifts all three.
            val paddedRow = androidx.compose.foundation.layout.b_2.o(rowModifier, horizontalPadding, 0.0f, 2)
            val centerVertically = androidx.compose.ui.b_2.k
            val rowPolicy = androidx.compose.foundation.layout.V_2.b(
                androidx.compose.foundation.layout.k_2.a, centerVertically, composer, 48
            )
            val rowKeyHash = composer.z()
            val rowLocals = composer.o()
            val rowContent = l0.d.c(composer, paddedRow)
            // Row node: name column, counter text and the optional button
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
            val setMeasurePolicy = K0.h.e
            Z.e.M(composer, rowPolicy, setMeasurePolicy)
            val setLocals = K0.h.d
            Z.e.M(composer, rowLocals, setLocals)
            val setKeyHash = K0.h.f
            if (composer.n() || composer.g() != rowKeyHash) {
                x.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = K0.h.c
            Z.e.M(composer, rowContent, setModifier)
            val columnBase = androidx.compose.foundation.layout.Y_2.e(
                androidx.compose.foundation.layout.b_2.p(companion, horizontalPadding, 0.0f, 0.0f, 0.0f, 14), 1.0f
            )
            // The check passes for 1.0f and the cap leaves it unchanged, so clampedWeight is 1.0f.
            if (!(1.0f > 0.0)) {
                val message = StringBuilder("invalid weight ").append(1.0f).append("; must be greater than zero").toString()
                throw IllegalArgumentException(message)
            }
            val clampedWeight = if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else weight
            val columnModifier = columnBase.then(LayoutWeightElement(clampedWeight, true))
            val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                androidx.compose.foundation.layout.k_2.e, androidx.compose.ui.b_2.m, composer, 6
            )
            val columnKeyHash = composer.z()
            val columnLocals = composer.o()
            val columnContent = l0.d.c(composer, columnModifier)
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
            Z.e.M(composer, columnLocals, setLocals)
            if (composer.n() || composer.g() != columnKeyHash) {
                x.a_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            Z.e.M(composer, columnContent, setModifier)
            val title = u3.c_2.J(R.string.mobile_templates_scoretypes_name, composer)
            // Disabled texts use the base color at 38% alpha
            val titleColor: Long
            // The enabled title reads field s of the color scheme, while the value and counter
            // read field o in both states, so only the title changes base field between enabled
            // and disabled.
            if (enabled) {
                // Each branch gives composer.H its own constant, and the single composer.v() after
                // the if/else follows both; the same pattern repeats for all three colors.
                composer.H(331581064)
                titleColor = (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).s
            } else {
                composer.H(331583073)
                titleColor = s0.t_2.b(
                    0.38f,
                    (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).o
                )
            }
            composer.v()
            val titleSize = t3.c_2.t(16)
            G5_2.b(
                title, null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                androidx.compose.ui.text.J_2(titleColor, titleSize, null, null, null, 0L, 0, 0L, null, null, 0, 16777212),
                composer, 0, 3120, 55294
            )
            // Reading label.value during composition ties this text to label, so writing a new
            // string to it redraws the value.
            val value = label.value
            val valueColor: Long
            if (enabled) {
                composer.H(331596260)
                valueColor = (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).o
            } else {
                composer.H(331598145)
                valueColor = s0.t_2.b(
                    0.38f,
                    (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).o
                )
            }
            composer.v()
            val valueSize = t3.c_2.t(18)
            G5_2.b(
                value, null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                androidx.compose.ui.text.J_2(valueColor, valueSize, null, null, null, 0L, 0, 0L, null, null, 0, 16777212),
                composer, 0, 3120, 55294
            )
            // After this composer.D(), the counter text and the button are emitted beside the
            // column inside the row, as the row comment describes.
            composer.D()
            // The plus sign is always added: a count of 3 shows "+3" and a count of 0 shows "+0".
            val countText = "+" + count.b()
            val countColor: Long
            if (enabled) {
                composer.H(-852904550)
                countColor = (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).o
            } else {
                composer.H(-852902719)
                countColor = s0.t_2.b(
                    0.38f,
                    (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).o
                )
            }
            composer.v()
            val countSize = t3.c_2.t(36)
            G5_2.b(
                countText, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                androidx.compose.ui.text.J_2(countColor, countSize, null, null, null, 0L, 6, 0L, null, null, 0, 16744444),
                composer, 0, 0, 65534
            )
            // composer.H here and composer.v() at the end run whether enabled is true or false;
            // when it is false, nothing is emitted between them and no ItemCallback is built.
            composer.H(-852897525)
            if (enabled) {
                // Uses the same b_2.p call and horizontalPadding as the column's base modifier.
                val buttonModifier = androidx.compose.foundation.layout.b_2.p(companion, horizontalPadding, 0.0f, 0.0f, 0.0f, 14)
                composer.H(-1633490746)
                // composer.G checks onChange and composer.l checks option, and the
                // non-short-circuit or runs both every time; a change in either, or a value from
                // composer.g() equal to Z.l_2.a, builds a new ItemCallback, and otherwise the
                // earlier one goes to the button.
                val changedCallback = composer.G(onChange) or composer.l(option)
                var onClick = composer.g()
                if (changedCallback || onClick === Z.l_2.a) {
                    onClick = ItemCallback(10, onChange, option)
                    composer.w(onClick)
                }
                composer.v()
                // The button receives onClick cast to () -> Unit, buttonModifier, and the shared
                // ToggleHandler.buttonContent.
                androidx.compose.material3.k2_2.g(
                    onClick as () -> Unit, buttonModifier, false, null, ToggleHandler.buttonContent, composer, 196656, 28
                )
            }
            composer.v()
            composer.D()
        }
    }
}
