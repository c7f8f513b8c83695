/*
 * A zero-argument callback whose behaviour is fixed by an integer kind chosen at construction. It
 * writes into three shared Compose states and calls into the auth and match view models. The three
 * constructors differ only in parameter order, and the first one always builds kind 0. Kind 0
 * marks loading and submits the code held in digitsState. Kinds 1 and 2 copy the match's
 * selections into the states, and higher kinds raise flags only when the match is active, unlocked
 * and the session flag is off.
 */
package app.ui.account

import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

public class AccountScreenAction2 : Function0<Unit> {
    /**
     * Selects the branch in invoke: 0 submits the code, 1 and 2 copy selections, 3 sets isLoading
     * false, and anything else sets it true.
     */
    private val kind: Int
    private val isLoading: MutableState<Any?>
    private val applyClubComposeneed: MutableState<Any?>
    private val authViewModel: AuthViewModel
    private val matchViewModel: MatchViewModel
    private val digitsState: MutableState<Any?>

    public constructor(
        authViewModel: AuthViewModel,
        matchViewModel: MatchViewModel,
        isLoading: MutableState<Any?>,
        applyClubComposeneed: MutableState<Any?>,
        digitsState: MutableState<Any?>
    ) {
        // This constructor takes no kind, so it can only build the code-submit action.
        this.kind = 0
        this.isLoading = isLoading
        this.applyClubComposeneed = applyClubComposeneed
        this.authViewModel = authViewModel
        this.matchViewModel = matchViewModel
        this.digitsState = digitsState
    }

    public constructor(
        matchViewModel: MatchViewModel,
        authViewModel: AuthViewModel,
        isLoading: MutableState<Any?>,
        applyClubComposeneed: MutableState<Any?>,
        digitsState: MutableState<Any?>,
        kind: Int
    ) {
        this.kind = kind
        this.matchViewModel = matchViewModel
        this.authViewModel = authViewModel
        this.isLoading = isLoading
        this.applyClubComposeneed = applyClubComposeneed
        this.digitsState = digitsState
    }

    public constructor(
        isLoading: MutableState<Any?>,
        matchViewModel: MatchViewModel,
        applyClubComposeneed: MutableState<Any?>,
        authViewModel: AuthViewModel,
        digitsState: MutableState<Any?>,
        kind: Int
    ) {
        this.kind = kind
        this.isLoading = isLoading
        this.matchViewModel = matchViewModel
        this.applyClubComposeneed = applyClubComposeneed
        this.authViewModel = authViewModel
        this.digitsState = digitsState
    }

    public override operator fun invoke() {
        when (kind) {
            0 -> {
                // Both states are already true when submitCode starts.
                this.isLoading.value = true
                this.applyClubComposeneed.value = true
                // The cast throws if digitsState holds null or a non-String, and then submitCode
                // is never reached.
                val code = this.digitsState.value as String
                this.authViewModel.submitCode(this.matchViewModel, code)
            }
            1, 2 -> {
                // Here the states receive the match's selection values rather than booleans.
                this.isLoading.value = this.matchViewModel.matchState.firstSelection
                this.applyClubComposeneed.value = this.matchViewModel.matchState.secondSelection
                // Fall back to the session default when neither the state nor the match has a selection
                if (this.isLoading.value == null && this.matchViewModel.matchState.firstSelection == null) {
                    this.isLoading.value =
                        this.authViewModel.getAppDataRepository().getCurrentSession().defaultSelection.value
                }
                // Kinds 1 and 2 share this branch and behave identically.
                this.digitsState.value = true
            }
            3 -> {
                // All three conditions must hold; otherwise invoke changes no state.
                if (this.matchViewModel.isActive() && !this.matchViewModel.isLocked() &&
                    !this.authViewModel.getAppDataRepository().getCurrentSession().getFlags().enabled
                ) {
                    // This is the only difference from the default branch: kind 3 sets isLoading
                    // false, while kind 4 would set it true.
                    this.isLoading.value = false
                    this.applyClubComposeneed.value = true
                    this.digitsState.value = true
                }
            }
            else -> {
                // Every kind other than 0 to 3, including negative values, lands here.
                if (this.matchViewModel.isActive() && !this.matchViewModel.isLocked() &&
                    !this.authViewModel.getAppDataRepository().getCurrentSession().getFlags().enabled
                ) {
                    this.isLoading.value = true
                    this.applyClubComposeneed.value = true
                    this.digitsState.value = true
                }
            }
        }
    }
}
