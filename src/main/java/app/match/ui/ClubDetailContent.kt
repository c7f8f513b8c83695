/*
 * Shows the match-code entry area: an explanatory line, a numeric single-line field and, when
 * helper text is given, a button below it. The caller owns the three MutableState holders, and
 * they are the only link between this UI and its callbacks. The field displays text and isError
 * and hands all three states to a remembered FormFieldCallback of kind 13, which receives each
 * edit. The button hands text and the flag to a remembered CallbackAction of kind 2. Anything
 * these callbacks write into the states shows up for the caller and recomposes this content.
 */
package app.match.ui

import app.ui.account.CallbackAction
import app.match.common.ErrorStateIcon
import app.ui.account.FormFieldCallback
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R

@Composable
internal fun ClubDetailContent(
    text: MutableState<String>,
    isError: MutableState<Boolean>,
    // Despite its name, the code-complete flag: FormFieldCallback kind 13 sets it when 9 digits are in.
    errorMessage: MutableState<Boolean>,
    helperText: String?
) {
    Column {
        Text(
            stringResource(R.string.mobile_account_tv_detail_matchcode_dialog_explanation),
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            style = TextStyle(color = MaterialTheme.colorScheme.onBackground, fontSize = 18.sp)
        )
        // The callback is remembered with no keys, so it keeps the state objects from the first
        // composition; if the caller later passes different MutableState instances, edits still go
        // to the old ones.
        OutlinedTextField(
            value = text.value,
            onValueChange = remember { FormFieldCallback(text as MutableState<Any?>, isError as MutableState<Any?>, errorMessage as MutableState<Any?>, 13) },
            modifier = Modifier.fillMaxWidth().padding(top = 16.dp),
            textStyle = TextStyle(
                color = MaterialTheme.colorScheme.onBackground,
                fontSize = 20.sp,
                fontWeight = V0.v_2.b0
            ),
            label = MatchUiParts.matchCodeLabel,
            placeholder = MatchUiParts.matchCodePlaceholder,
            trailingIcon = { ErrorStateIcon(isError) },
            isError = isError.value,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
            singleLine = true,
            maxLines = 1
        )
        // A null or empty helperText shows no button, and keying remember on helperText builds a
        // new action whenever the suggestion changes.
        if (helperText != null && helperText.isNotEmpty()) {
            // Cast to Any? so the arguments keep their order: kind 2 puts helperText into text and
            // raises the code-complete flag.
            TextButton(
                onClick = remember(helperText) { CallbackAction(helperText, text, errorMessage as Any?, 2) as () -> Unit },
                modifier = Modifier.fillMaxWidth(),
                content = MatchUiParts.suggestionButtonContent
            )
        }
    }
}
