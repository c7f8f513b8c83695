/*
 * Validates a signup address form when invoked, then fixes the map pin for it. invoke() sets error
 * flags for the terms, name, street, postal code, city, US state, phone, email and URL. It
 * combines them with extraFieldError into isFormValid. Only a valid form reaches the location
 * step. That step reuses the saved coordinates, or geocodes the address and asks for confirmation
 * when the result lies over 1 km away.
 */
package app.ui.account

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import app.card.Country
import app.card.VibrationPatterns
import app.card.MatchDetails
import app.match.ui.ClubUtils
import com.google.android.gms.maps.model.LatLng
import com.google.maps.android.SphericalUtil
import java.net.URI

class SignupFormValidation(
    val termsAccepted: MutableState<Boolean>,
    val selectedCountry: MutableState<Country>,
    val isFormValid: MutableState<Boolean>,
    val savedLocation: MutableState<MatchDetails>,
    val context: Context,
    val showDistanceDialog: MutableState<Boolean>,
    val termsError: MutableState<Boolean>,
    val nameInput: MutableState<String>,
    val nameError: MutableState<Boolean>,
    val streetInput: MutableState<String>,
    val streetError: MutableState<Boolean>,
    val postalCodeInput: MutableState<String>,
    val postalCodeError: MutableState<Boolean>,
    val cityInput: MutableState<String>,
    val cityError: MutableState<Boolean>,
    val stateInput: MutableState<String>,
    val stateError: MutableState<Boolean>,
    val phoneInput: MutableState<String>,
    val phoneError: MutableState<Boolean>,
    val emailInput: MutableState<String>,
    val emailError: MutableState<Boolean>,
    val urlInput: MutableState<String>,
    val urlError: MutableState<Boolean>,
    val extraFieldError: MutableState<Boolean>,
    val locationConfirmed: MutableState<Boolean>,
    val pinLocation: MutableState<LatLng>,
    val distanceKm: MutableIntState,
    val isLocationReady: MutableState<Boolean>,
) : () -> Unit {
    override fun invoke() {
        // The terms and email flags are reassigned on every call. The other field flags are only
        // ever set to true here, so one from an earlier attempt stays set until other code clears
        // it.
        termsError.value = !termsAccepted.value
        if (nameInput.value.length < 2) {
            nameError.value = true
        }
        if (streetInput.value.length < 2) {
            streetError.value = true
        }
        if (postalCodeInput.value.length < 2) {
            postalCodeError.value = true
        }
        if (cityInput.value.length < 2) {
            cityError.value = true
        }
        // A state is required only for country code "US". Both branches set the same flag, so any
        // state under 2 characters fails, including an empty one.
        if (selectedCountry.value.countryCode == "US" && stateInput.value.length == 0) {
            stateError.value = true
        } else if (selectedCountry.value.countryCode == "US" && stateInput.value.length < 2) {
            stateError.value = true
        }
        // An empty phone passes. Otherwise it needs "+" plus the country's phoneCode and at least
        // 10 characters, so with phoneCode "31" the 8-character "+3161234" fails.
        if (phoneInput.value.length > 0 && (!phoneInput.value.startsWith("+" + selectedCountry.value.phoneCode) || phoneInput.value.length < 10)) {
            phoneError.value = true
        }
        val emailInvalid = if (emailInput.value.length > 0) {
            !VibrationPatterns.emailPattern.matches(emailInput.value)
        } else {
            false
        }
        emailError.value = emailInvalid
        if (urlInput.value.length > 0) {
            var url = urlInput.value
            if (!url.startsWith("http://") && !url.startsWith("https://")) {
                url = "https://$url"
            }
            try {
                URI(url)
            } catch (e: Exception) {
                urlError.value = true
            }
        }
        isFormValid.value = termsAccepted.value && !nameError.value && !streetError.value && !postalCodeError.value
            && !cityError.value && !stateError.value && !phoneError.value && !emailError.value && !urlError.value
            && !isFlagSet(extraFieldError)
        if (isFormValid.value) {
            // Geocodes only if the location is not yet confirmed and the address differs from the
            // saved one. Otherwise the saved coordinates are reused.
            // The club's fields as userclub/v1 fills them (MatchDetails): stadium the country code,
            // country the city, city the zip code, nickname the street.
            if (!locationConfirmed.value && (selectedCountry.value.countryCode != savedLocation.value.stadium
                    || cityInput.value != savedLocation.value.country
                    || postalCodeInput.value != savedLocation.value.city
                    || streetInput.value != savedLocation.value.nickname)
            ) {
                val address = ClubUtils.geocodeAddress(
                    context,
                    "${streetInput.value}, ${postalCodeInput.value} ${cityInput.value}, ${selectedCountry.value.country}",
                )
                val latLng = address.split(",")
                // The saved coordinates are asserted non-null, so a saved location without them
                // throws in every branch.
                val loc1 = LatLng(savedLocation.value.latitude!!, savedLocation.value.longitude!!)
                val loc2 = LatLng(latLng[0].toDouble(), latLng[1].toDouble())
                val distance = SphericalUtil.computeDistanceBetween(loc1, loc2)
                // More than 1 km away from the saved location: ask the user to confirm the new pin
                if (distance > 1000.0) {
                    pinLocation.value = LatLng(latLng[0].toDouble(), latLng[1].toDouble())
                    // The distance is in metres and is truncated to whole kilometres, so 2,750 m
                    // shows as 2.
                    distanceKm.intValue = (distance / 1000).toInt()
                    // Leaves locationConfirmed and isLocationReady unchanged, so the dialog
                    // decides the next step.
                    showDistanceDialog.value = true
                } else {
                    // Within 1 km, the saved coordinates are used instead of the geocoded ones.
                    pinLocation.value = LatLng(savedLocation.value.latitude!!, savedLocation.value.longitude!!)
                    locationConfirmed.value = true
                    isLocationReady.value = true
                }
            } else {
                pinLocation.value = LatLng(savedLocation.value.latitude!!, savedLocation.value.longitude!!)
                locationConfirmed.value = true
                isLocationReady.value = true
            }
        }
    }
}
