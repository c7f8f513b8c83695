/*
 * Builds a full-size layout with two nested nodes when composition is not skipped: an outer node
 * with a Canvas whose draw lambda wraps the shared color state, and an inner node holding the
 * ic_card painter. Both nodes go through the same set-up sequence on the composer, and both reuse
 * the K0.h handles fetched while the outer node is built. The early skip test on changed and
 * composer.y() decides whether any of this runs.
 */
package app.sharing

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.shortnames.*
import app.match.ui.ColorPickerLambda
import nl.lanlano.whistle.R

/**
 * Full-size box with a drawing surface and the card icon centered on top of it.
 */
class CardIllustration(
    val color: MutableIntState
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // The skip branch is taken only when the low two bits of changed equal 2 and composer.y()
        // returns true. For example, changed = 6 gives 6 and 3 = 2, while changed = 1 gives 1, so
        // the full body runs.
        if ((changed and 3) == 2 && composer.y()) {
            composer.e()
        } else {
            val companion = androidx.compose.ui.k_2.V
            val fillMaxSize = androidx.compose.foundation.layout.Y_2.c
            val boxPolicy = androidx.compose.foundation.layout.p.e(androidx.compose.ui.b_2.a, false)
            val boxKey = composer.z()
            val boxLocals = composer.o()
            val boxNodeModifier = l0.d.c(composer, fillMaxSize)
            val nodeConstructor = K0.h.b
            // Node set-up needs composer.F() to return a non-null value. On null, Z.e.A() runs and
            // a NullPointerException ends the pass before any node work.
            if (composer.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composer.x()
            if (composer.n()) {
                composer.I(nodeConstructor)
            } else {
                composer.p()
            }
            // These setter handles are read once here and passed again to the inner node below, so
            // both nodes get the same order: policy, then locals, then key hash, then modifier.
            val setMeasurePolicy = K0.h.e
            Z.e.M(composer, boxPolicy, setMeasurePolicy)
            val setLocals = K0.h.d
            Z.e.M(composer, boxLocals, setLocals)
            val setKeyHash = K0.h.f
            // The key-hash step runs when composer.n() is true, or when composer.g() no longer
            // equals the boxKey read before this node.
            if (composer.n() || composer.g() != boxKey) {
                x.a_2.p(boxKey, composer, boxKey, setKeyHash)
            }
            val setModifier = K0.h.c
            Z.e.M(composer, boxNodeModifier, setModifier)
            val boxScope = androidx.compose.foundation.layout.t_2.a
            composer.H(5004770)
            var rememberedCallback = composer.g()
            // The check is by identity (===) against Z.l_2.a, and no key is involved. Once
            // anything else is stored, it is cast and used as is, so the ColorPickerLambda keeps
            // whatever color object it was first built with.
            if (rememberedCallback === Z.l_2.a) {
                rememberedCallback = ColorPickerLambda(color, 1)
                composer.w(rememberedCallback)
            }
            val onColorChange = rememberedCallback as Function1<*, *>
            composer.v()
            @Suppress("UNCHECKED_CAST")
            app.match.ui.composeIn(composer) { androidx.compose.foundation.Canvas(fillMaxSize, onColorChange as (androidx.compose.ui.graphics.drawscope.DrawScope) -> Unit) }

            // Centered row holding the card icon
            val rowModifier = boxScope.a(companion, androidx.compose.ui.b_2.e)
            // The inner node gets its policy from V_2.b with k_2.a and b_2.j. Its modifier comes
            // from boxScope.a with b_2.e, so its placement is tied to the outer node's scope.
            val rowPolicy = androidx.compose.foundation.layout.V_2.b(androidx.compose.foundation.layout.k_2.a,
                    androidx.compose.ui.b_2.j, composer, 0)
            val rowKey = composer.z()
            val rowLocals = composer.o()
            val rowNodeModifier = l0.d.c(composer, rowModifier)
            if (composer.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composer.x()
            if (composer.n()) {
                composer.I(nodeConstructor)
            } else {
                composer.p()
            }
            Z.e.M(composer, rowPolicy, setMeasurePolicy)
            Z.e.M(composer, rowLocals, setLocals)
            if (composer.n() || composer.g() != rowKey) {
                x.a_2.p(rowKey, composer, rowKey, setKeyHash)
            }
            Z.e.M(composer, rowNodeModifier, setModifier)
            // The painter comes from the ic_card resource with 6. It is drawn with an empty
            // description string, a fixed tint and a modifier built from 320f via Y_2.u.
            val painter = t3.c_2.C(R.drawable.ic_card, 6, composer)
            val tint = s0.t_2.b
            androidx.compose.material3.a2_2.a(painter, "",
                    androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.layout.Y_2.u(companion, 320f)),
                    tint, composer, 3504, 0)
            // There are two D() calls, one for each x() node set-up above: the inner node's first,
            // then the outer node's.
            composer.D()
            composer.D()
        }
    }
}
