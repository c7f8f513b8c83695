/*
 * Lays out the second explainer answer as a single text inside one node. The node's setup runs the
 * same p2.x(), p2.I or p2.p, Z.e.M and x.a_2.p sequence as the list items in this package, and it
 * is closed by the final p2.D(). The text uses t3.c_2.t(18), and its modifier starts from k_2.V
 * with Y_2.e at 1.0f followed by two b_2 calls.
 */
package app.sharing

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.material3.G5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*

import nl.lanlano.whistle.R

object `ExplainerAnimatedContent` : Function3<AnimatedVisibilityScope, Composer, Int, Unit> {
	/**
	 * The body always runs: unlike the list items, it never tests p3 or takes a p2.e() branch.
	 */
	override fun invoke(p1: AnimatedVisibilityScope, p2: Composer, p3: Int) {
		val fillMaxSize = androidx.compose.ui.k_2.V
		val aligner = u_2.a(
			androidx.compose.foundation.layout.k_2.c,
			androidx.compose.ui.b_2.m,
			p2,
			0
		)
		val value = p2.z()
		val dispatcher = p2.o()
		val rowMeasurePolicy = l0.d.c(p2, fillMaxSize)
		val a1 = K0.h.b
		// A null p2.F() ends with Z.e.A() and a NullPointerException before the node is opened.
		if (p2.F() == null) {
			Z.e.A()
			throw NullPointerException()
		}
		p2.x()
		if (p2.n()) {
			p2.I(a1)
		} else {
			p2.p()
		}
		Z.e.M(p2, aligner, K0.h.e)
		Z.e.M(p2, dispatcher, K0.h.d)
		val a2 = K0.h.f
		if (p2.n() || p2.g() != value) {
			x.a_2.p(value, p2, value, a2)
		}
		Z.e.M(p2, rowMeasurePolicy, K0.h.c)
		val text = R.string.mobile_template_explainer_answer_2
		val rid = u3.c_2.J(text, p2)
		// Here the size goes into the fourth argument of G5_2.b directly, not into a style object
		// as in the list items.
		val sp = t3.c_2.t(18)
		val mobile = androidx.compose.foundation.layout.b_2.o(
			androidx.compose.foundation.layout.b_2.p(
				Y_2.e(fillMaxSize, 1.0f),
				0.0f,
				5.0f,
				0.0f,
				0.0f,
				13
			),
			16.0f,
			0.0f,
			2
		)
		G5_2.b(
			rid,
			mobile,
			0L,
			sp,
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
			p2,
			3120,
			0,
			131060
		)
		p2.D()
	}
}
