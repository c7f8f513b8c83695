/*
 * Shows a snackbar with the localized pushed-match message. showSnackbar suspends until the
 * snackbar is dismissed or times out, so this coroutine stays active that long.
 */
package app.sharing

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import kotlinx.coroutines.CoroutineScope
import nl.lanlano.whistle.R

class PushSnackbarCoroutine(
    private val snackbarHost: SnackbarHostState,
    private val context: Context,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        val string = context.getString(R.string.mobile_wear_communication_pushed_match)
        snackbarHost.showSnackbar(message = string)
    }
}
