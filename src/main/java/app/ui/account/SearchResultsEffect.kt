/*
 * Turns one API status into UI state for the club search screen, updating the flags, messages and
 * club lists held by the caller and by the auth view model. Status 0 returns at once. Otherwise
 * the matching status branch runs, and the function ends by storing a new WhistleApiResults(8) in
 * appData.whistleApiResults. It is a suspend function because the search branch waits for the map
 * camera animation, which holds the caller's coroutine for about a second. On success each pending
 * flag is cleared before its work runs, so a later call with the same status does not repeat that
 * work.
 */
package app.ui.account

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.navigation.NavController
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.MatchDetails
import app.card.Country
import app.match.ui.ClubUtils
import app.prefs.AppPreferences
import app.whistle.model.Sport
import app.whistle.model.WhistleApiResults
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState
import nl.lanlano.whistle.R

/**
 * Applies the latest result held in searchViewModel.uiState. Status 1 is success and 2 is
 * failure. Each pending flag marks a request this result answers. Several flags can be handled in
 * one call, in the order selection, results, search, add.
 */
suspend fun SearchResultsEffect(
    searchViewModel: AppPreferences,
    selectionPending: MutableState<Boolean>,
    resultsPending: MutableState<Boolean>,
    searchPending: MutableState<Boolean>,
    addPending: MutableState<Boolean>,
    loading: MutableState<Boolean>,
    clubViewModel: AuthViewModel,
    activityProvider: MatchViewModel,
    navigator: NavController,
    context: Context,
    cameraPositionState: CameraPositionState,
    addInProgress: MutableState<Boolean>,
    selectedClub: MutableState<MatchDetails>,
    showDialog: MutableState<Boolean>,
    selectedClubState: MutableState<Sport>,
    searchChanged: MutableState<Boolean>,
    userLocation: MutableState<Country>,
    addSuccess: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    clubAdded: MutableState<Boolean>,
    searchText: MutableState<String>,

    ) {
    // Returning here also skips the reset at the end, so an idle status leaves
    // appData.whistleApiResults as it is.
    if (searchViewModel.uiState.value.status == 0) {
        return
    }

    Log.d("AccountClubSearchScreen", "latestWhistleApiResults change!")

    when (searchViewModel.uiState.value.status) {
        0 -> Log.d("AccountClubSearchScreen", "Loading / idle")

        1 -> {
            Log.d("AccountClubSearchScreen", "Success!! ${selectionPending.value} ${resultsPending.value} ${searchPending.value} ${addPending.value}")
            loading.value = false
            // With clubFilterSportId 3 and cached sport ids 1 and 3, the item with id 3 is
            // selected; with ids 1 and 2, the item with id 1 is selected.
            if (selectionPending.value) {
                selectionPending.value = false
                // Falls back to the first sport when the session sport is not in the list; an
                // empty sportList leaves the selection as it is.
                (clubViewModel.cachedItems.firstOrNull { it.sportId ==
                            searchViewModel.settings.clubFilterSportId } ?: clubViewModel.cachedItems.firstOrNull())?.let { selectedClubState.value = it }
            }

            if (resultsPending.value) {
                resultsPending.value = false
                // The response result must be a decimal club number, such as "42", which is
                // matched against number in allItems; the club found is stored as the user's club,
                // saved through ClubUtils, and then the screen is popped.
                val club = clubViewModel.allItems.firstOrNull { it.number == searchViewModel.uiState.value.statusResponse!!.result!!.toInt() }
                clubViewModel.appDataRepository.appData.userClub.value = club
                ClubUtils.saveClub(activityProvider.mainActivity, club!!)
                navigator.popBackStack()
            }
            if (searchPending.value) {
                searchPending.value = false  // false

                // The club list is replaced by a fresh load from ClubUtils.loadClubs. When
                // searchChanged is false, the filter is rerun with an empty query; otherwise no
                // filter call is made here.
                clubViewModel.allItems = ClubUtils.loadClubs(context)
                if (!searchChanged.value) clubViewModel.filterItems("")
                if (clubViewModel.allItems.isNotEmpty()) {
                    // The camera centers on the first club at zoom 5 with no tilt or bearing,
                    // animated over 1000 ms; that club must carry both coordinates.
                    val latLng = LatLng(
                        clubViewModel.allItems[0].latitude!!,
                        clubViewModel.allItems[0].longitude!!
                    )
                    cameraPositionState.animate(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition(
                                latLng,
                                5f,
                                0f,
                                0f
                            )
                        ), 1000
                    )
                } else {
                    // set center on country
                    val center =
                        ClubUtils.geocodeAddress(context, userLocation.value.countryNl).split(",")
                    // geocodeAddress must return two comma-separated decimals; for example
                    // "52.1,5.3" gives LatLng(52.1, 5.3), shown with the same zoom and animation
                    // as above.
                    val latLng = LatLng(
                        center[0].toDouble(),
                        center[1].toDouble()
                    )
                    cameraPositionState.animate(
                        CameraUpdateFactory.newCameraPosition(
                            CameraPosition(
                                latLng,
                                5f,
                                0f,
                                0f
                            )
                        ), 1000
                    )

                }
                loading.value = false
            }
            if (addPending.value) {
                addPending.value = false
                loading.value = false
                addInProgress.value = false

                // The result holds a code and then, on success, a name, separated by a comma;
                // "57,Club A" gives code 57 and name "Club A", while codes -3 and -2 each choose
                // an already-found message.
                val result = searchViewModel.uiState.value.statusResponse!!.result!!.split(",")

                when (result[0].toInt()) {
                    -3 -> {
                        addSuccess.value = false
                        errorMessage.value = context.getString(
                            R.string.mobile_account_club_search_add_club_confirmation_already_found_name
                        )
                    }
                    -2 -> {
                        addSuccess.value = false
                        errorMessage.value = context.getString(
                            R.string.mobile_account_club_search_add_club_confirmation_already_found)
                    }
                    else -> {
                        addSuccess.value = true
                        // The club's first sport is compared with the active sport filter.
                        // When they differ, the add still counts as a success, but the club is not
                        // put in the local list and the message asks the user to adjust the
                        // filter.
                        if (selectedClub.value.tags!![0] != selectedClubState.value.sport) {
                            errorMessage.value =
                                context.getString(R.string.mobile_account_club_search_add_club_confirmation_success_adjust_filter)
                        } else {
                            errorMessage.value =
                                context.getString(R.string.mobile_account_club_search_add_club_confirmation_success)
                            clubAdded.value = true
                            // The new entry takes its number and name from the result before it is
                            // added to allItems.
                            selectedClub.value.number = result[0].toInt()
                            selectedClub.value.name = result[1]
                            clubViewModel.allItems.add(selectedClub.value)
                        }
                    }
                }
                // Reapplying the current search text lets a newly added club appear in the
                // filtered list; the dialog below opens for every add outcome.
                clubViewModel.filterItems(searchText.value)

                showDialog.value = true
            }

        }

        // Failure clears the results, search and add flags but leaves selectionPending set. The
        // message checks for a network error first, then code 401, then falls back to a server
        // error with the code filled in, so code 500 gives the server message with "500".
        2 -> {
            Log.d("AccountClubSearchScreen", "Failure!!")
            loading.value = false
            resultsPending.value = false
            searchPending.value = false
            addPending.value = false
            addInProgress.value = false
            addSuccess.value = false
            errorMessage.value =
                if (searchViewModel.uiState.value.isNetworkError) {
                    context.getString(R.string.generic_error_network_occured)
                } else if (searchViewModel.uiState.value.errorCode == 401) {
                    context.getString(R.string.generic_error_network_token_expired_retry)
                } else {
                    context.getString(
                        R.string.generic_error_network_server_error,
                        searchViewModel.uiState.value.errorCode.toString()
                    )
                }
            showDialog.value = true
        }
    }


    // Runs after both status 1 and status 2.
    val whistleApiResults = WhistleApiResults(8)
    clubViewModel.appDataRepository.appData.whistleApiResults.value = whistleApiResults
}
