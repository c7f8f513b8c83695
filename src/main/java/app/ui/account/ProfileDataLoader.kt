package app.ui.account

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.core.content.ContextCompat
import app.match.ui.ClubUtils
import app.prefs.AppPreferences
import app.whistle.model.Role
import app.whistle.model.Sport
import java.util.Locale
import nl.lanlano.whistle.data.responses.User

/**
 * Fills the profile screen's Compose state from locally stored roles, sports and the user's
 * country, or starts a network fetch when the stored lists are missing or stale.
 */
class ProfileDataLoader(
    private val context: Context,
    private val onNavigate: (String) -> Unit,
    private val repository: AppPreferences,
    private val rolesRequested: MutableState<Boolean>,
    private val rolesLoading: MutableState<Boolean>,
    private val roles: SnapshotStateList<Role>,
    private val user: User,
    private val session: app.auth2.AuthViewModel,
    private val sportsRequested: MutableState<Boolean>,
    private val sports: SnapshotStateList<Sport>,
    private val source: String,
    private val refreshed: MutableState<Boolean>,
    private val cameraPermissionGranted: MutableState<Boolean>,
    private val countryName: MutableState<String?>,
        private val client: app.auth2.MatchViewModel,
    private val selectedSport: MutableState<Sport>,
    private val selectedRole: MutableState<Role>
) {
    fun load() {
        val rolesLocal = ClubUtils.loadRoles(context)
        val sportsLocal = app.match.ui.ClubUtils.loadSports(context)

        // Checked again on every load, so a camera permission granted or revoked since the last
        // call shows up here.
        val checkSelfPermission = ContextCompat.checkSelfPermission(context, Manifest.permission.CAMERA)
        if (checkSelfPermission == PackageManager.PERMISSION_GRANTED) {
            cameraPermissionGranted.value = true
        } else {
            cameraPermissionGranted.value = false
        }

        // Picks the Dutch name when the locale's country is NL and the US name otherwise. No
        // matching country code leaves countryName unchanged.
        ClubUtils.countries.forEach {
            if (it.countryCode == user.country) {
                if (Locale.getDefault().country == "NL") {
                    countryName.value = it.countryNl
                } else {
                    countryName.value = it.countryUs
                }
            }
        }

        // Roles are reloaded when missing locally or older than one hour
        if ((rolesLocal.isEmpty() || System.currentTimeMillis() - repository.settings.rolesLastRefreshedAt > 3600000) && !rolesRequested.value) {
            // Both flags are set before launching, so another load() while the fetch runs skips
            // this branch.
            rolesLoading.value = true
            rolesRequested.value = true

            // RolesFetch stores the list in the file user_roles; AccountProfileEffect fills the
            // list here from it once uiState reports the success.
            session.fetchRoles(client)
        } else {
            Log.d("AccountProfileScreen", "Roles geladen! $rolesLocal")
            // Rebuilt on every call. An entry with roleId -1 is kept out of the loop and appended
            // last, only when the user has no role.
            roles.clear()
            var empty = Role()
            rolesLocal.forEach {
                if (it.roleId != -1) {
                    roles.add(it)
                } else {
                    empty = it
                }
            }
            if (empty.roleId == -1 && user.role == null) {
                roles.add(empty)
            }
        }

        // Sports are reloaded when missing locally, after a day without a chosen sport or after a week with one
        if ((sportsLocal.isEmpty() || (user.sport.isNullOrBlank() && repository.settings.sportsLastRefreshedAt < System.currentTimeMillis() - 86400000) || (!user.sport.isNullOrBlank() && repository.settings.sportsLastRefreshedAt < System.currentTimeMillis() - 604800000)) && !sportsRequested.value) {
            rolesLoading.value = true

            // Set before launching, so repeated load() calls don't start a second sports fetch.
            sportsRequested.value = true
            // SportsFetch stores the list in the file user_sports; AccountProfileEffect fills the
            // list here from it once uiState reports the success.
            session.fetchSports(client)
        } else {
            Log.d("AccountProfileScreen", "Sports geladen! $sportsLocal")
            // Same rebuild as roles: the sportId -1 entry goes last, and only when user.sport is
            // null.
            sports.clear()
            var empty = Sport()
            sportsLocal.forEach {
                if (it.sportId != -1) {
                    sports.add(it)
                } else {
                    empty = it
                }
            }
            if (empty.sportId == -1 && user.sport == null) {
                sports.add(empty)
            }
        }

        // Matches by name against the list just built. After the fetch branch that list may be
        // empty, leaving the selection as it was. With duplicate names the last match wins.
        if (!user.sport.isNullOrBlank()) {
            sports.forEach {
                if (it.sport == user.sport) {
                    selectedSport.value = it
                }
            }
        }

        if (!user.role.isNullOrBlank()) {
            roles.forEach {
                if (it.role == user.role) {
                    selectedRole.value = it
                }
            }
        }

        // Only source "1" sets refreshed; any other value leaves it untouched.
        if (source == "1") {
            refreshed.value = true
        }
    }
}
