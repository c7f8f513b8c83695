/*
 * Renders the editing controls for one period inside a ColumnScope. It draws a title built from
 * model.period.label(), then three rows that pair a label with a k2_2.b control, then two rows
 * that pair a label with an r5_2.a switch, then a footer with a k2_2.f call and a row of two
 * k2_2.m buttons. The three MutableLongState holders and the two MutableState<Boolean> flags are
 * read here or passed into the row objects, and the same holder objects also go to the
 * AccountFormAction behind the second button. Seven layout blocks each open with composer.x() and
 * close with a matching composer.D(), and the footer block encloses the button row. Every handler
 * is created inside a composer.H(...)/composer.v() pair and is taken from composer.g() unless a
 * change check returns true or the stored value is Z.l_2.a.
 */
package app.sharing

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.o5_2
import androidx.compose.material3.p5_2
import androidx.compose.material3.q
import androidx.compose.material3.r5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.Modifier

import app.card.Match2
import app.card.SessionState
import app.match.ui.TextState
import app.ui.account.AccountFormAction

import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1
import kotlin.jvm.functions.Function2
import kotlin.jvm.functions.Function3

import nl.lanlano.whistle.R

/**
 * A Function3<ColumnScope, Composer, Int, Unit> that carries all its inputs as constructor
 * properties, none of them reassigned here. The three Long colors, isActive, isRunning and onClick
 * are used only to check and build the first button's StateCopyAction. Context reaches only the
 * two ToggleDescriptionLambda instances, and selectedIndex reaches only AccountFormAction.
 * SelectedState and pickerVisible are shared by all three TimerStateUpdater instances.
 */
