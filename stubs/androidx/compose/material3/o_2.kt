// R8's short name for androidx.compose.material3.AndroidMenu_androidKt (DropdownMenuItem), handing on to it.
package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object o_2 {
    /**
     * DropdownMenuItem(text, onClick, modifier, enabled, colors, contentPadding) as compiled; R8
     * left out leadingIcon (bit 3), trailingIcon (bit 4) and interactionSource (bit 8), which take
     * their defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        text: (Composer, Int) -> Any?,
        onClick: Function0<*>,
        modifier: Modifier?,
        enabled: Boolean,
        colors: MenuItemColors?,
        contentPadding: PaddingValues?,
        composer: Composer,
        changed: Int,
        default: Int
    ) {
        compose(composer) {
            DropdownMenuItem(
                text as @Composable () -> Unit,
                onClick as () -> Unit,
                if (default.isDefault(2)) Modifier else modifier ?: Modifier,
                enabled = if (default.isDefault(5)) true else enabled,
                colors = if (default.isDefault(6)) MenuDefaults.itemColors() else colors ?: MenuDefaults.itemColors(),
                contentPadding = if (default.isDefault(7)) MenuDefaults.DropdownMenuItemContentPadding
                else contentPadding ?: MenuDefaults.DropdownMenuItemContentPadding
            )
        }
    }
}
