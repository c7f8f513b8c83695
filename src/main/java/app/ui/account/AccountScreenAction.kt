package app.ui.account

import android.content.Context
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.a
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

// One class for three callbacks; the constructor used decides which one invoke() runs.
class AccountScreenAction : (Any?) -> Any {
    /**
     * Which callback invoke() runs: 0 for confirm-password input, 1 for a dialog result, 2 for
     * building the card list. The fields are typed Any because each constructor stores different
     * types in them, so their names only fit mode 0.
     */
    val mode: Int
    val context: Any
    val isSubmitEnabled: MutableState<*>
    val confirmInput: MutableState<*>
    val errorMessage: MutableState<*>
    val passwordInput: MutableState<*>
    val notEqualError: Any
    val firstError: Any
    val secondError: Any
    val thirdError: Any
    val fourthError: Any

    constructor(
        context: Context,
        isSubmitEnabled: MutableState<Boolean>,
        confirmInput: MutableState<String>,
        errorMessage: MutableState<String>,
        passwordInput: MutableState<String>,
        notEqualError: MutableState<Boolean>,
        firstError: MutableState<Boolean>,
        secondError: MutableState<Boolean>,
        thirdError: MutableState<Boolean>,
        fourthError: MutableState<Boolean>,
    ) {
        mode = 0
        this.context = context
        this.isSubmitEnabled = isSubmitEnabled
        this.confirmInput = confirmInput
        this.errorMessage = errorMessage
        this.passwordInput = passwordInput
        this.notEqualError = notEqualError
        this.firstError = firstError
        this.secondError = secondError
        this.thirdError = thirdError
        this.fourthError = fourthError
    }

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
     * p1 must be the type the mode expects (String, Boolean or LazyListScope), or the cast throws
     * ClassCastException. Any mode other than 0 or 1 builds the card list.
     */
    override fun invoke(p1: Any?): Any {
        when (mode) {
            0 -> onConfirmPasswordChanged(p1 as String)
            1 -> onDialogResult(p1 as Boolean)
            else -> buildCardList(p1 as LazyListScope)
        }
        return Unit
    }

    /**
     * passwordInput holds the open dialog: 1 for connect, 2 for watch. Only saving the
     * confirmation depends on result; the action after it runs either way.
     */
    private fun onDialogResult(result: Boolean): Unit {
        val cond: MutableIntState = passwordInput as MutableIntState
        val element: AppPreferences = notEqualError as AppPreferences
        val widget: AuthViewModel = firstError as AuthViewModel
        if (result) {
            when (cond.intValue) {
                1 -> element.session.connectDialogConfirmed = true
                2 -> element.session.watchDialogConfirmed = true
            }
            widget.saveUserPrefs(element.session)
        }
        when (cond.intValue) {
            1 -> {
                val dialogStep: MutableIntState = thirdError as MutableIntState
                if (dialogStep.intValue == 1 || dialogStep.intValue == 2) {
                    (isSubmitEnabled as MutableState<String>).value = (errorMessage as MutableState<String>).value
                    dialogStep.intValue = 0
                    (errorMessage as MutableState<String>).value = ""
                    (confirmInput as MutableState<Boolean>).value = true
                    // element.password!! throws if no password is stored.
                    widget.connectMatch(
                        secondError as MatchViewModel,
                        (isSubmitEnabled as MutableState<String>).value,
                        element.password!!,
                    )
                }
            }
            2 -> {
                (fourthError as MutableLongState).longValue = System.currentTimeMillis()
                // getNodeId()!! throws when the paired watch has no node id.
                WearableClientProvider.getMessageClient(context as Context).g(
                    widget.getAppDataRepository().getPairedWatch().getNodeId()!!,
                    "/whistle-wear-messages",
                    MatchStorageUtils.serializeIdsAndName(40521, 0, ""),
                )
            }
        }
    }

    /**
     * Input longer than 20 characters is not stored, but the blank check below still applies to
     * it.
     */
    private fun onConfirmPasswordChanged(result: String): Unit {
        val paddingValues1 = result.length
        val coroutineScope = isSubmitEnabled as MutableState<Boolean>
        if (paddingValues1 <= 20) {
            val scrollState = confirmInput as MutableState<String>
            scrollState.value = result
            (errorMessage as MutableState<String>).value = (context as Context).getString(R.string.mobile_signup_password_error_not_equal)
            (notEqualError as MutableState<Boolean>).value = (passwordInput as MutableState<String>).value != scrollState.value
            // Submit is enabled only when all five error flags are false.
            coroutineScope.value = !(firstError as MutableState<Boolean>).value && !(notEqualError as MutableState<Boolean>).value &&
                !(secondError as MutableState<Boolean>).value && !(thirdError as MutableState<Boolean>).value && !(fourthError as MutableState<Boolean>).value
        }
        // If AnimationUtils.trimmedLength returns 0, submit is disabled even when both fields
        // match, e.g. two empty fields.
        val capturedColorId = trimmedLength(result)
        if (capturedColorId == 0) coroutineScope.value = false
    }

    private fun buildCardList(result: LazyListScope): Unit {
        val lazyListScope2: LazyListScope = result
        val cardList = context as ItemList<String>
        // An empty list shows one placeholder item instead of zero rows.
        if (cardList.isEmpty()){
            lazyListScope2.a(OnboardingComposables.emptyListItem)
        }else {
            // Each string is its own key. Compose lazy lists reject duplicate keys, so the strings
            // must be distinct.
            val itemKey: (String) -> Any = { it }
            val composableLambda1 = cardList.size
            lazyListScope2.items(
                composableLambda1,
                { index -> itemKey(cardList[index]) },
                { _ -> null },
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
