package nl.lanlano.whistle.data.location

import i5.LocationFlow

/**
 * Source of location updates; callers consume them through the returned LocationFlow.
 */
interface ILocationService {
    fun getLocationUpdates(): LocationFlow
}
