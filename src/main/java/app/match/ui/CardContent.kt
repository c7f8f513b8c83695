/*
 * Draws one card's content inside a column: an outer row with a clipped icon box and a value text,
 * then a second row with a time-penalty label and the remaining-time text. The inputs come from
 * the MutableState fields, each read once per invoke: titleState supplies the icon's content
 * description, tintState the tint, valueState the text, and penaltyDuration picks both the timer
 * text and its style. Every layout node is emitted by the same fixed sequence: capture the
 * accessor and locals, materialize the modifier, check composer.F(), create or reuse via
 * createNode, then run the setters. The body emits three such nodes and makes three composer.D()
 * calls, each placed after the content that follows one of those nodes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.match.ui

import android.content.Context
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.material3.G5_2
import androidx.compose.material3.a2_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.material3.o
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.text.J_2
import app.auth2.MatchViewModel
import app.sharing.formatMinutesSeconds
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.graphics.Color
import graphics.ColorUtil
import kotlin.jvm.functions.Function3
import nl.lanlano.whistle.R
import node.LayoutNodeSetters
import androidx.compose.ui.materialize
import androidx.compose.runtime.invalidApplier
import shapes.CornerShapes
import androidx.compose.ui.draw.clip

/**
 * Only highlighted, viewModel and context are fixed for an instance; the four state objects are
 * read on each invoke, so writing new values into them changes what the next call emits without
 * building a new CardContent.
 */
