/*
 * Reacts to each edit of a text field and updates the caller's states according to mode. Mode 0
 * checks an e-mail, mode 1 compares a password with its confirmation, and any other mode checks a
 * PIN of up to four digits. The states are untyped and cast on each use, so the caller must pass
 * the types that mode expects; otherwise a ClassCastException is thrown.
 */
package app.ui.account

import android.content.Context
import android.text.TextUtils
import androidx.compose.runtime.MutableState
import app.card.VibrationPatterns
import java.util.Locale
import nl.lanlano.whistle.R

/**
 * Input change handler shared by the e-mail field (mode 0), the password confirmation field (mode 1)
 * and the PIN field (any other mode); each mode stores different value types in the given states.
 */
@Suppress("UNCHECKED_CAST")
class TextFieldChangeHandler(
    val context: Context,
    val valueState: MutableState<*>,
    val textState: MutableState<*>,
    val confirmState: MutableState<*>,
    val mismatchState: MutableState<*>,
    val lengthState: MutableState<*>,
    val submitEnabledState: MutableState<*>,
    val mode: Int
) : (String) -> Unit {
    /**
     * Called with the full new text after each edit, not just the typed character.
     */
    override fun invoke(newValue: String) {
        when (mode) {
            0 -> {
                // Text over 255 characters is not stored, but the checks below still run on the
                // previous text.
                if (newValue.length <= 255) {
                    (valueState as MutableState<String>).value = context.getString(R.string.mobile_signin_email_error)
                    (textState as MutableState<String>).value = newValue.lowercase(Locale.ROOT)
                }
                if (newValue.trim().length == 0) {
                    (confirmState as MutableState<Boolean>).value = false
                }
                // With mismatchState true, a pattern match alone enables submit. Otherwise
                // lengthState must hold at least 8 characters and submitEnabledState must be
                // false. For example, a 7-character lengthState gives false whatever the e-mail.
                val canSubmit = if (mismatchState.value as Boolean) {
                    VibrationPatterns.emailPattern.matches(textState.value as String)
                } else if ((lengthState.value as String).length >= 8 && !(submitEnabledState.value as Boolean)) {
                    VibrationPatterns.emailPattern.matches(textState.value as String)
                } else {
                    false
                }
                (confirmState as MutableState<Boolean>).value = canSubmit
            }
            1 -> {
                // Text over 20 characters is ignored. For example, with a confirmation of "abc",
                // typing "abc" gives a mismatch of false, and submit is enabled if lengthState is
                // false.
                if (newValue.length <= 20) {
                    (valueState as MutableState<String>).value = newValue
                    (textState as MutableState<String>).value = context.getString(R.string.mobile_account_security_password_change_password_error_not_equal)
                    (mismatchState as MutableState<Boolean>).value = confirmState.value as String != valueState.value as String
                    (submitEnabledState as MutableState<Boolean>).value = !(lengthState.value as Boolean) && !(mismatchState.value as Boolean)
                }
                // Applied after the comparison, so blank text always leaves submit disabled.
                if (newValue.trim().length == 0) {
                    (submitEnabledState as MutableState<Boolean>).value = false
                }
            }
            else -> {
                (valueState as MutableState<Boolean>).value = false
                // Up to four digits are stored; anything else keeps the old text. Empty text
                // counts as digits only and is stored.
                if (newValue.length <= 4 && TextUtils.isDigitsOnly(newValue)) {
                    (textState as MutableState<String>).value = newValue
                }
                // valueState was reset to false above, so the error flag is recomputed on every
                // edit.
                if (newValue.trim().length == 0 && (confirmState.value as String).trim().length > 0) {
                    (mismatchState as MutableState<String>).value = context.getString(R.string.mobile_account_tv_settings_protect_with_pin_newpindialog_error)
                    (valueState as MutableState<Boolean>).value = true
                }
                // Compares the raw trimmed input, not the stored text. For example, with a
                // confirmation of "1234", typing "12345" is not stored, yet it still sets the
                // error.
                if (newValue.trim() != confirmState.value as String) {
                    (mismatchState as MutableState<String>).value = context.getString(R.string.mobile_account_tv_settings_protect_with_pin_newpindialog_error)
                    (valueState as MutableState<Boolean>).value = true
                }
                // With no error, lengthState is cleared and the error text is emptied. In this
                // mode submitEnabledState holds a String.
                if (!(valueState.value as Boolean)) {
                    (lengthState as MutableState<Boolean>).value = false
                    (submitEnabledState as MutableState<String>).value = ""
                }
            }
        }
    }
}
