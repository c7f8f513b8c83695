/*
 * Handles the result of a TV QR scan. A null code is ignored. A code equal to the literal
 * "regularcode" shows a wrong-code error. Any other code starts a TV sign-in request in the auth
 * view model's scope.
 */
package app.ui.account

import android.content.Context
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.auth2.RequestSignInTvCoroutine
import app.common.MatchStorageUtils
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.lanlano.whistle.R

class TvCodeScanHandler(
    private val tvCode: String?,
    private val context: Context,
    private val successState: MutableState<Boolean>,
    private val scanningState: MutableState<Boolean>,
    private val matchingState: MutableState<Boolean>,
    private val viewModel: AuthViewModel,
    private val matchViewModel: MatchViewModel,
    private val failedState: MutableState<Boolean>,
    private val errorMessageState: MutableState<String>,
    private val dialogState: MutableState<Boolean>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The raw code is logged before any check, including when it is null.
        android.util.Log.d("AccountDevicesScreen", "Scanned TV Code: " + tvCode)
        // For a null code, no state changes at all.
        if (tvCode != null) {
            if (tvCode == "regularcode") {
                // This path sets failedState and the error text, closes the dialog through
                // MatchStorageUtils, and then also sets successState to true.
                failedState.value = true
                val messageText = context.getString(R.string.mobile_account_devices_signintv_failed_wrong_qrcode)
                errorMessageState.value = messageText
                MatchStorageUtils.setBooleanState(dialogState, false)
                successState.value = true
            } else {
                // Both flags are raised before launching, so they are already true while the
                // request runs.
                scanningState.value = true
                matchingState.value = true
                // The request runs in viewModelScope, not in the scope passed to invoke, so invoke
                // returns without waiting for it.
                viewModel.viewModelScope.launch(
                    block = { RequestSignInTvCoroutine(viewModel, tvCode, matchViewModel).invokeSuspend() }
                )
            }
        }
    }
}
