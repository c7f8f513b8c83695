/*
 * Handles text changes for one of two input kinds chosen by mode. Mode 0 validates a password-like
 * value against VibrationPatterns.passwordPattern, while every other mode stores a team name and
 * checks it against the opposing team's name. All states are untyped MutableState<Any?> whose
 * contents differ per mode, so the casts require, for example, otherTeamName to hold a Boolean in
 * mode 0 but a String in the other modes. A wrong type, or a null under a non-null cast, throws.
 */
package app.ui.account

import android.content.Context
import androidx.compose.runtime.MutableState
import app.animation.trimmedLength
import app.card.MatchDetails
import app.card.VibrationPatterns
import nl.lanlano.whistle.R

    class TeamNameChangeHandler(
        private val context: Context,
        private val password: MutableState<Any?>,
        private val confirmPassword: MutableState<Any?>,
        private val passwordError: MutableState<Any?>,
        private val teamName: MutableState<Any?>,
        private val otherTeamName: MutableState<Any?>,
        private val snackbarState: MutableState<Any?>,
        private val isButtonEnabled: MutableState<Any?>,
        private val mode: Int
    ) : Function1<String, Unit>
    {
        override fun invoke(newValue: String)
        {
            when (mode)
            {
                0 -> {
                    // Input longer than 20 characters skips validation and storage entirely and
                    // leaves the previous values; only the blank check below still runs.
                    if (newValue.length <= 20)
                    {
                        // The error text is written here whether or not validation then passes.
                        confirmPassword.value = context.getString(R.string.mobile_signup_password_error)
                        // The comparison uses the new value, which is then stored in passwordError
                        // on the next line.
                        password.value = VibrationPatterns.passwordPattern.matches(newValue)
                                && newValue == (teamName.value as String?)
                                && !(otherTeamName.value as Boolean)
                                && !(snackbarState.value as Boolean)
                                && !(isButtonEnabled.value as Boolean)
                        passwordError.value = newValue
                    }
                    // Runs after the block above, so a value with trimmedLength 0 forces the valid
                    // flag to false even when the pattern matched.
                    if (trimmedLength(newValue) == 0)
                    {
                        password.value = false
                    }
                }
                1 -> {
                    // Cleared first, so passwordError is true only if a check below sets it during
                    // this call.
                    passwordError.value = false
                    // A 16-character value is not stored, yet the checks below still run on it.
                    if (newValue.length <= 15)
                    {
                        teamName.value = newValue
                    }
                    if ((trimmedLength(newValue) == 0) && (trimmedLength(otherTeamName.value as String) > 0))
                    {
                        snackbarState.value = context.getString(R.string.mobile_match_teams_error_both_team_names)
                        passwordError.value = true
                    }
                    // The number comparison also holds when both states are null, since null
                    // equals null; then only the trimmed text compared with otherTeamName decides.
                    if ((password.value as MatchDetails?)?.number == (confirmPassword.value as MatchDetails?)?.number &&
                        newValue.trim() == (otherTeamName.value as String?) && trimmedLength(newValue) != 0)
                    {
                        snackbarState.value = context.getString(R.string.mobile_match_teams_error_same_team_names)
                        passwordError.value = true
                    }
                    else if (!(passwordError.value as Boolean))
                    {
                        // Reached only when neither error was raised in this call. After the
                        // both-names error, passwordError is already true and this step is
                        // skipped.
                        isButtonEnabled.value = false
                    }
                }
                else -> {
                    // Same steps as mode 1.
                    passwordError.value = false
                    if (newValue.length <= 15)
                    {
                        teamName.value = newValue
                    }
                    if ((trimmedLength(newValue) == 0) && (trimmedLength(otherTeamName.value as String) > 0))
                    {
                        snackbarState.value = context.getString(R.string.mobile_match_teams_error_both_team_names)
                        passwordError.value = true
                    }
                    if ((password.value as MatchDetails?)?.number == (confirmPassword.value as MatchDetails?)?.number &&
                        newValue.trim() == (otherTeamName.value as String?) && trimmedLength(newValue) != 0)
                    {
                        snackbarState.value = context.getString(R.string.mobile_match_teams_error_same_team_names)
                        passwordError.value = true
                    }
                    else if (!(passwordError.value as Boolean))
                    {
                        isButtonEnabled.value = false
                    }
                }
            }
        }
    }
