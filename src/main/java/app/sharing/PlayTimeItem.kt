/*
 * Emits one lazy-list item with the mobile_template_playtime title above the formatted
 * totalPeriodTime of the match in timerState, the same value PauseTimeItem subtracts from the
 * played total. Its layout matches PauseTimeItem: an outer block from V_2.b holding an inner block
 * from u_2.a with weight 1, each opened by composer.x() and filled through Z.e.M, and both closed
 * by the two composer.D() calls at the end.
 */
package app.sharing

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.s
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.card.Match2

class PlayTimeItem(val timerState: MutableState<Match2>) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // The early exit depends only on bits 0 and 4 of changed together with composer.y():
        // changed = 16 can skip, while changed = 17 or 0 always redraws the item.
        if ((changed and 17) == 16 && composer.y()) {
            composer.e()
            return
        }
        val fillMaxWidth = androidx.compose.ui.k_2.V
        val modifier = androidx.compose.foundation.layout.Y_2.e(fillMaxWidth, 1f)
        val verticalGroup = androidx.compose.foundation.layout.Y_2.b(modifier, 0f, 40f, 1)
        val centerVertically = androidx.compose.ui.b_2.k
        val rowMeasurePolicy = androidx.compose.foundation.layout.V_2.b(androidx.compose.foundation.layout.k_2.a, centerVertically, composer, 48)
        val localDensity = composer.z()
        val compositionLocalMap = composer.o()
        val sharing = l0.d.c(composer, verticalGroup)
        val set = K0.h.b
        if (composer.F() == null) {
            Z.e.A()
        }
        composer.x()
        // The same composer.n() test picks composer.I(set) or composer.p() here and again for the
        // inner block, and it also forces the x.a_2.p call below.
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
        val modifier2 = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.Y_2.e(fillMaxWidth, 1f), 0f, 8f, 1), 16f, 0f, 0f, 0f, 14)
        if (!(1f > 0.0)) {
            val localStringBuilder = StringBuilder("invalid weight ").append(1f).append("; must be greater than zero")
            throw IllegalArgumentException(localStringBuilder.toString())
        }
        // Weight 1 with fill set to true gives the inner block all of the space its parent allots
        // to weighted children.
        val layoutWeightElement = modifier2.then(LayoutWeightElement(if (1f <= Float.MAX_VALUE) 1f else Float.MAX_VALUE, true))
        val columnMeasurePolicy = androidx.compose.foundation.layout.u_2.a(androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.b_2.m, composer, 0)
        val localDensity2 = composer.z()
        val compositionLocalMap2 = composer.o()
        val sharing2 = l0.d.c(composer, layoutWeightElement)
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
        val formattedTitle = nl.lanlano.whistle.R.string.mobile_template_playtime
        val resources = u3.c_2.J(formattedTitle, composer)
        val group = androidx.compose.material3.f0_2.a
        val context = composer.E(group) as androidx.compose.material3.d0_2
        val inputKind = t3.c_2.t(20)
        val customFont = androidx.compose.ui.text.J_2(context.s, inputKind, null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
        G5_2.b(resources, androidx.compose.foundation.layout.Y_2.e(fillMaxWidth, 1f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, customFont, composer, 48, 0, 65532)
        val firstName = timerState.value
        // Reading timerState.value here ties the item to that state, so writing a new Match2
        // reruns invoke; for a period total of 2,700 this item shows that value formatted, while
        // PauseTimeItem, given a played total of 3,000, shows 300.
        val matchTime = app.card.Match2.formatHoursMinutesSeconds(timerState.value.totalPeriodTime)
        val typographyList = composer.E(group) as androidx.compose.material3.d0_2
        val settingsPanel2 = t3.c_2.t(18)
        val participantPrefix = androidx.compose.ui.text.J_2(typographyList.s, settingsPanel2, null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
        G5_2.b(matchTime, androidx.compose.foundation.layout.Y_2.e(fillMaxWidth, 1f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, participantPrefix, composer, 48, 0, 65532)
        // The first call closes the inner block and the second the outer one, matching the two
        // composer.x() calls in reverse order.
        composer.D()
        composer.D()
    }
}
