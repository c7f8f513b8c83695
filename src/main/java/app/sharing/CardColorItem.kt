/*
 * Draws one lazy-list item as a horizontal row. The row holds a tinted ic_card icon, then a column
 * with layout weight 1 that contains a title and an I4_2.a control. The title's format argument
 * and the control's value both come from countState.b(). The control's change callback is a
 * SliderValueChangeHandler built from viewModel and countState. The row and the column are each
 * set up by the same composer sequence, reusing one createNode and the K0.h setters, and the two
 * trailing D() calls pair with those two sequences.
 */
package app.sharing

import androidx.compose.foundation.layout.LayoutWeightElement
import androidx.compose.foundation.layout.V_2
import androidx.compose.foundation.layout.Y_2
import androidx.compose.foundation.layout.u_2
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.G5_2
import androidx.compose.material3.I4_2
import androidx.compose.material3.a
import androidx.compose.material3.a2_2
import androidx.compose.material3.d0_2
import androidx.compose.material3.f0_2
import androidx.compose.material3.q
import androidx.compose.material3.s
import androidx.compose.material3.z4_2
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.shortnames.*
import app.auth2.AuthViewModel
import nl.lanlano.whistle.R

/**
 * Holds the view model and the int state that the item reads and that the change handler is built
 * from; each instance is invoked with the item scope, the composer and an int flag value.
 */