class PeriodTemplateContent(
    val model: SessionState,
    val periodState: TextState,
    val controller: Match2,
    val periodEditor: TextState,
    val selectedState: MutableState<Any?>,
    val pickerVisible: MutableState<Any?>,
    val durationMinutes: MutableLongState,
    val pauseMinutes: MutableLongState,
    val warnMinutes: MutableLongState,
    val context: Context,
    val warnBeforeEnabled: MutableState<Boolean>,
    val warnAtEndEnabled: MutableState<Boolean>,
    val primaryColor: Long,
    val secondaryColor: Long,
    val disabledColor: Long,
    val isActive: Boolean,
    val isRunning: Boolean,
    val onClick: Function0<Unit>,
    val onSave: Function2<Any?, Any?, Any?>,
    val selectedIndex: MutableIntState
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Either takes the early branch or emits, in this fixed order, the title, the duration, pause,
     * warning-time, warn-before-end and warn-at-end rows, and the footer. The value n is read only
     * in the first test and is never forwarded: every child call gets literal integers.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(columnScope: ColumnScope, composer: Composer, n: Int) {
        // The mask 17 keeps bits 0 and 4, so the test holds only when bit 4 is set and bit 0 is
        // clear. With n = 16, 16 and 17 = 16, so composer.y() is consulted. With n = 17 (result
        // 17) or n = 0 (result 0), && skips composer.y() and the else branch runs.
        if ((n and 17) == 16 && composer.y()) {
            // In this branch composer.e() is the only call: no text, rows or handlers are
            // produced.
            composer.e()
        } else {
            // Title
            val titleArgs = arrayOfNulls<Any>(1)
            // The title string has one format argument, model.period.label(), placed in a
            // one-element array that u3.c_2.K receives with the title resource.
            titleArgs[0] = model.period.label()
            val title = u3.c_2.K(R.string.mobile_templates_periods_period_title, titleArgs, composer)
            // This value is read with composer.E and cast to d0_2, whose q field becomes J_2's
            // first argument for the title and four of the five labels. A value of any other type
            // throws ClassCastException. The duration label passes 0L there instead.
            val colorSchemeLocal: androidx.compose.runtime.ProvidableCompositionLocal<*> = androidx.compose.material3.f0_2.a
            val titleStyle = androidx.compose.ui.text.J_2(
                (composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).q,
                t3.c_2.t(22), V0.v_2.e0, null, null, 0L, 3, 0L, null, null, 0, 16744440
            )
            // Every modifier below starts from baseModifier, and both switches receive it bare
            // through Q0.l_2.a.
            val baseModifier = androidx.compose.ui.k_2.V
            val titleModifier: Modifier = androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f)
            // This 8f value is reused as the title's b_2.m argument, the second argument of b_2.o
            // in every label row, an offset in the footer, and the b_2.p offset of both buttons.
            // Only the footer's b_2.o call uses 16f instead.
            val padding = 8f
            G5_2.b(
                title, androidx.compose.foundation.layout.b_2.m(titleModifier, padding), 0L, 0L, null, null, null, 0L,
                null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532
            )

            // Duration row
            val durationModifier: Modifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f), padding, 0.0f, 2
            )
            // These two values are fetched once and reused by the V_2.b call of all five label
            // rows. The button row passes different k_2 and b_2 values.
            val verticalAlignment: androidx.compose.ui.e = androidx.compose.ui.b_2.k
            val rowArrangement: androidx.compose.foundation.layout.e = androidx.compose.foundation.layout.k_2.a
            val durationMeasurePolicy: androidx.compose.foundation.layout.W_2 =
                androidx.compose.foundation.layout.V_2.b(rowArrangement, verticalAlignment, composer, 48)
            // composer.z() is read before the block opens. It goes to x.a_2.p only when
            // composer.n() is true or composer.g() differs from it, and every later block repeats
            // this test.
            val durationKeyHash = composer.z()
            val durationLocals: CompositionLocalMap = composer.o()
            // The modifier is passed through l0.d.c before the block opens. Z.e.M later applies
            // the result under setModifier.
            val durationRowModifier: Modifier = l0.d.c(composer, durationModifier)
            val nodeFactory = K0.h.b
            // Each layout block requires composer.F() to be non-null. On null, Z.e.A() is called
            // and, if it returns, a NullPointerException ends invoke, so neither this block nor
            // any later one is emitted.
            if (composer.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            // Right after composer.x(), composer.n() decides between composer.I(nodeFactory) and
            // composer.p(). The nodeFactory is fetched once and shared by all seven blocks.
            composer.x()
            if (composer.n()) {
                composer.I(nodeFactory)
            } else {
                composer.p()
            }
            // The four K0.h setters are fetched once and reused. Every block applies them in the
            // same order: measure policy, locals, key hash only when the test below holds, then
            // modifier.
            val setMeasurePolicy = K0.h.e
            Z.e.M(composer, durationMeasurePolicy, setMeasurePolicy)
            val setLocalMap = K0.h.d
            Z.e.M(composer, durationLocals, setLocalMap)
            val setKeyHash = K0.h.f
            if (composer.n() || composer.g() != durationKeyHash) {
                x.a_2.p(durationKeyHash, composer, durationKeyHash, setKeyHash)
            }
            val setModifier = K0.h.c
            Z.e.M(composer, durationRowModifier, setModifier)
            // rowScope is taken once and its a(...) wraps each row label's full-width modifier
            // with 1.0f, including rows whose blocks are opened later.
            val rowScope = androidx.compose.foundation.layout.X_2.a
            val durationLabel = u3.c_2.J(R.string.mobile_templates_periods_period_duration, composer)
            // The duration label style differs from the other labels: 0L as its first argument and
            // 16777213 as its last, where the others end in 16777212. Its G5_2.b call also passes
            // 1572912 where the others pass 48.
            val durationStyle = androidx.compose.ui.text.J_2(
                0L, t3.c_2.t(18), null, null, null, 0L,
                0, 0L, null, null, 0, 16777213
            )
            G5_2.b(
                durationLabel, rowScope.a(androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f), 1.0f), 0L, 0L,
                null, null, null, 0L, null, 0L, 2, false, 0, 0, null, durationStyle, composer, 0, 1572912, 63484
            )
            // The same group key, -1224400529, wraps the handler of all three timer rows and both
            // footer buttons.
            composer.H(-1224400529)
            // The checks are joined with or rather than ||, so all three composer calls run on
            // every pass whatever the earlier results are.
            val durationChanged =
                composer.G(periodState) or composer.l(controller) or composer.G(periodEditor)
            var durationAction = composer.g()
            // emptyValue is read once and compared by identity (===) against the stored value in
            // all nine handler groups.
            val emptyValue: Any = Z.l_2.a
            // A new handler is built only when a check is true or only emptyValue is stored.
            // durationMinutes, selectedState and pickerVisible are not checked, so a different
            // holder object in one of them alone does not yield a new instance.
            if (durationChanged || durationAction === emptyValue) {
                // The three timer rows build this same type and differ only in their minutes
                // holder and last argument: 0 here, 1 for pause and 2 for the warning time.
                durationAction = TimerStateUpdater(
                    periodState, controller, periodEditor, selectedState, pickerVisible, durationMinutes, 0
                )
                composer.w(durationAction)
            }
            // The cast to Function0 assumes the stored value is the TimerStateUpdater from this
            // group. Any other stored type would throw ClassCastException.
            val onDurationClick = durationAction as Function0<Unit>
            composer.v()
            // The content is an h0.f_2.b lambda keyed 721656831 that wraps HistoryButtonLabel with
            // this row's holder and index 1. The pause and warning-time rows use their own keys
            // with indices 2 and 3.
            androidx.compose.material3.k2_2.b(
                onDurationClick, null, false, null, null, null, null,
                h0.f_2.b(721656831, HistoryButtonLabel(controller, durationMinutes, 1), composer),
                composer, 805306368, 510
            )
            // This matches the composer.x() of the duration row. Each label row closes before the
            // next one opens.
            composer.D()

            // Pause row
            val pauseModifier: Modifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f), padding, 0.0f, 2
            )
            // This follows the duration row's block sequence exactly, reusing nodeFactory,
            // rowArrangement, verticalAlignment and the K0.h setters. Only the modifier, measure
            // policy, key hash and locals are fresh.
            val pauseMeasurePolicy: androidx.compose.foundation.layout.W_2 =
                androidx.compose.foundation.layout.V_2.b(rowArrangement, verticalAlignment, composer, 48)
            val pauseKeyHash = composer.z()
            val pauseLocals: CompositionLocalMap = composer.o()
            val pauseRowModifier: Modifier = l0.d.c(composer, pauseModifier)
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
            Z.e.M(composer, pauseMeasurePolicy, setMeasurePolicy)
            Z.e.M(composer, pauseLocals, setLocalMap)
            if (composer.n() || composer.g() != pauseKeyHash) {
                x.a_2.p(pauseKeyHash, composer, pauseKeyHash, setKeyHash)
            }
            Z.e.M(composer, pauseRowModifier, setModifier)
            val pauseLabel = u3.c_2.J(R.string.mobile_templates_periods_period_pause, composer)
            val pauseStyle = androidx.compose.ui.text.J_2(
                (composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).q,
                t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            G5_2.b(
                pauseLabel, rowScope.a(androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f), 1.0f), 0L, 0L,
                null, null, null, 0L, null, 0L, 2, false, 0, 0, null, pauseStyle, composer, 0, 48, 63484
            )
            composer.H(-1224400529)
            val pauseChanged =
                composer.G(periodState) or composer.l(controller) or composer.G(periodEditor)
            var pauseAction = composer.g()
            // Same key and checks as the duration handler; pauseMinutes and index 1 are the only
            // differences.
            if (pauseChanged || pauseAction === emptyValue) {
                pauseAction = TimerStateUpdater(
                    periodState, controller, periodEditor, selectedState, pickerVisible, pauseMinutes, 1
                )
                composer.w(pauseAction)
            }
            val onPauseClick = pauseAction as Function0<Unit>
            composer.v()
            androidx.compose.material3.k2_2.b(
                onPauseClick, null, false, null, null, null, null,
                h0.f_2.b(713451766, HistoryButtonLabel(controller, pauseMinutes, 2), composer),
                composer, 805306368, 510
            )
            composer.D()

            // Warning time row
            val warnTimeModifier: Modifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f), padding, 0.0f, 2
            )
            val warnTimeMeasurePolicy: androidx.compose.foundation.layout.W_2 =
                androidx.compose.foundation.layout.V_2.b(rowArrangement, verticalAlignment, composer, 48)
            val warnTimeKeyHash = composer.z()
            val warnTimeLocals: CompositionLocalMap = composer.o()
            val warnTimeRowModifier: Modifier = l0.d.c(composer, warnTimeModifier)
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
            Z.e.M(composer, warnTimeMeasurePolicy, setMeasurePolicy)
            Z.e.M(composer, warnTimeLocals, setLocalMap)
            if (composer.n() || composer.g() != warnTimeKeyHash) {
                x.a_2.p(warnTimeKeyHash, composer, warnTimeKeyHash, setKeyHash)
            }
            Z.e.M(composer, warnTimeRowModifier, setModifier)
            val warnTimeLabel = u3.c_2.J(R.string.mobile_templates_periods_period_warntime, composer)
            val warnTimeStyle = androidx.compose.ui.text.J_2(
                (composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).q,
                t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            G5_2.b(
                warnTimeLabel, rowScope.a(androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f), 1.0f), 0L, 0L,
                null, null, null, 0L, null, 0L, 2, false, 0, 0, null, warnTimeStyle, composer, 0, 48, 63484
            )
            composer.H(-1224400529)
            val warnTimeChanged =
                composer.G(periodState) or composer.l(controller) or composer.G(periodEditor)
            var warnTimeAction = composer.g()
            if (warnTimeChanged || warnTimeAction === emptyValue) {
                // Same checks again, now with warnMinutes and index 2.
                warnTimeAction = TimerStateUpdater(
                    periodState, controller, periodEditor, selectedState, pickerVisible, warnMinutes, 2
                )
                composer.w(warnTimeAction)
            }
            val onWarnTimeClick = warnTimeAction as Function0<Unit>
            composer.v()
            androidx.compose.material3.k2_2.b(
                onWarnTimeClick, null, false, null, null, null, null,
                h0.f_2.b(-555218313, HistoryButtonLabel(controller, warnMinutes, 3), composer),
                composer, 805306368, 510
            )
            composer.D()

            // Warn before end row
            val warnBeforeRowModifier: Modifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f), padding, 0.0f, 2
            )
            // The two switch rows open their blocks exactly as the timer rows do, but they end in
            // r5_2.a instead of k2_2.b.
            val warnBeforeMeasurePolicy: androidx.compose.foundation.layout.W_2 =
                androidx.compose.foundation.layout.V_2.b(rowArrangement, verticalAlignment, composer, 48)
            val warnBeforeKeyHash = composer.z()
            val warnBeforeLocals: CompositionLocalMap = composer.o()
            val warnBeforeLayoutModifier: Modifier = l0.d.c(composer, warnBeforeRowModifier)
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
            Z.e.M(composer, warnBeforeMeasurePolicy, setMeasurePolicy)
            Z.e.M(composer, warnBeforeLocals, setLocalMap)
            if (composer.n() || composer.g() != warnBeforeKeyHash) {
                x.a_2.p(warnBeforeKeyHash, composer, warnBeforeKeyHash, setKeyHash)
            }
            Z.e.M(composer, warnBeforeLayoutModifier, setModifier)
            val warnBeforeLabel = u3.c_2.J(R.string.mobile_templates_periods_period_warnbeforeend, composer)
            val warnBeforeStyle = androidx.compose.ui.text.J_2(
                (composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).q,
                t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            G5_2.b(
                warnBeforeLabel, rowScope.a(androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f), 1.0f), 0L, 0L,
                null, null, null, 0L, null, 0L, 2, false, 0, 0, null, warnBeforeStyle, composer, 0, 48, 63484
            )
            // The description lambda has its own group keyed -1633490746 and is rebuilt only when
            // composer.l(context) is true or emptyValue is stored. warnBeforeEnabled is not
            // checked.
            composer.H(-1633490746)
            val contextChanged = composer.l(context)
            var warnBeforeSemantics = composer.g()
            if (contextChanged || warnBeforeSemantics === emptyValue) {
                // The two switch rows build this type with their own flag holder and last
                // argument: 1 here and 2 in the warn-at-end row.
                warnBeforeSemantics = ToggleDescriptionLambda(context, warnBeforeEnabled, 1)
                composer.w(warnBeforeSemantics)
            }
            val warnBeforeSemanticsBlock = warnBeforeSemantics as Function1<Any?, Unit>
            composer.v()
            // The switch's modifier is baseModifier wrapped with false and the lambda above.
            // Unlike the label beside it, it has no width modifier.
            val warnBeforeSwitchModifier: Modifier = Q0.l_2.a(baseModifier, false, warnBeforeSemanticsBlock)
            // The checked value and the thumb both read warnBeforeEnabled.value in the same pass.
            // True gives checked plus warnBeforeEndIcon; false gives unchecked with a null thumb.
            val warnBeforeChecked: Boolean = warnBeforeEnabled.value
            // p5_2.a(composer) is called anew for each switch; none of the constructor colors
            // reach the switches.
            val warnBeforeColors: o5_2 = p5_2.a(composer)
            val warnBeforeThumb: h0.a_2? =
                if (warnBeforeEnabled.value) ComposableLambdasAlt.warnBeforeEndIcon else null
            // The toggle handler group, keyed -1746271574, is rebuilt when composer.l(model) or
            // composer.l(controller) is true. ToggleFlagAction gets index 0 here and 1 in the
            // warn-at-end row.
            composer.H(-1746271574)
            val warnBeforeToggleChanged = composer.l(model) or composer.l(controller)
            var warnBeforeToggle = composer.g()
            if (warnBeforeToggleChanged || warnBeforeToggle === emptyValue) {
                warnBeforeToggle = ToggleFlagAction(model, controller, warnBeforeEnabled, 0)
                composer.w(warnBeforeToggle)
            }
            val onWarnBeforeChange = warnBeforeToggle as Function1<Any?, Unit>
            composer.v()
            // The switch reads its checked value from warnBeforeEnabled, and its handler holds
            // that same object. Anything the handler writes there is what the next invoke reads.
            r5_2.a(
                warnBeforeChecked, onWarnBeforeChange, warnBeforeSwitchModifier, warnBeforeThumb, false,
                warnBeforeColors, composer, 0, 80
            )
            composer.D()

            // Warn at end row
            val warnAtEndRowModifier: Modifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f), padding, 0.0f, 2
            )
            val warnAtEndMeasurePolicy: androidx.compose.foundation.layout.W_2 =
                androidx.compose.foundation.layout.V_2.b(rowArrangement, verticalAlignment, composer, 48)
            // This row mirrors the warn-before row using warnAtEndEnabled, description index 2,
            // toggle index 1 and warnAtEndIcon as the thumb.
            val warnAtEndKeyHash = composer.z()
            val warnAtEndLocals: CompositionLocalMap = composer.o()
            val warnAtEndLayoutModifier: Modifier = l0.d.c(composer, warnAtEndRowModifier)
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
            Z.e.M(composer, warnAtEndMeasurePolicy, setMeasurePolicy)
            Z.e.M(composer, warnAtEndLocals, setLocalMap)
            if (composer.n() || composer.g() != warnAtEndKeyHash) {
                x.a_2.p(warnAtEndKeyHash, composer, warnAtEndKeyHash, setKeyHash)
            }
            Z.e.M(composer, warnAtEndLayoutModifier, setModifier)
            val warnAtEndLabel = u3.c_2.J(R.string.mobile_templates_periods_period_warnatend, composer)
            val warnAtEndStyle = androidx.compose.ui.text.J_2(
                (composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).q,
                t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            G5_2.b(
                warnAtEndLabel, rowScope.a(androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f), 1.0f), 0L, 0L,
                null, null, null, 0L, null, 0L, 2, false, 0, 0, null, warnAtEndStyle, composer, 0, 48, 63484
            )
            composer.H(-1633490746)
            // This repeats composer.l(context) inside this row's own group, so each switch's
            // lambda is checked separately.
            val contextChangedAgain = composer.l(context)
            var warnAtEndSemantics = composer.g()
            if (contextChangedAgain || warnAtEndSemantics === emptyValue) {
                warnAtEndSemantics = ToggleDescriptionLambda(context, warnAtEndEnabled, 2)
                composer.w(warnAtEndSemantics)
            }
            val warnAtEndSemanticsBlock = warnAtEndSemantics as Function1<Any?, Unit>
            composer.v()
            val warnAtEndSwitchModifier: Modifier = Q0.l_2.a(baseModifier, false, warnAtEndSemanticsBlock)
            val warnAtEndChecked: Boolean = warnAtEndEnabled.value
            val warnAtEndColors: o5_2 = p5_2.a(composer)
            // When warnAtEndEnabled.value is false, the thumb is null even though the switch is
            // still drawn.
            val warnAtEndThumb: h0.a_2? =
                if (warnAtEndEnabled.value) ComposableLambdasAlt.warnAtEndIcon else null
            composer.H(-1746271574)
            val warnAtEndToggleChanged = composer.l(model) or composer.l(controller)
            var warnAtEndToggle = composer.g()
            if (warnAtEndToggleChanged || warnAtEndToggle === emptyValue) {
                warnAtEndToggle = ToggleFlagAction(model, controller, warnAtEndEnabled, 1)
                composer.w(warnAtEndToggle)
            }
            val onWarnAtEndChange = warnAtEndToggle as Function1<Any?, Unit>
            composer.v()
            r5_2.a(
                warnAtEndChecked, onWarnAtEndChange, warnAtEndSwitchModifier, warnAtEndThumb, false,
                warnAtEndColors, composer, 0, 80
            )
            composer.D()

            // Divider and action buttons
            val footerModifier: Modifier = androidx.compose.foundation.layout.b_2.p(
                androidx.compose.foundation.layout.b_2.o(
                    androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f), 16f, 0.0f, 2
                ), 0.0f, padding, 0.0f, 0.0f, 13
            )
            // The footer is laid out by u_2.a with k_2.c and b_2.m, giving a w_2 policy instead of
            // the rows' W_2. Its block stays open until the final composer.D(), so both the k2_2.f
            // call and the button row sit inside it.
            val footerMeasurePolicy: androidx.compose.foundation.layout.w_2 =
                androidx.compose.foundation.layout.u_2.a(
                    androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.b_2.m, composer, 0
                )
            val footerKeyHash = composer.z()
            val footerLocals: CompositionLocalMap = composer.o()
            val footerLayoutModifier: Modifier = l0.d.c(composer, footerModifier)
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
            Z.e.M(composer, footerMeasurePolicy, setMeasurePolicy)
            Z.e.M(composer, footerLocals, setLocalMap)
            if (composer.n() || composer.g() != footerKeyHash) {
                x.a_2.p(footerKeyHash, composer, footerKeyHash, setKeyHash)
            }
            Z.e.M(composer, footerLayoutModifier, setModifier)
            // k2_2.f gets null, 0.0f and 0L and is emitted first inside the footer, above the
            // buttons.
            androidx.compose.material3.k2_2.f(null, 0.0f, 0L, composer, 0, 7)
            val buttonRowModifier: Modifier = androidx.compose.foundation.layout.Y_2.e(baseModifier, 1.0f)
            // The button row passes k_2.b, b_2.j and 6 to V_2.b, unlike the label rows, which
            // reuse rowArrangement and verticalAlignment with 48.
            val buttonRowMeasurePolicy: androidx.compose.foundation.layout.W_2 =
                androidx.compose.foundation.layout.V_2.b(
                    androidx.compose.foundation.layout.k_2.b, androidx.compose.ui.b_2.j, composer, 6
                )
            val buttonRowKeyHash = composer.z()
            val buttonRowLocals: CompositionLocalMap = composer.o()
            val buttonRowLayoutModifier: Modifier = l0.d.c(composer, buttonRowModifier)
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
            Z.e.M(composer, buttonRowMeasurePolicy, setMeasurePolicy)
            Z.e.M(composer, buttonRowLocals, setLocalMap)
            if (composer.n() || composer.g() != buttonRowKeyHash) {
                x.a_2.p(buttonRowKeyHash, composer, buttonRowKeyHash, setKeyHash)
            }
            Z.e.M(composer, buttonRowLayoutModifier, setModifier)
            // Both buttons use b_2.p(baseModifier, 0, 0, padding, 0, 11) with no width modifier.
            val firstButtonModifier: Modifier =
                androidx.compose.foundation.layout.b_2.p(baseModifier, 0.0f, 0.0f, padding, 0.0f, 11)
            composer.H(-1224400529)
            // All seven values passed to StateCopyAction are checked, so a change in model, any
            // color, isActive, isRunning or onClick produces a new handler.
            val copyChanged = composer.l(model) or composer.changed(primaryColor) or composer.changed(secondaryColor) or
                composer.changed(disabledColor) or composer.changed(isActive) or composer.changed(isRunning) or composer.G(onClick)
            var copyAction = composer.g()
            if (copyChanged || copyAction === emptyValue) {
                copyAction = StateCopyAction(
                    model, primaryColor, secondaryColor, disabledColor, isActive, isRunning, onClick
                )
                composer.w(copyAction)
            }
            val onFirstButtonClick = copyAction as Function0<Unit>
            composer.v()
            // The first button's label is the fixed ComposableLambdasAlt.firstActionLabel; no
            // constructor value changes it.
            androidx.compose.material3.k2_2.m(
                onFirstButtonClick, firstButtonModifier, false, null, null, null,
                ComposableLambdasAlt.firstActionLabel, composer, 805306416, 508
            )
            val secondButtonModifier: Modifier =
                androidx.compose.foundation.layout.b_2.p(baseModifier, 0.0f, 0.0f, padding, 0.0f, 11)
            composer.H(-1224400529)
            // Only model and onSave are checked. The five state holders and selectedIndex go into
            // AccountFormAction uncompared, so a new instance comes only from a change to model or
            // onSave, or from a stored emptyValue.
            val saveChanged = composer.l(model) or composer.G(onSave)
            var saveAction = composer.g()
            if (saveChanged || saveAction === emptyValue) {
                saveAction = AccountFormAction(
                    model, onSave, durationMinutes, pauseMinutes, warnMinutes,
                    warnBeforeEnabled, warnAtEndEnabled, selectedIndex
                )
                composer.w(saveAction)
            }
            val onSecondButtonClick = saveAction as Function0<Unit>
            composer.v()
            // The second button's label is the fixed ComposableLambdasAlt.secondActionLabel, and
            // it is built the same way as the first button.
            androidx.compose.material3.k2_2.m(
                onSecondButtonClick, secondButtonModifier, false, null, null, null,
                ComposableLambdasAlt.secondActionLabel, composer, 805306416, 508
            )
            // The first of these closes the button row and the second closes the footer. That
            // brings the composer.D() calls to seven, matching the seven composer.x() calls.
            composer.D()
            composer.D()
        }
    }
}
