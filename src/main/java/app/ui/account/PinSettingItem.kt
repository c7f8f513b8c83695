/*
 * Renders one lazy-list item for the PIN protection setting by driving the Composer directly: a
 * clickable row node holds a weighted column with a title and a subtitle, followed by a switch
 * bound to pinEnabled. Nodes are opened with startReusableNode, configured through Updater setters
 * and closed with endNode. The two text calls therefore become the column's children, and the
 * switch lands in the row after the column closes. Two callbacks are remembered in the
 * composition: the row's click handler, built once, and the switch's semantics block, rebuilt when
 * the context changes. pinAttemptCount drives the text colors and the switch's fifth argument
 * through the same `< 2` threshold.
 */
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class, androidx.compose.ui.ExperimentalComposeUiApi::class)
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.account

import androidx.compose.runtime.invalidApplier
import android.content.Context

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.p5_2
import androidx.compose.material3.q
import androidx.compose.material3.r5_2
import androidx.compose.material3.s
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.Updater
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.materialize
import androidx.compose.ui.node.ComposeUiNode
import androidx.compose.ui.semantics.semantics

import nl.lanlano.whistle.R

/**
 * Implements Function3 so an instance can be passed where a LazyItemScope content lambda taking
 * the Composer and an Int of changed flags is expected. pinEnabled and pinAttemptCount are read
 * during composition, so writes to them recompose the item. pinState and confirmState are only
 * handed to the click handler.
 */
