/*
 * Shows an explanatory string resource above a single numeric PIN field. Each edit goes through a
 * FormFieldCallback that holds pin, pinEnabled and pinEntered. pinEnabled marks the field as in
 * error and is handed to the trailing icon content. pinEntered is not read anywhere in this
 * composable and only reaches the callback.
 */
package app.match.ui

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.Text
import androidx.compose.material3.TextField
import androidx.compose.material3.f0_2
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.account.ErrorContentLambda
import app.ui.account.FormFieldCallback
import nl.lanlano.whistle.R

/**
 * No visualTransformation is passed, so TextField's default applies and typed digits are shown as
 * entered. PinEntryContent, by contrast, passes W0.r_2(0) for both of its fields.
 */
@Composable
fun PinExplanationContent(
    pin: MutableState<String>,
    pinEnabled: MutableState<Boolean>,
    pinEntered: MutableState<Boolean>
) {
    // Unlike PinEntryContent, no error text is placed under the field. An error shows only through
    // the field's isError state and its trailing icon content.
    Column {
        // Explanation text
        Text(
            text = stringResource(R.string.mobile_linkshare_linktv_enterpin_explanation),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            style = TextStyle(
                color = f0_2.a.current.onBackground,
                fontSize = 18.sp
            )
        )
        // PIN input
        TextField(
            value = pin.value,
            onValueChange = remember<(String) -> Unit> {
                // The argument order here is pin, pinEnabled, pinEntered, which differs from the
                // order used in PinEntryContent. remember has no keys, so the first state objects
                // passed stay captured.
                @Suppress("UNCHECKED_CAST")
                FormFieldCallback(pin as MutableState<Any?>, pinEnabled as MutableState<Any?>, pinEntered as MutableState<Any?>, 15)
            },
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            textStyle = TextStyle(
                color = f0_2.a.current.onBackground,
                fontSize = 20.sp,
                fontWeight = V0.v_2.b0
            ),
            label = PinDialogLambdas.enterPinLabel,
            placeholder = PinDialogLambdas.enterPinPlaceholder,
            trailingIcon = h0.f_2.b(
                773476947,
                ErrorContentLambda(pinEnabled, 28),
                currentComposer
            ) as @Composable () -> Unit,
            isError = pinEnabled.value,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            maxLines = 1
        )
    }
}
