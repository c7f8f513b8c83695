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
 * ProfileListBuilder's stages 0 (an entry list), 6 and 7 (the share wizard's steps and invite) and
 * the others past 7 (a template's periods), split off from ProfileListBuilder.kt: they still lack EntryListHeader,
 * EmptyEntryListMessage, EntryListRow, ShareSession, AuthViewModel.saveShareOptions and
 * sendShareInvite, PeriodEditorItem and periodItemKey, while stages 1 to 5 (5 is the template name
 * field the app reaches) stay there.
 */
@Suppress("UNCHECKED_CAST")
class ProfileListBuilderRest : (Any?) -> Unit {
    /**
     * The meaning of each slot depends on stage. The dedicated constructors fix stages 6, 7 and 0,
     * and the last constructor accepts any stage.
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
        stage = 7
        stateA = state
        payload = authViewModel
        extra = matchViewModel
        callback = session
        stateB = valueState
    }

    constructor(
        entries: List<Any?>,
        stateA: MutableState<*>,
        extra: MutableIntState,
        callback: MutableIntState,
        stateB: MutableState<*>,
    ) {
        stage = 0
        payload = entries
        this.stateA = stateA
        this.extra = extra
        this.callback = callback
        this.stateB = stateB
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

            // The header always comes first. With no entries the empty message follows, and items
            // adds no rows.
            0 -> {
                val scope = arg as LazyListScope
                scope.item { EntryListHeader() }
                val entries = payload as List<Any?>
                if (entries.isEmpty()) {
                    scope.item { EmptyEntryListMessage() }
                }
                val secondIndex = callback as MutableIntState
                val secondState = stateB as MutableState<*>
                val firstState = stateA as MutableState<*>
                val firstIndex = extra as MutableIntState
                scope.items(entries) { entry ->
                    EntryListRow(entries, entry, firstState, firstIndex, secondIndex, secondState)
                }
            }

            6 -> {
                val accepted = arg as Boolean
                val session = payload as ShareSession
                val step = extra as MutableIntState
                val authViewModel = stateB as AuthViewModel
                // Acceptance records the flag for the current step and then saves the options. A
                // step other than 1 or 2 saves them unchanged.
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
                // On step 2 the match is shared whether or not it was accepted. A null shareCode
                // throws.
                if (step.intValue == 2) {
                    (stateA as MutableState<Boolean>).value = true
                    val shareCode = session.shareCode!!
                    val matchViewModel = callback as MatchViewModel
                    authViewModel.shareMatch(matchViewModel, shareCode, matchViewModel.matchId.toString())
                }
            }

            7 -> {
                val input = arg as String
                (stateA as MutableState<Boolean>).value = true
                val value = (stateB as MutableState<String>).value
                // A null account id throws before the invite is sent.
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
                // Periods are keyed by periodItemKey, so keys must be unique within the list;
                // Compose rejects duplicate keys.
                scope.items(periods, key = { period -> periodItemKey(period) }) { period ->
                    PeriodEditorItem(periods, period, selectedIndex, stateA, stateB, matchViewModel)
                }
            }
        }
    }
}
