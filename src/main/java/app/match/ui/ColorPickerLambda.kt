/*
 * Callback whose behaviour is chosen by variant. Variant 0 stores a measured height into state.
 * Any other variant uses state.intValue as an index into VibrationPatterns.themeColors and draws
 * with the parsed colour. The index used for drawing is whatever was last written to state.
 */
package app.match.ui

import android.graphics.Color
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.D0
import androidx.compose.ui.graphics.drawscope.d
import androidx.compose.ui.unit.IntSize
import app.card.VibrationPatterns

class ColorPickerLambda(
    val state: MutableIntState,
    val variant: Int
) : Function1<Any, Unit> {
    override fun invoke(arg: Any) {
        when (variant) {
            0 -> {
                // R8's d1.i_2 is IntSize (before d1.j_2, LayoutDirection); the low 32 bits of its
                // packed value are the height.
                val index = (arg as IntSize).height
                state.intValue = index
            }
            else -> {
                // state.intValue must be a valid index into themeColors. Color.parseColor throws
                // IllegalArgumentException on a string it does not recognise.
                val nativeCanvas = arg as DrawScope
                val color = s0.I_2.c(Color.parseColor(
                    VibrationPatterns.themeColors[state.intValue]
                ))
                DrawScope.D0(
                    nativeCanvas,
                    color,
                    nativeCanvas.d(),
                    0f,
                    122
                )
            }
        }
    }
}
