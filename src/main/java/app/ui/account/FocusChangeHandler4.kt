/*
 * Validates a single form field when it loses focus, then recomputes one shared boolean from a set
 * of flag states. Compose calls it with each FocusState change, and mode decides which field's
 * rules run. Every branch works on the same fourteen MutableState holders. The value types
 * expected in them differ by mode: a holder that mode 0 reads as a Boolean may be read as a String
 * in another mode.
 */
package app.ui.account

import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.card.Country
import kotlin.jvm.functions.Function1

/**
 * All states are untyped holders that are cast on every read. The caller must pass holders whose
 * current values match the casts for the chosen mode, or the cast throws ClassCastException.
 */
class FocusChangeHandler4(
    private val   phoneNumber: MutableState<Any?>,
    private val   isRequestInFlight: MutableState<Any?>,
    private val   hasFocusBeenSet: MutableState<Any?>,
    private val   isUserTyping: MutableState<Any?>,
    private val   isPhoneFieldFocused: MutableState<Any?>,
    private val   hasInvalidPhoneLength: MutableState<Any?>,
    private val   hasPhoneBeenTouched: MutableState<Any?>,
    private val   isSubmitInProgress: MutableState<Any?>,
    private val   isSubmitBlocked: MutableState<Any?>,
    private val   hasStateError: MutableState<Any?>,
    private val   hasPhoneError: MutableState<Any?>,
    private val   hasEmailError: MutableState<Any?>,
    private val   hasWebsiteError: MutableState<Any?>,
    private val   showSuccessMessage: MutableState<Any?>,
    // Selects which field-specific focus handling runs.
    private val   mode: Int
) : Function1<FocusState, Unit> {
    override fun invoke(focusState: FocusState) {
        when (mode) {
            0 -> {
                // Mode 0 checks the state text on blur, using phoneNumber as the selected Country
                // and isPhoneFieldFocused as the typed text.
                val focused = focusState.isFocused
                // Validation runs only on a blur that follows an edit. Any other event, focus gain
                // included, re-arms the flag in the else branch.
                if (!focused && (this.isUserTyping.value as Boolean)) {
                    this.isUserTyping.value = false
                    val length = (this.isPhoneFieldFocused.value as String).length
                    if (length > 0) {
                        // The text is stored back trimmed, so later checks see the trimmed length.
                        // For example, " a " becomes "a", with length 1.
                        this.isPhoneFieldFocused.value = (this.isPhoneFieldFocused.value as String).trim()
                        // Only the "US" country enforces a minimum. A trimmed text of length 1 is
                        // flagged, and length 2 or more passes.
                        if ((this.phoneNumber.value as Country).countryCode == "US"
                            && (this.isPhoneFieldFocused.value as String).length < 2
                        ) {
                            setStateError(this.hasInvalidPhoneLength, true)
                        }
                    } else if ((this.phoneNumber.value as Country).countryCode == "US") {
                        // For "US", empty text is flagged as well. Any other country accepts empty
                        // text.
                        setStateError(this.hasInvalidPhoneLength, true)
                    }
                } else {
                    this.isUserTyping.value = true
                }

                // This is the negated OR of the whole list. The result is true only when
                // hasFocusBeenSet is true and every later check is false. For example, if only
                // hasFocusBeenSet is true and all helpers return false, the value becomes true.
                this.isRequestInFlight.value = !(!(this.hasFocusBeenSet.value as Boolean)
                        || (this.hasPhoneBeenTouched.value as Boolean)
                        || (this.isSubmitInProgress.value as Boolean)
                        || (this.isSubmitBlocked.value as Boolean)
                        || (this.hasStateError.value as Boolean)
                        || isStateError(this.hasInvalidPhoneLength)
                        || isPhoneError(this.hasPhoneError)
                        || isEmailError(this.hasEmailError)
                        || isWebsiteError(this.hasWebsiteError)
                        || isFlagSet(this.showSuccessMessage))
            }

            1 -> {
                // Mode 1 checks a phone number on blur against the country's dialling prefix.
                val focused = focusState.isFocused
                if (!focused && (this.isUserTyping.value as Boolean)) {
                    this.isUserTyping.value = false
                    val trimmed = (this.isPhoneFieldFocused.value as String).trim()
                    // Blank input is stored as an empty string, which skips the check below.
                    this.isPhoneFieldFocused.value = if (trimmed.length == 0) "" else trimmed
                    // Non-empty text is flagged if it lacks "+" plus the country's phoneCode, or
                    // if it is shorter than 10 characters. With phoneCode "31", "0612345678" fails
                    // the prefix test and "+3161234" (8 characters) fails the length test.
                    if ((this.isPhoneFieldFocused.value as String).length > 0
                        && (!(this.isPhoneFieldFocused.value as String).startsWith(
                            "+" + (this.phoneNumber.value as Country).phoneCode
                        ) || (this.isPhoneFieldFocused.value as String).length < 10)
                    ) {
                        this.hasInvalidPhoneLength.value = true
                    }
                } else {
                    this.isUserTyping.value = true
                }

                // This is the same gating as mode 0, written as an AND of negations. In this mode
                // hasPhoneError is read directly, and the length flag goes through isPhoneError.
                this.isRequestInFlight.value = (this.hasFocusBeenSet.value as Boolean)
                        && !(this.hasPhoneBeenTouched.value as Boolean)
                        && !(this.isSubmitInProgress.value as Boolean)
                        && !(this.isSubmitBlocked.value as Boolean)
                        && !(this.hasStateError.value as Boolean)
                        && !(this.hasPhoneError.value as Boolean)
                        && !isPhoneError(this.hasInvalidPhoneLength)
                        && !isEmailError(this.hasEmailError)
                        && !isWebsiteError(this.hasWebsiteError)
                        && !isFlagSet(this.showSuccessMessage)
            }

            else -> {
                // In the default mode, hasFocusBeenSet is the edit flag and isUserTyping holds the
                // text.
                Log.d("AccountClubSearchScreen", "Changing focus " + focusState.isFocused)
                if (!focusState.isFocused && (this.hasFocusBeenSet.value as Boolean)) {
                    this.hasFocusBeenSet.value = false
                    // Trimming is stored back before the length test. A name of one or zero
                    // visible characters sets isPhoneFieldFocused.
                    this.isUserTyping.value = (this.isUserTyping.value as String).trim()
                    if ((this.isUserTyping.value as String).length < 2) {
                        this.isPhoneFieldFocused.value = true
                    }

                    // Here phoneNumber is read as a Boolean. When it is false,
                    // hasInvalidPhoneLength is raised on blur.
                    if (!(this.phoneNumber.value as Boolean)) {
                        this.hasInvalidPhoneLength.value = true
                    }
                } else {
                    this.hasFocusBeenSet.value = true
                }

                // The result is true only when phoneNumber is true and none of the helper checks
                // on the other nine holders reports an error.
                this.isRequestInFlight.value = (this.phoneNumber.value as Boolean)
                        && !isNameError(this.isPhoneFieldFocused)
                        && !isStreetError(this.hasPhoneBeenTouched)
                        && !isZipCodeError(this.isSubmitInProgress)
                        && !isCityError(this.isSubmitBlocked)
                        && !isStateError(this.hasStateError)
                        && !isPhoneError(this.hasPhoneError)
                        && !isEmailError(this.hasEmailError)
                        && !isWebsiteError(this.hasWebsiteError)
                        && !isFlagSet(this.showSuccessMessage)
            }
        }
    }
}
