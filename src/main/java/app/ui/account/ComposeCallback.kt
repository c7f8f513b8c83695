/*
 * Bundles several one-argument screen callbacks into one Function1, where the selector decides on
 * each invoke which callback handles p1 using four untyped fields. Three secondary constructors
 * fix the selector and arrange view models and states into the fields; the fourth takes the
 * selector from the caller. The branches store permission results in the saved settings,
 * reverse-geocode a long-pressed map point, run a search and start a password update. Others
 * validate email and login-code input, fill an endless picker list, react to swipes and show a
 * snackbar. The private PickerItem composable draws each picker row and writes its height back
 * through a shared int state.
 */
package app.ui.account

import android.content.Context
import android.location.Address
import android.location.Geocoder
import android.os.Build
import android.util.Log
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.SwipeToDismissBoxValue
import androidx.compose.material3.U4_2
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.onSizeChanged
import androidx.lifecycle.viewModelScope
import app.auth2.AndroidApiCompat
import app.auth2.AuthViewModel
import app.auth2.GeocodeCallback
import app.auth2.MatchViewModel
import app.auth2.updatePassword
import app.card.Match2
import app.card.VibrationPatterns
import app.prefs.AppPreferences
import app.sharing.pushedMatchesSnackbar
import androidx.core.text.trimmedLength
import com.google.android.gms.maps.model.LatLng
import java.util.Locale
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import nl.lanlano.whistle.R
import nl.lanlano.whistle.data.responses.GoogleMapResponseState

// Shared one-argument callback; [selector] picks which screen action runs.
class ComposeCallback(val extra1: Any?, val extra2: Any?, val extra3: Any?, val state: Any?, val selector: Int) : Function1<Any?, Any?> {

    /**
     * Selector 3 layout: state and state1 are the two flags raised when a password update starts.
     */
    constructor(authViewModel: AuthViewModel, matchViewModel: MatchViewModel, state: MutableState<*>, state1: MutableState<*>) :
        this(extra1 = state1, extra2 = authViewModel, extra3 = matchViewModel, state = state, selector = 3)

    /**
     * Selector 7 layout: context supplies the permission strings, state is the settings flag and
     * state1 holds the text shown for it.
     */
    constructor(authViewModel: AuthViewModel, context: Context, state: MutableState<*>, state1: MutableState<*>) :
        this(extra1 = context, extra2 = authViewModel, extra3 = state1, state = state, selector = 7)

    /**
     * Selector 2 layout: state holds the search text, state1 is the flag closed on search and
     * state2 is the list whose size is logged.
     */
    constructor(authViewModel: AuthViewModel, state: MutableState<*>, state1: MutableState<*>, state2: MutableState<*>) :
        this(extra1 = state1, extra2 = authViewModel, extra3 = state2, state = state, selector = 2)

    /**
     * The caller's selector decides how target and the three states are read. invoke casts each
     * field per branch, so a mismatched layout throws ClassCastException.
     */
    constructor(target: Any?, state: MutableState<*>, state1: MutableState<*>, state2: MutableState<*>, selector: Int) :
        this(extra1 = target, extra2 = state1, extra3 = state2, state = state, selector = selector)

