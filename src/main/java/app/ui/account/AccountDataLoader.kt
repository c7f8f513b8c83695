/*
 * Chooses the sports, clubs, country and map camera position for the account screen, using cached
 * view-model lists when present and falling back to ClubUtils. It starts background refreshes when
 * the data is missing or stale. load writes its results into the Compose state holders and Ref
 * cells the caller passes in, so the caller owns all the state. Background work runs on its own IO
 * scopes, while camera animation runs in load itself or on the caller's scope.
 */
package app.ui.account

import android.content.Context

import androidx.compose.runtime.MutableState

import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.compose.CameraPositionState

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import app.auth2.AuthViewModel
import app.auth2.MatchViewModel
import app.prefs.AppPreferences
import app.whistle.model.Sport
import app.match.ui.ClubUtils
import app.card.MatchDetails
import app.card.Country

/**
 * Keeps no state of its own; each load call reads the view models and preferences afresh.
 */
class AccountDataLoader(
    private val context: Context,
    private val viewModel: AuthViewModel,
    private val session: AppPreferences,
    private val activityHolder: MatchViewModel
) {

    /**
     * Must run in a coroutine because the camera animate calls below suspend, so load returns only
     * after the map animation finishes or is cancelled.
     */
    suspend fun load(
        scope: CoroutineScope,
        isLoading: MutableState<Boolean>,
        isBusy: MutableState<Boolean>,
        mapCenter: Ref.ObjectRef<LatLng?>,
        cameraPositionState: CameraPositionState,
        useCurrentLocation: MutableState<Boolean>,
        locationClientRef: Ref.ObjectRef<FusedLocationProviderClient?>,
        selectedItem: MutableState<Sport?>,
        selectedRegion: MutableState<Sport?>,
        selectedCountry: MutableState<Country?>,
        selectedLocation: MutableState<MatchDetails?>
    ) {
        var countries = viewModel.allItems
        if (viewModel.allItems.isEmpty()) {
            // Clubs loaded from ClubUtils stay local; they reach viewModel.allItems only through
            // the else branch below.
            countries = ClubUtils.loadClubs(context)
        }

        var sports = viewModel.cachedItems
        if (viewModel.cachedItems.isEmpty()) {
            sports = ClubUtils.loadSports(context)
            // Writing the loaded sports back means later calls skip loadSports, unless loadSports
            // returned an empty list.
            viewModel.cachedItems=sports
        } else {
            sports = viewModel.cachedItems
        }

        // Cached data older than one hour is reloaded in the background
        if (viewModel.cachedItems.isEmpty()
            || System.currentTimeMillis() - session.settings.sportsLastRefreshedAt > 3600000
        ) {
            isLoading.value = true
            // isBusy takes the value just set, so both flags read true while the refresh runs.
            isBusy.value = isLoading.value
            // A fresh IO scope is used, so cancelling the scope parameter does not stop this
            // refresh.
            CoroutineScope(Dispatchers.IO).launch {
                viewModel.updateUserPreferences(viewModel, activityHolder)
            }
        }

        // && binds tighter than ||, so this reads as (no clubs and some sports) or stale clubs; a
        // stale timestamp alone triggers the refresh even when clubs are cached.
        if (countries.isEmpty() && sports.isNotEmpty() || System.currentTimeMillis() - session.settings.clubsLastRefreshedAt > 3600000) {

            val item = sports.find { it.sportId ==  session.settings.clubFilterSportId }
            // If the saved filter sport id is, say, 7 and no loaded sport has id 7, the refresh
            // runs with sport id 1.
            val sportId = item?.sportId ?: 1

            isLoading.value = true
            CoroutineScope(Dispatchers.IO).launch {
                LocationRefreshJob(viewModel, activityHolder, session, sportId).run()
            }

        } else {
            viewModel.allItems=countries
            // Fills the view model's club list and picks the saved sport, or the first cached
            // sport when the saved id is not found.
            selectedItem.value = viewModel.cachedItems.find { it.sportId ==  session.settings.clubFilterSportId } ?: viewModel.cachedItems.firstOrNull()
        }

        // The saved country code must match an entry in ClubUtils.countries, or !! throws.
        selectedCountry.value = ClubUtils.countries.find { it.countryCode ==  session.settings.clubFilterCountryCode }!!
        if (sports.isNotEmpty()) {
            // This runs after both branches above and overrides their sport choice whenever sports
            // is not empty.
            selectedItem.value = sports.find { it.sportId ==  session.settings.clubFilterSportId } ?: sports[0]
        }

        if (viewModel.allItems.isNotEmpty()) {
            selectedLocation.value = viewModel.allItems.first()
            // An empty filter string is passed after the first club becomes the selected location.
            viewModel.filterItems("")
        }

        // Uses device location only when the selected country is the user's own.
        if(useCurrentLocation.value && session.settings.clubFilterCountryCode==viewModel.getAppDataRepository().user.country) {

            val locationClient = LocationServices.getFusedLocationProviderClient(activityHolder.getMainActivity())
            // The client is stored in the caller's Ref so the caller can reach it after load
            // returns.
            locationClientRef.element = locationClient
            locationClient.lastLocation.addOnSuccessListener { location ->
                // Move the camera to the device's last known location
                if (location != null) {
                    // The success listener is not a suspending context, so the animation is
                    // launched on the caller's scope at zoom 12.
                    scope.launch {
                        cameraPositionState.animate(
                            CameraUpdateFactory.newCameraPosition(
                                CameraPosition(LatLng(location.latitude, location.longitude), 12f,0f,0f)
                            ), 1000
                        )
                    }
                }
            }

        }else {

            if (viewModel.allItems.isNotEmpty()) {
                // With no device location, the map centers on the first club at zoom 7.
                mapCenter.element = LatLng(viewModel.allItems.first().latitude!!, viewModel.allItems.first().longitude!!)
                cameraPositionState.animate(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(mapCenter.element!!, 7f, 0f, 0f)
                    ), 1000
                )

            } else {

                // The geocoder result is split on commas into latitude then longitude, so
                // "52.1,5.3" gives lat 52.1 and lng 5.3.
                val parts = ClubUtils.geocodeAddress(context, selectedCountry.value!!.countryNl).split(",")
                val lat = parts[0].toDouble()
                val lng = parts[1].toDouble()

                mapCenter.element = LatLng(lat, lng)
                // Centering on a whole country uses the wider zoom 5.
                cameraPositionState.animate(
                    CameraUpdateFactory.newCameraPosition(
                        CameraPosition(mapCenter.element!!, 5f, 0f, 0f)
                    ), 1000
                )

            }

        }

    }
}
