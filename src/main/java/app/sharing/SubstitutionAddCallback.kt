/*
 * Records a substitution on matchHolder.matchState and reports the outcome through three Compose
 * states. When the match is started and injury time is not active, it builds a Substitution
 * stamped with the period index and two times, appends it to timeAdjustables, notifies the
 * listener and sets a success message. It may also push the match to the shared copy. Otherwise it
 * sets a failure message and leaves the match as it was. finishedState is set to true last, in
 * both cases.
 */
package app.sharing

import android.content.Context
import android.util.Log

import androidx.compose.runtime.MutableState

import app.card.Substitution
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

import kotlin.jvm.functions.Function3

import nl.lanlano.whistle.R

class SubstitutionAddCallback(
    val controller: AuthViewModel,
    val matchHolder: MatchViewModel,
    val context: Context,
    val snackbarState: MutableState<String>,
    val successState: MutableState<Boolean>,
    val finishedState: MutableState<Boolean>
) :
    Function3<Boolean, String, String, Unit> {
    /**
     * playerOut goes into nameOne and playerIn into nameTwo. isHome sets flagOne and its negation
     * sets flagTwo.
     */
    override fun invoke(
        isHome: Boolean,
        playerOut: String,
        playerIn: String
    ) {
        val isAway = !isHome
        val match = matchHolder.matchState
        Log.d(match.logTag, "addSubstitution()")
        if (match.isStarted && !match.injuryActive) {
            // Uses the same arithmetic as scoring: the current period's effective time minus
            // remainingTime.
            val currentTime: Long = match.periods[match.currentPeriod - 1]
                .getEffectiveTime() - match.remainingTime
            // Played time of all periods before the current one
            val totalPausedTime = if (match.currentPeriod > 1) {
                // Adds baseTime + offsetMillis - deadline for each earlier period. For example,
                // currentPeriod 2 counts only period index 0.
                match.periods.foldIndexed(0L) { index, acc, period ->
                    val totalTimeX = period.baseTime + period.offsetMillis
                    if (index < match.currentPeriod - 1) {
                        totalTimeX - period.deadline + acc
                    } else {
                        acc
                    }
                }
            } else {
                0L
            }
            val currentHalf: Int = match.currentPeriod - 1
            val substitution = Substitution()
            substitution.flagOne = isHome
            substitution.flagTwo = isAway
            substitution.nameOne = playerOut
            substitution.nameTwo = playerIn
            // count holds the zero-based index of the current period.
            substitution.count = currentHalf
            substitution.timeOne = currentTime
            // timeOne is the time within the period, and timeTwo is that time plus the earlier
            // periods' total.
            substitution.timeTwo = totalPausedTime + currentTime
            // timeAdjustables must be non-null, or this throws before the listener, snackbar,
            // success and finished states are updated.
            match.timeAdjustables!!.add(substitution)
            match.listener?.onSubstitutionAdded()
            snackbarState.value = context.getString(R.string.mobile_match_substitutedetails_add_success)
            successState.value = true
            // The share goes out only while the match is shared under a match code and the user is signed in.
            // Otherwise the substitution stays local.
            if (controller.appDataRepository.sharingLinkingMatch.sharingMatch) {
                if (controller.appDataRepository.sharingLinkingMatch.matchCode != null) {
                    if (controller.appDataRepository.isLoggedIn) {
                        val idToken = controller.appDataRepository.sharingLinkingMatch.matchCode!!
                        controller.updateMatch(matchHolder, idToken, matchHolder.matchState.toString(), if (isHome) "SUBST_HOME" else "SUBST_AWAY")
                    }
                }
            }
        } else {
            // On failure nothing is added to the match and nothing is sent to the shared copy.
            snackbarState.value = context.getString(R.string.mobile_match_substitutedetails_add_failure)
            successState.value = false
        }
        // Set after the message and success flag in both branches, so a reader of finishedState
        // finds both already set.
        finishedState.value = true
    }
}
