/*
 * Composes a payment-options panel: a rounded, coloured column holding a title row, then an input
 * section laid out as a column in portrait or a row otherwise, and finally a row with two buttons.
 * The input section calls FieldValidators.inputFields unless isBusy is set. When showSecondary is
 * false it also adds an "or" text, again only when not busy, and FieldValidators.alternativeInput.
 * None of the MutableState fields is read here: they are passed on to FieldValidators, to
 * FlagResetLambda and to DialogConfirmLambda. Each node follows the same sequence of accessor,
 * locals, materialize, the composer.F() guard, createNode, then setters, and each composer.H call
 * is paired with a later composer.v().
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.match.ui

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.X_2
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.F
import androidx.compose.material3.G5_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.material3.k2_2
import androidx.compose.material3.q
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.text.J_2
import common.FontLoader
import graphics.ColorUtil
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function2
import nl.lanlano.whistle.R
import node.LayoutNodeSetters
import androidx.compose.ui.materialize
import runtime.ComposerEmpty
import androidx.compose.runtime.invalidApplier
import shapes.CornerShapes
import androidx.compose.ui.draw.clip
import textstyle.TextAlignment

/**
 * All fields are fixed when the instance is built; only the state objects they hold can change
 * between invoke calls, and the code below passes them on without reading them.
 */
