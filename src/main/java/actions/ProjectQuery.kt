package actions

import android.util.Log
import androidx.compose.runtime.MutableState
import app.match.ui.ConfirmAction
import java.util.regex.Pattern

/**
 * The verification code's fourth digit listener. In no file of the first commit; written from its
 * caller: it takes the fourth field's text first, then the other three in order and the PIN, as
 * PinDigitListener's positions do, and, in place of a next field's focus requester, the inputs of
 * the confirm button's ConfirmAction. So the last digit is kept as PinDigitListener keeps the
 * others, and the code is then confirmed as the button does.
 */
class ProjectQuery(
    private val codeErrorState: MutableState<Boolean>,
    private val code: String,
    private val onSubmit: () -> Unit,
    private val onResend: () -> Unit,
    private val digit4: MutableState<String>,
    private val digit1: MutableState<String>,
    private val digit2: MutableState<String>,
    private val digit3: MutableState<String>,
    private val pinValue: MutableState<String>,
) : (String) -> Unit {
    override fun invoke(value: String) {
        Log.d("FullscreenPINDialog", "PIN Position 4: $value")
        if (Pattern.compile("^\\d+\$").matcher(value).matches()) {
            digit4.value = value[value.length - 1].toString()
            pinValue.value = digit1.value.trim() +
                digit2.value.trim() +
                digit3.value.trim() +
                digit4.value.trim()
            ConfirmAction(codeErrorState, code, onSubmit, onResend, pinValue, 0).invoke()
        }
    }
}