class CardContent(
    @JvmField val highlighted: Boolean,
    @JvmField val titleState: MutableState<String>,
    @JvmField val tintState: MutableState<*>,
    @JvmField val valueState: MutableState<String>,
    @JvmField val viewModel: MatchViewModel,
    @JvmField val context: Context,
    @JvmField val penaltyDuration: MutableLongState,
) : Function3<Any?, Any?, Any?, Any?> {

    /**
     * The casts throw ClassCastException if p1 is not a ColumnScope, p2 not a Composer, or p3 not
     * a Number; both branches end by returning Unit.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?): Any? {
        val scope = p1 as ColumnScope
        val composer = p2 as Composer
        val changed = (p3 as Number).toInt()
        // Worked cases: changed = 16 gives 16, so the first branch runs when composer.y() is true;
        // changed = 17 gives 17 and changed = 0 gives 0, so both always go to the else branch.
        if ((changed and 0x11) == 16 && composer.y()) {
            composer.e()
        } else {
            val companion = androidx.compose.ui.k_2.V
            val fillMaxSize = Y_2.e(
                companion,
                1.0f
            )
            // This single value is the padding argument for the outer row, the value text, the
            // penalty row, the label's start and the timer's end, so changing it moves all of them
            // together.
            val p = 8f
            val fillMaxWidth = b_2.p(
                b_2.o(fillMaxSize, p, 0.0f, 2),
                0.0f,
                p,
                0.0f,
                0.0f,
                13
            )
            val verticalAlignment = androidx.compose.ui.b_2.k
            val arrangement = androidx.compose.foundation.layout.k_2.a
            val rowPolicy = V_2.b(
                arrangement,
                verticalAlignment,
                composer,
                48
            )
            // The accessor, the locals map and the materialized modifier are taken before the node
            // is created, because the setters below apply exactly these values.
            val accessor = composer.z()
            val compositionLocalMap = composer.o()
            val combinedModifier = composer.materialize(fillMaxWidth)
            val block = LayoutNodeSetters.createNode
            // If composer.F() returns null, invalidApplier() runs and a NullPointerException is
            // thrown before any node is created; the same guard comes before each of the other two
            // nodes.
            if (composer.F() == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.x()
            // LayoutNodeSetters.createNode is passed to composer.I only when composer.n() is true;
            // otherwise composer.p() runs and createNode is not used.
            if (composer.n()) {
                composer.I(block)
            } else {
                composer.p()
            }
            val updater = LayoutNodeSetters.setMeasurePolicy
            // The measure policy goes first, then the locals map; the other two nodes repeat this
            // order with their own values.
            Z.e.M(composer, rowPolicy, updater)
            val reconciler = LayoutNodeSetters.setCompositionLocalMap
            Z.e.M(composer, compositionLocalMap, reconciler)
            val rememberedValue = LayoutNodeSetters.setCompositeKeyHash
            // setCompositeKeyHash is applied only when composer.n() is true or composer.g()
            // differs from the accessor captured above; the accessor is stored with
            // updateRememberedValue first, so the next call compares against it.
            if (composer.n() || composer.g() != accessor) {
                composer.updateRememberedValue(accessor); composer.apply(accessor, rememberedValue)
            }
            val m = LayoutNodeSetters.setModifier
            // The modifier is set last, after the key hash, and the order is the same for every
            // node.
            Z.e.M(composer, combinedModifier, m)
            // Both branches clip to CornerShapes.shape and pass 6f to b_2.m. Only the
            // non-highlighted branch also goes through a_2.a with Color.Gray (s0.t_2.c) and
            // ColorUtil.backgroundShape.
            val modifier4 = if (highlighted) {
                b_2.m(
                    companion.clip(CornerShapes.shape),
                    6f
                )
            } else {
                // The clipped modifier is built first and then handed to a_2.a, so in the
                // non-highlighted chain the clip comes before that call.
                val shape = companion.clip(CornerShapes.shape)

                b_2.m(
                    androidx.compose.foundation.a_2.a(shape, s0.t_2.c, ColorUtil.backgroundShape),
                    6f
                )
            }
            // This policy is used only for the inner box node, so the outer row keeps rowPolicy.
            val measurePolicy = androidx.compose.foundation.layout.p.e(
                androidx.compose.ui.b_2.a,
                false
            )
            val accessorClone = composer.z()
            val compositionLocalMapClone = composer.o()
            // modifier4 is materialized only for the inner box, so highlighted changes only the
            // icon's container and leaves the outer row's modifier as it is.
            val combinedModifierClone = composer.materialize(modifier4)
            if (composer.F() == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.x()
            if (composer.n()) {
                composer.I(block)
            } else {
                composer.p()
            }
            Z.e.M(composer, measurePolicy, updater)
            Z.e.M(composer, compositionLocalMapClone, reconciler)
            if (composer.n() || composer.g() != accessorClone) {
                composer.updateRememberedValue(accessorClone); composer.apply(accessorClone, rememberedValue)
            }
            Z.e.M(composer, combinedModifierClone, m)
            val icon = t3.c_2.C(
                R.drawable.ic_card,
                6,
                composer
            )
            // The description is the current title text itself, so an empty title gives an empty
            // description.
            val contentDescription = titleState.value
            // tintState.value must hold a Color; any other value, null included, fails the
            // cast here.
            val tint = (tintState.value as Color).value.toLong()
            a2_2.a(
                icon,
                contentDescription,
                null,
                tint,
                composer,
                0,
                4
            )
            // This first composer.D() comes right after the icon call, so the value text below is
            // emitted after the inner box's content.
            composer.D()

            // The value text gets the full-width modifier with horizontal padding p; its style
            // takes colour from composer.E(f0_2.a) cast to d0_2, and that cast throws if the local
            // holds some other type.
            G5_2.b(
                valueState.value,
                b_2.o(
                    Y_2.e(companion, 1.0f),
                    p,
                    0.0f,
                    2
                ),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                0L,
                2,
                false,
                0,
                0,
                null,
                J_2(
                    (composer.E(f0_2.a) as d0_2).o,
                    t3.c_2.t(18),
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
                ),
                composer,
                48,
                48,
                63484
            )

            // The second composer.D() follows the value text, and the penalty row below is emitted
            // after it.
            composer.D()

            // Row with the time penalty label and the remaining time
            val modifier5 = b_2.m(Y_2.e(companion, 1.0f), p)
            // This row passes b_2.j and 0 where the first row passed b_2.k and 48, while
            // arrangement is shared with it.
            val rowPolicy1 = V_2.b(
                arrangement,
                androidx.compose.ui.b_2.j,
                composer,
                0
            )
            val accessor2 = composer.z()
            val compositionLocalMap2 = composer.o()
            val combinedModifier2 = composer.materialize(modifier5)
            if (composer.F() == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.x()
            if (composer.n()) {
                composer.I(block)
            } else {
                composer.p()
            }
            Z.e.M(composer, rowPolicy1, updater)
            Z.e.M(composer, compositionLocalMap2, reconciler)
            if (composer.n() || composer.g() != accessor2) {
                composer.updateRememberedValue(accessor2); composer.apply(accessor2, rememberedValue)
            }
            Z.e.M(composer, combinedModifier2, m)

            val penaltyLabel = u3.c_2.J(
                R.string.mobile_cards_carddetails_cardtype_timepenalty,
                composer
            )
            val penaltyLabelStyle = J_2(
                (composer.E(f0_2.a) as d0_2).o,
                t3.c_2.t(18),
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
            // The label gets a start padding of p; the weight element is chained onto it in the
            // call below.
            val labelModifier = b_2.p(
                Y_2.e(companion, 1.0f),
                p,
                0.0f,
                0.0f,
                0.0f,
                14
            )
            // Inlined check of the layout weight
            if (!(1.0f > 0.0)) {
                val message = "invalid weight " + 1.0f + "; must be greater than zero"
                throw IllegalArgumentException(message)
            }
            // With fill set to true and weight 1.0f, which stays below Float.MAX_VALUE, the label
            // takes the width left over next to the timer text.
            G5_2.b(
                penaltyLabel,
                labelModifier.then(
                    LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
                ),
                0L,
                0L,
                null,
                null,
                null,
                0L,
                null,
                0L,
                2,
                false,
                0,
                0,
                null,
                penaltyLabelStyle,
                composer,
                0,
                48,
                63484
            )

            // penaltyDuration.a() is read again in each test, with no local copy. Worked cases:
            // 90000 is greater than 0, so it goes to formatMinutesSeconds on viewModel.matchState;
            // 0 goes to the generic_none string from context.
            val timerText = if (penaltyDuration.a() > 0L) {
                viewModel.matchState.formatMinutesSeconds(penaltyDuration.a())
            } else {
                androidx.compose.ui.platform.K_2.i(
                    R.string.generic_none,
                    context,
                    "getString(...)"
                )
            }

            // Zero gets the style built with FontStyle.Italic; every other value gets the one with
            // FontWeight.Bold.
            val timerStyle: J_2 = if (penaltyDuration.a() == 0L) {
                // Each branch passes its own constant to composer.H and calls composer.v() in
                // also, right after building its style.
                composer.H(-39588797)
                val onSurfaceColor = (composer.E(f0_2.a) as d0_2).o
                val fontSize = t3.c_2.t(18)

                J_2(
                    onSurfaceColor,
                    fontSize,
                    null,
                    FontStyle.Italic,
                    null,
                    0L,
                    6,
                    0L,
                    null,
                    null,
                    0,
                    16744436
                ).also {
                    composer.v()
                }
            } else {
                composer.H(-39239489)
                val onSurfaceColor = (composer.E(f0_2.a) as d0_2).o

                J_2(
                    onSurfaceColor,
                    t3.c_2.t(18),
                    FontWeight.Bold,
                    null,
                    null,
                    0L,
                    6,
                    0L,
                    null,
                    null,
                    0,
                    16744440
                ).also {
                    composer.v()
                }
            }

            // The timer text has an end padding of p and no width modifier; it uses whichever
            // style was picked above.
            G5_2.b(
                timerText,
                b_2.p(
                    companion,
                    0.0f,
                    0.0f,
                    p,
                    0.0f,
                    11
                ),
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
                timerStyle,
                composer,
                48,
                0,
                65532
            )

            // The third composer.D() comes after the timer text and ends the body for the penalty
            // row.
            composer.D()
        }

        return Unit
    }
}
