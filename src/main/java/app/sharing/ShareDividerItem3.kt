/*
 * Draws one lazy-list item: a row holding a left column, a centered label from
 * mobile_linkshare_share_share_or_divider_label, and a right column. Each column holds a single
 * material3 call. invoke either takes the composer.e() path, when the flag test on intValue and
 * composer.y() both pass, or emits the whole row. The row and each column are opened by the same
 * repeated sequence of composer calls. The nodeFactory and setter values read for the row are
 * reused by both columns, so the row block must stay first.
 */
package app.sharing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.shortnames.*
import kotlin.jvm.functions.Function3
import nl.lanlano.whistle.R

object ShareDividerItem3 : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        item: LazyItemScope,
        composer: Composer,
        intValue: Int
    ): Unit {
        // 0x11 is 17, so the mask keeps bits 4 and 0. For example, intValue 16 gives 16 and goes
        // on to ask composer.y(), while 17 gives 17 and 0 gives 0, and both go straight to the
        // else branch.
        if ((intValue and 0x11) == 16 && composer.y()) {
            composer.e()
        } else {
            val baseModifier = androidx.compose.ui.k_2.V
            val fillWidth = androidx.compose.foundation.layout.Y_2.b
            // rowModifier starts from fillWidth, the same value each column uses as its whole
            // modifier.
            val rowModifier = androidx.compose.foundation.layout.b_2.o(fillWidth, 0.0f, 16f, 1)
            val centerAlignment = androidx.compose.ui.b_2.n

            // Outer row: divider, label, divider
            val rowPolicy = androidx.compose.foundation.layout.u_2.a(
                androidx.compose.foundation.layout.k_2.c,
                centerAlignment, composer, 48
            )
            // The hash from z() and the locals from o() are taken before the node is opened. They
            // are handed to Z.e.M with the setters read below.
            val rowKeyHash = composer.z()
            val rowLocals = composer.o()
            val rowNodeModifier = l0.d.c(composer, rowModifier)
            val nodeFactory = K0.h.b
            // Z.e.A() runs only when composer.F() returns null; the same check comes before each
            // of the three nodes.
            if (composer.F() == null) {
                Z.e.A()
            }
            composer.x()
            // composer.I(nodeFactory) is called when n() is true, otherwise composer.p(); the
            // setters below run on either path.
            if (composer.n()) {
                composer.I(nodeFactory)
            } else {
                composer.p()
            }
            // These setter values and nodeFactory are read once here and reused by both columns.
            val setMeasurePolicy = K0.h.e
            Z.e.M(composer, rowPolicy, setMeasurePolicy)
            val setLocals = K0.h.d
            Z.e.M(composer, rowLocals, setLocals)
            val setKeyHash = K0.h.f
            // The key-hash setter runs when n() is true or g() returns something other than
            // rowKeyHash, so an unchanged hash skips it.
            if (composer.n() || composer.g() != rowKeyHash) {
                x.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = K0.h.c
            Z.e.M(composer, rowNodeModifier, setModifier)

            // Left column holding a divider
            // Fills the column, as ShareDividerItem2 (the same divider written as source) draws it
            val leftModifier = fillWidth
            val verticalArrangement = androidx.compose.foundation.layout.k_2.a
            val horizontalAlignment = androidx.compose.ui.b_2.j
            val leftPolicy = androidx.compose.foundation.layout.V_2.b(verticalArrangement, horizontalAlignment, composer, 0)
            val leftKeyHash = composer.z()
            val leftLocals = composer.o()
            val leftNodeModifier = l0.d.c(composer, leftModifier)
            if (composer.F() == null) {
                Z.e.A()
            }
            composer.x()
            if (composer.n()) {
                composer.I(nodeFactory)
            } else {
                composer.p()
            }
            Z.e.M(composer, leftPolicy, setMeasurePolicy)
            Z.e.M(composer, leftLocals, setLocals)
            if (composer.n() || composer.g() != leftKeyHash) {
                x.a_2.p(leftKeyHash, composer, leftKeyHash, setKeyHash)
            }
            Z.e.M(composer, leftNodeModifier, setModifier)
            androidx.compose.material3.k2_2.n(null, 0.0f, 0L, composer, 0)
            // Closes the left column only. The row opened by the first x() stays open, so the
            // label that follows is emitted inside it, between the two columns.
            composer.D()

            // Centered "or" label
            val label = u3.c_2.J(R.string.mobile_linkshare_share_share_or_divider_label, composer)
            val fontSize = t3.c_2.t(22)
            // The label uses baseModifier passed through b_2.o with 8f, not fillWidth, and takes
            // its size from t3.c_2.t(22).
            G5_2.b(
                label, androidx.compose.foundation.layout.b_2.o(baseModifier, 0.0f, 8f, 1), 0L, fontSize, null, null, null, 0L,
                b1.i_2(3), 0L, 0, false, 0, 0, null, null, composer, 3120, 0, 130548
            )

            // Right column holding a divider
            val rightModifier = fillWidth
            // The right column repeats the left block with the same arrangement, alignment and
            // fillWidth modifier, so keeping both sides alike means editing both blocks.
            val rightPolicy = androidx.compose.foundation.layout.V_2.b(verticalArrangement, horizontalAlignment, composer, 0)
            val rightKeyHash = composer.z()
            val rightLocals = composer.o()
            val rightNodeModifier = l0.d.c(composer, rightModifier)
            if (composer.F() == null) {
                Z.e.A()
            }
            composer.x()
            if (composer.n()) {
                composer.I(nodeFactory)
            } else {
                composer.p()
            }
            Z.e.M(composer, rightPolicy, setMeasurePolicy)
            Z.e.M(composer, rightLocals, setLocals)
            if (composer.n() || composer.g() != rightKeyHash) {
                x.a_2.p(rightKeyHash, composer, rightKeyHash, setKeyHash)
            }
            Z.e.M(composer, rightNodeModifier, setModifier)
            androidx.compose.material3.k2_2.n(null, 0.0f, 0L, composer, 0)
            // Three D() calls match the three x() calls: this one closes the right column and the
            // next closes the row.
            composer.D()
            composer.D()
        }
        return Unit
    }
}
