/*
 * Runs one of two actions picked by kind. Kind 0 starts a sign-in for the entered email, either by
 * passkey or by password. Any other kind copies three long times and two flags into a SessionState
 * and passes it to a callback together with an int. The untyped constructor fields mean different
 * things per kind, so each branch casts them to the types it expects; a wrongly filled instance
 * fails with ClassCastException only when invoked.
 */
package app.ui.account

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import app.auth2.AuthViewModel
import app.card.SessionState
import app.auth2.MatchViewModel
import app.prefs.AppPreferences
import app.auth2.SignInPasskeyCheck
import app.auth2.SignInPassword
import kotlinx.coroutines.launch
import java.util.Locale

/**
 * AccountFormAction's kinds 0 (the sign-in click) and 2 (the session's times and flags set), split off
 * from AccountFormAction.kt: nothing in the tree builds them (the sign-in screen signs in through
 * AuthViewModel.signIn/requestPasskeySignIn); kind 0 lacks AppPreferences.getPassword, kind 2
 * SessionState's primaryTime, secondaryTime, extraTime, primaryEnabled and secondaryEnabled.
 */
class AccountFormActionRest(
    val kind: Int,
    val emailState: MutableState<Any?>,
    val passwordState: MutableState<Any?>,
    val emailValue: Any?,
    val confirmValue: Any?,
    val passwordValue: Any?,
    val viewModelOrResult: Any?,
    val matchViewModel: Any?,
    val callback: Any?
) {

    operator fun invoke () {
        when (kind) {
            0 -> {
                val showPasskey = emailValue as MutableState<Boolean>
                val email = confirmValue as MutableState<String>
                // In kind 0, emailValue holds the passkey toggle: true takes the passkey path and
                // false the password path.
                if (showPasskey.value) {
                    val vm = viewModelOrResult as AuthViewModel
                    // Each path raises its own flag (emailState or passwordState) before
                    // launching, and nothing here lowers it again.
                    emailState.value = true
                    val signIn = SignInPasskeyCheck(vm, email.value.trim(), matchViewModel as MatchViewModel)
                    // The sign-in runs in the view model's scope, so it is tied to the view model
                    // rather than to the caller.
                    vm.viewModelScope.launch { signIn.invoke() }
                } else {
                    val vm = viewModelOrResult as AuthViewModel
                    passwordState.value = true
                    // The typed password is passed untrimmed; getPassword() must be non-null or !!
                    // throws before anything is launched.
                    val signIn = SignInPassword(vm, email.value.trim(), (passwordValue as MutableState<String>).value,
                            (callback as AppPreferences).getPassword()!!, Locale.getDefault().toString(), matchViewModel as MatchViewModel)
                    vm.viewModelScope.launch { signIn.invoke() }
                }
            }
            else -> {
                // Here emailValue is the session, confirmValue the (Int, SessionState) callback
                // and callback the int state passed to it.
                val session = emailValue as SessionState
                session.primaryTime = (passwordValue as MutableLongState).longValue
                session.secondaryTime = (viewModelOrResult as MutableLongState).longValue
                session.extraTime = (matchViewModel as MutableLongState).longValue
                session.primaryEnabled = emailState.value as Boolean
                session.secondaryEnabled = passwordState.value as Boolean
                (confirmValue as (Int, SessionState) -> Unit)((callback as MutableIntState).intValue, session)
            }
        }
    }
}
