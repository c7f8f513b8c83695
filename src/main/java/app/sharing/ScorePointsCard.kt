/*
 * Renders a score-type editing form inside a column scope. Each pass reads the name, enabled,
 * points and min/max flag states and emits, in order: a text field, a title row, a stepper row,
 * and a column holding a k2_2.f element and a row of two k2_2.m buttons. Every node goes through
 * the same composer set-up sequence. Five callbacks (NameFieldCallback, two PointsEditActions,
 * ActionCallback and MultiActionFunction) are stored on the composer and rebuilt only when their
 * listed keys report a change. Changes these callbacks make to the shared states are read again on
 * the next invoke.
 */
package app.sharing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.C5_2
import androidx.compose.material3.G5_2
import androidx.compose.material3.o
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.ui.account.ActionCallback
import app.ui.account.MultiActionFunction
import app.ui.account.PointsEditActions
import app.card.Match2
import app.card.NamedItem
import app.match.ui.IconSlotContent
import nl.lanlano.whistle.R

/**
 * Card content for editing a score type: name field, points stepper and two action buttons.
 */
class ScorePointsCard(
    val scoreType: Match2,
    val scoreTypeName: String,
    val nameState: MutableState<String>,
    val enabledState: MutableState<Boolean>,
    val pointsState: MutableIntState,
    val atMaxState: MutableState<Boolean>,
    val atMinState: MutableState<Boolean>,
    val viewModel: NamedItem,
    val prefsKey: String,
    val defaultValue: Int,
    val onDelete: () -> Unit,
    val onRename: (String, Any?) -> Unit,
) : Function3<ColumnScope, Composer, Int, Unit> {

    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        // The skip branch is taken only when changed and 0x11 equals 16, meaning bit 4 is set and
        // bit 0 is clear, and composer.y() is also true. For example, changed = 16 passes, while
        // 17 gives 17 and 0 gives 0, so the form is built in those cases.
        if ((changed and 0x11) == 16 && composer.y()) {
            composer.e()
        } else {
            // name and isEnabled are read once per pass, so the text field gets these values even
            // if the states change during the pass.
            val name = nameState.value
            // This style differs from titleTextStyle only by V0.v_2.b0 in the third slot and by
            // its last argument (16777209 against 16777213).
            val nameTextStyle = androidx.compose.ui.text.J_2(0L, t3.c_2.t(20), V0.v_2.b0, null, null,
                    0L, 0, 0L, null, null, 0, 16777209)
            val isEnabled = enabledState.value
            val companion = androidx.compose.ui.k_2.V
            val fullWidth = androidx.compose.foundation.layout.Y_2.e(companion, 1.0f)
            // horizontalPadding (16f) and verticalPadding (8f) are reused by the field, the title
            // row, the stepper, the points text and the action buttons. Changing either value
            // shifts all of these together.
            val horizontalPadding = 16f
            val paddedWidth = androidx.compose.foundation.layout.b_2.o(fullWidth, horizontalPadding, 0.0f, 2)
            val verticalPadding = 8f
            val fieldModifier = androidx.compose.foundation.layout.b_2.o(paddedWidth, 0.0f, verticalPadding, 1)
            composer.H(-1224400529)
            // This callback is keyed on scoreType and scoreTypeName. The non-short-circuit `or`
            // makes composer.l and composer.G both run on every pass. nameState and enabledState
            // are captured but are not keys, so a new state object passed in is picked up only
            // when a key also changes or nothing is stored yet.
            val scoreTypeChanged = composer.l(scoreType)
            val nameKeysChanged = scoreTypeChanged or composer.G(scoreTypeName)
            var rememberedOnValueChange = composer.g()
            val empty = Z.l_2.a
            if (nameKeysChanged || rememberedOnValueChange === empty) {
                rememberedOnValueChange = NameFieldCallback(scoreType, enabledState, scoreTypeName, nameState, 1)
                composer.w(rememberedOnValueChange)
            }
            val onValueChange = rememberedOnValueChange as Function1<*, *>
            composer.v()
            val fieldLabel = ScorePointsCardSlots.fieldLabel
            val fieldPlaceholder = ScorePointsCardSlots.fieldPlaceholder
            // The trailing slot content is built over enabledState, the same state that supplies
            // isEnabled to the field.
            val trailingIcon = h0.f_2.b(1970204037, IconSlotContent(enabledState, 15), composer)
            C5_2.a(name, onValueChange, fieldModifier, false, false, nameTextStyle, fieldLabel, fieldPlaceholder,
                    trailingIcon, null, isEnabled, null, null, null, true, 1, 0, null, null, composer, 819659136,
                    113246208, 7986456)

            // Row holding the points title
            val titleRowModifier = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.layout.Y_2.e(companion, 1.0f), horizontalPadding, 0.0f, 2), 0.0f,
                    verticalPadding, 0.0f, 0.0f, 13)
            // centerVertically is used only by the title row. startArrangement is shared with the
            // stepper row, which pairs it with topAlignment instead.
            val centerVertically = androidx.compose.ui.b_2.k
            val startArrangement = androidx.compose.foundation.layout.k_2.a
            val titleRowPolicy = androidx.compose.foundation.layout.V_2.b(startArrangement, centerVertically,
                    composer, 48)
            val titleRowKey = composer.z()
            val titleRowLocals = composer.o()
            val titleRowNodeModifier = l0.d.c(composer, titleRowModifier)
            val nodeConstructor = K0.h.b
            // Every node in this form requires composer.F() to be non-null. Otherwise Z.e.A() runs
            // and a NullPointerException aborts the pass.
            if (composer.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composer.x()
            if (composer.n()) {
                composer.I(nodeConstructor)
            } else {
                composer.p()
            }
            // The four setter handles are fetched once here and reused, in the same order, for the
            // stepper, actions column and buttons row.
            val setMeasurePolicy = K0.h.e
            Z.e.M(composer, titleRowPolicy, setMeasurePolicy)
            val setLocals = K0.h.d
            Z.e.M(composer, titleRowLocals, setLocals)
            val setKeyHash = K0.h.f
            // The key-hash step runs only when composer.n() is true or composer.g() differs from
            // the key read just before this node.
            if (composer.n() || composer.g() != titleRowKey) {
                x.a_2.p(titleRowKey, composer, titleRowKey, setKeyHash)
            }
            val setModifier = K0.h.c
            Z.e.M(composer, titleRowNodeModifier, setModifier)
            // The title text comes from a string resource and spans the full row width. It is
            // passed 2 and 1 in the slots where the points text below passes 0 and 0.
            val pointsTitle = u3.c_2.J(R.string.mobile_templates_scoretypes_edit_scoretype_points, composer)
            val titleTextStyle = androidx.compose.ui.text.J_2(0L, t3.c_2.t(20), null, null, null, 0L,
                    0, 0L, null, null, 0, 16777213)
            G5_2.b(pointsTitle, androidx.compose.foundation.layout.Y_2.e(companion, 1.0f), 0L, 0L, null, null, null,
                    0L, null, 0L, 2, false, 1, 0, null, titleTextStyle, composer, 48, 1575984, 55292)
            // This D() pairs with the title row's x(), so the stepper set-up below begins as a
            // separate node.
            composer.D()

            // Stepper row: step button, current points, step button
            val stepperModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.Y_2.e(
                    companion, 1.0f), horizontalPadding, 0.0f, 2)
            val topAlignment = androidx.compose.ui.b_2.j
            val stepperPolicy = androidx.compose.foundation.layout.V_2.b(startArrangement, topAlignment, composer, 0)
            val stepperKey = composer.z()
            val stepperLocals = composer.o()
            val stepperNodeModifier = l0.d.c(composer, stepperModifier)
            if (composer.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composer.x()
            if (composer.n()) {
                composer.I(nodeConstructor)
            } else {
                composer.p()
            }
            Z.e.M(composer, stepperPolicy, setMeasurePolicy)
            Z.e.M(composer, stepperLocals, setLocals)
            if (composer.n() || composer.g() != stepperKey) {
                x.a_2.p(stepperKey, composer, stepperKey, setKeyHash)
            }
            Z.e.M(composer, stepperNodeModifier, setModifier)
            // The step callbacks have no keys. Each is built only while the stored value is
            // Z.l_2.a and is reused afterwards, even if pointsState, atMaxState or atMinState are
            // later passed in as new objects.
            composer.H(-1224400529)
            var rememberedFirstStep = composer.g()
            if (rememberedFirstStep === empty) {
                // The first action gets (pointsState, atMaxState, atMinState, 1). The second
                // passes the two flags in swapped order with 2, so each action receives its own
                // flag first.
                rememberedFirstStep = PointsEditActions(pointsState, atMaxState, atMinState, 1)
                composer.w(rememberedFirstStep)
            }
            val onFirstStep = rememberedFirstStep as Function0<*>
            composer.v()
            // The first step button is enabled only while atMaxState.value is false. The second is
            // enabled only while atMinState.value is false. For example, when atMaxState is true,
            // only the second button can be pressed.
            androidx.compose.material3.k2_2.b(onFirstStep, null, !atMaxState.value, null, null, null, null,
                    ScorePointsCardSlots.firstStepContent, composer, 805306374, 506)
            val pointsModifier = androidx.compose.foundation.layout.b_2.o(companion, horizontalPadding, 0.0f, 2)
            // The label is "+" followed by pointsState.b(), so 5 shows as "+5". Its color comes
            // from composer.E(f0_2.a) cast to d0_2, which throws ClassCastException if another
            // type is returned.
            G5_2.b("+" + pointsState.b(), pointsModifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false,
                    0, 0, null, androidx.compose.ui.text.J_2((composer.E(androidx.compose.material3.f0_2.a)
                    as androidx.compose.material3.d0_2).o, t3.c_2.t(36), null, null, null, 0L, 6, 0L, null, null,
                    0, 16744444), composer, 48, 0, 65532)
            composer.H(-1224400529)
            var rememberedSecondStep = composer.g()
            if (rememberedSecondStep === empty) {
                rememberedSecondStep = PointsEditActions(pointsState, atMinState, atMaxState, 2)
                composer.w(rememberedSecondStep)
            }
            val onSecondStep = rememberedSecondStep as Function0<*>
            composer.v()
            androidx.compose.material3.k2_2.b(onSecondStep, null, !atMinState.value, null, null, null, null,
                    ScorePointsCardSlots.secondStepContent, composer, 805306374, 506)
            composer.D()

            // Column with a divider and the action buttons
            val actionsModifier = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.layout.Y_2.e(companion, 1.0f), horizontalPadding, 0.0f, 2), 0.0f,
                    verticalPadding, 0.0f, 0.0f, 13)
            // The actions column gets its policy from u_2.a with k_2.c and b_2.m. The rows use
            // V_2.b instead.
            val actionsPolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.k_2.c,
                    androidx.compose.ui.b_2.m, composer, 0)
            val actionsKey = composer.z()
            val actionsLocals = composer.o()
            val actionsNodeModifier = l0.d.c(composer, actionsModifier)
            if (composer.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composer.x()
            if (composer.n()) {
                composer.I(nodeConstructor)
            } else {
                composer.p()
            }
            Z.e.M(composer, actionsPolicy, setMeasurePolicy)
            Z.e.M(composer, actionsLocals, setLocals)
            if (composer.n() || composer.g() != actionsKey) {
                x.a_2.p(actionsKey, composer, actionsKey, setKeyHash)
            }
            Z.e.M(composer, actionsNodeModifier, setModifier)
            // k2_2.f is called with all defaults and is emitted before the buttons row inside the
            // column.
            androidx.compose.material3.k2_2.f(null, 0.0f, 0L, composer, 0, 7)
            val buttonsModifier = androidx.compose.foundation.layout.Y_2.e(companion, 1.0f)
            // The buttons row uses k_2.b, unlike the title and stepper rows, which use k_2.a.
            val buttonsPolicy = androidx.compose.foundation.layout.V_2.b(androidx.compose.foundation.layout.k_2.b,
                    topAlignment, composer, 6)
            val buttonsKey = composer.z()
            val buttonsLocals = composer.o()
            val buttonsNodeModifier = l0.d.c(composer, buttonsModifier)
            if (composer.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composer.x()
            if (composer.n()) {
                composer.I(nodeConstructor)
            } else {
                composer.p()
            }
            Z.e.M(composer, buttonsPolicy, setMeasurePolicy)
            Z.e.M(composer, buttonsLocals, setLocals)
            if (composer.n() || composer.g() != buttonsKey) {
                x.a_2.p(buttonsKey, composer, buttonsKey, setKeyHash)
            }
            Z.e.M(composer, buttonsNodeModifier, setModifier)
            val firstActionModifier = androidx.compose.foundation.layout.b_2.p(companion, 0.0f, 0.0f,
                    verticalPadding, 0.0f, 11)
            composer.H(-1224400529)
            // This callback is keyed on all five values it captures: viewModel, scoreTypeName,
            // prefsKey, defaultValue and onDelete. Each check runs every pass, and any reported
            // change builds a new ActionCallback.
            val viewModelChanged = composer.l(viewModel)
            val actionKeysChanged = viewModelChanged or composer.G(scoreTypeName) or composer.G(prefsKey) or
                    composer.changed(defaultValue) or composer.G(onDelete)
            var rememberedFirstAction = composer.g()
            if (actionKeysChanged || rememberedFirstAction === empty) {
                rememberedFirstAction = ActionCallback(viewModel, scoreTypeName, prefsKey, defaultValue, onDelete)
                composer.w(rememberedFirstAction)
            }
            val onFirstAction = rememberedFirstAction as Function0<*>
            composer.v()
            // The first button passes false in the slot where the second passes
            // secondActionEnabled. Their last arguments also differ (508 against 504).
            androidx.compose.material3.k2_2.m(onFirstAction, firstActionModifier, false, null, null, null,
                    ScorePointsCardSlots.firstActionContent, composer, 805306416, 508)
            val secondActionModifier = androidx.compose.foundation.layout.b_2.p(companion, 0.0f, 0.0f,
                    verticalPadding, 0.0f, 11)
            // This is the inverse of enabledState.value, so the second button and the name field
            // are never enabled together. When enabledState is true, the field is editable and
            // this button is disabled.
            val secondActionEnabled = !enabledState.value
            composer.H(-1224400529)
            // The rename callback is keyed only on onRename and scoreTypeName. nameState and
            // pointsState are captured without being keys.
            val renameKeysChanged = composer.G(onRename) or composer.G(scoreTypeName)
            var rememberedSecondAction = composer.g()
            if (renameKeysChanged || rememberedSecondAction === empty) {
                rememberedSecondAction = MultiActionFunction(onRename, scoreTypeName, nameState, pointsState, 11)
                composer.w(rememberedSecondAction)
            }
            val onSecondAction = rememberedSecondAction as Function0<*>
            composer.v()
            androidx.compose.material3.k2_2.m(onSecondAction, secondActionModifier, secondActionEnabled, null, null,
                    null, ScorePointsCardSlots.secondActionContent, composer, 805306416, 504)
            // These two D() calls pair with the buttons row and then the actions column, in that
            // order.
            composer.D()
            composer.D()
        }
    }
}
