/*
 * Draws one lazy-list settings row: a weighted column holding a title and subtitle from string
 * resources, followed by a switch whose checked state and thumb icon come from state. The row's
 * modifier receives a ToggleAction built from viewModel and state, and the switch's modifier an
 * OnOffSemantics built from context and state; each is cached in the composer slot and rebuilt
 * only when its key object changes. Row and column nodes are emitted by the same sequence of
 * composer calls with shared setter references, and that order of calls must be kept.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.sharing

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.material3.p5_2
import androidx.compose.material3.q
import androidx.compose.material3.r5_2
import androidx.compose.material3.s
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import androidx.compose.ui.text.J_2
import app.ui.account.OnOffSemantics
import app.ui.account.ToggleAction
import app.auth2.AuthViewModel
import androidx.compose.ui.materialize
import androidx.compose.runtime.invalidApplier
import nl.lanlano.whistle.R

class DoNotAskAgainItem2(
    private val viewModel: AuthViewModel,
    private val state: MutableState<Boolean>,
    private val context: Context
) : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Same skip test as the other rows: changed masked with 0x11 equal to 16, together with
        // composer.y() being true, means only composer.e() runs.
        if (((changed and 0x11) == 16) && composer.y()) {
            composer.e()
        } else {
            val companion = androidx.compose.ui.k_2.V
            val modifier = Y_2.b(Y_2.e(companion, 1.0f), 0.0f, 40f, 1)
            composer.H(-1633490746)
            // Only viewModel is the cache key; state is captured but not compared, so a new state
            // object with the same viewModel keeps the old ToggleAction.
            val viewModelChanged = composer.l(viewModel)
            var cached = composer.g()
            // Composer.Empty marks a slot with nothing stored yet, which forces the first build of
            // the handler.
            val empty = Composer.Empty
            val state = this.state
            if (viewModelChanged || cached === empty) {
                cached = ToggleAction(viewModel, state, 4)
                composer.w(cached)
            }
            val onClick = cached as () -> Unit
            composer.v()
            val modifier2 = androidx.compose.foundation.a_2.f(modifier, false, null, onClick, 7)

            // Row node
            val verticalAlignment = androidx.compose.ui.b_2.k
            val rowPolicy = androidx.compose.foundation.layout.V_2.b(
                androidx.compose.foundation.layout.k_2.a, verticalAlignment, composer, 48
            )
            // The key hash and local map are read before the node starts, then applied to it by
            // the setters below.
            val currentCompositeKeyHash = composer.z()
            val localMap = composer.o()
            val materialized = composer.materialize(modifier2)
            val factory = K0.h.b
            // If composer.F() returns null, invalidApplier() is called before any
            // node is emitted.
            if (composer.F() == null) {
                invalidApplier()
            }
            composer.x()
            // composer.n() picks between creating the node from factory and the composer.p() path;
            // the same test later decides whether the key hash is written.
            if (composer.n()) {
                composer.I(factory)
            } else {
                composer.p()
            }
            val setMeasurePolicy = K0.h.e
            Z.e.M(composer, rowPolicy, setMeasurePolicy)
            val setLocalMap = K0.h.d
            Z.e.M(composer, localMap, setLocalMap)
            val setKeyHash = K0.h.f
            // The key hash setter runs when composer.n() is true or the slot's value differs from
            // the current hash, so an unchanged hash is not written again.
            if (composer.n() || composer.g() != currentCompositeKeyHash) {
                x.a_2.p(currentCompositeKeyHash, composer, currentCompositeKeyHash, setKeyHash)
            }
            val setModifier = K0.h.c
            Z.e.M(composer, materialized, setModifier)

            // Column node with the texts, weighted to fill the row
            val fillWidth = Y_2.e(companion, 1.0f)
            val verticalPadding = 8f
            val textModifier = androidx.compose.foundation.layout.b_2.o(fillWidth, 0.0f, verticalPadding, 1)
            val horizontalPadding = 16f
            val startPadded = androidx.compose.foundation.layout.b_2.p(
                textModifier, horizontalPadding, 0.0f, 0.0f, 0.0f, 14
            )
            val weightValue = 1.0f
            // With 1.0f the check passes; a zero, negative or NaN weight would throw, since !(NaN
            // > 0) is true.
            if (!(weightValue > 0.0)) {
                throw IllegalArgumentException("invalid weight $weightValue; must be greater than zero")
            }
            // Weights above Float.MAX_VALUE, which is only positive infinity, are clamped to
            // Float.MAX_VALUE; 1.0f passes through unchanged.
            val columnModifier = startPadded.then(
                LayoutWeightElement(if (weightValue > Float.MAX_VALUE) Float.MAX_VALUE else weightValue, true)
            )
            val columnPolicy = androidx.compose.foundation.layout.u_2.a(
                androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.b_2.m, composer, 0
            )
            // The column repeats the row's node sequence with its own key hash, local map and
            // modifier, reusing the same factory and setters.
            val columnCompositeKey = composer.z()
            val columnLocalMap = composer.o()
            val columnMaterialized = composer.materialize(columnModifier)
            if (composer.F() == null) {
                invalidApplier()
            }
            composer.x()
            if (composer.n()) {
                composer.I(factory)
            } else {
                composer.p()
            }
            Z.e.M(composer, columnPolicy, setMeasurePolicy)
            Z.e.M(composer, columnLocalMap, setLocalMap)
            if (composer.n() || composer.g() != columnCompositeKey) {
                x.a_2.p(columnCompositeKey, composer, columnCompositeKey, setKeyHash)
            }
            Z.e.M(composer, columnMaterialized, setModifier)

            // Title and subtitle differ only in resource, color scheme field (q versus s) and size
            // value (20 versus 18).
            val titleText = u3.c_2.J(
                R.string.mobile_settings_do_not_ask_again_link_to_same_match_as_on_watch, composer
            )
            val colorSchemeLocal = f0_2.a
            val titleStyle = J_2(
                (composer.E(colorSchemeLocal) as d0_2).q,
                t3.c_2.t(20), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            G5_2.b(
                titleText, Y_2.e(companion, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                titleStyle, composer, 48, 0, 65532
            )

            val subtitleText = u3.c_2.J(
                R.string.mobile_settings_do_not_ask_again_link_to_same_match_as_on_watch_subtitle, composer
            )
            val subtitleStyle = J_2(
                (composer.E(colorSchemeLocal) as d0_2).s,
                t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            G5_2.b(
                subtitleText, Y_2.e(companion, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null,
                subtitleStyle, composer, 48, 0, 65532
            )
            // First of the two composer.D() calls: it follows the column's texts, and the last one
            // follows the switch.
            composer.D()

            // Switch at the end of the row
            val toggleModifier = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.b_2.o(companion, 0.0f, verticalPadding, 1),
                horizontalPadding,
                0.0f,
                2
            )
            composer.H(-1633490746)
            val context = this.context
            val contextChanged = composer.l(context)
            var toggleCached = composer.g()
            // Keyed on context only, as the row handler is keyed on viewModel; a different state
            // object alone does not rebuild the OnOffSemantics.
            if (contextChanged || toggleCached === empty) {
                toggleCached = OnOffSemantics(context, state, 24)
                composer.w(toggleCached)
            }
            val semanticsBlock = toggleCached as (Boolean) -> Unit
            composer.v()
            val toggleModifier2 = Q0.l_2.a(toggleModifier, false, semanticsBlock)
            // checked is read once here; the icon choice below reads state.value again in the same
            // pass.
            val checked = state.value
            val colors = p5_2.a(composer)
            // checked and the thumb icon both come from state.value. The icon is
            // TemplateScreenComposables.composableThirteen only when that value is true.
            r5_2.a(
                checked,
                null,
                toggleModifier2,
                if (state.value) TemplateScreenComposables.composableThirteen else null,
                false,
                colors,
                composer,
                48,
                80
            )
            composer.D()
        }
    }
}
