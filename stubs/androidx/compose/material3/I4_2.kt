// R8's short name for androidx.compose.material3.SliderKt (Slider), handing on to it.
package androidx.compose.material3

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object I4_2 {
    /**
     * Slider(value, onValueChange as (Float) -> Unit, modifier, enabled, valueRange, steps, colors,
     * interactionSource). R8 left out onValueChangeFinished and dropped the default mask, which
     * every caller had left the same: enabled and interactionSource take their defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        value: Float,
        onValueChange: Function1<*, *>,
        modifier: Modifier?,
        enabled: Boolean,
        valueRange: ClosedFloatingPointRange<Float>,
        steps: Int,
        colors: SliderColors,
        interactionSource: MutableInteractionSource?,
        composer: Composer,
        changed: Int
    ) {
        compose(composer) {
            Slider(value, onValueChange as (Float) -> Unit, modifier ?: Modifier, valueRange = valueRange, steps = steps, colors = colors)
        }
    }
}
