/*
 * Wraps several unrelated one-argument actions in one callable. invoke switches on stage and casts
 * the untyped slots and its argument to whatever that branch needs. Stages 0 and 2 build lazy-list
 * rows, stage 1 starts an activity-result request with a new image Uri, and stages 3 to 5 update
 * form states. Constructors only store references, so a slot of the wrong type goes unnoticed
 * until invoke runs and throws ClassCastException.
 */
package app.ui.account

import android.content.Context
import android.net.Uri
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.activity.result.ActivityResultLauncher
import app.card.VibrationPatterns
import app.navigation.ScreenNavigator
import nl.lanlano.whistle.R
import nl.lanlano.whistle.data.responses.User
import nl.lanlano.whistle.helper.generic.ProfilePictureFileProvider
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel

/** One-argument callback shared by several screens; [stage] selects what it does. */
@Suppress("UNCHECKED_CAST")
class ProfileListBuilder : (Any?) -> Unit {
    /**
     * The meaning of each slot depends on stage. The dedicated constructors fix stages 2 and 0 (those
     * of stages 6 and 7 are in ProfileListBuilderRest.kt), and the last constructor accepts any stage.
     */
    val stage: Int

    /**
     * The five slots have no fixed meaning; for example callback is a MutableIntState in stage 0,
     * a MatchViewModel in stage 2 and a MutableState<String> in stages 3 and 5.
     */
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
        // Only checks that stateA, stateB and callback are states, which fits stages 1, 3, 4 and
        // 5, where invoke reads all three as MutableState.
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
        // Arguments land crosswise to their names: authViewModel goes to stateB, matchViewModel to
        // callback and state to stateA. Stage 2 reads them back from these same slots, so both
        // sides must change together.
        stage = 2
        payload = navigator
        stateB = authViewModel
        extra = user
        callback = matchViewModel
        stateA = state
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

    /**
     * Same slots in a different argument order, with stage last and no type checks.
     */
    constructor(payload: Any?, extra: Any?, stateA: Any?, stateB: Any?, callback: Any?, stage: Int) {
        this.stage = stage
        this.payload = payload
        this.extra = extra
        this.stateA = stateA
        this.stateB = stateB
        this.callback = callback
    }

    /**
     * arg is a LazyListScope in stages 0 and 2, a Boolean in 1 and 3, and a String in 4 and 5.
     */
    override fun invoke(arg: Any?) {
        when (stage) {

            0 -> {
                val scope = arg as LazyListScope
                // The status row always comes first. An empty list then gets a not-found row and
                // items(0) adds nothing, so it shows exactly two rows.
                scope.item(content = DeviceStatusItem)
                val entries = payload as List<Any?>
                if (entries.isEmpty()) {
                    scope.item(content = DeviceNotFoundItem)
                }
                val secondIndex = callback as MutableIntState
                val secondState = stateB as MutableState<*>
                val firstState = stateA as MutableState<*>
                val firstIndex = extra as MutableIntState
                // The account's devices, one row each (AccountListItems kind 0, as on the devices route)
                scope.items(entries.size, itemContent = AccountListItems(entries, firstState, firstIndex, secondIndex, secondState)
                    as @Composable LazyItemScope.(Int) -> Unit)
            }

            // Unless both arg and stateA are true, no state changes and nothing is launched.
            1 -> if (arg as Boolean && (stateA as MutableState<Boolean>).value) {
                (stateB as MutableState<Boolean>).value = true
                // The Uri is stored in callback before launch, so that state already holds the Uri
                // the launcher was given.
                val fileUri: Uri = ProfilePictureFileProvider.getImageUri(payload as Context)
                (callback as MutableState<Uri>).value = fileUri
                (extra as ActivityResultLauncher<Uri>).launch(fileUri)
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
                arg as Boolean
                val boolean1 = stateA as MutableState<Boolean>
                // An empty string in callback is passed on as "none": "" gives "none", while
                // "Home" stays "Home".
                boolean1.value = false
                (stateB as MutableState<Boolean>).value = true
                (extra as MutableState<Boolean>).value = false
                (payload as (String) -> Unit).invoke((callback as MutableState<String>).value.ifEmpty { "none" })
            }

            4 -> {
                val input = arg as String
                val isValid = callback as MutableState<Boolean>
                // Inputs over 20 characters are dropped, and neither the password nor isValid
                // changes; a 21-letter paste keeps the previous value. isValid needs both the
                // pattern match and equality with the text in extra.
                if (input.length <= 20) {
                    (stateA as MutableState<String>).value =
                        (payload as Context).getString(R.string.mobile_account_security_password_change_password_error)
                    val matchesPattern = VibrationPatterns.passwordPattern.matches(input)
                    val password = stateB as MutableState<String>
                    isValid.value = matchesPattern && input == (extra as MutableState<String>).value
                    password.value = input
                }
                // Also runs for dropped inputs, so whitespace-only text of any length, such as
                // three spaces, forces isValid false.
                if (input.trim().length == 0) {
                    isValid.value = false
                }
            }

            5 -> {
                val input = arg as String
                val nameError = stateA as MutableState<Boolean>
                // A trimmed length up to 30 clears both flags. Then any template whose name is not
                // exactly extra but equals the trimmed input, ignoring case, flags a duplicate.
                // With extra "Cup" and templates "Cup" and "League", " league " is flagged, but
                // "cup" is not because the "Cup" template is skipped. A null templateName throws.
                // callback keeps the input untrimmed.
                if (input.trim().length <= 30) {
                    nameError.value = false
                    val nameValid = stateB as MutableState<Boolean>
                    nameValid.value = true
                    for (match in (payload as MatchViewModel).templates) {
                        if (match.templateName!! != extra as String) {
                            if (match.templateName!!.lowercase() == input.trim().lowercase()) {
                                nameError.value = true
                                nameValid.value = false
                            }
                        }
                    }
                    (callback as MutableState<String>).value = input
                }
                // Blank input raises nameError but leaves nameValid at the true set above, so "  "
                // ends with both true.
                if (input.trim().length == 0) {
                    nameError.value = true
                }
            }

            // Stages 6, 7 and those past 7 are in ProfileListBuilderRest.kt.
            else -> {}
        }
    }

}
