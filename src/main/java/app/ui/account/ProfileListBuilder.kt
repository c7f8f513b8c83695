package app.ui.account

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import capture.PhotoCaptureLauncher
import app.card.VibrationPatterns
import navigation.ScreenNavigator
import nl.lanlano.whistle.R
import nl.lanlano.whistle.data.responses.User
import nl.lanlano.whistle.helper.generic.ProfilePictureFileProvider
import sharing.ShareSession
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

/** One-argument callback shared by several screens; [stage] selects what it does. */
@Suppress("UNCHECKED_CAST")
class ProfileListBuilder : (Any?) -> Unit {
    /**
     * The meaning of each slot depends on stage. The dedicated constructors fix stages 2, 6, 7 and
     * 0, and the last constructor accepts any stage.
     */
    val stage: Int

    val stateA: Any?

    val stateB: Any?

    val payload: Any?

    val extra: Any?

    val callback: Any?

    constructor(
        stage: Int, stateA: MutableState<*>, stateB: MutableState<*>,
        callback: MutableState<*>,
        payload: Any?,
        extra: Any?,
    ) {
        this.stage = stage
        this.payload = payload
        this.stateA = stateA
        this.stateB = stateB
        this.extra = extra
        this.callback = callback
    }

    constructor(
        navigator: ScreenNavigator,
        authViewModel: AuthViewModel,
        user: User,
        matchViewModel: MatchViewModel,
        state: MutableState<*>,
    ) {
        stage = 2
        payload = navigator
        stateB = authViewModel
        extra = user
        callback = matchViewModel
        stateA = state
    }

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

            // Capture starts only when arg and stateA are both true. The new Uri is stored in
            // callback before the launcher is started.
            1 -> if (arg as Boolean && (stateA as MutableState<Boolean>).value) {
                (stateB as MutableState<Boolean>).value = true
                val fileUri: Uri = ProfilePictureFileProvider.getImageUri(payload as Context)
                (callback as MutableState<Uri>).value = fileUri
                (extra as PhotoCaptureLauncher).launch(fileUri)
            }

            2 -> {
                val scope = arg as LazyListScope
                val navigator = payload as ScreenNavigator
                val user = extra as User
                val authViewModel = stateB as AuthViewModel
                val matchViewModel = callback as MatchViewModel
                val state = stateA as MutableState<Boolean>
                // The account screen's rows, as AccountScreen lists them
                scope.profileItems(navigator, authViewModel, user, matchViewModel, state)
            }

            3 -> {
                // The cast only checks the argument type; its value is unused. An empty string in
                // callback is passed on as "none".
                arg as Boolean
                val boolean1 = stateA as MutableState<Boolean>
                boolean1.value = false
                (stateB as MutableState<Boolean>).value = true
                (extra as MutableState<Boolean>).value = false
                (payload as (String) -> Unit).invoke((callback as MutableState<String>).value.ifEmpty { "none" })
            }

            4 -> {
                val input = arg as String
                val isValid = callback as MutableState<Boolean>
                // Input over 20 characters is dropped, so neither password nor validity changes.
                // Validity needs both the pattern and equality with extra's value.
                if (input.length <= 20) {
                    (stateA as MutableState<String>).value =
                        (payload as Context).getString(R.string.mobile_account_security_password_change_password_error)
                    val matchesPattern = VibrationPatterns.passwordPattern.matches(input)
                    val password = stateB as MutableState<String>
                    isValid.value = matchesPattern && input == (extra as MutableState<String>).value
                    password.value = input
                }
                // Blank input still updates the password but is never valid.
                if (input.trim().length == 0) {
                    isValid.value = false
                }
            }

            5 -> {
                val input = arg as String
                val nameError = stateA as MutableState<Boolean>
                // Applied only when the trimmed name is at most 30 characters. The untrimmed input
                // is what gets stored.
                if (input.trim().length <= 30) {
                    nameError.value = false
                    val nameValid = stateB as MutableState<Boolean>
                    nameValid.value = true
                    for (match in (payload as MatchViewModel).matches) {
                        // The match whose name equals extra exactly is skipped. Others are
                        // compared case-insensitively against the trimmed input, so an existing
                        // "Final" clashes with " final ". A null match name throws.
                        if (match.name!! != extra as String) {
                            if (match.name!!.lowercase() == input.trim().lowercase()) {
                                nameError.value = true
                                nameValid.value = false
                            }
                        }
                    }
                    (callback as MutableState<String>).value = input
                }
                // Blank input is always flagged as an error.
                if (input.trim().length == 0) {
                    nameError.value = true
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
