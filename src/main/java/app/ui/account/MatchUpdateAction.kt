/*
 * Three click actions that first set the loading and submitting flags, then launch an
 * AuthViewModel operation in viewModelScope: a TV sign-in with two strings, a sport update or a
 * role update. Each one casts its selected and fallback MutableState values to the type that
 * operation needs. A value of another type fails with ClassCastException.
 */
package app.ui.account

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.auth2.SignInTv
import app.auth2.updateRole
import app.auth2.updateUserSport
import app.whistle.model.Role
import app.whistle.model.Sport

class TvSignInAction(
    private val loading: androidx.compose.runtime.MutableState<Boolean>,
    private val submitting: androidx.compose.runtime.MutableState<Boolean>,
    private val viewModel: app.auth2.AuthViewModel,
    private val matchViewModel: app.auth2.MatchViewModel,
    private val selectedState: androidx.compose.runtime.MutableState<Any?>,
    private val fallbackState: androidx.compose.runtime.MutableState<Any?>
) : Function0<Unit> {
    override fun invoke() {
        loading.value = true
        submitting.value = true
        // Both casts happen inside the coroutine, so the state values used are those at the time
        // it runs, not at the click.
        viewModel.viewModelScope.launch { SignInTv(viewModel, selectedState.value as String, fallbackState.value as String, matchViewModel).invoke() }
    }
}

class SportUpdateAction(
    private val loading: androidx.compose.runtime.MutableState<Boolean>,
    private val submitting: androidx.compose.runtime.MutableState<Boolean>,
    private val viewModel: app.auth2.AuthViewModel,
    private val matchViewModel: app.auth2.MatchViewModel,
    private val selectedState: androidx.compose.runtime.MutableState<Any?>,
    private val fallbackState: androidx.compose.runtime.MutableState<Any?>
) : Function0<Unit> {
    override fun invoke() {
        loading.value = true
        submitting.value = true
        // An unset selection (-1) falls back to the current sport
        val sport = if ((selectedState.value as Sport).sportId != -1) selectedState.value as Sport else fallbackState.value as Sport
        // selectedState is read again inside the coroutine, so the id reflects its value when the
        // coroutine runs, while sport was fixed at the click.
        viewModel.viewModelScope.launch { viewModel.updateUserSport((selectedState.value as Sport).sportId, sport.sport, matchViewModel) }
    }
}

class RoleUpdateAction(
    private val loading: androidx.compose.runtime.MutableState<Boolean>,
    private val submitting: androidx.compose.runtime.MutableState<Boolean>,
    private val viewModel: app.auth2.AuthViewModel,
    private val matchViewModel: app.auth2.MatchViewModel,
    private val selectedState: androidx.compose.runtime.MutableState<Any?>,
    private val fallbackState: androidx.compose.runtime.MutableState<Any?>
) : Function0<Unit> {
    override fun invoke() {
        loading.value = true
        submitting.value = true
        // An unset selection (-1) falls back to the current role
        val role = if ((selectedState.value as Role).roleId != -1) selectedState.value as Role else fallbackState.value as Role
        viewModel.viewModelScope.launch { viewModel.updateRole((selectedState.value as Role).roleId, role.role, matchViewModel) }
    }
}
