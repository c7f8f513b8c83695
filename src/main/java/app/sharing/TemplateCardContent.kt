/*
 * Renders one card-type row: an icon whose color comes from colorState, a column with the title
 * from titleState, and below it a row pairing a time-penalty label with countState formatted by
 * timePenaltyFormatter. When enabled, it also adds a button that hands cardType to onSelect.
 * invoke opens four nested nodes on p2 in this order: outer row, icon box, column, penalty row.
 * Each node follows the same sequence: read a key and local map, build the modifier, check p2.F(),
 * open the node, then write policy, local map, key and modifier. p2.D() closes the nodes in
 * reverse order. When not enabled, the three text colors pass through s0.t_2.b with 0.38f and the
 * button is left out.
 */
package app.sharing

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.o
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.CompositionLocalMap
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.MeasurePolicy

import app.auth2.AuthViewModel
import app.card.CardTypeDraft
import app.card.Match2

import nl.lanlano.whistle.R

/**
 * The three state objects are only read here, never written, so a new title, color or count
 * appears only when invoke runs again; viewModel is consulted only for transparentMode.
 */
class TemplateCardContent(
    private val viewModel: AuthViewModel,
    private val enabled: Boolean,
    private val onSelect: (CardTypeDraft) -> Unit,
    private val cardType: CardTypeDraft,
    private val colorState: MutableState<androidx.compose.ui.graphics.Color>,
    private val titleState: MutableState<String>,
    private val timePenaltyFormatter: Match2,
    private val countState: MutableLongState
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(p1: ColumnScope, p2: Composer, p3: Int) {
        // The skip rule uses p3 masked with 0x11: a result of 16 together with p2.y() returning
        // true runs only p2.e(), and any other combination builds the whole card.
        if ((p3 and 0x11) == 16 && p2.y()) {
            p2.e()
        } else {
            val simpleProps = androidx.compose.ui.k_2.V
            val width: Modifier = androidx.compose.foundation.layout.Y_2.e(simpleProps, 1.0f)
            // padding (8f) is used once for the outer row and twice for the column, so changing it
            // moves all three.
            val padding = 8f
            val end: Modifier = androidx.compose.foundation.layout.b_2.o(width, padding, 0.0f, 2)
            val rowAlignment = androidx.compose.ui.b_2.k
            val rows = androidx.compose.foundation.layout.k_2.a
            val rowPolicy = androidx.compose.foundation.layout.V_2.b(rows, rowAlignment, p2, 48)
            val rowKey = p2.z()
            val localMap: CompositionLocalMap = p2.o()
            val composedModifier: Modifier = l0.d.c(p2, end)
            // constructor and the K0.h setters read below are shared by all four nodes opened in
            // this method.
            val constructor = K0.h.b
            // A null p2.F() aborts the card before the outer row opens; Z.e.A() runs and a
            // NullPointerException follows, and the same guard precedes each later node.
            if (p2.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            p2.x()
            // p2.n() chooses between p2.I(constructor) and p2.p(), and it is read again a few
            // lines down for the key check.
            if (p2.n()) {
                p2.I(constructor)
            } else {
                p2.p()
            }
            val setMeasurePolicy = K0.h.e
            Z.e.M(p2, rowPolicy, setMeasurePolicy)
            val setLocalMap = K0.h.d
            Z.e.M(p2, localMap, setLocalMap)
            val setCompositeKey = K0.h.f
            // The key writer runs on the p2.n() branch, or when the value from p2.g() no longer
            // equals rowKey.
            if (p2.n() || p2.g() != rowKey) {
                x.a_2.p(rowKey, p2, rowKey, setCompositeKey)
            }
            val setModifier = K0.h.c
            Z.e.M(p2, composedModifier, setModifier)
            // rowScope.a is applied later, with 1.0f, both to the column modifier and to the
            // period text modifier.
            val rowScope = androidx.compose.foundation.layout.X_2.a
            // The icon gets a background only when the transparent mode is off
            val innerModifier: Modifier = if (viewModel.appData.state.transparentMode) {
                // Both branches start from t3.c_2.i(simpleProps, L.e.a) and end with b_2.m(...,
                // 6f); only the else branch inserts the a_2.a step with s0.t_2.c and s0.I_2.a_3.
                androidx.compose.foundation.layout.b_2.m(t3.c_2.i(simpleProps, L.e.a), 6f)
            } else {
                androidx.compose.foundation.layout.b_2.m(
                    androidx.compose.foundation.a_2.a(t3.c_2.i(simpleProps, L.e.a), s0.t_2.c, s0.I_2.a_3),
                    6f
                )
            }
            // The box is the second node, nested in the outer row; it holds only the icon and is
            // closed by the p2.D() right after the icon call.
            val boxPolicy: MeasurePolicy = androidx.compose.foundation.layout.p.e(androidx.compose.ui.b_2.a, false)
            val boxKey = p2.z()
            val defaultOptions: CompositionLocalMap = p2.o()
            val composedModifier4: Modifier = l0.d.c(p2, innerModifier)
            if (p2.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            p2.x()
            if (p2.n()) {
                p2.I(constructor)
            } else {
                p2.p()
            }
            Z.e.M(p2, boxPolicy, setMeasurePolicy)
            Z.e.M(p2, defaultOptions, setLocalMap)
            if (p2.n() || p2.g() != boxKey) {
                x.a_2.p(boxKey, p2, boxKey, setCompositeKey)
            }
            Z.e.M(p2, composedModifier4, setModifier)
            val painter = t3.c_2.C(R.drawable.ic_card, 6, p2)
            val name = u3.c_2.J(R.string.mobile_templates_cardtypes_card_color_icon, p2)
            // colorState holds a Color; its packed value is converted to Long and passed as the
            // fourth argument, so a color change reaches the icon on the next invoke.
            val tint = colorState.value.value.toLong()
            // 42f is passed twice to Y_2.a, so changing it affects both size inputs at once.
            val iconSize = 42f
            androidx.compose.material3.a2_2.a(
                painter,
                name,
                androidx.compose.foundation.layout.Y_2.a(simpleProps, iconSize, iconSize),
                tint,
                p2,
                384,
                0
            )
            p2.D()
            // The column modifier starts again from simpleProps rather than from end: 8f goes to
            // b_2.o and then b_2.p, followed by Y_2.e and rowScope.a, each with 1.0f.
            val columnModifier: Modifier = rowScope.a(
                androidx.compose.foundation.layout.Y_2.e(
                    androidx.compose.foundation.layout.b_2.p(
                        androidx.compose.foundation.layout.b_2.o(simpleProps, 0.0f, padding, 1),
                        padding, 0.0f, 0.0f, 0.0f, 14
                    ),
                    1.0f
                ),
                1.0f
            )
            val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                androidx.compose.foundation.layout.k_2.c,
                androidx.compose.ui.b_2.m,
                p2,
                0
            )
            val columnKey = p2.z()
            val columnLocalMap: CompositionLocalMap = p2.o()
            val composedModifier2: Modifier = l0.d.c(p2, columnModifier)
            if (p2.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            p2.x()
            if (p2.n()) {
                p2.I(constructor)
            } else {
                p2.p()
            }
            Z.e.M(p2, columnPolicy, setMeasurePolicy)
            Z.e.M(p2, columnLocalMap, setLocalMap)
            if (p2.n() || p2.g() != columnKey) {
                x.a_2.p(columnKey, p2, columnKey, setCompositeKey)
            }
            Z.e.M(p2, composedModifier2, setModifier)
            val title = titleState.value
            val titleColor: Long
            // titleColor, labelColor and periodColor share one rule: enabled takes the o field of
            // the d0_2 read through p2.E(f0_2.a), and disabled passes that same value through
            // s0.t_2.b with 0.38f. Each branch opens p2.H with its own key.
            if (enabled) {
                p2.H(1155599683)
                titleColor = (p2.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).o
            } else {
                p2.H(1155601514)
                titleColor = s0.t_2.b(
                    0.38f,
                    (p2.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).o
                )
            }
            // Closes the H group of whichever branch ran; for the title and period the p2.v() sits
            // after the if, while for the label it is called inside each branch.
            p2.v()
            val titleSize = t3.c_2.t(18)
            val titleStyle = androidx.compose.ui.text.J_2(
                titleColor, titleSize, null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            G5_2.b(
                title, androidx.compose.foundation.layout.Y_2.e(simpleProps, 1.0f), 0L, 0L, null, null, null, 0L,
                null, 0L, 2, false, 0, 0, null, titleStyle, p2, 48, 48, 63484
            )
            // The penalty row is the fourth node, nested inside the column below the title.
            val penaltyRowPolicy = androidx.compose.foundation.layout.V_2.b(rows, androidx.compose.ui.b_2.j, p2, 0)
            val recomposeScope = p2.z()
            val modifierAddKeyGroupSelector: CompositionLocalMap = p2.o()
            val periodicProgress: Modifier = l0.d.c(p2, simpleProps)
            if (p2.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            p2.x()
            if (p2.n()) {
                p2.I(constructor)
            } else {
                p2.p()
            }
            Z.e.M(p2, penaltyRowPolicy, setMeasurePolicy)
            Z.e.M(p2, modifierAddKeyGroupSelector, setLocalMap)
            if (p2.n() || p2.g() != recomposeScope) {
                x.a_2.p(recomposeScope, p2, recomposeScope, setCompositeKey)
            }
            Z.e.M(p2, periodicProgress, setModifier)
            val penaltyLabel = u3.c_2.J(R.string.mobile_templates_cardtypes_time_penalty, p2)
            val labelColor: Long
            if (enabled) {
                p2.H(256788935)
                labelColor = (p2.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).o
                p2.v()
            } else {
                p2.H(256790766)
                labelColor = s0.t_2.b(
                    0.38f,
                    (p2.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).o
                )
                p2.v()
            }
            val labelSize = t3.c_2.t(18)
            // Unlike the title and period texts, the label is given no modifier (null).
            G5_2.b(
                penaltyLabel, null, 0L, 0L, null, null, null, 0L, null, 0L, 2, false, 1, 0, null,
                androidx.compose.ui.text.J_2(labelColor, labelSize, null, null, null, 0L, 0, 0L, null, null, 0, 16777212),
                p2, 0, 3120, 55294
            )
            val period = countState.longValue
            // countState.longValue is passed straight to formatDuration, and the returned string
            // is shown as is.
            val period1 = timePenaltyFormatter.formatDuration(period)
            val periodColor: Long
            if (enabled) {
                p2.H(256804487)
                periodColor = (p2.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).o
            } else {
                p2.H(256806318)
                periodColor = s0.t_2.b(
                    0.38f,
                    (p2.E(androidx.compose.material3.f0_2.a) as androidx.compose.material3.d0_2).o
                )
            }
            p2.v()
            val periodSize = t3.c_2.t(18)
            val periodStyle = androidx.compose.ui.text.J_2(
                periodColor, periodSize, null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            val periodModifier: Modifier = androidx.compose.foundation.layout.Y_2.e(simpleProps, 1.0f)
            val largePadding = 16f
            // The period modifier adds 16f through b_2.p after Y_2.e, then rowScope.a with 1.0f.
            G5_2.b(
                period1,
                rowScope.a(
                    androidx.compose.foundation.layout.b_2.p(periodModifier, largePadding, 0.0f, 0.0f, 0.0f, 14),
                    1.0f
                ),
                0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, periodStyle, p2, 0, 0, 65532
            )
            // These two p2.D() calls close the penalty row and then the column; the outer row
            // stays open for the button.
            p2.D()
            p2.D()
            // This group wraps the optional button and is closed by the p2.v() below in both
            // cases, so a disabled card still opens and closes it.
            p2.H(451519324)
            if (enabled) {
                val buttonModifier: Modifier =
                    androidx.compose.foundation.layout.b_2.p(simpleProps, largePadding, 0.0f, 0.0f, 0.0f, 14)
                p2.H(-1633490746)
                val select = onSelect
                // The lambda is rebuilt and stored with p2.w only when the p2.G or p2.l check
                // returns true, or when p2.g() returned Z.l_2.a; otherwise the value from p2.g()
                // is reused.
                val selectChanged = p2.G(select)
                val card = cardType
                val changed = selectChanged or p2.l(card)
                var onClick = p2.g()
                if (changed || onClick == Z.l_2.a) {
                    // The lambda captures the local copies select and card, so a click calls
                    // onSelect with the cardType this content was built with.
                    onClick = { select(card) }
                    p2.w(onClick)
                }
                @Suppress("UNCHECKED_CAST")
                val clickAction = onClick as () -> Unit
                p2.v()
                // The button passes the shared TemplateCardSingletons.iconButtonContent as its
                // content, with false as the third argument.
                androidx.compose.material3.k2_2.g(
                    clickAction,
                    buttonModifier,
                    false,
                    null,
                    TemplateCardSingletons.iconButtonContent,
                    p2,
                    196656,
                    28
                )
            }
            p2.v()
            // Closes the outer row, the first node opened.
            p2.D()
        }
    }
}
