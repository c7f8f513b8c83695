/*
 * Reads the user from the app data in the auth view model's repository and copies that user's
 * email into the given state; a null user throws.
 */
package app.ui.account

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import app.auth2.AuthViewModel

class LoadUserEmailCoroutine(
    @JvmField val authViewModel: AuthViewModel,
    @JvmField val email: MutableState<String?>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val user = authViewModel.getAppDataRepository().getAppData().user!!
        email.value = user.email
    }
}
