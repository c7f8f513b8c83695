/*
 * Builds one Compose settings row: a text column with a title and subtitle from string resources,
 * then a switch that shows vibrationState. The class is a three-argument function, so it can serve
 * as lazy item content. Each invoke starts the row node, then the nested column node, then the
 * switch, and closes the column before the row. A ToggleAction for the row and an OnOffSemantics
 * for the switch are stored in the composer and rebuilt only when their keyed input changes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.sharing

import android.content.Context

import androidx.compose.foundation.a_2
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.material3.p5_2
import androidx.compose.material3.q
import androidx.compose.material3.r5_2
import androidx.compose.material3.s
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.text.J_2

import app.auth2.AuthViewModel
import app.ui.account.OnOffSemantics
import app.ui.account.ToggleAction
import nl.lanlano.whistle.R
import androidx.compose.ui.materialize
import androidx.compose.runtime.invalidApplier

/**
 * The view model, flag and Context are fields, so only the scope, composer and change bits arrive
 * with each call.
 */
class VibrationSettingsItem(
    val viewModel: AuthViewModel,
    val vibrationState: MutableState<Boolean>,
    val context: Context
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, intValue: Int) {
        var rowModifier: Modifier = androidx.compose.ui.k_2.V
        // When intValue masked with 0x11 gives 16 and composer.y() is true, only composer.e() runs
        // and nothing is emitted. Otherwise the row is built: for example, intValue 0 masks to 0.
        if ((0x11 and intValue) == 16 && composer.y()) {
            composer.e()
            return
        } else {
            rowModifier = Y_2.e(rowModifier, 1.0f)
            rowModifier = Y_2.b(rowModifier, 0.0f, 40f, 1)
            composer.H(-1633490746)
            val settingsVM = viewModel
            val changed: Boolean = composer.l(settingsVM)
            var rawFn: Any? = composer.g()
            // A new ToggleAction is made only when composer.l reports a changed view model or the
            // slot holds Composer.Empty. Otherwise the stored instance is reused, and a different
            // vibrationState alone does not rebuild it.
            if (changed || rawFn == Composer.Empty) {
                val newLambda = ToggleAction(settingsVM, vibrationState, 1)
                composer.w(newLambda)
                rawFn = newLambda
            }
            @Suppress("UNCHECKED_CAST")
            val vibrationClickFn = rawFn as Function0<Unit>
            composer.v()
            rowModifier = a_2.f(rowModifier, false, null, vibrationClickFn, 7)

            // Row
            val verticalArrangementRow = androidx.compose.foundation.layout.k_2.a
            val cAlignCenter = androidx.compose.ui.b_2.k
            val rowMeasurePolicy = V_2.b(verticalArrangementRow, cAlignCenter, composer, 48)
            val compositeKeyHashRow = composer.z()
            val rowLocalMap: CompositionLocalMap = composer.o()
            val rowWithModifier: Modifier = composer.materialize(rowModifier)
            ComposeUiNode.Companion.javaClass
            val constructorCallback = K0.h.b

            // Node emission needs a non-null composer.F(). When it is null, invalidApplier() is
            // called and a NullPointerException is thrown before any node starts.
            if (composer.F() == null) {
                invalidApplier()
                throw NullPointerException()
            }

            composer.x()
            // composer.n() chooses between composer.I(constructorCallback) and composer.p(). The
            // hash write below also runs whenever composer.n() is true, or when the stored value
            // differs from compositeKeyHashRow.
            if (composer.n()) {
                composer.I(constructorCallback)
            } else {
                composer.p()
            }

            // The node values are written in the order policy, local map, hash, modifier, and the
            // column block below repeats that order.
            Z.e.M(composer, rowMeasurePolicy, K0.h.e)
            Z.e.M(composer, rowLocalMap, K0.h.d)
            var setHash = K0.h.f
            if (composer.n() || composer.g() != compositeKeyHashRow) {
                x.a_2.p(compositeKeyHashRow, composer, compositeKeyHashRow, setHash)
            }
            Z.e.M(composer, rowWithModifier, K0.h.c)

            // Text column
            val columnModifier = Y_2.e(androidx.compose.ui.k_2.V, 1.0f)
            var padded: Modifier = androidx.compose.foundation.layout.b_2.o(columnModifier, 0.0f, 8f, 1)
            padded = androidx.compose.foundation.layout.b_2.p(padded, 16f, 0.0f, 0.0f, 0.0f, 14)
            // Layout weights must be greater than zero, and the constant 1.0 passes. With fill
            // true, the column receives the space left after unweighted siblings are measured.
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight ${1.0f}; must be greater than zero")
            }
            padded = padded.then(LayoutWeightElement(1.0f, true))

            val columnLayoutPolicy = u_2.a(
                androidx.compose.foundation.layout.k_2.c,
                androidx.compose.ui.b_2.m,
                composer,
                0
            )
            val compositeKeyHashColumn = composer.z()
            val colLocalMap = composer.o()
            val hostModifier = composer.materialize(padded)

            if (composer.F() == null) {
                invalidApplier()
                throw NullPointerException()
            }

            composer.x()
            if (composer.n()) composer.I(constructorCallback) else composer.p()

            Z.e.M(composer, columnLayoutPolicy, K0.h.e)
            Z.e.M(composer, colLocalMap, K0.h.d)
            setHash = K0.h.f
            if (composer.n() || composer.g() != compositeKeyHashColumn) {
                x.a_2.p(compositeKeyHashColumn, composer, compositeKeyHashColumn, setHash)
            }
            Z.e.M(composer, hostModifier, K0.h.c)

            val titleKey = R.string.mobile_settings_vibration_during_pause
            val titleStr = u3.c_2.J(titleKey, composer)
            val materialTheme = f0_2.a
            // Both styles start from the theme object read with composer.E(materialTheme): the
            // title from its q slot at size 20, the subtitle from its s slot at size 18. The other
            // J_2 arguments match.
            val titleBase = (composer.E(materialTheme) as d0_2).q
            val titleStyle = J_2(
                titleBase,
                t3.c_2.t(20),
                null, null, null, 0L, 0, 0L, null, null, 0, 0xFFFFFC
            )

            G5_2.b(
                titleStr,
                Y_2.e(androidx.compose.ui.k_2.V, 1.0f),
                0L, 0L, null, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, titleStyle,
                composer, 48, 0, 65532
            )

            val subtitleKey = R.string.mobile_settings_vibration_during_pause_subtitle
            val subtitleStr = u3.c_2.J(subtitleKey, composer)
            val subtitleBase = (composer.E(materialTheme) as d0_2).s
            val subtitleStyle = J_2(
                subtitleBase,
                t3.c_2.t(18),
                null, null, null, 0L, 0, 0L, null, null, 0, 0xFFFFFC
            )
            G5_2.b(
                subtitleStr,
                Y_2.e(androidx.compose.ui.k_2.V, 1.0f),
                0L, 0L, null, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, subtitleStyle,
                composer, 48, 0, 65532
            )

            composer.D() // end column

            var switchModifier: Modifier = androidx.compose.ui.k_2.V
            switchModifier = androidx.compose.foundation.layout.b_2.o(switchModifier, 0.0f, 8f, 1)
            switchModifier = androidx.compose.foundation.layout.b_2.o(switchModifier, 16f, 0.0f, 2)

            composer.H(-1633490746)
            val contextIn = context
            val currentFlag = vibrationState
            val toggleChanged: Boolean = composer.l(contextIn)
            var toggleLambda: Any? = composer.g()
            // This cache is keyed on context only. A new OnOffSemantics, built with currentFlag
            // and 21, replaces the stored one only when context changes or the slot is
            // Composer.Empty.
            if (toggleChanged || toggleLambda == Composer.Empty) {
                val factory = OnOffSemantics(contextIn, currentFlag, 21)
                composer.w(factory)
                toggleLambda = factory
            }
            composer.v()

            @Suppress("UNCHECKED_CAST")
            val semanticsModifier: Modifier =
                Q0.l_2.a(switchModifier, false, toggleLambda as Function1<Any?, Unit>)
            // Reading currentFlag.value during composition subscribes this item to the state, so a
            // change recomposes the row and the switch shows the new value.
            val isOn = currentFlag.value
            val switchColors = p5_2.a(composer)
            // A non-null fourth argument goes to r5_2.a only while the flag is on.
            val isCheckedForColor = if (currentFlag.value) {
                TemplateScreenComposables.composableTwo
            } else {
                null
            }
            r5_2.a(
                isOn,
                null,
                semanticsModifier,
                isCheckedForColor,
                false,
                switchColors,
                composer,
                48,
                80
            )

            composer.D() // end row
        }
    }
}
