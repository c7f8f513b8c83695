/*
 * Emits one settings list row for vibration frequency: an icon, then a column that takes the
 * remaining width and holds a label and a slider. The label text and the slider position both read
 * frequencyState.b(), so within one call they show the same number. Slider changes go to a
 * SliderValueChangeHandler built from vibrationSettings and frequencyState, which is rebuilt only
 * when its key check passes. The row and column are emitted as nested node blocks, and the column
 * reuses the setter values fetched for the row.
 */
package app.sharing

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.I4_2
import androidx.compose.material3.a
import androidx.compose.material3.q
import androidx.compose.material3.s
import androidx.compose.material3.t4
import androidx.compose.material3.z4_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.Modifier
import app.auth2.AuthViewModel
import nl.lanlano.whistle.R

class VibrationFrequencyItem(
    @JvmField val vibrationSettings: AuthViewModel,
    @JvmField val frequencyState: MutableIntState
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        intValue: Int
    ) {
        // The body runs when intValue masked with 0x11 is not 16, or when composer.y() is false.
        // For intValue 17 the mask gives 17, so the body runs regardless. For 16 the outcome
        // depends on composer.y().
        if (((intValue and 0x11) != 16) || !composer.y()) {
            val companion = androidx.compose.ui.k_2.V
            val modifier: Modifier = androidx.compose.foundation.layout.Y_2.b(
                androidx.compose.foundation.layout.Y_2.e(companion, 1f), 0f, 40f, 1
            )

            // Outer row node
            val rowMeasurePolicy = androidx.compose.foundation.layout.V_2.b(
                androidx.compose.foundation.layout.k_2.a, androidx.compose.ui.b_2.k, composer, 48
            )
            val rowKeyHash = composer.z()
            val rowLocalMap: CompositionLocalMap = composer.o()
            val rowModifier = l0.d.c(composer, modifier)
            val nodeFactory = K0.h.b
            // A null from composer.F() calls Z.e.A() and throws NullPointerException before any
            // node is emitted.
            if (composer.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composer.x()
            // composer.n() decides between creating the node from nodeFactory through composer.I
            // and calling composer.p() instead.
            if (composer.n()) {
                composer.I(nodeFactory)
            } else {
                composer.p()
            }
            // These four setter values are fetched once here and passed again for the column node
            // below, so they must stay declared before it.
            val setMeasurePolicy = K0.h.e
            Z.e.M(composer, rowMeasurePolicy, setMeasurePolicy)
            val setLocalMap = K0.h.d
            Z.e.M(composer, rowLocalMap, setLocalMap)
            val setKeyHash = K0.h.f
            // The key hash is written only when composer.n() is true or when composer.g() differs
            // from rowKeyHash.
            if (composer.n() || composer.g() != rowKeyHash) {
                x.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = K0.h.c
            Z.e.M(composer, rowModifier, setModifier)

            val icon: androidx.compose.ui.graphics.painter.Painter = t3.c_2.C(R.drawable.ic_vibration, 6, composer)
            val iconDescription = u3.c_2.J(
                R.string.mobile_settings_vibration_frequency_icon_description,
                composer
            )
            val colorSchemeLocal = androidx.compose.material3.f0_2.a
            // Color-scheme field q tints the icon and also colors the label text below, so the two
            // always match.
            val iconTint = (composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).q
            val verticalPadding = 8f
            val verticalPaddingModifier = androidx.compose.foundation.layout.b_2.o(
                companion, 0f, verticalPadding, 1
            )
            val horizontalPadding = 16f
            // The icon receives the 8 and 16 values through two nested b_2.o calls. It is emitted
            // before the column, so it is the row's first child.
            androidx.compose.material3.a2_2.a(
                icon,
                iconDescription,
                androidx.compose.foundation.layout.b_2.o(verticalPaddingModifier, horizontalPadding, 0f, 2),
                iconTint,
                composer, 384, 0
            )
            val paddedModifier = androidx.compose.foundation.layout.b_2.p(
                androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.layout.Y_2.e(companion, 1f),
                    0f, verticalPadding, 1
                ),
                0f, 0f, horizontalPadding, 0f, 11
            )
            if (!(1.0f > 0.0)) {
                val message = StringBuilder("invalid weight ").append(1.0f).append("; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // A LayoutWeightElement of 1 with fill set to true gives the column the row width left
            // over after the icon.
            val weightedModifier = paddedModifier.then(
                LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true)
            )

            // Column node with the label and the slider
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

            // frequencyState.b() is the only format argument of the frequency string, so a value
            // of 3 formats that string with 3.
            val frequencyText = u3.c_2.K(
                R.string.mobile_settings_vibration_frequency,
                arrayOf<Any?>(frequencyState.b()),
                composer
            )
            val textStyle = androidx.compose.ui.text.J_2(
                (composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).q,
                t3.c_2.t(20), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            G5_2.b(
                frequencyText,
                androidx.compose.foundation.layout.Y_2.e(companion, 1f),
                0L, 0L, null, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, textStyle, composer, 48, 0, 65532
            )
            val sliderModifier = androidx.compose.foundation.layout.Y_2.e(companion, 1f)
            // The slider takes the same state read as a Float, so an int of 4 becomes 4.0 on the 1
            // to 5 range.
            val floatValue = frequencyState.b().toFloat()
            val colorsDefault: t4 = z4_2.c(
                (composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).a,
                s0.t_2.b(
                    0.0f,
                    (composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).s
                ),
                composer
            )
            // The slider range is 1.0 to 5.0, with 3 steps between the ends: the whole numbers.
            val valueRange = 1.0f..5.0f
            // The handler is rebuilt only when composer.l(vibrationSettings) returns true or
            // composer.g() returns Z.l_2.a. A different frequencyState alone keeps the earlier
            // handler, which still holds the earlier state.
            composer.H(-1633490746)
            val changedInstance = composer.l(vibrationSettings)
            var rememberedValue = composer.g()
            if (changedInstance || rememberedValue === Z.l_2.a) {
                rememberedValue = SliderValueChangeHandler(
                    vibrationSettings,
                    frequencyState,
                    0
                )
                composer.w(rememberedValue)
            }
            composer.v()
            I4_2.a(
                floatValue,
                rememberedValue as (Float) -> Unit,
                sliderModifier, false,
                valueRange,
                3, colorsDefault,
                null,
                composer, 196992
            )
            // One D() call follows each of the two node blocks opened above: the first for the
            // column, the second for the row.
            composer.D()
            composer.D()
        } else {
            // When the entry check fails, only composer.e() runs and no row is emitted in this
            // call.
            composer.e()
        }
    }
}
