/*
 * Reacts to the latest API result status in the preferences' UI state and turns it into
 * profile-screen state changes. Status 1 runs each pending request whose flag is set. The requests
 * run in a fixed order: picture, sport save, role list, role confirm, sport list, sport confirm.
 * One success can therefore complete several requests. Status 2 clears the pending flags and posts
 * an error snackbar. Any non-zero status ends by writing a fresh WhistleApiResults into the app
 * data's UI state. The MutableState parameters and lists are shared with the caller, which sets
 * the request flags and reads the snackbar and selection state.
 */
package app.ui.account

import android.content.Context
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.prefs.AppPreferences
import app.auth2.AuthViewModel
import app.match.ui.ClubUtils
import app.whistle.model.Role
import app.whistle.model.Sport
import app.whistle.model.WhistleApiResults
import nl.lanlano.whistle.R
import nl.lanlano.whistle.data.responses.User

/**
 * Returns nothing. All results come back through the passed states and through the caller's roles
 * and sports lists, which are cleared and refilled in place.
 */
fun AccountProfileEffect(
    apiViewModel: AppPreferences,
    isLoading: MutableState<Boolean>,
    isPictureChanged: MutableState<Boolean>,
    isPictureUploading: MutableState<Boolean>,
    isPictureRemoved: MutableState<Boolean>,
    accountRepository: AuthViewModel,
    editedUser: User,
    isSportSaveRequested: MutableState<Boolean>,
    selectedSport: MutableState<Sport>,
    defaultSport: State<Sport>,
    selectedRole: MutableState<Role>,
    defaultRole: State<Role>,
    context: Context,
    isEditDialogOpen: MutableState<Boolean>,
    showSnackbar: MutableState<Boolean>,
    isRoleListRequested: MutableState<Boolean>,
    roles: MutableList<Role>,
    isRoleConfirmRequested: MutableState<Boolean>,
    isSportListRequested: MutableState<Boolean>,
    sports: MutableList<Sport>,
    isSportConfirmRequested: MutableState<Boolean>,
    snackbarMessage: MutableState<String>,
    snackbarVisible: MutableState<Boolean>
) {
    // Status 0 leaves everything untouched, including the UI-state write at the end. Any other
    // non-zero value besides 1 and 2 runs none of the branches below but still reaches that write.
    if (apiViewModel.uiState.value.status != 0) {
        Log.d("AccountProfileScreen", "latestWhistleApiResults change!")
        val status = apiViewModel.uiState.value.status
        if (status != 0) {
            if (status != 1) {
                if (status == 2) {
                    Log.d("AccountProfileScreen", "Failure!!")
                    // The pending request flags are cleared so none of them runs on a later
                    // success. snackbarVisible is cleared while showSnackbar is set, whereas the
                    // success paths set both.
                    isLoading.value = false
                    isPictureChanged.value = false
                    isPictureRemoved.value = false
                    isSportSaveRequested.value = false
                    isRoleListRequested.value = false
                    isRoleConfirmRequested.value = false
                    isSportListRequested.value = false
                    isSportConfirmRequested.value = false
                    snackbarVisible.value = false
                    // A network error wins. Otherwise a code of 401 gives the token-expired text.
                    // Any other code, null included, gives the server-error text formatted with
                    // the code's string form, so a code of 500 yields the message with "500" in
                    // it.
                    val string = if (apiViewModel.uiState.value.isNetworkError) {
                        context.resources.getString(R.string.generic_error_network_occured)
                    } else {
                        val num = 401
                        val num2 = apiViewModel.uiState.value.errorCode
                        if (num2 == null || num2.toInt() != num) {
                            context.resources.getString(
                                R.string.generic_error_network_server_error,
                                apiViewModel.uiState.value.errorCode.toString()
                            )
                        } else {
                            context.resources.getString(
                                R.string.generic_error_network_token_expired_retry
                            )
                        }
                    }
                    snackbarMessage.value = string
                    showSnackbar.value = true
                }
            } else {
                Log.d("AccountProfileScreen", "Success!!")
                isLoading.value = false
                // A finished upload ends both the changed and the uploading flag.
                if (isPictureChanged.value) {
                    isPictureChanged.value = false
                    isPictureUploading.value = false
                }
                // Clears the picture in both the cached app data and editedUser, then saves
                // the user.
                if (isPictureRemoved.value) {
                    isPictureRemoved.value = false
                    accountRepository.getAppDataRepository().getAppData().profileImage.value = null
                    editedUser.profilepicture = null
                    accountRepository.saveUser(editedUser)
                    isPictureUploading.value = false
                }
                if (isSportSaveRequested.value) {
                    isSportSaveRequested.value = false
                    // A sportId of -1 marks no selection, so the default sport is stored instead.
                    // The same -1 rule picks the role on the next lines, and both are saved with
                    // the user in one call.
                    val sport = (if ((selectedSport.value.sportId != -1)) selectedSport.value else defaultSport.value)
                    editedUser.sport = sport.sport
                    val role = (if ((selectedRole.value.roleId != -1)) selectedRole.value else defaultRole.value)
                    editedUser.role = role.role
                    accountRepository.saveUser(editedUser)
                    // The cached club list follows the stored filter sport. If a filter is stored
                    // (not -1) and differs from the selected id, the in-memory list and the
                    // "clubs" file are dropped; with stored 3 and selected 5 both go. A failed
                    // deletion is only logged.
                    val savedSportId = apiViewModel.settings.clubFilterSportId
                    if (savedSportId != -1 && savedSportId != selectedSport.value.sportId) {
                        accountRepository.allItems.clear()
                        try {
                            context.deleteFile("clubs")
                        }catch (e: Exception) {
                            Log.d("AccountProfileScreen", "Deleting clubs file failed")
                        }
                    }
                    val session = apiViewModel.settings
                    // The stored filter takes the selected sport's own id, not the fallback used
                    // for the user above. It is then saved with the user preferences.
                    session.clubFilterSportId = selectedSport.value.sportId
                    accountRepository.saveUserPrefs(session)
                    // Only this sport-save path closes the edit dialog.
                    isEditDialogOpen.value = false
                    snackbarMessage.value = context.resources.getString(
                        (R.string.mobile_account_profile_editpersonaldata_user_update_confirm),
                    )
                    snackbarVisible.value = true
                    showSnackbar.value = true
                }
                if (isRoleListRequested.value) {
                    isRoleListRequested.value = false
                    // Rebuilds the caller's role list. Entries with a real id keep their loaded
                    // order, and the entry with id -1 (the last one, if several) is moved to the
                    // end.
                    val loadRoles = ClubUtils.loadRoles(context)
                    roles.clear()
                    var role2 = Role()
                    for (role3 in loadRoles) {
                        if ((role3.roleId != -1)) {
                            roles.add(role3)
                        } else {
                            role2 = role3
                        }
                    }
                    // A plain Role() stays out of the list unless its own roleId is -1.
                    if ((role2.roleId == -1)) {
                        roles.add(role2)
                    }
                    // i is 1 only for a non-blank stored role. In that case the list entry whose
                    // name equals it becomes the selection, and the last match wins. With no
                    // match, the selection is left as it was.
                    val i = if (editedUser.role == null || (editedUser.role!!
                            .isBlank())
                    ) {
                        0
                    } else {
                        1
                    }
                    if (i != 0) {
                        for (role4 in roles) {
                            if ((role4.role == editedUser.role)) {
                                selectedRole.value = role4
                            }
                        }
                    }
                }
                if (isRoleConfirmRequested.value) {
                    isRoleConfirmRequested.value = false
                    // Uses the same -1 fallback as the sport save. Only the role is written and
                    // saved, and the edit dialog is left as it is.
                    val role3 = if ((selectedRole.value.roleId != -1)) selectedRole.value else defaultRole.value
                    editedUser.role = role3.role
                    accountRepository.saveUser(editedUser)
                    snackbarMessage.value = context.resources.getString(
                        (R.string.mobile_account_profile_tellusmore_bottomsheet_role_question_role_confirm),
                    )
                    snackbarVisible.value = true
                    showSnackbar.value = true
                }
                if (isSportListRequested.value) {
                    isSportListRequested.value = false
                    // Mirrors the role list: real sports first in loaded order, the -1 entry last.
                    // The user's stored sport name then pre-selects its matching entry.
                    val loadSports = ClubUtils.loadSports(context)
                    sports.clear()
                    var sport2 = Sport()
                    for (sport3 in loadSports) {
                        if ((sport3.sportId != -1)) {
                            sports.add(sport3)
                        } else {
                            sport2 = sport3
                        }
                    }
                    if ((sport2.sportId == -1)) {
                        sports.add(sport2)
                    }
                    val j = if (editedUser.sport == null || (editedUser.sport!!
                            .isBlank())
                    ) {
                        0
                    } else {
                        1
                    }
                    if (j != 0) {
                        for (sport4 in sports) {
                            if ((sport4.sport == editedUser.sport)) {
                                selectedSport.value = sport4
                            }
                        }
                    }
                }
                if (isSportConfirmRequested.value) {
                    isSportConfirmRequested.value = false
                    // Repeats the sport-save steps, including the club cache reset and the filter
                    // update. It does not touch the role or close the edit dialog.
                    val sport3 = if ((selectedSport.value.sportId != -1)) selectedSport.value else defaultSport.value
                    editedUser.sport = sport3.sport
                    accountRepository.saveUser(editedUser)
                    val savedSportId2 = apiViewModel.settings.clubFilterSportId
                    if (savedSportId2 != -1 && savedSportId2 != selectedSport.value.sportId) {
                        accountRepository.allItems.clear()
                        try {
                            context.deleteFile("clubs")
                        }catch (e: Exception) {
                            Log.d("AccountProfileScreen", "Deleting clubs file failed")
                        }
                    }
                    val session2 = apiViewModel.settings
                    session2.clubFilterSportId = selectedSport.value.sportId
                    accountRepository.saveUserPrefs(session2)
                    snackbarMessage.value = context.resources.getString(
                        (R.string.mobile_account_profile_tellusmore_bottomsheet_sport_question_sport_confirm),
                    )
                    snackbarVisible.value = true
                    showSnackbar.value = true
                }
            }
        } else {
            Log.d("AccountProfileScreen", "Loading / idle")
        }
        // Replaces the app data's UI state with a new WhistleApiResults built from 8, after
        // success, failure or any other non-zero status alike.
        val appDataAccessor = accountRepository.getAppDataRepository()
        val results = WhistleApiResults(8)
        appDataAccessor.getAppData().uiState.value = results
    }
}
