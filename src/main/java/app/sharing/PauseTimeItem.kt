/*
 * Emits one lazy-list item showing the mobile_template_pausetime title above the formatted pause
 * time of the match in timerState. The layout is an outer block whose policy comes from V_2.b and
 * an inner block from u_2.a with weight 1. Each block captures composer.z() and composer.o(),
 * opens with composer.x() and stores its policy, locals and modifier through Z.e.M. Both texts are
 * drawn by G5_2.b in the inner block, with styles built from t3.c_2.t(20) and t3.c_2.t(18).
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

class PauseTimeItem(val timerState: MutableState<Match2>) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Bits 0 and 4 of changed decide the early exit: for changed = 16, 16 and 17 is 16, so if
        // composer.y() is also true the item calls composer.e() and emits nothing; for changed =
        // 17 the masked value is 17 and the body always runs.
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
        val inserting = composer.n()
        if (inserting) {
            composer.I(set)
        } else {
            composer.p()
        }
        Z.e.M(composer, rowMeasurePolicy, K0.h.e)
        Z.e.M(composer, compositionLocalMap, K0.h.d)
        val setCompositeKeyHash = K0.h.f
        // x.a_2.p runs when composer.n() is true, or when composer.g() differs from the value read
        // by composer.z() before this block opened.
        val hashChanged = composer.n() || composer.g() != localDensity
        if (hashChanged) {
            x.a_2.p(localDensity, composer, localDensity, setCompositeKeyHash)
        }
        Z.e.M(composer, sharing, K0.h.c)
        val modifier2 = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.Y_2.e(fillMaxWidth, 1f), 0f, 8f, 1), 16f, 0f, 0f, 0f, 14)
        if (!(1f > 0.0)) {
            val localStringBuilder = StringBuilder("invalid weight ").append(1f).append("; must be greater than zero")
            throw IllegalArgumentException(localStringBuilder.toString())
        }
        val layoutWeightElement = modifier2.then(LayoutWeightElement(if (1f > Float.MAX_VALUE) Float.MAX_VALUE else 1f, true))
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
        val hashChanged2 = composer.n() || composer.g() != localDensity2
        if (hashChanged2) {
            x.a_2.p(localDensity2, composer, localDensity2, setCompositeKeyHash)
        }
        Z.e.M(composer, sharing2, K0.h.c)
        val titleRes = nl.lanlano.whistle.R.string.mobile_template_pausetime
        val title = u3.c_2.J(titleRes, composer)
        val localColorScheme = androidx.compose.material3.f0_2.a
        val colorScheme = composer.E(localColorScheme) as androidx.compose.material3.d0_2
        val titleFontSize = t3.c_2.t(20)
        val titleStyle = androidx.compose.ui.text.J_2(colorScheme.s, titleFontSize, null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
        val titleModifier = androidx.compose.foundation.layout.Y_2.e(fillMaxWidth, 1f)
        G5_2.b(title, titleModifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composer, 48, 0, 65532)
        val match = timerState.value
        // Reading timerState.value during composition subscribes this item to the state, so any
        // new Match2 written there reruns invoke and refreshes the pause time.
        val playedTime = timerState.value.totalPlayedTime
        val periodTime = timerState.value.totalPeriodTime
        // Pause time is the time played, pauses included, minus the periods' time.
        val pauseTime = playedTime - periodTime
        // For example, a played total of 3,000 and a period total of 2,700 give 300, which
        // formatHoursMinutesSeconds turns into the shown text; the difference is passed on as is,
        // so a period total above the played total reaches the formatter as a negative value.
        val pauseTimeText = app.card.Match2.formatHoursMinutesSeconds(pauseTime)
        val timeColorScheme = composer.E(localColorScheme) as androidx.compose.material3.d0_2
        val timeFontSize = t3.c_2.t(18)
        val timeStyle = androidx.compose.ui.text.J_2(timeColorScheme.s, timeFontSize, null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
        val timeModifier = androidx.compose.foundation.layout.Y_2.e(fillMaxWidth, 1f)
        G5_2.b(pauseTimeText, timeModifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, timeStyle, composer, 48, 0, 65532)
        // These two calls close the blocks opened by the two composer.x() calls, inner first and
        // then outer; another block needs its own matching pair.
        composer.D()
        composer.D()
    }
}
