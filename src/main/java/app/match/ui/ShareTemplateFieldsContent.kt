/*
 * Lays out a column with a label and two text fields: one bound to nameState and one bound to
 * valueState. Each field has its own focus requester, visibility toggle, error content and error
 * flag. Text, error flag and transformation are read from the MutableStates on every pass, so a
 * change to any of them shows the next time this lambda runs. Focus handlers are stored once
 * through composer.w, while change handlers are rebuilt whenever composer.l(context) returns true.
 * The handlers are cross-wired: the name change handler captures valueState, and the value field's
 * focus and change handlers capture nameState, so each field's handlers can see the other field's
 * text.
 */
package app.match.ui

import android.content.Context
import androidx.compose.material3.C5_2
import androidx.compose.material3.G5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.text.input.VisualTransformation
import app.ui.account.ErrorMessageContent
import app.ui.account.FocusChangeHandler
import app.ui.account.FocusLossHandler
import app.ui.account.PasswordVisibilityToggle
import app.ui.account.TextFieldChangeHandler
import app.ui.account.ValueChangeHandler

/**
 * The fifteen constructor values are only read inside invoke. If a name* and a value* parameter
 * share one state, both fields show the same text or error.
 */
class ShareTemplateFieldsContent(
    val label: String,
    val firstFocusRequester: q0.k_2,
    val context: Context,
    val secondFocusRequester: q0.k_2,
    val nameState: MutableState<String>,
    val nameVisibleState: MutableState<Boolean>,
    val nameErrorState: MutableState<Boolean>,
    val nameTextState: MutableState<*>,
    val nameCallbackState: MutableState<*>,
    val valueState: MutableState<String>,
    val valueCallbackState: MutableState<*>,
    val valueVisibleState: MutableState<Boolean>,
    val valueErrorState: MutableState<Boolean>,
    val valueTextState: MutableState<*>,
    val valueChangeState: MutableState<*>
) : Function2<Composer, Int, Unit> {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, composerKey: Int) {
        // When composerKey's low two bits equal 2 and composer.y() is true, nothing is laid out
        // and only composer.e() runs.
        if ((composerKey and 3) == 2 && composer.y()) {
            composer.e()
        } else {
            val filledColumn = androidx.compose.ui.k_2.V
            val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.b_2.m, composer, 0
            )
            val key = composer.z()
            val localMap = composer.o()
            val composedModifier = l0.d.c(composer, filledColumn)
            val nodeFactory = K0.h.b
            // If composer.F() returns null, Z.e.A() is called and a NullPointerException is
            // thrown, so the column setup below never runs without it.
            if (composer.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composer.x()
            // composer.n() chooses between composer.I(nodeFactory) and composer.p(). Either call
            // comes before the Z.e.M calls that pass the measure policy, local map and modifier.
            if (composer.n()) {
                composer.I(nodeFactory)
            } else {
                composer.p()
            }
            Z.e.M(composer, columnPolicy, K0.h.e)
            Z.e.M(composer, localMap, K0.h.d)
            val setCompositeKeyHash = K0.h.f
            // x.a_2.p runs when composer.n() is true or when the stored value differs from the key
            // taken from composer.z().
            if (composer.n() || composer.g() != key) {
                x.a_2.p(key, composer, key, setCompositeKeyHash)
            }
            Z.e.M(composer, composedModifier, K0.h.c)
            // The label text is 18 sp, while both fields below use 20 sp with weight V0.v_2.b0.
            val labelStyle = androidx.compose.ui.text.J_2(
                0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213
            )
            val labelModifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.Y_2.e(filledColumn, 1.0f), 8f, 0.0f, 2
            )
            G5_2.b(
                label, labelModifier, 0L, 0L, null, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, labelStyle, composer, 48, 1572864, 65532
            )
            val state = nameState
            val text = state.value
            val fieldWeight = V0.v_2.b0
            val fieldStyle = androidx.compose.ui.text.J_2(
                0L, t3.c_2.t(20), fieldWeight, null, null, 0L, 0, 0L, null, null, 0, 16777209
            )
            val nameVisible = nameVisibleState.value
            // transformation starts as W0.F_2.V. The name field takes it when nameVisible is true,
            // and otherwise gets a new W0.r_2(0). The same variable is later overwritten for the
            // value field, so the name field's choice must be made first.
            var transformation: VisualTransformation = W0.F_2.V
            val nameTransformation: VisualTransformation = if (nameVisible) transformation else W0.r_2(0)
            val nameError = nameErrorState.value
            val filledField = androidx.compose.foundation.layout.Y_2.e(filledColumn, 1.0f)
            val horizontalPadding = 20f
            val paddedField = androidx.compose.foundation.layout.b_2.o(
                filledField, horizontalPadding, 0.0f, 2
            )
            val topPadding = 10f
            // The first field attaches firstFocusRequester over the modifier built with 20f and
            // 10f. The value field repeats those two numbers with secondFocusRequester.
            val focusRequesterModifier = androidx.compose.ui.focus.a_2.a(
                androidx.compose.foundation.layout.b_2.p(paddedField, 0.0f, topPadding, 0.0f, 0.0f, 13),
                firstFocusRequester
            )
            composer.H(-1746271574)
            var nameFocusHandler = composer.g()
            val empty = Z.l_2.a
            // The focus handler is created only when composer.g() returns the same object as
            // Z.l_2.a. After that it is reused even if the captured states are replaced.
            if (nameFocusHandler === empty) {
                nameFocusHandler = FocusChangeHandler(nameTextState, state, nameErrorState, 12)
                composer.w(nameFocusHandler)
            }
            val onNameFocusChanged = nameFocusHandler as (Any?) -> Unit
            composer.v()
            val boundsModifier = androidx.compose.ui.focus.a_2.b(
                focusRequesterModifier, onNameFocusChanged
            )
            composer.H(-1224400529)
            val context = this.context
            val isFieldChange = composer.l(context)
            var nameChangeHandler = composer.g()
            // The handler is rebuilt when composer.l(context) is true, so the stored handler never
            // keeps an older context than the one passed in.
            if (isFieldChange || nameChangeHandler === empty) {
                nameChangeHandler = ValueChangeHandler(
                    4, nameCallbackState, state, valueCallbackState, context, valueState
                )
                composer.w(nameChangeHandler)
            }
            val onNameChange = nameChangeHandler as (Any?) -> Unit
            composer.v()
            // The name field receives nameError and nameTransformation. PasswordVisibilityToggle
            // (tag 2) and ErrorMessageContent (tag 5) are passed as lambdas wrapped by h0.f_2.b
            // with fixed keys.
            C5_2.a(
                text, onNameChange, boundsModifier, false, false,
                fieldStyle, ComposableLambdas.firstFieldLabel, ComposableLambdas.firstFieldPlaceholder,
                h0.f_2.b(159413841, PasswordVisibilityToggle(nameVisibleState, context, nameErrorState, 2), composer),
                h0.f_2.b(946031265, ErrorMessageContent(5, nameErrorState, nameCallbackState), composer),
                nameError, nameTransformation, null, null,
                true, 1, 0, null, null, composer,
                819658752, 113246592, 7965976
            )
            val value = valueState.value
            val valueStyle = androidx.compose.ui.text.J_2(
                0L, t3.c_2.t(20), fieldWeight, null, null, 0L, 0, 0L, null, null, 0, 16777209
            )
            // Only valueVisibleState decides here. When it is false, W0.r_2(0) replaces
            // transformation; when it is true, W0.F_2.V stays.
            if (!valueVisibleState.value) {
                transformation = W0.r_2(0)
            }
            val valueError = valueErrorState.value
            val valueModifier = androidx.compose.ui.focus.a_2.a(
                androidx.compose.foundation.layout.b_2.p(
                    androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.layout.Y_2.e(filledColumn, 1.0f), horizontalPadding, 0.0f, 2
                    ),
                    0.0f, topPadding, 0.0f, 0.0f, 13
                ),
                secondFocusRequester
            )
            composer.H(-1224400529)
            var valueFocusHandler = composer.g()
            if (valueFocusHandler === empty) {
                // Like the name focus handler, this one is built once. It captures both nameState
                // and valueState.
                valueFocusHandler = FocusLossHandler(valueTextState, state, valueState, valueErrorState, 2)
                composer.w(valueFocusHandler)
            }
            val onValueFocusChanged = valueFocusHandler as (Any?) -> Unit
            composer.v()
            val valueBoundsModifier = androidx.compose.ui.focus.a_2.b(
                valueModifier, onValueFocusChanged
            )
            composer.H(-1224400529)
            // composer.l(context) is checked again for this handler, independently of the name
            // field's check.
            val isValueChange = composer.l(context)
            var valueChangeHandler = composer.g()
            if (isValueChange || valueChangeHandler === empty) {
                // The value change handler captures both error flags, valueErrorState and
                // nameErrorState, plus both text states.
                valueChangeHandler = TextFieldChangeHandler(
                    context, valueState, valueChangeState, state,
                    valueErrorState, nameErrorState, valueCallbackState, 1
                )
                composer.w(valueChangeHandler)
            }
            val onValueChange = valueChangeHandler as (Any?) -> Unit
            composer.v()
            C5_2.a(
                value, onValueChange, valueBoundsModifier, false, false,
                valueStyle, ComposableLambdas.secondFieldLabel, ComposableLambdas.secondFieldPlaceholder,
                h0.f_2.b(1453703226, PasswordVisibilityToggle(valueVisibleState, context, valueErrorState, 3), composer),
                h0.f_2.b(1478803594, ErrorMessageContent(6, valueErrorState, valueChangeState), composer),
                valueError, transformation, null, null,
                true, 1, 0, null, null, composer,
                819658752, 113246592, 7965976
            )
            // composer.D() closes the column opened before the label, so nothing emitted after it
            // belongs to this column.
            composer.D()
        }
    }
}