class PinSettingItem(
    val context: Context,
    val pinState: MutableState<Boolean>,
    val confirmState: MutableState<Boolean>,
    val pinEnabled: MutableState<Boolean>,
    val pinAttemptCount: MutableIntState
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, intValue: Int) {
        // The body is skipped only when bit 4 of intValue is set, bit 0 is clear and the composer
        // reports skipping. For example, 16 gives 16 & 0x11 = 16 and may skip, while 17 gives 17
        // and always runs the body.
        if ((intValue and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val modifier = Modifier
            val rowModifier = androidx.compose.foundation.layout.Y_2.b(
                androidx.compose.foundation.layout.Y_2.e(modifier, 1.0f), 0.0f, 40f, 1
            )
            composer.H(-1746271574)
            // The slot reads Composer.Empty only the first time through, so the WizardFlagUpdater
            // is built once and the same instance is reused on every later recomposition, keeping
            // the three state objects it was built with.
            var clickHandler = composer.rememberedValue()
            if (clickHandler === Composer.Empty) {
                clickHandler = WizardFlagUpdater(pinState, confirmState, pinEnabled, 2)
                composer.updateRememberedValue(clickHandler)
            }
            @Suppress("UNCHECKED_CAST")
            val onClick = clickHandler as Function0<Unit>
            composer.v()
            // The row modifier chain and the remembered handler are combined in a_2.f; the result
            // is the modifier the row node materializes below.
            val clickableModifier = androidx.compose.foundation.a_2.f(rowModifier, false, null, onClick, 7)
            val verticalAlignment = androidx.compose.ui.b_2.k
            val rowMeasurePolicy = androidx.compose.foundation.layout.V_2.b(
                androidx.compose.foundation.layout.k_2.a, verticalAlignment, composer, 48
            )
            // Row node holding the label column and the switch
            val rowKeyHash = composer.compoundKeyHash
            val rowLocalMap = composer.currentCompositionLocalMap
            // materialize resolves the modifier chain against the current composer before the node
            // starts, so SetModifier receives a plain modifier; the key hash and local map are
            // likewise captured for this position first.
            val rowMaterialized = composer.materialize(clickableModifier)
            val nodeFactory = ComposeUiNode.Constructor
            // The applier must exist before any node is started; invalidApplier is called when it
            // is null.
            if (composer.applier == null) {
                invalidApplier()
            }
            composer.startReusableNode()
            // On first composition a new ComposeUiNode is created from the factory; on
            // recomposition the existing node at this position is reused, and the Updater setters
            // below write only values that differ from the stored ones.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = ComposeUiNode.SetMeasurePolicy
            // Measure policy, composition locals, key hash and modifier are applied to the node
            // just started; they must run after createNode/useNode and before any child is
            // emitted.
            Updater<ComposeUiNode>(composer).set(rowMeasurePolicy, setMeasurePolicy)
            val setLocalMap = ComposeUiNode.SetResolvedCompositionLocals
            Updater<ComposeUiNode>(composer).set(rowLocalMap, setLocalMap)
            val setKeyHash = ComposeUiNode.SetCompositeKeyHash
            Updater<ComposeUiNode>(composer).set(rowKeyHash, setKeyHash)
            val setModifier = ComposeUiNode.SetModifier
            Updater<ComposeUiNode>(composer).set(rowMaterialized, setModifier)
            val fullWidth = androidx.compose.foundation.layout.Y_2.e(modifier, 1.0f)
            val paddingSmall = 8f
            val verticalPadded = androidx.compose.foundation.layout.b_2.o(fullWidth, 0.0f, paddingSmall, 1)
            val paddingLarge = 16f
            val startPadded = androidx.compose.foundation.layout.b_2.p(verticalPadded, paddingLarge, 0.0f, 0.0f, 0.0f, 14)
            // 1.0f > 0.0 is always true, so this check never throws. The weight is then clamped to
            // Float.MAX_VALUE, which leaves 1.0f unchanged.
            if (!(1.0f > 0.0)) {
                throw IllegalArgumentException("invalid weight ${1.0f}; must be greater than zero")
            }
            val weight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE
            // The weight element, with fill true, is appended after the 16f and 8f values, so in a
            // weight-aware parent the column takes the width left after the switch is measured.
            val columnModifier = startPadded.then(LayoutWeightElement(weight, true))
            val columnMeasurePolicy = androidx.compose.foundation.layout.u_2.a(
                androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.b_2.m, composer, 0
            )
            // Column node holding the title and the subtitle
            val columnKeyHash = composer.compoundKeyHash
            val columnLocalMap = composer.currentCompositionLocalMap
            val columnMaterialized = composer.materialize(columnModifier)
            if (composer.applier == null) {
                invalidApplier()
            }
            // This uses the same start sequence as the row; because the row's endNode has not run
            // yet, this column node becomes the row's first child.
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Updater<ComposeUiNode>(composer).set(columnMeasurePolicy, setMeasurePolicy)
            Updater<ComposeUiNode>(composer).set(columnLocalMap, setLocalMap)
            Updater<ComposeUiNode>(composer).set(columnKeyHash, setKeyHash)
            Updater<ComposeUiNode>(composer).set(columnMaterialized, setModifier)
            val title = u3.c_2.J(R.string.mobile_account_tv_settings_protect_with_pin_label, composer)
            val titleColor: Long
            // An attempt count of 0 or 1 takes the theme's q color directly, while 2 or more
            // passes 0.45f and that color to s0.t_2.b. The subtitle uses the same threshold with
            // the s color, so both lines switch together.
            if (pinAttemptCount.intValue < 2) {
                composer.H(-2074842411)
                titleColor = (composer.consume(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).q
            } else {
                composer.H(-2074840769)
                titleColor = s0.t_2.b(
                    0.45f,
                    (composer.consume(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).q
                )
            }
            composer.v()
            val titleSize = t3.c_2.t(20)
            val titleStyle = androidx.compose.ui.text.J_2(
                titleColor,
                titleSize,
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
            // This call runs between the column's start and its endNode, so whatever it emits
            // belongs to the column; the attempt-dependent color reaches it only through
            // titleStyle.
            G5_2.b(
                title,
                androidx.compose.foundation.layout.Y_2.e(modifier, 1.0f),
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
            val subtitle = u3.c_2.J(R.string.mobile_account_tv_settings_protect_with_pin_label_subtitle, composer)
            val subtitleColor: Long
            if (pinAttemptCount.intValue < 2) {
                composer.H(-2074823812)
                subtitleColor = (composer.consume(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).s
            } else {
                composer.H(-2074821729)
                subtitleColor = s0.t_2.b(
                    0.45f,
                    (composer.consume(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).s
                )
            }
            composer.v()
            val subtitleSize = t3.c_2.t(18)
            val subtitleStyle = androidx.compose.ui.text.J_2(
                subtitleColor,
                subtitleSize,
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
                subtitle,
                androidx.compose.foundation.layout.Y_2.e(modifier, 1.0f),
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
                subtitleStyle,
                composer,
                48,
                0,
                65532
            )
            // Closing the column here makes the switch below the row's second child rather than a
            // third child of the column.
            composer.endNode()
            val switchModifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.b_2.o(modifier, 0.0f, paddingSmall, 1),
                paddingLarge,
                0.0f,
                2
            )
            composer.H(-1633490746)
            val context = context
            // Unlike the click handler, this block is rebuilt whenever composer.changed reports a
            // different context, so the new ContextStateCallback captures the current one;
            // pinEnabled is the same state object every time.
            val contextChanged = composer.changed(context)
            var semanticsBlock = composer.rememberedValue()
            if (contextChanged || semanticsBlock === Composer.Empty) {
                semanticsBlock = ContextStateCallback(context, pinEnabled, 9)
                composer.updateRememberedValue(semanticsBlock)
            }
            @Suppress("UNCHECKED_CAST")
            val semanticsProperties = semanticsBlock as Function1<Any?, Unit>
            composer.v()
            // semantics is applied with mergeDescendants set to false, so the properties set by
            // the remembered block stay on the switch's own semantics node.
            val semanticsModifier = switchModifier.semantics(false, semanticsProperties)
            val checked = pinEnabled.value
            val switchColors = p5_2.a(composer)
            // checked reads pinEnabled, and SwitchLambdas.checkedThumb is passed only while it is
            // true, null otherwise. The fifth argument is true only while pinAttemptCount is below
            // 2, so 1 gives true and 2 gives false.
            r5_2.a(
                checked,
                null,
                semanticsModifier,
                if (pinEnabled.value) SwitchLambdas.checkedThumb else null,
                pinAttemptCount.intValue < 2,
                switchColors,
                composer,
                48,
                64
            )
            // This closes the row node opened before the column; the two startReusableNode calls
            // above are each matched by exactly one endNode, which keeps the composer's node tree
            // in step.
            composer.endNode()
        }
    }
}
