/*
 * Builds a card-type editor form inside a column when invoked with a Composer: a tappable colour
 * row, a text field for penaltyText, a time penalty row, and a footer with two buttons. Its state
 * lives in the MutableState and DialogState objects passed to the constructor. The form reads them
 * for display, and the handlers it builds (CardColorCycler, TextChangeHandler,
 * PenaltyPickerAction, CardTypeButtonAction, ComposeAction) receive the same objects. Each handler
 * is cached between passes and rebuilt only when one of its key checks reports a change. Node
 * blocks are nested, and their openings and composer.D() calls must stay in matching order.
 */
package app.sharing

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.C5_2
import androidx.compose.material3.G5_2
import androidx.compose.material3.o
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.card.CardTypeDraft
import app.card.Match2
import app.match.ui.DialogState
import app.match.ui.IconSlotContent
import app.ui.account.ComposeAction
import app.ui.account.PenaltyPickerAction
import nl.lanlano.whistle.R

/**
 * Function object used where a (ColumnScope, Composer, Int) -> Unit content lambda is expected.
 * acquireTemplateLock is only used as a key and passed on to ComposeAction, and context is only
 * used as a key and passed on to CardColorCycler.
 */
class CardTypeEditorContent(
    val context: Context,
    val template: Match2,
    val cardTypeName: String,
    val colorIndex: MutableIntState,
    val selectedColor: MutableState<androidx.compose.ui.graphics.Color>,
    val colorLabel: MutableState<String>,
    val colorDescription: MutableState<String>,
    val penaltyText: MutableState<String>,
    val penaltyEnabled: MutableState<Boolean>,
    val cardTypeModel: CardTypeDraft,
    val choosePenaltyType: DialogState,
    val updatePenaltyDefault: DialogState,
    val penaltyTime: MutableState<String>,
    val penaltyUnit: MutableState<String>,
    val penaltyMillis: MutableLongState,
    val timeLabel: String,
    val timeDescription: String,
    val timeLimit: Int,
    val timeDefault: Long,
    val updateTimeDefault: () -> Unit,
    val acquireTemplateLock: Function2<*, *, *>
) : (ColumnScope, Composer, Int) -> Unit {

    /**
     * The whole form is built only in the else branch; the other branch calls composer.e() and
     * emits nothing. The scope parameter is never read, and the inner rows use rowScope instead.
     */
    override fun invoke(scope: ColumnScope, composer: Composer, changed: Int) {
        if ((changed and 0x11) == 16 && composer.y()) {
            composer.e()
        } else {
            // Every modifier chain below starts again from baseModifier, so one element's
            // modifiers never carry over into a sibling's chain.
            val baseModifier = androidx.compose.ui.k_2.V
            val cardModifier = androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f)
            // Remembered click handler, rebuilt when the context changes
            composer.H(-1224400529)
            // context is the only key here. The states handed to CardColorCycler are not keys, so
            // a cached cycler keeps the state objects from the pass that built it.
            val contextChanged = composer.l(context)
            var cyclerValue = composer.g()
            // All five cached-handler blocks compare against this marker with ===. When
            // composer.g() returns it, or a key check is true, a new handler is built and passed
            // to composer.w.
            val empty = Z.l_2.a
            if (contextChanged || cyclerValue === empty) {
                val colorCycler = CardColorCycler(colorIndex, context, selectedColor, colorLabel, colorDescription)
                composer.w(colorCycler)
                cyclerValue = colorCycler
            }
            val onCardClick = cyclerValue as () -> Unit
            composer.v()
            // The click handler goes on the outer row's modifier. The outer row holds the text
            // column and also the reload icon.
            val clickableModifier = androidx.compose.foundation.a_2.f(cardModifier, false, null, onCardClick, 7)
            val centerVertically = androidx.compose.ui.b_2.k
            val rowArrangement = androidx.compose.foundation.layout.k_2.a
            // Clickable row: colour swatch and description, then the reload icon
            val rowPolicy = androidx.compose.foundation.layout.V_2.b(rowArrangement, centerVertically, composer, 48)
            // Each node block repeats one sequence: key hash, locals and node modifier; the F()
            // check; composer.x(); I(nodeFactory) when n() is true or p() otherwise; then the
            // setters for measure policy, locals, key hash and modifier, in that order. Any new
            // block must keep the same sequence.
            val rowKeyHash = composer.z()
            val rowLocals = composer.o()
            val rowModifier = l0.d.c(composer, clickableModifier)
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
            Z.e.M(composer, rowPolicy, setMeasurePolicy)
            val setLocals = K0.h.d
            Z.e.M(composer, rowLocals, setLocals)
            val setKeyHash = K0.h.f
            // The key-hash setter runs only when n() is true or when g() returns a value different
            // from rowKeyHash; otherwise it is skipped on this pass.
            if (composer.n() || composer.g() != rowKeyHash) {
                x.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = K0.h.c
            Z.e.M(composer, rowModifier, setModifier)
            // rowScope.a is applied with 1.0f to the text column and later to the penalty title,
            // both direct children of blocks built with the V_2.b policy.
            val rowScope = androidx.compose.foundation.layout.X_2.a
            val textColumnWidth = androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f)
            // wideSpacing (16f) and narrowSpacing (8f) are reused throughout the form; the swatch
            // uses its own 6f value.
            val wideSpacing = 16f
            val textColumnPadded = androidx.compose.foundation.layout.b_2.o(textColumnWidth, wideSpacing, 0.0f, 2)
            val narrowSpacing = 8f
            val textColumnModifier = rowScope.a(androidx.compose.foundation.layout.b_2.o(textColumnPadded, 0.0f, narrowSpacing, 1), 1.0f)
            val columnArrangement = androidx.compose.foundation.layout.k_2.c
            val startAlignment = androidx.compose.ui.b_2.m
            val textColumnPolicy = androidx.compose.foundation.layout.u_2.a(columnArrangement, startAlignment, composer, 0)
            val textColumnKeyHash = composer.z()
            val textColumnLocals = composer.o()
            val textColumnNodeModifier = l0.d.c(composer, textColumnModifier)
            if (composer.F() == null) {
                Z.e.A()
            }
            composer.x()
            if (composer.n()) {
                composer.I(nodeFactory)
            } else {
                composer.p()
            }
            Z.e.M(composer, textColumnPolicy, setMeasurePolicy)
            Z.e.M(composer, textColumnLocals, setLocals)
            if (composer.n() || composer.g() != textColumnKeyHash) {
                x.a_2.p(textColumnKeyHash, composer, textColumnKeyHash, setKeyHash)
            }
            Z.e.M(composer, textColumnNodeModifier, setModifier)
            val title = u3.c_2.J(R.string.mobile_templates_cardtypes_edit_cardtype_color, composer)
            val colorSchemeLocal = androidx.compose.material3.f0_2.a
            // The title colour comes from field o of the d0_2 object read through
            // colorSchemeLocal. The description uses the same colour source, but the field style
            // and the penalty title do not.
            val titleStyle = androidx.compose.ui.text.J_2((composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).o,
                t3.c_2.t(20), null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
            G5_2.b(title, androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 2,
                false, 0, 0, null, titleStyle, composer, 48, 48, 63484)
            val swatchRowWidth = androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f)
            val swatchRowPolicy = androidx.compose.foundation.layout.V_2.b(rowArrangement, centerVertically, composer, 48)
            val swatchRowKeyHash = composer.z()
            val swatchRowLocals = composer.o()
            val swatchRowModifier = l0.d.c(composer, swatchRowWidth)
            if (composer.F() == null) {
                Z.e.A()
            }
            composer.x()
            if (composer.n()) {
                composer.I(nodeFactory)
            } else {
                composer.p()
            }
            Z.e.M(composer, swatchRowPolicy, setMeasurePolicy)
            Z.e.M(composer, swatchRowLocals, setLocals)
            if (composer.n() || composer.g() != swatchRowKeyHash) {
                x.a_2.p(swatchRowKeyHash, composer, swatchRowKeyHash, setKeyHash)
            }
            Z.e.M(composer, swatchRowModifier, setModifier)
            // W5.l_2.v(composer) chooses between two swatch modifiers. Both start from
            // baseModifier with L.e.a. The false branch adds an a_2.a call with s0.t_2.c and
            // s0.I_2.a_3 before the 6f step.
            val swatchModifier = if (W5.l_2.v(composer)) androidx.compose.foundation.layout.b_2.m(t3.c_2.i(baseModifier, L.e.a), 6f)
            else androidx.compose.foundation.layout.b_2.m(androidx.compose.foundation.a_2.a(t3.c_2.i(baseModifier, L.e.a),
                s0.t_2.c, s0.I_2.a_3), 6f)
            val boxPolicy = androidx.compose.foundation.layout.p.e(androidx.compose.ui.b_2.a, false)
            val boxKeyHash = composer.z()
            val boxLocals = composer.o()
            val boxModifier = l0.d.c(composer, swatchModifier)
            if (composer.F() == null) {
                Z.e.A()
            }
            composer.x()
            if (composer.n()) {
                composer.I(nodeFactory)
            } else {
                composer.p()
            }
            Z.e.M(composer, boxPolicy, setMeasurePolicy)
            Z.e.M(composer, boxLocals, setLocals)
            if (composer.n() || composer.g() != boxKeyHash) {
                x.a_2.p(boxKeyHash, composer, boxKeyHash, setKeyHash)
            }
            Z.e.M(composer, boxModifier, setModifier)
            androidx.compose.material3.a2_2.a(t3.c_2.C(R.drawable.ic_card, 6, composer),
                colorLabel.value, null, selectedColor.value.value.toLong(), composer, 0, 4)
            // The D calls here follow the nesting from the innermost block outwards: this one
            // matches the box, the next two the swatch row and the text column, and the one after
            // the reload icon the outer row.
            composer.D()
            // colorDescription is read on each pass, like the label and colour above, and it sits
            // after the swatch box in the same row.
            val description = colorDescription.value
            val descriptionStyle = androidx.compose.ui.text.J_2((composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).o,
                t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
            G5_2.b(description,
                androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f), narrowSpacing,
                    0.0f, 2), 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 0, 0, null, descriptionStyle, composer, 48, 48,
                63484)
            composer.D()
            composer.D()
            // The reload icon is emitted after the text column's blocks end, so it is a sibling of
            // the text column inside the outer row. Its trailing padding reuses wideSpacing.
            androidx.compose.material3.a2_2.a(t3.c_2.C(R.drawable.ic_reload, 6, composer),
                u3.c_2.J(R.string.mobile_templates_cardtypes_edit_cardtype_color_icon_desc, composer),
                androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.b_2.p(baseModifier, 0.0f, 0.0f,
                    wideSpacing, 0.0f, 11), 0.0f, narrowSpacing, 1).then(androidx.compose.foundation.layout.Y_2.b), 0L, composer, 384, 8)
            composer.D()
            // Text field, with a remembered change handler keyed on the template and card type name
            val penaltyTextValue = penaltyText.value
            val fieldStyle = androidx.compose.ui.text.J_2(0L, t3.c_2.t(20), V0.v_2.b0, null, null,
                0L, 0, 0L, null, null, 0, 16777209)
            // penaltyEnabled is used in three places: this flag for the field, IconSlotContent,
            // and the second button, which is enabled only while the flag is false.
            // TextChangeHandler receives the same state object.
            val fieldError = penaltyEnabled.value
            val fieldModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f), wideSpacing, 0.0f, 2), 0.0f, narrowSpacing, 1)
            composer.H(-1224400529)
            val templateChanged = composer.l(template)
            // Kotlin's or on Booleans evaluates both sides, so every key check runs on each pass
            // even when an earlier one is already true. With short-circuiting, the number of
            // checks would vary between passes. penaltyEnabled and penaltyText are not keys.
            val nameChanged = templateChanged or composer.G(cardTypeName)
            var textChangeValue = composer.g()
            if (nameChanged || textChangeValue === empty) {
                val textChangeHandler = TextChangeHandler(template, penaltyEnabled, cardTypeName, penaltyText, 0)
                composer.w(textChangeHandler)
                textChangeValue = textChangeHandler
            }
            val onValueChange = textChangeValue as (String) -> Unit
            composer.v()
            val labelSlot = CardTypeEditorSlots.fieldLabel
            val placeholderSlot = CardTypeEditorSlots.fieldPlaceholder
            val iconSlot = h0.f_2.b(-1314725011, IconSlotContent(penaltyEnabled, 14), composer)
            // The field shows penaltyTextValue and sends edits to the cached onValueChange.
            // labelSlot and placeholderSlot are shared objects from CardTypeEditorSlots rather
            // than being built on each pass.
            C5_2.a(penaltyTextValue, onValueChange, fieldModifier, false, false, fieldStyle, labelSlot, placeholderSlot, iconSlot, null,
                fieldError, null, null, null, true, 1, 0, null, null, composer, 819659136, 113246208, 7986456)
            // Time penalty row
            val penaltyRowModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f), wideSpacing, 0.0f, 2), 0.0f, narrowSpacing, 1)
            val penaltyRowPolicy = androidx.compose.foundation.layout.V_2.b(rowArrangement, centerVertically, composer, 48)
            val penaltyRowKeyHash = composer.z()
            val penaltyRowLocals = composer.o()
            val penaltyRowNodeModifier = l0.d.c(composer, penaltyRowModifier)
            if (composer.F() == null) {
                Z.e.A()
            }
            composer.x()
            if (composer.n()) {
                composer.I(nodeFactory)
            } else {
                composer.p()
            }
            Z.e.M(composer, penaltyRowPolicy, setMeasurePolicy)
            Z.e.M(composer, penaltyRowLocals, setLocals)
            if (composer.n() || composer.g() != penaltyRowKeyHash) {
                x.a_2.p(penaltyRowKeyHash, composer, penaltyRowKeyHash, setKeyHash)
            }
            Z.e.M(composer, penaltyRowNodeModifier, setModifier)
            val penaltyTitle = u3.c_2.J(R.string.mobile_templates_cardtypes_time_penalty, composer)
            val penaltyTitleStyle = androidx.compose.ui.text.J_2(0L, t3.c_2.t(20), null, null, null, 0L,
                0, 0L, null, null, 0, 16777213)
            G5_2.b(penaltyTitle, rowScope.a(androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f), 1.0f), 0L, 0L, null, null, null, 0L,
                null, 0L, 2, false, 1, 0, null, penaltyTitleStyle, composer, 0, 1575984, 55292)
            composer.H(-1224400529)
            val modelChanged = composer.l(cardTypeModel)
            // The keys are cardTypeModel, choosePenaltyType, template and updatePenaltyDefault.
            // penaltyTime, penaltyUnit and penaltyMillis go into PenaltyPickerAction without being
            // keys.
            val chooseChanged = modelChanged or composer.G(choosePenaltyType)
            val templateChangedAgain = chooseChanged or composer.l(template)
            val penaltyKeysChanged = templateChangedAgain or composer.G(updatePenaltyDefault)
            var pickerValue = composer.g()
            if (penaltyKeysChanged || pickerValue === empty) {
                pickerValue = PenaltyPickerAction(cardTypeModel, choosePenaltyType, template, updatePenaltyDefault, penaltyTime, penaltyUnit,
                    penaltyMillis)
                composer.w(pickerValue)
            }
            val onPickPenalty = pickerValue as () -> Unit
            composer.v()
            androidx.compose.material3.k2_2.b(onPickPenalty, null, false, null, null, null, null,
                h0.f_2.b(-1231994817, TextSlotContent(template, penaltyMillis, 0), composer), composer, 805306368, 510)
            // This matches the penalty row's opening, so the footer that follows is a new block
            // and not part of that row.
            composer.D()
            // Divider and the two buttons, aligned at the end
            val footerModifier = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f), wideSpacing, 0.0f, 2), 0.0f, narrowSpacing, 0.0f, 0.0f, 13)
            val footerPolicy = androidx.compose.foundation.layout.u_2.a(columnArrangement, startAlignment, composer, 0)
            val footerKeyHash = composer.z()
            val footerLocals = composer.o()
            val footerNodeModifier = l0.d.c(composer, footerModifier)
            if (composer.F() == null) {
                Z.e.A()
            }
            composer.x()
            if (composer.n()) {
                composer.I(nodeFactory)
            } else {
                composer.p()
            }
            Z.e.M(composer, footerPolicy, setMeasurePolicy)
            Z.e.M(composer, footerLocals, setLocals)
            if (composer.n() || composer.g() != footerKeyHash) {
                x.a_2.p(footerKeyHash, composer, footerKeyHash, setKeyHash)
            }
            Z.e.M(composer, footerNodeModifier, setModifier)
            androidx.compose.material3.k2_2.f(null, 0.0f, 0L, composer, 0, 7)
            val buttonRowWidth = androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f)
            val buttonRowPolicy = androidx.compose.foundation.layout.V_2.b(androidx.compose.foundation.layout.k_2.b,
                androidx.compose.ui.b_2.j, composer, 6)
            val buttonRowKeyHash = composer.z()
            val buttonRowLocals = composer.o()
            val buttonRowModifier = l0.d.c(composer, buttonRowWidth)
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
            Z.e.M(composer, buttonRowModifier, setModifier)
            val firstButtonModifier = androidx.compose.foundation.layout.b_2.p(baseModifier, 0.0f, 0.0f, narrowSpacing, 0.0f, 11)
            composer.H(-1224400529)
            val simpleChanged = composer.l(cardTypeModel)
            val simpleTypeChanged = simpleChanged or composer.G(cardTypeName)
            val timeLabelChanged = simpleTypeChanged or composer.G(timeLabel)
            val timeDescChanged = timeLabelChanged or composer.G(timeDescription)
            // timeLimit and timeDefault are primitives and go through composer.changed, while the
            // other keys use composer.l or composer.G. There are seven keys in all, and each one
            // is evaluated because of the non-short-circuit or.
            val limitChanged = timeDescChanged or composer.changed(timeLimit)
            val timeDefChanged = limitChanged or composer.changed(timeDefault)
            val updateTimeChanged = timeDefChanged or composer.G(updateTimeDefault)
            var firstClickValue = composer.g()
            if (updateTimeChanged || firstClickValue === empty) {
                // CardTypeButtonAction receives exactly the seven key values, so each of its
                // inputs is covered by a check above.
                firstClickValue = CardTypeButtonAction(cardTypeModel, cardTypeName, timeLabel, timeDescription, timeLimit, timeDefault,
                    updateTimeDefault)
                composer.w(firstClickValue)
            }
            val onFirstButton = firstClickValue as () -> Unit
            composer.v()
            androidx.compose.material3.k2_2.m(onFirstButton, firstButtonModifier, false, null, null, null,
                CardTypeEditorSlots.firstButtonContent, composer, 805306416, 508)
            val secondButtonModifier = androidx.compose.foundation.layout.b_2.p(baseModifier, 0.0f, 0.0f, narrowSpacing, 0.0f, 11)
            // When penaltyEnabled is true, ComposeAction is still built and cached, but false is
            // passed as secondButtonEnabled.
            val secondButtonEnabled = !penaltyEnabled.value
            composer.H(-1224400529)
            val secondModelChanged = composer.l(cardTypeModel)
            // The keys are cardTypeModel, acquireTemplateLock and cardTypeName. penaltyText,
            // colorIndex and penaltyMillis are passed to ComposeAction as state objects, not
            // checked as keys.
            val secondKeysChanged = secondModelChanged or composer.G(acquireTemplateLock) or composer.G(cardTypeName)
            var secondClickValue = composer.g()
            if (secondKeysChanged || secondClickValue === empty) {
                secondClickValue = ComposeAction(cardTypeModel, acquireTemplateLock, cardTypeName, penaltyText, colorIndex, penaltyMillis, 9)
                composer.w(secondClickValue)
            }
            val onSecondButton = secondClickValue as () -> Unit
            composer.v()
            androidx.compose.material3.k2_2.m(onSecondButton, secondButtonModifier, secondButtonEnabled, null, null, null,
                CardTypeEditorSlots.secondButtonContent, composer, 805306416, 504)
            // These two D calls match the button row and then the footer, the last blocks still
            // open in the else branch.
            composer.D()
            composer.D()
        }
    }
}
