/*
 * Gathers clubs and sports for the account club screen, preferring the AuthViewModel caches and
 * reading ClubUtils when they are empty, then decides which refreshes to start. Each refresh sets
 * loadingState and one more loading flag before launching on a fresh IO coroutine, so load returns
 * without waiting. Last, it reconciles the stored location permission status with the real
 * fine-location grant.
 */
package app.ui.account

import android.content.Context
import android.content.pm.PackageManager
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.auth2.AuthViewModel
import app.match.ui.ClubUtils
import app.auth2.MatchViewModel
import app.prefs.AppPreferences
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Loads clubs, sports and the location permission state for the account club screen
class AccountClubLoader(
    private val viewModel: AuthViewModel,
    private val context: Context,
    private val userState: AppPreferences,
    private val loadingState: MutableState<Boolean?>,
    private val clubsLoadingState: MutableState<Boolean?>,
    private val sportsLoadingState: MutableState<Boolean?>,
    private val teamsLoadingState: MutableState<Boolean?>,
    private val matchViewModel: MatchViewModel,
    private val locationPermissionState: MutableState<Boolean?>
) {

    suspend fun load () {
        // An empty cache counts as unloaded, so the read falls through to ClubUtils.
        val vmClubs = if (viewModel.allItems.isEmpty())
            ClubUtils.loadClubs(context) else viewModel.allItems
        val vmSports = if (viewModel.cachedItems.isEmpty())
            ClubUtils.loadSports(context) else viewModel.cachedItems

        // 60 * 60 * 1000 is 3,600,000 ms, which is one hour. For example, sports fetched 61 minutes
        // ago trigger a refresh.
        if (vmSports.isEmpty() || System.currentTimeMillis() - userState.settings.sportsLastRefreshedAt > 60 * 60 * 1000) {
            loadingState.value = true
            clubsLoadingState.value = true
            CoroutineScope(Dispatchers.IO).launch {
                viewModel.delayedMatchUpdate(matchViewModel)
            }
        }

        // Restoring runs only when there is no current club; if ClubUtils also yields null and the
        // repository user has a clubid, the club match is fetched in the background.
        if (userState.currentClub.value == null) {
            userState.currentClub.value = ClubUtils.loadClub(context)
            if (userState.currentClub.value == null && viewModel.getAppDataRepository().user.clubid != null
            ) {
                loadingState.value = true
                sportsLoadingState.value = true
                CoroutineScope(Dispatchers.IO).launch {
                    userState.loadClubMatch(viewModel, matchViewModel)
                }
            }
        }

        // && binds tighter than ||. This refreshes when clubs are empty while sports exist, or
        // when clubs are over an hour old.
        if (vmClubs.isEmpty() && !vmSports.isEmpty() || System.currentTimeMillis() - userState.settings.clubsLastRefreshedAt > 60 * 60 * 1000) {
            // s is the sport matching the club filter id; with no match the refresh below uses
            // sport id 1.
            val s = vmSports.firstOrNull { it.sportId == userState.settings.clubFilterSportId }
            // With no sport on the repository user nothing starts, and allItems keeps its earlier
            // value.
            if (viewModel.getAppDataRepository().user.sport != null) {
                loadingState.value = true
                teamsLoadingState.value = true
                CoroutineScope(Dispatchers.IO).launch {
                    LocationRefreshJob(viewModel, matchViewModel, userState, s?.sportId ?: 1).run()
                }
            }
        } else {
            // Caching the clubs lets the next load skip ClubUtils.
            viewModel.allItems = vmClubs
        }

        val userPrefs = viewModel.getAppDataRepository().appData.settings
        // Status 0 skips the check; a grant raises a status of 1 to 2 and saves only on that
        // change.
        if (userPrefs.locationPermissionStatus > 0) {
            val fineGranted = ContextCompat.checkSelfPermission(context, "android.permission.ACCESS_FINE_LOCATION")
            if (fineGranted == PackageManager.PERMISSION_GRANTED) {
                android.util.Log.d("AccountClubScreen", "Granted")
                locationPermissionState.value = true
                if (userPrefs.locationPermissionStatus < 2) {
                    userPrefs.locationPermissionStatus = 2
                    viewModel.saveUserPrefs(userPrefs)
                }
            } else if (fineGranted == PackageManager.PERMISSION_DENIED) {
                android.util.Log.d("AccountClubScreen", "Denied")
                // Denial steps the status down, 2 or more to 1 and 1 to 0, and saves; at 0 later
                // loads skip this block.
                if (userPrefs.locationPermissionStatus != 1) {
                    userPrefs.locationPermissionStatus = 1
                } else if (userPrefs.locationPermissionStatus == 1) {
                    userPrefs.locationPermissionStatus = 0
                }
                viewModel.saveUserPrefs(userPrefs)
            }
        }
    }
}
