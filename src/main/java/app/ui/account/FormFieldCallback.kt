/*
 * Handles text-change and focus-change events for the account form fields; the selector fixed at
 * construction picks one branch, and each branch writes into three caller-owned MutableStates
 * whose meaning and value type differ by branch. Text branches cap length, filter characters or
 * keep only digits, then publish a cleaned value or a validity flag. Branch 5 resets its three
 * states. Focus branches validate a field only when it loses focus after inputState was set true
 * by an earlier focus event, so focus events must come in order.
 */
package app.ui.account

import android.text.TextUtils
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.core.text.trimmedLength
import app.card.VibrationPatterns
import java.util.Locale
import java.util.regex.Pattern

/**
 * Shared value-change and focus-change callback for the account form fields;
 * [selector] picks which field's behaviour is applied.
 */
class FormFieldCallback(
    private val inputState: MutableState<Any?>,
    private val flagState: MutableState<Any?>,
    private val resultState: MutableState<Any?>,
    private val selector: Int
) : Function1<Any?, Unit> {

    /**
     * Each branch casts state contents to the type it expects, so the caller must pass states
     * holding those types for the chosen selector, or a ClassCastException is thrown.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (selector) {
            0 -> {
                val text = value as String
                // Text over 15 characters is ignored: resultState keeps its previous text and
                // flagState is not cleared. Example: "anna" becomes "Anna".
                if (text.length <= 15) {
                    flagState.value = false
                    // Drop characters above U+7530, then capitalize the first one
                    val filtered = text.filter { it.code <= 0x7530 }
                    resultState.value = filtered.replaceFirstChar { it.uppercase() }
                }
                // This check uses the raw text even when it was rejected above, and a
                // whitespace-only "  " still clears inputState while resultState becomes "  ".
                if (text.trimmedLength() == 0) inputState.value = false
            }
            1 -> {
                val text = value as String
                if (text.length <= 50) {
                    flagState.value = false
                    val filtered = text
                        .onEach { if (it.code > 0xFF) Log.d("AccountClubSearchScreen", "Larger code " + it.code) }
                        .filter { it.code <= 0x7530 }
                    resultState.value = filtered.replaceFirstChar { it.uppercase() }
                }
                if (text.trimmedLength() == 0) inputState.value = false
            }
            2 -> {
                val text = value as String
                // Same handling as the 15-character branch, with a 20-character cap.
                if (text.length <= 20) {
                    flagState.value = false
                    val filtered = text
                        .onEach { if (it.code > 0xFF) Log.d("AccountProfileScreen", "Larger code " + it.code) }
                        .filter { it.code <= 0x7530 }
                    resultState.value = filtered.replaceFirstChar { it.uppercase() }
                }
                if (text.trimmedLength() == 0) inputState.value = false
            }
            3 -> {
                val text = value as String
                // Same handling again, with a 35-character cap.
                if (text.length <= 35) {
                    flagState.value = false
                    val filtered = text.filter { it.code <= 0x7530 }
                    resultState.value = filtered.replaceFirstChar { it.uppercase() }
                }
                if (text.trimmedLength() == 0) inputState.value = false
            }
            4 -> {
                val text = value as String
                // Over-long text is not stored, but validity is still recomputed from whatever
                // inputState already holds.
                if (text.length <= 20) inputState.value = text
                // Valid needs at least 8 stored characters and flagState false. Example:
                // "abcdefgh" with flagState false gives true, and "abcdefg" gives false.
                val valid = (inputState.value as String).length >= 8 && !(flagState.value as Boolean)
                resultState.value = valid
            }
            5 -> {
                // Resets its states to fixed values, whatever the value passed in.
                inputState.value = false
                flagState.value = true
                resultState.value = false
            }
            6 -> {
                val fs = value as FocusState
                // Any other event, including a blur while inputState is false, only sets
                // inputState true, so the next blur is the one that validates.
                if (!fs.isFocused && inputState.value as Boolean) {
                    inputState.value = false
                    // resultState true means the trimmed text fails emailPattern; the stored text
                    // is then replaced by its trimmed form.
                    resultState.value = !(flagState.value as String).trim().matches(VibrationPatterns.emailPattern)
                    flagState.value = (flagState.value as String).trim()
                } else inputState.value = true
            }
            7 -> {
                val fs = value as FocusState
                if (!fs.isFocused && inputState.value as Boolean) {
                    inputState.value = false
                    resultState.value = !(flagState.value as String).trim().matches(VibrationPatterns.emailPattern)
                    flagState.value = (flagState.value as String).trim()
                } else inputState.value = true
            }
            8 -> {
                val fs = value as FocusState
                Log.d("SignUpScreen", "Changing focus ${fs.isFocused}")
                if (!fs.isFocused && inputState.value as Boolean) {
                    inputState.value = false
                    flagState.value = (flagState.value as String).trim()
                    // Flags text shorter than 2 characters after trimming, for example " a "
                    // becomes "a" and sets true; this branch never sets resultState back to false.
                    if ((flagState.value as String).length < 2) resultState.value = true
                } else inputState.value = true
            }
            9 -> {
                val fs = value as FocusState
                if (!fs.isFocused && inputState.value as Boolean) {
                    inputState.value = false
                    flagState.value = (flagState.value as String).trim()
                    if ((flagState.value as String).length < 2) resultState.value = true
                } else inputState.value = true
            }
            10 -> {
                val fs = value as FocusState
                if (!fs.isFocused && inputState.value as Boolean) {
                    inputState.value = false
                    resultState.value = !(flagState.value as String).trim().matches(VibrationPatterns.emailPattern)
                    flagState.value = (flagState.value as String).trim()
                } else inputState.value = true
            }
            11 -> {
                val fs = value as FocusState
                if (!fs.isFocused && inputState.value as Boolean) {
                    inputState.value = false
                    // Unlike the email branches, the password is matched before trimming, so
                    // surrounding spaces count in the match even though the stored value is
                    // trimmed afterwards.
                    resultState.value = !(flagState.value as String).matches(VibrationPatterns.passwordPattern)
                    flagState.value = (flagState.value as String).trim()
                } else inputState.value = true
            }
            12 -> {
                val fs = value as FocusState
                if (!fs.isFocused && inputState.value as Boolean) {
                    inputState.value = false
                    resultState.value = !(flagState.value as String).matches(VibrationPatterns.passwordPattern)
                    flagState.value = (flagState.value as String).trim()
                } else inputState.value = true
            }
            13 -> {
                val text = value as String
                Log.d("EnterMatchcodeDialog", "Matchcode: $text")
                // Only digit strings up to 9 long are stored; "12a" or a tenth digit leaves the
                // previous value, and an empty string clears it.
                if (text.length <= 9 && Pattern.compile("^\\d+$").matcher(text).matches()) {
                    inputState.value = text
                } else if (text.isEmpty()) inputState.value = text

                val input = (inputState.value as String).trim()
                // Complete only at exactly nine digits. "123456789" gives flagState false and
                // resultState true, "1234" gives true and false, and "" gives false and false.
                val matched = Pattern.compile("^\\d{9}$").matcher(input).matches()

                if (matched) {
                    flagState.value = false
                    resultState.value = true
                } else {
                    flagState.value = (inputState.value as String).trimmedLength() > 0
                    resultState.value = false
                }
            }
            14 -> {
                val text = value as String
                // Both states are cleared on every call, even when the text below is rejected.
                inputState.value = false
                flagState.value = ""
                // TextUtils.isDigitsOnly returns true for an empty string, so clearing the field
                // stores "".
                if (text.length <= 4 && TextUtils.isDigitsOnly(text)) {
                    resultState.value = text
                }
            }
            15 -> {
                val text = value as String
                Log.d("EnterPINDialog", "Linking PIN: $text")
                // Same acceptance rule as the nine-digit branch, capped at 4 characters.
                if (text.length <= 4 && Pattern.compile("^\\d+$").matcher(text).matches()) {
                    inputState.value = text
                } else if (text.isEmpty()) inputState.value = text

                val input = (inputState.value as String).trim()
                // Complete only at exactly four digits. "1234" gives flagState false and
                // resultState true, while "12" gives true and false.
                val matched = Pattern.compile("^\\d{4}$").matcher(input).matches()

                if (matched) {
                    flagState.value = false
                    resultState.value = true
                } else {
                    flagState.value = (inputState.value as String).trimmedLength() > 0
                    resultState.value = false
                }
            }
            else -> {
                val text = value as String
                // Only digit strings of up to 9 characters, or the empty string, are stored. Any
                // other text leaves the previous value in place.
                if (text.length <= 9 && Pattern.compile("^\\d+$").matcher(text).matches()) {
                    inputState.value = text
                } else if (text.isEmpty()) inputState.value = text

                val input = (inputState.value as String).trim()
                // Nine digits are required here as well, so the flags follow the same examples as
                // the nine-digit branch.
                val matched = Pattern.compile("^\\d{9}$").matcher(input).matches()

                if (matched) {
                    flagState.value = false
                    resultState.value = true
                } else {
                    flagState.value = (inputState.value as String).trimmedLength() > 0
                    resultState.value = false
                }
            }
        }
    }
}
