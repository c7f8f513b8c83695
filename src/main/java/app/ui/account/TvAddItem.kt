/*
 * Supplies the content of one lazy-list item as a Function3 over LazyItemScope, Composer and an
 * int. It either takes the short path through composer.e() or sets up three nested levels that
 * hold a title, a subtitle and an icon. Each level is set up by the same sequence of composer
 * calls on its own values, all sharing computableNodeFactory. The three composer.x() calls are
 * matched by the three composer.D() calls at the end. The suppression lets the file reference
 * declarations that Kotlin visibility would otherwise reject, such as LayoutWeightElement.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.ui.account

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.q
import androidx.compose.material3.s
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import nl.lanlano.whistle.R

class TvAddItem(
    private val onClick: Function0<Unit>
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(lazyItemScope: LazyItemScope, composer: Composer, intValue: Int) {
        // Of the two bits in 0x11, only bit 0x10 may be set. An intValue of 0x10 gives 0x10 and,
        // if composer.y() is also true, takes composer.e(). An intValue of 0x11 or 0x00 never
        // does, and in those cases y() is not called.
        if ((0x11 and intValue) == 0x10 && composer.y()) {
            composer.e()
        } else {
            val modifier = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.Y_2.e(androidx.compose.ui.k_2.V, 1.0f), 0.0f, 24f, 0.0f, 0.0f, 13)
            val modifier2 = androidx.compose.foundation.layout.Y_2.b(modifier, 0.0f, 40f, 1)
            composer.H(5004770)
            val changed = composer.G(onClick)
            var rememberedValue = composer.g()
            // A new click handler is built only when onClick changed or nothing is stored yet.
            // Otherwise the stored one is reused, so the click handler keeps its identity across
            // passes.
            if (changed || rememberedValue == Z.l_2.a) {
                // The stored lambda calls onClick when clicked instead of holding a result.
                rememberedValue = { onClick() }
                composer.w(rememberedValue)
            }
            composer.v()
            // a_2.f gets the stored handler rather than onClick itself, so the value it receives
            // keeps its identity on passes where onClick is unchanged.
            val modifier2Clickable = androidx.compose.foundation.a_2.f(modifier2, false, null, rememberedValue as Function0<Unit>, 7)
            val arrangement = androidx.compose.foundation.layout.k_2.a
            val alignment = androidx.compose.ui.b_2.k
            val rowMeasurePolicy = androidx.compose.foundation.layout.V_2.b(arrangement, alignment, composer, 48)
            val compositionLocalMap = composer.z()
            val compositionLocalMap2 = composer.o()
            val composedModifier = l0.d.c(composer, modifier2Clickable)
            val computableNodeFactory = K0.h.b
            // If composer.F() returns null, Z.e.A() runs and a NullPointerException ends the whole
            // invoke, so nothing below is built. The same guard repeats for each level.
            if (composer.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composer.x()
            // composer.n() picks between I(computableNodeFactory) and p(); the M calls that follow
            // run in either case.
            if (composer.n()) {
                composer.I(computableNodeFactory)
            } else {
                composer.p()
            }
            Z.e.M(composer, rowMeasurePolicy, K0.h.e)
            Z.e.M(composer, compositionLocalMap2, K0.h.d)
            // The p call runs when n() is true or when g() differs from compositionLocalMap, which
            // was read from z() before this level's setup.
            if (composer.n() || composer.g() != compositionLocalMap) {
                x.a_2.p(compositionLocalMap, composer, compositionLocalMap, K0.h.f)
            }
            Z.e.M(composer, composedModifier, K0.h.c)

            // modifier3 starts again from androidx.compose.ui.k_2.V instead of chaining modifier2,
            // so the click handler passed with modifier2 is not part of it.
            val modifier3 = androidx.compose.foundation.layout.Y_2.b(androidx.compose.foundation.layout.Y_2.e(androidx.compose.ui.k_2.V, 1.0f), 0.0f, 40f, 1)
            val alignment2 = androidx.compose.ui.b_2.k
            val arrangement2 = androidx.compose.foundation.layout.k_2.a
            val rowMeasurePolicy2 = androidx.compose.foundation.layout.V_2.b(arrangement2, alignment2, composer, 48)
            val compositionLocalMap3 = composer.z()
            val compositionLocalMap4 = composer.o()
            val composedModifier2 = l0.d.c(composer, modifier3)
            if (composer.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composer.x()
            if (composer.n()) {
                composer.I(computableNodeFactory)
            } else {
                composer.p()
            }
            Z.e.M(composer, rowMeasurePolicy2, K0.h.e)
            Z.e.M(composer, compositionLocalMap4, K0.h.d)
            if (composer.n() || composer.g() != compositionLocalMap3) {
                x.a_2.p(compositionLocalMap3, composer, compositionLocalMap3, K0.h.f)
            }
            Z.e.M(composer, composedModifier2, K0.h.c)
            val modifier4 = androidx.compose.foundation.layout.Y_2.e(androidx.compose.ui.k_2.V, 1.0f)
            val modifier5 = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.b_2.o(modifier4, 0.0f, 8f, 1), 4f, 0.0f, 0.0f, 0.0f, 14)
            // With the constant 1.0f, the check passes and no clamping happens, so
            // LayoutWeightElement gets 1.0f with fill true. A weight of 0 would throw "invalid
            // weight 0.0; must be greater than zero".
            val modifier6 = if (!(1.0f > 0.0f)) {
                val modifierObj = StringBuilder("invalid weight ").append(1.0f).append("; must be greater than zero")
                val illegalArgumentExceptionObj = java.lang.IllegalArgumentException(modifierObj.toString())
                throw illegalArgumentExceptionObj
            } else {
                modifier5.then(androidx.compose.foundation.layout.LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))
            }
            val arrangement3 = androidx.compose.foundation.layout.k_2.c
            val alignment3 = androidx.compose.ui.b_2.m
            // The third level calls u_2.a with k_2.c and b_2.m, unlike the two outer levels, which
            // both call V_2.b with k_2.a and b_2.k.
            val columnMeasurePolicy = androidx.compose.foundation.layout.u_2.a(arrangement3, alignment3, composer, 0)
            val compositionLocalMap5 = composer.z()
            val compositionLocalMap6 = composer.o()
            val composedModifier3 = l0.d.c(composer, modifier6)
            if (composer.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composer.x()
            if (composer.n()) {
                composer.I(computableNodeFactory)
            } else {
                composer.p()
            }
            Z.e.M(composer, columnMeasurePolicy, K0.h.e)
            Z.e.M(composer, compositionLocalMap6, K0.h.d)
            if (composer.n() || composer.g() != compositionLocalMap5) {
                x.a_2.p(compositionLocalMap5, composer, compositionLocalMap5, K0.h.f)
            }
            Z.e.M(composer, composedModifier3, K0.h.c)
            // Title and subtitle are built after the third level's setup and before the first D().
            // The title style uses field q of the d0_2 value with t(20), and the subtitle uses
            // field s with t(18).
            val titleText = u3.c_2.J(R.string.mobile_account_tv_tv_add_title, composer)
            val textStyle = androidx.compose.ui.text.J_2((composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).q, t3.c_2.t(20), null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
            androidx.compose.material3.G5_2.b(titleText, androidx.compose.foundation.layout.Y_2.e(androidx.compose.ui.k_2.V, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, textStyle, composer, 48, 0, 65532)
            val subtitleText = u3.c_2.J(R.string.mobile_account_tv_tv_add_subtitle, composer)
            val subtitleStyle = androidx.compose.ui.text.J_2((composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).s, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
            androidx.compose.material3.G5_2.b(subtitleText, androidx.compose.foundation.layout.Y_2.e(androidx.compose.ui.k_2.V, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composer, 48, 0, 65532)
            // The icon is built after this first D() and before the second, so it is outside the
            // texts' level.
            composer.D()
            val imageVector = t3.c_2.C(R.drawable.ic_play, 6, composer)
            val descriptionText = u3.c_2.J(R.string.mobile_account_tv_tv_add_icon_description, composer)
            // This reads the same q field of d0_2 as the title style, so the title and the icon
            // share that value.
            val iconColor = (composer.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).q
            val modifier7 = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.b_2.o(androidx.compose.ui.k_2.V, 0.0f, 8f, 1), 8f, 0.0f, 0.0f, 0.0f, 14), 0.0f, 0.0f, 16f, 0.0f, 11)
            androidx.compose.material3.a2_2.a(imageVector, descriptionText, modifier7, iconColor, composer, 384, 0)
            composer.D()
            // The last two D() calls pair with the second and first x() calls; adding or removing
            // a level means keeping this count matched.
            composer.D()
        }
    }
}
