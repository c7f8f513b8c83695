/*
 * Fills the club form from a geocoding result: update reads responseState and, only on Success,
 * copies an Android Address into addressLine and into the MatchDetails held by formState. Idle,
 * Loading and Error leave both untouched, so update can be called on every state change. The
 * street nickname and the place name come from splitting the first address line on commas; the
 * other fields are read straight from Address getters.
 */
package app.ui.account

import android.location.Address
import android.util.Log
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import app.auth2.AuthViewModel
import app.card.MatchDetails
import app.prefs.AppPreferences
import nl.lanlano.whistle.data.responses.GoogleMapResponseState

class AddressLookupHandler(val addressLine: MutableState<String>, val viewModel: AuthViewModel, val formState: MutableState<MatchDetails>, val responseState: State<GoogleMapResponseState<Any>>, val searchParams: AppPreferences) {
    fun update() {
        when (responseState.value) {
            GoogleMapResponseState.Idle, GoogleMapResponseState.Loading -> {

            }
            is GoogleMapResponseState.Success<*> -> {
                val data = (responseState.value as GoogleMapResponseState.Success<Address>).data
                Log.d("AccountClubSearchScreen", "New address data found ${data}")
                val addressLine = data!!.getAddressLine(0).toString()
                // The raw first address line is shown as it is, before any parsing.
                this.addressLine.value = addressLine
                val city = (data.postalCode?:"").trim()
                // One-element array holding the sport of the cached item whose sportId equals the
                // club filter sport id saved in the settings.
                val tags = arrayOf<String?>(viewModel.cachedItems.find { it.sportId == searchParams.settings.clubFilterSportId }!!.sport)
                var nickname: String
                val country: String
                if (data.getAddressLine(0) != null) {
                    val splitAddress = data.getAddressLine(0).split(",")
                    if (data.thoroughfare.isNullOrEmpty()) {
                        nickname = splitAddress[0].trim()
                    }
                    else {
                        nickname = ""
                        val splitAddressLine0 = data.thoroughfare.split(" ")

                        // Take the address part that holds the street name
                        for ((index: Int, part: String) in splitAddress.withIndex()) {
                            if (part.contains(splitAddressLine0[0])) {
                                nickname = part.trim()
                                if (index == 0 && (nickname + " " + data.featureName != part) && (data.thoroughfare != data.featureName)) {
                                    nickname = "${data.thoroughfare} ${data.featureName}"
                                }
                            }
                        }
                    }
                    if (nickname.isEmpty()) {
                        nickname = data.thoroughfare
                    }
                    // Without a locality the second-to-last comma part is used, so the line needs
                    // at least two parts here. With postal code "1000", " 1000 Z" trims to "1000
                    // Z"; the text before "1000" is empty, so the text after it, "Z", becomes
                    // country.
                    country = if (data.locality != null) data.locality else {
                        splitAddress[splitAddress.size-2].trim().let { it.substringBefore(city).trim().ifEmpty { it.substringAfter(city).trim() } }
                    }
                }
                else {
                    nickname = ""
                    country = ""
                }
                // The fields are set on the existing object; formState is not given a new value.
                val form = formState.value
                form.nickname = nickname
                form.city = city
                form.country = country
                form.venue = data.adminArea
                form.stadium = data.countryCode
                form.timezone = data.phone
                form.url = null
                form.logo = data.url
                form.birthDate = null
                form.latitude = data.latitude
                form.longitude = data.longitude
                form.tags = tags
                Log.d("AccountClubSearchScreen", "Set new address data ${formState.value}")
            }
            is GoogleMapResponseState.Error -> {

            }
            else -> {
                throw NoWhenBranchMatchedException()
            }
        }
    }
}