class CardColorItem(
    val viewModel: AuthViewModel,
    val countState: MutableIntState
) : Function3<LazyItemScope, Composer, Int, Unit> {

    override fun invoke(
        item: LazyItemScope,
        composable: Composer,
        i: Int
    ) {
        // Worked through: 0x11 keeps bits 0 and 4, so i = 16 yields 16 and leaves the choice to
        // composable.y(), where a true result falls to the else branch; i = 0, 1 or 17 yields a
        // value other than 16, so the body runs without calling y().
        if ((i and 0x11) != 16 || !composable.y()) {
            val baseModifier = androidx.compose.ui.k_2.V
            val modifierWrapContentHeight = Y_2.b(Y_2.e(baseModifier, 1.0f), 0.0f, 40f, 1)

            // Row holding the card icon and the title/slider column
            val rowAlignment = androidx.compose.ui.b_2.k
            val rowPolicy = V_2.b(androidx.compose.foundation.layout.k_2.a, rowAlignment, composable, 48)
            val rowKeyHash = composable.z()
            val rowLocals = composable.o()
            val rowModifier = l0.d.c(composable, modifierWrapContentHeight)
            val createNode = K0.h.b
            // If F() returns null, Z.e.A() is called and a NullPointerException is thrown, so no
            // row is set up and nothing after this point in the item runs.
            if (composable.F() == null) {
                Z.e.A()
                throw NullPointerException()
            }
            composable.x()
            // n() chooses between I(createNode) and p(); the same createNode is reused for the
            // column further down.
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
            // x.a_2.p runs only when n() is true or g() returns something other than the value z()
            // gave before the row began; otherwise the key step is skipped.
            if (composable.n() || composable.g() != rowKeyHash) {
                x.a_2.p(rowKeyHash, composable, rowKeyHash, setKeyHash)
            }
            val setModifier = K0.h.c
            Z.e.M(composable, rowModifier, setModifier)

            val cardIcon = t3.c_2.C(R.drawable.ic_card, 6, composable)
            val iconDescription = u3.c_2.J(R.string.mobile_settings_match_options_show_card_color_icon_description, composable)
            val colorSchemeLocal = f0_2.a
            val iconTint = (composable.E(colorSchemeLocal) as d0_2).q
            val smallSpacing = 8f
            val iconModifier = androidx.compose.foundation.layout.b_2.o(baseModifier, 0.0f, smallSpacing, 1)
            val largeSpacing = 16f
            // The icon modifier is built in two steps on baseModifier, first with 8f and mask 1,
            // then with 16f and mask 2; its tint is the q colour of the f0_2.a local cast to d0_2,
            // the same colour the title style reads.
            a2_2.a(cardIcon, iconDescription, androidx.compose.foundation.layout.b_2.o(iconModifier, largeSpacing, 0.0f, 2), iconTint, composable, 384, 0)

            val textColumnPadding = androidx.compose.foundation.layout.b_2.p(
                androidx.compose.foundation.layout.b_2.o(Y_2.e(baseModifier, 1.0f), 0.0f, smallSpacing, 1),
                0.0f, 0.0f, largeSpacing, 0.0f, 11
            )
            if (!(1.0f > 0.0)) {
                val message = StringBuilder("invalid weight ").append(1.0f).append("; must be greater than zero")
                throw IllegalArgumentException(message.toString())
            }
            // The weight is 1.0f, which is below Float.MAX_VALUE and so kept as is, with fill
            // true, so the column takes the row width left over after the icon.
            val columnModifier = textColumnPadding.then(LayoutWeightElement(if (1.0f > Float.MAX_VALUE) Float.MAX_VALUE else 1.0f, true))

            // Column with the title and the slider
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
            // The column repeats the row's sequence step for step with its own policy, locals, key
            // and modifier, reusing the setters read from K0.h for the row.
            Z.e.M(composable, columnPolicy, setMeasurePolicy)
            Z.e.M(composable, columnLocals, setLocals)
            if (composable.n() || composable.g() != columnKeyHash) {
                x.a_2.p(columnKeyHash, composable, columnKeyHash, setKeyHash)
            }
            Z.e.M(composable, materializedColumnModifier, setModifier)

            // countState.b() is the title's only format argument, and the value below is the same
            // read converted to Float, so a count of 3 shows as 3 and is passed as 3.0f.
            val title = u3.c_2.K(R.string.mobile_settings_match_options_show_card_color, arrayOf<Any?>(this.countState.b()), composable)
            val titleStyle = androidx.compose.ui.text.J_2(
                (composable.E(colorSchemeLocal) as d0_2).q,
                t3.c_2.t(20), null, null, null, 0L, 0, 0L, null, null, 0, 16777212
            )
            G5_2.b(title, Y_2.e(baseModifier, 1.0f), 0L, 0L, null, null, null, 0L, null, 0L, 0, false, 0, 0, null, titleStyle, composable, 48, 0, 65532)

            val sliderModifier = Y_2.e(baseModifier, 1.0f)
            val sliderValue = this.countState.b().toFloat()
            // The colours combine the scheme's a colour with the scheme's s colour passed through
            // s0.t_2.b with 0.0f as its first argument.
            val sliderColors = z4_2.c(
                (composable.E(colorSchemeLocal) as d0_2).a,
                s0.t_2.b(0.0f, (composable.E(colorSchemeLocal) as d0_2).s),
                composable
            )
            val sliderRange = 0.0f..5.0f
            composable.H(-1633490746)
            val viewModelChanged = composable.l(this.viewModel)
            var onValueChange = composable.g()
            // A new SliderValueChangeHandler is made and passed to w() only when l(viewModel) is
            // true or g() returned the Z.l_2.a marker; otherwise the object from g() is used as
            // is, so a new countState alone does not rebuild it.
            if (viewModelChanged || onValueChange === Z.l_2.a) {
                onValueChange = SliderValueChangeHandler(this.viewModel, this.countState, 1)
                composable.w(onValueChange)
            }
            val onValueChangeFunction = onValueChange as Function1<*, *>
            composable.v()
            // The value is passed with range 0.0f..5.0f and 4 as the next argument; a count of 5
            // maps to 5.0f, the top of that range.
            I4_2.a(sliderValue, onValueChangeFunction, sliderModifier, false, sliderRange, 4, sliderColors, null, composable, 196992)
            // Two D() calls follow, one for each of the column and row sequences begun above.
            composable.D()
            composable.D()
        } else {
            // Reached only when the bit test leaves the choice to y() and y() is true; only e() is
            // called and no row is built.
            composable.e()
        }
    }
}
