package app.navigation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import images.Images
import nl.lanlano.whistle.R
import strings.Strings

// itemIndex picks the drawer entry; selectedIndex holds the number of the highlighted entry
class DrawerItemsContent(
    private val selectedIndex: MutableIntState,
    private val onSelect: (Int) -> Unit,
    private val onDismiss: () -> Unit,
    private val itemIndex: Int
) {
    /**
     * Renders one entry picked by itemIndex; any value outside 0 to 8 falls through to the else
     * branch.
     */
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        when (itemIndex) {
            // Keying remember on selectedIndex, onSelect and onDismiss keeps one action instance
            // across recompositions and rebuilds it only when one of them changes.
            0 -> NavDrawerItem(null, Strings(R.string.mobile_navigationdrawer_menu_about),
            selectedIndex.intValue == 11,
            remember(selectedIndex, onSelect, onDismiss) { StepChangeAction(selectedIndex, onSelect, onDismiss, 1) })

            1 -> NavDrawerItem(Images(R.drawable.ic_run),
            Strings(R.string.mobile_navigationdrawer_menu_match),
            selectedIndex.intValue == 1,
            remember(selectedIndex, onSelect, onDismiss) { StepChangeAction(selectedIndex, onSelect, onDismiss, 0) })

            2 -> NavDrawerItem(Images(R.drawable.ic_history),
            Strings(R.string.mobile_navigationdrawer_menu_history),
            selectedIndex.intValue == 2,
            remember(selectedIndex, onSelect, onDismiss) { StepChangeAction(selectedIndex, onSelect, onDismiss, 2) })

            3 -> NavDrawerItem(Images(R.drawable.ic_periods_setup),
            Strings(R.string.mobile_navigationdrawer_menu_templates),
            selectedIndex.intValue == 3,
            remember(selectedIndex, onSelect, onDismiss) { StepChangeAction(selectedIndex, onSelect, onDismiss, 3) })

            4 -> NavDrawerItem(Images(R.drawable.ic_tv),
            Strings(R.string.mobile_navigationdrawer_menu_scoreboards),
            selectedIndex.intValue == 4,
            remember(selectedIndex, onSelect, onDismiss) { StepChangeAction(selectedIndex, onSelect, onDismiss, 4) })

            5 -> NavDrawerItem(Images(R.drawable.ic_settings),
            Strings(R.string.mobile_navigationdrawer_menu_settings),
            selectedIndex.intValue == 5,
            remember(selectedIndex, onSelect, onDismiss) { StepChangeAction(selectedIndex, onSelect, onDismiss, 5) })

            // From here on, entries share one highlight check against 12 and build
            // ProgressSetAction without selectedIndex, so their remember keys leave it out.
            6 -> NavDrawerItem(null, Strings(R.string.mobile_navigationdrawer_menu_feedback),
            selectedIndex.intValue == 12,
            remember(onSelect, onDismiss) { ProgressSetAction(onSelect, onDismiss, 0) })

            7 -> NavDrawerItem(null, Strings(R.string.mobile_navigationdrawer_menu_5stars),
            selectedIndex.intValue == 12,
            remember(onSelect, onDismiss) { ProgressSetAction(onSelect, onDismiss, 1) })

            8 -> NavDrawerItem(null, Strings(R.string.mobile_navigationdrawer_menu_terms),
            selectedIndex.intValue == 12,
            remember(onSelect, onDismiss) { ProgressSetAction(onSelect, onDismiss, 2) })

            else -> NavDrawerItem(null, Strings(R.string.mobile_navigationdrawer_menu_privacy),
            selectedIndex.intValue == 12,
            remember(onSelect, onDismiss) { ProgressSetAction(onSelect, onDismiss, 3) })
        }
    }
}
