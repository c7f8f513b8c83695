/*
 * Puts three unrelated behaviours behind one callback type, chosen by which constructor builds the
 * instance. Each constructor writes its arguments into the same seven generic fields, but in a
 * different order. As a result, a field's meaning depends on mode, and invoke casts each field
 * back to the type that mode stored in it.
 */
package app.match.ui

import android.content.Context
import android.util.Log
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.lifecycle.LifecycleOwner
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Match2
import app.prefs.AppPreferences
import app.sharing.TemplateCloseObserver
import java.util.Locale

/**
 * Shared callback of the login code screens. Mode 0 handles the second half of the TV login code,
 * mode 1 the nine-digit code input and mode 2 registers the lifecycle observer of a DisposableEffect.
 */
class LoginCodeHandler : (Any?) -> Any {
    /**
     * Set only by the constructors and never changed afterwards, so one instance always runs the
     * same branch of invoke.
     */
    val mode: Int
    /**
     * Holds the input-active flag in mode 0, the code text in mode 1 and the first observer state
     * in mode 2.
     */
    val coachCardLambdas: MutableState<Any?>
    /**
     * Holds the second code part in mode 0, the input-enabled flag in mode 1 and the second
     * observer state in mode 2.
     */
    val activeThemeColors: MutableState<Any?>
    val cheerMoveIndex: Any?
    val teamsBuildKey: Any?
    val pinCodeScreenWidth: Any?
    val onClick: Any?
    val onCoachCardVisibilityChange: Any?

    constructor(
        appPrefs: AppPreferences,
        matchViewModel: MatchViewModel,
        authViewModel: AuthViewModel,
        code: MutableState<Any?>,
        inputEnabled: MutableState<Any?>,
        loading: MutableState<Any?>,
        submitted: MutableState<Any?>
    ) {
        mode = 1
        coachCardLambdas = code
        activeThemeColors = inputEnabled
        cheerMoveIndex = loading
        teamsBuildKey = submitted
        pinCodeScreenWidth = matchViewModel
        onClick = appPrefs
        onCoachCardVisibilityChange = authViewModel
    }

    constructor(
        inputActive: MutableState<Any?>,
        expectedCode: String,
        onCodeMatch: () -> Unit,
        onCodeMismatch: () -> Unit,
        secondPart: MutableState<Any?>,
        firstPart: MutableState<Any?>,
        fullCode: MutableState<Any?>
    ) {
        mode = 0
        coachCardLambdas = inputActive
        pinCodeScreenWidth = expectedCode
        onClick = onCodeMatch
        onCoachCardVisibilityChange = onCodeMismatch
        activeThemeColors = secondPart
        cheerMoveIndex = firstPart
        teamsBuildKey = fullCode
    }

    constructor(
        owner: LifecycleOwner,
        matchViewModel: MatchViewModel,
        authViewModel: AuthViewModel,
        context: Context,
        appPrefs: AppPreferences,
        firstState: MutableState<Any?>,
        secondState: MutableState<Any?>
    ) {
        mode = 2
        cheerMoveIndex = owner
        teamsBuildKey = matchViewModel
        pinCodeScreenWidth = authViewModel
        onClick = context
        onCoachCardVisibilityChange = appPrefs
        coachCardLambdas = firstState
        activeThemeColors = secondState
    }

    /**
     * p1 must be a String in modes 0 and 1 and a DisposableEffectScope in mode 2; any other type
     * throws ClassCastException. Modes 0 and 1 return Unit, while mode 2 returns the result of
     * onDispose, which DisposableEffect requires.
     */
    override fun invoke(p1: Any?): Any {
        return when (mode) {
            0 -> {
                val input = p1 as String
                Log.d("FullscreenTVLoginCodeDialog", "LoginCode Position 2: " + input)
                val upperCase = input.uppercase(Locale.ROOT)
                // The regex checks the upper-cased text, so "ab1" passes as "AB1". Empty input
                // fails the {1,4} range and leaves every state unchanged, as do a fifth character
                // or any symbol.
                if (Regex("[A-Z0-9]{1,4}").matches(upperCase) && input.length <= 4) {
                    activeThemeColors.value = input.uppercase(Locale.ROOT)
                    // Full code is the first part followed by the part just typed
                    val fullCode = ((cheerMoveIndex as MutableState<Any?>).value as String).trim() +
                        (activeThemeColors.value as String).trim()
                    // Example: a first part of "AB12 " and a typed "cd34" give "AB12CD34";
                    // trimming keeps stray spaces out of the combined code.
                    val fullCodeState = teamsBuildKey as MutableState<Any?>
                    fullCodeState.value = fullCode
                    // Input is disabled and a callback chosen only once the second part reaches
                    // four characters. With "CD3" the combined code is stored, but neither
                    // callback runs. The match against expectedCode is exact, and expectedCode is
                    // not trimmed.
                    if ((activeThemeColors.value as String).length == 4) {
                        coachCardLambdas.value = false
                        if ((fullCodeState.value as String) == (pinCodeScreenWidth as String)) {
                            (onClick as () -> Unit).invoke()
                        } else {
                            (onCoachCardVisibilityChange as () -> Unit).invoke()
                        }
                    }
                }
                Unit
            }
            1 -> {
                val input = p1 as String
                // The raw text is stored before validation so the field shows every keystroke, but
                // only the trimmed value is checked. For example, " 123456789 " passes, while
                // "12345678" and "12345678a" do not.
                coachCardLambdas.value = input
                val code = (coachCardLambdas.value as String).trim()
                if (Regex("^\\d{9}$").matches(code)) {
                    activeThemeColors.value = false
                    (cheerMoveIndex as MutableState<Any?>).value = true
                    (teamsBuildKey as MutableState<Any?>).value = true
                    // The submitted code is the trimmed value that passed validation.
                    val value = code
                    // Throws if no password is stored, after the input and loading states have
                    // already been switched.
                    val token = (onClick as AppPreferences).password!!
                    (onCoachCardVisibilityChange as AuthViewModel).connectMatch(
                        pinCodeScreenWidth as MatchViewModel,
                        value,
                        token
                    )
                }
                Unit
            }
            else -> {
                val scope = p1 as DisposableEffectScope
                // The observer gets the view models, context, preferences and both states, cast to
                // the types TemplateCloseObserver expects.
                val observer = TemplateCloseObserver(
                    pinCodeScreenWidth as AuthViewModel,
                    teamsBuildKey as MatchViewModel,
                    onClick as Context,
                    onCoachCardVisibilityChange as AppPreferences,
                    coachCardLambdas as MutableState<Boolean>,
                    activeThemeColors as MutableState<Match2>
                )
                val owner = cheerMoveIndex as LifecycleOwner
                owner.lifecycle.addObserver(observer)
                // Removing the observer on dispose stops it from staying attached to the owner's
                // lifecycle after the effect leaves composition or restarts.
                scope.onDispose {
                    owner.lifecycle.removeObserver(observer)
                }
            }
        }
    }
}
