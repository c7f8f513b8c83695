// R8's short name for androidx.compose.material3.SliderDefaults, handing on to it.
package androidx.compose.material3

import androidx.compose.runtime.Composer

object z4_2 {
    /**
     * SliderDefaults.colors(activeTickColor, inactiveTickColor). R8 kept these two and dropped
     * the default mask; the other colours take their defaults.
     */
    @JvmStatic
    fun c(activeTickColor: Long, inactiveTickColor: Long, composer: Composer): SliderColors =
        composeValue(composer) {
            SliderDefaults.colors(activeTickColor = color(activeTickColor), inactiveTickColor = color(inactiveTickColor))
        }
}
