/*
 * Renders a PIN field and a confirmation field, each numeric and single line. An error line
 * appears under a field while its Boolean state is true. The states named with Enabled act as
 * error flags: each sets its field's isError, is handed to that field's trailing icon content and
 * controls whether the matching error text appears. Edits to the PIN go through FormFieldCallback.
 * Edits to the confirmation go through TextFieldChangeHandler, which receives the PIN value and
 * the PIN's error states as well as its own.
 */
package app.match.ui

import android.content.Context
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.graphics.Color
import app.ui.account.ErrorContentLambda
import app.ui.account.FormFieldCallback
import app.ui.account.TextFieldChangeHandler

@Composable
fun PinEntryContent(
    context: Context,
    pin: MutableState<String>,
    pinEnabled: MutableState<Boolean>,
    pinError: MutableState<String>,
    confirmPin: MutableState<String>,
    confirmPinEnabled: MutableState<Boolean>,
    confirmPinError: MutableState<String>
) {
    Column(Modifier.fillMaxWidth()) {
        // The number keyboard only shapes the soft keyboard. Pasted or non-digit input can still
        // reach onValueChange unfiltered by this field.
        TextField(
            value = pin.value,
            onValueChange = remember<(String) -> Unit> {
                // remember has no keys, so the callback is built once. It keeps the state objects
                // from the first composition even if different ones are passed later.
                @Suppress("UNCHECKED_CAST")
                FormFieldCallback(pinEnabled as MutableState<Any?>, pinError as MutableState<Any?>, pin as MutableState<Any?>, 14)
            },
            modifier = Modifier.fillMaxWidth(),
            textStyle = TextStyle(fontSize = 20.sp, fontWeight = V0.v_2.b0),
            label = PinDialogLambdas.pinLabel,
            placeholder = PinDialogLambdas.pinPlaceholder,
            trailingIcon = h0.f_2.b(
                1755681774,
                ErrorContentLambda(pinEnabled, 25),
                currentComposer
            ) as @Composable () -> Unit,
            isError = pinEnabled.value,
            visualTransformation = W0.r_2(0),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            maxLines = 1
        )
        // This error line has 8dp bottom padding, which the confirmation error line lacks. The
        // text is re-read from pinError on each recomposition.
        if (pinEnabled.value) {
            Text(
                text = pinError.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(top = 2.dp)
                    .padding(horizontal = 8.dp)
                    .padding(bottom = 8.dp),
                style = TextStyle(color = Color.LightGray, fontSize = 14.sp, fontWeight = V0.v_2.b0)
            )
        }
        TextField(
            value = confirmPin.value,
            onValueChange = remember<(String) -> Unit>(context) {
                TextFieldChangeHandler(
                    context,
                    confirmPinEnabled,
                    confirmPin,
                    pin,
                    confirmPinError,
                    pinEnabled,
                    pinError,
                    2
                )
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp),
            textStyle = TextStyle(fontSize = 20.sp, fontWeight = V0.v_2.b0),
            label = PinDialogLambdas.confirmPinLabel,
            placeholder = PinDialogLambdas.confirmPinPlaceholder,
            trailingIcon = h0.f_2.b(
                -580570779,
                ErrorContentLambda(confirmPinEnabled, 26),
                currentComposer
            ) as @Composable () -> Unit,
            isError = confirmPinEnabled.value,
            visualTransformation = W0.r_2(0),
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            maxLines = 1
        )
        // This line appears only while confirmPinEnabled is true. Its message is read from
        // confirmPinError.
        if (confirmPinEnabled.value) {
            Text(
                text = confirmPinError.value,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 8.dp)
                    .padding(top = 2.dp),
                style = TextStyle(color = Color.LightGray, fontSize = 14.sp, fontWeight = V0.v_2.b0)
            )
        }
    }
}
