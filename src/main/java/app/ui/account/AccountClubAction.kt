/*
 * Runs one of four UI actions, chosen by the constructor used, when the screen calls it with no
 * arguments. Each constructor puts its arguments into the same seven slots: flagState, resultState
 * and five untyped fields. invoke then casts those slots back according to index. The actions are
 * a location-permission check, syncing the club filter country and sport with the user's profile,
 * a one-shot forgot-password request, and splitting an elapsed time into minute and second text
 * fields. Results reach the screen only through writes to the passed Compose states and calls on
 * the view models.
 */
package app.ui.account

import android.Manifest
import android.content.Context
import android.util.Log
import androidx.compose.runtime.LongState
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.card.CardTypeDraft
import app.card.Country
import app.card.Match2
import app.match.ui.ClubUtils
import app.match.ui.TextState
import app.prefs.AppPreferences
import app.whistle.model.Sport
import androidx.activity.result.ActivityResultLauncher
import nl.lanlano.whistle.data.responses.User

/**
 * Which action runs depends only on the stored index. The slots are typed Any? so that each
 * constructor can keep different objects in them, and a slot's meaning holds only together with
 * index.
 */
@Suppress("UNCHECKED_CAST")
class AccountClubAction : Function0<Unit> {
    /**
     * Fixed per constructor: 0 checks location, 1 syncs the club filter, 2 sends the password
     * request and 3 fills the time fields; any value other than 0 to 2 falls into the last branch.
     */
    @JvmField
    val index: Int

    /**
     * Every branch writes this: branch 0 sets it true for a user without a sport, branches 1 and 2
     * set it false, and the last branch sets it true once the time fields are filled.
     */
    @JvmField
    val flagState: MutableState<Any?>

    /**
     * Holds AppPreferences for indexes 0 and 1, a second Boolean state for 2 and the CardTypeDraft
     * for 3; each cast in invoke matches what the same constructor stored.
     */
    @JvmField
    val subject: Any?

    @JvmField
    val target: Any?

    @JvmField
    val resultState: MutableState<Any?>

    /**
     * Holds the Context for index 0, the MatchViewModel for 1 and 2 and the minutes TextState for
     * 3; helper and payload likewise change meaning per index, as the constructors show.
     */
    @JvmField
    val dependency: Any?

    @JvmField
    val helper: Any?

    @JvmField
    val payload: Any?

    constructor(
        preferences: AppPreferences,
        authViewModel: AuthViewModel,
        matchViewModel: MatchViewModel,
        flagState: MutableState<Any?>,
        resultState: MutableState<Any?>,
        countryState: MutableState<Any?>,
        sportState: MutableState<Any?>
    ) {
        // invoke reads the country state from helper and the sport state from payload in this
        // branch.
        index = 1
        this.flagState = flagState
        subject = preferences
        target = authViewModel
        this.resultState = resultState
        dependency = matchViewModel
        helper = countryState
        payload = sportState
    }

    /**
     * The launcher is used only when no permission check passes, and onGranted runs at most once
     * per invoke.
     */
    constructor(
        preferences: AppPreferences,
        flagState: MutableState<Any?>,
        context: Context,
        permissionLauncher: ActivityResultLauncher<Array<String>>,
        resultState: MutableState<Any?>,
        authViewModel: AuthViewModel,
        onGranted: (String) -> Unit
    ) {
        index = 0
        subject = preferences
        this.flagState = flagState
        dependency = context
        helper = permissionLauncher
        this.resultState = resultState
        target = authViewModel
        payload = onGranted
    }

    /**
     * requestState works as a one-shot trigger that invoke clears after use.
     */
    constructor(
        flagState: MutableState<Any?>,
        resultState: MutableState<Any?>,
        secondFlagState: MutableState<Any?>,
        authViewModel: AuthViewModel,
        matchViewModel: MatchViewModel,
        requestState: MutableState<Any?>,
        emailState: MutableState<Any?>
    ) {
        index = 2
        this.flagState = flagState
        this.resultState = resultState
        subject = secondFlagState
        target = authViewModel
        dependency = matchViewModel
        helper = requestState
        payload = emailState
    }

    /**
     * invoke's else branch uses this: the draft's name goes to resultState and elapsed is split
     * into the two text fields.
     */
    constructor(
        draft: CardTypeDraft,
        minutesText: TextState,
        formatter: Match2,
        secondsText: TextState,
        flagState: MutableState<Any?>,
        resultState: MutableState<Any?>,
        elapsed: MutableLongState
    ) {
        index = 3
        subject = draft
        dependency = minutesText
        helper = formatter
        target = secondsText
        this.flagState = flagState
        this.resultState = resultState
        payload = elapsed
    }

