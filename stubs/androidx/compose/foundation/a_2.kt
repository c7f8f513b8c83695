// R8's short name for a merged class of foundation modifiers (background, clickable), handing on to them.
package androidx.compose.foundation

import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Shape

object a_2 {
    /** Modifier.background(color, shape); the colour comes packed. */
    @JvmStatic
    fun a(modifier: Modifier, color: Long, shape: Shape): Modifier =
        modifier.background(Color(color.toULong()), shape)

    /**
     * Modifier.clickable(enabled, onClick); a set bit 0 in mask takes the default enabled (true).
     * R8 kept one more parameter (the click label or role) that every caller leaves at null.
     */
    @JvmStatic
    fun f(modifier: Modifier, enabled: Boolean, unused: Any?, onClick: Function<*>, mask: Int): Modifier {
        @Suppress("UNCHECKED_CAST")
        val click = onClick as () -> Unit
        return modifier.clickable(enabled = if (mask and 1 != 0) true else enabled, onClick = click)
    }
}
