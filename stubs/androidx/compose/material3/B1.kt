// R8's short name for androidx.compose.material3.ExposedDropdownMenuDefaults, handing on to it.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

object B1 {
    /** R8's INSTANCE field of ExposedDropdownMenuDefaults: this object. */
    @JvmField
    val a: B1 = this

    /** ExposedDropdownMenuDefaults.TrailingIcon(expanded, modifier); R8 dropped the default mask (modifier takes its default). */
    fun a(expanded: Boolean, modifier: Modifier?, composer: Composer, changed: Int) {
        compose(composer) { ExposedDropdownMenuDefaults.TrailingIcon(expanded) }
    }

    /** ExposedDropdownMenuDefaults.ItemContentPadding. */
    @JvmField
    val b: PaddingValues = ExposedDropdownMenuDefaults.ItemContentPadding

    /**
     * ExposedDropdownMenuDefaults.textFieldColors(focusedContainerColor, unfocusedContainerColor,
     * disabledContainerColor, unfocusedIndicatorColor, disabledIndicatorColor,
     * errorIndicatorColor): R8 kept these six (bits 4, 5, 6, 12, 13 and 14 of the default mask);
     * the others take their defaults.
     */
    @JvmStatic
    fun b(
        focusedContainerColor: Long,
        unfocusedContainerColor: Long,
        disabledContainerColor: Long,
        unfocusedIndicatorColor: Long,
        disabledIndicatorColor: Long,
        errorIndicatorColor: Long,
        composer: Composer,
        default: Int
    ): TextFieldColors {
        fun given(index: Int, value: Long) = if (default.isDefault(index)) Color.Unspecified else color(value)
        return composeValue(composer) { ExposedDropdownMenuDefaults.textFieldColors() }.copy(
            focusedContainerColor = given(4, focusedContainerColor),
            unfocusedContainerColor = given(5, unfocusedContainerColor),
            disabledContainerColor = given(6, disabledContainerColor),
            unfocusedIndicatorColor = given(12, unfocusedIndicatorColor),
            disabledIndicatorColor = given(13, disabledIndicatorColor),
            errorIndicatorColor = given(14, errorIndicatorColor)
        )
    }
}
