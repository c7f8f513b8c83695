/*
 * Focus callback for a form field. On every focus change it records whether the field counts as
 * focused and recomputes the submit-enabled flag from ten of the other shared Compose states.
 */
package app.ui.account

import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState

    class FocusChangeHandler2(
        private val isSubmitEnabled: MutableState<Boolean>,
        private val isLoading: MutableState<Boolean>,
        private val isFocusedState: MutableState<Boolean>,
        private val isBusy: MutableState<Boolean>,
        private val hasError: MutableState<Boolean>,
        private val isSending: MutableState<Boolean>,
        private val isDisabled: MutableState<Boolean>,
        private val isChecked: MutableState<Boolean>,
        private val isEditing: MutableState<Boolean>,
        private val isDirty: MutableState<Boolean>,
        private val isVisible: MutableState<Boolean>,
        private val formState: MutableState<Boolean>
    ) : Function1<FocusState, Unit>
    {
        override fun invoke(focusState: FocusState)
        {
            // Gaining focus always sets true. A focus event without focus flips the stored value,
            // so true becomes false and false becomes true.
            isFocusedState.value = (focusState.isFocused || !isFocusedState.value)
            // True only when isLoading is true, the eight flags after it are false and
            // isFlagSet(formState) returns false; any one of those flags being set disables
            // submit.
            isSubmitEnabled.value = isLoading.value &&
                    !isBusy.value &&
                    !hasError.value &&
                    !isSending.value &&
                    !isDisabled.value &&
                    !isChecked.value &&
                    !isEditing.value &&
                    !isDirty.value &&
                    !isVisible.value &&
                    !isFlagSet(formState)
        }
    }
