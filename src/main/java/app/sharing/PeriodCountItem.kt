/*
 * Builds the lazy-list item shown with the count-period-down strings, using the same nested layout
 * as ContinueCountingItem but driven by `$componentName`. The outer node's handler is a
 * MatchStatesAction over all four MutableState fields, built once under group key -1224400529. The
 * trailing r5_2 control gets an OnOffSemantics over the context and `$componentName`, rebuilt
 * whenever p2.l(context) is true. Text colours come straight from f0_2.a, with no 0.38f variant,
 * and false fills both flag slots where ContinueCountingItem passes the negated `$companionName`.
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

import app.match.ui.StateSwapAction as MatchStatesAction
import nl.lanlano.whistle.R

class `PeriodCountItem`(
	val `$componentName`: MutableState<Boolean>,
	val `$companionName`: MutableState<Boolean>,
	val `$spinValue`: MutableState<Boolean>,
	val `$instanceFactory`: MutableState<Match2>,
	val `$privateName`: Context
) : Function3<LazyItemScope, Composer, Int, Unit> {
	override fun invoke(p1: LazyItemScope, p2: Composer, p3: Int) {
		// Same bit test as ContinueCountingItem: only p3 with bit 4 set and bit 0 clear, such as
		// 16, may take the p2.e() branch.
		if ((p3 and 17) == 16 && p2.y()) {
			p2.e()
		} else {
			val size = androidx.compose.ui.k_2.V
			val begin = Y_2.b(Y_2.e(size, 1.0f), 0.0f, 40.0f, 1)
			p2.H(-1224400529)
			var unwrap = p2.g()
			val scope = Z.l_2.a
			// Built only when p2.g() returns the sentinel Z.l_2.a; the four captured states are
			// not compared on later calls.
			if (unwrap === scope) {
				val selectChange = MatchStatesAction(
					`$componentName`,
					`$companionName`,
					`$spinValue`,
					`$instanceFactory`,
					2
				)
				p2.w(selectChange)
				unwrap = selectChange
			}
			val clickable = unwrap as Function0<Unit>
			p2.v()
			// false goes in the slot where ContinueCountingItem passes the negated
			// `$companionName`, and 7 replaces that call's 6.
			val composeP5 = androidx.compose.foundation.a_2.f(begin, false, null, clickable, 7)
			val startAlignment = androidx.compose.ui.b_2.k
			val rowMeasurePolicy = V_2.b(androidx.compose.foundation.layout.k_2.a, startAlignment, p2, 48)
			val valueCount = p2.z()
			val indexGetter2 = p2.o()
			val sizeRef3 = l0.d.c(p2, composeP5)
			val initializer = K0.h.b
			// A null p2.F() triggers Z.e.A() and a NullPointerException before the node is opened.
			if (p2.F() == null) {
				Z.e.A()
				throw NullPointerException()
			}
			// Balanced by the final p2.D(), so both texts and the r5_2 control lie inside this
			// node.
			p2.x()
			if (p2.n()) {
				p2.I(initializer)
			} else {
				p2.p()
			}
			Z.e.M(p2, rowMeasurePolicy, K0.h.e)
			Z.e.M(p2, indexGetter2, K0.h.d)
			val dispatcher = K0.h.f
			// x.a_2.p runs on p2.n() or when p2.g() differs from valueCount, read from p2.z()
			// before the node was opened.
			if (p2.n() || p2.g() != valueCount) {
				x.a_2.p(valueCount, p2, valueCount, dispatcher)
			}
			Z.e.M(p2, sizeRef3, K0.h.c)
			var verticalAlignment = Y_2.e(size, 1.0f)
			var depth = androidx.compose.foundation.layout.b_2.p(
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
			// The literal 1.0f passes the check above and stays 1.0f here; true is
			// LayoutWeightElement's fill flag.
			val weight = if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE
			var weight2 = LayoutWeightElement(weight, true)
			// The weight goes last in this chain, which becomes the modifier of the inner node
			// opened next.
			var weight3 = depth.then(weight2)
			val measuredByScore = androidx.compose.foundation.layout.k_2.c
			val top = androidx.compose.ui.b_2.m
			// i10 is only another name for p2; every later composer call uses it.
			val i10 = p2
			val rowMeasurePolicy2 = u_2.a(
				measuredByScore,
				top,
				i10,
				0
			)
			val valueCount2 = i10.z()
			val indexGetter3 = i10.o()
			val sizeRef = l0.d.c(i10, weight3)
			// The inner node repeats the null check and setup; its p2.x() is balanced by the
			// p2.D() right after the subtitle.
			if (i10.F() == null) {
				Z.e.A()
				throw NullPointerException()
			}
			i10.x()
			if (i10.n()) {
				i10.I(initializer)
			} else {
				i10.p()
			}
			Z.e.M(i10, rowMeasurePolicy2, K0.h.e)
			Z.e.M(i10, indexGetter3, K0.h.d)
			var dispatcher2 = K0.h.f
			if (i10.n() || i10.g() != valueCount2) {
				x.a_2.p(valueCount2, i10, valueCount2, dispatcher2)
			}
			Z.e.M(i10, sizeRef, K0.h.c)
			val rid = u3.c_2.J(
				R.string.mobile_template_match_settings_count_period_down,
				i10
			)
			val colorScheme = androidx.compose.material3.f0_2.a
			// Unlike ContinueCountingItem, the title colour is field q used as is, with no 0.38f
			// branch and no extra p2.H group.
			val rowMeasurePolicy4 = (i10.E(colorScheme) as androidx.compose.material3.d0_2).q
			val textSp = t3.c_2.t(20)
			val rowMeasurePolicy3 = androidx.compose.ui.text.J_2(
				rowMeasurePolicy4,
				textSp,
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
				rowMeasurePolicy3,
				i10,
				0x30,
				0,
				0xfffc
			)
			val structureEquals =
				u3.c_2.J(R.string.mobile_template_match_settings_count_period_down_subtitle, i10)
			val textSp2 = (i10.E(colorScheme) as androidx.compose.material3.d0_2).s
			// The subtitle uses field s at t3.c_2.t(18), against the title's t3.c_2.t(20).
			val sp14 = t3.c_2.t(18)
			val rowMeasurePolicy6 = androidx.compose.ui.text.J_2(
				textSp2,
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
				rowMeasurePolicy6,
				i10,
				0x30,
				0,
				0xfffc
			)
			// Closes the inner title and subtitle node.
			i10.D()
			var size3 = androidx.compose.foundation.layout.b_2.o(
				androidx.compose.foundation.layout.b_2.o(size, 0.0f, 8.0f, 1),
				16.0f,
				0.0f,
				2
			)
			i10.H(-1633490746)
			val context = `$privateName`
			val contextChanged = i10.l(context)
			var unwrapped = i10.g()
			// Rebuilt whenever p2.l(context) returns true or p2.g() returns the sentinel, so the
			// OnOffSemantics here toggles on `$componentName` with 8, not `$spinValue` with 9.
			if (contextChanged || unwrapped === scope) {
				val wakeItAll = OnOffSemantics(context, `$componentName`, 8)
				i10.w(wakeItAll)
				unwrapped = wakeItAll
			}
			val l2 = unwrapped as Function1<Any?, Unit>
			i10.v()
			// The handler reaches the control through Q0.l_2.a with false; r5_2.a's own second
			// argument stays null.
			val size2 = Q0.l_2.a(size3, false, l2)

			val structureEquals2 =
				`$componentName`.value

			val tertiaryContainer: o5_2 = p5_2.a(i10)
			// The control gets the current `$componentName` value,
			// TemplateComposables3.templateCardComposable only while that value is true, and false
			// as its fifth argument.
			r5_2.a(
				structureEquals2,
				null,
				size2,
				if (`$componentName`.value)
					TemplateComposables3.templateCardComposable
				else null,
				false,
				tertiaryContainer,
				i10,
				0x30,
				0x50
			)
			// Closes the outer node opened by the first p2.x().
			i10.D()
		}
	}
}
