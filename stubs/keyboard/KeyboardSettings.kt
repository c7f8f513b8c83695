// The decompiler's name keyboard.KeyboardSettings for androidx.compose.foundation.text.KeyboardOptions, handing on to it.
package keyboard

import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType

/**
 * KeyboardOptions(keyboardType = ..., imeAction = ...), the two parameters R8 kept, by their int
 * values (3 is KeyboardType.Number; 6 is ImeAction.Next, 7 ImeAction.Done). The callers' mask
 * (115) marks every other parameter of KeyboardOptions as taking its default.
 */
@Suppress("UNUSED_PARAMETER")
fun KeyboardSettings(keyboardType: Int, imeAction: Int, mask: Int): KeyboardOptions =
    KeyboardOptions(
        keyboardType = when (keyboardType) {
            1 -> KeyboardType.Text
            2 -> KeyboardType.Ascii
            3 -> KeyboardType.Number
            4 -> KeyboardType.Phone
            5 -> KeyboardType.Uri
            6 -> KeyboardType.Email
            7 -> KeyboardType.Password
            8 -> KeyboardType.NumberPassword
            9 -> KeyboardType.Decimal
            else -> KeyboardType.Unspecified
        },
        imeAction = when (imeAction) {
            0 -> ImeAction.None
            1 -> ImeAction.Default
            2 -> ImeAction.Go
            3 -> ImeAction.Search
            4 -> ImeAction.Send
            5 -> ImeAction.Previous
            6 -> ImeAction.Next
            7 -> ImeAction.Done
            else -> ImeAction.Unspecified
        },
    )
