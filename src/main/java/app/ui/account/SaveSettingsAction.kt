/*
 * A plain function object that starts saving the TV settings edited on an account screen. Calling
 * it first sets the shared UI flags, so the screen can move to its result step. It then launches a
 * coroutine in the AuthViewModel's viewModelScope. That coroutine builds an UpdateTvSettings from
 * the current values of all the passed state holders and the two view models, and runs it with
 * invokeSuspend.
 */
package app.ui.account

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.auth2.UpdateTvSettings
import kotlinx.coroutines.launch

/**
 * Because it implements () -> Unit, it can be passed straight to an onClick or any other callback
 * parameter.
 */
internal class SaveSettingsAction(
    private val mode: Int,
    private val viewModel: AuthViewModel,
    private val matchViewModel: MatchViewModel,
    private val step: MutableIntState,
    private val counter: MutableIntState,
    private val isSaving: MutableState<Boolean>,
    private val showResult: MutableState<Boolean>,
    private val hasSettingsPin: MutableState<Boolean>,
    private val settingsPin: MutableState<String>,
    private val isTickerEnabled: MutableState<Boolean>,
    private val isMobileLoginEnabled: MutableState<Boolean>,
    private val isSmsEnabled: MutableState<Boolean>,
    private val emailAddress: MutableState<String?>,
    private val phoneNumber: MutableState<String?>,
    private val isLinked: MutableState<Boolean>,
    private val isVerified: MutableState<Boolean>,
    private val isPasskeyEnabled: MutableState<Boolean>,
    private val isNotificationEnabled: MutableState<Boolean>,
    private val tickerTape: MutableState<String>
) : () -> Unit {
    /**
     * Returns at once and does not wait for the update to finish.
     */
    override operator fun invoke() {
        // These three writes happen synchronously, before the launch, so recomposition already
        // sees saving=true, step 2 and the result view even while the update is still running.
        isSaving.value = true
        step.intValue = 2
        showResult.value = true
        // viewModelScope ties the save to the AuthViewModel's lifetime, so clearing that view
        // model cancels an unfinished update. The state values are read inside the launched block,
        // when the coroutine runs, not at the moment invoke was called.
        viewModel.viewModelScope.launch(
            block = { UpdateTvSettings(
                viewModel,
                mode,
                hasSettingsPin.value,
                settingsPin.value,
                isTickerEnabled.value,
                isMobileLoginEnabled.value,
                isSmsEnabled.value,
                emailAddress.value ?: "",
                phoneNumber.value ?: "",
                counter.intValue,
                isLinked.value,
                isVerified.value,
                isPasskeyEnabled.value,
                isNotificationEnabled.value,
                tickerTape.value,
                matchViewModel
            ).invokeSuspend() }
        )
    }
}
