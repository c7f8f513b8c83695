/*
 * Runs one click action of the account forms, chosen by kind; only kind 1 acts, and other kinds do
 * nothing. Every argument is untyped and cast on use, so a wrong one fails with ClassCastException
 * only when clicked.
 */
package app.ui.account

import androidx.compose.runtime.MutableState
import kotlin.jvm.internal.Ref

// Click actions of the account forms, selected by kind
// Kinds 0 and 2, which nothing builds, moved to AccountFormActionRest.kt.
class AccountFormAction(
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
            1 -> {
                // Checked in order: emailState alone set flags passwordValue, passwordState alone
                // flags viewModelOrResult, both set and different with empty emailValue and
                // confirmValue flags matchViewModel; else callback gets both texts.
                if (emailState.value != null && passwordState.value == null) {
                    (passwordValue as Ref.ObjectRef<MutableState<Boolean>>).element.value = true
                } else if (emailState.value == null && passwordState.value != null) {
                    (viewModelOrResult as Ref.ObjectRef<MutableState<Boolean>>).element.value = true
                } else if (emailState.value != null && (emailValue as MutableState<String>).value.isEmpty() && passwordState.value != null && (confirmValue as MutableState<String>).value.isEmpty() && emailState.value != passwordState.value
                ) {
                    (matchViewModel as Ref.ObjectRef<MutableState<Boolean>>).element.value = true
                } else {
                    (callback as (String, String) -> Unit)((emailValue as MutableState<String>).value, (confirmValue as MutableState<String>).value)
                }
            }
        }
    }
}
