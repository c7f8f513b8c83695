/*
 * Supplies the body of a bottom sheet as a function of ColumnScope, Composer and Int. The body is
 * a vertically scrolling column that shows ClubDetails for the match in sheetState and is wired to
 * a BottomSheetCallback built from the same states. Only the Composer argument is used, and the
 * ColumnScope and Int go unused.
 */
package app.ui.account

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.MatchDetails
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

class BottomSheetContent(
    private val repository: AuthViewModel,
    private val matchViewModel: MatchViewModel,
    private val sheetState: MutableState<MatchDetails>,
    private val visibleState: MutableState<Boolean>,
    private val expandedState: MutableState<Boolean>,
    private val dismissedState: MutableState<Boolean>,
    private val onDismiss: (String) -> Unit,
    private val showSheet: Boolean,
) : Function3<ColumnScope, Composer, Int, Unit> {
    override fun invoke(
        p1: ColumnScope,
        p2: Composer,
        p3: Int,
    ) {
        // The body runs in the caller's composition, as the compiled sheet content is called.
        val content: @Composable () -> Unit = { Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = androidx.compose.foundation.layout.k_2.c,
            horizontalAlignment = androidx.compose.ui.b_2.m,
        ) {
            // Reading sheetState inside the composable subscribes this content to it, so a new
            // MatchDetails recomposes the details.
            val bottomSheetState = sheetState.value
            // The callback is rebuilt only when one of its keys changes
            val onSelect = remember(showSheet, repository, matchViewModel, onDismiss) {
                // The four state holders are not remember keys, so if a caller passes new holders
                // while the keys stay equal, the remembered callback keeps writing to the earlier
                // ones.
                BottomSheetCallback(
                    repository = repository,
                    matchViewModel = matchViewModel,
                    visibleState = visibleState,
                    expandedState = expandedState,
                    dismissedState = dismissedState,
                    selectedState = sheetState,
                    onSelect = onDismiss,
                    showSheet = showSheet,
                )
            }
            // ClubDetails receives the callback as executeNotification, so it decides when the
            // club update or onDismiss runs.
            ClubDetails(
                viewModel = repository,
                // The star and the contact buttons stay on in the search's sheet (showSheet says what Select does)
                disableActions = false,
                matchDetails = bottomSheetState,
                showLogout = true,
                executeNotification = onSelect,
            )
        } }
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(p2, 1)
    }
}
