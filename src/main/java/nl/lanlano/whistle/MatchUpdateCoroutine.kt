/*
 * Applies a match message to local state when the message is for the currently shared match. RESET
 * clears the running match and the sharing link, UNLINK clears only the link, and any other action
 * adopts the message's match as the live match. Each case then saves the match under
 * "match_current" and clears the pending match action. invoke builds a fresh copy through create
 * and runs invokeSuspend once. Results reach the UI through the passed MutableState holders:
 * message text, dialog visibility and reset flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package nl.lanlano.whistle

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Match2
import app.common.MatchStorageUtils
import app.interaction.MatchMessage
import app.whistle.model.SharingLinkingMatch
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope

internal class MatchUpdateCoroutine(
    private val matchViewModel: AuthViewModel,
    private val matchFragment: MatchViewModel,
    private val appContext: Context,
    private val resetFlag: MutableState<Boolean>,
    private val matchMessageState: MutableState<MatchMessage?>,
    private val messageState: MutableState<String>,
    private val dialogState: MutableState<Boolean>,
    continuation: Continuation<Any?>?
) :
    SuspendLambda(2, continuation),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {

    /**
     * Copies every captured state into a new instance bound to completion, so each run has its own
     * continuation; value is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return MatchUpdateCoroutine(
            matchViewModel,
            matchFragment,
            appContext,
            resetFlag,
            matchMessageState,
            messageState,
            dialogState,
            completion as Continuation<Any?>
        )
    }

    /**
     * The body never suspends, so running invokeSuspend directly finishes all the work before Unit
     * is returned.
     */
    override fun invoke(scope: CoroutineScope, continuation: Continuation<Unit>): Any? {
        val coroutine = create(scope, continuation) as MatchUpdateCoroutine
        coroutine.invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Rethrows a failure passed in before any state is touched.
        result.getOrThrow()
        if (matchMessageState.value != null) {
            val message = matchMessageState.value!!
            // A null message, or one whose matchId differs from the stored sharing match code,
            // leaves everything unchanged.
            if (message.matchId == matchViewModel.appDataRepository.sharingLinkingMatch.matchCode) {
                val receivedMessage = matchMessageState.value!!
                Log.d("WhistleMobileApp", "Received new FCM Match ${receivedMessage.match}")
                val m = matchMessageState.value
                // matchAction is cleared here and again after saving, so it is empty on both sides
                // of the branch.
                matchViewModel.appDataRepository.appData.matchAction.value = null
                m!!
                val action: String = m.action
                if (action == "RESET") {
                    Log.d("WhistleMobileApp", "Resetting match")
                    matchFragment.matchState.reset()
                    // The sharing link is replaced with an empty one (null code, both flags false)
                    // and then relinked from the repository.
                    matchViewModel.appDataRepository.setSharingLinkingMatch(SharingLinkingMatch(null, false, false))
                    matchViewModel.linkSharedMatch(matchViewModel.appDataRepository.getSharingLinkingMatch())
                    messageState.value =
                        appContext.getString(R.string.wear_match_message_match_reset_by_referee)
                    dialogState.value = true
                    resetFlag.value = true
                } else if (action == "UNLINK") {
                    Log.d("WhistleMobileApp", "Unlinking")
                    matchViewModel.appDataRepository.setSharingLinkingMatch(SharingLinkingMatch(null, false, false))
                    matchViewModel.linkSharedMatch(matchViewModel.appDataRepository.getSharingLinkingMatch())
                    messageState.value =
                        appContext.getString(R.string.wear_match_message_match_unlink_by_referee)
                    dialogState.value = true
                    resetFlag.value = true
                } else {
                    Log.d("MobileApp", "Other match action $m ")
                    val matchTemp: Match2 = m.match
                    // Marks the match as synced on the client side rather than the host, with its
                    // offset taken from the last update time.
                    matchTemp.ntpHostSynced = false
                    matchTemp.ntpClientSynced = true
                    matchTemp.setNtpOffset(matchFragment.lastUpdateTime)
                    matchTemp.penaltyShootout =
                        matchViewModel.appDataRepository.appData.settings.usePenaltyCornerCountdownTimer
                    matchTemp.recalcPending = true
                    // The replaced match keeps the same listener as the match it replaces.
                    matchTemp.listener = matchFragment.matchListener

                    //Set Match to current shared match
                    matchFragment.matchState = matchTemp
                }
                // Saves whichever match is current after the branch.
                MatchStorageUtils.saveMatch(appContext, matchFragment.matchState, "match_current")
                matchViewModel.appDataRepository.appData.matchAction.value = null
            }
        }
        return Unit
    }
}
