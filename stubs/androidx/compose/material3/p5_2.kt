// R8's short name for androidx.compose.material3.SwitchDefaults, handing on to it.
package androidx.compose.material3

import androidx.compose.runtime.Composer

object p5_2 {
    /** SwitchDefaults.IconSize, in dp. */
    @JvmField
    val a: Float = SwitchDefaults.IconSize.value

    /** SwitchDefaults.colors(). */
    @JvmStatic
    fun a(composer: Composer): SwitchColors = composeValue(composer) { SwitchDefaults.colors() }
}
