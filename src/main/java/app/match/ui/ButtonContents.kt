package app.match.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import nl.lanlano.whistle.R

/**
 * The labels of PinDialogContent's four confirm buttons (its kinds 0 to 3: confirm, save, apply,
 * OK), in the plain 18sp style of the other dialog button labels.
 */
object ButtonContents {
    @JvmField
    val confirmButtonContent = ButtonLabel2.ConfirmButton

    @JvmField
    val saveButtonContent = ButtonLabel2.SaveButton

    @JvmField
    val applyButtonContent: @Composable RowScope.() -> Unit = {
        Text(text = stringResource(R.string.generic_apply), style = TextStyle(fontSize = 18.sp))
    }

    @JvmField
    val okButtonContent = DialogButtonLambda.textButtonOkLabel
}
