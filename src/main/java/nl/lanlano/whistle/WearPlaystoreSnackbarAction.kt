package nl.lanlano.whistle

import android.content.Context
import androidx.compose.material3.SnackbarDuration
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.SnackbarResult
import androidx.compose.ui.platform.K_2
import app.auth2.MatchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Shows a snackbar saying a watch was found without the app, with a store action, and on a tap
 * sets renewLiveData on the match view model to true. It is a suspend lambda because showSnackbar
 * suspends until the snackbar is gone.
 */
internal class WearPlaystoreSnackbarAction(
    val snackbarHostState: SnackbarHostState,
    val context: Context,
    val viewModel: MatchViewModel
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val showSnackbarResult =
            K_2.i(
                R.string.mobile_wear_communication_device_found_without_app,
                context,
                "getString(...)"
            )
        val actionLabel =
            context.getResources().getString(R.string.mobile_wear_communication_playstore_start)

        // Long duration lets the snackbar close on its own, which yields Dismissed and changes
        // nothing.
        when (snackbarHostState.showSnackbar(
            showSnackbarResult,
            actionLabel,
            duration = SnackbarDuration.Long
        )) {
            SnackbarResult.Dismissed -> Unit
            SnackbarResult.ActionPerformed -> viewModel.renewLiveData.setValue(true)
        }
    }
}
