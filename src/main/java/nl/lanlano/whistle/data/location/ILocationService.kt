package nl.lanlano.whistle.data.location

import android.location.Location
import kotlinx.coroutines.flow.Flow

/**
 * Source of location updates; callers consume them through the returned Flow.
 */
interface ILocationService {
    fun getLocationUpdates(): Flow<Location>
}
