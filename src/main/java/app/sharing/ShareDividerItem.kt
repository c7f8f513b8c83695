/*
 * Composes one identical lazy-list item: a row holding a leading column, a text label from
 * R.string.mobile_linkshare_share_share_or_divider_label, and a trailing column built the same way
 * as the leading one. The two columns therefore mirror each other around the label. Each of the
 * three layout nodes follows the same composer sequence: key hash and locals are read, the
 * modifier is materialized and F() is checked. Then x() runs, I(nodeFactory) or p() is chosen by
 * n(), and the measure policy, locals, key hash and modifier are set. The file-level suppression
 * lets the code reference declarations that are otherwise invisible outside their module.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.sharing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import androidx.compose.runtime.invalidApplier
import nl.lanlano.whistle.R
import androidx.compose.ui.materialize

object ShareDividerItem : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, changed: Int) {
        // The early exit depends on bits 0 and 4 of changed. For changed = 16, 16 and 17 = 16, so
        // the test passes. For 17 or 0 it yields 17 or 0, and the body is composed. The body is
        // skipped only when the test passes and y() is also true.
        if ((changed and 17) == 16 && composer.y()) {
            composer.e()
            return
        }
        // This is the base for every modifier chain here: the row, both columns and the label all
        // start from it.
        val modifierCompanion = androidx.compose.ui.k_2.V
        // The row modifier and the label modifier both use this value, so changing it moves both.
        val padding = 16f
        val rowModifier = androidx.compose.foundation.layout.b_2.o(
            androidx.compose.foundation.layout.Y_2.e(modifierCompanion, 1.0f),
            padding,
            0.0f,
            2)
        val rowAlignment = androidx.compose.ui.b_2.k
        val rowPolicy = androidx.compose.foundation.layout.V_2.b(
            androidx.compose.foundation.layout.k_2.a,
            rowAlignment,
            composer,
            48)
        val rowKeyHash = composer.z()
        val rowLocals = composer.o()
        val rowNodeModifier = composer.materialize(rowModifier)
        // Fetched once and used for all three nodes, like the four setters read below.
        val nodeFactory = K0.h.b
        // When F() is null, invalidApplier() runs first, and the NullPointerException follows only
        // if that call returns. In either case no node is emitted for this item.
        if (composer.F() == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.x()
        if (composer.n()) {
            composer.I(nodeFactory)
        } else {
            composer.p()
        }
        val setMeasurePolicy = K0.h.e
        Z.e.M(composer, rowPolicy, setMeasurePolicy)
        val setCompositionLocals = K0.h.d
        Z.e.M(composer, rowLocals, setCompositionLocals)
        val setCompositeKeyHash = K0.h.f
        // The key hash is written when n() is true or when the value from g() differs from it. An
        // equal value skips both calls.
        if (composer.n() || composer.g() != rowKeyHash) {
            composer.updateRememberedValue(rowKeyHash); composer.apply(rowKeyHash, setCompositeKeyHash)
        }
        val setModifier = K0.h.c
        Z.e.M(composer, rowNodeModifier, setModifier)

        // Leading weighted column
        val rowScope = androidx.compose.foundation.layout.X_2.a
        val leadingModifier = rowScope.a(androidx.compose.foundation.layout.Y_2.e(modifierCompanion, 1.0f), 1.0f)
        val columnArrangement = androidx.compose.foundation.layout.k_2.c
        val columnAlignment = androidx.compose.ui.b_2.m
        val leadingPolicy = androidx.compose.foundation.layout.u_2.a(columnArrangement, columnAlignment, composer, 0)
        val leadingKeyHash = composer.z()
        val leadingLocals = composer.o()
        val leadingNodeModifier = composer.materialize(leadingModifier)
        if (composer.F() == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.x()
        if (composer.n()) {
            composer.I(nodeFactory)
        } else {
            composer.p()
        }
        Z.e.M(composer, leadingPolicy, setMeasurePolicy)
        Z.e.M(composer, leadingLocals, setCompositionLocals)
        if (composer.n() || composer.g() != leadingKeyHash) {
            composer.updateRememberedValue(leadingKeyHash); composer.apply(leadingKeyHash, setCompositeKeyHash)
        }
        Z.e.M(composer, leadingNodeModifier, setModifier)
        // The same call with the same arguments fills the trailing column, so the two sides stay
        // identical.
        androidx.compose.material3.k2_2.f(null, 0.0f, 0L, composer, 0, 7)
        // This D() pairs with the leading column's x(). The row's x() is still unmatched, so the
        // label composed next is placed inside the row, between the two columns.
        composer.D()

        val label = u3.c_2.J(
            R.string.mobile_linkshare_share_share_or_divider_label,
            composer)
        val fontSize = t3.c_2.t(22)
        G5_2.b(
            label,
            androidx.compose.foundation.layout.b_2.o(
                modifierCompanion,
                padding,
                0.0f,
                2),
            0L,
            fontSize,
            null,
            null,
            null,
            0L,
            b1.i_2(3),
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
            130548)

        // Trailing weighted column
        val trailingModifier = rowScope.a(androidx.compose.foundation.layout.Y_2.e(modifierCompanion, 1.0f), 1.0f)
        // Built with the same columnArrangement and columnAlignment as the leading column, but
        // with its own key hash, locals and materialized modifier.
        val trailingPolicy = androidx.compose.foundation.layout.u_2.a(columnArrangement, columnAlignment, composer, 0)
        val trailingKeyHash = composer.z()
        val trailingLocals = composer.o()
        val trailingNodeModifier = composer.materialize(trailingModifier)
        if (composer.F() == null) {
            invalidApplier()
            throw NullPointerException()
        }
        composer.x()
        if (composer.n()) {
            composer.I(nodeFactory)
        } else {
            composer.p()
        }
        Z.e.M(composer, trailingPolicy, setMeasurePolicy)
        Z.e.M(composer, trailingLocals, setCompositionLocals)
        if (composer.n() || composer.g() != trailingKeyHash) {
            composer.updateRememberedValue(trailingKeyHash); composer.apply(trailingKeyHash, setCompositeKeyHash)
        }
        Z.e.M(composer, trailingNodeModifier, setModifier)
        androidx.compose.material3.k2_2.f(null, 0.0f, 0L, composer, 0, 7)
        composer.D()
        // The last two D() calls pair first with the trailing column's x() and then with the
        // row's. Together with the earlier one, they match the three x() calls in reverse order of
        // opening.
        composer.D()
    }
}
