/*
 * Draws one lazy-list item as a row whose modifier carries a ToggleAction built from viewModel and
 * enabledState. The row holds a weighted column with a title and a subtitle, followed by an r5_2.a
 * control. The control's first argument and its fourth, which is
 * TemplateScreenComposables.composableEight or null, both follow enabledState.value. Its modifier
 * carries OnOffSemantics built from context and enabledState. Both callbacks are created through
 * the same l()/g()/w() pattern, sharing the Z.l_2.a marker. The row and column use the same
 * composer sequence as CardColorItem.
 */
package app.sharing

import android.content.Context
import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.u_2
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
import app.auth2.AuthViewModel
import app.ui.account.OnOffSemantics
import app.ui.account.ToggleAction
import nl.lanlano.whistle.R

/**
 * Holds the view model, the Boolean state and the Android context that the two callback objects
 * are built from.
 */
class WarningSoundsItem(
    val viewModel: AuthViewModel,
    val enabledState: MutableState<Boolean>,
    val context: Context
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        item: LazyItemScope,
        composable: Composer,
        i: Int
    ) {
        // As in the card item: i = 16 leaves the choice to y(), while i = 0, 1 or 17 runs the body
        // directly.
        if ((i and 0x11) != 16 || !composable.y()) {
            val baseModifier = androidx.compose.ui.k_2.V
            val modifierWrapContentHeight = Y_2.b(Y_2.e(baseModifier, 1.0f), 0.0f, 40f, 1)
            composable.H(-1633490746)
            val viewModelChanged = composable.l(this.viewModel)
            var onClick = composable.g()
            val empty = Z.l_2.a
            // ToggleAction is rebuilt only when l(viewModel) is true or g() returned the marker,
            // so a change to enabledState alone keeps the earlier object.
            if (viewModelChanged || onClick === empty) {
                onClick = ToggleAction(this.viewModel, this.enabledState, 8)
                composable.w(onClick)
            }
            val onClickFunction = onClick as Function0<*>
            composable.v()
            // The callback goes into the modifier made from the 40f one, with false, null and mask
            // 7, and that modifier becomes the row's, so it covers the whole row rather than only
            // the trailing control.
            val clickableModifier = androidx.compose.foundation.a_2.f(modifierWrapContentHeight, false, null, onClickFunction, 7)

            // Row holding the text column and the switch
            val rowAlignment = androidx.compose.ui.b_2.k
            val rowPolicy = V_2.b(androidx.compose.foundation.layout.k_2.a, rowAlignment, composable, 48)
            val rowKeyHash = composable.z()
            val rowLocals = composable.o()
            val rowModifier = l0.d.c(composable, clickableModifier)
            val createNode = K0.h.b
            // A null F() calls Z.e.A() and throws NullPointerException before the row exists.
            if (composable.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composable.x()
            if (composable.n()) {
                composable.I(createNode)
            } else {
                composable.p()
            }
            val setMeasurePolicy = K0.h.e
            Z.e.M(composable, rowPolicy, setMeasurePolicy)
            val setLocals = K0.h.d
            Z.e.M(composable, rowLocals, setLocals)
            val setKeyHash = K0.h.f
            // The key step runs only when n() is true or g() differs from the z() value taken
            // above.
            if (composable.n() || composable.g() != rowKeyHash) {
                x.a_2.p(rowKeyHash, composable, rowKeyHash, setKeyHash)
            }
            val setModifier = K0.h.c
            Z.e.M(composable, rowModifier, setModifier)

            val fullWidth = Y_2.e(baseModifier, 1.0f)
            val smallSpacing = 8f
            val verticalPadded = androidx.compose.foundation.layout.b_2.o(fullWidth, 0.0f, smallSpacing, 1)
            val largeSpacing = 16f
            // Unlike the card item, 16f goes in the first padding slot with mask 14 rather than
            // the third slot with mask 11.
            val textColumnPadding = androidx.compose.foundation.layout.b_2.p(verticalPadded, largeSpacing, 0.0f, 0.0f, 0.0f, 14)
            if (!(1.0f > 0.0)) {
                val message = StringBuilder("invalid weight ").append(1.0f).append("; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // The weight stays 1.0f because it is not above Float.MAX_VALUE, and fill is true.
            val columnModifier = textColumnPadding.then(LayoutWeightElement(if (!(1.0f > Float.MAX_VALUE)) 1.0f else Float.MAX_VALUE, true))

            // Column with the title and the subtitle
            val columnPolicy = u_2.a(androidx.compose.foundation.layout.k_2.c, androidx.compose.ui.b_2.m, composable, 0)
            val columnKeyHash = composable.z()
            val columnLocals = composable.o()
            val materializedColumnModifier = l0.d.c(composable, columnModifier)
            if (composable.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composable.x()
            if (composable.n()) {
                composable.I(createNode)
            } else {
                composable.p()
            }
            // The column setup mirrors the row's, reusing its setters and createNode.
            Z.e.M(composable, columnPolicy, setMeasurePolicy)
            Z.e.M(composable, columnLocals, setLocals)
            if (composable.n() || composable.g() != columnKeyHash) {
                x.a_2.p(columnKeyHash, composable, columnKeyHash, setKeyHash)
            }
            Z.e.M(composable, materializedColumnModifier, setModifier)

            val title = u3.c_2.J(R.string.mobile_settings_other_options_warning_sounds, composable)
            val colorSchemeLocal = f0_2.a
            val titleStyle = androidx.compose.ui.text.J_2(
                (composable.E(colorSchemeLocal) as d0_2).q,
                t3.c_2.t(20), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            // The title uses the scheme's q colour at size 20; the subtitle below uses s at size
            // 18.
            G5_2.b(title, Y_2.e(baseModifier, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composable, 48, 0, 65532)
            val subtitle = u3.c_2.J(R.string.mobile_settings_other_options_warning_sounds_subtitle, composable)
            val subtitleStyle = androidx.compose.ui.text.J_2(
                (composable.E(colorSchemeLocal) as d0_2).s,
                t3.c_2.t(18), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            G5_2.b(subtitle, Y_2.e(baseModifier, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, subtitleStyle, composable, 48, 0, 65532)
            // This D() pairs with the column sequence, so the control that follows is placed in
            // the row beside the column.
            composable.D()

            // The control's padding is built like the card icon's: 8f with mask 1, then 16f with
            // mask 2.
            val switchPadding = androidx.compose.foundation.layout.b_2.o(
                androidx.compose.foundation.layout.b_2.o(baseModifier, 0.0f, smallSpacing, 1),
                largeSpacing, 0.0f, 2
            )
            composable.H(-1633490746)
            val contextChanged = composable.l(this.context)
            var semantics = composable.g()
            // OnOffSemantics is rebuilt only when l(context) is true or g() returned the same
            // marker held in empty.
            if (contextChanged || semantics === empty) {
                semantics = OnOffSemantics(this.context, this.enabledState, 29)
                composable.w(semantics)
            }
            val semanticsFunction = semantics as Function1<*, *>
            composable.v()
            // The semantics function is attached through Q0.l_2.a with false as the middle
            // argument.
            val switchModifier = Q0.l_2.a(switchPadding, false, semanticsFunction)
            val checked = this.enabledState.value
            val switchColors = p5_2.a(composable)
            // Both the first argument and the choice between composableEight and null read
            // enabledState.value, so when it is false null is passed.
            r5_2.a(checked, null, switchModifier, if (this.enabledState.value) TemplateScreenComposables.composableEight else null, false, switchColors, composable, 48, 80)
            // This last D() pairs with the row sequence.
            composable.D()
        } else {
            // Reached only when the bit test defers to y() and y() is true; e() is called and
            // nothing is built.
            composable.e()
        }
    }
}