    override fun invoke() {
        when (index) {
            0 -> {
                val preferences = subject as AppPreferences
                val user: User = (target as AuthViewModel).getAppDataRepository().user
                // A user without a sport only raises flagState; no permission check or request
                // happens.
                if (user.sport == null) {
                    flagState.value = true
                } else {
                    Log.d("AccountClubScreen", "Met locatie " + (resultState.value as Boolean))

                    Log.d("AccountClubScreen", "checkAndRequestFusedLocationPermission")

                    val requiredPermissions = arrayOf(
                        Manifest.permission.ACCESS_FINE_LOCATION,
                        Manifest.permission.ACCESS_COARSE_LOCATION
                    )

                    var granted = false

                    for (permission in requiredPermissions) {
                        // 0 equals PackageManager.PERMISSION_GRANTED. The !granted guard lets only
                        // the first granted permission run the body, so fine and coarse both
                        // granted still give one save and one onGranted call.
                        if (ContextCompat.checkSelfPermission(dependency as Context, permission) == 0 && !granted) {
                            Log.d("AccountClubScreen", "Zet location permission 3")
                            val session = preferences.settings
                            // The status is written and saved only when it is not already 2, so
                            // repeated invokes after a grant cause no extra saves.
                            if (session.locationPermissionStatus != 2) {
                                session.locationPermissionStatus = 2
                                (target as AuthViewModel).saveUserPrefs(session)
                            }

                            (payload as (String) -> Unit).invoke("1")
                            granted = true
                        }
                    }

                    // Both location permissions are launched together when neither counted as
                    // granted, as Android 12 and later require.
                    if (!granted) {
                        (helper as ActivityResultLauncher<Array<String>>).launch(requiredPermissions)
                    }
                }
            }

            1 -> {
                // Cleared before any comparison, so it is reset even when nothing else changes.
                flagState.value = false

                val countryState = helper as MutableState<Country>
                val countryCode = countryState.value.countryCode
                val preferences = subject as AppPreferences
                val user: User = (target as AuthViewModel).getAppDataRepository().user
                var changed = true
                val countryChanged: Boolean
                // When the country differs, the filter code is copied from the user and the
                // matching entry of ClubUtils.countries becomes the state; if no entry matches,
                // the !! throws.
                if (countryCode != user.country) {
                    val session = preferences.settings
                    session.clubFilterCountryCode = user.country.toString()
                    val country = ClubUtils.countries.find {
                        it.countryCode == user.country
                    }
                    countryState.value = country!!
                    countryChanged = true
                } else {
                    countryChanged = false
                }

                // An empty sport name marks that no cached sport matched the user's.
                var selected = Sport(0)
                selected.sportId = 0
                selected.sport = ""
                val authViewModel = target as AuthViewModel
                // There is no break, so when several cached sports match, the last one wins.
                for (sport in authViewModel.cachedItems) {
                    if (sport.sport == user.sport) {
                        selected = sport
                    }
                }
                // Fall back to the first sport when the user's sport is not in the list
                val chosen = if (selected.sport.isEmpty()) authViewModel.cachedItems[0] else selected
                val sportState = payload as MutableState<Sport>
                // Example: same sport and same country give changed = false, so nothing is saved
                // and resultState stays as it was; if only the country changed, changed stays true
                // through countryChanged.
                if (sportState.value.sport != chosen.sport) {
                    preferences.settings.clubFilterSportId = chosen.sportId
                    sportState.value = chosen
                } else {
                    changed = countryChanged
                }
                // The sport id is passed as its decimal string, e.g. 7 becomes "7", together with
                // the stored filter country code.
                if (changed) {
                    authViewModel.saveUserPrefs(preferences.settings)
                    resultState.value = true
                    val session = preferences.settings
                    authViewModel.setCountryAndSports(
                        authViewModel,
                        dependency as MatchViewModel,
                        session.clubFilterCountryCode,
                        session.clubFilterSportId.toString()
                    )
                }
            }

            2 -> {
                val requestState = helper as MutableState<Boolean>
                // Acts only while requestState is true and sets it false before sending, so a
                // second invoke without a new trigger sends nothing.
                if (requestState.value) {
                    flagState.value = false
                    resultState.value = true
                    (subject as MutableState<Boolean>).value = true
                    requestState.value = false

                    val email = (payload as MutableState<String>).value
                    val authViewModel = target as AuthViewModel
                    authViewModel.forgotPasswordRequest(dependency as MatchViewModel, email)
                }
            }

            else -> {
                // Reached for index 3 and for any other index not handled above.
                resultState.value = (subject as CardTypeDraft).name
                val elapsed: LongState = payload as MutableLongState
                val time = elapsed.longValue
                val formatter = helper as Match2
                // The formatted time is split at its first colon, e.g. "12:05" gives "12" and
                // "05"; with no colon, substringBefore and substringAfter both return the whole
                // string.
                val minutes = Match2.formatMinutesSeconds(time).substringBefore(":")
                (dependency as TextState).setText(minutes)
                val seconds = Match2.formatMinutesSeconds(elapsed.longValue).substringAfter(":")
                (target as TextState).setText(seconds)
                // Raised only after both text fields hold their new values.
                flagState.value = true
            }
        }
    }
}
