/*
 * Serves as a focus-change callback that is shared by several account form fields, with variant
 * choosing the behavior. Variants 0 and 1 handle a sport picker and a role picker, where isFocused
 * holds a Boolean and selection holds a Sport or a Role. Variant 2 and the default handle text
 * fields, where isFocused holds the field's String and selection holds a Boolean. Each call
 * updates the shared MutableState flags that the screen reads to recompute its validity.
 */
package app.ui.account

import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

import kotlin.jvm.functions.Function1

import app.whistle.model.Role
import app.whistle.model.Sport

/**
 * The unchecked casts in invoke throw ClassCastException unless each state's value type matches
 * the chosen variant.
 */
class FocusChangeHandler3(
    val isNoneSelected: MutableState<Boolean>,
    val selection: MutableState<Any?>,
    val isTooShort: MutableState<Boolean>,
    val isSaving: MutableState<Boolean>,
    val isFocused: MutableState<Any?>,
    val isEditing: MutableState<Boolean>,
    val canSubmit: MutableState<Boolean>,
    val variant: Int
) : Function1<FocusState, Unit> {

    override fun invoke(state: FocusState) {
        when (variant) {

            0 -> {
                // Sport selection focus
                if (isFocused.value as Boolean) {
                    // A sport id of -2 marks the "none" entry.
                    isNoneSelected.value =
                        (selection.value as Sport).sportId == -2
                    isTooShort.value = !isEditing.value && !canSubmit.value &&
                            !isNoneSelected.value && !isSaving.value
                }
                // Focus loss while the flag is true clears it; every other case sets it true, so a
                // refocus, or a blur arriving while the flag is false, leaves it true.
                if (!state.isFocused && isFocused.value as Boolean) {
                    isFocused.value = false
                } else {
                    isFocused.value = true
                }
            }

            1 -> {
                // Role selection focus
                if (isFocused.value as Boolean) {
                    isNoneSelected.value =
                        (selection.value as Role).roleId == -2
                    isTooShort.value = !isEditing.value && !canSubmit.value &&
                            !isSaving.value && !isNoneSelected.value
                }
                // Same toggle as variant 0: only focus loss while the flag is true sets it false.
                if (!state.isFocused && isFocused.value as Boolean) {
                    isFocused.value = false
                } else {
                    isFocused.value = true
                }
            }

            2 -> {
                // Name focus toggle
                Log.d("AccountProfileScreen", "Changing focus ${state.isFocused}")
                // The trim happens only on the first blur after a focus event set isSaving, so
                // repeated blur callbacks do not re-run it.
                if (!state.isFocused && isSaving.value) {
                    isSaving.value = false
                    isFocused.value = (isFocused.value as String).trim()
                    // For example, " a " trims to "a" with length 1, which sets isEditing; an
                    // untrimmed value would count the spaces.
                    if ((isFocused.value as String).length < 2) {
                        isEditing.value = true
                    }
                } else {
                    isSaving.value = true
                }

                // The overall flag is true only when both helper results are false and the Boolean
                // selection and isTooShort are also false.
                isNoneSelected.value =
                    !isNameTooShort(isEditing) &&
                            !isFlagSet(canSubmit) &&
                            !(selection.value as Boolean) &&
                            !isTooShort.value
            }

            else -> {
                // Text field focus handling
                if (!state.isFocused && isSaving.value) {
                    isSaving.value = false
                    isFocused.value = (isFocused.value as String).trim()
                    if ((isFocused.value as String).length < 2) {
                        isEditing.value = true
                    }
                } else {
                    isSaving.value = true
                }

                // Unlike variant 2, this reads canSubmit directly and passes isEditing to
                // isFlagSet.
                isNoneSelected.value =
                    !canSubmit.value &&
                            !isFlagSet(isEditing) &&
                            !(selection.value as Boolean) &&
                            !isTooShort.value
            }
        }
    }
}
