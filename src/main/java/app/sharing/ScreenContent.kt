/*
 * Draws one lazy-list item: a full-width clickable row holding a weighted column with a title and
 * a subtitle string, followed by a switch whose checked value is state.value. The row's click
 * handler is a PenaltyShootoutToggleAction built from both view models and state, and the switch
 * semantics come from an OnOffSemantics built from context and state, so state is the flag both of
 * them share. Each object is kept across passes and rebuilt only when its inputs change. The row
 * and the column are set up by the same fixed sequence of composer calls, and each ends at one of
 * the two composer.D() calls.
 */
package app.sharing

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.p5_2
import androidx.compose.material3.q
import androidx.compose.material3.r5_2
import androidx.compose.material3.s
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.ui.account.OnOffSemantics
import app.ui.account.PenaltyShootoutToggleAction
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import nl.lanlano.whistle.R

class ScreenContent(
    val matchViewModel: MatchViewModel,
    val authViewModel: AuthViewModel,
    val state: MutableState<Boolean>,
    val context: Context,
) : (LazyItemScope, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // When changed has bit 0x10 set and bit 0x01 clear and composer.y() returns true, only
        // composer.e() runs and no row is emitted; for example, changed = 0x12 masks to 0x10 = 16
        // and can take this path, while changed = 0x11 masks to 17 and always draws.
        if ((changed and 0x11) == 16 && composer.y()) {
            composer.e()
        } else {
            val companion = androidx.compose.ui.k_2.V
            val rowModifier = androidx.compose.foundation.layout.Y_2.b(
                androidx.compose.foundation.layout.Y_2.e(companion, 1.0f), 0.0f, 40f, 1
            )
            composer.H(-1746271574)
            // The non-short-circuit or makes both composer.l calls run on every pass, whatever the
            // first returns.
            val changedModels = composer.l(matchViewModel) or composer.l(authViewModel)
            var onClick = composer.g()
            val empty = Z.l_2.a
            // onClick is rebuilt only when a view model changed or the value from composer.g() is
            // the same object as Z.l_2.a; otherwise the earlier PenaltyShootoutToggleAction is
            // reused.
            if (changedModels || onClick === empty) {
                onClick = PenaltyShootoutToggleAction(matchViewModel, authViewModel, state)
                composer.w(onClick)
            }
            composer.v()
            // onClick is attached to the row modifier, so taps anywhere in the row reach
            // PenaltyShootoutToggleAction, not only taps on the switch.
            val clickableModifier = androidx.compose.foundation.a_2.f(rowModifier, false, null, onClick as () -> Unit, 7)
            val centerVertically = androidx.compose.ui.b_2.k
            val rowPolicy = androidx.compose.foundation.layout.V_2.b(
                androidx.compose.foundation.layout.k_2.a, centerVertically, composer, 48
            )
            val rowKeyHash = composer.z()
            val rowLocals = composer.o()
            val rowContent = l0.d.c(composer, clickableModifier)
            // Row node: title column followed by the switch
            val constructor = K0.h.b
            if (composer.F() == null) {
                Z.e.A()
            }
            composer.x()
            if (composer.n()) {
                composer.I(constructor)
            } else {
                composer.p()
            }
            // The setters run in the order measure policy, locals, key hash, modifier, and the
            // column below repeats that order with its own values.
            val setMeasurePolicy = K0.h.e
            Z.e.M(composer, rowPolicy, setMeasurePolicy)
            val setLocals = K0.h.d
            Z.e.M(composer, rowLocals, setLocals)
            val setKeyHash = K0.h.f
            // The key-hash setter runs only when composer.n() is true or composer.g() differs from
            // rowKeyHash, so an unchanged hash is not set again.
            if (composer.n() || composer.g() != rowKeyHash) {
                x.a_2.p(rowKeyHash, composer, rowKeyHash, setKeyHash)
            }
            val setModifier = K0.h.c
            Z.e.M(composer, rowContent, setModifier)
            val fillWidth = androidx.compose.foundation.layout.Y_2.e(companion, 1.0f)
            val verticalPadding = 8f
            // verticalPadding and startPadding are reused by switchModifier, so changing either
            // one moves the text column and the switch together.
            val paddedVertical = androidx.compose.foundation.layout.b_2.o(fillWidth, 0.0f, verticalPadding, 1)
            val startPadding = 16f
            val paddedStart = androidx.compose.foundation.layout.b_2.p(paddedVertical, startPadding, 0.0f, 0.0f, 0.0f, 14)
            // The weight must be above zero and is capped at Float.MAX_VALUE; with the literal
            // 1.0f the check passes and the weight stays 1.0f.
            if (!(1.0f > 0.0)) {
                val message = StringBuilder("invalid weight ").append(1.0f).append("; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // With fill set to true, the column takes its whole weighted share of the row's width,
            // which leaves the switch at the row's end.
            val weightedModifier = paddedStart.then(
                LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true)
            )
            val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.b_2.m, composer, 0
            )
            val columnKeyHash = composer.z()
            val columnLocals = composer.o()
            val columnContent = l0.d.c(composer, weightedModifier)
            // Column node: title and subtitle texts
            if (composer.F() == null) {
                Z.e.A()
            }
            composer.x()
            if (composer.n()) {
                composer.I(constructor)
            } else {
                composer.p()
            }
            Z.e.M(composer, columnPolicy, setMeasurePolicy)
            Z.e.M(composer, columnLocals, setLocals)
            if (composer.n() || composer.g() != columnKeyHash) {
                x.a_2.p(columnKeyHash, composer, columnKeyHash, setKeyHash)
            }
            Z.e.M(composer, columnContent, setModifier)
            val title = u3.c_2.J(R.string.mobile_settings_match_options_pc_countdown_timer, composer)
            val colorSchemeLocal = androidx.compose.material3.f0_2.a
            // The two text styles differ only in the color-scheme field they read (q here, s for
            // the subtitle) and in the number given to t3.c_2.t (20 here, 18 for the subtitle).
            val titleStyle = androidx.compose.ui.text.J_2(
                (composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).q,
                t3.c_2.t(20), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            G5_2.b(
                title, androidx.compose.foundation.layout.Y_2.e(companion, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, titleStyle, composer, 48, 0, 65532
            )
            val subtitle = u3.c_2.J(R.string.mobile_settings_match_options_pc_countdown_timer_subtitle, composer)
            val subtitleStyle = androidx.compose.ui.text.J_2(
                (composer.E(colorSchemeLocal) as androidx.compose.material3.d0_2).s,
                t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            G5_2.b(
                subtitle, androidx.compose.foundation.layout.Y_2.e(companion, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0,
                false, 0, 0, null, subtitleStyle, composer, 48, 0, 65532
            )
            // This composer.D() follows the column's texts, and the final one follows the switch,
            // matching the column and row setups above.
            composer.D()
            // Built from companion rather than rowModifier, so it takes none of the row's size or
            // click modifiers.
            val switchModifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.b_2.o(companion, 0.0f, verticalPadding, 1), startPadding, 0.0f, 2
            )
            // Only context is checked here, so a flip of state alone keeps the stored
            // OnOffSemantics; state is passed to it as the same MutableState.
            composer.H(-1633490746)
            val changedContext = composer.l(context)
            var semanticsBlock = composer.g()
            if (changedContext || semanticsBlock === empty) {
                semanticsBlock = OnOffSemantics(context, state, 28)
                composer.w(semanticsBlock)
            }
            composer.v()
            val switchSemantics = Q0.l_2.a(switchModifier, false, semanticsBlock as (Any?) -> Unit)
            // state.value is read twice in this pass: once as checked, and once to pass
            // TemplateScreenComposables.composableSix only while it is true and null otherwise.
            val checked = state.value
            val switchColors = p5_2.a(composer)
            r5_2.a(
                checked, null, switchSemantics, if (state.value) TemplateScreenComposables.composableSix else null, false,
                switchColors, composer, 48, 80
            )
            composer.D()
        }
    }
}
