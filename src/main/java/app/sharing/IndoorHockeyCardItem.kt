/*
 * Shows one lazy list entry: a clickable row holding a title and subtitle column, with a switch
 * beside it. invoke is the item body. It reads enabledState for the click flag, both text colours
 * and the switch, and reads checkedState for the switch value and its thumb. The click handler is
 * a ToggleSectionAction and the switch semantics block is an OnOffSemantics; each is stored in a
 * composer slot and rebuilt only when the context check is true or the slot holds the Z.l_2.a
 * marker. The row node and the column node go through the same setup sequence, using setters read
 * once from K0.h.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.sharing

import app.card.Match2
import app.ui.account.OnOffSemantics

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.material3.p5_2
import androidx.compose.material3.q
import androidx.compose.material3.r5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.text.J_2
import app.ui.account.ToggleSectionAction
import nl.lanlano.whistle.R
import androidx.compose.ui.materialize
import androidx.compose.runtime.invalidApplier

/**
 * Every constructor property is read inside invoke. context feeds both cache checks and both
 * cached objects. enabledState and checkedState are read on every pass that is not skipped.
 * dialogState and selectedIndexState reach only the ToggleSectionAction. Implementing Function3
 * lets an instance be passed where a body taking a LazyItemScope, a Composer and an Int is
 * expected.
 */
class IndoorHockeyCardItem(val context: Context, val enabledState: MutableState<Boolean>, val checkedState: MutableState<Boolean>, val dialogState: MutableState<Match2>, val selectedIndexState: MutableIntState) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(item: LazyItemScope, composer: Composer, value: Int) {

