package location

import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationResult
import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.channels.SendChannel

/**
 * Hands the newest position of each location result to the flow LocationService returns.
 */
class LocationUpdatesCallback(private val channel: SendChannel<LatLng>) : LocationCallback() {
    override fun onLocationResult(result: LocationResult) {
        val location = result.lastLocation ?: return
        channel.trySend(LatLng(location.latitude, location.longitude))
    }
}
