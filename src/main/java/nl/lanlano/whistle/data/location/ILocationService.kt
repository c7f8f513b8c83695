package nl.lanlano.whistle.data.location

import com.google.android.gms.maps.model.LatLng
import kotlinx.coroutines.flow.Flow

/**
 * Source of location updates; callers consume them through the returned Flow.
 */
interface ILocationService {
    fun getLocationUpdates(): Flow<LatLng>
}
