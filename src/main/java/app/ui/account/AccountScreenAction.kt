/*
 * Handles new text in a confirm-password field. invoke() passes it to onConfirmPasswordChanged
 * when mode is 0. That method keeps at most 20 characters, compares the text with the password
 * state and recomputes the submit flag from five error flags. Fields are stored loosely typed and
 * cast back on each use, so callers must pass the state types the constructor declares.
 */
package app.ui.account

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.a
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.animation.trimmedLength
import app.auth.WearableClientProvider
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.common.MatchStorageUtils
import androidx.compose.foundation.lazy.LazyListState as CardsState
import app.prefs.AppPreferences
import app.sharing.OnboardingComposables
import h0.a_2 as ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList as ItemList
import nl.lanlano.whistle.R

// One class for three callbacks; the constructor used decides which one invoke() runs.
// Modes 1 and 2, which nothing builds, moved to AccountScreenActionRest.kt.
class AccountScreenAction : (Any?) -> Any {
    /**
     * Set to 0 by the only constructor, and invoke() acts only on 0.
     */
    val mode: Int
    val context: Any
    val isSubmitEnabled: MutableState<*>
    val confirmInput: MutableState<*>
    val errorMessage: MutableState<*>
    val passwordInput: MutableState<*>
    val notEqualError: Any
    val firstError: Any
    val secondError: Any
    val thirdError: Any
    val fourthError: Any

    constructor(
        context: Context,
        isSubmitEnabled: MutableState<Boolean>,
        confirmInput: MutableState<String>,
        errorMessage: MutableState<String>,
        passwordInput: MutableState<String>,
        notEqualError: MutableState<Boolean>,
        firstError: MutableState<Boolean>,
        secondError: MutableState<Boolean>,
        thirdError: MutableState<Boolean>,
        fourthError: MutableState<Boolean>,
    ) {
        mode = 0
        this.context = context
        this.isSubmitEnabled = isSubmitEnabled
        this.confirmInput = confirmInput
        this.errorMessage = errorMessage
        this.passwordInput = passwordInput
        this.notEqualError = notEqualError
        this.firstError = firstError
        this.secondError = secondError
        this.thirdError = thirdError
        this.fourthError = fourthError
    }

    /**
     * A non-String argument throws ClassCastException from the cast. Any other mode does nothing,
     * and Unit is returned either way.
     */
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> onConfirmPasswordChanged(p1 as String)
        }
        return Unit
    }

    private fun onConfirmPasswordChanged(result: String): Unit {
        val paddingValues1 = result.length
        val coroutineScope = isSubmitEnabled as MutableState<Boolean>
        // Text longer than 20 characters is ignored, so the field keeps its last accepted value
        // and no flag is recomputed.
        if (paddingValues1 <= 20) {
            val scrollState = confirmInput as MutableState<String>
            scrollState.value = result
            (errorMessage as MutableState<String>).value = (context as Context).getString(R.string.mobile_signup_password_error_not_equal)
            (notEqualError as MutableState<Boolean>).value = (passwordInput as MutableState<String>).value != scrollState.value
            // Reads notEqualError right after writing it. For example, password "abc123" with
            // input "abc12" sets notEqualError to true and disables submit.
            coroutineScope.value = !(firstError as MutableState<Boolean>).value && !(notEqualError as MutableState<Boolean>).value &&
                !(secondError as MutableState<Boolean>).value && !(thirdError as MutableState<Boolean>).value && !(fourthError as MutableState<Boolean>).value
        }
        // Runs even for rejected input, so text that trimmedLength counts as zero always leaves
        // submit disabled.
        val capturedColorId = trimmedLength(result)
        if (capturedColorId == 0) coroutineScope.value = false
    }
}
