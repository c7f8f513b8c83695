/*
 * Builds a four-digit verification-code screen as content that takes a Composer. invoke emits an
 * outer box, a column inside it, an image and a label, a row of four digit boxes, and a row with
 * one button, in that order. Every emitted layout follows the same sequence: a null check on F(),
 * node creation or reuse, then the setters from NodeSetters. The digit fields share the four text
 * states and validState with their listeners, which also receive neighbouring FocusHandle objects.
 * The fourth field's listener and the button's ConfirmAction also get codeErrorState, code,
 * onSubmit and onResend.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.match.ui

import androidx.compose.runtime.invalidApplier
import android.content.res.Configuration

import androidx.compose.foundation.layout.Y_2
import androidx.compose.material3.C5_2
import androidx.compose.material3.G5_2
import androidx.compose.material3.k2_2
import androidx.compose.material3.o
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy
import actions.FocusCallbacks
import actions.ProjectQuery
import focus.FocusHandle
import images.Images
import keyboard.KeyboardHandlers
import keyboard.KeyboardSettings
import app.whistle.model.LambdaDispatcher
import nl.lanlano.whistle.R
import nodes.NodeSetters
import androidx.compose.ui.materialize
import androidx.compose.foundation.layout.imePadding
import runtime.ComposerEmpty
import runtime.Effects
import style.TextAlignValue
import app.ui.util.ComposeUtils

/**
 * Holds everything invoke reads. configuration supplies the orientation and label the title text.
 * checkmarkState must hold a Boolean, because invoke casts its value. There are four FocusHandle
 * objects and four text states, both in field order. validState, codeErrorState, code, onSubmit
 * and onResend are passed on to the listeners and ConfirmAction built in invoke.
 */
