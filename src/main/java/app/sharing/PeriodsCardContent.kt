/*
 * Draws the inside of a card for one period, laid out row after row through the Composer passed to
 * invoke: a title row with an optional delete button, three label-value rows and two label-icon
 * rows. The title uses periods.tracker.b() as its format argument. The value rows show baseTime,
 * lastSyncTime and elapsed, each through formatter.formatMinutesSeconds, and the two icons follow
 * warnBeforeStart and warnAtEnd. Every row repeats the same sequence on the Composer, from its
 * it.F() check to its closing it.D(), so each row is a self-contained block.
 */
package app.sharing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.p5_2
import androidx.compose.material3.q
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.card.Match2
import app.card.SessionState
import app.ui.account.ClickAction
import app.ui.icons.IconUtils
import app.ui.util.ComposeUtils
import nl.lanlano.whistle.R

class PeriodsCardContent(
    val periods: SessionState,
    val showDelete: Boolean,
    val onDelete: (SessionState) -> Unit,
    val formatter: Match2,
    val warnBeforeStart: MutableState<Boolean>,
    val warnAtEnd: MutableState<Boolean>,
) : Function3<ColumnScope, Composer, Int, Unit> {
    /**
     * Takes the Composer that every row call goes through, plus a changed bit mask that is tested
     * only in the skip check below.
     */
    override fun invoke(
        column: ColumnScope,
        it: Composer,
        changed: Int,
    ) {
        // Nothing changed and the composer may skip: reuse the previous content
        if ((changed and 0x11) == 16 && it.y()) {
            it.e()
        } else {
            // baseModifier is the starting point of every modifier below, and it is also passed
            // plainly to the duration and pause values.
            val baseModifier = androidx.compose.ui.k_2.V
            val arrangement = androidx.compose.foundation.layout.k_2.a
            // The title row is built with alignment b_2.j and flag 0, while the later rows use
            // rowAlignment and flag 48.
            val titleRowPolicy = androidx.compose.foundation.layout.V_2.b(arrangement, androidx.compose.ui.b_2.j, it, 0)
            // The key hash and local map are read before the row opens; after the node step the
            // hash is compared with it.g() to decide whether x.a_2.p runs.
            val titleKeyHash = it.z()
            val titleLocalMap = it.o()
            val titleRowModifier = l0.d.c(it, baseModifier)
            val nodeFactory = K0.h.b
            // When it.F() returns null, Z.e.A() is called and a NullPointerException is thrown, so
            // nothing of this row is emitted; each later row repeats the same check.
            if (it.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            it.x()
            // it.n() picks between it.I(nodeFactory) and it.p(); the later rows reuse the same
            // nodeFactory and make the same choice.
            if (it.n()) {
                it.I(nodeFactory)
            } else {
                it.p()
            }
            // The four setters fetched from K0.h in the title row (policy, local map, key hash,
            // modifier) are reused by every later row.
            val setMeasurePolicy = K0.h.e
            Z.e.M(it, titleRowPolicy, setMeasurePolicy)
            val setLocalMap = K0.h.d
            Z.e.M(it, titleLocalMap, setLocalMap)
            val setKeyHash = K0.h.f
            // x.a_2.p runs only when it.n() is true or it.g() differs from titleKeyHash; otherwise
            // nothing is written for the hash.
            if (it.n() || it.g() != titleKeyHash) {
                x.a_2.p(titleKeyHash, it, titleKeyHash, setKeyHash)
            }
            val setModifier = K0.h.c
            Z.e.M(it, titleRowModifier, setModifier)
            val rowScope = androidx.compose.foundation.layout.X_2.a
            // arrayOf wraps the single format argument for u3.c_2.K; the label rows use u3.c_2.J
            // with no arguments.
            val title = u3.c_2.K(R.string.mobile_templates_periods_period_title, arrayOf<Any?>(periods.tracker.b()), it)
            val colorSchemeLocal = androidx.compose.material3.f0_2.a
            // The title uses size 22 while every other text uses 18; its colour is the q field of
            // the colour scheme read through colorSchemeLocal.
            val titleStyle = androidx.compose.ui.text.J_2((it.E(colorSchemeLocal) as androidx.compose.material3.d0_2).q, t3.c_2.t(22), V0.v_2.e0, null, null, 0L, 3, 0L, null, null, 0, 16744440)
            val titleModifier = rowScope.a(androidx.compose.foundation.layout.Y_2.e(baseModifier, 1f), 1f)
            // spacing (8f) is shared by the title text, the delete button's modifier, each row's
            // modifier and the extra step on the last row, so changing it shifts all of them
            // together.
            val spacing = 8f
            G5_2.b(title, androidx.compose.foundation.layout.b_2.m(titleModifier, spacing), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, it, 0, 0, 65532)

            // The group opened here is closed by the it.v() after the if, so it opens and closes
            // whether or not showDelete is true.
            it.H(809856614)
            if (showDelete) {
                val deleteModifier = androidx.compose.foundation.layout.b_2.p(baseModifier, 0f, 0f, spacing, 0f, 11)
                // This nested group around the click handler closes with the it.v() just before
                // the button call.
                it.H(-1633490746)
                // or does not short-circuit, so it.G(onDelete) and it.l(periods) are both called
                // on every pass.
                val invalid = it.G(onDelete) or it.l(periods)
                var onClick = it.g()
                // A new ClickAction(9, onDelete, periods) is built and handed to it.w only when
                // either check above is true or the slot value equals Z.l_2.a; otherwise the
                // instance returned by it.g() is reused.
                if (invalid || onClick === Z.l_2.a) {
                    onClick = ClickAction(9, onDelete, periods)
                    it.w(onClick)
                }
                it.v()
                // onClick is cast to Function0 and passed with headerLambda as the button content.
                androidx.compose.material3.k2_2.g(onClick as Function0<*>, deleteModifier, false, null, ComposableLambdasAlt.headerLambda, it, 196656, 28)
            }
            it.v()
            it.D()

            // The duration, pause and warn-time rows build identical modifiers from baseModifier
            // and spacing; only the last row adds a further b_2.p step.
            val durationRowModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.Y_2.e(baseModifier, 1f), spacing, 0f, 2)
            val rowAlignment = androidx.compose.ui.b_2.k
            val durationRowPolicy = androidx.compose.foundation.layout.V_2.b(arrangement, rowAlignment, it, 48)
            val durationKeyHash = it.z()
            val durationLocalMap = it.o()
            val durationMaterialized = l0.d.c(it, durationRowModifier)
            if (it.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            it.x()
            if (it.n()) {
                it.I(nodeFactory)
            } else {
                it.p()
            }
            Z.e.M(it, durationRowPolicy, setMeasurePolicy)
            Z.e.M(it, durationLocalMap, setLocalMap)
            if (it.n() || it.g() != durationKeyHash) {
                x.a_2.p(durationKeyHash, it, durationKeyHash, setKeyHash)
            }
            Z.e.M(it, durationMaterialized, setModifier)
            val durationLabel = u3.c_2.J(R.string.mobile_templates_periods_period_duration, it)
            // Unlike the other labels, the duration label passes 0L as its colour instead of the
            // colour scheme's q value, and its last flag is 16777213 rather than 16777212.
            val durationLabelStyle = androidx.compose.ui.text.J_2(0L, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777213)
            G5_2.b(durationLabel, rowScope.a(androidx.compose.foundation.layout.Y_2.e(baseModifier, 1f), 1f), 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 0, 0, null, durationLabelStyle, it, 0, 1572912, 63484)
            // The duration row shows periods.baseTime through formatMinutesSeconds. The pause row
            // uses lastSyncTime (the pause duration) and the warn-time row uses elapsed.
            val durationText = formatter.formatMinutesSeconds(periods.baseTime)
            val durationStyle = androidx.compose.ui.text.J_2((it.E(colorSchemeLocal) as androidx.compose.material3.d0_2).q, t3.c_2.t(18), null, null, null, 0L, 3, 0L, null, null, 0, 16744444)
            G5_2.b(durationText, baseModifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, durationStyle, it, 48, 0, 65532)
            it.D()

            val pauseRowModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.Y_2.e(baseModifier, 1f), spacing, 0f, 2)
            val pauseRowPolicy = androidx.compose.foundation.layout.V_2.b(arrangement, rowAlignment, it, 48)
            val pauseKeyHash = it.z()
            val pauseLocalMap = it.o()
            val pauseMaterialized = l0.d.c(it, pauseRowModifier)
            if (it.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            it.x()
            if (it.n()) {
                it.I(nodeFactory)
            } else {
                it.p()
            }
            Z.e.M(it, pauseRowPolicy, setMeasurePolicy)
            Z.e.M(it, pauseLocalMap, setLocalMap)
            if (it.n() || it.g() != pauseKeyHash) {
                x.a_2.p(pauseKeyHash, it, pauseKeyHash, setKeyHash)
            }
            Z.e.M(it, pauseMaterialized, setModifier)
            val pauseLabel = u3.c_2.J(R.string.mobile_templates_periods_period_pause, it)
            val pauseLabelStyle = androidx.compose.ui.text.J_2((it.E(colorSchemeLocal) as androidx.compose.material3.d0_2).q, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
            G5_2.b(pauseLabel, rowScope.a(androidx.compose.foundation.layout.Y_2.e(baseModifier, 1f), 1f), 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 0, 0, null, pauseLabelStyle, it, 0, 48, 63484)
            val pauseText = formatter.formatMinutesSeconds(periods.lastSyncTime)
            val pauseStyle = androidx.compose.ui.text.J_2((it.E(colorSchemeLocal) as androidx.compose.material3.d0_2).q, t3.c_2.t(18), null, null, null, 0L, 3, 0L, null, null, 0, 16744444)
            G5_2.b(pauseText, baseModifier, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, pauseStyle, it, 48, 0, 65532)
            it.D()

            val warnTimeRowModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.Y_2.e(baseModifier, 1f), spacing, 0f, 2)
            val warnTimeRowPolicy = androidx.compose.foundation.layout.V_2.b(arrangement, rowAlignment, it, 48)
            val warnTimeKeyHash = it.z()
            val warnTimeLocalMap = it.o()
            val warnTimeMaterialized = l0.d.c(it, warnTimeRowModifier)
            if (it.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            it.x()
            if (it.n()) {
                it.I(nodeFactory)
            } else {
                it.p()
            }
            Z.e.M(it, warnTimeRowPolicy, setMeasurePolicy)
            Z.e.M(it, warnTimeLocalMap, setLocalMap)
            if (it.n() || it.g() != warnTimeKeyHash) {
                x.a_2.p(warnTimeKeyHash, it, warnTimeKeyHash, setKeyHash)
            }
            Z.e.M(it, warnTimeMaterialized, setModifier)
            val warnTimeLabel = u3.c_2.J(R.string.mobile_templates_periods_period_warntime, it)
            val warnTimeLabelStyle = androidx.compose.ui.text.J_2((it.E(colorSchemeLocal) as androidx.compose.material3.d0_2).q, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
            G5_2.b(warnTimeLabel, rowScope.a(androidx.compose.foundation.layout.Y_2.e(baseModifier, 1f), 1f), 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 0, 0, null, warnTimeLabelStyle, it, 0, 48, 63484)
            val warnTimeText = formatter.formatMinutesSeconds(periods.elapsed)
            val warnTimeStyle = androidx.compose.ui.text.J_2((it.E(colorSchemeLocal) as androidx.compose.material3.d0_2).q, t3.c_2.t(18), null, null, null, 0L, 3, 0L, null, null, 0, 16744444)
            // Unlike the duration and pause values, the warn-time value passes null instead of
            // baseModifier, with 0 and 65534 in place of 48 and 65532.
            G5_2.b(warnTimeText, null, 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, warnTimeStyle, it, 0, 0, 65534)
            it.D()

            val warnBeforeEndRowModifier = androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.Y_2.e(baseModifier, 1f), spacing, 0f, 2)
            val warnBeforeEndRowPolicy = androidx.compose.foundation.layout.V_2.b(arrangement, rowAlignment, it, 48)
            val warnBeforeEndKeyHash = it.z()
            val warnBeforeEndLocalMap = it.o()
            val warnBeforeEndMaterialized = l0.d.c(it, warnBeforeEndRowModifier)
            if (it.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            it.x()
            if (it.n()) {
                it.I(nodeFactory)
            } else {
                it.p()
            }
            Z.e.M(it, warnBeforeEndRowPolicy, setMeasurePolicy)
            Z.e.M(it, warnBeforeEndLocalMap, setLocalMap)
            if (it.n() || it.g() != warnBeforeEndKeyHash) {
                x.a_2.p(warnBeforeEndKeyHash, it, warnBeforeEndKeyHash, setKeyHash)
            }
            Z.e.M(it, warnBeforeEndMaterialized, setModifier)
            val warnBeforeEndLabel = u3.c_2.J(R.string.mobile_templates_periods_period_warnbeforeend, it)
            val warnBeforeEndLabelStyle = androidx.compose.ui.text.J_2((it.E(colorSchemeLocal) as androidx.compose.material3.d0_2).q, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
            G5_2.b(warnBeforeEndLabel, rowScope.a(androidx.compose.foundation.layout.Y_2.e(baseModifier, 1f), 1f), 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 0, 0, null, warnBeforeEndLabelStyle, it, 0, 48, 63484)
            // The icon follows warnBeforeStart: enabledIcon() when its value is true,
            // disabledIcon() otherwise.
            val warnBeforeEndIcon = if (warnBeforeStart.value) ComposeUtils.enabledIcon() else IconUtils.disabledIcon()
            // iconSize is shared by both icon rows, which pass the same size and the same
            // remaining arguments.
            val iconSize = p5_2.a
            androidx.compose.material3.a2_2.b(warnBeforeEndIcon, null, androidx.compose.foundation.layout.Y_2.q(baseModifier, iconSize), 0L, it, 48, 8)
            it.D()

            // The last row wraps the shared row modifier in one more b_2.p call, with spacing in
            // the fourth position and flag 7; no other row is built this way.
            val warnAtEndRowModifier = androidx.compose.foundation.layout.b_2.p(androidx.compose.foundation.layout.b_2.o(androidx.compose.foundation.layout.Y_2.e(baseModifier, 1f), spacing, 0f, 2), 0f, 0f, 0f, spacing, 7)
            val warnAtEndRowPolicy = androidx.compose.foundation.layout.V_2.b(arrangement, rowAlignment, it, 48)
            val warnAtEndKeyHash = it.z()
            val warnAtEndLocalMap = it.o()
            val warnAtEndMaterialized = l0.d.c(it, warnAtEndRowModifier)
            if (it.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            it.x()
            if (it.n()) {
                it.I(nodeFactory)
            } else {
                it.p()
            }
            Z.e.M(it, warnAtEndRowPolicy, setMeasurePolicy)
            Z.e.M(it, warnAtEndLocalMap, setLocalMap)
            if (it.n() || it.g() != warnAtEndKeyHash) {
                x.a_2.p(warnAtEndKeyHash, it, warnAtEndKeyHash, setKeyHash)
            }
            Z.e.M(it, warnAtEndMaterialized, setModifier)
            val warnAtEndLabel = u3.c_2.J(R.string.mobile_templates_periods_period_warnatend, it)
            val warnAtEndLabelStyle = androidx.compose.ui.text.J_2((it.E(colorSchemeLocal) as androidx.compose.material3.d0_2).q, t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212)
            G5_2.b(warnAtEndLabel, rowScope.a(androidx.compose.foundation.layout.Y_2.e(baseModifier, 1f), 1f), 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 0, 0, null, warnAtEndLabelStyle, it, 0, 48, 63484)
            // The icon follows warnAtEnd the same way: enabledIcon() when true, disabledIcon()
            // otherwise.
            androidx.compose.material3.a2_2.b(if (warnAtEnd.value) ComposeUtils.enabledIcon() else IconUtils.disabledIcon(), null, androidx.compose.foundation.layout.Y_2.q(baseModifier, iconSize), 0L, it, 48, 8)
            it.D()
        }
    }
}
