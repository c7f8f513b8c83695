/*
 * Shows a snackbar chosen by the integer from label.b(), and passes a next value to label.l
 * according to the result's ordinal. From 0 it may pass 1. From 2 it may pass 3 and also set
 * closeRequested to true. From 3 it passes 0 without any snackbar. Value 1 only shows a message
 * with no action label, and values outside 0 to 3 do nothing. Each showSnackbar call is awaited,
 * so label.l runs only after it returns.
 */
package app.ui.account

import android.content.Context
import android.util.Log
import androidx.compose.material3.U4_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import kotlinx.coroutines.CoroutineScope
import nl.lanlano.whistle.R

// Status values: 0 = no clubs found, 1 = place a marker, 2 = confirm the marker, 3 = marker confirmed
class ClubAddStatusEffect(
    val label: MutableIntState,
    val snackbarHostState: U4_2,
    val context: Context,
    val closeRequested: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // label.b() is read once for the log and again for the when.
        Log.d("AccountClubSearchScreen", "addClubStatus changed! ${label.b()}")
        when (label.b()) {
            0 -> {
                val message = context.getString(
                    R.string.mobile_account_club_search_no_clubs_found
                )
                val actionLabel = context.resources.getString(R.string.generic_add)
                val result = snackbarHostState.showSnackbar(message, actionLabel)
                when (result.ordinal) {
                    0 -> {} // Do nothing
                    // Only ordinal 1 passes 1 to label.l. Ordinal 0 makes no call, and any other
                    // ordinal throws.
                    1 -> label.l(1)
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            1 -> {
                val message = context.getString(
                    R.string.mobile_account_club_search_add_club_marker_place_marker
                )
                snackbarHostState.showSnackbar(message)
            }
            2 -> {
                val message = context.getString(
                    R.string.mobile_account_club_search_add_club_marker_confirm_marker
                )
                val actionLabel = context.resources.getString(R.string.generic_confirm)
                val result = snackbarHostState.showSnackbar(message, actionLabel)
                when (result.ordinal) {
                    0 -> {} // Do nothing
                    1 -> {
                        // label.l(3) runs before closeRequested is set.
                        label.l(3)
                        closeRequested.value = true
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
            }
            3 -> {
                label.l(0)
            }
            else -> {}
        }
    }
}
