/*
 * Emits the drawer entry for one item index inside a lazy list, giving it an icon, label, selected
 * flag and click action. Indexes 1 to 5 carry icons and a StepChangeAction, index 0 uses a
 * StepChangeAction without an icon, and every other index uses a ProgressSetAction with no icon.
 * Each action is kept with remember, so it is rebuilt only when one of its keys changes.
 */
package app.navigation

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import nl.lanlano.whistle.R

// itemIndex picks the drawer entry; selectedIndex holds the number of the highlighted entry
class DrawerItemsContent(
    private val selectedIndex: MutableIntState,
    private val onSelect: (Int) -> Unit,
    private val onDismiss: () -> Unit,
    private val itemIndex: Int
) {
    @Composable
    operator fun invoke(scope: LazyItemScope) {
        // Any itemIndex above 8, or below 0, falls to the else branch and shows the privacy entry.
        when (itemIndex) {
            // Highlighted only when selectedIndex is 11, while its action passes 1; the match
            // entry below passes 0 while highlighted at 1.
            0 -> NavDrawerItem(null, stringResource(R.string.mobile_navigationdrawer_menu_about),
            selectedIndex.intValue == 11,
            remember(selectedIndex, onSelect, onDismiss) { StepChangeAction(selectedIndex, onSelect, onDismiss, 1) })

            1 -> NavDrawerItem(painterResource(R.drawable.ic_run),
            stringResource(R.string.mobile_navigationdrawer_menu_match),
            selectedIndex.intValue == 1,
            remember(selectedIndex, onSelect, onDismiss) { StepChangeAction(selectedIndex, onSelect, onDismiss, 0) })

            // From here to settings, the number passed to StepChangeAction equals the value of
            // selectedIndex that highlights the entry.
            2 -> NavDrawerItem(painterResource(R.drawable.ic_history),
            stringResource(R.string.mobile_navigationdrawer_menu_history),
            selectedIndex.intValue == 2,
            remember(selectedIndex, onSelect, onDismiss) { StepChangeAction(selectedIndex, onSelect, onDismiss, 2) })

            3 -> NavDrawerItem(painterResource(R.drawable.ic_periods_setup),
            stringResource(R.string.mobile_navigationdrawer_menu_templates),
            selectedIndex.intValue == 3,
            remember(selectedIndex, onSelect, onDismiss) { StepChangeAction(selectedIndex, onSelect, onDismiss, 3) })

            4 -> NavDrawerItem(painterResource(R.drawable.ic_tv),
            stringResource(R.string.mobile_navigationdrawer_menu_scoreboards),
            selectedIndex.intValue == 4,
            remember(selectedIndex, onSelect, onDismiss) { StepChangeAction(selectedIndex, onSelect, onDismiss, 4) })

            5 -> NavDrawerItem(painterResource(R.drawable.ic_settings),
            stringResource(R.string.mobile_navigationdrawer_menu_settings),
            selectedIndex.intValue == 5,
            remember(selectedIndex, onSelect, onDismiss) { StepChangeAction(selectedIndex, onSelect, onDismiss, 5) })

            // These four entries share highlight value 12 and key their remembered
            // ProgressSetAction only on onSelect and onDismiss, since it does not take
            // selectedIndex.
            6 -> NavDrawerItem(null, stringResource(R.string.mobile_navigationdrawer_menu_feedback),
            selectedIndex.intValue == 12,
            remember(onSelect, onDismiss) { ProgressSetAction(onSelect, onDismiss, 0) })

            7 -> NavDrawerItem(null, stringResource(R.string.mobile_navigationdrawer_menu_5stars),
            selectedIndex.intValue == 12,
            remember(onSelect, onDismiss) { ProgressSetAction(onSelect, onDismiss, 1) })

            // Across these four entries the last ProgressSetAction argument runs 0, 1, 2, 3 in
            // order, from feedback to privacy.
            8 -> NavDrawerItem(null, stringResource(R.string.mobile_navigationdrawer_menu_terms),
            selectedIndex.intValue == 12,
            remember(onSelect, onDismiss) { ProgressSetAction(onSelect, onDismiss, 2) })

            else -> NavDrawerItem(null, stringResource(R.string.mobile_navigationdrawer_menu_privacy),
            selectedIndex.intValue == 12,
            remember(onSelect, onDismiss) { ProgressSetAction(onSelect, onDismiss, 3) })
        }
    }
}
