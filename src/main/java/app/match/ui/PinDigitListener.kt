/*
 * Handles text entered for one position of a PIN held in four digit states. Each call logs the
 * value and accepts it only when it consists entirely of digits. It then stores the last character
 * in digit1, rebuilds pinValue by joining the trimmed digit states, and calls requestFocus on
 * pinForm. index selects the branch and the order in which the states are joined.
 */
package app.match.ui

import android.util.Log
import androidx.compose.runtime.MutableState
import java.util.regex.Pattern

class PinDigitListener(
    private val pinForm: q0.k_2,
    private val digit1: MutableState<String>,
    private val digit2: MutableState<String>,
    private val digit3: MutableState<String>,
    private val digit4: MutableState<String>,
    private val pinValue: MutableState<String>,
    private val index: Int
) : (String) -> Unit {
    // Keeps only the last typed digit for this position and rebuilds the whole PIN
    override fun invoke(value: String) {
        when (index) {
            0 -> {
                Log.d("FullscreenPINDialog", "PIN Position 1: $value")
                // Only non-empty, all-digit input is accepted. Empty or non-digit values leave
                // every state unchanged and skip pinForm.requestFocus().
                if (Pattern.compile("^\\d+\$").matcher(value).matches()) {
                    // Pasted or repeated input keeps only its final character: "47" stores "7",
                    // and with digit2 to digit4 holding "1", "2" and "3", pinValue becomes "7123".
                    digit1.value = value[value.length - 1].toString()
                    // trim drops surrounding whitespace from each state, so blanks add no
                    // characters, and a still-empty position just makes pinValue shorter.
                    pinValue.value = digit1.value.trim() +
                        digit2.value.trim() +
                        digit3.value.trim() +
                        digit4.value.trim()
                    pinForm.requestFocus()
                }
            }
            1 -> {
                Log.d("FullscreenPINDialog", "PIN Position 2: $value")
                if (Pattern.compile("^\\d+\$").matcher(value).matches()) {
                    digit1.value = value[value.length - 1].toString()
                    pinValue.value = digit2.value.trim() +
                        digit1.value.trim() +
                        digit3.value.trim() +
                        digit4.value.trim()
                    pinForm.requestFocus()
                }
            }
            else -> {
                Log.d("FullscreenPINDialog", "PIN Position 3: $value")
                if (Pattern.compile("^\\d+\$").matcher(value).matches()) {
                    digit1.value = value[value.length - 1].toString()
                    pinValue.value = digit2.value.trim() +
                        digit3.value.trim() +
                        digit1.value.trim() +
                        digit4.value.trim()
                    pinForm.requestFocus()
                }
            }
        }
    }
}