    /**
     * p1 is what the Compose callback receives: a permission result, map position, text, list
     * scope or swipe value. Branch 8 returns false and all other branches return Unit.
     */
    override fun invoke(p1: Any?): Any? = when (selector) {
        0 -> {
            val granted = p1 as Boolean
            val preferences = extra1 as AppPreferences
            val authViewModel = extra2 as AuthViewModel
            val onPermissionChange = extra3 as (String) -> Unit
            // A grant stores status 2, sets the state flag and reports "1". A denial stores status
            // 1 and reports "0", but leaves the state flag as it was.
            if (granted) {
                Log.d("AccountClubScreen", "Zet location permission 2")

                (state as MutableState<Boolean>).value = true
                val session = preferences.settings
                session.locationPermissionStatus = 2
                authViewModel.saveUserPrefs(session)
                onPermissionChange("1")
            } else {
                Log.d("AccountClubScreen", "Zet location permission 1")

                val session = preferences.settings
                session.locationPermissionStatus = 1
                authViewModel.saveUserPrefs(session)
                onPermissionChange("0")
            }
            Unit
        }
        1 -> {
            val latLng = p1 as LatLng
            val batchEvents = extra1 as MutableIntState
            // Long presses are ignored while the counter is below 1. After one is handled the
            // counter is set to 2, so later presses are still accepted.
            if (batchEvents.intValue >= 1) {
                Log.d("AccountClubSearchScreen", "Map long pressed $latLng")

                val cameraPositionState = extra2 as com.google.maps.android.compose.MarkerState
                cameraPositionState.position = latLng
                // The coordinates are read back from the marker state after its position is set,
                // and the geocode state shows Loading until a result is stored.
                val latLng1: LatLng = cameraPositionState.position
                val latitude = latLng1.latitude
                val longitude = latLng1.longitude
                val matchViewModel = extra3 as MatchViewModel
                val context = state as Context
                val googleMapGeoState = matchViewModel.geocodeLiveData
                googleMapGeoState.value = GoogleMapResponseState.Loading
                try {
                    val currentLocale = Locale.getDefault()
                    val geocoder = Geocoder(context, currentLocale)

                    when {
                        // The listener-based lookup only exists from API 33 on
                        Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                            // On API 33 and above, the result is delivered through GeocodeCallback
                            // on the match view model, so this branch leaves the state at Loading.
                            AndroidApiCompat.requestAddress(geocoder, latitude, longitude, GeocodeCallback(matchViewModel))
                        }

                        else -> {
                            // Below API 33 the lookup is synchronous and asks for one address. The
                            // first address becomes Success, and a null or empty list becomes
                            // Error.
                            val addresses: List<Address>? = geocoder.getFromLocation(latitude, longitude, 1)
                            val result = if (addresses != null && addresses.isNotEmpty()) {
                                GoogleMapResponseState.Success(addresses[0])
                            } else {
                                GoogleMapResponseState.Error(Exception("Address is null"))
                            }
                            googleMapGeoState.value = result
                        }
                    }

                } catch (exception: Exception) {
                    // An exception from the Geocoder on either path is stored as Error rather than
                    // thrown, and the counter is still set to 2 afterwards.
                    googleMapGeoState.value = GoogleMapResponseState.Error(exception)
                }
                batchEvents.intValue = 2
            }
            Unit
        }
        2 -> {
            // The search filters by the current text in state, not by p1. It then closes the flag
            // in extra1 and logs the size of extra3's list.
            val searchValue = (state as MutableState<String>).value
            val authViewModel = extra2 as AuthViewModel
            authViewModel.filterItems(searchValue)
            (extra1 as MutableState<Boolean>).value = false
            Log.d("AccountClubSearchScreen", "SearchBar onSearch " + (extra3 as MutableState<List<*>>).value.size)
            Unit
        }
        3 -> {
            val newPassword = p1 as String
            (state as MutableState<Boolean>).value = true
            (extra1 as MutableState<Boolean>).value = true

            val authViewModel = extra2 as AuthViewModel
            val matchViewModel = extra3 as MatchViewModel
            val coroutineScope = authViewModel.viewModelScope
            coroutineScope.launch { authViewModel.updatePassword(newPassword, matchViewModel) }
            Unit
        }
        4 -> {
            val inputEmail = p1 as String
            val emailValid = extra2 as MutableState<Boolean>
            if (inputEmail.length <= 255) {
                (state as MutableState<String>).value = (extra1 as Context).getString(R.string.mobile_signin_troubleshooter_password_forgot_email_error)
                emailValid.value = VibrationPatterns.emailPattern.matches(inputEmail)
                (extra3 as MutableState<String>).value = inputEmail.lowercase()
            }
            // Blank input, such as three spaces, is marked invalid even though it passed the
            // length check.
            if (inputEmail.trimmedLength() == 0) {
                emailValid.value = false
            }
            Unit
        }
        5 -> {
            val code = p1 as String
            Log.d("FullscreenTVLoginCodeDialog", "LoginCode Position 1: $code")
            // Only one to four letters or digits are accepted, checked after uppercasing. "ab1" is
            // stored as "AB1", while an empty string or "ab-1" leaves every state unchanged.
            if (code.uppercase().matches(Regex("[A-Z0-9]{1,4}")) && code.length <= 4) {
                val textValue = state as MutableState<String>
                val formAnswer = extra3 as MutableState<String>
                textValue.value = code.uppercase()
                // The combined answer is this field's trimmed text followed by extra2's trimmed
                // text. Reaching four characters moves focus to extra1.
                formAnswer.value = "${textValue.value.trim()}${(extra2 as MutableState<String>).value.trim()}"
                if (textValue.value.length == 4) {
                    (extra1 as q0.k_2).requestFocus()
                }
            }
            Unit
        }
        6 -> {
            val scope = p1 as LazyListScope
            val selectedIndex = state as MutableIntState
            val modifier = extra1 as androidx.compose.ui.Modifier.Companion
            val style = extra2 as androidx.compose.ui.text.J_2
            val items = extra3 as List<*>
            // Int.MAX_VALUE rows, with each index taken modulo the list size, make the list seem
            // endless. Each row writes its measured height into the state passed as selectedIndex.
            scope.items(Int.MAX_VALUE) { index ->
                PickerItem(modifier, style, items, selectedIndex, index)
            }
            Unit
        }
        7 -> {
            val granted = p1 as Boolean
            val authViewModel = extra2 as AuthViewModel
            val context = extra1 as Context
            val locationPermissionSettings = state as MutableState<Boolean>
            val locationPermissionText = extra3 as MutableState<String>
            // Granting stores status 2 and turns the heatmap on, while denying stores 1 and turns
            // it off. In both cases the settings are saved and the text switches to the allowed or
            // denied string.
            if (granted) {
                Log.d("SettingsScreen", "Zet location permission 2")
                authViewModel.appDataRepository.getAppData().settings.locationPermissionStatus = 2
                authViewModel.appDataRepository.getAppData().settings.createHeatmap = true
                locationPermissionSettings.value = true
                authViewModel.saveUserPrefs(authViewModel.appDataRepository.getAppData().settings)
                locationPermissionText.value = context.resources.getString(R.string.wear_settings_notifications_permission_allowed)
            } else {
                authViewModel.appDataRepository.getAppData().settings.locationPermissionStatus = 1
                authViewModel.appDataRepository.getAppData().settings.createHeatmap = false
                locationPermissionSettings.value = false
                authViewModel.saveUserPrefs(authViewModel.appDataRepository.getAppData().settings)
                locationPermissionText.value = context.resources.getString(R.string.wear_settings_notifications_permission_denied)
            }
            Unit
        }
        8 -> {
            val dismissDirection = p1 as SwipeToDismissBoxValue
            // Only a StartToEnd swipe sets the flags, and only while the list is not scrolling. The
            // branch returns false for every direction.
            if (dismissDirection == SwipeToDismissBoxValue.StartToEnd && !(extra1 as G.E_2).isScrollInProgress) {
                Log.d("TemplatesScreen", "Deleting template " + (extra2 as MutableState<Match2>).value.lastCardIndex)
                val answerChanged = state as MutableState<Boolean>
                val templateAdded = extra3 as MutableState<Boolean>
                answerChanged.value = true
                templateAdded.value = false
            }
            false
        }
        else -> {
            // Shows the pushed-matches snackbar by launching in the scope from extra1; p1 is not
            // used.
            val context = extra3 as Context
            val matchViewModel = state as MatchViewModel
            val hostState = extra2 as U4_2
            (extra1 as CoroutineScope).launch { pushedMatchesSnackbar(hostState, context, matchViewModel) }
            Unit
        }
    }
}

/**
 * One row of the snap picker (kind 6): the item at index, wrapping round items, in style; its
 * measured height goes to itemHeight, from which the picker sizes its box.
 */
@androidx.compose.runtime.Composable
private fun PickerItem(
    modifier: androidx.compose.ui.Modifier,
    style: androidx.compose.ui.text.TextStyle,
    items: List<*>,
    itemHeight: MutableIntState,
    index: Int
) {
    // The list must not be empty, since the modulo throws ArithmeticException with zero items.
    // With three items, index 7 shows item 1.
    androidx.compose.material3.Text(
        text = items[index % items.size].toString(),
        modifier = modifier.onSizeChanged { itemHeight.intValue = it.height },
        style = style
    )
}
