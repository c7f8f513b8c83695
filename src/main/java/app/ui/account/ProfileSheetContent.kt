/*
 * Builds the body of a profile bottom sheet inside a column scope: a title, then at most one
 * follow-up section picked from the user's saved data. When user.sport is blank the sheet asks for
 * a sport with SportPicker and a save button. When sport is set but user.role is blank it asks for
 * a role with RolePicker and its own save button. Both pickers and both buttons share
 * saveEnabledState, so what a picker writes there decides whether the button is enabled. Each
 * button's click handler is a MatchUpdateAction, built with mode 1 or 2, stored in the composer
 * and reused until a view-model check reports a change.
 */
package app.ui.account

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.G5_2
import androidx.compose.material3.q
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.ui.components.ActionButton
import nl.lanlano.whistle.R
import nl.lanlano.whistle.data.responses.User
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

/**
 * Implementing Function3<ColumnScope, Composer, Int, Unit> lets an instance be handed over
 * wherever a column-scoped content lambda is expected. The states are split by use: pendingState
 * and roleSaveState go only to the pickers, roleDirtyState goes only to the role action, and
 * sportSelection goes to both actions.
 */
class ProfileSheetContent(
    val user: User,
    val matches: List<*>,
    val sportState: MutableState<String?>,
    val roleState: MutableState<String?>,
    val saveEnabledState: MutableState<Boolean>,
    val pendingState: MutableState<Boolean>,
    val viewModel: AuthViewModel,
    val matchViewModel: MatchViewModel,
    val sportSelection: MutableState<String?>,
    val sportValidState: MutableState<Boolean>,
    val roles: List<String>,
    val roleSelection: MutableState<String?>,
    val roleValidState: MutableState<Boolean>,
    val roleSaveState: MutableState<Boolean>,
    val roleDirtyState: MutableState<Boolean>
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Nothing is built only when the 0x11 bits of changed equal exactly 16 and composer.y()
     * returns true; then only composer.e() runs. For example, changed = 0x10 masks to 16 and can
     * take that path, while 0x11 masks to 17 and 0x01 masks to 1, and both always build the
     * content.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.y()) {
            composer.e()
        } else {
            val title = u3.c_2.J(R.string.mobile_account_profile_tellusmore_bottomsheet_title, composer)
            // The style takes field q of the value the composer returns for f0_2.a and passes 22
            // as its second argument, where the questions below pass 18.
            val titleStyle = androidx.compose.ui.text.J_2(
                (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).q,
                t3.c_2.t(22), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            // The 16 and 8 spacings are reused by both sections, so changing them moves every
            // matching gap in the sheet.
            val base = androidx.compose.ui.k_2.V
            val fullWidth = Y_2.e(base, 1.0f)
            val largeSpacing = 16f
            val startPadded = b_2.p(fullWidth, largeSpacing, 0.0f, 0.0f, 0.0f, 14)
            val smallSpacing = 8f
            G5_2.b(
                title, b_2.p(startPadded, 0.0f, smallSpacing, 0.0f, 0.0f, 13), 0L, 0L, null, null,
                null, 0L, b1.i_2(5), 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65020
            )
            // This H call is closed by the v call after the if block, so the sport section sits
            // inside one group whether it is emitted or not. The role section below has no such
            // pair.
            composer.H(760590563)
            val sport = user.sport
            // The sentinel is compared by identity with the slot that composer.g() reads, to tell
            // an empty slot from a stored action.
            val empty = Z.l_2.a
            val rowAlignment = androidx.compose.ui.b_2.j
            val columnAlignment = androidx.compose.ui.b_2.m
            // Blank includes null, "" and whitespace-only text such as "  ", so any of them brings
            // up the sport question.
            if (sport.isNullOrBlank()) {
                val columnModifier = b_2.p(Y_2.e(base, 1.0f), 0.0f, 24f, 0.0f, 0.0f, 13)
                val columnPolicy = u_2.a(k_2.c, columnAlignment, composer, 0)
                val columnKeyHash = composer.z()
                val columnLocals = composer.o()
                val columnMaterialized = l0.d.c(composer, columnModifier)
                // This value is declared once and reused by the column and both of its rows; the
                // setter values declared inside the column are shared the same way.
                val nodeFactory = K0.h.b
                // The same steps run for each node: the F() check, x(), then I(nodeFactory) or p()
                // depending on n(), then the measure policy, locals, key hash and modifier, in
                // that order. The question row and button row copy this sequence exactly.
                if (composer.F() == null) {
                    Z.e.A()
                }
                composer.x()
                if (composer.n()) {
                    composer.I(nodeFactory)
                } else {
                    composer.p()
                }
                val setMeasurePolicy = K0.h.e
                Z.e.M(composer, columnPolicy, setMeasurePolicy)
                val setLocals = K0.h.d
                Z.e.M(composer, columnLocals, setLocals)
                val setKeyHash = K0.h.f
                // The key hash is written when n() is true or when the stored g() value differs.
                // For example, a stored 42 against a current 42 with n() false writes nothing.
                if (composer.n() || composer.g() != columnKeyHash) {
                    x.a_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
                }
                val setModifier = K0.h.c
                Z.e.M(composer, columnMaterialized, setModifier)
                val questionRowModifier = b_2.o(Y_2.e(base, 1.0f), largeSpacing, 0.0f, 2)
                val questionRowPolicy = V_2.b(k_2.a, rowAlignment, composer, 0)
                val questionRowKeyHash = composer.z()
                val questionRowLocals = composer.o()
                val questionRowMaterialized = l0.d.c(composer, questionRowModifier)
                if (composer.F() == null) {
                    Z.e.A()
                }
                composer.x()
                if (composer.n()) {
                    composer.I(nodeFactory)
                } else {
                    composer.p()
                }
                Z.e.M(composer, questionRowPolicy, setMeasurePolicy)
                Z.e.M(composer, questionRowLocals, setLocals)
                if (composer.n() || composer.g() != questionRowKeyHash) {
                    x.a_2.p(questionRowKeyHash, composer, questionRowKeyHash, setKeyHash)
                }
                Z.e.M(composer, questionRowMaterialized, setModifier)
                val question = u3.c_2.J(R.string.mobile_account_profile_editpersonaldata_sport_question, composer)
                val questionSize = t3.c_2.t(18)
                G5_2.b(
                    question, Y_2.e(base, 1.0f), 0L, questionSize, null, null, null, 0L, null, 0L, 0,
                    false, 0, 0, null, null, composer, 3120, 0, 131060
                )
                // Each D() closes one x() opened above. This one ends the question row, so
                // SportPicker is placed in the column; the two D() calls at the end close the
                // button row and then the column.
                composer.D()
                val pickerModifier = b_2.o(base, 20f, 0.0f, 2)
                // The picker receives saveEnabledState, the same state the save button reads as
                // its enabled flag below.
                SportPicker(pickerModifier, matches, sportState, roleState, saveEnabledState, pendingState, composer, 224646)
                val buttonRowModifier = b_2.o(Y_2.e(base, 1.0f), smallSpacing, 0.0f, 2)
                val buttonRowPolicy = V_2.b(k_2.b, rowAlignment, composer, 6)
                val buttonRowKeyHash = composer.z()
                val buttonRowLocals = composer.o()
                val buttonRowMaterialized = l0.d.c(composer, buttonRowModifier)
                if (composer.F() == null) {
                    Z.e.A()
                }
                composer.x()
                if (composer.n()) {
                    composer.I(nodeFactory)
                } else {
                    composer.p()
                }
                Z.e.M(composer, buttonRowPolicy, setMeasurePolicy)
                Z.e.M(composer, buttonRowLocals, setLocals)
                if (composer.n() || composer.g() != buttonRowKeyHash) {
                    x.a_2.p(buttonRowKeyHash, composer, buttonRowKeyHash, setKeyHash)
                }
                Z.e.M(composer, buttonRowMaterialized, setModifier)
                // Here the 48 padding sits on the button itself, after two padding steps of 8. In
                // the role section the 48 is applied to the row instead.
                val buttonModifier = b_2.p(
                    b_2.p(b_2.o(base, smallSpacing, 0.0f, 2), 0.0f, smallSpacing, 0.0f, 0.0f, 13),
                    0.0f, 0.0f, 0.0f, 48f, 7
                )
                val saveLabel = u3.c_2.J(R.string.generic_save, composer)
                // The label and the description come from the same generic_save string.
                val saveDescription = u3.c_2.J(R.string.generic_save, composer)
                // The enabled flag is read while composing, so a change to saveEnabledState made
                // by a picker causes the button to be composed again with the new value.
                val enabled = saveEnabledState.value
                val icon: Int? = R.drawable.ic_save
                // The same group key is used in the role section; in both places it is closed by
                // the v() call after the action is chosen.
                composer.H(-1224400529)
                val viewModelChanged = composer.l(viewModel)
                // The infix or is not short-circuit, so both composer.l calls run on every pass. A
                // new action is built only when either call returns true or the slot still holds
                // the sentinel. A new state object passed in alone, such as sportSelection, does
                // not rebuild it.
                val anyChanged = viewModelChanged or composer.l(matchViewModel)
                var onSave = composer.g()
                if (anyChanged || onSave === empty) {
                    // Mode 1 is given sportSelection, sportValidState, sportState and roleState,
                    // in that order.
                    onSave = MatchUpdateAction(1, viewModel, matchViewModel, sportSelection, sportValidState, sportState, roleState)
                    composer.w(onSave)
                }
                @Suppress("UNCHECKED_CAST")
                val onSaveAction = onSave as Function0<Unit>
                composer.v()
                ActionButton(
                    buttonModifier, false, saveDescription, icon, null, saveLabel, false, false, false, false, enabled,
                    onSaveAction, composer, 1575990, 0, 912
                )
                composer.D()
                composer.D()
            }
            composer.v()
            // The user's sport is read again here. With sport "x" and a null role only this
            // section is built; with both set, only the title is shown.
            if (!user.sport.isNullOrBlank()) {
                if (user.role.isNullOrBlank()) {
                    val columnModifier = b_2.p(Y_2.e(base, 1.0f), 0.0f, 24f, 0.0f, 0.0f, 13)
                    val columnPolicy = u_2.a(k_2.c, columnAlignment, composer, 0)
                    val columnKeyHash = composer.z()
                    val columnLocals = composer.o()
                    val columnMaterialized = l0.d.c(composer, columnModifier)
                    val nodeFactory = K0.h.b
                    if (composer.F() == null) {
                        Z.e.A()
                    }
                    composer.x()
                    if (composer.n()) {
                        composer.I(nodeFactory)
                    } else {
                        composer.p()
                    }
                    val setMeasurePolicy = K0.h.e
                    Z.e.M(composer, columnPolicy, setMeasurePolicy)
                    val setLocals = K0.h.d
                    Z.e.M(composer, columnLocals, setLocals)
                    val setKeyHash = K0.h.f
                    if (composer.n() || composer.g() != columnKeyHash) {
                        x.a_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
                    }
                    val setModifier = K0.h.c
                    Z.e.M(composer, columnMaterialized, setModifier)
                    // Three padding steps: 16 with mask 13, then 16 with mask 2, then 8 with mask
                    // 7. This gives the role question more space around it than the sport
                    // question, which has a single 16 step.
                    val questionRowModifier = b_2.p(
                        b_2.o(b_2.p(Y_2.e(base, 1.0f), 0.0f, largeSpacing, 0.0f, 0.0f, 13), largeSpacing, 0.0f, 2),
                        0.0f, 0.0f, 0.0f, smallSpacing, 7
                    )
                    val questionRowPolicy = V_2.b(k_2.a, rowAlignment, composer, 0)
                    val questionRowKeyHash = composer.z()
                    val questionRowLocals = composer.o()
                    val questionRowMaterialized = l0.d.c(composer, questionRowModifier)
                    if (composer.F() == null) {
                        Z.e.A()
                    }
                    composer.x()
                    if (composer.n()) {
                        composer.I(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Z.e.M(composer, questionRowPolicy, setMeasurePolicy)
                    Z.e.M(composer, questionRowLocals, setLocals)
                    if (composer.n() || composer.g() != questionRowKeyHash) {
                        x.a_2.p(questionRowKeyHash, composer, questionRowKeyHash, setKeyHash)
                    }
                    Z.e.M(composer, questionRowMaterialized, setModifier)
                    val question = u3.c_2.J(R.string.mobile_account_profile_editpersonaldata_role_question, composer)
                    val questionSize = t3.c_2.t(18)
                    G5_2.b(
                        question, Y_2.e(base, 1.0f), 0L, questionSize, null, null, null, 0L, null,
                        0L, 0, false, 0, 0, null, null, composer, 3120, 0, 131060
                    )
                    composer.D()
                    val pickerModifier = b_2.o(base, 20f, 0.0f, 2)
                    // RolePicker gets the same saveEnabledState as SportPicker, together with
                    // roleSaveState, which no other call in this file uses.
                    RolePicker(pickerModifier, roles, roleSelection, roleValidState, saveEnabledState, roleSaveState, composer, 224646)
                    val buttonRowModifier = b_2.p(
                        b_2.p(b_2.o(Y_2.e(base, 1.0f), smallSpacing, 0.0f, 2), 0.0f, smallSpacing, 0.0f, 0.0f, 13),
                        0.0f, 0.0f, 0.0f, 48f, 7
                    )
                    val buttonRowPolicy = V_2.b(k_2.b, rowAlignment, composer, 6)
                    val buttonRowKeyHash = composer.z()
                    val buttonRowLocals = composer.o()
                    val buttonRowMaterialized = l0.d.c(composer, buttonRowModifier)
                    if (composer.F() == null) {
                        Z.e.A()
                    }
                    composer.x()
                    if (composer.n()) {
                        composer.I(nodeFactory)
                    } else {
                        composer.p()
                    }
                    Z.e.M(composer, buttonRowPolicy, setMeasurePolicy)
                    Z.e.M(composer, buttonRowLocals, setLocals)
                    if (composer.n() || composer.g() != buttonRowKeyHash) {
                        x.a_2.p(buttonRowKeyHash, composer, buttonRowKeyHash, setKeyHash)
                    }
                    Z.e.M(composer, buttonRowMaterialized, setModifier)
                    // Only the 8 padding is on the button here, because the row above already
                    // carries the 48.
                    val buttonModifier = b_2.o(base, smallSpacing, 0.0f, 2)
                    val saveLabel = u3.c_2.J(R.string.generic_save, composer)
                    val saveDescription = u3.c_2.J(R.string.generic_save, composer)
                    val enabled = saveEnabledState.value
                    val icon: Int? = R.drawable.ic_save
                    composer.H(-1224400529)
                    val viewModelChanged = composer.l(viewModel)
                    val anyChanged = viewModelChanged or composer.l(matchViewModel)
                    var onSave = composer.g()
                    if (anyChanged || onSave === empty) {
                        // Mode 2 is given roleDirtyState, roleSelection and roleValidState, in
                        // that order. The action is stored before it is assigned, so the button
                        // receives the same instance that sits in the slot.
                        val action = MatchUpdateAction(2, viewModel, matchViewModel, sportSelection, roleDirtyState, roleSelection, roleValidState)
                        composer.w(action)
                        onSave = action
                    }
                    @Suppress("UNCHECKED_CAST")
                    val onSaveAction = onSave as Function0<Unit>
                    composer.v()
                    ActionButton(
                        buttonModifier, false, saveDescription, icon, null, saveLabel, false, false, false, false, enabled,
                        onSaveAction, composer, 1575990, 0, 912
                    )
                    // These close the button row and then the column. No H or v call brackets this
                    // section.
                    composer.D()
                    composer.D()
                }
            }
        }
    }
}
