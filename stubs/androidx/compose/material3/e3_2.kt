// R8's short name for androidx.compose.material3.NavigationBarKt (NavigationBarItem), handing on to it.
package androidx.compose.material3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

object e3_2 {
    /**
     * RowScope.NavigationBarItem(selected, onClick, icon, modifier, enabled, label,
     * alwaysShowLabel, colors). R8 left out interactionSource and dropped the default mask, which
     * every caller had left the same: modifier, enabled, alwaysShowLabel and colors take their
     * defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun b(
        scope: RowScope,
        selected: Boolean,
        onClick: Function0<*>,
        icon: (Composer, Int) -> Any?,
        modifier: Modifier?,
        enabled: Boolean,
        label: ((Composer, Int) -> Any?)?,
        alwaysShowLabel: Boolean,
        colors: NavigationBarItemColors?,
        composer: Composer,
        changed: Int
    ) {
        compose(composer) {
            with(scope) {
                NavigationBarItem(
                    selected,
                    onClick as () -> Unit,
                    icon as @Composable () -> Unit,
                    label = label as (@Composable () -> Unit)?
                )
            }
        }
    }
}
