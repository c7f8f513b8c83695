/*
 * Handles one incoming watch message for the linking screen. It reads the command and value held
 * by viewModel and writes the outcome into the Compose states passed in. Command 40520 marks the
 * watch as ready and, while no link choice is settled, turns the value into a question for the
 * user. Command 40522 either reports an already linked watch or takes a nine-digit code from
 * viewModel.errorText and calls linkAction.connectMatch. Any other command only produces the two
 * log lines.
 */
package app.sharing

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.shortnames.*
import app.auth2.AuthViewModel
import app.auth2.WearViewModel
import app.prefs.AppPreferences
import java.util.regex.Pattern
import kotlin.jvm.internal.Ref
import nl.lanlano.whistle.R

/**
 * Reacts to the response code held in viewModel.receivedCommand. Each handled branch resets both
 * indices to 0 and clears the response text, so a later call does not act on the same response
 * again.
 */
suspend fun wearResponseHandler(
    viewModel: WearViewModel,
    sharedRef: Ref.ObjectRef<MutableState<Boolean>>,
    linkState: AppPreferences,
    responseStep: MutableIntState,
    messageState: MutableState<String>,
    context: Context,
    successState: MutableState<Boolean>,
    linkedState: MutableState<Boolean>,
    inputState: MutableState<String>,
    pendingState: MutableState<Boolean>,
    validState: MutableState<Boolean>,
    submitState: MutableState<Boolean>,
    linkAction: AuthViewModel,
    watchReadyState: MutableState<Boolean>,
    wizardWatchReady: MutableState<Boolean>,
    responseCodeState: MutableIntState,
    responseCodeRef: MutableState<String>,
) {
    Log.d("SharingLinkingScreen", "wearResponseCodeReceived - " + viewModel.receivedCommand.b())
    val sAdapter = viewModel.receivedCommand
    val tvAdapter = viewModel.receivedValue
    // awaitingLinkChoice is true only when wizardWatchReady is false, the session is not sharing a
    // match and the session has no matchCode. It is computed once, so the writes to sharedRef and
    // watchReadyState below do not change it during this call.
    val awaitingLinkChoice = !wizardWatchReady.value && !linkState.session.value.sharingMatch && linkState.session.value.matchCode == null
    // The watch reported that it is ready
    if (sAdapter.b() == 40520) {
        // When awaitingLinkChoice is true, the codes are left in place here because the next block
        // needs sAdapter.b() to still equal 40520. Clearing them here would skip that block.
        if (!awaitingLinkChoice) {
            sAdapter.l(0)
            tvAdapter.l(0)
            viewModel.setResponseText("")
        }
        sharedRef.element.value = true
        watchReadyState.value = true
    }
    Log.d("SharingLinkingScreen", "wearResponseCodeReceived - wizardWatchReady " + watchReadyState.value)
    if (awaitingLinkChoice && sAdapter.b() == 40520) {
        responseStep.l(1)
        val remoteLocale = tvAdapter.b()
        // Example: value 2 sets responseCodeState to 2, copies errorText into responseCodeRef,
        // sets messageState to the shared-match question, successState to false and linkedState to
        // true. Value 1 does the same with the linked-match question and successState true. A
        // value outside 0 to 2 leaves these states unchanged, but responseStep is still set to 1
        // and the codes are still cleared.
        when (remoteLocale) {
            0 -> {
                responseCodeState.l(0)
                responseCodeRef.value = ""
            }
            1 -> {
                responseCodeState.l(1)
                responseCodeRef.value = viewModel.errorText.value
                messageState.value = context.resources.getString(R.string.mobile_wear_communication_question_link_to_linked_match_on_watch)
                successState.value = true
                linkedState.value = true
            }
            2 -> {
                responseCodeState.l(2)
                responseCodeRef.value = viewModel.errorText.value
                messageState.value = context.resources.getString(R.string.mobile_wear_communication_question_link_to_shared_match_on_watch)
                successState.value = false
                linkedState.value = true
            }
        }
        sAdapter.l(0)
        tvAdapter.l(0)
        viewModel.setResponseText("")
        Log.d("SharingLinkingScreen", "Response received from watch: " + responseCodeState.b() + " " + responseCodeRef.value)
    }
    // Linking data sent from the watch
    if (sAdapter.b() == 40522 && !linkState.session.value.linkedToMatch && !linkState.session.value.sharingMatch) {
        when (tvAdapter.b()) {
            1 -> {
                responseStep.l(1)
                responseCodeState.l(1)
                responseCodeRef.value = viewModel.errorText.value
                messageState.value = context.resources.getString(R.string.mobile_wear_communication_question_watch_was_already_linked)
                successState.value = true
                linkedState.value = true
            }
            else -> {
                // inputState takes errorText before the check, so a rejected code still ends up in
                // inputState.
                inputState.value = viewModel.errorText.value
                // Only a nine-digit code is accepted
                if (Pattern.compile("^\\d{9}$").matcher(inputState.value.trim().toString()).matches()) {
                    // Example: " 123456789 " trims to nine digits and passes the check, while
                    // "12345678" or "12345678a" fails, after which only the clearing below runs.
                    pendingState.value = false
                    validState.value = true
                    submitState.value = true
                    val value = inputState.value.trim()
                    val password = linkState.password
                    // password!! throws NullPointerException when linkState.password is null. By
                    // then the three flags above are already set, and the codes are not cleared.
                    linkAction.connectMatch(viewModel, value, password!!)
                }
            }
        }
        sAdapter.l(0)
        tvAdapter.l(0)
        viewModel.setResponseText("")
    }
}
