/*
 * Renders one entry of the linked-devices list. It takes the lazy item index, looks up the
 * LinkedDevice in the captured list and builds three nested nodes: an outer node, a row node, and
 * a weighted text node inside the row. The row shows a drawable chosen by device type. The text
 * node shows the device's title and a last-usage string. The four captured states, the item and
 * the index go into a SelectIndexAction, which is passed as a Function0 into the outer modifier
 * chain. Change flags from p4 and composer comparisons decide whether the build is bypassed and
 * whether a new action is stored or the remembered one is reused.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.account

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.q
import androidx.compose.material3.v
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import androidx.compose.runtime.invalidApplier
import app.card.LinkedDevice
import androidx.compose.ui.materialize
import java.time.format.DateTimeFormatter
import java.time.format.FormatStyle
import nl.lanlano.whistle.R

// One class for three item lambdas; kind selects which one runs
// Kind 0 is the devices list's item (AddAccountDevicesScreen); kinds 1 (the cards list's items) and 2 (a
// navigation entry's content), which nothing builds, moved to AccountListItemsRest.kt.
class AccountListItems : Function4<Any?, Any?, Any?, Any?, Any?> {
    /**
     * Selects which lambda invoke runs. The only constructor shown sets it to 0.
     */
    val kind: Int
    /**
     * Holds the device list. It is cast back to List and indexed by the lazy item index on every
     * build.
     */
    val first: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?

    constructor(
        list: List<*>,
        state: MutableState<*>,
        state1: MutableIntState,
        state2: MutableIntState,
        state3: MutableState<*>
    ) {
        // Fields are assigned out of parameter order: state3 goes to third, state1 to fourth and
        // state2 to fifth. invoke relies on this mapping when it casts them back.
        kind = 0
        first = list
        second = state
        fourth = state1
        fifth = state2
        third = state3
    }

    /**
     * p1 to p4 arrive untyped and are cast to LazyItemScope, the item index, Composer and the
     * change flags. A wrong type throws ClassCastException before anything is built.
     */
    override fun invoke(p1: Any?, p2: Any?, p3: Any?, p4: Any?): Any? {
        when (kind) {
            0 -> {
                val scope = p1 as LazyItemScope
                val index = (p2 as Number).toInt()
                val composer = p3 as Composer
                val changed = (p4 as Number).toInt()
                var dirty: Int
                // When bits 1 and 2 of changed (mask 6) are clear, the scope's flag comes from
                // composer.G(scope): 4 if it returns true, otherwise 2. That value is merged with
                // the caller's flags.
                if ((changed and 6) == 0) {
                    dirty = (if (composer.G(scope)) 4 else 2) or changed
                } else {
                    dirty = changed
                }
                // The index uses bits 4 and 5 (mask 0x30) the same way: 32 if
                // composer.changed(index) is true, else 16.
                if ((changed and 0x30) == 0) {
                    dirty = dirty or (if (composer.changed(index)) 32 else 16)
                }
                // 0x93 keeps bits 0, 1, 4 and 7, and equals 146 only when bits 1, 4 and 7 are set
                // and bit 0 is clear. Bit 7 can only come from changed. For example, changed = 0
                // with an unchanged scope and index gives dirty = 0x12, and 0x12 and 0x93 = 0x12,
                // which is not 146, so the item is built.
                if ((dirty and 0x93) == 146 && composer.y()) {
                    composer.e()
                } else {
                    // Throws IndexOutOfBoundsException if index is outside the list, and
                    // ClassCastException if the element is not a LinkedDevice.
                    val item = (first as List<*>)[index] as LinkedDevice
                    composer.H(1991223680)
                    val companion = androidx.compose.ui.k_2.V
                    val modifier = androidx.compose.foundation.layout.Y_2.e(companion, 1.0f)
                    val colorSchemeLocal = androidx.compose.material3.f0_2.a
                    // The same d0_2 value is read again later for the tint. That call takes field
                    // q, where this background call takes field v.
                    val modifier1 = androidx.compose.foundation.layout.b_2.o(
                        androidx.compose.foundation.a_2.a(
                            modifier,
                            (composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).v,
                            androidx.compose.ui.graphics.RectangleShape
                        ),
                        0.0f,
                        16f,
                        1
                    )
                    // This 8f is passed wherever padding appears in the calls below.
                    val padding = 8f
                    val modifier2 = androidx.compose.foundation.layout.b_2.o(modifier1, padding, 0.0f, 2)
                    composer.H(-1224400529)
                    // The result of composer.l(item) is ORed into invalid, so a true result forces
                    // a new action even when the index bits report no change.
                    val itemChanged = composer.l(item)
                    // The index bits decide first. If (dirty and 0x30) == 32, invalid is true
                    // outright. If dirty and 0x70 is 16, then 16 xor 48 = 32, which is not above
                    // 32, so the index adds nothing. If it is 0, then 0 xor 48 = 48 > 32, so
                    // composer.changed(index) is asked.
                    val invalid = ((((dirty and 0x70) xor 0x30) > 32 && composer.changed(index)) ||
                        (dirty and 0x30) == 32) or itemChanged
                    var remembered = composer.g()
                    // A new SelectIndexAction is stored only on a rebuild or while the slot still
                    // holds Composer.Empty. Otherwise the earlier instance, with its earlier
                    // index and item, stays in use.
                    if (invalid || remembered === Z.l_2.a) {
                        // selected is second (state), scrollState is fourth (state1), listState is
                        // fifth (state2) and lastSelected is third (state3). SelectIndexAction
                        // receives them in that order around item and index.
                        val listState = fifth as MutableIntState
                        val lastSelected = third as MutableState<*>
                        val selected = second as MutableState<*>
                        val scrollState = fourth as MutableIntState
                        val action = SelectIndexAction(selected, scrollState, item, listState, index, lastSelected)
                        // The new action goes to composer.w and into remembered, so the code below
                        // uses one instance whether it was just built or reused.
                        composer.w(action)
                        remembered = action
                    }
                    val onClick = remembered as Function0<*>
                    composer.v()
                    val modifier3 = androidx.compose.foundation.a_2.f(modifier2, false, null, onClick, 7)
                    val verticalArrangement = androidx.compose.foundation.layout.k_2.c
                    val horizontalAlignment = androidx.compose.ui.b_2.m
                    val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                        verticalArrangement, horizontalAlignment, composer, 0
                    )
                    // Key hash, local map and materialized modifier are read before the node step,
                    // so they can be applied after it. A null composer.F() calls invalidApplier()
                    // and then throws NullPointerException.
                    val keyHash = composer.z()
                    val localMap = composer.o()
                    val materialized = composer.materialize(modifier3)
                    // The K0.h members (this constructor and the setters below) are fetched once
                    // and shared by all three nodes of the item.
                    val constructor = K0.h.b
                    if (composer.F() == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.x()
                    // composer.n() chooses between I(constructor) and p(). The same choice is
                    // repeated for the row node and the text node.
                    if (composer.n()) {
                        composer.I(constructor)
                    } else {
                        composer.p()
                    }
                    val setMeasurePolicy = K0.h.e
                    Z.e.M(composer, columnPolicy, setMeasurePolicy)
                    val setLocalMap = K0.h.d
                    Z.e.M(composer, localMap, setLocalMap)
                    val setKeyHash = K0.h.f
                    // keyHash is written through updateRememberedValue and apply only when n() is
                    // true or the stored g() value differs. Otherwise no write is made.
                    if (composer.n() || composer.g() != keyHash) {
                        composer.updateRememberedValue(keyHash); composer.apply(keyHash, setKeyHash)
                    }
                    val setModifier = K0.h.c
                    Z.e.M(composer, materialized, setModifier)
                    // The row node repeats the outer node's steps with its own policy, local map,
                    // hash and modifier.
                    val rowModifier = androidx.compose.foundation.layout.Y_2.e(companion, 1.0f)
                    val verticalAlignment = androidx.compose.ui.b_2.k
                    val rowPolicy = androidx.compose.foundation.layout.V_2.b(
                        androidx.compose.foundation.layout.k_2.a, verticalAlignment, composer, 48
                    )
                    val rowKeyHash = composer.z()
                    val rowLocalMap = composer.o()
                    val rowMaterialized = composer.materialize(rowModifier)
                    if (composer.F() == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.x()
                    if (composer.n()) {
                        composer.I(constructor)
                    } else {
                        composer.p()
                    }
                    Z.e.M(composer, rowPolicy, setMeasurePolicy)
                    Z.e.M(composer, rowLocalMap, setLocalMap)
                    if (composer.n() || composer.g() != rowKeyHash) {
                        composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setKeyHash)
                    }
                    Z.e.M(composer, rowMaterialized, setModifier)
                    // Matching on item.type is an exact string match. watch_app and wear_app share
                    // ic_horloge, and any other value, including a differently cased one, falls
                    // back to ic_phone.
                    val typeIcon = when (item.type) {
                        "tv_app" -> {
                            R.drawable.ic_tv
                        }
                        "watch_app" -> {
                            R.drawable.ic_horloge
                        }
                        "wear_app" -> {
                            R.drawable.ic_horloge
                        }
                        else -> R.drawable.ic_phone
                    }
                    val painter = t3.c_2.C(typeIcon, 0, composer)
                    val contentDescription = u3.c_2.J(
                        R.string.mobile_account_devices_device_icon_description,
                        composer
                    )
                    val tint = (composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).q
                    androidx.compose.material3.a2_2.a(
                        painter,
                        contentDescription,
                        androidx.compose.foundation.layout.b_2.o(
                            androidx.compose.foundation.layout.b_2.o(
                                androidx.compose.foundation.layout.Y_2.q(companion, 48f),
                                0.0f,
                                padding,
                                1
                            ),
                            padding,
                            0.0f,
                            2
                        ),
                        tint,
                        composer,
                        384,
                        0
                    )
                    val textColumnModifier = androidx.compose.foundation.layout.Y_2.e(companion, 1.0f)
                    // The weight must be above zero, else IllegalArgumentException is thrown, and
                    // it is capped at Float.MAX_VALUE. With the constant 1.0f both checks pass and
                    // weight stays 1.0f.
                    if (!(1.0f > 0.0)) {
                        throw IllegalArgumentException("invalid weight ${1.0f}; must be greater than zero")
                    }
                    val weight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE
                    // LayoutWeightElement gives the text node weight 1.0 with fill set to true,
                    // and the padding step is then applied on top.
                    val weightedModifier = androidx.compose.foundation.layout.b_2.o(
                        textColumnModifier.then(LayoutWeightElement(weight, true)),
                        padding,
                        0.0f,
                        2
                    )
                    val textColumnPolicy = androidx.compose.foundation.layout.u_2.a(
                        verticalArrangement, horizontalAlignment, composer, 0
                    )
                    // The text node is built with the same steps as the outer and row nodes.
                    val textKeyHash = composer.z()
                    val textLocalMap = composer.o()
                    val textMaterialized = composer.materialize(weightedModifier)
                    if (composer.F() == null) {
                        invalidApplier()
                        throw NullPointerException()
                    }
                    composer.x()
                    if (composer.n()) {
                        composer.I(constructor)
                    } else {
                        composer.p()
                    }
                    Z.e.M(composer, textColumnPolicy, setMeasurePolicy)
                    Z.e.M(composer, textLocalMap, setLocalMap)
                    if (composer.n() || composer.g() != textKeyHash) {
                        composer.updateRememberedValue(textKeyHash); composer.apply(textKeyHash, setKeyHash)
                    }
                    Z.e.M(composer, textMaterialized, setModifier)
                    val it = item.name
                    // Only an empty name triggers the fallback. For example, name "" with
                    // manufacturer "M" and model "7" gives "M 7", while a name made of spaces is
                    // shown as it is.
                    val title = if (it.length == 0) "${item.manufacturer} ${item.model}" else it
                    val titleSize = t3.c_2.t(18)
                    val titleWeight = androidx.compose.ui.text.font.FontWeight.Bold
                    G5_2.b(
                        title,
                        androidx.compose.foundation.layout.Y_2.e(companion, 1.0f),
                        0L,
                        titleSize,
                        null,
                        titleWeight,
                        null,
                        0L,
                        null,
                        0L,
                        0,
                        false,
                        0,
                        0,
                        null,
                        null,
                        composer,
                        199728,
                        0,
                        131028
                    )
                    // The single format argument is the timestamp rendered as a medium-style
                    // localized date in the default locale, so only date fields are printed.
                    val formatArgs = arrayOfNulls<Any>(1)
                    val formatter = DateTimeFormatter.ofLocalizedDate(FormatStyle.MEDIUM)
                    formatArgs[0] = item.timestamp.format(formatter)
                    val lastUsage = u3.c_2.K(
                        R.string.mobile_account_devices_device_last_usage,
                        formatArgs,
                        composer
                    )
                    val lastUsageSize = t3.c_2.t(18)
                    G5_2.b(
                        lastUsage,
                        androidx.compose.foundation.layout.Y_2.e(companion, 1.0f),
                        0L,
                        lastUsageSize,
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
                        null,
                        composer,
                        3120,
                        0,
                        131060
                    )
                    // There are three composer.D() calls, one for each composer.x() above, in
                    // reverse order: text node, row node, then outer node. The final composer.v()
                    // pairs with the first composer.H.
                    composer.D()
                    composer.D()
                    composer.D()
                    composer.v()
                }
                return Unit
            }
        }
        // Any kind other than 0 returns Unit without reading the arguments.
        return Unit
    }
}
