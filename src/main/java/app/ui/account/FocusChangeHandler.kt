/*
 * Checks a text field when it loses focus, using one of three rules chosen by index. A flag state
 * is armed by focus events. The first blur while the flag is set runs the check and clears the
 * flag, and every other event sets the flag. Branch 0 checks text length for a country. The other
 * branches compare the trimmed text with an expected string.
 */
package app.ui.account

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import app.card.Country

class FocusChangeHandler(
    private val flagState: MutableState<Any?>,
    private val valueState: MutableState<Any?>,
    private val textState: MutableState<String>,
    private val errorState: MutableState<Boolean>,
    private val index: Int
) :
    Function1<FocusState, Unit> {

    override fun invoke(focusState: FocusState) {
        // The casts assume each state holds the type its branch reads. A null or any other type
        // throws ClassCastException.
        when (index) {
            0 -> {
                // In this variant the first state holds the country and the second one the focus flag
                if (!focusState.isFocused && valueState.value as Boolean) {
                    // The Boolean cast runs only on a blur, because && short-circuits when the
                    // field is focused.
                    valueState.value = false
                    val country = flagState.value as Country
                    // With country US, text "A" sets the error and "AB" leaves it alone. This
                    // branch only sets the error and never clears it.
                    if (country.countryCode == "US" && textState.value.length < 2) {
                        errorState.value = true
                    }
                } else {
                    // This line also runs on a blur while the flag is false, so that blur only
                    // arms the next check.
                    valueState.value = true
                }
            }
            1 -> {
                if (!focusState.isFocused && flagState.value as Boolean) {
                    flagState.value = false
                    val selectedCountry = valueState.value as String
                    val phoneText = textState.value as String
                    // For example, an expected "abc" with text " abc " gives no error, and the
                    // field becomes "abc".
                    val trimmed = phoneText.trim()
                    // The comparison uses the trimmed text, which is also the value the field
                    // then holds.
                    errorState.value = selectedCountry != trimmed
                    textState.value = trimmed
                } else {
                    flagState.value = true
                }
            }
            else -> {
                // This branch applies the same compare-and-trim rule as branch 1, to the expected
                // value and the password text.
                if (!focusState.isFocused && flagState.value as Boolean) {
                    flagState.value = false
                    val expected = valueState.value as String
                    val password = textState.value as String
                    val trimmed = password.trim()
                    errorState.value = expected != trimmed
                    textState.value = trimmed
                } else {
                    flagState.value = true
                }
            }
        }
    }
}