class VerificationCodeContent(
    val configuration: Configuration,
    val label: String,
    val checkmarkState: MutableState<*>,
    val firstFocusRequester: FocusHandle,
    val text1: MutableState<String>,
    val secondFocusRequester: FocusHandle,
    val text2: MutableState<String>,
    val text3: MutableState<String>,
    val text4: MutableState<String>,
    val validState: MutableState<String>,
    val thirdFocusRequester: FocusHandle,
    val fourthFocusRequester: FocusHandle,
    val codeErrorState: MutableState<Boolean>,
    val code: String,
    val onSubmit: () -> Unit,
    val onResend: () -> Unit,
) : Function2<Any?, Any?, Any?> {

    /**
     * Expects composer to be a Composer and changed to be a Number; any other type fails the casts
     * with ClassCastException. Every path that finishes returns Unit.
     */
    override fun invoke(composer: Any?, changed: Any?): Any? {
        val c = composer as Composer
        // Skips all emission only when the low two bits of changed equal 2 and c.y() is true; then
        // only c.e() runs. For example, changed = 6 gives 6 and 3 = 2 and can skip, while changed
        // = 7 gives 3 and always runs the body.
        if (((changed as Number).toInt() and 0x3) == 0x2 && c.y()) {
            c.e()
            return Unit
        }

        // modifier is the base that every size, padding and focus modifier below is chained onto;
        // fillElement is used only for the outer box and its drawModified call.
        val modifier = androidx.compose.ui.k_2.V
        val fillElement: Modifier = androidx.compose.foundation.layout.Y_2.c
        val topStart = androidx.compose.ui.b_2.a
        // The outer box's policy is built from topStart and false; each of the four digit boxes
        // builds its own policy from the same two arguments.
        val measurePolicy: MeasurePolicy = androidx.compose.foundation.layout.p.e(topStart, false)
        // keyHash, the local map and the materialized modifier are read before x() and are then
        // written through the setters after the node branch.
        val keyHash = c.z()
        val compositionLocalMap: CompositionLocalMap = c.o()
        val composedModifier: Modifier = c.materialize(fillElement)
        val nodeFactory = NodeSetters.nodeFactory
        // When F() returns null, invalidApplier() is called and a NullPointerException is thrown,
        // so nothing below runs; every block in invoke repeats this check.
        if (c.F() == null) {
            invalidApplier()
            throw NullPointerException()
        }
        c.x()
        // n() decides between passing nodeFactory to I() and calling p(); the same branch appears
        // in each of the eight blocks.
        if (c.n()) {
            c.I(nodeFactory)
        } else {
            c.p()
        }
        // The setters are applied in the same order for every block: measure policy, local map,
        // key hash, then modifier.
        val setMeasurePolicy = NodeSetters.measurePolicySetter
        Z.e.M(c, measurePolicy, setMeasurePolicy)
        val setLocalMap = NodeSetters.localMapSetter
        Z.e.M(c, compositionLocalMap, setLocalMap)
        val setKeyHash = NodeSetters.keyHashSetter
        // The key hash is written only when n() is true or g() returns something other than
        // keyHash; updateRememberedValue receives keyHash before apply hands it to setKeyHash.
        if (c.n() || c.g() != keyHash) {
            c.updateRememberedValue(keyHash); c.apply(keyHash, setKeyHash)
        }
        val setModifier = NodeSetters.modifierSetter
        Z.e.M(c, composedModifier, setModifier)

        val boxScope = androidx.compose.foundation.layout.t_2.a
        // Each H(...) is matched by a v() once the object is fetched or built; invoke contains
        // fourteen such H/v pairs.
        c.H(1849434622)
        var backgroundHandler = c.g()
        val empty = ComposerEmpty.instance
        // The handler is built only when g() returns the ComposerEmpty instance and is then passed
        // to w(); otherwise whatever g() returned is used. The same test guards every listener and
        // effect below.
        if (backgroundHandler === empty) {
            backgroundHandler = LambdaDispatcher(9)
            c.w(backgroundHandler)
        }
        val backgroundFunction = backgroundHandler as Function1<Any?, Any?>
        c.v()
        // drawModified receives the same fillElement that was materialized for the outer box,
        // together with the background function.
        ComposeUtils.drawModified(fillElement, backgroundFunction, c, 54)

        // Orientation 1 is Configuration.ORIENTATION_PORTRAIT. Portrait therefore passes 0.9f to
        // Y_2.e, and every other orientation, including landscape or undefined, passes 0.5f.
        val cardModifier = androidx.compose.foundation.layout.Y_2.e(modifier, if (configuration.orientation == 1) 0.9f else 0.5f)
        val padding = 16f
        // imePadding adds padding for the on-screen keyboard insets, so the column holding the
        // digit fields and button is pushed up when the keyboard opens.
        val columnModifier = boxScope.a(androidx.compose.foundation.layout.b_2.o(cardModifier, padding, 0f, 2), androidx.compose.ui.b_2.e).imePadding()
        val horizontalAlignment = androidx.compose.ui.b_2.n
        val columnPolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.k_2.c,
            horizontalAlignment, c, 48)
        val columnKeyHash = c.z()
        val columnLocalMap: CompositionLocalMap = c.o()
        val columnComposedModifier: Modifier = c.materialize(columnModifier)
        if (c.F() == null) {
            invalidApplier()
            throw NullPointerException()
        }
        c.x()
        if (c.n()) {
            c.I(nodeFactory)
        } else {
            c.p()
        }
        Z.e.M(c, columnPolicy, setMeasurePolicy)
        Z.e.M(c, columnLocalMap, setLocalMap)
        if (c.n() || c.g() != columnKeyHash) {
            c.updateRememberedValue(columnKeyHash); c.apply(columnKeyHash, setKeyHash)
        }
        Z.e.M(c, columnComposedModifier, setModifier)

        // The image gets the animated drawable combined with the current checkmark value.
        // checkmarkState.value is cast to Boolean, so a non-Boolean value throws
        // ClassCastException here. The description comes from the
        // mobile_message_checkmark_icon_description string resource, and 150f is given to Y_2.u.
        val mailAnimation = u3.c_2.o(R.drawable.ic_mailcircle_anim, 54, c)
        Images.image(
            t3.c_2.E(mailAnimation, checkmarkState.value as Boolean, c),
            u3.c_2.J(R.string.mobile_message_checkmark_icon_description, c),
            androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.Y_2.u(modifier, 150f)), null, null,
            0f, null, c, 1573248, 56
        )

        c.H(5004770)
        var checkmarkEffect = c.g()
        if (checkmarkEffect === empty) {
            // CheckmarkEffect receives the same checkmarkState whose value drives the image above.
            checkmarkEffect = CheckmarkEffect(checkmarkState, null)
            c.w(checkmarkEffect)
        }
        val effect = checkmarkEffect as Function2<Any?, Any?, Any?>
        c.v()
        // The key passed to Effects.launch is the constant Unit, so it is the same on every pass;
        // only the stored CheckmarkEffect object is passed as the effect.
        Effects.launch(c, Unit, effect)

        // Title typography uses Color.White, converted to Long, with t3.c_2.t(24). The digit
        // fields below use 36, FontWeight.Normal and a colour taken from the colour-scheme local
        // instead.
        val typography = androidx.compose.ui.text.J_2(androidx.compose.ui.graphics.Color.White.value.toLong(), t3.c_2.t(24), null, null, null, 0L,
            0, 0L, null, null, 0, 16777212)
        val titleModifier = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.Y_2.e(modifier, 1f),
            0f, padding, 0f, 0f, 13)
        val textAlign = TextAlignValue(3)
        // label is the only caller-supplied value in this call; titleModifier chains the 16f
        // padding onto the base modifier.
        G5_2.b(
            label,
            titleModifier,
            0L,
            0L,
            null,
            null, null, 0L, textAlign, 0L, 0, false,
            0, 0, null,
            typography,
            c, 0x30, 0x180000, 0xfdfc
        )

        // Row holding the four single-digit code fields
        val rowModifier = androidx.compose.foundation.layout.b_2.o(
            androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.Y_2.e(modifier, 1f), 0f, padding, 0f, 0f, 13),
            padding, 0f, 2
        )
        val rowArrangement = androidx.compose.foundation.layout.k_2.a
        val verticalAlignment = androidx.compose.ui.b_2.j
        // The row policy is built from rowArrangement and verticalAlignment; the button row reuses
        // verticalAlignment but takes k_2.b as its arrangement.
        val rowPolicy = androidx.compose.foundation.layout.V_2.b(rowArrangement, verticalAlignment, c, 0)
        val rowKeyHash = c.z()
        val rowLocalMap: CompositionLocalMap = c.o()
        val rowComposedModifier: Modifier = c.materialize(rowModifier)
        if (c.F() == null) {
            invalidApplier()
            throw NullPointerException()
        }
        c.x()
        if (c.n()) {
            c.I(nodeFactory)
        } else {
            c.p()
        }
        Z.e.M(c, rowPolicy, setMeasurePolicy)
        Z.e.M(c, rowLocalMap, setLocalMap)
        if (c.n() || c.g() != rowKeyHash) {
            c.updateRememberedValue(rowKeyHash); c.apply(rowKeyHash, setKeyHash)
        }
        Z.e.M(c, rowComposedModifier, setModifier)

        val rowScope = androidx.compose.foundation.layout.X_2.a
        // fieldSize 48f is given to Y_2.u for each of the four digit boxes.
        val fieldSize = 48f

        // First digit
        val firstBoxModifier = rowScope.a(androidx.compose.foundation.layout.Y_2.u(modifier, fieldSize), 3f)
        val firstBoxPolicy: MeasurePolicy = androidx.compose.foundation.layout.p.e(topStart, false)
        val firstBoxKeyHash = c.z()
        val firstBoxLocalMap: CompositionLocalMap = c.o()
        val firstBoxComposedModifier: Modifier = c.materialize(firstBoxModifier)
        if (c.F() == null) {
            invalidApplier()
            throw NullPointerException()
        }
        c.x()
        if (c.n()) {
            c.I(nodeFactory)
        } else {
            c.p()
        }
        Z.e.M(c, firstBoxPolicy, setMeasurePolicy)
        Z.e.M(c, firstBoxLocalMap, setLocalMap)
        if (c.n() || c.g() != firstBoxKeyHash) {
            c.updateRememberedValue(firstBoxKeyHash); c.apply(firstBoxKeyHash, setKeyHash)
        }
        Z.e.M(c, firstBoxComposedModifier, setModifier)
        // value is read from text1 on every call to invoke, so the field always receives the
        // state's current content.
        val value = text1.value as String
        val colorSchemeLocal = androidx.compose.material3.f0_2.a
        val digitWeight = androidx.compose.ui.text.font.FontWeight.Normal
        // Digit typography takes the o colour of the d0_2 returned by E(colorSchemeLocal), and the
        // cast fails if that local holds another type. Identical typography is rebuilt for each of
        // the four fields.
        val typography2 = androidx.compose.ui.text.J_2((c.E(colorSchemeLocal) as androidx.compose.material3.d0_2).o,
            t3.c_2.t(36), digitWeight, null, null, 0L, 3, 0L, null, null, 0, 16744440)
        // All four fields pass 3 and 115; only the fourth passes 7 as the middle argument instead
        // of 6.
        val keyboardOptions = KeyboardSettings(3, 6, 115)
        c.H(5004770)
        var firstNextAction = c.g()
        if (firstNextAction === empty) {
            // FocusCallbacks receives the next field's handle: the first field gets
            // secondFocusRequester with 16, the second thirdFocusRequester with 17, and the third
            // fourthFocusRequester with 18.
            firstNextAction = FocusCallbacks(secondFocusRequester, 16)
            c.w(firstNextAction)
        }
        val firstNext = firstNextAction as Function1<Any?, Any?>
        c.v()
        // The next-field callback goes in the second slot of KeyboardHandlers with 59; the fourth
        // field instead puts onDone in the first slot with 62.
        val keyboardActions = KeyboardHandlers(null, firstNext, null, 59)
        // firstFocusRequester is attached to this field. It is also the handle that the second
        // field's KeyClearHandler receives.
        val firstFieldModifier = androidx.compose.ui.focus.a_2.a(modifier, firstFocusRequester)
        c.H(-1224400529)
        var firstChange = c.g()
        if (firstChange === empty) {
            // PinDigitListener receives the next field's handle, its own text state first, then
            // the other three in field order, then validState and the field index: 0 here, 1 and 2
            // for the next two fields. These three listeners are rebuilt only on the empty test,
            // so they keep the handles and states from the pass that built them.
            firstChange = PinDigitListener(secondFocusRequester, text1, text2, text3, text4, validState, 0)
            c.w(firstChange)
        }
        val onFirstChange = firstChange as Function1<Any?, Any?>
        c.v()
        C5_2.a(value, onFirstChange, firstFieldModifier, false, false, typography2, null, null, null, null, false, null,
            keyboardOptions, keyboardActions, true, 1, 0, null, null, c, 48, 113246208, 7897048)
        // This D() ends the first digit box; each digit box ends with one D() before the element
        // placed between boxes.
        c.D()
        // The element between boxes passes 1f to rowScope.a, while each digit box passes 3f.
        androidx.compose.foundation.layout.b_2.b(c,
            rowScope.a(androidx.compose.foundation.layout.Y_2.e(modifier, 1f), 1f))

        // Second digit
        val secondBoxModifier = rowScope.a(androidx.compose.foundation.layout.Y_2.u(modifier, fieldSize), 3f)
        val measurePolicy4: MeasurePolicy = androidx.compose.foundation.layout.p.e(topStart, false)
        val secondBoxKeyHash = c.z()
        val secondBoxLocalMap: CompositionLocalMap = c.o()
        val composedModifier4: Modifier = c.materialize(secondBoxModifier)
        if (c.F() == null) {
            invalidApplier()
            throw NullPointerException()
        }
        c.x()
        if (c.n()) {
            c.I(nodeFactory)
        } else {
            c.p()
        }
        Z.e.M(c, measurePolicy4, setMeasurePolicy)
        Z.e.M(c, secondBoxLocalMap, setLocalMap)
        if (c.n() || c.g() != secondBoxKeyHash) {
            c.updateRememberedValue(secondBoxKeyHash); c.apply(secondBoxKeyHash, setKeyHash)
        }
        Z.e.M(c, composedModifier4, setModifier)
        val value2 = text2.value as String
        val typography3 = androidx.compose.ui.text.J_2((c.E(colorSchemeLocal) as androidx.compose.material3.d0_2).o,
            t3.c_2.t(36), digitWeight, null, null, 0L, 3, 0L, null, null, 0, 16744440)
        val keyboardOptions2 = KeyboardSettings(3, 6, 115)
        c.H(5004770)
        var secondNextAction = c.g()
        if (secondNextAction === empty) {
            secondNextAction = FocusCallbacks(thirdFocusRequester, 17)
            c.w(secondNextAction)
        }
        val secondNext = secondNextAction as Function1<Any?, Any?>
        c.v()
        val keyboardActions2 = KeyboardHandlers(null, secondNext, null, 59)
        val secondFocusModifier = androidx.compose.ui.focus.a_2.a(modifier, secondFocusRequester)
        c.H(-1633490746)
        var secondKeyAction = c.g()
        if (secondKeyAction === empty) {
            // KeyClearHandler points back one field. The second field gets firstFocusRequester and
            // text1 with 0, the third secondFocusRequester and text2 with 1, and the fourth
            // thirdFocusRequester and text3 with 2. The first field has no such handler.
            secondKeyAction = KeyClearHandler(firstFocusRequester, text1, 0)
            c.w(secondKeyAction)
        }
        val secondKeyHandler = secondKeyAction as Function1<Any?, Any?>
        c.v()
        // The key handler is chained after the focus modifier, so the second, third and fourth
        // fields each carry both their focus handle and a KeyClearHandler.
        val secondFieldModifier = androidx.compose.ui.input.key.a_2.a(secondFocusModifier, secondKeyHandler)
        c.H(-1224400529)
        var secondChange = c.g()
        if (secondChange === empty) {
            // The second field's listener receives text2 as its own state, followed by text1,
            // text3 and text4.
            secondChange = PinDigitListener(thirdFocusRequester, text2, text1, text3, text4, validState, 1)
            c.w(secondChange)
        }
        val onSecondChange = secondChange as Function1<Any?, Any?>
        c.v()
        C5_2.a(value2, onSecondChange, secondFieldModifier, false, false, typography3, null, null, null, null, false, null,
            keyboardOptions2, keyboardActions2, true, 1, 0, null, null, c, 48, 113246208, 7897048)
        c.D()
        androidx.compose.foundation.layout.b_2.b(c,
            rowScope.a(androidx.compose.foundation.layout.Y_2.e(modifier, 1f), 1f))

        // Third digit
        val thirdBoxModifier = rowScope.a(androidx.compose.foundation.layout.Y_2.u(modifier, fieldSize), 3f)
        val measurePolicy5: MeasurePolicy = androidx.compose.foundation.layout.p.e(topStart, false)
        val thirdBoxKeyHash = c.z()
        val thirdBoxLocalMap: CompositionLocalMap = c.o()
        val composedModifier5: Modifier = c.materialize(thirdBoxModifier)
        if (c.F() == null) {
            invalidApplier()
            throw NullPointerException()
        }
        c.x()
        if (c.n()) {
            c.I(nodeFactory)
        } else {
            c.p()
        }
        Z.e.M(c, measurePolicy5, setMeasurePolicy)
        Z.e.M(c, thirdBoxLocalMap, setLocalMap)
        if (c.n() || c.g() != thirdBoxKeyHash) {
            c.updateRememberedValue(thirdBoxKeyHash); c.apply(thirdBoxKeyHash, setKeyHash)
        }
        Z.e.M(c, composedModifier5, setModifier)
        val value3 = text3.value as String
        val typography4 = androidx.compose.ui.text.J_2((c.E(colorSchemeLocal) as androidx.compose.material3.d0_2).o,
            t3.c_2.t(36), digitWeight, null, null, 0L, 3, 0L, null, null, 0, 16744440)
        val keyboardOptions3 = KeyboardSettings(3, 6, 115)
        c.H(5004770)
        var thirdNextAction = c.g()
        if (thirdNextAction === empty) {
            thirdNextAction = FocusCallbacks(fourthFocusRequester, 18)
            c.w(thirdNextAction)
        }
        val thirdNext = thirdNextAction as Function1<Any?, Any?>
        c.v()
        val keyboardActions3 = KeyboardHandlers(null, thirdNext, null, 59)
        val thirdFocusModifier = androidx.compose.ui.focus.a_2.a(modifier, thirdFocusRequester)
        c.H(-1633490746)
        var thirdKeyAction = c.g()
        if (thirdKeyAction === empty) {
            thirdKeyAction = KeyClearHandler(secondFocusRequester, text2, 1)
            c.w(thirdKeyAction)
        }
        val thirdKeyHandler = thirdKeyAction as Function1<Any?, Any?>
        c.v()
        val thirdFieldModifier = androidx.compose.ui.input.key.a_2.a(thirdFocusModifier, thirdKeyHandler)
        c.H(-1224400529)
        var thirdChange = c.g()
        if (thirdChange === empty) {
            // For the third field the order is text3, then text1, text2 and text4, with index 2
            // and fourthFocusRequester as the next handle.
            thirdChange = PinDigitListener(fourthFocusRequester, text3, text1, text2, text4, validState, 2)
            c.w(thirdChange)
        }
        val onThirdChange = thirdChange as Function1<Any?, Any?>
        c.v()
        C5_2.a(value3, onThirdChange, thirdFieldModifier, false, false, typography4, null, null, null, null, false, null,
            keyboardOptions3, keyboardActions3, true, 1, 0, null, null, c, 48, 113246208, 7897048)
        c.D()
        androidx.compose.foundation.layout.b_2.b(c,
            rowScope.a(androidx.compose.foundation.layout.Y_2.e(modifier, 1f), 1f))

        // Fourth digit, submits the code
        val fourthBoxModifier = rowScope.a(androidx.compose.foundation.layout.Y_2.u(modifier, fieldSize), 3f)
        val measurePolicy6: MeasurePolicy = androidx.compose.foundation.layout.p.e(topStart, false)
        val fourthBoxKeyHash = c.z()
        val fourthBoxLocalMap: CompositionLocalMap = c.o()
        val composedModifier6: Modifier = c.materialize(fourthBoxModifier)
        if (c.F() == null) {
            invalidApplier()
            throw NullPointerException()
        }
        c.x()
        if (c.n()) {
            c.I(nodeFactory)
        } else {
            c.p()
        }
        Z.e.M(c, measurePolicy6, setMeasurePolicy)
        Z.e.M(c, fourthBoxLocalMap, setLocalMap)
        if (c.n() || c.g() != fourthBoxKeyHash) {
            c.updateRememberedValue(fourthBoxKeyHash); c.apply(fourthBoxKeyHash, setKeyHash)
        }
        Z.e.M(c, composedModifier6, setModifier)
        val value4 = text4.value as String
        val typography5 = androidx.compose.ui.text.J_2((c.E(colorSchemeLocal) as androidx.compose.material3.d0_2).o,
            t3.c_2.t(36), digitWeight, null, null, 0L, 3, 0L, null, null, 0, 16744440)
        val keyboardOptions4 = KeyboardSettings(3, 7, 115)
        c.H(1849434622)
        var doneAction = c.g()
        if (doneAction === empty) {
            // onDone comes from LambdaDispatcher(10) and, like the background handler, receives no
            // state from this class.
            doneAction = LambdaDispatcher(10)
            c.w(doneAction)
        }
        val onDone = doneAction as Function1<Any?, Any?>
        c.v()
        val keyboardActions4 = KeyboardHandlers(onDone, null, null, 62)
        val fourthFocusModifier = androidx.compose.ui.focus.a_2.a(modifier, fourthFocusRequester)
        c.H(-1633490746)
        var fourthKeyAction = c.g()
        if (fourthKeyAction === empty) {
            fourthKeyAction = KeyClearHandler(thirdFocusRequester, text3, 2)
            c.w(fourthKeyAction)
        }
        val fourthKeyHandler = fourthKeyAction as Function1<Any?, Any?>
        c.v()
        val fourthFieldModifier = androidx.compose.ui.input.key.a_2.a(fourthFocusModifier, fourthKeyHandler)
        c.H(-1224400529)
        // c.G is called on all four values before g(). Using `or` rather than `||` means every G
        // call runs even after an earlier one returns true.
        val inputsChanged = c.G(codeErrorState) or c.G(code) or c.G(onSubmit) or c.G(onResend)
        var lastChange = c.g()
        // ProjectQuery is rebuilt whenever any G check is true or nothing is stored yet. A changed
        // codeErrorState, code, onSubmit or onResend therefore yields a new listener. The text
        // states and validState are passed too but are not among the checked values.
        if (inputsChanged || lastChange === empty) {
            lastChange = ProjectQuery(
                codeErrorState,
                code,
                onSubmit,
                onResend,
                text4,
                text1,
                text2,
                text3,
                validState,
            )
            c.w(lastChange)
        }
        val onLastChange = lastChange as Function1<Any?, Any?>
        c.v()
        C5_2.a(value4, onLastChange, fourthFieldModifier, false, false, typography5, null, null, null, null, false, null,
            keyboardOptions4, keyboardActions4, true, 1, 0, null, null, c, 0, 113246208, 7897048)
        // The first D() ends the fourth digit box and the second ends the row of fields.
        c.D()
        c.D()

        // Button row
        val buttonRowTop = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.Y_2.e(modifier, 1f),
            0f, padding, 0f, 0f, 13)
        // buttonPadding 24f is used twice: once in buttonRowModifier and once in buttonModifier.
        val buttonPadding = 24f
        val buttonRowModifier = androidx.compose.foundation.layout.b_2.p(buttonRowTop, 0f, 0f, buttonPadding, 0f, 11)
        val buttonRowPolicy = androidx.compose.foundation.layout.V_2.b(androidx.compose.foundation.layout.k_2.b,
            verticalAlignment, c, 6)
        val buttonRowKeyHash = c.z()
        val buttonRowLocalMap: CompositionLocalMap = c.o()
        val composedModifier7: Modifier = c.materialize(buttonRowModifier)
        if (c.F() == null) {
            invalidApplier()
            throw NullPointerException()
        }
        c.x()
        if (c.n()) {
            c.I(nodeFactory)
        } else {
            c.p()
        }
        Z.e.M(c, buttonRowPolicy, setMeasurePolicy)
        Z.e.M(c, buttonRowLocalMap, setLocalMap)
        if (c.n() || c.g() != buttonRowKeyHash) {
            c.updateRememberedValue(buttonRowKeyHash); c.apply(buttonRowKeyHash, setKeyHash)
        }
        Z.e.M(c, composedModifier7, setModifier)
        val buttonModifier = androidx.compose.foundation.layout.b_2.p(modifier, buttonPadding, 0f, 0f, 0f, 14)
        c.H(-1224400529)
        // These are the same four checks as for the fourth field. ConfirmAction also gets
        // validState and 0, but none of the digit text states.
        val confirmInputsChanged = c.G(codeErrorState) or c.G(code) or c.G(onSubmit) or c.G(onResend)
        var confirm = c.g()
        if (confirmInputsChanged || confirm === empty) {
            confirm = ConfirmAction(codeErrorState, code, onSubmit, onResend, validState, 0)
            c.w(confirm)
        }
        // ConfirmAction is cast to () -> Unit, unlike the other listeners here, which are cast to
        // Function1.
        val onConfirm = confirm as () -> Unit
        c.v()
        // The button's content is read from VerificationCodeSingletons.buttonContent rather than
        // built in invoke.
        k2_2.b(onConfirm, buttonModifier, false, null, null, null, null, VerificationCodeSingletons.buttonContent, c,
            805306416, 508)

        // These three D() calls end the button row, the column and the outer box. D() appears
        // eight times in invoke, one for each of the eight blocks started with x().
        c.D()
        c.D()
        c.D()
        return Unit
    }

}
