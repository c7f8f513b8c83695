// SuspendLambda is internal to the Kotlin standard library.
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.account

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.data.preferences.AppDataAccessor
import app.match.ui.ClubUtils
import app.prefs.AppPreferences
import app.whistle.model.WhistleApiResults
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.jvm.functions.Function2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.lanlano.whistle.R
import nl.lanlano.whistle.data.responses.Passkey
import nl.lanlano.whistle.data.responses.StatusResponse

/**
 * Runs as a coroutine body that reacts to the status in viewModel.uiState. It drives two phases of
 * a password reset: the email lookup, gated by isRequestPending, and the password update, gated by
 * isPasswordUpdating. It writes its outcome into the dialog, message and progress states that the
 * screen reads.
 */
internal class PasskeyExplainerEffect(
    private val   viewModel: AppPreferences,
    private val   isLoading: MutableState<Boolean>,
    private val   isRequestPending: MutableState<Boolean>,
    private val   screenContext: Context,
    private val   showErrorDialog: MutableState<Boolean>,
    private val   showPinEntry: MutableState<Boolean>,
    private val   isPasswordUpdating: MutableState<Boolean>,
    private val   scope: CoroutineScope,
    private val   stateHolder: AuthViewModel,
    private val   emailError: MutableState<String>,
    private val   isEmailChecking: MutableState<Boolean>,
    private val   isEmailNotFound: MutableState<Boolean>,
    private val   progressVisible: MutableState<Boolean>,
    private val   isResetInProgress: MutableState<Boolean>,
    private val   message: MutableState<String>,
    private val   resetToken: MutableState<String>,
    private val   onSuccess: (String, String) -> Unit,
    private val   resultFlag: MutableState<String>,
    completion: Continuation<Any?>?
) : SuspendLambda(2, completion), Function2<CoroutineScope, Continuation<*>, Any?> {
    /**
     * Builds a new instance bound to the given completion, carrying over every captured state and
     * callback. The value argument is ignored.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        return PasskeyExplainerEffect(
            this.viewModel,
            this.isLoading,
            this.isRequestPending,
            this.screenContext,
            this.showErrorDialog,
            this.showPinEntry,
            this.isPasswordUpdating,
            this.scope,
            this.stateHolder,
            this.emailError,
            this.isEmailChecking,
            this.isEmailNotFound,
            this.progressVisible,
            this.isResetInProgress,
            this.message,
            this.resetToken,
            this.onSuccess,
            this.resultFlag,
            completion as Continuation<Any?>
        )
    }

    /**
     * Runs the body once, synchronously, on a fresh copy. It always returns Unit, even though the
     * body never suspends.
     */
    override fun invoke(scope: CoroutineScope, completion: Continuation<*>): Any? {
        (this.create(scope, completion) as PasskeyExplainerEffect).invokeSuspend(Result.success(Unit))
        return Unit
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Status 0 skips all handling, including the results reset at the end. Only status 1 or 2
        // changes any state.
        if (this.viewModel.uiState.value.status != 0) {
            Log.d("SignUpPasskeyExplainerScreen", "latestWhistleApiResults change!")
            when (this.viewModel.uiState.value.status) {
                0 -> Log.d(
                    "SignUpPasskeyExplainerScreen",
                    "Loading / idle"
                )

                1 -> {
                    Log.d("SignUpPasskeyExplainerScreen", "Success!!")
                    this.isLoading.value = false
                    // Each phase flag is cleared as soon as it is handled, so one response is
                    // consumed only once per phase.
                    if (this.isRequestPending.value as Boolean) {
                        this.isRequestPending.value = false
                        val response: StatusResponse = this.viewModel.uiState.value.statusResponse!!
                        val responseResult: String = response.result!!
                        // The result string is parsed as an Int, and a non-numeric value throws
                        // NumberFormatException. For example, "-1" takes the email-not-found path,
                        // while "0" or any positive value starts PIN entry.
                        if (responseResult.toInt() < 0) {
                            this.emailError.value =
                                screenContext.getString(R.string.mobile_signin_troubleshooter_password_forgot_email_does_not_exist)
                            this.isEmailChecking.value = false
                            this.isEmailNotFound.value = true
                            setStateValue(this.progressVisible, false)
                            this.isResetInProgress.value = true
                            this.message.value =
                                screenContext.getString(R.string.mobile_signin_troubleshooter_password_forgot_email_does_not_exist)
                            this.showErrorDialog.value = true
                        } else {
                            Log.d(
                                "SignUpPasskeyExplainerScreen",
                                "User password reset request started " + this.viewModel.uiState.value.statusResponse
                            )
                            // The string form of matchdata from the response is stored as
                            // resetToken.
                            this.resetToken.value = this.viewModel.uiState.value.statusResponse!!.matchdata.toString()
                            this.message.value =
                                screenContext.getString(R.string.mobile_signin_troubleshooter_password_forgot_email_pin_validation)
                            setStateValue(this.progressVisible, true)
                            this.isResetInProgress.value = false
                            this.showPinEntry.value = true
                        }
                    }

                    // This check is independent of the lookup block above, so both blocks run in
                    // one pass if both flags were set.
                    if (this.isPasswordUpdating.value as Boolean) {
                        this.isPasswordUpdating.value = false
                        val response: StatusResponse = this.viewModel.uiState.value.statusResponse!!
                        val responseResult: String = response.result!!
                        if (responseResult.toInt() < 0) {
                            setStateValue(this.progressVisible, false)
                            this.isResetInProgress.value = false
                            this.message.value =
                                screenContext.getString(R.string.mobile_signin_troubleshooter_password_forgot_email_pin_correct_updated_failed)
                            this.showErrorDialog.value = true
                        } else {
                            // The pending session is cleared, then the same object is cast to a
                            // Passkey list and handed to ClubUtils.savePasskeys.
                            this.viewModel.pendingSession.clear()
                            ClubUtils.savePasskeys(screenContext, this.viewModel.pendingSession as List<Passkey>)
                            Log.d(
                                "SignUpPasskeyExplainerScreen",
                                "User password reset update " + this.viewModel.uiState.value.statusResponse
                            )
                            this.message.value =
                                screenContext.getString(R.string.mobile_signin_troubleshooter_password_forgot_email_change_password_success)
                            setStateValue(this.progressVisible, true)
                            this.isResetInProgress.value = false
                            // On success the dialog is shown with the success message, not an
                            // error.
                            this.showErrorDialog.value = true
                            // onSuccess and resultFlag are wrapped in DelayedCodeSubmit and
                            // launched in the captured scope, so that call runs in its own
                            // coroutine after this body returns.
                            val delayedSubmit = DelayedCodeSubmit(this.onSuccess, this.resultFlag)
                            this.scope.launch { delayedSubmit() }
                        }
                    }
                }

                2 -> {
                    // Any failure clears both phase flags, so a later success status is not
                    // applied to a request that already failed.
                    Log.d("SignUpPasskeyExplainerScreen", "Failure!!")
                    this.isRequestPending.value = false
                    this.isPasswordUpdating.value = false
                    this.isLoading.value = false
                    setStateValue(this.progressVisible, false)
                    // Message priority: a network error first, then errorCode 401, then the
                    // generic server error formatted with the code. For example, errorCode 500
                    // gives the server message with "500". A null code that is not a network error
                    // is formatted as "null".
                    this.message.value =
                        if (this.viewModel.uiState.value.isNetworkError) screenContext.getString(
                            R.string.generic_error_network_occured
                        ) else {
                            if (this.viewModel.uiState.value.errorCode != null && this.viewModel.uiState.value.errorCode == 401) screenContext.getString(
                                R.string.generic_error_network_token_expired_retry
                            ) else screenContext.resources.getString(
                                R.string.generic_error_network_server_error,
                                this.viewModel.uiState.value.errorCode.toString()
                            )
                        }

                    this.showErrorDialog.value = true
                }
            }

            // Reset the shared API results state.
            val appDataAccessor: AppDataAccessor = this.stateHolder.getAppDataRepository()
            // This runs after every non-zero status, whichever branch ran. It replaces the shared
            // apiResults value with a new WhistleApiResults built from 8.
            val resetResults = WhistleApiResults(8)
            appDataAccessor.getAppData().apiResults.value = resetResults
        }

        // Nothing here suspends, so the body always completes with Unit.
        return Unit
    }
}
