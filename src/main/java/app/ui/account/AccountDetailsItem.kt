/*
 * Emits one lazy-list item that shows a linked device's manufacturer and model in two side-by-side
 * columns inside a row. Each column holds a title text from string resources above the matching
 * value from the LinkedDevice state. invoke is the composable body. It either skips when Compose
 * reports no change, or it emits three nested layout nodes: first the row, then the manufacturer
 * column, then the model column. The device is read from androidViewModel during composition, so a
 * new value in that state recomposes the item.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(androidx.compose.runtime.InternalComposeApi::class)
package app.ui.account

import androidx.compose.runtime.invalidApplier
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.X_2
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.b_2
import androidx.compose.foundation.layout.k_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.material3.q
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.J_2
import app.card.LinkedDevice
import nl.lanlano.whistle.R
import androidx.compose.ui.text.font.FontStyle

/**
 * Despite its name this is a MutableState<LinkedDevice>; the class only reads it, through State.
 */
class AccountDetailsItem(@JvmField val androidViewModel: MutableState<LinkedDevice>) :
    Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips only when the masked bits equal exactly 16 and the composer allows skipping:
        // changed = 0x10 skips, while 0x11 or 0x01 re-emits the row.
        if ((changed and 0x11) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            val rowModifier = Y_2.b(Y_2.e(Modifier, 1.0f), 0.0f, 40f, 1)
            // One value feeds both padding calls, so changing it changes both.
            val padding = 8f
            val paddedModifier = b_2.o(b_2.o(rowModifier, 0.0f, padding, 1), padding, 0.0f, 2)
            val verticalAlignment = androidx.compose.ui.b_2.k
            val rowPolicy = V_2.b(k_2.a, verticalAlignment, composer, 48)

            // Row node holding the two detail columns
            val compositeKeyHash = composer.compoundKeyHash
            // The key hash and local map are captured before the node starts and are applied to it
            // below.
            val localMap = composer.currentCompositionLocalMap
            val rowContentModifier = l0.d.c(composer, paddedModifier)
            val nodeFactory = K0.h.b
            // The applier check runs before any node is started, and the explicit throw ends the
            // call here so no node is left open.
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            // A first composition creates the node from nodeFactory and a recomposition reuses it;
            // the setters below run in both cases.
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            val setMeasurePolicy = K0.h.e
            Z.e.M(composer, rowPolicy, setMeasurePolicy)
            val setCompositionLocals = K0.h.d
            Z.e.M(composer, localMap, setCompositionLocals)
            val setCompositeKeyHash = K0.h.f
            // The key hash is written only on insert or when the remembered value differs, so an
            // unchanged recomposition skips the write.
            if (composer.inserting || composer.rememberedValue() != compositeKeyHash) {
                composer.updateRememberedValue(compositeKeyHash); composer.apply(compositeKeyHash, setCompositeKeyHash)
            }
            val setModifier = K0.h.c
            Z.e.M(composer, rowContentModifier, setModifier)

            // Manufacturer column
            val rowScope = X_2.a
            // Both columns are built with identical modifier and weight arguments through
            // rowScope, so they get the same layout treatment within the row.
            val manufacturerModifier = rowScope.a(Y_2.e(Modifier, 1.0f), 1.0f)
            val columnArrangement = k_2.c
            val columnAlignment = androidx.compose.ui.b_2.m
            val manufacturerPolicy = u_2.a(columnArrangement, columnAlignment, composer, 0)
            val manufacturerKeyHash = composer.compoundKeyHash
            val manufacturerLocalMap = composer.currentCompositionLocalMap
            val manufacturerContentModifier = l0.d.c(composer, manufacturerModifier)
            // Follows the row's node steps in the same order: check the applier, start, create or
            // reuse, then set policy, locals, key hash and modifier.
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Z.e.M(composer, manufacturerPolicy, setMeasurePolicy)
            Z.e.M(composer, manufacturerLocalMap, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != manufacturerKeyHash) {
                composer.updateRememberedValue(manufacturerKeyHash); composer.apply(manufacturerKeyHash, setCompositeKeyHash)
            }
            Z.e.M(composer, manufacturerContentModifier, setModifier)
            // The title is resolved from a string resource through the composer, so it follows the
            // current resource configuration.
            val manufacturerTitle = u3.c_2.J(R.string.mobile_account_tv_detail_manufacturer_title, composer)
            val colorSchemeLocal = f0_2.a
            // The colour is read from a composition local for each text, so a change in the
            // provided scheme recomposes these texts.
            val manufacturerTitleStyle = J_2((composer.consume(colorSchemeLocal) as d0_2).q,
                t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
            // Title and value share the same colour and 18 sp size. Titles pass FontStyle(1) (italic) in
            // this position, while values pass null.
            G5_2.b(manufacturerTitle, Y_2.e(Modifier, 1.0f), 0L, 0L, FontStyle(1), null, null, 0L, null,
                0L, 2, false, 0, 0, null, manufacturerTitleStyle, composer, 48, 48, 63468)
            // Reading value during composition makes the item a reader of the state, so a new
            // device triggers recomposition.
            val state: State<LinkedDevice> = androidViewModel
            val manufacturer = state.value.manufacturer
            val manufacturerStyle = J_2((composer.consume(colorSchemeLocal) as d0_2).q, t3.c_2.t(18),
                null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
            G5_2.b(manufacturer, Y_2.e(Modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 2,
                false, 0, 0, null, manufacturerStyle, composer, 48, 48, 63484)
            // Closes the manufacturer column, so the next startReusableNode opens the model column
            // as its sibling inside the row.
            composer.endNode()

            // Model column
            val modelModifier = rowScope.a(Y_2.e(Modifier, 1.0f), 1.0f)
            val modelPolicy = u_2.a(columnArrangement, columnAlignment, composer, 0)
            val modelKeyHash = composer.compoundKeyHash
            val modelLocalMap = composer.currentCompositionLocalMap
            val modelContentModifier = l0.d.c(composer, modelModifier)
            if (composer.applier == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.startReusableNode()
            if (composer.inserting) {
                composer.createNode(nodeFactory)
            } else {
                composer.useNode()
            }
            Z.e.M(composer, modelPolicy, setMeasurePolicy)
            Z.e.M(composer, modelLocalMap, setCompositionLocals)
            if (composer.inserting || composer.rememberedValue() != modelKeyHash) {
                composer.updateRememberedValue(modelKeyHash); composer.apply(modelKeyHash, setCompositeKeyHash)
            }
            Z.e.M(composer, modelContentModifier, setModifier)
            // Mirrors the manufacturer column, using the model title resource and the device's
            // model value.
            val modelTitle = u3.c_2.J(R.string.mobile_account_tv_detail_model_title, composer)
            val modelTitleStyle = J_2((composer.consume(colorSchemeLocal) as d0_2).q,
                t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
            G5_2.b(modelTitle, Y_2.e(Modifier, 1.0f), 0L, 0L, FontStyle(1), null, null, 0L, null,
                0L, 2, false, 0, 0, null, modelTitleStyle, composer, 48, 48, 63468)
            val model = state.value.model
            val modelStyle = J_2((composer.consume(colorSchemeLocal) as d0_2).q,
                t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
            G5_2.b(model, Y_2.e(Modifier, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 2,
                false, 0, 0, null, modelStyle, composer, 48, 48, 63484)
            // Each startReusableNode needs exactly one endNode: this one closes the model column
            // and the next closes the row opened first.
            composer.endNode()
            composer.endNode()
        }
    }
}
