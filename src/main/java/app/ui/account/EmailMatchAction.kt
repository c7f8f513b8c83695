/*
 * Starts an email sign-off submission from a click. It marks the screen as loading and submitting,
 * reads the email text and seven switch states, and hands them to SignOffFeedback, which runs in
 * the auth view model's scope. invoke returns as soon as that coroutine is launched.
 */
package app.ui.account

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.auth2.SignOffFeedback
import kotlinx.coroutines.launch

class EmailMatchAction(
    private val loadingState: MutableState<Boolean>,
    private val submittingState: MutableState<Boolean>,
    private val viewModel: AuthViewModel,
    private val matchViewModel: MatchViewModel,
    private val emailState: MutableState<String>,
    private val linkedFlag: MutableState<Boolean>,
    private val pairedFlag: MutableState<Boolean>,
    private val watchFlag: MutableState<Boolean>,
    private val tvFlag: MutableState<Boolean>,
    private val speakerFlag: MutableState<Boolean>,
    private val notifyFlag: MutableState<Boolean>,
    private val locationFlag: MutableState<Boolean>
) : () -> Unit {

    override fun invoke() {
        loadingState.value = true
        submittingState.value = true
        // The states are copied into locals before launching, so later edits to the fields do not
        // change this submission.
        val input = emailState.value
        val linked = linkedFlag.value
        val paired = pairedFlag.value
        val watch = watchFlag.value
        val tv = tvFlag.value
        val speaker = speakerFlag.value
        val notify = notifyFlag.value
        val location = locationFlag.value
        // Each switch becomes 1 or 0 in a fixed order. For example, linked and tv on with the rest
        // off gives 1, 0, 0, 1, 0, 0, 0.
        val feedback = SignOffFeedback(
                viewModel,
                input,
                if (linked) 1 else 0,
                if (paired) 1 else 0,
                if (watch) 1 else 0,
                if (tv) 1 else 0,
                if (speaker) 1 else 0,
                if (notify) 1 else 0,
                if (location) 1 else 0,
                matchViewModel
            )
        // viewModelScope ties the work to the view model's lifetime, not to the caller's
        // composition.
        viewModel.viewModelScope.launch { feedback() }
    }
}
