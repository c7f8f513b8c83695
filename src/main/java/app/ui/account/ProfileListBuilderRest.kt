/*
 * Turns one argument into an action chosen by stage. Stage 6 takes a Boolean answer for the share
 * wizard's current step. Stage 7 takes typed text and sends a share invite. Any other stage
 * receives a LazyListScope and lays out one item per period. Each constructor puts objects into
 * the five Any? slots in its own order, and the matching branch of invoke casts them back, so a
 * constructor used with the wrong stage fails with ClassCastException only at invoke.
 */
package app.ui.account

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import nl.lanlano.whistle.R
import sharing.ShareSession
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

/**
 * ProfileListBuilder's stages 6 and 7 (the share wizard's steps and invite) and the others past 7
 * (a template's periods), split off from ProfileListBuilder.kt: nothing builds them, and they still
 * lack ShareSession, AuthViewModel.saveShareOptions and sendShareInvite, PeriodEditorItem and
 * periodItemKey, while stages 0 to 5 (0 is the devices list PullToRefreshContent builds, 5 the
 * template name field the app reaches) stay there.
 */
@Suppress("UNCHECKED_CAST")
class ProfileListBuilderRest : (Any?) -> Unit {
    /**
     * The meaning of each slot depends on stage. The dedicated constructors fix stages 6 and 7, and
     * the last constructor accepts any stage.
     */
    val stage: Int

    val stateA: Any?

    val stateB: Any?

    val payload: Any?

    val extra: Any?

    val callback: Any?

    constructor(
        step: MutableIntState,
        session: ShareSession,
        authViewModel: AuthViewModel,
        state: MutableState<*>,
        matchViewModel: MatchViewModel,
    ) {
        // Stage 6 layout: extra is the step counter, payload the session, stateB the
        // AuthViewModel, stateA the flag raised at step 2, and callback the MatchViewModel.
        stage = 6
        extra = step
        payload = session
        stateB = authViewModel
        stateA = state
        callback = matchViewModel
    }

    constructor(
        state: MutableState<*>,
        authViewModel: AuthViewModel,
        matchViewModel: MatchViewModel,
        session: ShareSession,
        valueState: MutableState<*>,
    ) {
        // Stage 7 layout: payload is the AuthViewModel, extra the MatchViewModel, callback the
        // session, stateA the busy flag, and stateB the state whose text goes into the invite.
        stage = 7
        stateA = state
        payload = authViewModel
        extra = matchViewModel
        callback = session
        stateB = valueState
    }

    constructor(payload: Any?, extra: Any?, stateA: Any?, stateB: Any?, callback: Any?, stage: Int) {
        this.stage = stage
        this.payload = payload
        this.extra = extra
        this.stateA = stateA
        this.stateB = stateB
        this.callback = callback
    }

    override fun invoke(arg: Any?) {
        when (stage) {

            6 -> {
                val accepted = arg as Boolean
                val session = payload as ShareSession
                val step = extra as MutableIntState
                val authViewModel = stateB as AuthViewModel
                // Only an accepted answer touches the options: step 1 or 2 sets its own flag, and
                // any other step saves them unchanged.
                if (accepted) {
                    when (step.intValue) {
                        1 -> {
                            session.options.firstStepAccepted = true
                        }

                        2 -> {
                            session.options.secondStepAccepted = true
                        }
                    }
                    authViewModel.saveShareOptions(session.options)
                }
                // This runs even when the answer was rejected: at step 2 with false, no option
                // flag is set, yet stateA becomes true and shareMatch is still called.
                if (step.intValue == 2) {
                    (stateA as MutableState<Boolean>).value = true
                    // The session must hold a share code by now; if it is null, the !! throws
                    // after stateA has already been set.
                    val shareCode = session.shareCode!!
                    val matchViewModel = callback as MatchViewModel
                    authViewModel.shareMatch(matchViewModel, shareCode, matchViewModel.matchId.toString())
                }
            }

            7 -> {
                val input = arg as String
                (stateA as MutableState<Boolean>).value = true
                val value = (stateB as MutableState<String>).value
                // The account must have an id; this !! runs after stateA is set true and before
                // sendShareInvite.
                val accountId: String = (callback as ShareSession).account().id!!
                (payload as AuthViewModel).sendShareInvite(
                    extra as MatchViewModel,
                    value,
                    accountId,
                    1,
                    input,
                )
            }

            else -> {
                val scope = arg as LazyListScope
                val periods = payload as List<Any?>
                val matchViewModel = callback as MatchViewModel
                val selectedIndex = extra as MutableIntState
                // Keys come from periodItemKey and must be distinct within the list, as
                // LazyListScope.items requires.
                scope.items(periods, key = { period -> periodItemKey(period) }) { period ->
                    PeriodEditorItem(periods, period, selectedIndex, stateA, stateB, matchViewModel)
                }
            }
        }
    }
}
