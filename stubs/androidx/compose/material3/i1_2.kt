// R8's short name for androidx.compose.material3.DatePickerState, handing on to it: the type, and
// its members under the names R8 gave them.
@file:OptIn(ExperimentalMaterial3Api::class)

package androidx.compose.material3

typealias i1_2 = DatePickerState

/** DatePickerState.displayMode, as its Int value (0 Picker, 1 Input). */
fun DatePickerState.a(): Int = if (displayMode == DisplayMode.Input) 1 else 0

/** DatePickerState.selectedDateMillis. */
fun DatePickerState.c(): Long? = selectedDateMillis
