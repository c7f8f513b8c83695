/*
 * Emits one lazy-list item laid out as a single outer block holding, in order, a column with a
 * k2_2.f call, the mobile_linkshare_share_share_or_divider_label text, and a second column with
 * another k2_2.f call. Every block follows the same sequence: read composer.z() and composer.o(),
 * open with composer.x(), store policy, locals and modifier through Z.e.M, then close with
 * composer.D().
 */
package app.sharing

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*

class ShareDividerItem4 : Function3<LazyItemScope, Composer, Int, Unit> {
    // The early exit needs bit 4 of changed set and bit 0 clear, as with changed = 16, plus
    // composer.y() being true; then only composer.e() runs and nothing is emitted.
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        if ((changed and 17) == 16 && composer.y()) {
            composer.e()
            return
        }
        val fillMaxWidth = androidx.compose.ui.k_2.V
        val modifier = androidx.compose.foundation.layout.Y_2.e(fillMaxWidth, 1f)
        val horizontalGroup = androidx.compose.foundation.layout.b_2.o(modifier, 16f, 0f, 2)
        val centerVertically = androidx.compose.ui.b_2.k
        val rowMeasurePolicy = androidx.compose.foundation.layout.V_2.b(androidx.compose.foundation.layout.k_2.a, centerVertically, composer, 48)
        val localDensity = composer.z()
        val compositionLocalMap = composer.o()
        val sharing = l0.d.c(composer, horizontalGroup)
        val set = K0.h.b
        if (composer.F() == null) {
            Z.e.A()
        }
        composer.x()
        if (composer.n()) {
            composer.I(set)
        } else {
            composer.p()
        }
        Z.e.M(composer, rowMeasurePolicy, K0.h.e)
        Z.e.M(composer, compositionLocalMap, K0.h.d)
        val setCompositeKeyHash = K0.h.f
        if (composer.n() || composer.g() != localDensity) {
            x.a_2.p(localDensity, composer, localDensity, setCompositeKeyHash)
        }
        Z.e.M(composer, sharing, K0.h.c)
        val invoke = androidx.compose.foundation.layout.X_2.a
        // Both side columns get their modifier from invoke.a applied to the same chain with 1f, so
        // they are configured identically on either side of the label.
        val rowScopeInstance = invoke.a(androidx.compose.foundation.layout.Y_2.e(fillMaxWidth, 1f), 1f)
        val columnMeasurePolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.b_2.m, composer, 0)
        val localDensity2 = composer.z()
        val compositionLocalMap2 = composer.o()
        val sharing2 = l0.d.c(composer, rowScopeInstance)
        if (composer.F() == null) {
            Z.e.A()
        }
        composer.x()
        if (composer.n()) {
            composer.I(set)
        } else {
            composer.p()
        }
        Z.e.M(composer, columnMeasurePolicy, K0.h.e)
        Z.e.M(composer, compositionLocalMap2, K0.h.d)
        if (composer.n() || composer.g() != localDensity2) {
            x.a_2.p(localDensity2, composer, localDensity2, setCompositeKeyHash)
        }
        Z.e.M(composer, sharing2, K0.h.c)
        androidx.compose.material3.k2_2.f(null, 0f, 0L, composer, 0, 7)
        // This call closes the first column before the label is emitted, so the label sits beside
        // the columns in the outer block rather than inside the first one.
        composer.D()
        val formattedTitle = nl.lanlano.whistle.R.string.mobile_linkshare_share_share_or_divider_label
        val resources = u3.c_2.J(formattedTitle, composer)
        val inputKind = t3.c_2.t(22)
        val tickPosition = androidx.compose.foundation.layout.b_2.o(fillMaxWidth, 16f, 0f, 2)
        G5_2.b(resources, tickPosition, 0L, inputKind, null, null, null, 0L, b1.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 130548)
        val rowScopeInstance2 = invoke.a(androidx.compose.foundation.layout.Y_2.e(fillMaxWidth, 1f), 1f)
        val columnMeasurePolicy2 = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.b_2.m, composer, 0)
        val localDensity3 = composer.z()
        val compositionLocalMap3 = composer.o()
        val sharing3 = l0.d.c(composer, rowScopeInstance2)
        if (composer.F() == null) {
            Z.e.A()
        }
        composer.x()
        if (composer.n()) {
            composer.I(set)
        } else {
            composer.p()
        }
        Z.e.M(composer, columnMeasurePolicy2, K0.h.e)
        Z.e.M(composer, compositionLocalMap3, K0.h.d)
        if (composer.n() || composer.g() != localDensity3) {
            x.a_2.p(localDensity3, composer, localDensity3, setCompositeKeyHash)
        }
        Z.e.M(composer, sharing3, K0.h.c)
        androidx.compose.material3.k2_2.f(null, 0f, 0L, composer, 0, 7)
        composer.D()
        // The last call closes the outer block opened first; three composer.x() calls are balanced
        // by three composer.D() calls in total.
        composer.D()
    }

    companion object {
        /**
         * One shared instance is enough because the class holds no fields and every invoke depends
         * only on its arguments.
         */
        @JvmField val INSTANCE = ShareDividerItem4()
    }
}
