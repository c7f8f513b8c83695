/*
 * Adapts untyped arguments from compiled callers to the typed sheet content. It casts each state
 * and callback to the type content expects, then composes content in the caller's composer through
 * composeIn.
 */
package app.match.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.card.MatchDetails

/**
 * TeamsBottomSheet's content as compiled sheet content calls it from Kotlin: with its caller's
 * composer and changed flags, the callbacks as plain function objects.
 */
object TeamsBottomSheetCalls {
    /**
     * The state casts are unchecked, because generics are erased. A callback of the wrong arity
     * fails with ClassCastException at its cast.
     */
    @Suppress("UNCHECKED_CAST")
    fun content(
        authViewModel: AuthViewModel,
        selectedHomeClub: MutableState<*>,
        selectedAwayClub: MutableState<*>,
        teamHome: String,
        teamAway: String,
        onConfirm: Any,
        onCancel: Any,
        onAccountClubSearchScreenNavigated: Any,
        onAccountProfileScreenNavigated: Any,
        onAccountClubScreenNavigated: Any,
        composer: Composer,
        changed: Int
    ) = composeIn(composer) {
        // The changed argument is not passed on; composeIn supplies its own flags.
        app.match.ui.content(
            authViewModel,
            selectedHomeClub as MutableState<MatchDetails?>,
            selectedAwayClub as MutableState<MatchDetails?>,
            teamHome,
            teamAway,
            onConfirm as (String, String) -> Unit,
            onCancel as () -> Unit,
            onAccountClubSearchScreenNavigated as (String, Boolean) -> Unit,
            onAccountProfileScreenNavigated as () -> Unit,
            onAccountClubScreenNavigated as () -> Unit
        )
    }
}
