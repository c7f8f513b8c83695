package app.auth2

import android.location.Address
import android.location.Geocoder
import nl.lanlano.whistle.data.responses.GoogleMapResponseState

class GeocodeCallback(val owner: MatchViewModel) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        // Only the first address is used, and an empty list throws here.
        val address = addresses[0]
        owner.geocodeLiveData.value = GoogleMapResponseState.Success(address)
    }
}
