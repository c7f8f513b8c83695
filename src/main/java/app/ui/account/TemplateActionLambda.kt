/*
 * Sets shared Compose flags and starts one of four account jobs (sign-off, profile picture
 * deletion, passkey revocation, sign-in check) in the AuthViewModel's coroutine scope, chosen by
 * kind. The flags are written synchronously before the launch, so the UI sees the busy state
 * before the job runs. The first field changes type by kind: a Boolean flag for kinds 0 and 1, a
 * String argument otherwise.
 */
package app.ui.account

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.auth2.AuthViewModel
import app.auth2.DeleteProfilePicture
import app.auth2.MatchViewModel
import app.auth2.RevokePasskeyJob
import app.auth2.signInCheck
import app.auth2.SignOffRequest
import kotlinx.coroutines.launch

// Marks the action as running and starts the matching coroutine in the AuthViewModel's scope.
@Suppress("UNCHECKED_CAST")
class TemplateActionLambda : Function0<Any?> {
    val kind: Int
    val model: MutableState<*>
    val second: AuthViewModel
    val third: MatchViewModel
    val first: MutableState<*>

    constructor(model: MutableState<*>, authViewModel: AuthViewModel, matchViewModel: MatchViewModel, first: MutableState<*>, kind: Int) {
        this.kind = kind
        this.model = model
        second = authViewModel
        third = matchViewModel
        this.first = first
    }

    /**
     * Builds the same object as the other constructor; only the parameter order differs.
     */
    constructor(model: MutableState<*>, first: MutableState<*>, authViewModel: AuthViewModel, matchViewModel: MatchViewModel, kind: Int) {
        this.kind = kind
        this.model = model
        this.first = first
        second = authViewModel
        third = matchViewModel
    }

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (model as MutableState<Boolean>).value = true
                (first as MutableState<Boolean>).value = true
                // Kinds 0 and 1 need first to be a MutableState<Boolean>; if it holds anything
                // else, the cast throws when the action is invoked.
                second.viewModelScope.launch { SignOffRequest(second, third).invoke() }
            }
            1 -> {
                (model as MutableState<Boolean>).value = true
                (first as MutableState<Boolean>).value = true
                second.viewModelScope.launch { DeleteProfilePicture(second, third).invoke() }
            }
            2 -> {
                (model as MutableState<Boolean>).value = true
                // The String is read when the action is invoked, before the launch, so the
                // coroutine keeps that value even if the state changes later.
                val credentialId = first.value as String
                second.viewModelScope.launch { RevokePasskeyJob(second, credentialId, third).invoke() }
            }
            else -> {
                (model as MutableState<Boolean>).value = true
                val email = first.value as String
                second.viewModelScope.launch { signInCheck(second, email, third) }
            }
        }
        // Returning Unit satisfies the Function0<Any?> signature.
        return Unit
    }
}
