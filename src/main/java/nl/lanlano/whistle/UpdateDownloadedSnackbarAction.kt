package nl.lanlano.whistle

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.ui.platform.K_2
import app.auth2.MatchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Shows a snackbar saying an update was downloaded, with a restart action, and on a tap sets
 * signedInLiveData on the match view model to true. It is a suspend lambda to be launched in a
 * coroutine, because showSnackbar suspends until the snackbar goes away.
 */
internal class UpdateDownloadedSnackbarAction(
    val snackbarHostState: SnackbarHostState,
    val context: Context,
    val viewModel: MatchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val appUpdatedSnackbarResult = K_2.i(
            R.string.generic_update_downloaded,
            context,
            "getString(...)"
        )
        val restartActionLabel = context.getResources().getString(R.string.generic_restart)
        // Indefinite duration keeps the snackbar up until the user taps restart or it is
        // dismissed.
        when (snackbarHostState.showSnackbar(
            appUpdatedSnackbarResult,
            restartActionLabel,
            duration = SnackbarDuration.Indefinite
        )) {
            SnackbarResult.Dismissed -> Unit
            SnackbarResult.ActionPerformed -> {
                viewModel.signedInLiveData.setValue(true)
            }
        }
    }
}
