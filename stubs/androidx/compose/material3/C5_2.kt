// R8's short name for androidx.compose.material3.TextFieldKt (TextField), handing on to it.
package androidx.compose.material3

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.VisualTransformation

object C5_2 {
    /**
     * TextField(value, onValueChange, modifier, enabled, readOnly, textStyle, label, placeholder,
     * trailingIcon, supportingText, isError, visualTransformation, keyboardOptions,
     * keyboardActions, singleLine, maxLines, minLines, shape, colors) as compiled. R8 left out
     * leadingIcon (bit 8), prefix (bit 10), suffix (bit 11) and interactionSource (bit 20), which
     * every caller leaves at their defaults.
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(
        value: String,
        onValueChange: Function1<*, *>,
        modifier: Modifier?,
        enabled: Boolean,
        readOnly: Boolean,
        textStyle: TextStyle?,
        label: ((Composer, Int) -> Any?)?,
        placeholder: ((Composer, Int) -> Any?)?,
        trailingIcon: ((Composer, Int) -> Any?)?,
        supportingText: ((Composer, Int) -> Any?)?,
        isError: Boolean,
        visualTransformation: VisualTransformation?,
        keyboardOptions: KeyboardOptions?,
        keyboardActions: KeyboardActions?,
        singleLine: Boolean,
        maxLines: Int,
        minLines: Int,
        shape: Shape?,
        colors: TextFieldColors?,
        composer: Composer,
        changed: Int,
        changed1: Int,
        default: Int
    ) {
        // The changed and changed1 flags are ignored here: the call goes through compose, which
        // passes a value of its own, whereas the compiled library TextField reads these flags to
        // decide whether it may skip recomposing.
        compose(composer) {
            val single = if (default.isDefault(17)) false else singleLine
            TextField(
                value,
                onValueChange as (String) -> Unit,
                if (default.isDefault(2)) Modifier else modifier ?: Modifier,
                if (default.isDefault(3)) true else enabled,
                if (default.isDefault(4)) false else readOnly,
                if (default.isDefault(5)) LocalTextStyle.current else textStyle ?: LocalTextStyle.current,
                label = if (default.isDefault(6)) null else label as (@Composable () -> Unit)?,
                placeholder = if (default.isDefault(7)) null else placeholder as (@Composable () -> Unit)?,
                trailingIcon = if (default.isDefault(9)) null else trailingIcon as (@Composable () -> Unit)?,
                supportingText = if (default.isDefault(12)) null else supportingText as (@Composable () -> Unit)?,
                isError = if (default.isDefault(13)) false else isError,
                visualTransformation = if (default.isDefault(14)) VisualTransformation.None
                else visualTransformation ?: VisualTransformation.None,
                keyboardOptions = if (default.isDefault(15)) KeyboardOptions.Default else keyboardOptions ?: KeyboardOptions.Default,
                keyboardActions = if (default.isDefault(16)) KeyboardActions.Default else keyboardActions ?: KeyboardActions.Default,
                singleLine = single,
                maxLines = if (default.isDefault(18)) (if (single) 1 else Int.MAX_VALUE) else maxLines,
                minLines = if (default.isDefault(19)) 1 else minLines,
                shape = if (default.isDefault(21)) TextFieldDefaults.shape else shape ?: TextFieldDefaults.shape,
                colors = if (default.isDefault(22)) TextFieldDefaults.colors() else colors ?: TextFieldDefaults.colors()
            )
        }
    }
}