class PaymentOptionsContent(
    @JvmField val isBusy: Boolean,
    @JvmField val configuration: Configuration,
    @JvmField val title: String,
    @JvmField val showSecondary: Boolean,
    @JvmField val isEnabled: Boolean,
    @JvmField val firstFieldState: MutableState<*>,
    @JvmField val secondFieldState: MutableState<*>,
    @JvmField val thirdFieldState: MutableState<*>,
    @JvmField val hint: String,
    @JvmField val items: List<*>,
    @JvmField val primaryOption: InputSink,
    @JvmField val secondaryOption: InputSink,
    @JvmField val isChecked: Boolean,
    @JvmField val flagState: MutableState<*>,
    @JvmField val label: String,
    @JvmField val context: Context,
    @JvmField val visibleState: MutableState<*>,
    @JvmField val onConfirm: Function2<*, *, *>,
) : Function2<Any?, Any?, Any?> {

    /**
     * p1 must be a Composer and p2 a Number, or the casts throw; both branches end by returning
     * Unit.
     */
    override fun invoke(
        p1: Any?,
        p2: Any?,
    ): Any? {
        val composer = p1 as Composer
        // Worked cases: p2 = 2 gives 2, so the first branch runs when composer.y() is true; p2 = 3
        // gives 3 and p2 = 0 gives 0, so both always go to the else branch.
        if (((p2 as Number).toInt() and 0x3) == 2 && composer.y()) {
            composer.e()
        } else {
            val companion = androidx.compose.ui.k_2.V
            // The fraction is 0.4f only when isBusy is true and the orientation is not portrait
            // (value 1). Busy in landscape gives 0.4f; busy in portrait, or not busy at all, gives
            // 0.9f.
            val modifier = FontLoader.withState(
                Y_2.e(companion, if (isBusy && configuration.orientation != 1) 0.4f else 0.9f),
                FontLoader.rememberState(composer)
            )
            // p (16f) is the larger spacing; smallPadding (8f), set further down, is used for the
            // gaps between sections and between the two buttons.
            val p = 16f
            // The clip to CornerShapes.rounded(28) is chained after the padding call, and the
            // clipped modifier is then handed to a_2.a together with the colour.
            val modifier1 = b_2.o(modifier, p, 0.0f, 2).clip(CornerShapes.rounded(28))
            val colorLocal = f0_2.a
            // colorLocal is reused later for the title and "or" styles, and each use casts the
            // looked-up value to d0_2, which throws if it has some other type.
            val modifier2 = androidx.compose.foundation.a_2.a(
                modifier1,
                (composer.E(colorLocal) as d0_2).F,
                ColorUtil.backgroundShape
            )
            val vertical = androidx.compose.foundation.layout.k_2.c
            val startToEnd = androidx.compose.ui.b_2.m
            // vertical and startToEnd are reused for the portrait column, the landscape fields
            // column and the alternative column, so changing them here affects those columns too.
            val columnPolicy = u_2.a(vertical, startToEnd, composer, 0)
            val accessor = composer.z()
            val compositionLocalMap = composer.o()
            val combinedModifier = composer.materialize(modifier2)
            val block = LayoutNodeSetters.createNode
            // throw null raises a NullPointerException, so when composer.F() returns null no node
            // is created; every node in this file has the same guard.
            if (composer.F() == null) {
                invalidApplier()
                throw null
            }
            composer.x()
            if (composer.n()) {
                composer.I(block)
            } else {
                composer.p()
            }
            val updater = LayoutNodeSetters.setMeasurePolicy
            Z.e.M(composer, columnPolicy, updater)
            val reconciler = LayoutNodeSetters.setCompositionLocalMap
            Z.e.M(composer, compositionLocalMap, reconciler)
            val rememberedValue = LayoutNodeSetters.setCompositeKeyHash
            if (composer.n() || composer.g() != accessor) {
                composer.updateRememberedValue(accessor); composer.apply(accessor, rememberedValue)
            }
            val m = LayoutNodeSetters.setModifier
            Z.e.M(composer, combinedModifier, m)

            // Title row
            val modifier4 = b_2.p(companion, 0.0f, p, 0.0f, 0.0f, 13)
            val smallPadding = 8f
            // modifier5 chains a bottom smallPadding and horizontal p onto modifier4's top p, so
            // the title row is spaced on all four sides.
            val modifier5 = b_2.o(b_2.p(modifier4, 0.0f, 0.0f, 0.0f, smallPadding, 7), p, 0.0f, 2)
            val horizontal = androidx.compose.foundation.layout.k_2.a
            val alignment = androidx.compose.ui.b_2.j
            // horizontal is reused by the landscape row, and alignment by the button row.
            val rowMeasurePolicy = V_2.b(horizontal, alignment, composer, 0)
            val accessor1 = composer.z()
            val compositionLocalMap1 = composer.o()
            val combinedModifier1 = composer.materialize(modifier5)
            if (composer.F() == null) {
                invalidApplier()
                throw null
            }
            composer.x()
            if (composer.n()) {
                composer.I(block)
            } else {
                composer.p()
            }
            Z.e.M(composer, rowMeasurePolicy, updater)
            Z.e.M(composer, compositionLocalMap1, reconciler)
            if (composer.n() || composer.g() != accessor1) {
                composer.updateRememberedValue(accessor1); composer.apply(accessor1, rememberedValue)
            }
            Z.e.M(composer, combinedModifier1, m)
            val titleStyle = J_2(
                (composer.E(colorLocal) as d0_2).q,
                t3.c_2.t(22),
                null,
                null,
                null,
                0L,
                0,
                0L,
                null,
                null,
                0,
                16777212
            )
            // The title uses companion without padding, because the spacing comes from the row's
            // own modifier5.
            G5_2.b(
                title,
                companion,
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                titleStyle,
                composer,
                48,
                0,
                65532
            )
            // This composer.D() follows the title text, and the orientation section is emitted
            // after it.
            composer.D()
            // Only orientation 1 (portrait) takes this branch; landscape (2) and undefined (0)
            // both take the side-by-side branch.
            if (configuration.orientation == 1) {
                // Portrait: the sections are stacked in a column
                composer.H(-1661707178)
                // The portrait column gets horizontal p and vertical smallPadding, and is centred
                // with b_2.n.
                val end = b_2.o(b_2.o(companion, p, 0.0f, 2), 0.0f, smallPadding, 1)
                val portraitPolicy = u_2.a(vertical, androidx.compose.ui.b_2.n, composer, 48)
                val portraitAccessor = composer.z()
                val portraitLocalMap = composer.o()
                val portraitModifier = composer.materialize(end)
                if (composer.F() == null) {
                    invalidApplier()
                    throw null
                }
                composer.x()
                if (composer.n()) {
                    composer.I(block)
                } else {
                    composer.p()
                }
                Z.e.M(composer, portraitPolicy, updater)
                Z.e.M(composer, portraitLocalMap, reconciler)
                if (composer.n() || composer.g() != portraitAccessor) {
                    composer.updateRememberedValue(portraitAccessor); composer.apply(portraitAccessor, rememberedValue)
                }
                Z.e.M(composer, portraitModifier, m)
                composer.H(1611027742)
                // In portrait the column node is always emitted and only inputFields is skipped
                // while busy; in landscape the whole fields column is skipped instead.
                if (!isBusy) {
                    FieldValidators.inputFields(isEnabled, firstFieldState, secondFieldState, thirdFieldState, showSecondary, hint, items, primaryOption, secondaryOption, composer)
                }
                composer.v()
                composer.H(1611032170)
                // Worked cases: showSecondary true shows neither the "or" text nor
                // alternativeInput; showSecondary false with isBusy true shows only
                // alternativeInput; with both false, all three parts appear.
                if (!showSecondary) {
                    composer.H(1611033584)
                    if (!isBusy) {
                        val orText = u3.c_2.J(R.string.generic_or, composer)
                        val orStyle = J_2(
                            (composer.E(colorLocal) as d0_2).q,
                            t3.c_2.t(20),
                            null,
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            null,
                            0,
                            16777212
                        )
                        // In portrait the "or" text has vertical smallPadding because the sections
                        // are stacked; the landscape copy below uses horizontal smallPadding
                        // instead.
                        G5_2.b(
                            orText,
                            b_2.o(companion, 0.0f, smallPadding, 1),
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            TextAlignment(3),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            orStyle,
                            composer,
                            48,
                            0,
                            65020
                        )
                    }
                    composer.v()
                    FieldValidators.alternativeInput(isChecked, thirdFieldState, firstFieldState, secondFieldState, flagState, label, context, composer)
                }
                // The two composer.v() calls close the groups opened at 1611032170 and
                // -1661707178, and the composer.D() between them follows the portrait column's
                // content.
                composer.v()
                composer.D()
                composer.v()
            } else {
                // Landscape: the sections are placed side by side
                composer.H(-1660428211)
                val start = b_2.o(companion, p, 0.0f, 2)
                // The landscape row uses b_2.k and flag 48, while the portrait column used b_2.n.
                val landscapePolicy = V_2.b(horizontal, androidx.compose.ui.b_2.k, composer, 48)
                val landscapeAccessor = composer.z()
                val landscapeLocalMap = composer.o()
                val landscapeModifier = composer.materialize(start)
                if (composer.F() == null) {
                    invalidApplier()
                    throw null
                }
                composer.x()
                if (composer.n()) {
                    composer.I(block)
                } else {
                    composer.p()
                }
                Z.e.M(composer, landscapePolicy, updater)
                Z.e.M(composer, landscapeLocalMap, reconciler)
                if (composer.n() || composer.g() != landscapeAccessor) {
                    composer.updateRememberedValue(landscapeAccessor); composer.apply(landscapeAccessor, rememberedValue)
                }
                Z.e.M(composer, landscapeModifier, m)
                // The fields column and the alternative column both get rowScope.a(companion,
                // 1.0f) with the same 1.0f, so in landscape they receive the same modifier.
                val rowScope = X_2.a
                composer.H(-64541925)
                // The fields column node, its guard and its composer.D() all sit inside this if,
                // so none of it is emitted while busy.
                if (!isBusy) {
                    val fieldsModifier = rowScope.a(companion, 1.0f)
                    // This column uses k_2.e and flag 6, unlike the alternative column, which uses
                    // vertical and 0.
                    val fieldsPolicy = u_2.a(androidx.compose.foundation.layout.k_2.e, startToEnd, composer, 6)
                    val fieldsAccessor = composer.z()
                    val fieldsLocalMap = composer.o()
                    val fieldsCombinedModifier = composer.materialize(fieldsModifier)
                    if (composer.F() == null) {
                        invalidApplier()
                        throw null
                    }
                    composer.x()
                    if (composer.n()) {
                        composer.I(block)
                    } else {
                        composer.p()
                    }
                    Z.e.M(composer, fieldsPolicy, updater)
                    Z.e.M(composer, fieldsLocalMap, reconciler)
                    if (composer.n() || composer.g() != fieldsAccessor) {
                        composer.updateRememberedValue(fieldsAccessor); composer.apply(fieldsAccessor, rememberedValue)
                    }
                    Z.e.M(composer, fieldsCombinedModifier, m)
                    FieldValidators.inputFields(isEnabled, firstFieldState, secondFieldState, thirdFieldState, showSecondary, hint, items, primaryOption, secondaryOption, composer)
                    composer.D()
                }
                composer.v()
                composer.H(-64528795)
                if (!showSecondary) {
                    composer.H(-64527583)
                    if (!isBusy) {
                        val orText = u3.c_2.J(R.string.generic_or, composer)
                        val orStyle = J_2(
                            (composer.E(colorLocal) as d0_2).q,
                            t3.c_2.t(20),
                            null,
                            null,
                            null,
                            0L,
                            0,
                            0L,
                            null,
                            null,
                            0,
                            16777212
                        )
                        G5_2.b(
                            orText,
                            b_2.o(companion, smallPadding, 0.0f, 2),
                            0L,
                            0L,
                            null,
                            null,
                            null,
                            0L,
                            TextAlignment(3),
                            0L,
                            0,
                            false,
                            0,
                            0,
                            null,
                            orStyle,
                            composer,
                            48,
                            0,
                            65020
                        )
                    }
                    composer.v()
                    val alternativeModifier = rowScope.a(companion, 1.0f)
                    val alternativePolicy = u_2.a(vertical, startToEnd, composer, 0)
                    val alternativeAccessor = composer.z()
                    val alternativeLocalMap = composer.o()
                    val alternativeCombinedModifier = composer.materialize(alternativeModifier)
                    if (composer.F() == null) {
                        invalidApplier()
                        throw null
                    }
                    composer.x()
                    if (composer.n()) {
                        composer.I(block)
                    } else {
                        composer.p()
                    }
                    Z.e.M(composer, alternativePolicy, updater)
                    Z.e.M(composer, alternativeLocalMap, reconciler)
                    if (composer.n() || composer.g() != alternativeAccessor) {
                        composer.updateRememberedValue(alternativeAccessor); composer.apply(alternativeAccessor, rememberedValue)
                    }
                    Z.e.M(composer, alternativeCombinedModifier, m)
                    // In landscape, alternativeInput gets its own column node, which is opened
                    // just above; portrait calls it directly inside the stacked column.
                    FieldValidators.alternativeInput(isChecked, thirdFieldState, firstFieldState, secondFieldState, flagState, label, context, composer)
                    composer.D()
                }
                // These calls close the groups opened at -64528795 and -1660428211 in the same way
                // as the portrait branch, with composer.D() following the landscape row's content.
                composer.v()
                composer.D()
                composer.v()
            }

            // Button row
            val buttonRowModifier = b_2.o(
                b_2.o(
                    Y_2.e(companion, 1.0f),
                    p,
                    0.0f,
                    2
                ),
                0.0f,
                smallPadding,
                1
            )
            // The button row spans the full width with horizontal p and vertical smallPadding,
            // arranged with k_2.b.
            val buttonRowPolicy = V_2.b(androidx.compose.foundation.layout.k_2.b, alignment, composer, 6)
            val buttonRowAccessor = composer.z()
            val buttonRowLocalMap = composer.o()
            val buttonRowCombinedModifier = composer.materialize(buttonRowModifier)
            if (composer.F() == null) {
                invalidApplier()
                throw null
            }
            composer.x()
            if (composer.n()) {
                composer.I(block)
            } else {
                composer.p()
            }
            Z.e.M(composer, buttonRowPolicy, updater)
            Z.e.M(composer, buttonRowLocalMap, reconciler)
            if (composer.n() || composer.g() != buttonRowAccessor) {
                composer.updateRememberedValue(buttonRowAccessor); composer.apply(buttonRowAccessor, rememberedValue)
            }
            Z.e.M(composer, buttonRowCombinedModifier, m)
            composer.H(5004770)
            // A new FlagResetLambda(visibleState, 5) is built and passed to composer.w only when
            // composer.G(visibleState) is true or composer.g() returns ComposerEmpty.value;
            // otherwise the object from composer.g() is reused.
            val visibleChanged = composer.G(visibleState)
            var cancelButtonClick = composer.g()
            val empty = ComposerEmpty.value
            if (visibleChanged || cancelButtonClick === empty) {
                cancelButtonClick = FlagResetLambda(visibleState, 5)
                composer.w(cancelButtonClick)
            }
            // The cast throws if the object from composer.g() is not a Function0.
            val cancelAction = cancelButtonClick as Function0<*>
            composer.v()
            k2_2.m(
                cancelAction,
                null,
                false,
                null,
                null,
                null,
                ComposableLambdas.dismissButtonContent,
                composer,
                805306368,
                510
            )
            // A start padding of smallPadding puts the gap between the cancel and confirm buttons.
            val doneModifier = b_2.p(companion, smallPadding, 0.0f, 0.0f, 0.0f, 14)
            composer.H(-1224400529)
            // The non-short-circuit or makes composer.G run for both onConfirm and visibleState on
            // every call, even when the first result is true.
            val confirmChanged = composer.G(onConfirm) or composer.G(visibleState)
            var doneButtonClick = composer.g()
            if (confirmChanged || doneButtonClick === empty) {
                // The lambda is rebuilt only on a true result for onConfirm or visibleState;
                // thirdFieldState and secondFieldState are not checked, so a cached lambda keeps
                // the state objects it was built with.
                doneButtonClick = DialogConfirmLambda(onConfirm, visibleState, thirdFieldState, secondFieldState)
                composer.w(doneButtonClick)
            }
            val doneAction = doneButtonClick as Function0<*>
            composer.v()
            // The confirm button passes modifier doneModifier and flags that differ from the
            // cancel button's, while the other arguments match.
            k2_2.m(
                doneAction,
                doneModifier,
                false,
                null,
                null,
                null,
                ComposableLambdas.confirmButtonContent,
                composer,
                805306416,
                508
            )
            // The first composer.D() follows the button row's content; the second follows the
            // outer column's.
            composer.D()
            composer.D()
        }
        return Unit
    }
}
