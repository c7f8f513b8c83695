/*
 * Holds one of two behaviours fixed by the constructor that ran. Mode 1 handles a yes/no dialog
 * result: it saves a connect or watch confirmation and then either starts a match connection or
 * sends a message to the paired watch. Mode 2 fills a lazy list with one row per string, or with a
 * placeholder when the list is empty. Both constructors set all eleven fields, but with different
 * types and meanings, so the field names do not describe what they hold. invoke casts its argument
 * to Boolean in mode 1 and to LazyListScope otherwise.
 */
package app.ui.account

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.a
import androidx.compose.foundation.lazy.c
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.animation.trimmedLength
import app.auth.WearableClientProvider
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.common.MatchStorageUtils
import androidx.compose.foundation.lazy.LazyListState as CardsState
import app.prefs.AppPreferences
import app.sharing.LazyCardListItem
import app.sharing.OnboardingComposables
import h0.a_2 as ComposableLambda
import androidx.compose.runtime.snapshots.SnapshotStateList as ItemList
import nl.lanlano.whistle.R

/**
 * AccountScreenAction's modes 1 (the connect/watch dialogs' result with its message to the paired
 * watch) and 2 (the cards list), split off from AccountScreenAction.kt: nothing in the tree builds
 * them. Mode 0 stays there.
 */
class AccountScreenActionRest : (Any?) -> Any {
    /**
     * Set to 1 or 2 by the constructor; invoke treats any value other than 1 as mode 2.
     */
    val mode: Int
    val context: Any
    val isSubmitEnabled: MutableState<*>
    val confirmInput: MutableState<*>
    val errorMessage: MutableState<*>
    val passwordInput: MutableState<*>
    /**
     * AppPreferences in mode 1 and AuthViewModel in mode 2; the other ...Error fields likewise
     * change type with the mode.
     */
    val notEqualError: Any
    val firstError: Any
    val secondError: Any
    val thirdError: Any
    val fourthError: Any

    /**
     * In the mode 1 constructor, passwordInput is the dialog selector read by onDialogResult, and
     * thirdError is the dialog step.
     */
    constructor(
        passwordInput: MutableIntState,
        notEqualError: AppPreferences,
        firstError: AuthViewModel,
        isSubmitEnabled: MutableState<String>,
        confirmInput: MutableState<Boolean>,
        secondError: MatchViewModel,
        context: Context,
        thirdError: MutableIntState,
        errorMessage: MutableState<String>,
        fourthError: MutableLongState,
    ) {
        mode = 1
        this.passwordInput = passwordInput
        this.notEqualError = notEqualError
        this.firstError = firstError
        this.isSubmitEnabled = isSubmitEnabled
        this.confirmInput = confirmInput
        this.secondError = secondError
        this.context = context
        this.thirdError = thirdError
        this.errorMessage = errorMessage
        this.fourthError = fourthError
    }

    /**
     * In the mode 2 constructor, context is the list of row strings; all other values go unchanged
     * to each LazyCardListItem.
     */
    constructor(
        context: ItemList<String>,
        notEqualError: AuthViewModel,
        firstError: CardsState,
        secondError: (Int) -> Unit,
        thirdError: AppPreferences,
        isSubmitEnabled: MutableState<Boolean>,
        confirmInput: MutableState<Boolean>,
        fourthError: MatchViewModel,
        errorMessage: MutableState<String>,
        passwordInput: MutableState<String>,
    ) {
        mode = 2
        this.context = context
        this.notEqualError = notEqualError
        this.firstError = firstError
        this.secondError = secondError
        this.thirdError = thirdError
        this.isSubmitEnabled = isSubmitEnabled
        this.confirmInput = confirmInput
        this.fourthError = fourthError
        this.errorMessage = errorMessage
        this.passwordInput = passwordInput
    }

    /**
     * A wrongly typed argument fails the cast with ClassCastException; otherwise the result is
     * always Unit.
     */
    override fun invoke(p1: Any?): Any {
        when (mode) {
            1 -> onDialogResult(p1 as Boolean)
            else -> buildCardList(p1 as LazyListScope)
        }
        return Unit
    }

    private fun onDialogResult(result: Boolean): Unit {
        val cond: MutableIntState = passwordInput as MutableIntState
        val element: AppPreferences = notEqualError as AppPreferences
        val widget: AuthViewModel = firstError as AuthViewModel
        // Only a true result records and saves the confirmation. A false result still falls
        // through to the selector branch below, so selector 2 sends the watch message either way.
        if (result) {
            // Selector 1 marks the connect dialog and selector 2 the watch dialog; any other value
            // saves the session unchanged.
            when (cond.intValue) {
                1 -> element.session.connectDialogConfirmed = true
                2 -> element.session.watchDialogConfirmed = true
            }
            widget.saveUserPrefs(element.session)
        }
        when (cond.intValue) {
            1 -> {
                val dialogStep: MutableIntState = thirdError as MutableIntState
                // The connection starts only from dialog step 1 or 2; any other step leaves every
                // state as it is.
                if (dialogStep.intValue == 1 || dialogStep.intValue == 2) {
                    (isSubmitEnabled as MutableState<String>).value = (errorMessage as MutableState<String>).value
                    // The text was copied from errorMessage into isSubmitEnabled before
                    // errorMessage is cleared, so connectMatch receives that text; clearing first
                    // would pass an empty string.
                    dialogStep.intValue = 0
                    (errorMessage as MutableState<String>).value = ""
                    (confirmInput as MutableState<Boolean>).value = true
                    // element.password must be non-null, or !! throws before connectMatch runs.
                    widget.connectMatch(
                        secondError as MatchViewModel,
                        (isSubmitEnabled as MutableState<String>).value,
                        element.password!!,
                    )
                }
            }
            // This stores the current time in milliseconds and sends the serialized payload on the
            // /whistle-wear-messages path to the paired watch's node. The node id must be
            // non-null.
            2 -> {
                (fourthError as MutableLongState).longValue = System.currentTimeMillis()
                WearableClientProvider.getMessageClient(context as Context).g(
                    widget.getAppDataRepository().getPairedWatch().getNodeId()!!,
                    "/whistle-wear-messages",
                    MatchStorageUtils.serializeIdsAndName(40521, 0, ""),
                )
            }
        }
    }

    /**
     * An empty list gets only the onboarding placeholder item; otherwise there is one entry per
     * string.
     */
    private fun buildCardList(result: LazyListScope): Unit {
        val lazyListScope2: LazyListScope = result
        val cardList = context as ItemList<String>
        if (cardList.isEmpty()){
            lazyListScope2.a(OnboardingComposables.emptyListItem)
        }else {
            // Each row's key is the string itself, and the lambda after it returns null for every
            // index.
            val itemKey: (String) -> Any = { it }
            val composableLambda1 = cardList.size
            // The row lambda receives the list and the nine other fields in the same order as the
            // mode 2 constructor.
            lazyListScope2.c(
                composableLambda1,
                { index: Int -> itemKey(cardList[index]) },
                { _: Int -> null },
                ComposableLambda(-1091073711, LazyCardListItem(
                    cardList,
                    notEqualError as AuthViewModel,
                    firstError as CardsState,
                    secondError as (Int) -> Unit,
                    thirdError as AppPreferences,
                    isSubmitEnabled as MutableState<Boolean>,
                    confirmInput as MutableState<Boolean>,
                    fourthError as MatchViewModel,
                    errorMessage as MutableState<String>,
                    passwordInput as MutableState<String>), true)
            )
        }
    }
}
