/*
 * A suspend block that reacts to the API result status in appPreferences.uiState and moves the
 * history list and its loading, retry and error states forward. On status 1 it either copies
 * matchViewModel.listB into historyItems and ends loading, or, if no list is pending but a request
 * is, it sets listPending and asks authViewModel to sync. The copy then happens on a later
 * status-1 run. On status 2 it copies the list if a request is pending, hides loading, the dialog
 * and retry, and builds errorMessage. After any nonzero status it writes WhistleApiResults(8) into
 * the repository's uiState.
 */
package app.sharing

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.Match2
import androidx.compose.runtime.snapshots.SnapshotStateList as ItemList
import app.prefs.AppPreferences
import app.whistle.model.WhistleApiResults
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import nl.lanlano.whistle.R

@Suppress("KotlinConstantConditions")
class HistoryLoadEffect(
    val appPreferences: AppPreferences,
    val listPending: MutableState<Boolean>,
    val historyItems: ItemList<Match2>,
    val matchViewModel: MatchViewModel,
    val appScope: CoroutineScope,
    val loadingState: MutableState<Boolean>,
    val requestPending: MutableState<Boolean>,
    val authViewModel: AuthViewModel,
    val context: Context,
    val errorShown: MutableState<Boolean>,
    val lastUpdateMillis: MutableLongState,
    val showLoading: MutableState<Boolean>,
    val retryVisible: MutableState<Boolean>,
    val errorMessage: MutableState<String>
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // Status 0 leaves every state untouched and also skips the uiState reset at the end.
        if (appPreferences.uiState.value.status != 0) {

            Log.d("HistoryScreen", "latestWhistleApiResults change!")

            when (appPreferences.uiState.value.status) {
                0 -> {
                    Log.d("HistoryScreen", "Loading / idle")
                }
                1 -> {


                    Log.d("HistoryScreen", "Success!!")
                    // The list is rebuilt from scratch, replacing old entries in listB's order; an
                    // empty listB leaves historyItems empty while loading still ends.
                    if (listPending.value) {
                        historyItems.clear()

                        val listB = matchViewModel.listB
                        val historyItemsList: List<Match2> =
                            listB

                        for (i in historyItemsList) {
                            Log.d(
                                "HistoryScreen",
                                "Adding history " + i.title + " " + i.lastCardIndex
                            )
                            historyItems.add(i)
                        }
                        listPending.value = false


                        // Check how long we have been on the loading screen
                        // and keep it up for the rest of a second before hiding it
                        val time = System.currentTimeMillis()
                        // Worked example: a start time 300 ms ago gives elapsed 300 and
                        // delayNeeded 700, so the spinner hides 700 ms later. With
                        // lastUpdateMillis at 0, elapsed is the whole clock value, delayNeeded is
                        // negative, and the launched delay returns at once.
                        val elapsed = time - lastUpdateMillis.longValue

                        val delayNeeded = 1000 - elapsed
                        if (delayNeeded < 1000L) {
                            // The hide runs on appScope on the Main dispatcher, so invoke returns
                            // without waiting for the delay.
                            appScope.launch(Dispatchers.Main) {
                                delay(delayNeeded)
                                showLoading.value = false
                            }
                        } else {
                            showLoading.value = false
                        }
                        // Reset to 0; a later success with no new start time therefore hides
                        // loading at once.
                        lastUpdateMillis.longValue = 0L
                        loadingState.value = false
                    } else {
                        // requestPending is not cleared here; only listPending changes, which
                        // routes the next status-1 run into the copy branch above.
                        if (requestPending.value) {
                            listPending.value = true
                            authViewModel.syncUser(matchViewModel)
                        }
                    }
                }
                2 -> {

                    Log.d("HistoryScreen", "Failure!!")

                    // Reset loading indication
                    showLoading.value = false

                    // On failure, the list is still rebuilt from listB when a request was pending,
                    // and listPending is cleared.
                    if (requestPending.value) {
                        historyItems.clear()
                        val listB = matchViewModel.listB
                        val historyItemsList: List<Match2> = listB
                        for (i in historyItemsList) {
                            Log.d(
                                "HistoryScreen",
                                "Adding history " + i.title + " " + i.lastCardIndex
                            )
                            historyItems.add(i)
                        }
                        listPending.value = false
                    }
                    loadingState.value = false
                    matchViewModel.setShowDialog(false)
                    retryVisible.value = false

                    // A network error picks the network text. Otherwise code 401 picks the
                    // token-expired text, and any other code, for example 500, is formatted into
                    // the server error text as "500".
                    val isError = appPreferences.uiState.value.isNetworkError

                    errorMessage.value = if (isError) {
                        context.getString(R.string.generic_error_network_occured)
                    } else {
                        val code = appPreferences.uiState.value.errorCode
                        when (code) {
                            401 -> context.getString(R.string.generic_error_network_token_expired_retry)
                            else -> context.resources.getString(
                                R.string.generic_error_network_server_error,
                                code.toString()
                            )
                        }
                    }

                    // errorShown is set only after errorMessage holds its text.
                    errorShown.value = true
                }

                else -> Unit
            }
            // This runs after status 1, status 2 and any other nonzero value, replacing the
            // handled result.
            authViewModel.appDataRepository.appData
                .uiState
                .value = WhistleApiResults(8)
        }
    }
}
