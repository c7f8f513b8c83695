package app.auth2

import android.location.Address
import android.location.Geocoder
import nl.lanlano.whistle.data.responses.GoogleMapResponseState

class GeocodeCallback(val owner: MatchViewModel) : Geocoder.GeocodeListener {
    override fun onGeocode(addresses: MutableList<Address>) {
        // Only the first address is used; an empty list becomes an Error state.
        val address = addresses.firstOrNull()
        owner.geocodeLiveData.value = if (address != null) GoogleMapResponseState.Success(address)
            else GoogleMapResponseState.Error(Exception("Address is null"))
    }
}
