/*
 * Shows club details in a bottom sheet with logout hidden, actions enabled and notification
 * requests ignored.
 */
package app.sharing

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.auth2.AuthViewModel
import app.card.MatchDetails
import app.ui.account.ClubDetails

class ModalBottomSheetContent(
    private val viewModel: AuthViewModel,
    private val matchDetails: MatchDetails,
) {
    @Composable
    operator fun invoke(scope: ColumnScope) {
        // The column scrolls vertically with a scroll state kept by this composition, and its
        // content is top-aligned and horizontally centred.
        Column(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            // Remembered without keys, so ClubDetails gets the same no-op lambda on every
            // recomposition and any notification it passes is discarded.
            val action = remember {
                { _: Any? -> Unit }
            }
            ClubDetails(
                viewModel = viewModel,
                disableActions = false,
                matchDetails = matchDetails,
                showLogout = false,
                executeNotification = action,
            )
        }
    }
}
