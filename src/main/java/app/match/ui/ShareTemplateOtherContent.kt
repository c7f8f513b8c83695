/*
 * Builds a full-width column in three parts: a description text, a row holding a weighted inner
 * column with the box from J1_2.a, and a clickable subtitle. The row and inner column each repeat
 * the outer column's node setup. The two composer.D() calls after the box close them in reverse
 * order before the subtitle is added to the outer column. The box's expanded flag is a Boolean
 * state created on the first pass and kept through composer.g(). StateSetter and
 * ShareTemplateOtherContentSlot both capture that flag, and the slot also gets dialogState,
 * matchViewModel and expandedState. Tapping the subtitle runs EnableFlagAction on selectedState
 * and the model.
 */
@file:OptIn(androidx.compose.material3.ExperimentalMaterial3Api::class)

package app.match.ui

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.material3.G5_2
import androidx.compose.material3.a
import androidx.compose.material3.q
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.ui.account.EnableFlagAction
import app.ui.account.ShareTemplateModel
import app.ui.account.StateSetter
import app.auth2.MatchViewModel
import nl.lanlano.whistle.R

/**
 * The five values are read only inside invoke. selectedState and viewModelRef reach the subtitle
 * click, while the other three reach the slot content.
 */
class ShareTemplateOtherContent(
    val selectedState: MutableState<*>,
    val viewModelRef: ShareTemplateModel,
    val dialogState: MutableState<*>,
    val matchViewModel: MatchViewModel,
    val expandedState: MutableState<*>
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, composerKey: Int) {
        // When composerKey's low two bits equal 2 and composer.y() is true, only composer.e()
        // runs.
        if ((composerKey and 3) == 2 && composer.y()) {
            composer.e()
        } else {
            val filledColumn = androidx.compose.ui.k_2.V
            val fullWidth = androidx.compose.foundation.layout.Y_2.e(filledColumn, 1.0f)
            val verticalArrangement = androidx.compose.foundation.layout.k_2.c
            val horizontalAlignment = androidx.compose.ui.b_2.m
            val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                verticalArrangement, horizontalAlignment, composer, 0
            )
            val key = composer.z()
            val localMap = composer.o()
            val composedModifier = l0.d.c(composer, fullWidth)
            val nodeFactory = K0.h.b
            // If composer.F() returns null, Z.e.A() runs and a NullPointerException is thrown
            // before the outer column starts.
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
            // The four setters are kept in locals because the row and inner column pass them again
            // below.
            val setMeasurePolicy = K0.h.e
            Z.e.M(composer, columnPolicy, setMeasurePolicy)
            val setLocalMap = K0.h.d
            Z.e.M(composer, localMap, setLocalMap)
            val setCompositeKeyHash = K0.h.f
            if (composer.n() || composer.g() != key) {
                x.a_2.p(key, composer, key, setCompositeKeyHash)
            }
            val setModifier = K0.h.c
            Z.e.M(composer, composedModifier, setModifier)
            // titleStyle takes field q of the d0_2 value read through composer.E(f0_2.a), at 18
            // sp.
            val title = u3.c_2.J(
                R.string.mobile_linkshare_wizard_share_template_dialog_select_dialog_description,
                composer
            )
            val colorSchemeLocal = androidx.compose.material3.f0_2.a
            val titleStyle = androidx.compose.ui.text.J_2(
                (composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).q,
                t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            G5_2.b(
                title,
                androidx.compose.foundation.layout.b_2.p(
                    androidx.compose.foundation.layout.Y_2.e(filledColumn, 1.0f),
                    0.0f, 4f, 0.0f, 0.0f, 13
                ),
                0L, 0L, null, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, titleStyle, composer, 48, 0, 65532
            )
            val rowModifier = androidx.compose.foundation.layout.b_2.p(
                androidx.compose.foundation.layout.Y_2.e(filledColumn, 1.0f),
                0.0f, 10f, 0.0f, 0.0f, 13
            )
            val verticalAlignment = androidx.compose.ui.b_2.k
            // The row passes k_2.a, b_2.k and 48, while both columns pass k_2.c, b_2.m and 0.
            val rowPolicy = androidx.compose.foundation.layout.V_2.b(
                androidx.compose.foundation.layout.k_2.a, verticalAlignment, composer, 48
            )
            val rowKey = composer.z()
            val rowLocalMap = composer.o()
            val composedRowModifier = l0.d.c(composer, rowModifier)
            // The row reuses nodeFactory and the setters from the outer column, and reads only its
            // own key, local map and modifier.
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
            Z.e.M(composer, rowPolicy, setMeasurePolicy)
            Z.e.M(composer, rowLocalMap, setLocalMap)
            if (composer.n() || composer.g() != rowKey) {
                x.a_2.p(rowKey, composer, rowKey, setCompositeKeyHash)
            }
            Z.e.M(composer, composedRowModifier, setModifier)
            composer.H(1849434622)
            var remembered = composer.g()
            val empty = Z.l_2.a
            // The flag is created once with value false. On later passes composer.g() returns the
            // stored state, so its value survives, but a first pass always starts it closed.
            if (remembered === empty) {
                remembered = androidx.compose.runtime.mutableStateOf(false, androidx.compose.runtime.structuralEqualityPolicy())
                composer.w(remembered)
            }
            val menuExpandedState = remembered as MutableState<Boolean>
            composer.v()
            val weightBase = androidx.compose.foundation.layout.Y_2.e(filledColumn, 1.0f)
            // With the constant 1.0f this check passes. Any weight of zero or less would throw
            // IllegalArgumentException here.
            if (!(1.0f > 0.0)) {
                val message = StringBuilder("invalid weight ").append(1.0f).append("; must be greater than zero").toString()
                throw IllegalArgumentException(message)
            }
            // A weight above Float.MAX_VALUE would be clamped to it, and 1.0f passes unchanged.
            val weight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE
            // The second argument of LayoutWeightElement is fill = true, so the inner column fills
            // the share of the row that its weight gives it.
            val weightedModifier = weightBase.then(LayoutWeightElement(weight, true))
            val innerColumnPolicy = androidx.compose.foundation.layout.u_2.a(
                verticalArrangement, horizontalAlignment, composer, 0
            )
            val innerKey = composer.z()
            val innerLocalMap = composer.o()
            val composedInnerModifier = l0.d.c(composer, weightedModifier)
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
            Z.e.M(composer, innerColumnPolicy, setMeasurePolicy)
            Z.e.M(composer, innerLocalMap, setLocalMap)
            if (composer.n() || composer.g() != innerKey) {
                x.a_2.p(innerKey, composer, innerKey, setCompositeKeyHash)
            }
            Z.e.M(composer, composedInnerModifier, setModifier)
            val menuModifier = androidx.compose.foundation.layout.Y_2.e(filledColumn, 1.0f)
            val menuExpanded = menuExpandedState.value
            composer.H(5004770)
            var toggle = composer.g()
            // StateSetter (tag 16) is built once and captures menuExpandedState, the same state
            // whose value is passed as menuExpanded.
            if (toggle === empty) {
                toggle = StateSetter(menuExpandedState, 16)
                composer.w(toggle)
            }
            val onExpandedChange = toggle as (Any?) -> Unit
            composer.v()
            // The slot content gets the shared menuExpandedState plus dialogState, matchViewModel
            // and expandedState. The flags 3504 and 0 are passed through as they are.
            androidx.compose.material3.J1_2.a(
                menuExpanded,
                onExpandedChange,
                menuModifier,
                h0.f_2.b(
                    2036700088,
                    ShareTemplateOtherContentSlot(dialogState, menuExpandedState, matchViewModel, expandedState),
                    composer
                ),
                composer,
                3504,
                0
            )
            // The first D() closes the inner column and the second closes the row, so the subtitle
            // after them belongs to the outer column.
            composer.D()
            composer.D()
            val subscribeText = u3.c_2.J(
                R.string.mobile_linkshare_wizard_share_template_other_new_subtitle,
                composer
            )
            // The subtitle uses field a of the same scheme value at 16 sp, passing 6 where the
            // title passes 0.
            val subtitleStyle = androidx.compose.ui.text.J_2(
                (composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).a,
                t3.c_2.t(16),
                null, null, null, 0L, 6, 0L, null, null, 0, 16744444
            )
            val subtitleModifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.Y_2.e(filledColumn, 1.0f),
                0.0f, 6f, 1
            )
            composer.H(-1633490746)
            val selected = selectedState
            val selectedChanged = composer.G(selected)
            val model = viewModelRef
            // Both composer.G calls run because or does not short-circuit. The click action is
            // rebuilt when either reports a change or when composer.g() returns Z.l_2.a.
            val inputsChanged = selectedChanged or composer.G(model)
            var onClick = composer.g()
            if (inputsChanged || onClick === empty) {
                onClick = EnableFlagAction(4, selected, model)
                composer.w(onClick)
            }
            val clickAction = onClick as () -> Unit
            composer.v()
            // a_2.f wraps subtitleModifier with clickAction, so tapping the subtitle runs
            // EnableFlagAction (tag 4) with selectedState and viewModelRef.
            G5_2.b(
                subscribeText,
                androidx.compose.foundation.a_2.f(subtitleModifier, false, null, clickAction, 7),
                0L, 0L, null, null, null, 0L, null, 0L,
                0, false, 0, 0, null, subtitleStyle, composer, 0, 0, 65532
            )
            // This closes the outer column opened at the start of invoke.
            composer.D()
        }
    }
}
