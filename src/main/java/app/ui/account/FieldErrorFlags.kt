package app.ui.account

import androidx.compose.runtime.MutableState

// The form fields' error flags as the compiled focus and input handlers read them (R8 outlined
// each read into a function of its own): the club form (AddClubInfoButtonContent, MatchFormLambda,
// FocusChangeHandler4), the personal data fields (FocusChangeHandler2/3).

/** Whether the state field is in error (AddClubInfoButtonContent shows the error icon then). */
fun isStateError(errorState: MutableState<*>): Boolean = errorState.value as Boolean

/** Whether the phone field is in error. */
fun isPhoneError(errorState: MutableState<*>): Boolean = errorState.value as Boolean

fun isStreetError(errorState: MutableState<*>): Boolean = errorState.value as Boolean

fun isZipCodeError(errorState: MutableState<*>): Boolean = errorState.value as Boolean

fun isCityError(errorState: MutableState<*>): Boolean = errorState.value as Boolean

fun isEmailError(errorState: MutableState<*>): Boolean = errorState.value as Boolean

fun isWebsiteError(errorState: MutableState<*>): Boolean = errorState.value as Boolean

fun isFlagSet(flagState: MutableState<*>): Boolean = flagState.value as Boolean

fun isNameTooShort(errorState: MutableState<*>): Boolean = errorState.value as Boolean

fun isNameError(errorState: MutableState<*>): Boolean = errorState.value as Boolean

/** Sets a field's error flag (FocusChangeHandler4's phone check). */
@Suppress("UNCHECKED_CAST")
fun setStateError(errorState: MutableState<*>, value: Boolean) {
    (errorState as MutableState<Any?>).value = value
}
