/*
 * Builds the lazy-list item shown with the continue-counting-periods strings: a node holding a
 * weighted title and subtitle block, followed by a trailing r5_2 control. Its modifier gets a
 * TemplateStatesAction over `$spinValue` and `$instanceFactory` through a_2.f, while the control
 * gets an OnOffSemantics over the context and `$spinValue` through Q0.l_2.a. Each handler is kept
 * via the p2.g()/p2.w() sentinel pattern. `$spinValue` sets the control's first argument and icon,
 * and `$companionName` sets both text colours and the negated flag passed to a_2.f and r5_2.a.
 */
package app.sharing

import app.card.Match2
import app.ui.account.OnOffSemantics
import android.content.Context

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.o5_2
import androidx.compose.material3.p5_2
import androidx.compose.material3.q
import androidx.compose.material3.r5_2
import androidx.compose.material3.s
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*

import app.ui.account.ToggleAction2 as TemplateStatesAction
import nl.lanlano.whistle.R

class `ContinueCountingItem`(
	val `$companionName`: MutableState<Boolean>,
	val `$spinValue`: MutableState<Boolean>,
	val `$instanceFactory`: MutableState<Match2>,
	val `$privateName`: Context
) : Function3<LazyItemScope, Composer, Int, Unit> {
	override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
		// The test holds only when bit 4 of p3 is set and bit 0 is clear: p3 = 16 gives 16 and
		// takes the p2.e() branch if p2.y() is also true, while p3 = 17 or 0 always builds the
		// item.
		if ((p3 and 17) == 16 && p2.y()) {
			p2.e()
		} else {
			val size = androidx.compose.ui.k_2.V
			val begin = Y_2.b(Y_2.e(size, 1.0f), 0.0f, 40.0f, 1)
			// Negated before reaching a_2.f, so this argument flips whenever `$companionName`
			// does; PeriodCountItem passes a constant false in the same slot.
			val value = !`$companionName`.value
			p2.H(-1633490746)
			var unwrap = p2.g()
			val apply = Z.l_2.a
			// The handler is built only when p2.g() returns the sentinel Z.l_2.a itself, with no
			// check of the captured states, unlike the OnOffSemantics handler below, whose rebuild
			// also depends on p2.l(privateName).
			if (unwrap === apply) {
				val handler = TemplateStatesAction(
					3,
					`$spinValue`,
					`$instanceFactory`
				)
				p2.w(handler)
				unwrap = handler
			}
			// TemplateStatesAction must implement Function0, otherwise this cast throws
			// ClassCastException.
			val clickable = unwrap as Function0<Unit>
			p2.v()
			var startAlignment = androidx.compose.foundation.a_2.f(begin, value, null, clickable, 6)
			val rowMeasurePolicy = androidx.compose.ui.b_2.k
			val alignment = V_2.b(androidx.compose.foundation.layout.k_2.a, rowMeasurePolicy, p2, 48)
			val depth = p2.z()
			val i10 = p2.o()
			val box = l0.d.c(p2, startAlignment)
			val apply2 = K0.h.b
			// When p2.F() returns null, Z.e.A() runs and a NullPointerException is thrown, so
			// nothing below runs with a null F().
			if (p2.F() == null) {
				Z.e.A()
				throw NullPointerException()
			}
			// This p2.x() is balanced by the last p2.D() in invoke, so the text block and the r5_2
			// control both sit inside it.
			p2.x()
			if (p2.n()) {
				p2.I(apply2)
			} else {
				p2.p()
			}
			Z.e.M(p2, alignment, K0.h.e)
			Z.e.M(p2, i10, K0.h.d)
			val mobile = K0.h.f
			// x.a_2.p runs when p2.n() is true or when p2.g() differs from the int read from
			// p2.z() before this node was opened.
			if (p2.n() || p2.g() != depth) {
				x.a_2.p(depth, p2, depth, mobile)
			}
			Z.e.M(p2, box, K0.h.c)
			val verticalAlignment = Y_2.e(size, 1.0f)
			startAlignment = androidx.compose.foundation.layout.b_2.p(
				androidx.compose.foundation.layout.b_2.o(verticalAlignment, 0.0f, 8.0f, 1),
				16.0f,
				0.0f,
				0.0f,
				0.0f,
				14
			)
			// Inlined weight validation: the weight must be positive and is capped at Float.MAX_VALUE
			if (!(1.0f > 0.0)) {
				throw IllegalArgumentException(
					StringBuilder("invalid weight ").append(1.0f).append("; must be greater than zero").toString()
				)
			}
			// With the literal 1.0f the check above never throws and this keeps 1.0f, since 1.0f
			// is not above Float.MAX_VALUE; true is LayoutWeightElement's fill flag.
			val weight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE
			val oldRides = LayoutWeightElement(weight, true)
			// The weight is appended after the b_2 chain, so it belongs to the inner node that the
			// next x/M sequence sets up.
			val rightPadding = startAlignment.then(oldRides)
			val padding = androidx.compose.foundation.layout.k_2.c
			val mobile2 = androidx.compose.ui.b_2.m
			val row2 = u_2.a(
				padding,
				mobile2,
				p2,
				0
			)
			val navDeepLink = p2.z()
			val rowMeasurePolicy2 = p2.o()
			val mobile3 = l0.d.c(p2, rightPadding)
			if (p2.F() == null) {
				Z.e.A()
				throw NullPointerException()
			}
			// Second p2.x(), balanced by the p2.D() right after the subtitle.
			p2.x()
			if (p2.n()) {
				p2.I(apply2)
			} else {
				p2.p()
			}
			Z.e.M(p2, row2, K0.h.e)
			Z.e.M(p2, rowMeasurePolicy2, K0.h.d)
			val doc = K0.h.f
			if (p2.n() || p2.g() != navDeepLink) {
				x.a_2.p(navDeepLink, p2, navDeepLink, doc)
			}
			Z.e.M(p2, mobile3, K0.h.c)
			val res2 = R.string.mobile_template_match_settings_continue_counting_periods
			val rid = u3.c_2.J(res2, p2)
			// The title colour is field q of the f0_2.a value as is when `$companionName` is
			// false; when true it goes through s0.t_2.b with 0.38f. Each branch opens its own p2.H
			// group with a distinct key.
			val companion = if (!`$companionName`.value) {
				p2.H(706106182)
				val textSp = (p2.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).q
				p2.v()
				textSp
			} else {
				p2.H(706107824)
				val textPrimary = (p2.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).q
				val text2 = 0.38f
				val baseline = s0.t_2.b(
					text2,
					textPrimary
				)
				p2.v()
				baseline
			}
			// The title style uses t3.c_2.t(20) and the subtitle uses t3.c_2.t(18); apart from
			// string and colour, that is the only difference between the two text calls.
			val sp14 = t3.c_2.t(20)
			val colorProvider = androidx.compose.ui.text.J_2(
				companion,
				sp14,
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
				rid,
				Y_2.e(size, 1.0f),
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
				colorProvider,
				p2,
				48,
				0,
				65532
			)
			val structureEquals =
				u3.c_2.J(R.string.mobile_template_match_settings_continue_counting_periods_subtitle, p2)
			// Same choice as the title but with field s, passed through s0.t_2.b with 0.38f only
			// when `$companionName` is true.
			val companion2 = if (!`$companionName`.value) {
				p2.H(706123309)
				val fontWeight2 = (p2.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).s
				p2.v()
				fontWeight2
			} else {
				p2.H(706125392)
				val textSecondary = (p2.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).s
				val arg1 = 0.38f
				val baseline2 = s0.t_2.b(
					arg1,
					textSecondary
				)
				p2.v()
				baseline2
			}
			val colorProvider2 = androidx.compose.ui.text.J_2(
				companion2,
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
			G5_2.b(
				structureEquals,
				Y_2.e(size, 1.0f),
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
				colorProvider2,
				p2,
				48,
				0,
				65532
			)
			// Closes the node opened by the second p2.x(), ending the title and subtitle block.
			p2.D()
			var size2 = androidx.compose.foundation.layout.b_2.o(
				androidx.compose.foundation.layout.b_2.o(size, 0.0f, 8.0f, 1),
				16.0f,
				0.0f,
				2
			)
			p2.H(-1633490746)
			val privateName = `$privateName`
			val rowMeasurePolicy5 = p2.l(privateName)
			var aligner = p2.g()
			// A new OnOffSemantics is built whenever p2.l(privateName) returns true or p2.g()
			// returns the sentinel; otherwise the earlier object is reused.
			if (rowMeasurePolicy5 || aligner === apply) {
				aligner = OnOffSemantics(
					privateName,
					`$spinValue`,
					9
				)
				p2.w(aligner)
			}
			val l = aligner as Function1<Any?, Unit>
			p2.v()
			// The handler reaches the control through Q0.l_2.a with false, while r5_2.a's second
			// argument stays null.
			val structureEquals2 = Q0.l_2.a(size2, false, l)
			val alignment2 = `$spinValue`.value
			val structureEquals3 = !`$companionName`.value
			val alignment3: o5_2 = p5_2.a(p2)
			// The icon slot gets TemplateComposables3.templateActionComposable only while
			// `$spinValue` is true, otherwise null.
			var decodedByteCount1 = if (`$spinValue`.value) {
				TemplateComposables3.templateActionComposable
			} else null
			r5_2.a(
				alignment2,
				null,
				structureEquals2,
				decodedByteCount1,
				structureEquals3,
				alignment3,
				p2,
				48,
				64
			)
			// Closes the node opened by the first p2.x().
			p2.D()
		}
	}
}
