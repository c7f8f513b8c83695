package app.navigation

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.painter.Painter

/**
 * The drawer's ten entries (DrawerItemsContent 0 to 9), each reporting the number of its target
 * to onItemClick (ClickActionHandler's numbering).
 */
fun LazyListScope.navDrawerEntries(currentPick: MutableIntState, onItemClick: (Int) -> Unit) {
    for (index in 0..9) {
        item { DrawerItemsContent(currentPick, onItemClick, {}, index).invoke(this) }
    }
}

/** One drawer entry: its row, highlighted while selected. */
@Composable
fun NavDrawerItem(icon: Painter?, label: String, selected: Boolean, onClick: Function0<*>) {
    DrawerItemRow({ onClick() }, icon, selected, label).invoke()
}

/**
 * A drawer entry's click for a screen the drawer selects: kind 0 is the match screen (1), kind 1
 * about (11), kinds 2 to 5 keep their number. Selects it, reports it, then runs onDismiss.
 */
class StepChangeAction(
    private val selectedIndex: MutableIntState,
    private val onSelect: (Int) -> Unit,
    private val onDismiss: () -> Unit,
    private val entry: Int
) : () -> Unit {
    override fun invoke() {
        val target = when (entry) {
            0 -> 1
            1 -> 11
            else -> entry
        }
        selectedIndex.intValue = target
        onSelect(target)
        onDismiss()
    }
}
