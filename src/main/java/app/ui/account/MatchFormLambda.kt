/*
 * Acts as one callback class whose mode, fixed at construction, picks one of six behaviours that
 * share the same stored fields. Modes 0 to 4 handle a FocusState event. When a field that was
 * marked focused loses focus, they trim and check its text and set its error flag. After every
 * event they recompute validState from the enabled flag and the other fields' error flags. Mode 5
 * uses the same fields as preferences, view models, a context and extra states, and fills a
 * LazyListScope with the account screen's items. The Any fields are cast back in each branch, so
 * each mode needs the constructor that stores the matching types.
 */
package app.ui.account

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusState
import androidx.navigation.NavController
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.VibrationPatterns
import app.prefs.AppPreferences
import java.net.URI

// Modes 0-4 validate a form field when it loses focus; mode 5 builds the account list.
class MatchFormLambda private constructor(
    private val mode: Int,
    private val validState: MutableState<Boolean>,
    private val enabledState: MutableState<Boolean>,
    private val focusedState: MutableState<Boolean>,
    private val textState: MutableState<String>,
    private val errorState: MutableState<Boolean>,
    private val lengthErrorState: MutableState<Boolean>,
    private val dateErrorState: MutableState<Boolean>,
    private val urlErrorState: MutableState<Boolean>,
    private val matchModel: Any,
    private val controller: Any,
    private val context: Any,
    private val matchSession: Any,
    private val matchViewModel: Any,
) : Function1<Any?, Unit> {

    /**
     * Fixes mode 5. It stores the preferences, AuthViewModel, Context, NavController and
     * MatchViewModel in the Any fields that the list branch casts back, and the nine states are
     * handed on to the list items.
     */
    constructor(
        matchModel: AppPreferences,
        controller: AuthViewModel,
        matchViewModel: MatchViewModel,
        matchSession: NavController,
        context: Context,
        validState: MutableState<Boolean>,
        enabledState: MutableState<Boolean>,
        focusedState: MutableState<Boolean>,
        textState: MutableState<String>,
        errorState: MutableState<Boolean>,
        lengthErrorState: MutableState<Boolean>,
        dateErrorState: MutableState<Boolean>,
        urlErrorState: MutableState<Boolean>,
    ) : this(
        5, validState, enabledState, focusedState, textState, errorState, lengthErrorState,
        dateErrorState, urlErrorState, matchModel, controller, context, matchSession, matchViewModel
    )

    /**
     * Builds a field-validation callback, where the last five Any fields hold further error flags.
     * The mode must be 0 to 4, because any other value reaches the list branch, whose casts need
     * the types from the mode 5 constructor.
     */
    constructor(
        validState: MutableState<Boolean>,
        enabledState: MutableState<Boolean>,
        focusedState: MutableState<Boolean>,
        textState: MutableState<String>,
        errorState: MutableState<Boolean>,
        lengthErrorState: MutableState<Boolean>,
        dateErrorState: MutableState<Boolean>,
        urlErrorState: MutableState<Boolean>,
        matchModel: MutableState<Boolean>,
        controller: MutableState<Boolean>,
        context: MutableState<Boolean>,
        matchSession: MutableState<Boolean>,
        matchViewModel: MutableState<Boolean>,
        mode: Int,
    ) : this(
        mode, validState, enabledState, focusedState, textState, errorState, lengthErrorState,
        dateErrorState, urlErrorState, matchModel, controller, context, matchSession, matchViewModel
    )

    /**
     * p1 must be a FocusState in modes 0 to 4 and a LazyListScope otherwise, or the cast throws
     * ClassCastException.
     */
    override operator fun invoke(p1: Any?) {

        when (mode) {
            0 -> {
                val focusState = p1 as FocusState
                // The check runs only on a focus-loss event while focusedState is true. Any other
                // event sets focusedState to true, including an unfocused event while the flag is
                // false, so the next focus loss triggers the check.
                if (!focusState.isFocused && focusedState.value) {
                    focusedState.value = false
                    textState.value = textState.value.trim()
                    // A text shorter than 2 characters after trimming sets the error, for example
                    // " a " becomes "a". A longer text leaves the flag as it was, since this
                    // branch never sets it to false.
                    if (textState.value.length < 2) {
                        errorState.value = true
                    }
                } else {
                    focusedState.value = true
                }
                // Recomputed after every focus event, whether or not the check ran. The form is
                // valid only when it is enabled and no flag, read directly or through the helpers,
                // reports an error. Here errorState goes to isZipCodeError.
                validState.value = enabledState.value && !lengthErrorState.value &&
                        !dateErrorState.value && !isZipCodeError(errorState) && !isCityError(urlErrorState) &&
                        !isStateError(matchModel as MutableState<Boolean>) &&
                        !isPhoneError(controller as MutableState<Boolean>) &&
                        !isEmailError(context as MutableState<Boolean>) &&
                        !isWebsiteError(matchSession as MutableState<Boolean>) &&
                        !isFlagSet(matchViewModel as MutableState<Boolean>)
            }

            1 -> {
                val focusState = p1 as FocusState
                val focused = focusState.isFocused
                if (!focused && focusedState.value) {
                    focusedState.value = false
                    // Blank text is stored as "" and other text is trimmed, so blank input always
                    // fails the length test below.
                    textState.value = if (textState.value.isBlank()) "" else textState.value.trim()
                    if (textState.value.length < 2) {
                        errorState.value = true
                    }
                } else {
                    focusedState.value = true
                }
                // Same rule as mode 0, but errorState goes to isCityError and urlErrorState is
                // read directly.
                validState.value = enabledState.value && !lengthErrorState.value &&
                        !dateErrorState.value && !urlErrorState.value && !isCityError(errorState) &&
                        !isStateError(matchModel as MutableState<Boolean>) &&
                        !isPhoneError(controller as MutableState<Boolean>) &&
                        !isEmailError(context as MutableState<Boolean>) &&
                        !isWebsiteError(matchSession as MutableState<Boolean>) &&
                        !isFlagSet(matchViewModel as MutableState<Boolean>)
            }

            2 -> {
                val focusState = p1 as FocusState
                val focused = focusState.isFocused
                if (!focused && focusedState.value) {
                    focusedState.value = false
                    // Empty text counts as valid. The pattern sees the trimmed text, the same
                    // value that is stored afterwards.
                    val isInvalid = if (textState.value.length > 0) {
                        !VibrationPatterns.emailPattern.matches(textState.value.trim())
                    } else {
                        false
                    }
                    // Unlike modes 0, 1 and 4, this mode also clears the flag: an empty or
                    // matching text sets errorState to false.
                    errorState.value = isInvalid
                    textState.value = textState.value.trim()
                } else {
                    focusedState.value = true
                }
                // The flags in matchModel, controller and context are read directly, and
                // errorState goes through isEmailError.
                validState.value = enabledState.value && !lengthErrorState.value &&
                        !dateErrorState.value && !urlErrorState.value &&
                        !(matchModel as MutableState<Boolean>).value && !(controller as MutableState<Boolean>).value &&
                        !(context as MutableState<Boolean>).value &&
                        !isEmailError(errorState) &&
                        !isWebsiteError(matchSession as MutableState<Boolean>) &&
                        !isFlagSet(matchViewModel as MutableState<Boolean>)
            }

            3 -> {
                val focusState = p1 as FocusState
                val focused = focusState.isFocused
                if (!focused && focusedState.value) {
                    focusedState.value = false
                    // Whitespace-only text skips the check and keeps the current flag, while the
                    // trim below still stores it as empty.
                    val hasContent = textState.value.trim().length > 0
                    if (hasContent) {
                        try {
                            // A missing scheme defaults to https before the address is checked
                            val url = if (!textState.value.startsWith("http://") && !textState.value.startsWith("https://")) {
                                "${"https://"}${textState.value.trim()}"
                            } else {
                                textState.value.trim()
                            }
                            URI(url)
                            errorState.value = false
                        } catch (e: Exception) {
                            errorState.value = true
                        }
                    }
                    textState.value = textState.value.trim()
                } else {
                    focusedState.value = true
                }
                // Four neighbouring flags are read directly here, and errorState goes through
                // isWebsiteError.
                validState.value = enabledState.value && !lengthErrorState.value &&
                        !dateErrorState.value && !urlErrorState.value && !(matchModel as MutableState<Boolean>).value && !(controller as MutableState<Boolean>).value &&
                        !(context as MutableState<Boolean>).value && !(matchSession as MutableState<Boolean>).value &&
                        !isWebsiteError(errorState) && !isFlagSet(matchViewModel as MutableState<Boolean>)
            }

            4 -> {
                val focusState = p1 as FocusState
                if (!focusState.isFocused && focusedState.value) {
                    focusedState.value = false
                    textState.value = textState.value.trim()
                    if (textState.value.length < 2) {
                        errorState.value = true
                    }
                } else {
                    focusedState.value = true
                }
                // errorState goes to isStreetError and dateErrorState to isZipCodeError, so the
                // flags map to helpers differently from mode 0.
                validState.value = enabledState.value && !lengthErrorState.value &&
                        !isStreetError(errorState) && !isZipCodeError(dateErrorState) && !isCityError(urlErrorState) &&
                        !isStateError(matchModel as MutableState<Boolean>) &&
                        !isPhoneError(controller as MutableState<Boolean>) &&
                        !isEmailError(context as MutableState<Boolean>) &&
                        !isWebsiteError(matchSession as MutableState<Boolean>) &&
                        !isFlagSet(matchViewModel as MutableState<Boolean>)
            }

            else -> {
                // Items are added in display order: username, settings, one PasskeyItem per
                // pendingSession entry, the create content only when that list is empty, then the
                // password and delete-account sections.
                val lazyContext = p1 as LazyListScope
                lazyContext.item { AccountUsernameItem(controller as AuthViewModel) }
                lazyContext.item { SettingsLazyItem(matchModel as AppPreferences) }
                // The form states are passed by position into PasskeyItem parameters with
                // unrelated names. The index is not used.
                lazyContext.itemsIndexed(
                    (matchModel as AppPreferences).pendingSession
                ) { index, userId ->
                    PasskeyItem(
                        userId = userId,
                        viewModel = matchModel,
                        state = context as Context,
                        scope = validState,
                        helper = enabledState,
                        listener = focusedState,
                        logger = textState
                    )
                }
                if (matchModel.pendingSession.isEmpty()) {
                    lazyContext.item {
                        PasskeyCreateContent(
                            viewModel = matchSession as NavController,
                            state = matchModel,
                            helper = controller as AuthViewModel,
                            navController = matchViewModel as MatchViewModel,
                            scope = errorState,
                            lifecycleOwner = lengthErrorState
                        )
                    }
                }
                lazyContext.item { PasswordSection(matchModel, dateErrorState) }
                lazyContext.item { DeleteAccountItem(urlErrorState) }
            }
        }
    }
}
