package app.ui.account

import androidx.compose.runtime.MutableState

// The form fields' error flags as the compiled focus and input handlers read them (R8 outlined
// each read into a function of its own), beside isStateError and isPhoneError in
// AccountClubSearchScreen.kt: MatchFormLambda (the club form), FocusChangeHandler2/3.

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
