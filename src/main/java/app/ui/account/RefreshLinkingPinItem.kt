/*
 * Renders one lazy-list item as a clickable row: a column with a title and a subtitle, then a
 * trailing text naming the selected refresh option. Clicking runs a ClickAction built once from
 * kind 2, count and option. The option state picks the trailing text, and the count state picks
 * the colors. Below 2 the texts use plain scheme colors, and at 2 or more the colors are derived
 * with 0.45, or 0.38 for the trailing text. An outer node holds the inner column and then the
 * trailing text, and both nodes go through the same ordered sequence of composer calls.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.account

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.a
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.material3.q
import androidx.compose.material3.s
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.shortnames.*

import androidx.compose.ui.materialize
import androidx.compose.runtime.invalidApplier

import kotlin.jvm.functions.Function3

/**
 * Both states are read on every full pass, so the trailing text follows option and the colors
 * follow count without needing a new instance.
 */
class RefreshLinkingPinItem(
    val count: MutableIntState,
    val option: MutableIntState
) : Function3<LazyItemScope, Composer, Int, Unit> {

    /**
     * With the 0x11 mask only bits 0 and 4 count: a masked value of 16 together with composer.y()
     * returning true leads to composer.e(), so 48 can skip while 49 always composes.
     */
    override fun invoke(scope: LazyItemScope, composer: Composer, intValue: Int) {
        // Compose the row unless the composer may skip this item
        if ((intValue and 0x11) != 16 || !composer.y()) {
            val base = androidx.compose.ui.k_2.V
            val modifier = androidx.compose.foundation.layout.Y_2.b(
                androidx.compose.foundation.layout.Y_2.e(base, 1.0f),
                0.0f, 40.0f, 1
            )
            // The ClickAction is built only when composer.g() returns the Z.l_2.a marker and is
            // then stored with composer.w, so the count and option objects from the first run stay
            // inside it on later runs.
            composer.H(-1633490746)
            var cached = composer.g()
            val empty = Z.l_2.a
            val optionState = option
            val countState = count
            if (cached == empty) {
                cached = ClickAction(2, countState, optionState)
                composer.w(cached)
            }
            val function = cached as Function0<Unit>
            composer.v()
            val modifier1 = androidx.compose.foundation.a_2.f(modifier, false, null, function, 7)
            val alignment = androidx.compose.ui.b_2.k
            // rowPolicy, keyHash, map and the materialized modifier are all taken before
            // composer.x(), and the Z.e.M calls then apply them with the K0.h setters in the order
            // policy, locals, hash, modifier.
            val rowPolicy = androidx.compose.foundation.layout.V_2.b(androidx.compose.foundation.layout.k_2.a, alignment, composer, 48)
            val keyHash = composer.z()
            val map = composer.o()
            val modifier2 = composer.materialize(modifier1)
            val createNode = K0.h.b
            // If composer.F() is null, invalidApplier() runs and a
            // NullPointerException follows, so no node is emitted.
            if (composer.F() == null) {
                invalidApplier()
                throw NullPointerException()
            }
            composer.x()
            // When composer.n() is true the createNode path runs, otherwise composer.p(); the same
            // true result also forces the keyHash write below.
            if (composer.n()) composer.I(createNode) else composer.p()
            val setPolicy = K0.h.e
            Z.e.M(composer, rowPolicy, setPolicy)
            val setLocals = K0.h.d
            Z.e.M(composer, map, setLocals)
            val setHash = K0.h.f
            // Apart from that case, keyHash is written only when the stored value differs, e.g. a
            // stored 3 against a current 3 skips both updateRememberedValue and apply.
            if (composer.n() || composer.g() != keyHash) {
                composer.updateRememberedValue(keyHash); composer.apply(keyHash, setHash)
            }
            val setModifier = K0.h.c
            Z.e.M(composer, modifier2, setModifier)
            val modifier3 = androidx.compose.foundation.layout.Y_2.e(base, 1.0f)
            val vertical = 8.0f
            val modifier4 = androidx.compose.foundation.layout.b_2.o(modifier3, 0.0f, vertical, 1)
            val start = 16.0f
            val modifier5 = androidx.compose.foundation.layout.b_2.p(modifier4, start, 0.0f, 0.0f, 0.0f, 14)
            val weight = 1.0f
            if (weight > 0.0) {
                val clampedWeight = if (weight > Float.MAX_VALUE) Float.MAX_VALUE else weight
                // A weight of 1.0 with fill true gives the column the space left after its
                // unweighted sibling, the trailing text.
                val modifier6 = modifier5.then(LayoutWeightElement(clampedWeight, true))
                val columnPolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.b_2.m, composer, 0)
                val keyHash1 = composer.z()
                val map1 = composer.o()
                val modifier7 = composer.materialize(modifier6)
                if (composer.F() == null) {
                    invalidApplier()
                    throw NullPointerException()
                }
                composer.x()
                if (composer.n()) composer.I(createNode) else composer.p()
                Z.e.M(composer, columnPolicy, setPolicy)
                Z.e.M(composer, map1, setLocals)
                if (composer.n() || composer.g() != keyHash1) {
                    composer.updateRememberedValue(keyHash1); composer.apply(keyHash1, setHash)
                }
                Z.e.M(composer, modifier7, setModifier)
                val title = u3.c_2.J(nl.lanlano.whistle.R.string.mobile_account_tv_settings_refresh_linking_pin_label, composer)
                val defaultStyle = androidx.compose.ui.text.TextStyle.Companion
                val titleColor: Long
                // A count of 0 or 1 keeps scheme.q, and a count of 2 or more passes 0.45 and
                // scheme.q to s0.t_2.b; each branch gives composer.H its own key, and composer.v()
                // follows either branch.
                if (countState.intValue < 2) {
                    composer.H(-1634996430)
                    val scheme = composer.E(f0_2.a) as d0_2
                    titleColor = scheme.q
                } else {
                    composer.H(-1634994788)
                    val scheme = composer.E(f0_2.a) as d0_2
                    titleColor = s0.t_2.b(0.45f, scheme.q)
                }
                composer.v()
                val titleSize = t3.c_2.t(20)
                val titleStyle = androidx.compose.ui.text.J_2(titleColor, titleSize, null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
                G5_2.b(title, androidx.compose.foundation.layout.Y_2.e(base, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532)
                val subtitle = u3.c_2.J(nl.lanlano.whistle.R.string.mobile_account_tv_settings_refresh_linking_pin_label_subtitle, composer)
                val subtitleColor: Long
                // The subtitle follows the same rule with scheme.s: count 0 gives scheme.s, count
                // 3 gives the value derived with 0.45.
                if (countState.intValue < 2) {
                    composer.H(-1634977735)
                    val scheme = composer.E(f0_2.a) as d0_2
                    subtitleColor = scheme.s
                } else {
                    composer.H(-1634975652)
                    val scheme = composer.E(f0_2.a) as d0_2
                    subtitleColor = s0.t_2.b(0.45f, scheme.s)
                }
                composer.v()
                val subtitleSize = t3.c_2.t(18)
                val subtitleStyle = androidx.compose.ui.text.J_2(subtitleColor, subtitleSize, null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
                G5_2.b(subtitle, androidx.compose.foundation.layout.Y_2.e(base, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 65532)
                // This composer.D() pairs with the second composer.x(), so the trailing text below
                // is emitted in the outer node after the column; the D() before return pairs with
                // the first x().
                composer.D()
                val selected = optionState.intValue
                // Option 1 shows the two-hour label and 2 the daily label; 0, negatives and any
                // other value fall back to the generic off text.
                val valueText: String = when (selected) {
                    1 -> u3.c_2.J(nl.lanlano.whistle.R.string.mobile_account_tv_settings_refresh_linking_pin_label_2_hours, composer)
                    2 -> u3.c_2.J(nl.lanlano.whistle.R.string.mobile_account_tv_settings_refresh_linking_pin_label_daily, composer)
                    else -> u3.c_2.J(nl.lanlano.whistle.R.string.generic_off, composer)
                }
                val valueColor: Long
                // The trailing text uses scheme.a with a factor of 0.38 instead of the 0.45 of the
                // other texts: count 1 shows scheme.a as it is, count 2 shows the derived color.
                if (countState.intValue < 2) {
                    composer.H(-1759295398)
                    val scheme = composer.E(f0_2.a) as d0_2
                    valueColor = scheme.a
                } else {
                    composer.H(-1759293882)
                    val scheme = composer.E(f0_2.a) as d0_2
                    valueColor = s0.t_2.b(0.38f, scheme.a)
                }
                composer.v()
                val valueSize = t3.c_2.t(18)
                val valueStyle = androidx.compose.ui.text.J_2(valueColor, valueSize, null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
                // b_2.p is applied twice with 16.0, first in its first value slot with 14 and then
                // in its third slot with 11.
                val modifier8 = androidx.compose.foundation.layout.b_2.p(
                    androidx.compose.foundation.layout.b_2.p(base, start, 0.0f, 0.0f, 0.0f, 14),
                    0.0f, 0.0f, start, 0.0f, 11
                )
                // Unlike the title and subtitle, this call passes true and 2 and ends with 3456
                // and 53244.
                G5_2.b(valueText, modifier8, 0L, 0L, null, null, null, 0L, null, 0L, 0, true, 2, 0, null, valueStyle, composer, 48, 3456, 53244)
                composer.D()
                return
            } else {
                val s = StringBuilder("invalid weight ").append(1.0f).append("; must be greater than zero").toString()
                throw IllegalArgumentException(s)
            }
        } else {
            composer.e()
        }
    }
}
