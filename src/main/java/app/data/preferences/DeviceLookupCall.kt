/*
 * Defers a sign-in request for one device id: kind 0 signs in a watch, and any other kind requests
 * a TV sign-in.
 */
package app.data.preferences

import nl.lanlano.whistle.data.repositories.DeviceRepository

class DeviceLookupCall(
    private val repository: DeviceRepository,
    private val deviceId: String,
    private val kind: Int,
) : suspend () -> Any {
    override suspend operator fun invoke(): Any {
        val api = repository.deviceApihelper
        return when (kind) {
            0 -> api.signInWatch(deviceId)
            else -> api.requestSignInTV(deviceId)
        }
    }
}
