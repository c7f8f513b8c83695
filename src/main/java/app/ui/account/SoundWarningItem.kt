/*
 * Renders one lazy-list entry as a Compose function. It builds a row whose modifier carries a
 * StateClickAction and holds a weighted column with two texts, followed by a switch bound to
 * isSwitchOn. warningLevel is read on each pass to choose the colors and the switch's fifth
 * argument. Both callbacks are kept through composer, with Z.l_2.a marking an empty slot. The
 * column reuses the node factory and setter locals taken while building the row, so the row steps
 * must come first.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.account

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.p5_2
import androidx.compose.material3.q
import androidx.compose.material3.r5_2
import androidx.compose.material3.s
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import kotlin.jvm.functions.Function3
import nl.lanlano.whistle.R

/**
 * List item with the sound warning label, its subtitle and a switch.
 * The texts are dimmed and the switch is disabled once [warningLevel] reaches 2.
 */
class SoundWarningItem(
    private val warningLevel: MutableIntState,
    private val isSwitchOn: MutableState<Boolean>,
    private val context: Context
) : Function3<LazyItemScope, Composer, Int, Unit> {

    @Suppress("UNCHECKED_CAST")
    override fun invoke(
        scope: LazyItemScope,
        composer: Composer,
        changed: Int
    ) {
        // Skip test on two bits of changed. 16 with composer.y() true runs only composer.e(); 17
        // or 0 always builds the row.
        if ((changed and 0x11) == 16 && composer.y()) {
            composer.e()
        } else {
            val companion = androidx.compose.ui.k_2.V
            val rowBase = androidx.compose.foundation.layout.Y_2.b(
                androidx.compose.foundation.layout.Y_2.e(companion, 1.0f),
                0.0f, 40f, 1
            )
            // No input is compared here, so StateClickAction(warningLevel, isSwitchOn, 6) is made
            // only when composer.g() gives the marker, and later passes reuse it. empty is kept
            // for the switch's check below.
            composer.H(-1633490746)
            var clickValue = composer.g()
            val empty = Z.l_2.a
            if (clickValue === empty) {
                clickValue = StateClickAction(warningLevel, isSwitchOn, 6)
                composer.w(clickValue)
            }
            val onClick = clickValue as () -> Unit
            composer.v()
            // rowModifier is the only place onClick is used; the switch gets its own semantics
            // callback further down.
            val rowModifier = androidx.compose.foundation.a_2.f(rowBase, false, null, onClick, 7)
            val verticalAlignment = androidx.compose.ui.b_2.k
            val rowPolicy = androidx.compose.foundation.layout.V_2.b(
                androidx.compose.foundation.layout.k_2.a,
                verticalAlignment, composer, 48
            )
            // These values are read before the node steps and written back through Z.e.M and
            // x.a_2.p below; the column repeats the same sequence with its own values.
            val rowKeyHash = composer.z()
            val rowLocals = composer.o()
            val rowMaterialized = l0.d.c(composer, rowModifier)
            val nodeFactory = K0.h.b
            // If composer.F() returns null, Z.e.A() runs and a NullPointerException is thrown, so
            // nothing after this point is built.
            if (composer.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composer.x()
            // composer.n() picks between composer.I(nodeFactory) and composer.p(); the same test
            // also forces the key-hash write below.
            if (composer.n()) {
                composer.I(nodeFactory)
            } else {
                composer.p()
            }
            val setMeasurePolicy = K0.h.e
            Z.e.M(composer, rowPolicy, setMeasurePolicy)
            val setLocals = K0.h.d
            Z.e.M(composer, rowLocals, setLocals)
            val setKeyHash = K0.h.f
            // x.a_2.p runs when composer.n() is true or the stored value differs from rowKeyHash;
            // an equal stored hash skips it.
            if (composer.n() || composer.g() != rowKeyHash) {
                x.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = K0.h.c
            Z.e.M(composer, rowMaterialized, setModifier)

            // verticalPadding 8f and startPadding 16f are used again for the switch modifier, so
            // changing either value moves both the column and the switch.
            val columnFillWidth = androidx.compose.foundation.layout.Y_2.e(companion, 1.0f)
            val verticalPadding = 8f
            val columnPaddedVertical = androidx.compose.foundation.layout.b_2.o(columnFillWidth, 0.0f, verticalPadding, 1)
            val startPadding = 16f
            val columnPadded = androidx.compose.foundation.layout.b_2.p(
                columnPaddedVertical, startPadding, 0.0f, 0.0f, 0.0f, 14
            )
            if (!(1.0f > 0.0)) {
                val message = StringBuilder("invalid weight ").append(1.0f).append("; must be greater than zero").toString()
                throw IllegalArgumentException(message)
            }
            // weight is capped at Float.MAX_VALUE, so 1.0f stays 1.0f. LayoutWeightElement with
            // fill true lets the column take the row width the switch leaves.
            val weight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE
            val columnModifier = columnPadded.then(LayoutWeightElement(weight, true))
            val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                androidx.compose.foundation.layout.k_2.c,
                androidx.compose.ui.b_2.m, composer, 0
            )
            val columnKeyHash = composer.z()
            val columnLocals = composer.o()
            val columnMaterialized = l0.d.c(composer, columnModifier)
            // Repeats the row's node sequence with the column's values; nodeFactory and the three
            // K0.h setters come from the row code above.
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
            Z.e.M(composer, columnPolicy, setMeasurePolicy)
            Z.e.M(composer, columnLocals, setLocals)
            if (composer.n() || composer.g() != columnKeyHash) {
                x.a_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            Z.e.M(composer, columnMaterialized, setModifier)

            val label = u3.c_2.J(R.string.mobile_account_tv_settings_soundwarning_label, composer)
            val textStyleCompanion = androidx.compose.ui.text.TextStyle.Companion
            val labelColor: Long
            // A level below 2, such as 0 or 1, uses the theme entry's q color as is; 2 or more
            // passes it with 0.45f to s0.t_2.b. Each branch opens its own composer.H group, and
            // the one composer.v after the if follows either branch.
            if (warningLevel.intValue < 2) {
                composer.H(-820949682)
                labelColor = (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).q
            } else {
                composer.H(-820948040)
                labelColor = s0.t_2.b(
                    0.45f,
                    (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).q
                )
            }
            composer.v()
            // The label uses t3.c_2.t(20) and the subtitle t3.c_2.t(18); otherwise the two styles
            // differ only in color.
            val labelSize = t3.c_2.t(20)
            val labelStyle = androidx.compose.ui.text.J_2(
                labelColor, labelSize, null, null, null, 0L, 0, 0L, null,
                null, 0, 16777212
            )
            G5_2.b(
                label, androidx.compose.foundation.layout.Y_2.e(companion, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, labelStyle, composer, 48, 0, 65532
            )

            val subtitle = u3.c_2.J(R.string.mobile_account_tv_settings_soundwarning_label_subtitle, composer)
            val subtitleColor: Long
            // The subtitle uses the theme entry's s color under the same level test as the label,
            // so both texts take the 0.45f path together.
            if (warningLevel.intValue < 2) {
                composer.H(-820931211)
                subtitleColor = (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).s
            } else {
                composer.H(-820929128)
                subtitleColor = s0.t_2.b(
                    0.45f,
                    (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).s
                )
            }
            composer.v()
            val subtitleSize = t3.c_2.t(18)
            val subtitleStyle = androidx.compose.ui.text.J_2(
                subtitleColor, subtitleSize, null, null, null, 0L, 0, 0L,
                null, null, 0, 16777212
            )
            G5_2.b(
                subtitle, androidx.compose.foundation.layout.Y_2.e(companion, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, subtitleStyle, composer, 48, 0, 65532
            )
            // composer.D() runs here for the column and at the end for the row, the reverse order
            // of their composer.x() calls, so the switch follows the column inside the row.
            composer.D()

            val switchBase = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.b_2.o(companion, 0.0f, verticalPadding, 1),
                startPadding, 0.0f, 2
            )
            // Reuses the group number -1633490746 from the row handler. composer.l(context) is
            // also checked here, so a new ContextStateCallback(context, isSwitchOn, 12) is made
            // when context is flagged or the slot holds the marker.
            composer.H(-1633490746)
            val context = context
            val contextChanged = composer.l(context)
            var semanticsValue = composer.g()
            if (contextChanged || semanticsValue === empty) {
                semanticsValue = ContextStateCallback(context, isSwitchOn, 12)
                composer.w(semanticsValue)
            }
            val semantics = semanticsValue as (Any?) -> Unit
            composer.v()
            // switchModifier carries the semantics callback on switchBase; the row's onClick is
            // not attached to it.
            val switchModifier = Q0.l_2.a(switchBase, false, semantics)
            val checked = isSwitchOn.value
            val switchColors = p5_2.a(composer)
            // checked and the thumb slot both read isSwitchOn.value, so with it false the thumb
            // argument is null. The fifth argument repeats the level-below-2 test used for the
            // text colors.
            r5_2.a(
                checked, null, switchModifier, if (isSwitchOn.value) SwitchLambdas.checkedThumb else null,
                warningLevel.intValue < 2, switchColors, composer, 48, 64
            )
            composer.D()
        }
    }
}