        // The body is skipped only when bit 16 of value is set, bit 1 is clear and composer.y()
        // returns true. For value 16 the mask gives 16, so skipping depends on composer.y(); for
        // value 17 it gives 17, so the body always runs.
        if (value and 17 == 16 && composer.y()) {
            composer.e()
        } else {
            val companion = androidx.compose.ui.k_2.V

            val modifier = Y_2.b(Y_2.e(companion, 1.0f), 0.0f, 40f, 1)

            // This read sets only the row's click flag; the texts and the switch read enabledState
            // again further down.
            val enabled = enabledState.value

            composer.H(-1224400529)

            // changedInvalid depends only on context, so new values in the state objects do not by
            // themselves cause a new ToggleSectionAction to be built.
            val changedInvalid = composer.l(context)

            val rememberWrapper = composer.g()

            val empty = Z.l_2.a

            // A new wrapper is built when the context check is true or the stored slot value is
            // identical to the Z.l_2.a marker; otherwise the stored object is reused as it is.
            val remembered = if (changedInvalid || rememberWrapper === empty) {
                // ToggleSectionAction takes the flag as Boolean? and the template holder untyped
                val wrapper = ToggleSectionAction(
                    context,
                    checkedState as MutableState<Boolean?>,
                    dialogState as MutableState<Any>,
                    selectedIndexState,
                    2
                )

                composer.w(wrapper)

                wrapper
            } else {

                rememberWrapper
            }
            composer.v()

            // The cast requires ToggleSectionAction to implement Function0, or it throws
            // ClassCastException here.
            val onClick = remembered as Function0<Unit>

            // The same enabled value that drives the text dimming below is handed to the clickable
            // call together with onClick.
            val clickableModifier =
                androidx.compose.foundation.a_2.f(
                    modifier,
                    enabled,
                    null,
                    onClick,
                    6
                )

            // Row holding the text column and the switch
            val rowMeasurePolicy = V_2.b(
                k_2.a,
                androidx.compose.ui.b_2.k,
                composer,
                48
            )

            val rowKeyHash = composer.z()

            val rowLocals = composer.o()

            val rowModifier = composer.materialize(clickableModifier)

            // createNode and the four K0.h setters read below are fetched once and reused for the
            // column node, so both nodes follow the identical sequence.
            val createNode = K0.h.b

            // If composer.F() returns null, invalidApplier() is called and a NullPointerException
            // is thrown, so none of the node setup runs in that case.
            if (composer.F() ==
                null
            ) {
                invalidApplier()

                throw NullPointerException()
            }

            composer.x()

            if (composer.n()) {
                composer.I(createNode)
            } else {
                composer.p()
            }

            val setMeasurePolicy = K0.h.e

            Z.e.M(
                composer,
                rowMeasurePolicy,
                setMeasurePolicy
            )

            val setLocals = K0.h.d

            Z.e.M(
                composer,
                rowLocals,
                setLocals
            )

            val setKeyHash = K0.h.f

            // The key hash is written only when composer.n() is true or the stored slot value
            // differs from rowKeyHash, so an unchanged hash is not written again on later passes.
            if (composer.n() ||
                composer.g() != rowKeyHash
            ) {
                composer.updateRememberedValue(rowKeyHash)
                composer.apply(
                    rowKeyHash,
                    setKeyHash
                )
            }

            val setModifier = K0.h.c

            Z.e.M(
                composer,
                rowModifier,
                setModifier
            )

            // Both values are shared. 8f pads the column vertically and also pads the switch, and
            // 16f pads the column's start and also the switch, so changing either one moves both
            // children.
            val verticalPadding = 8f

            val startPadding = 16f

            val paddedModifier = b_2.o(Y_2.e(companion, 1.0f), 0.0f, verticalPadding, 1)

            val startPaddedModifier = b_2.p(paddedModifier, startPadding, 0.0f, 0.0f, 0.0f, 14)

            // With the constant 1.0f, both checks pass: it is above zero and not above
            // Float.MAX_VALUE, so normalizedWeight is 1.0f and the exception is never reached.
            if (!(1.0f > 0.0)) {
                val message = ("invalid weight " + 1.0f + "; must be greater than zero")
                throw IllegalArgumentException(message)
            }

            val normalizedWeight = if (1.0f > Float.Companion.MAX_VALUE) {
                Float.Companion.MAX_VALUE
            } else {
                1.0f
            }

            // The weight element is appended after both paddings, so the column carries weight
            // 1.0f with fill set to true.
            val weightedModifier = startPaddedModifier.then(
                LayoutWeightElement(
                    normalizedWeight,
                    true
                )

            )

            // Column with title and subtitle
            val columnMeasurePolicy = u_2.a(
                k_2.c,
                androidx.compose.ui.b_2.m,
                composer,
                0
            )

            val columnKeyHash = composer.z()

            val columnLocals = composer.o()

            val columnModifier = composer.materialize(weightedModifier)

            if (composer.F() ==
                null
            ) {
                invalidApplier()
                throw NullPointerException()
            }

            composer.x()

            if (composer.n()) {
                composer.I(createNode)
            } else {
                composer.p()
            }

            Z.e.M(
                composer,
                columnMeasurePolicy,
                setMeasurePolicy
            )

            Z.e.M(
                composer,
                columnLocals,
                setLocals
            )

            if (composer.n() ||
                composer.g() != columnKeyHash
            ) {
                composer.updateRememberedValue(columnKeyHash)
                composer.apply(
                    columnKeyHash,
                    setKeyHash
                )
            }

            Z.e.M(
                composer,
                columnModifier,
                setModifier
            )

            // The title text comes from the indoor hockey cards resource; its colour and size are
            // worked out next.
            val stringResource = u3.c_2.J(
                R.string.mobile_template_match_settings_cards_for_indoorhockey,
                composer
            )

            val defaultTextStyle = androidx.compose.ui.text.TextStyle.Companion

            // Both branches read the same colour from composer.E(f0_2.a). Only the disabled branch
            // passes that colour with 0.38f to s0.t_2.b and uses the result. Each branch passes
            // its own key number to composer.H.
            val local =
                if (enabledState.value) {
                    composer.H(-372534917)

                    val cur = (composer.E(f0_2.a) as
                            d0_2).q

                    composer.v()

                    cur
                } else {
                    composer.H(-372533275)

                    val cur = (composer.E(f0_2.a) as
                            d0_2).q

                    val dimmed = s0.t_2.b(
                        0.38f,
                        cur
                    )

                    composer.v()

                    dimmed
                }

            // The title style gets the result of t3.c_2.t(20), and the subtitle style gets the
            // result of t3.c_2.t(18).
            val value1 = t3.c_2.t(20)

            val style =
                J_2(
                    local,
                    value1,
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
                stringResource,
                Y_2.e(companion, 1.0f),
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
                style,
                composer,
                48,
                0,
                65532
            )

            val stringResource1 = u3.c_2.J(
                R.string.mobile_template_match_settings_cards_for_indoorhockey_subtitle,
                composer
            )

            // This repeats the title's colour choice, read again so both texts follow enabledState
            // the same way.
            val local1 =
                if (enabledState.value) {
                    composer.H(-372517957)

                    val cur = (composer.E(f0_2.a) as
                            d0_2).q

                    composer.v()

                    cur
                } else {
                    composer.H(-372516315)

                    val cur = (composer.E(f0_2.a) as
                            d0_2).q

                    val dimmed = s0.t_2.b(
                        0.38f,
                        cur
                    )

                    composer.v()

                    dimmed
                }

            val value2 = t3.c_2.t(18)

            val style1 =
                J_2(
                    local1,
                    value2,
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
                stringResource1,
                Y_2.e(companion, 1.0f),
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
                style1,
                composer,
                48,
                0,
                65532
            )

            // This call comes after the subtitle and before the switch code. The second
            // composer.D() at the end follows the switch.
            composer.D()

            val switchModifier = b_2.o(
                b_2.o(companion, 0.0f, verticalPadding, 1),
                startPadding,
                0.0f,
                2
            )

            composer.H(-1633490746)

            val changedInvalid1 = composer.l(context)

            val rememberWrapper1 = composer.g()

            // OnOffSemantics is cached under the same rule as the click handler: it is rebuilt
            // when the context check is true or the slot holds the Z.l_2.a marker. It receives
            // checkedState but not enabledState.
            val remembered1 =
                if (changedInvalid1 ||
                    rememberWrapper1 === empty
                ) {
                    val wrapper = OnOffSemantics(context, checkedState, 6)

                    composer.w(wrapper)

                    wrapper
                } else {

                    rememberWrapper1
                }

            composer.v()

            // The remembered OnOffSemantics is passed as the semantics block, with false as
            // the second argument.
            val semanticsBlock = remembered1 as Function1<Any?, Unit>

            // The cast above requires OnOffSemantics to implement Function1. switchModifier,
            // carrying both paddings, is the base that this semantics call builds on.
            val semanticsModifier =
                Q0.l_2.a(
                    switchModifier,
                    false,
                    semanticsBlock
                )

            // checked and enabled2 are fresh reads. The thumb argument reads checkedState again,
            // so SwitchThumbs is passed only while checkedState is true, and null otherwise.
            val checked = checkedState.value

            val enabled2 = enabledState.value

            val colors = p5_2.a(composer)

            r5_2.a(
                checked,
                null,
                semanticsModifier,
                if (checkedState.value) SwitchThumbs else null,
                enabled2,
                colors,
                composer,
                48,
                64
            )

            // This is the last call of the non-skipped branch and runs after the switch; the
            // skipped branch calls only composer.e().
            composer.D()
        }
    }
}
