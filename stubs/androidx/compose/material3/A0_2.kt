// R8's short name for androidx.compose.material3.DatePickerDefaults, handing on to it.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier

class A0_2 private constructor() {
    /** DatePickerDefaults.DatePickerHeadline(selectedDateMillis, displayMode, dateFormatter, modifier). */
    fun a(
        selectedDateMillis: Long?,
        displayMode: Int,
        dateFormatter: DatePickerFormatter,
        modifier: Modifier,
        composer: Composer,
        changed: Int
    ) {
        compose(composer) {
            DatePickerDefaults.DatePickerHeadline(selectedDateMillis, displayMode(displayMode), dateFormatter, modifier)
        }
    }

    /** DatePickerDefaults.DatePickerTitle(displayMode, modifier), its arguments in the order R8 left them. */
    fun b(displayMode: Int, changed: Int, composer: Composer, modifier: Modifier) {
        compose(composer) { DatePickerDefaults.DatePickerTitle(displayMode(displayMode), modifier) }
    }

    private fun displayMode(value: Int) = if (value == 1) DisplayMode.Input else DisplayMode.Picker

    companion object {
        /** R8's INSTANCE field of DatePickerDefaults. */
        @JvmField
        val a = A0_2()
    }
}
